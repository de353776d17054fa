/*
 * Callback that receives a tapped color value and its list position.
 */
package com.veltenix.diary.dialogs.colorpickerdialog;

public interface ColorClickListener {
    void onColorClicked(int color, int pos);
}
