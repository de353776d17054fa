/*
 * Looks up views in the note-writing screen's layout by id, stores them in the activity's fields,
 * and sends clicks on seven of them (the date text plus the gallery, camera, save, delete, trash
 * and sketch buttons) to the one target method onViewClicked(View), which has to tell them apart
 * by the clicked view's id. Every lookup runs inside a constructor, so the layout must already be
 * set on the activity when binding starts. unbind undoes the work by clearing the activity's
 * fields and detaching the seven listeners, and it can run only once.
 */
package com.veltenix.diary.ui.writenotes;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class WriteNoteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it doubles as the flag that stops a second
   * unbind.
   */
  private WriteNoteActivity target;

  /**
   * These seven references hold the clickable views for unbind, which clears the activity's own
   * fields before it removes the listeners.
   */
  private View tvDateClickedView;
  private View btnGalleryClickedView;
  private View btnCameraClickedView;
  private View btnSaveClickedView;
  private View btnDeleteClickedView;
  private View btnTrashClickedView;
  private View btnSketchClickedView;

  /**
   * Binds against the window's decor view, the root of everything the activity shows, so the
   * activity's content view must be set before this call.
   */
  public WriteNoteActivity_ViewBinding(WriteNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view follows the same three steps: find it, cast it into the activity's field,
   * then keep it here and attach the click listener. Views that are never clicked are only found
   * and cast.
   */
  public WriteNoteActivity_ViewBinding(final WriteNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the source tree, and
    // the description text becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change of widget type fails
    // here rather than at first use.
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateClickedView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and throws in the same cases
    // as the two-step form above.
    target.topActionBar = Utils.findRequiredViewAsType(source, R.id.topActionBar, "field 'topActionBar'", RelativeLayout.class);
    target.topActionBarContainer = Utils.findRequiredViewAsType(source, R.id.topActionBarContainer, "field 'topActionBarContainer'", RelativeLayout.class);
    target.topMargin = Utils.findRequiredViewAsType(source, R.id.topMargin, "field 'topMargin'", RelativeLayout.class);
    target.imGallery = Utils.findRequiredViewAsType(source, R.id.imGallery, "field 'imGallery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnGallery, "field 'btnGallery' and method 'onViewClicked'");
    target.btnGallery = Utils.castView(view, R.id.btnGallery, "field 'btnGallery'", RelativeLayout.class);
    btnGalleryClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imCamera = Utils.findRequiredViewAsType(source, R.id.imCamera, "field 'imCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCamera, "field 'btnCamera' and method 'onViewClicked'");
    target.btnCamera = Utils.castView(view, R.id.btnCamera, "field 'btnCamera'", RelativeLayout.class);
    btnCameraClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.containerRightBtn = Utils.findRequiredViewAsType(source, R.id.containerRightBtn, "field 'containerRightBtn'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", RelativeLayout.class);
    btnSaveClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", RelativeLayout.class);
    btnDeleteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.containerBottomBtn = Utils.findRequiredViewAsType(source, R.id.containerBottomBtn, "field 'containerBottomBtn'", CardView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContents = Utils.findRequiredViewAsType(source, R.id.etContents, "field 'etContents'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.containerImage = Utils.findRequiredViewAsType(source, R.id.containerImage, "field 'containerImage'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.imTrash = Utils.findRequiredViewAsType(source, R.id.imTrash, "field 'imTrash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnTrash, "field 'btnTrash' and method 'onViewClicked'");
    target.btnTrash = Utils.castView(view, R.id.btnTrash, "field 'btnTrash'", RelativeLayout.class);
    btnTrashClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imSketch = Utils.findRequiredViewAsType(source, R.id.imSketch, "field 'imSketch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSketch, "field 'btnSketch' and method 'onViewClicked'");
    target.btnSketch = Utils.castView(view, R.id.btnSketch, "field 'btnSketch'", RelativeLayout.class);
    btnSketchClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WriteNoteActivity target = this.target;
    // A second unbind on the same instance throws here instead of failing later on the
    // already-nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first lets the guard above catch any later call, even while the rest
    // of this method is still running.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind; any later use of
    // them by the activity would throw NullPointerException.
    target.tvDate = null;
    target.topActionBar = null;
    target.topActionBarContainer = null;
    target.topMargin = null;
    target.imGallery = null;
    target.btnGallery = null;
    target.imCamera = null;
    target.btnCamera = null;
    target.containerRightBtn = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.containerBottomBtn = null;
    target.etTitle = null;
    target.etContents = null;
    target.rvImages = null;
    target.containerImage = null;
    target.line = null;
    target.tvDelete = null;
    target.tvSave = null;
    target.imTrash = null;
    target.btnTrash = null;
    target.imSketch = null;
    target.btnSketch = null;

    // Listeners are removed through the saved references because the activity's fields for these
    // views were nulled just above.
    tvDateClickedView.setOnClickListener(null);
    tvDateClickedView = null;
    btnGalleryClickedView.setOnClickListener(null);
    btnGalleryClickedView = null;
    btnCameraClickedView.setOnClickListener(null);
    btnCameraClickedView = null;
    btnSaveClickedView.setOnClickListener(null);
    btnSaveClickedView = null;
    btnDeleteClickedView.setOnClickListener(null);
    btnDeleteClickedView = null;
    btnTrashClickedView.setOnClickListener(null);
    btnTrashClickedView = null;
    btnSketchClickedView.setOnClickListener(null);
    btnSketchClickedView = null;
  }
}
