/*
 * Password reset screen: it sets its layout and binds the views, and the go-back link starts a new
 * LoginActivity.
 */
package com.veltenix.diary.ui;

import android.content.Intent;
import android.os.Bundle;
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

public class PWResetActivity extends DiaryBaseActivity {
  @BindView(R.id.ivLogLogo)
  ImageView ivLogLogo;
  @BindView(R.id.ivPassReset)
  ImageView ivPassReset;
  @BindView(R.id.tvPWinfo)
  TextView tvPWinfo;
  @BindView(R.id.atvEmailRes)
  AutoCompleteTextView atvEmailRes;
  @BindView(R.id.btnReset)
  Button btnReset;
  @BindView(R.id.tvGoBack)
  TextView tvGoBack;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pwreset);
    // Binding must come after setContentView, because the views are looked up in the window's
    // content.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.tvGoBack, R.id.btnReset})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvGoBack:
        // Starts LoginActivity without finishing this screen, so this screen stays on the back
        // stack below the new login screen.
        startActivity(new Intent(PWResetActivity.this, LoginActivity.class));
        break;
      case R.id.btnReset:
        break;
    }
  }
}
