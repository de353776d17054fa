/*
 * Connects MainActivity's annotated fields to views in its layout and routes taps on the settings
 * and new-note buttons to onViewClicked, which tells them apart by view id. Binding must run after
 * the content view is set, because every lookup is required and throws when an id is missing or
 * has another type. unbind clears the fields, removes the two click listeners and drops the
 * activity reference, so a second call throws.
 */
package com.veltenix.diary.ui.mainview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.veltenix.diary.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Both button views are kept so that unbind can detach their listeners after the fields are
   * nulled.
   */
  private View btnSettingsView;

  private View btnNewNoteView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window starting from its decor view, so the layout must already be set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.imSettings = Utils.findRequiredViewAsType(source, R.id.imSettings, "field 'imSettings'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSettings, "field 'btnSettings' and method 'onViewClicked'");
    target.btnSettings = Utils.castView(view, R.id.btnSettings, "field 'btnSettings'", RelativeLayout.class);
    btnSettingsView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topActionBar = Utils.findRequiredViewAsType(source, R.id.topActionBar, "field 'topActionBar'", LinearLayout.class);
    target.topActionBarContainer = Utils.findRequiredViewAsType(source, R.id.topActionBarContainer, "field 'topActionBarContainer'", RelativeLayout.class);
    target.topMargin = Utils.findRequiredViewAsType(source, R.id.topMargin, "field 'topMargin'", RelativeLayout.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rvNotes, "field 'rvNotes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNewNote, "field 'btnNewNote' and method 'onViewClicked'");
    target.btnNewNote = Utils.castView(view, R.id.btnNewNote, "field 'btnNewNote'", CardView.class);
    btnNewNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lottieNewNote = Utils.findRequiredViewAsType(source, R.id.lottieNewNote, "field 'lottieNewNote'", LottieAnimationView.class);
    target.lottieSearchNote = Utils.findRequiredViewAsType(source, R.id.lottieSearchNote, "field 'lottieSearchNote'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTopic = null;
    target.imSettings = null;
    target.btnSettings = null;
    target.topActionBar = null;
    target.topActionBarContainer = null;
    target.topMargin = null;
    target.rvNotes = null;
    target.btnNewNote = null;
    target.lottieNewNote = null;
    target.lottieSearchNote = null;

    // Removes the listeners so the views no longer call back into the released activity.
    btnSettingsView.setOnClickListener(null);
    btnSettingsView = null;
    btnNewNoteView.setOnClickListener(null);
    btnNewNoteView = null;
  }
}
