/*
 * Fills a titleless popup with a message and up to two text buttons, and routes every outcome to
 * one DialogClickListener given at construction. showDialog shows the dialog before it touches any
 * view. The first show runs onCreate, which sets the window width and looks up the views that
 * showDialog then fills. The dialog registers itself as its own click and dismiss listener, so a
 * button tap produces both a button callback and onDialogDismissed.
 */
package com.veltenix.diary.dialogs.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veltenix.diary.R;

/**
 * A message with two buttons; a button whose text is "" is not shown. A tap dismisses the dialog
 * and calls that button's callback, and every dismissal calls onDialogDismissed.
 */
public class SmartAlertDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private final DialogClickListener dialogClickListener;
    private final int windowWidth;
    private TextView tvMessage;
    private TextView btnLeft;
    private TextView btnRight;

    /**
     * Only the width is used: the dialog is 5/6 of the window wide and as tall as its message.
     */
    public SmartAlertDialog(Context context, int windowWidth, int windowHeight, DialogClickListener dialogClickListener) {
        super(context, R.style.PopupDialogTheme);
        this.windowWidth = windowWidth;
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_smart_alert);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        // Integer math multiplies before dividing, so a 1080 px window gives 1080 * 5 / 6 = 900
        // px.
        wmlp.width = windowWidth * 5 / 6;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wmlp);

        tvMessage = findViewById(R.id.tvMessage);
        btnLeft = findViewById(R.id.btnLeft);
        btnRight = findViewById(R.id.btnRight);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        setOnDismissListener(this);
    }

    public void showDialog(String message, String leftText, String rightText) {
        // A call while the dialog is already up is ignored, so its texts stay as first shown.
        if (!isShowing()) {
            // show() must come first: on the first call it runs onCreate, which assigns tvMessage
            // and the buttons; before that they are null.
            show();
            tvMessage.setText(message);
            setButton(btnLeft, leftText);
            setButton(btnRight, rightText);
        }
    }

    private void setButton(TextView button, String text) {
        button.setText(text);
        // The text must not be null, since equals is called on it; any non-empty text, even a
        // space, keeps the button visible.
        button.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Only the two buttons register this listener, so any view that is not btnLeft is treated
        // as the right button.
        if (view == btnLeft) {
            dialogClickListener.onBtnLeftClicked();
        } else {
            dialogClickListener.onBtnRightClicked();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogClickListener.onDialogDismissed();
    }

    public interface DialogClickListener {
        void onBtnLeftClicked();

        void onBtnRightClicked();

        void onDialogDismissed();
    }
}
