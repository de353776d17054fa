/*
 * Keeps finished strokes as Path and Paint pairs in two stacks: drawn strokes and undone strokes.
 * Each repaint draws from scratch, in this order: the background, the loaded bitmap at the
 * top-left, every drawn stroke, then the stroke in progress. A stroke takes its colour and width
 * when the finger goes down, so later colour or size changes only affect new strokes. Ending a
 * stroke, undo and redo each move strokes between the stacks and then, if an UndoCallback is set,
 * report whether undo and redo are now possible.
 */
package com.veltenix.drawingcanvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.veltenix.drawingcanvas.brush.BrushType;
import com.veltenix.drawingcanvas.undo.UndoCallback;

import java.util.ArrayList;

/**
 * A white canvas that draws finger strokes over an optional loaded bitmap. Each finished stroke
 * can be undone and redone in order. The eraser paints with the background colour.
 */
public class DrawingCanvas extends View {

    private static final int BACKGROUND_COLOR = Color.WHITE;
    /**
     * Stroke width in dp at brush size 100; brush sizes are percentages of it.
     */
    private static final float MAX_STROKE_DP = 12f;

    /**
     * Strokes in drawing order; later strokes paint over earlier ones.
     */
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    /**
     * Used as a stack: redo takes back the most recently undone stroke first.
     */
    private final ArrayList<Stroke> undoneStrokes = new ArrayList<>();
    /**
     * Non-null only between ACTION_DOWN and ACTION_UP.
     */
    private Stroke currentStroke;
    private Bitmap loadedBitmap;
    private UndoCallback undoCallback;
    private BrushType brushType = BrushType.PENCIL;
    private int drawingColor = Color.BLACK;
    /**
     * Width in pixels, worked out from the dp size in setBrushSize.
     */
    private float strokeWidth;
    private boolean isSelected = true;

    public DrawingCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts at full size: 100 / 100 * 12 dp, which is 24 px at density 2.
        setBrushSize(100f);
    }

    public void setUndoCallback(UndoCallback undoCallback) {
        this.undoCallback = undoCallback;
    }

    /**
     * Sets whether touches draw.
     */
    public void getIsSelected(boolean isSelected) {
        // While this is false, onTouchEvent returns false, so no stroke starts and the events go
        // to other views.
        this.isSelected = isSelected;
    }

    /**
     * The eraser replaces the drawing colour with the background; the caller sets its colour again
     * on return to the pencil.
     */
    public void changeBrush(BrushType brushType) {
        this.brushType = brushType;
        if (brushType == BrushType.ERASER) {
            drawingColor = BACKGROUND_COLOR;
        }
    }

    public void setDrawingColor(int color) {
        // Colour changes made while the eraser is active are ignored, so the eraser keeps painting
        // with the background colour.
        if (brushType == BrushType.PENCIL) {
            drawingColor = color;
        }
    }

    public void setBrushSize(float size) {
        // Example: size 50 at density 3 gives 50 / 100 * 12 * 3 = 18 px; strokes already drawn
        // keep their width.
        strokeWidth = size / 100f * MAX_STROKE_DP * getResources().getDisplayMetrics().density;
    }

    public void loadFromBitmap(Bitmap bitmap) {
        // The bitmap is drawn unscaled beneath all strokes and is not part of undo history.
        loadedBitmap = bitmap;
        invalidate();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // With strokes A, B, C, undo moves C onto the redo stack, leaving A, B.
            undoneStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
            if (undoCallback != null) {
                undoCallback.onUndoSuccess();
                // canUndo reports whether any strokes remain, so it becomes false after the last
                // one is undone.
                undoCallback.canUndo(!strokes.isEmpty());
                undoCallback.canRedo(true);
            }
        }
    }

    public void redo() {
        if (!undoneStrokes.isEmpty()) {
            strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
            invalidate();
            if (undoCallback != null) {
                undoCallback.onRedoSuccess();
                undoCallback.canUndo(true);
                undoCallback.canRedo(!undoneStrokes.isEmpty());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling with the background on every draw is what makes eraser strokes look like
        // erasing, including over the loaded bitmap.
        canvas.drawColor(BACKGROUND_COLOR);
        if (loadedBitmap != null) {
            canvas.drawBitmap(loadedBitmap, 0, 0, null);
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (currentStroke != null) {
            canvas.drawPath(currentStroke.path, currentStroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSelected) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Colour and width are fixed here, at the start of the stroke.
                currentStroke = new Stroke(drawingColor, strokeWidth);
                currentStroke.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) {
                    currentStroke.path.lineTo(x, y);
                    strokes.add(currentStroke);
                    currentStroke = null;
                    // A new stroke drops the redo history, so an undone stroke cannot come back
                    // after fresh drawing.
                    undoneStrokes.clear();
                    if (undoCallback != null) {
                        undoCallback.onActionUpListener();
                        undoCallback.canUndo(true);
                        undoCallback.canRedo(false);
                    }
                }
                break;
            default:
                // Other actions return without redrawing and report the event as not handled.
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what lets this view receive the MOVE and UP events
        // that follow.
        return true;
    }

    /**
     * Round caps and joins keep each stroke smooth at its ends and turns.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStrokeWidth(width);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }
}
