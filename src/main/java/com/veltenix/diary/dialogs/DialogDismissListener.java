/*
 * Callback through which a dialog tells its host that it has been dismissed.
 */
package com.veltenix.diary.dialogs;

public interface DialogDismissListener {
    void onDialogDismissed();
}
