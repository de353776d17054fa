package com.veltenix.drawingcanvas.undo;

/**
 * Told when a stroke ends and as undo and redo become possible or succeed.
 */
public interface UndoCallback {
    void canRedo(boolean isTrue);

    void canUndo(boolean isTrue);

    void onActionUpListener();

    void onRedoSuccess();

    void onUndoSuccess();
}
