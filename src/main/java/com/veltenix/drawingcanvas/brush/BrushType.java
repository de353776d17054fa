/*
 * Selects whether DrawingCanvas draws in the chosen colour or erases.
 */
package com.veltenix.drawingcanvas.brush;

public enum BrushType {
    PENCIL,
    ERASER
}
