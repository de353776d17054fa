/*
 * Fills the five view fields of one image-row holder by id from the row's view and clears them
 * again in unbind. No click listeners are attached here; the holder attaches its own after
 * binding.
 */
package com.veltenix.diary.ui.writenotes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class WriteNoteImagesRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WriteNoteImagesRecyclerAdapter.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException if the row layout lacks the id or if the view there
   * has another type. A missing view therefore fails when the holder is built.
   */
  public WriteNoteImagesRecyclerAdapter$ViewHolder_ViewBinding(
      WriteNoteImagesRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.containerImageChild = Utils.findRequiredViewAsType(source, R.id.containerImageChild, "field 'containerImageChild'", CardView.class);
    target.imClose = Utils.findRequiredViewAsType(source, R.id.imClose, "field 'imClose'", ImageView.class);
    target.containerClose = Utils.findRequiredViewAsType(source, R.id.containerClose, "field 'containerClose'", CardView.class);
    target.containerImage = Utils.findRequiredViewAsType(source, R.id.containerImage, "field 'containerImage'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WriteNoteImagesRecyclerAdapter.ViewHolder target = this.target;
    // Once cleared, the target reference makes any second unbind throw instead of doing the same
    // work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.containerImageChild = null;
    target.imClose = null;
    target.containerClose = null;
    target.containerImage = null;
  }
}
