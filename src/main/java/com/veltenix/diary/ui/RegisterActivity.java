/*
 * Registration screen. The sign-up button checks the email pattern, then checks that the user name
 * and password are not empty, then stores a DBLogin holding the REN.getREN(..., true) form of the
 * password and closes the screen half a second later. The sign-in link just closes the screen.
 * When opened from LoginActivity, closing hands control back to its onActivityResult, which reads
 * the stored login.
 */
package com.veltenix.diary.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltenix.diary.DiaryBaseActivity;
import com.veltenix.diary.R;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBLogin;
import com.veltenix.diary.utils.encryption.REN;

public class RegisterActivity extends DiaryBaseActivity {
  @BindView(R.id.ivRegLogo)
  ImageView ivRegLogo;
  @BindView(R.id.ivJoinUs)
  ImageView ivJoinUs;
  @BindView(R.id.atvUsernameReg)
  AutoCompleteTextView atvUsernameReg;
  @BindView(R.id.atvEmailReg)
  AutoCompleteTextView atvEmailReg;
  @BindView(R.id.atvPasswordReg)
  AutoCompleteTextView atvPasswordReg;

  @BindView(R.id.btnSignUp)
  Button btnSignUp;
  @BindView(R.id.tvSignIn)
  TextView tvSignIn;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registration);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.btnSignUp, R.id.tvSignIn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnSignUp:
        registerUser();
        break;
      case R.id.tvSignIn:
        finish();
        break;
    }
  }

  public void registerUser() {
    // The checks run in order and stop at the first failure, so only one error shows at a time;
    // for example, a bad email hides a missing name.
    if (!(Patterns.EMAIL_ADDRESS.matcher(atvEmailReg.getText().toString()).matches())) {
      atvEmailReg.setError("Type valid email!");
    } else if (atvUsernameReg.getText().toString().equals("")) {
      atvUsernameReg.setError("Enter user name!");
      atvPasswordReg.setText("");
    } else if (atvPasswordReg.getText().toString().equals("")) {
      atvPasswordReg.setError("Enter Password!");
    } else {
      // The constructor order is email, name, password.
      DBHelper.getInstance(this).addLoginTableData(new DBLogin(atvEmailReg.getText().toString(), atvUsernameReg.getText().toString(), REN.getREN(atvPasswordReg.getText().toString(), "", true)));
      // finish() runs 500 ms after the save rather than at once.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          finish();
        }
      }, 500);
    }
  }
}
