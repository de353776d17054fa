/*
 * ButterKnife binding for the color palette's ViewHolder: the constructor looks up four views
 * under the item's root and stores them in the holder's package-private fields, and unbind nulls
 * them all. The holder's constructor triggers it through ButterKnife.bind and then immediately
 * relies on colorContainer and childColorContainer.
 */
package com.veltenix.diary.dialogs.colorpickerdialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class BottomColorPaletteRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomColorPaletteRecyclerAdapter.ViewHolder target;

  /**
   * The source is the inflated rv_item_color row passed to the holder.
   */
  @UiThread
  public BottomColorPaletteRecyclerAdapter$ViewHolder_ViewBinding(
      BottomColorPaletteRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type.
    target.imColor = Utils.findRequiredViewAsType(source, R.id.imColor, "field 'imColor'", ImageView.class);
    target.imSelectDot = Utils.findRequiredViewAsType(source, R.id.imSelectDot, "field 'imSelectDot'", ImageView.class);
    target.childColorContainer = Utils.findRequiredViewAsType(source, R.id.childColorContainer, "field 'childColorContainer'", CardView.class);
    target.colorContainer = Utils.findRequiredViewAsType(source, R.id.colorContainer, "field 'colorContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomColorPaletteRecyclerAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imColor = null;
    target.imSelectDot = null;
    target.childColorContainer = null;
    target.colorContainer = null;
  }
}
