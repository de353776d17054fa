/*
 * Supplies the color picker's palettes and color math: a fixed list of main colors, a darkness
 * test used for contrast, and lighter or darker variants of one color. shadeColor blends each RGB
 * channel toward white or black while keeping alpha, and getColorShades builds a thirteen-step
 * ramp from it.
 */
package com.veltenix.diary.dialogs.colorpickerdialog;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

/**
 * Process-wide singleton; it keeps the application context of the first context given.
 */
public class ColorManager {
    private Context context;

    private static ColorManager instance;

    private ColorManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ColorManager getInstance(Context context) {
        if (instance != null) return instance;
        instance = new ColorManager(context);
        return instance;
    }

    /**
     * A new list on each call, twenty opaque colors in a fixed order, ending with black.
     */
    public ArrayList<Integer> getMainColorList() {
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(0xfff44336); // Tomato
        colorList.add(0xffe91e63); // Pink
        colorList.add(0xffff2c93); // light strawberry
        colorList.add(0xff9c27b0); // Purple
        colorList.add(0xff673ab7); // Deep Purple
        colorList.add(0xff3f51b5); // Indigo
        colorList.add(0xff2196f3); // Blue
        colorList.add(0xff03a9f4); // Lightblue
        colorList.add(0xff00bcd4); // Cyan
        colorList.add(0xff009688); // Teal
        colorList.add(0xff4CAF50); // Green
        colorList.add(0xff8bc34a); // Lightgreen
        colorList.add(0xffcddc39); // Lime green
        colorList.add(0xffFFEB3B); // Yellow
        colorList.add(0xffFFC107); // Amber
        colorList.add(0xffFF9800); // Orange
        colorList.add(0xff795548); // Brown
        colorList.add(0xff607d8b); // bluegray
        colorList.add(0xff9e9e9e); // gray
        colorList.add(0xff000000); // black
        return colorList;
    }

    /**
     * Darkness is 1 minus weighted luminance over 255; dark means darkness at least 0.80, i.e.
     * luminance 51 or below. Indigo 0xff3f51b5 gives luminance about 87, darkness 0.66, so it is
     * not dark.
     */
    public boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return !(darkness < 0.80);
    }

    /**
     * Positive percent blends toward white, negative toward black, by the fraction's magnitude.
     * Example: 0xf44336 at 0.5 gives red 244+round(11×0.5)=250, green 67+94=161, blue
     * 54+round(100.5)=155; at −0.5 red becomes 122.
     */
    public int shadeColor(int color, double percent) {
        // Alpha is masked off here; the six-digit hex round trip gives the 24-bit RGB value, and
        // alpha is restored from the input at the end.
        String hex = String.format("#%06X", (0xFFFFFF & color));
        hex = hex.substring(1);
        long f = Long.parseLong(hex, 16);
        double t = percent < 0 ? 0 : 255;
        double p = percent < 0 ? percent * -1 : percent;
        long R = f >> 16;
        long G = f >> 8 & 0x00FF;
        long B = f & 0x0000FF;
        return Color.argb(Color.alpha(color), (int) (Math.round((t - R) * p) + R), (int) (Math.round((t - G) * p) + G), (int) (Math.round((t - B) * p) + B));
    }

    /**
     * Five lighter shades, the original at index 5, then seven darker ones, thirteen entries in
     * all.
     */
    public ArrayList<Integer> getColorShades(int color) {
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(shadeColor(color, 0.9));
        colorList.add(shadeColor(color, 0.7));
        colorList.add(shadeColor(color, 0.5));
        colorList.add(shadeColor(color, 0.333));
        colorList.add(shadeColor(color, 0.166));
        colorList.add(color);
        colorList.add(shadeColor(color, -0.125));
        colorList.add(shadeColor(color, -0.25));
        colorList.add(shadeColor(color, -0.375));
        colorList.add(shadeColor(color, -0.5));
        colorList.add(shadeColor(color, -0.675));
        colorList.add(shadeColor(color, -0.7));
        colorList.add(shadeColor(color, -0.775));
        return colorList;
    }
}
