/*
 * Login screen. On start it prefills the stored user name and password when login data exists and
 * the saved-password flag is set, and it shows the skip button only when no login data exists. If
 * the password-enabled flag is off, it jumps straight to MainActivity. Sign-in checks the typed
 * name and the REN.getREN(..., true) form of the typed password against the database. Sign-up
 * opens RegisterActivity for a result, and on return the new login is filled in and the password
 * flag is turned on.
 */
package com.veltenix.diary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltenix.diary.DiaryBaseActivity;
import com.veltenix.diary.R;
import com.veltenix.diary.managers.PreferenceManager;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBLogin;
import com.veltenix.diary.ui.mainview.MainActivity;
import com.veltenix.diary.utils.DialogAlerts;
import com.veltenix.diary.utils.encryption.REN;

public class LoginActivity extends DiaryBaseActivity
{
  /**
   * Request code that pairs the RegisterActivity launch with its handling in onActivityResult.
   */
  private static final int REQUEST_REGISTER = 2222;
  @BindView(R.id.ivLogLogo)
  ImageView ivLogLogo;
  @BindView(R.id.ivSignIn)
  ImageView ivSignIn;
  @BindView(R.id.atvEmailLog)
  AutoCompleteTextView atvEmailLog;
  @BindView(R.id.atvPasswordLog)
  AutoCompleteTextView atvPasswordLog;
  @BindView(R.id.tvForgotPass)
  TextView tvForgotPass;
  @BindView(R.id.btnSignIn)
  Button btnSignIn;
  @BindView(R.id.tvSignUp)
  TextView tvSignUp;
  @BindView(R.id.btnSkip)
  RelativeLayout btnSkip;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    // The skip button appears only when no login is stored; once one exists, the user has to sign
    // in unless the password flag is off.
    if (DBHelper.getInstance(this).hasLoginData()) {
      if (PreferenceManager.getInstance(this).getPWSavedTag()) {
        DBLogin dbLogin = DBHelper.getInstance(this).getLoginData();
        atvEmailLog.setText(dbLogin.getNAME());
        // The stored password is passed through REN.getREN with flag false before it is shown, the
        // opposite flag from the one used when saving and checking.
        atvPasswordLog.setText(REN.getREN(dbLogin.getPASSWORD(), "", false));
      }
      btnSkip.setVisibility(View.GONE);
    } else {
      btnSkip.setVisibility(View.VISIBLE);
    }
    // This runs after the prefill, so the views are filled even when the screen is left at once;
    // finish() takes this screen off the back stack.
    if (!PreferenceManager.getInstance(this).getPWEnabledTag()) {
      startActivity(new Intent(LoginActivity.this, MainActivity.class));
      finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Runs for any result code, so coming back from registration through the back key or the
    // sign-in link also refills the fields whenever login data exists.
    if (requestCode == REQUEST_REGISTER) {
      if (DBHelper.getInstance(this).hasLoginData()) {
        DBLogin dbLogin = DBHelper.getInstance(this).getLoginData();
        atvEmailLog.setText(dbLogin.getNAME());
        atvPasswordLog.setText(REN.getREN(dbLogin.getPASSWORD(), "", false));
        PreferenceManager.getInstance(this).putPWEnabledTag(true);
      }
    }
  }

  @OnClick({R.id.tvForgotPass, R.id.btnSignIn, R.id.tvSignUp, R.id.btnSkip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvForgotPass:
        startActivity(new Intent(LoginActivity.this, PWResetActivity.class));
        break;
      case R.id.btnSignIn:
        // This field holds the user name (NAME), which is what checkValidation compares. The
        // password field is cleared when the name is missing.
        if (atvEmailLog.getText().toString().equals("")) {
          atvEmailLog.setError("Enter user name!");
          atvPasswordLog.setText("");
        } else if (atvPasswordLog.getText().toString().equals("")) {
          atvPasswordLog.setError("Enter Password!");
        } else {
          boolean isValid = DBHelper.getInstance(this).checkValidation(atvEmailLog.getText().toString(), REN.getREN(atvPasswordLog.getText().toString(), "", true));
          if (isValid) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
          } else {
            DialogAlerts.getInstance().displayErrorDialog(this, "Error", "Invalid Password or User name! ", false);
            atvPasswordLog.setText("");
          }
        }
        break;
      case R.id.tvSignUp:
        startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), REQUEST_REGISTER);
        break;
      case R.id.btnSkip:
        // Turning the flag off makes later launches of this screen skip straight to MainActivity
        // through the check in onCreate.
        PreferenceManager.getInstance(this).putPWEnabledTag(false);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
        break;
    }
  }
}
