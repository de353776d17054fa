/*
 * Connects the pencil sketch screen's layout to the fields of a PencilSketchActivity and sends
 * clicks on its ten buttons to that activity's single onViewClicked handler. The constructor looks
 * up every view by id, checks its type and assigns it, and it also remembers each clickable view.
 * unbind undoes this by clearing the activity's fields and detaching every listener. It is meant
 * to be called once per binding: a second call finds the target already cleared and throws.
 */
package com.veltenix.diary.ui.pencilsketch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.veltenix.diary.R;
import com.veltenix.drawingcanvas.DrawingCanvas;

public class PencilSketchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, which is how a second unbind
   * call is detected and rejected.
   */
  private PencilSketchActivity target;

  /**
   * These ten click views are kept only so unbind can remove their listeners; the activity's own
   * fields for the same views are cleared separately.
   */
  private View btnBackClickView;
  private View btnShareClickView;
  private View btnCloseClickView;
  private View btnSaveClickView;
  private View btnEraserClickView;
  private View btnColorPickerClickView;
  private View btnOpacityClickView;
  private View btnUndoClickView;
  private View btnRedoClickView;
  private View btnPencilClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy can be found by id.
   */
  public PencilSketchActivity_ViewBinding(PencilSketchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: under ButterKnife a missing id or a view of the wrong class
   * throws during binding, rather than leaving a null field to fail later.
   */
  public PencilSketchActivity_ViewBinding(PencilSketchActivity target, View source) {
    this.target = target;

    target.imBack = Utils.findRequiredViewAsType(source, R.id.imBack, "field 'imBack'", ImageView.class);
    // One local is reused for each button because each button needs both its typed field and its
    // raw View, which is stored for unbind and given the listener.
    View view;
    // The description names both the field and the method, so a lookup failure message says the
    // view was wanted for both purposes.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RelativeLayout.class);
    // Kept after the cast so unbind can still reach the view after the activity's btnBack field
    // has been nulled.
    btnBackClickView = view;
    // A debouncing listener ignores a click that arrives too soon after another one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button forwards to the same method; the activity tells them apart by the id of the
        // clicked view p0.
        target.onViewClicked(p0);
      }
    });
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.topActionBar = Utils.findRequiredViewAsType(source, R.id.topActionBar, "field 'topActionBar'", LinearLayout.class);
    target.imShare = Utils.findRequiredViewAsType(source, R.id.imShare, "field 'imShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", RelativeLayout.class);
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionBarBtnContainer = Utils.findRequiredViewAsType(source, R.id.actionBarBtnContainer, "field 'actionBarBtnContainer'", LinearLayout.class);
    target.topActionBarContainer = Utils.findRequiredViewAsType(source, R.id.topActionBarContainer, "field 'topActionBarContainer'", RelativeLayout.class);
    target.topMargin = Utils.findRequiredViewAsType(source, R.id.topMargin, "field 'topMargin'", RelativeLayout.class);
    target.drawingLayout = Utils.findRequiredViewAsType(source, R.id.drawingLayout, "field 'drawingLayout'", DrawingCanvas.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", RelativeLayout.class);
    btnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", RelativeLayout.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerBottomBtn = Utils.findRequiredViewAsType(source, R.id.containerBottomBtn, "field 'containerBottomBtn'", CardView.class);
    target.imEraser = Utils.findRequiredViewAsType(source, R.id.imEraser, "field 'imEraser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnEraser, "field 'btnEraser' and method 'onViewClicked'");
    target.btnEraser = Utils.castView(view, R.id.btnEraser, "field 'btnEraser'", RelativeLayout.class);
    btnEraserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imColorPicker = Utils.findRequiredViewAsType(source, R.id.imColorPicker, "field 'imColorPicker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnColorPicker, "field 'btnColorPicker' and method 'onViewClicked'");
    target.btnColorPicker = Utils.castView(view, R.id.btnColorPicker, "field 'btnColorPicker'", RelativeLayout.class);
    btnColorPickerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imOpacity = Utils.findRequiredViewAsType(source, R.id.imOpacity, "field 'imOpacity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnOpacity, "field 'btnOpacity' and method 'onViewClicked'");
    target.btnOpacity = Utils.castView(view, R.id.btnOpacity, "field 'btnOpacity'", RelativeLayout.class);
    btnOpacityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imUndo = Utils.findRequiredViewAsType(source, R.id.imUndo, "field 'imUndo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnUndo, "field 'btnUndo' and method 'onViewClicked'");
    target.btnUndo = Utils.castView(view, R.id.btnUndo, "field 'btnUndo'", RelativeLayout.class);
    btnUndoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imRedo = Utils.findRequiredViewAsType(source, R.id.imRedo, "field 'imRedo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRedo, "field 'btnRedo' and method 'onViewClicked'");
    target.btnRedo = Utils.castView(view, R.id.btnRedo, "field 'btnRedo'", RelativeLayout.class);
    btnRedoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colorPaletteRecyclerView = Utils.findRequiredViewAsType(source, R.id.colorPaletteRecyclerView, "field 'colorPaletteRecyclerView'", RecyclerView.class);
    target.bottomDataContainer = Utils.findRequiredViewAsType(source, R.id.bottomDataContainer, "field 'bottomDataContainer'", CardView.class);
    target.imPencil = Utils.findRequiredViewAsType(source, R.id.imPencil, "field 'imPencil'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnPencil, "field 'btnPencil' and method 'onViewClicked'");
    target.btnPencil = Utils.castView(view, R.id.btnPencil, "field 'btnPencil'", RelativeLayout.class);
    btnPencilClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id anim_loading does not match the field name animLoading; the binding connects
    // the two explicitly, so renaming either one means changing this line.
    target.animLoading = Utils.findRequiredViewAsType(source, R.id.anim_loading, "field 'animLoading'", LottieAnimationView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the view fields are
    // nulled, and a repeated call fails on the check below.
    PencilSketchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views, so the view hierarchy is
    // not kept alive through them after unbinding.
    target.imBack = null;
    target.btnBack = null;
    target.tvTopic = null;
    target.topActionBar = null;
    target.imShare = null;
    target.btnShare = null;
    target.actionBarBtnContainer = null;
    target.topActionBarContainer = null;
    target.topMargin = null;
    target.drawingLayout = null;
    target.tvClose = null;
    target.btnClose = null;
    target.tvSave = null;
    target.btnSave = null;
    target.containerBottomBtn = null;
    target.imEraser = null;
    target.btnEraser = null;
    target.imColorPicker = null;
    target.btnColorPicker = null;
    target.imOpacity = null;
    target.btnOpacity = null;
    target.imUndo = null;
    target.btnUndo = null;
    target.imRedo = null;
    target.btnRedo = null;
    target.colorPaletteRecyclerView = null;
    target.bottomDataContainer = null;
    target.imPencil = null;
    target.btnPencil = null;
    target.animLoading = null;
    target.progressView = null;

    // Each listener holds the activity captured from the constructor, so removing it stops the
    // views from keeping the activity reachable and from delivering clicks after unbind.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnCloseClickView.setOnClickListener(null);
    btnCloseClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnEraserClickView.setOnClickListener(null);
    btnEraserClickView = null;
    btnColorPickerClickView.setOnClickListener(null);
    btnColorPickerClickView = null;
    btnOpacityClickView.setOnClickListener(null);
    btnOpacityClickView = null;
    btnUndoClickView.setOnClickListener(null);
    btnUndoClickView = null;
    btnRedoClickView.setOnClickListener(null);
    btnRedoClickView = null;
    btnPencilClickView.setOnClickListener(null);
    btnPencilClickView = null;
  }
}
