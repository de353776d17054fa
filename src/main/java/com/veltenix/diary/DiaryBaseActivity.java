/*
 * Base activity that records the display size once at creation, for subclasses to size views from,
 * and that ignores the back key.
 */
package com.veltenix.diary;

import android.graphics.Point;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DiaryBaseActivity extends AppCompatActivity {

    /**
     * Stays (0, 0) until onCreate fills it, so the getters return 0 if called earlier.
     */
    private Point windowSize = new Point();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes the default display's width and height in pixels into windowSize.
        getWindowManager()
                .getDefaultDisplay()
                .getSize(windowSize);
    }

    public int getWindowWidth() {
        return windowSize.x;
    }
    public int getWindowHeight() {
        return windowSize.y;
    }

    /**
     * Empty and without super.onBackPressed(), so back neither finishes nor pops anything unless a
     * subclass overrides it.
     */
    @Override
    public void onBackPressed() {}
}
