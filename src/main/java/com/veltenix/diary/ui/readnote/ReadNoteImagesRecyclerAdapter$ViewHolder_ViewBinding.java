/*
 * Fills the ViewHolder's imImage and imageContainer fields from its item view, and throws if
 * either id is missing or has the wrong type. unbind clears both fields; calling it a second time
 * throws IllegalStateException.
 */
package com.veltenix.diary.ui.readnote;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class ReadNoteImagesRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadNoteImagesRecyclerAdapter.ViewHolder target;

  public ReadNoteImagesRecyclerAdapter$ViewHolder_ViewBinding(
      ReadNoteImagesRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imImage = Utils.findRequiredViewAsType(source, R.id.imImage, "field 'imImage'", ImageView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    ReadNoteImagesRecyclerAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imImage = null;
    target.imageContainer = null;
  }
}
