/*
 * ButterKnife binding that assigns the dialog's previewImage field from its view tree and clears
 * it again on unbind; ImagePreviewDialog creates it through ButterKnife.bind(this).
 */
package com.veltenix.diary.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class ImagePreviewDialog_ViewBinding implements Unbinder {
  private ImagePreviewDialog target;

  @UiThread
  public ImagePreviewDialog_ViewBinding(ImagePreviewDialog target) {
    // Uses the dialog's decor view as the root to search for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewDialog_ViewBinding(ImagePreviewDialog target, View source) {
    this.target = target;

    target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
  }
}
