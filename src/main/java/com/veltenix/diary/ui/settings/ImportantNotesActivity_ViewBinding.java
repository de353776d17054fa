/*
 * Connects ImportantNotesActivity's annotated fields to views found by id in the given root, and
 * fails at once if any view is missing or of the wrong type. The back button also gets a debounced
 * click listener that calls the activity's no-argument onViewClicked. The button is kept here so
 * unbind can remove that listener. unbind nulls the activity's view fields and the stored button,
 * and throws if called a second time.
 */
package com.veltenix.diary.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.veltenix.diary.R;

public class ImportantNotesActivity_ViewBinding implements Unbinder {
  private ImportantNotesActivity target;

  /**
   * Held only so unbind can detach the listener on btnBack.
   */
  private View btnBackView;

  public ImportantNotesActivity_ViewBinding(ImportantNotesActivity target) {
    // Searches from the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImportantNotesActivity_ViewBinding(final ImportantNotesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.imBack, "field 'imBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so the navigation back to settings
    // starts once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topActionBar = Utils.findRequiredViewAsType(source, R.id.topActionBar, "field 'topActionBar'", LinearLayout.class);
    target.topActionBarContainer = Utils.findRequiredViewAsType(source, R.id.topActionBarContainer, "field 'topActionBarContainer'", RelativeLayout.class);
    target.topMargin = Utils.findRequiredViewAsType(source, R.id.topMargin, "field 'topMargin'", RelativeLayout.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rvNotes, "field 'rvNotes'", RecyclerView.class);
    target.lottieSearchNote = Utils.findRequiredViewAsType(source, R.id.lottieSearchNote, "field 'lottieSearchNote'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    ImportantNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields throws NullPointerException, so the activity
    // must stop touching its views once unbound.
    target.tvTopic = null;
    target.imBack = null;
    target.btnBack = null;
    target.topActionBar = null;
    target.topActionBarContainer = null;
    target.topMargin = null;
    target.rvNotes = null;
    target.lottieSearchNote = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
