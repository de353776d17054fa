/*
 * Fills PWResetActivity's view fields from a root view and sends clicks on the reset button and
 * the go-back link to onViewClicked. unbind() clears those fields and listeners and may run only
 * once.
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

public class PWResetActivity_ViewBinding implements Unbinder {
  private PWResetActivity target;

  /**
   * Kept only so unbind() can detach the listeners on these two views.
   */
  private View btnResetView;
  private View tvGoBackView;

  public PWResetActivity_ViewBinding(PWResetActivity target) {
    // Searches from the window's decor view, which holds the content that setContentView placed.
    this(target, target.getWindow().getDecorView());
  }

  public PWResetActivity_ViewBinding(final PWResetActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogLogo = Utils.findRequiredViewAsType(source, R.id.ivLogLogo, "field 'ivLogLogo'", ImageView.class);
    target.ivPassReset = Utils.findRequiredViewAsType(source, R.id.ivPassReset, "field 'ivPassReset'", ImageView.class);
    target.tvPWinfo = Utils.findRequiredViewAsType(source, R.id.tvPWinfo, "field 'tvPWinfo'", TextView.class);
    target.atvEmailRes = Utils.findRequiredViewAsType(source, R.id.atvEmailRes, "field 'atvEmailRes'", AutoCompleteTextView.class);
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not a Button, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoBack, "field 'tvGoBack' and method 'onViewClicked'");
    target.tvGoBack = Utils.castView(view, R.id.tvGoBack, "field 'tvGoBack'", TextView.class);
    tvGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PWResetActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogLogo = null;
    target.ivPassReset = null;
    target.tvPWinfo = null;
    target.atvEmailRes = null;
    target.btnReset = null;
    target.tvGoBack = null;

    // Clearing the listeners drops the anonymous listeners that capture target.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    tvGoBackView.setOnClickListener(null);
    tvGoBackView = null;
  }
}
