/*
 * Fills the four view fields of a TopColorPaletteRecyclerAdapter.ViewHolder with views found by id
 * in the item view, and clears them again in unbind. Each lookup fails with its field description
 * if the id is absent or the view has another type, and unbinding twice throws.
 */
package com.veltenix.diary.dialogs.colorpickerdialog;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class TopColorPaletteRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopColorPaletteRecyclerAdapter.ViewHolder target;

  public TopColorPaletteRecyclerAdapter$ViewHolder_ViewBinding(TopColorPaletteRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imColor = Utils.findRequiredViewAsType(source, R.id.imColor, "field 'imColor'", ImageView.class);
    target.imSelectDot = Utils.findRequiredViewAsType(source, R.id.imSelectDot, "field 'imSelectDot'", ImageView.class);
    target.childColorContainer = Utils.findRequiredViewAsType(source, R.id.childColorContainer, "field 'childColorContainer'", CardView.class);
    target.colorContainer = Utils.findRequiredViewAsType(source, R.id.colorContainer, "field 'colorContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    TopColorPaletteRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above fail on any later call.
    this.target = null;

    target.imColor = null;
    target.imSelectDot = null;
    target.childColorContainer = null;
    target.colorContainer = null;
  }
}
