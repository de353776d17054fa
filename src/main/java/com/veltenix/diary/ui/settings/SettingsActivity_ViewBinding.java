/*
 * Connects SettingsActivity's view fields to views in a layout and wires its clickable views to
 * onViewClicked. The constructor looks up each id under the source view and assigns it to the
 * matching field. For the seven clickable ids it also attaches a listener that forwards to
 * onViewClicked. A lookup throws an exception naming the field if the id is absent or the view has
 * the wrong type. unbind reverses all of this once: it nulls every field, detaches the listeners
 * and clears its own target, and a second call throws.
 */
package com.veltenix.diary.ui.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the activity's
   * fields have been nulled.
   */
  private View containerImageClickView;
  private View btnBackClickView;
  private View btnImportantClickView;
  private View btnPasswordClickView;
  private View btnSavePasswordClickView;
  private View btnShareClickView;
  private View btnAboutClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the string goes into the exception
    // message when the id is missing or the view is of another type.
    target.imProfile = Utils.findRequiredViewAsType(source, R.id.imProfile, "field 'imProfile'", ImageView.class);
    // Clickable views are found untyped first so the same view can take the listener, then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.containerImage, "field 'containerImage' and method 'onViewClicked'");
    target.containerImage = Utils.castView(view, R.id.containerImage, "field 'containerImage'", CardView.class);
    containerImageClickView = view;
    // DebouncingOnClickListener ignores a tap that follows another before the main thread has
    // moved on, so a fast double tap is not delivered twice; it passes the tapped view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured from the final parameter, so the listener holds a reference to the
        // activity until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RelativeLayout.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imImportant = Utils.findRequiredViewAsType(source, R.id.imImportant, "field 'imImportant'", ImageView.class);
    target.containerImportantImage = Utils.findRequiredViewAsType(source, R.id.containerImportantImage, "field 'containerImportantImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnImportant, "field 'btnImportant' and method 'onViewClicked'");
    target.btnImportant = Utils.castView(view, R.id.btnImportant, "field 'btnImportant'", LinearLayout.class);
    btnImportantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imPassword = Utils.findRequiredViewAsType(source, R.id.imPassword, "field 'imPassword'", ImageView.class);
    target.containerPasswordImage = Utils.findRequiredViewAsType(source, R.id.containerPasswordImage, "field 'containerPasswordImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPassword, "field 'btnPassword' and method 'onViewClicked'");
    target.btnPassword = Utils.castView(view, R.id.btnPassword, "field 'btnPassword'", LinearLayout.class);
    btnPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imSavePassword = Utils.findRequiredViewAsType(source, R.id.imSavePassword, "field 'imSavePassword'", ImageView.class);
    target.containerSavePasswordImage = Utils.findRequiredViewAsType(source, R.id.containerSavePasswordImage, "field 'containerSavePasswordImage'", RelativeLayout.class);
    target.btnSavePWSwitch = Utils.findRequiredViewAsType(source, R.id.btnSavePWSwitch, "field 'btnSavePWSwitch'", Switch.class);
    target.containerSavePasswordSwitch = Utils.findRequiredViewAsType(source, R.id.containerSavePasswordSwitch, "field 'containerSavePasswordSwitch'", RelativeLayout.class);
    // Taps on this row reach the default branch of onViewClicked, which has no case for
    // btnSavePassword; the switch inside the row handles its own toggles.
    view = Utils.findRequiredView(source, R.id.btnSavePassword, "field 'btnSavePassword' and method 'onViewClicked'");
    target.btnSavePassword = Utils.castView(view, R.id.btnSavePassword, "field 'btnSavePassword'", LinearLayout.class);
    btnSavePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imShare = Utils.findRequiredViewAsType(source, R.id.imShare, "field 'imShare'", ImageView.class);
    target.containerShareImage = Utils.findRequiredViewAsType(source, R.id.containerShareImage, "field 'containerShareImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imAbout = Utils.findRequiredViewAsType(source, R.id.imAbout, "field 'imAbout'", ImageView.class);
    target.containerAboutImage = Utils.findRequiredViewAsType(source, R.id.containerAboutImage, "field 'containerAboutImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAbout, "field 'btnAbout' and method 'onViewClicked'");
    target.btnAbout = Utils.castView(view, R.id.btnAbout, "field 'btnAbout'", LinearLayout.class);
    btnAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", FrameLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.userNameContainer = Utils.findRequiredViewAsType(source, R.id.userNameContainer, "field 'userNameContainer'", RelativeLayout.class);
    target.marginTop = Utils.findRequiredViewAsType(source, R.id.marginTop, "field 'marginTop'", RelativeLayout.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.imBack, "field 'imBack'", ImageView.class);
    target.marginContainer = Utils.findRequiredViewAsType(source, R.id.marginContainer, "field 'marginContainer'", RelativeLayout.class);
    target.bottomLogo = Utils.findRequiredViewAsType(source, R.id.bottomLogo, "field 'bottomLogo'", ImageView.class);
    // Divider lines are bound as plain View, so no cast is needed.
    target.deviderLine1 = Utils.findRequiredView(source, R.id.deviderLine1, "field 'deviderLine1'");
    target.deviderLine2 = Utils.findRequiredView(source, R.id.deviderLine2, "field 'deviderLine2'");
    target.deviderLine6 = Utils.findRequiredView(source, R.id.deviderLine6, "field 'deviderLine6'");
    target.imEnablePassword = Utils.findRequiredViewAsType(source, R.id.imEnablePassword, "field 'imEnablePassword'", ImageView.class);
    target.containerEnablePasswordImage = Utils.findRequiredViewAsType(source, R.id.containerEnablePasswordImage, "field 'containerEnablePasswordImage'", RelativeLayout.class);
    // The enable-password row gets no click listener, unlike the save-password row; only its
    // switch reacts to input.
    target.btnEnablePWSwitch = Utils.findRequiredViewAsType(source, R.id.btnEnablePWSwitch, "field 'btnEnablePWSwitch'", Switch.class);
    target.containerEnablePasswordSwitch = Utils.findRequiredViewAsType(source, R.id.containerEnablePasswordSwitch, "field 'containerEnablePasswordSwitch'", RelativeLayout.class);
    target.btnEnablePassword = Utils.findRequiredViewAsType(source, R.id.btnEnablePassword, "field 'btnEnablePassword'", LinearLayout.class);
    target.deviderLine3 = Utils.findRequiredView(source, R.id.deviderLine3, "field 'deviderLine3'");
    target.deviderLine4 = Utils.findRequiredView(source, R.id.deviderLine4, "field 'deviderLine4'");
    target.deviderLine5 = Utils.findRequiredView(source, R.id.deviderLine5, "field 'deviderLine5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // unbind sees null and throws instead of repeating the work.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imProfile = null;
    target.containerImage = null;
    target.btnBack = null;
    target.imImportant = null;
    target.containerImportantImage = null;
    target.btnImportant = null;
    target.imPassword = null;
    target.containerPasswordImage = null;
    target.btnPassword = null;
    target.imSavePassword = null;
    target.containerSavePasswordImage = null;
    target.btnSavePWSwitch = null;
    target.containerSavePasswordSwitch = null;
    target.btnSavePassword = null;
    target.imShare = null;
    target.containerShareImage = null;
    target.btnShare = null;
    target.imAbout = null;
    target.containerAboutImage = null;
    target.btnAbout = null;
    target.topContainer = null;
    target.tvUserName = null;
    target.userNameContainer = null;
    target.marginTop = null;
    target.imBack = null;
    target.marginContainer = null;
    target.bottomLogo = null;
    target.deviderLine1 = null;
    target.deviderLine2 = null;
    target.deviderLine6 = null;
    target.imEnablePassword = null;
    target.containerEnablePasswordImage = null;
    target.btnEnablePWSwitch = null;
    target.containerEnablePasswordSwitch = null;
    target.btnEnablePassword = null;
    target.deviderLine3 = null;
    target.deviderLine4 = null;
    target.deviderLine5 = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener; the
    // saved click views are then released.
    containerImageClickView.setOnClickListener(null);
    containerImageClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnImportantClickView.setOnClickListener(null);
    btnImportantClickView = null;
    btnPasswordClickView.setOnClickListener(null);
    btnPasswordClickView = null;
    btnSavePasswordClickView.setOnClickListener(null);
    btnSavePasswordClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnAboutClickView.setOnClickListener(null);
    btnAboutClickView = null;
  }
}
