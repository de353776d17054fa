/*
 * Wraps one private preferences file in a single lazily created instance built from the
 * application context. Each getter falls back to a default when its key was never written. Each
 * putter writes one key through apply, which updates the in-memory values at once and saves to
 * disk in the background.
 */
package com.veltenix.diary.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenix.diary.common.CommonConstants;

/**
 * Settings kept in SharedPreferences, so they last across starts.
 */
public class PreferenceManager {

    private static final String PREF_NAME = "diary_preferences";
    private static final String WRITE_COUNT_KEY = "write_count";
    private static final String PWORD_ENABLED_KEY = "password_enabled";
    private static final String PROFILE_URI_KEY = "profile_uri";

    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        // The application context is used so the long-lived instance does not keep an Activity
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context);
        }
        return instance;
    }

    public int getWriteCount() {
        // Reads 0 before any count has been stored.
        return preferences.getInt(WRITE_COUNT_KEY, 0);
    }

    public void putWriteCount(int count) {
        preferences.edit().putInt(WRITE_COUNT_KEY, count).apply();
    }

    public boolean getPWSavedTag() {
        // The key for this flag comes from CommonConstants, unlike the other keys declared above;
        // it reads false until first set.
        return preferences.getBoolean(CommonConstants.SAVE_PWORD_PREF_KEY, false);
    }

    public void putPWSavedTag(boolean isSaved) {
        preferences.edit().putBoolean(CommonConstants.SAVE_PWORD_PREF_KEY, isSaved).apply();
    }

    /**
     * Protection is on until Skip or the settings switch turns it off.
     */
    public boolean getPWEnabledTag() {
        return preferences.getBoolean(PWORD_ENABLED_KEY, true);
    }

    public void putPWEnabledTag(boolean isEnabled) {
        preferences.edit().putBoolean(PWORD_ENABLED_KEY, isEnabled).apply();
    }

    /**
     * "" until a profile picture is picked.
     */
    public String getProfileURI() {
        return preferences.getString(PROFILE_URI_KEY, "");
    }

    public void putProfileURI(String uri) {
        preferences.edit().putString(PROFILE_URI_KEY, uri).apply();
    }
}
