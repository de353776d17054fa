/*
 * Hosts a full-screen pencil sketch editor built on a DrawingCanvas. The screen opens either blank
 * or with an existing image whose path arrives in the intent. onCreate binds the views, sizes the
 * bars from the window height, and sets up the pencil, the colour palettes and the exit dialog,
 * then loads any existing image. Toolbar clicks switch between pencil and eraser, undo, redo,
 * share or save, and the fields selectedColor, isNewDrawing and oldImageName carry state between
 * these handlers. Saving renders the canvas view to a bitmap, writes it as a new file or over the
 * old one, and returns the path as RESULT_OK before finishing.
 */
package com.veltenix.diary.ui.pencilsketch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.veltenix.diary.common.CommonConstants;
import com.veltenix.diary.DiaryBaseActivity;
import com.veltenix.diary.R;
import com.veltenix.diary.dialogs.colorpickerdialog.BottomColorPaletteRecyclerAdapter;
import com.veltenix.diary.dialogs.colorpickerdialog.ColorCategoryClickListener;
import com.veltenix.diary.dialogs.colorpickerdialog.ColorClickListener;
import com.veltenix.diary.dialogs.colorpickerdialog.ColorManager;
import com.veltenix.diary.dialogs.colorpickerdialog.CustomColorPickerDialog;
import com.veltenix.diary.dialogs.customdialog.SmartAlertDialog;
import com.veltenix.diary.managers.ResManager;
import com.veltenix.diary.utils.FileUtils;
import com.veltenix.drawingcanvas.DrawingCanvas;
import com.veltenix.drawingcanvas.brush.BrushType;
import com.veltenix.drawingcanvas.undo.UndoCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PencilSketchActivity extends DiaryBaseActivity implements UndoCallback {


    private static final int WRITE_NOTE_REQUEST = 4444;
    /**
     * Confirmation shown on back press and on the back and close buttons. Its callbacks either
     * finish without a result or run saveImageInExternalStorage.
     */
    private SmartAlertDialog saveBeforeExit;
    /**
     * One fifteenth of the window height. Every bar, icon and palette size set in initViews is a
     * multiple or fraction of it.
     */
    private int topActionBarHeight;
    private int themeColor;
    private ColorManager colorManager;
    private BottomColorPaletteRecyclerAdapter bottomColorPaletteRecyclerAdapter;
    /**
     * Last colour picked from either palette. The pencil button reapplies it after the eraser, so
     * each colour listener keeps it updated.
     */
    private int selectedColor;
    private CustomColorPickerDialog customColorPickerDialog;
    /**
     * True unless the intent says otherwise and the old image loads. It decides whether saving
     * creates a file or overwrites oldImageName.
     */
    private boolean isNewDrawing;

    /**
     * Views
     */

    @BindView(R.id.imBack)
    ImageView imBack;
    @BindView(R.id.btnBack)
    RelativeLayout btnBack;
    @BindView(R.id.imShare)
    ImageView imShare;
    @BindView(R.id.btnShare)
    RelativeLayout btnShare;
    @BindView(R.id.actionBarBtnContainer)
    LinearLayout actionBarBtnContainer;
    @BindView(R.id.topActionBar)
    LinearLayout topActionBar;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.topMargin)
    RelativeLayout topMargin;
    @BindView(R.id.topActionBarContainer)
    RelativeLayout topActionBarContainer;
    @BindView(R.id.containerBottomBtn)
    CardView containerBottomBtn;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.btnSave)
    RelativeLayout btnSave;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.btnClose)
    RelativeLayout btnClose;
    @BindView(R.id.colorPaletteRecyclerView)
    RecyclerView colorPaletteRecyclerView;
    @BindView(R.id.btnPencil)
    RelativeLayout btnPencil;
    @BindView(R.id.imPencil)
    ImageView imPencil;
    @BindView(R.id.btnEraser)
    RelativeLayout btnEraser;
    @BindView(R.id.imEraser)
    ImageView imEraser;
    @BindView(R.id.btnColorPicker)
    RelativeLayout btnColorPicker;
    @BindView(R.id.imColorPicker)
    ImageView imColorPicker;
    @BindView(R.id.btnOpacity)
    RelativeLayout btnOpacity;
    @BindView(R.id.imOpacity)
    ImageView imOpacity;
    @BindView(R.id.btnUndo)
    RelativeLayout btnUndo;
    @BindView(R.id.imUndo)
    ImageView imUndo;
    @BindView(R.id.btnRedo)
    RelativeLayout btnRedo;
    @BindView(R.id.imRedo)
    ImageView imRedo;
    @BindView(R.id.bottomDataContainer)
    CardView bottomDataContainer;
    @BindView(R.id.progressView)
    FrameLayout progressView;
    @BindView(R.id.anim_loading)
    LottieAnimationView animLoading;
    @BindView(R.id.drawingLayout)
    DrawingCanvas drawingLayout;

    /**
     * Optional Values
     */

    private String oldImageName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pencil_drawing);
        // Views are bound here, so any code touching a @BindView field must run after this call.
        ButterKnife.bind(this);
        this.themeColor = ContextCompat.getColor(this,R.color.gray);
        // initViews reads the main colour list, so the manager has to exist before it runs.
        this.colorManager = ColorManager.getInstance(this);
        initViews();
        // Runs after initViews, so a loaded image goes onto a canvas whose brush, colour and size
        // are already set.
        initExtraData();
        changeThemeColor();
    }

    private void initExtraData() {
        // A missing extra counts as a new drawing.
        isNewDrawing = getIntent().getBooleanExtra(CommonConstants.EXTRA_IS_NEW_DRAWING, true);
        if (!isNewDrawing) {
            String imageUri = getIntent().getStringExtra(CommonConstants.EXTRA_IMAGE_URI);
            // Keeps the text after the last slash, e.g. a path ending in /images/sketch1.png gives
            // sketch1.png. With no slash, lastIndexOf returns -1 and the whole string is kept.
            oldImageName = imageUri.substring(imageUri.lastIndexOf("/") + 1);
            Bitmap bitmap = ResManager.getInstance(this).getImageInExternalStorageFromPath(imageUri);
            // When the bitmap cannot be loaded the canvas stays blank, and a save creates a new
            // image instead of overwriting the file named by oldImageName.
            if (bitmap != null) {
                drawingLayout.loadFromBitmap(bitmap);
            } else {
                isNewDrawing = true;
            }
        }
    }

    private void changeThemeColor() {
        // The gray theme colour fills both the top bar container and the bottom button card.
        topActionBarContainer.setBackgroundColor(themeColor);
        containerBottomBtn.setBackgroundColor(themeColor);
    }

    private void initViews() {

        /** DrawingView*/
        drawingLayout.setUndoCallback(this);

        /* Setting View Sizes */
        topActionBarHeight = getWindowHeight() / 15;

        // Worked sizes for a 1920 pixel tall window: topActionBarHeight is 128, the top container
        // 256, the back icon 42 (integer division), the share icon 64 and the bottom data card
        // 256.
        topActionBarContainer.getLayoutParams().height = topActionBarHeight*2;
        topActionBar.getLayoutParams().height = topActionBarHeight;
        topMargin.getLayoutParams().height = topActionBarHeight;
        btnBack.getLayoutParams().width = topActionBarHeight;
        imBack.getLayoutParams().width = topActionBarHeight / 3;
        actionBarBtnContainer.getLayoutParams().width = topActionBarHeight;
        actionBarBtnContainer.getLayoutParams().height = topActionBarHeight;
        imShare.getLayoutParams().width = topActionBarHeight / 2;

//        Bottom
        containerBottomBtn.getLayoutParams().height = topActionBarHeight;
        bottomDataContainer.getLayoutParams().height = topActionBarHeight * 2;

//        others
        imPencil.getLayoutParams().width = topActionBarHeight * 2 / 5;
        // Each tool icon is 2/5 of the bar height. Multiplying before dividing gives 51 for 128,
        // where 2 / 5 evaluated first would give 0.
        imEraser.getLayoutParams().width = topActionBarHeight * 2 / 5;
        imColorPicker.getLayoutParams().width = topActionBarHeight * 2 / 5;
        imOpacity.getLayoutParams().width = topActionBarHeight * 2 / 5;
        imUndo.getLayoutParams().width = topActionBarHeight * 2 / 5;
        imRedo.getLayoutParams().width = topActionBarHeight * 2 / 5;

        drawingLayout.setUndoCallback(this);

        drawingLayout.getIsSelected(true);
        // The editor opens with the pencil active, the first main colour and a brush size of 100.
        // The scale settings below enlarge the pencil button to mark it as the current tool.
        drawingLayout.changeBrush(BrushType.PENCIL);
        selectedColor = colorManager.getMainColorList().get(0);
        drawingLayout.setDrawingColor(selectedColor);
        drawingLayout.setBrushSize(100f);

        imEraser.setScaleX(1.0f);
        imEraser.setScaleY(1.0f);
        btnPencil.setScaleX(1.5f);
        btnPencil.setScaleY(1.5f);

        customColorPickerDialog = new CustomColorPickerDialog(this, getWindowWidth(), getWindowHeight());
        customColorPickerDialog.setColorCategoryClickListener(new ColorCategoryClickListener() {
            @Override
            public void onColorClicked(int position) {
                // Picking a main colour in the dialog makes it the drawing colour and replaces the
                // bottom palette with that colour's shades. It then moves the highlight to index 5
                // of the new list, and notifyDataSetChanged redraws every row.
                selectedColor = colorManager.getMainColorList().get(position);
                drawingLayout.setDrawingColor(colorManager.getMainColorList().get(position));
                bottomColorPaletteRecyclerAdapter.setColorList(colorManager.getColorShades(colorManager.getMainColorList().get(position)));
                bottomColorPaletteRecyclerAdapter.setSelectedPosition(5);
                bottomColorPaletteRecyclerAdapter.notifyDataSetChanged();
            }
        });

        // The bottom palette starts with the shades of the first main colour, matching the initial
        // drawing colour set above. It also receives topActionBarHeight.
        bottomColorPaletteRecyclerAdapter = new BottomColorPaletteRecyclerAdapter(PencilSketchActivity.this,
                colorManager.getColorShades(colorManager.getMainColorList().get(0)), topActionBarHeight, true);


        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorPaletteRecyclerView.setLayoutManager(horizontalLayoutManager);
        colorPaletteRecyclerView.setAdapter(bottomColorPaletteRecyclerAdapter);
        bottomColorPaletteRecyclerAdapter.setColorClickListener(new ColorClickListener() {
            @Override
            public void onColorClicked(int color, int position) {
                // Tapping a shade changes only the drawing colour and selectedColor. The palette
                // contents stay as they are.
                selectedColor =color;
                drawingLayout.setDrawingColor(color);
            }
        });


        // The cast requires the palette's parent to be a LinearLayout. Side margins are a quarter
        // of the bar height, 32 pixels when the bar is 128.
        LinearLayout.LayoutParams linearLayoutParams = ((LinearLayout.LayoutParams) colorPaletteRecyclerView.getLayoutParams());
        linearLayoutParams.setMargins(topActionBarHeight / 4, 0, topActionBarHeight / 4, 0);

        /** -- Save Before exit dialog */
        saveBeforeExit = new SmartAlertDialog(PencilSketchActivity.this, getWindowWidth(), getWindowHeight(),
                new SmartAlertDialog.DialogClickListener() {
                    @Override
                    public void onBtnLeftClicked() {
                        // Leaves without setResult, so the caller receives the default cancelled
                        // result.
                        finish();
                    }

                    @Override
                    public void onBtnRightClicked() {
                        saveImageInExternalStorage();
                    }

                    @Override
                    public void onDialogDismissed() {

                    }
                });
    }


    /**
     * Show and hide progress views
     */

    private void showProgressDialog() {
        // The null check lets the hide and show calls run even if binding has not filled this
        // field.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressDialog() {
        // Hides only a visible view, so repeated calls do nothing.
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the screen directly. The user always goes
        // through the save prompt.
        saveBeforeExit.showDialog("Save before exit?", "No", "Yes");
    }



    @OnClick({R.id.btnBack, R.id.btnSave, R.id.btnEraser, R.id.btnColorPicker, R.id.btnRedo
            , R.id.btnShare, R.id.btnClose, R.id.btnUndo, R.id.btnPencil, R.id.btnOpacity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.btnClose:
                saveBeforeExit.showDialog("Save before exit?", "No", "Yes");
                break;
            case R.id.btnShare:
                // Shares what is currently on screen, including any loaded image, without saving
                // it.
                openOtherShare(viewToBitmap(drawingLayout));
                break;
            case R.id.btnSave:
                saveImageInExternalStorage();
                break;
            case R.id.btnPencil:
                imEraser.setScaleX(1.0f);
                imEraser.setScaleY(1.0f);
                btnPencil.setScaleX(1.5f);
                btnPencil.setScaleY(1.5f);
                drawingLayout.changeBrush(BrushType.PENCIL);
                // Reapplies selectedColor so the pencil draws with the last picked colour after
                // the eraser was in use.
                drawingLayout.setDrawingColor(selectedColor);
                break;
            case R.id.btnEraser:
                imEraser.setScaleX(1.5f);
                imEraser.setScaleY(1.5f);
                btnPencil.setScaleX(1.0f);
                btnPencil.setScaleY(1.0f);
                // The eraser keeps the current colour setting and resets the brush size to 100.
                drawingLayout.changeBrush(BrushType.ERASER);
                drawingLayout.setBrushSize(100f);
                break;
            case R.id.btnColorPicker:
                customColorPickerDialog.showDialog();
                break;
            case R.id.btnUndo:
                // Undo and redo are delegated to the canvas, which reports back through the
                // UndoCallback methods at the end of the class.
                drawingLayout.undo();
                break;
            case R.id.btnRedo:
                drawingLayout.redo();
                break;
        }
    }

    private void saveImageInExternalStorage() {

        // The progress view stays up until the save either fails or the activity finishes.
        showProgressDialog();

        if (isNewDrawing) {
            String fullPath = ResManager.getInstance(this).saveImageToExternalStorage(viewToBitmap(drawingLayout));
            // An empty path from ResManager is treated as nothing written. The progress view is
            // hidden and the editor stays open. runOnUiThread runs the hide at once when, as here,
            // the click arrives on the UI thread.
            if (fullPath.equals("")) {
                runOnUiThread(() -> hideProgressDialog());
            } else {
                // On success the result intent carries the saved path under EXTRA_IMAGE_URI.
                // setResult and finish run 1000 ms later on a Handler tied to this thread's
                // looper, and the progress view stays visible meanwhile.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent();
                    intent.putExtra(CommonConstants.EXTRA_IMAGE_URI, fullPath);
                    setResult(RESULT_OK, intent);
                    finish();
                }, 1000);

            }
        } else {
            // Overwrites by file name only, using oldImageName taken from the incoming path in
            // initExtraData.
            String fullPath = ResManager.getInstance(this).updateImageToExternalStorage(viewToBitmap(drawingLayout), oldImageName);
            // As in the new-drawing branch, a failed update keeps the screen open so the user can
            // try again.
            if (fullPath.equals("")) {
                runOnUiThread(() -> hideProgressDialog());
            } else {
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent();
                    intent.putExtra(CommonConstants.EXTRA_IMAGE_URI, fullPath);
                    setResult(RESULT_OK, intent);
                    finish();
                }, 1000);

            }
        }
    }


    private Bitmap viewToBitmap(View view) {
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 1600 canvas yields about 6.9 MB. The
        // view must already be laid out, because createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    private void shareImage() {
        Bitmap bitmap = viewToBitmap(drawingLayout);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compresses as JPEG at quality 100 into memory, then writes the bytes to
        // temporary_file.jpg at the external storage root. FileOutputStream truncates an existing
        // file, so each share replaces the previous one.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The content URI comes from FileProvider with a fixed authority, which has to match a
        // provider declared for the app.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                PencilSketchActivity.this,
                "com.veltenix.diary.provider",
                f));
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }


    public void openOtherShare(Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");

        // The authority is the package name plus ".provider". The file is the path returned by
        // FileUtils.getImageFileName for this bitmap.
        Uri uri = FileProvider.getUriForFile(PencilSketchActivity.this, getPackageName() + ".provider", new File(FileUtils.getImageFileName(bitmap, PencilSketchActivity.this)));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, "Share to"));
    }

    /**
     * The canvas reports whether redo is possible, but nothing happens here, so the redo button
     * never changes state.
     */
    @Override
    public void canRedo(boolean isTrue) {


    }

    /**
     * Likewise, undo availability is not reflected in the undo button.
     */
    @Override
    public void canUndo(boolean isTrue) {

    }

    @Override
    public void onActionUpListener() {

    }

    @Override
    public void onRedoSuccess() {

    }


    @Override
    public void onUndoSuccess() {

    }
}
