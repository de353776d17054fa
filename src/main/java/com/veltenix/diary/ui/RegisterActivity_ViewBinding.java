/*
 * Fills RegisterActivity's view fields from a root view and forwards clicks on the sign-up button
 * and the sign-in link to onViewClicked. unbind() reverses this, once.
 */
package com.veltenix.diary.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views that received listeners, kept so unbind() can detach them.
   */
  private View btnSignUpView;
  private View tvSignInView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The activity window's decor view is the search root, so this form needs the content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view has another type,
    // and the message names the field.
    target.ivRegLogo = Utils.findRequiredViewAsType(source, R.id.ivRegLogo, "field 'ivRegLogo'", ImageView.class);
    target.ivJoinUs = Utils.findRequiredViewAsType(source, R.id.ivJoinUs, "field 'ivJoinUs'", ImageView.class);
    target.atvUsernameReg = Utils.findRequiredViewAsType(source, R.id.atvUsernameReg, "field 'atvUsernameReg'", AutoCompleteTextView.class);
    target.atvEmailReg = Utils.findRequiredViewAsType(source, R.id.atvEmailReg, "field 'atvEmailReg'", AutoCompleteTextView.class);
    target.atvPasswordReg = Utils.findRequiredViewAsType(source, R.id.atvPasswordReg, "field 'atvPasswordReg'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    btnSignUpView = view;
    // The debounced listener ignores a click that follows too soon after the previous one, so a
    // fast double tap on sign-up does not run registerUser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignIn, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRegLogo = null;
    target.ivJoinUs = null;
    target.atvUsernameReg = null;
    target.atvEmailReg = null;
    target.atvPasswordReg = null;
    target.btnSignUp = null;
    target.tvSignIn = null;

    // Uses the views stored here, because the target's fields have already been nulled by this
    // point.
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
  }
}
