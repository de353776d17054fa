/*
 * Connects LoginActivity's annotated view fields to the views found under a given root and sends
 * clicks on the forgot-password, sign-in, sign-up and skip views to its onViewClicked.
 * Construction looks up every view and throws if one is missing or has the wrong type. unbind()
 * clears the fields and listeners and may run only once.
 */
package com.veltenix.diary.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The views that carry click listeners, kept so unbind() can remove those listeners after the
   * target's fields are nulled.
   */
  private View tvForgotPassView;
  private View btnSignInView;
  private View tvSignUpView;
  private View btnSkipView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogLogo = Utils.findRequiredViewAsType(source, R.id.ivLogLogo, "field 'ivLogLogo'", ImageView.class);
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.ivSignIn, "field 'ivSignIn'", ImageView.class);
    target.atvEmailLog = Utils.findRequiredViewAsType(source, R.id.atvEmailLog, "field 'atvEmailLog'", AutoCompleteTextView.class);
    target.atvPasswordLog = Utils.findRequiredViewAsType(source, R.id.atvPasswordLog, "field 'atvPasswordLog'", AutoCompleteTextView.class);
    // Found as a plain View first, so the same reference can be cast into the field, kept for
    // unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tvForgotPass, "field 'tvForgotPass' and method 'onViewClicked'");
    target.tvForgotPass = Utils.castView(view, R.id.tvForgotPass, "field 'tvForgotPass'", TextView.class);
    tvForgotPassView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", RelativeLayout.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogLogo = null;
    target.ivSignIn = null;
    target.atvEmailLog = null;
    target.atvPasswordLog = null;
    target.tvForgotPass = null;
    target.btnSignIn = null;
    target.tvSignUp = null;
    target.btnSkip = null;

    // The listeners are removed because they capture target, so the views would otherwise keep
    // referring to the activity.
    tvForgotPassView.setOnClickListener(null);
    tvForgotPassView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
