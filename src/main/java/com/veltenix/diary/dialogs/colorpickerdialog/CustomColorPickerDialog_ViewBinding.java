/*
 * Connects each annotated view field of CustomColorPickerDialog to the view with the matching id,
 * and routes taps on the select button to onViewClicked through a debouncing listener. unbind
 * reverses every assignment and detaches the click listener, and it may run only once per binding.
 */
package com.veltenix.diary.dialogs.colorpickerdialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class CustomColorPickerDialog_ViewBinding implements Unbinder {
  private CustomColorPickerDialog target;

  private View btnSelectView;

  public CustomColorPickerDialog_ViewBinding(CustomColorPickerDialog target) {
    // This form searches the dialog window's decor view, so it works only after setContentView has
    // given the window its content.
    this(target, target.getWindow().getDecorView());
  }

  public CustomColorPickerDialog_ViewBinding(final CustomColorPickerDialog target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", RelativeLayout.class);
    target.rvDialogColors = Utils.findRequiredViewAsType(source, R.id.rvDialogColors, "field 'rvDialogColors'", RecyclerView.class);
    target.colorsContainer = Utils.findRequiredViewAsType(source, R.id.colorsContainer, "field 'colorsContainer'", RelativeLayout.class);
    target.rvDialogColorCategory = Utils.findRequiredViewAsType(source, R.id.rvDialogColorCategory, "field 'rvDialogColorCategory'", RecyclerView.class);
    target.colorCategoryContainer = Utils.findRequiredViewAsType(source, R.id.colorCategoryContainer, "field 'colorCategoryContainer'", RelativeLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    View view;
    // A single lookup serves both the field and the click method, which is why its description
    // names both.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", RelativeLayout.class);
    btnSelectView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomColorPickerDialog target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleContainer = null;
    target.rvDialogColors = null;
    target.colorsContainer = null;
    target.rvDialogColorCategory = null;
    target.colorCategoryContainer = null;
    target.tvSelect = null;
    target.btnSelect = null;

    // Clearing the listener drops the button's reference back to the dialog through the anonymous
    // click handler.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
