/*
 * Shows a two-row colour picker in a dialog sized from the window width passed in. The top grid
 * lists the main colours from ColorManager, and the horizontal row lists the shades of whichever
 * main colour was last tapped. The index of that main colour is kept in
 * selectedColorCategoryPosition and handed to the ColorCategoryClickListener when the dialog is
 * dismissed. setColorCategoryClickListener must be called before the dialog is dismissed, and
 * showDialog is the intended way to display it so the dialog keeps the activity's system UI
 * visibility.
 */
package com.veltenix.diary.dialogs.colorpickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltenix.diary.R;
import com.veltenix.diary.utils.MyDevice;

public class CustomColorPickerDialog extends Dialog
        implements DialogInterface.OnDismissListener {

    private final int dialogWidth;
    private final boolean isTab;
    public Activity activity;
    public Context context;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.titleContainer)
    RelativeLayout titleContainer;
    @BindView(R.id.rvDialogColors)
    RecyclerView rvDialogColors;
    @BindView(R.id.colorsContainer)
    RelativeLayout colorsContainer;
    @BindView(R.id.rvDialogColorCategory)
    RecyclerView rvDialogColorCategory;
    @BindView(R.id.colorCategoryContainer)
    RelativeLayout colorCategoryContainer;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.btnSelect)
    RelativeLayout btnSelect;
    private ColorManager colorManager;
    private TopColorPaletteRecyclerAdapter topColorPaletteRecyclerAdapter;
    private BottomColorPaletteRecyclerAdapter bottomColorPaletteRecyclerAdapter;
    private int selectedColorCategoryPosition = 0;
    private int windowWidth, windowHeight;
    private ColorCategoryClickListener colorCategoryClickListener;

    /**
     * The context must be an Activity because it is cast here. Tablets get 5/7 of the window width
     * and phones 6/7, using integer division: for example, 1080 px gives 771 on a tablet and 925
     * on a phone.
     */
    public CustomColorPickerDialog(Context context, int windowWidth, int windowHeight) {
        super(context, R.style.PopupDialogTheme);
        this.activity = (Activity) context;
        this.context = context;
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;

        isTab = MyDevice.isTab(context);

        if (isTab)
            dialogWidth = this.windowWidth * 5 / 7;
        else
            dialogWidth = this.windowWidth * 6 / 7;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This has to run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_color_picker);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = dialogWidth;
        getWindow().setAttributes(layoutParams);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Binding must follow setContentView so the annotated views exist, and it must precede
        // initViews, which reads them.
        ButterKnife.bind(this);

        colorManager = ColorManager.getInstance(activity);

        setOnDismissListener(this);

        initViews();
    }

    /**
     * This runs on every dismissal, not just the select button. It reports an index into the main
     * colour list, not a shade, and the index is 0 if nothing was tapped.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        colorCategoryClickListener.onColorClicked(selectedColorCategoryPosition);
    }

    public void setColorCategoryClickListener(ColorCategoryClickListener colorCategoryClickListener) {
        this.colorCategoryClickListener = colorCategoryClickListener;
    }

    private void initViews() {
        // One unit drives the heights, item sizes and margins: with a dialogWidth of 925 it is
        // 1850/11 = 168 px, and the margin below is 168/4 = 42 px.
        int size = dialogWidth * 2 / 11;

        titleContainer.getLayoutParams().height = size;
        colorCategoryContainer.getLayoutParams().height = size;
        btnSelect.getLayoutParams().height = size;

        topColorPaletteRecyclerAdapter = new TopColorPaletteRecyclerAdapter(activity,
                colorManager.getMainColorList(), size);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        rvDialogColors.setLayoutManager(gridLayoutManager);
        rvDialogColors.setAdapter(topColorPaletteRecyclerAdapter);
        topColorPaletteRecyclerAdapter.setColorClickListener(new ColorClickListener() {
            @Override
            public void onColorClicked(int color, int position) {
                // The top listener is attached before the bottom adapter is assigned a few lines
                // further down, so a null check guards that window.
                if (bottomColorPaletteRecyclerAdapter != null) {
                    selectedColorCategoryPosition = position;
                    // This replaces the shade row with the shades of the tapped main colour. The
                    // row is then fully refreshed, because setColorList itself does not notify.
                    bottomColorPaletteRecyclerAdapter.setColorList(colorManager.getColorShades(colorManager.getMainColorList()
                            .get(position)));
                    bottomColorPaletteRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });

        // The shade row starts with the shades of the main colour at
        // selectedColorCategoryPosition, which is 0 on first build.
        bottomColorPaletteRecyclerAdapter = new BottomColorPaletteRecyclerAdapter(activity,
                colorManager.getColorShades(colorManager.getMainColorList()
                        .get(selectedColorCategoryPosition)), size, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false);
        rvDialogColorCategory.setLayoutManager(linearLayoutManager);
        rvDialogColorCategory.setAdapter(bottomColorPaletteRecyclerAdapter);

        // The cast requires colorCategoryContainer's parent in the layout to be a LinearLayout.
        // Otherwise this throws a ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) colorCategoryContainer.getLayoutParams();
        int margin = size / 4;
        params.setMargins(margin, 0, margin, 0);
    }

    /**
     * The window is made non-focusable while it is shown, so the activity's system UI visibility
     * flags can be copied onto the dialog's decor view first. Focus is then restored so the dialog
     * takes input, and the window is set fullscreen. Calls made while the dialog is already
     * showing do nothing.
     */
    public void showDialog() {
        if (!isShowing()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @OnClick(R.id.btnSelect)
    public void onViewClicked() {
        dismiss();
    }

}
