/*
 * Keeps one lazily created instance. Its method builds and shows a standard AlertDialog whose OK
 * button only closes it; isCancelable decides whether back or an outside tap may also close it.
 */
package com.veltenix.diary.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogAlerts {

    private static DialogAlerts instance;

    public static DialogAlerts getInstance() {
        if (instance == null) {
            instance = new DialogAlerts();
        }
        return instance;
    }

    public void displayErrorDialog(Context context, String title, String message, boolean isCancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton("OK", null)
                .show();
    }
}
