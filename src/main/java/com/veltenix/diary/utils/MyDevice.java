package com.veltenix.diary.utils;

import android.content.Context;
import android.content.res.Configuration;

public class MyDevice {

    /**
     * True on a large or extra large screen.
     */
    public static boolean isTab(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
