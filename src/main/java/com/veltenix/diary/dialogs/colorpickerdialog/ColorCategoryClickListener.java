/*
 * Callback reporting which color category position was tapped.
 */
package com.veltenix.diary.dialogs.colorpickerdialog;

public interface ColorCategoryClickListener {
    void onColorClicked(int position);
}
