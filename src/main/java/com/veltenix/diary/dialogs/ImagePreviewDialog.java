/*
 * Full-screen, title-less dialog that shows one image loaded from a URL. The constructor stores
 * the target window size; onCreate, which runs during the first show(), applies that size, binds
 * previewImage and registers itself as dismiss listener. showDialog must therefore call show()
 * before handing the image to Glide, because previewImage is only bound once onCreate has run.
 * Every dismissal is forwarded to the supplied DialogDismissListener.
 */
package com.veltenix.diary.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltenix.diary.R;

public class ImagePreviewDialog extends Dialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.previewImage)
    ImageView previewImage;

    private DialogDismissListener dismissListener;
    public Context context;
    public Activity activity;
    private int windowWidth;
    private int windowHeight;

    /**
     * The context must be an Activity, since it is cast to one to copy that window's system UI
     * flags later.
     */
    public ImagePreviewDialog(Context context, int windowWidth, int windowHeight, DialogDismissListener dismissListener) {
        super(context, R.style.PopupDialogTheme);
        this.activity = (Activity) context;
        this.context = context;
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
        this.dismissListener = dismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_preview);
        // Set the window size to this size
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = windowWidth;
        wmlp.height = windowHeight;
        getWindow().setAttributes(wmlp);
        // A transparent background lets only the image show, without the theme's default dialog
        // frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Must follow setContentView, because the binding looks previewImage up in the dialog's
        // content.
        ButterKnife.bind(this);
        initViews();

        setOnDismissListener(this);
    }

    private void initViews() {
    }

    /**
     * Does nothing while already showing, so a second URL passed then is ignored.
     */
    public void showDialog(String url) {
        if(!isShowing()) {
            // Show unfocused first so the activity's system UI visibility can be copied over
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            show();

            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            // Focus is allowed again only after the system UI flags have been copied.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Both caches are bypassed, so each call reloads the image from its source.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(previewImage);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissListener.onDialogDismissed();
    }
}
