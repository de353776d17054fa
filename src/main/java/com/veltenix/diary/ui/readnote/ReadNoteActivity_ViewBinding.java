/*
 * Wires a ReadNoteActivity to its layout. The constructor looks up each view by id and stores it
 * in the matching field on the activity. Four buttons (important, share, close and edit) each get
 * a debounced click listener, and all four forward to the activity's onViewClicked(View). Those
 * four views are also kept in this object, so that unbind can later detach their listeners. unbind
 * clears every view field and listener, and it may run only once: a second call throws.
 */
package com.veltenix.diary.ui.readnote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class ReadNoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ReadNoteActivity target;

  /**
   * Kept only so unbind can clear the click listener on btnImportant. The other three view fields
   * do the same job for btnShare, btnClose and btnEdit.
   */
  private View btnImportantView;

  private View btnShareView;

  private View btnCloseView;

  private View btnEditView;

  public ReadNoteActivity_ViewBinding(ReadNoteActivity target) {
    // Searches the window's decor view, so setContentView must have run first or the required
    // lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReadNoteActivity_ViewBinding(final ReadNoteActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or if the view is
    // not of the given class. A layout change that drops or retypes one of these views therefore
    // fails here at bind time, not later as a null field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.topActionBar = Utils.findRequiredViewAsType(source, R.id.topActionBar, "field 'topActionBar'", RelativeLayout.class);
    target.imImportant = Utils.findRequiredViewAsType(source, R.id.imImportant, "field 'imImportant'", ImageView.class);
    // For clickable views the plain lookup comes first, so one View can be cast into the field,
    // remembered for unbind and given a listener. The message string names both the field and the
    // method for the error text.
    view = Utils.findRequiredView(source, R.id.btnImportant, "field 'btnImportant' and method 'onViewClicked'");
    target.btnImportant = Utils.castView(view, R.id.btnImportant, "field 'btnImportant'", RelativeLayout.class);
    btnImportantView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once. The activity tells the four buttons apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imShare = Utils.findRequiredViewAsType(source, R.id.imShare, "field 'imShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", RelativeLayout.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionBarBtnContainer = Utils.findRequiredViewAsType(source, R.id.actionBarBtnContainer, "field 'actionBarBtnContainer'", LinearLayout.class);
    target.topActionBarContainer = Utils.findRequiredViewAsType(source, R.id.topActionBarContainer, "field 'topActionBarContainer'", RelativeLayout.class);
    target.topMargin = Utils.findRequiredViewAsType(source, R.id.topMargin, "field 'topMargin'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.containerImage = Utils.findRequiredViewAsType(source, R.id.containerImage, "field 'containerImage'", RelativeLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", RelativeLayout.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", RelativeLayout.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerBottomBtn = Utils.findRequiredViewAsType(source, R.id.containerBottomBtn, "field 'containerBottomBtn'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContents = Utils.findRequiredViewAsType(source, R.id.tvContents, "field 'tvContents'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadNoteActivity target = this.target;
    // Clearing target before anything else makes any later unbind call fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields throws NullPointerException, so view access
    // must stop once the bindings are cleared.
    target.tvDate = null;
    target.topActionBar = null;
    target.imImportant = null;
    target.btnImportant = null;
    target.imShare = null;
    target.btnShare = null;
    target.actionBarBtnContainer = null;
    target.topActionBarContainer = null;
    target.topMargin = null;
    target.line = null;
    target.rvImages = null;
    target.containerImage = null;
    target.tvClose = null;
    target.btnClose = null;
    target.tvEdit = null;
    target.btnEdit = null;
    target.containerBottomBtn = null;
    target.tvTitle = null;
    target.tvContents = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listener classes capture.
    btnImportantView.setOnClickListener(null);
    btnImportantView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
