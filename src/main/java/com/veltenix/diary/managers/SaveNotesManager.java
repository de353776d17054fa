/*
 * Stores each note as a JSON string with a title field and an images array, under the note's date
 * used as the preference key. getSavedNote parses that string back into a NoteDataModel, keeping
 * the image order. The class uses the same lazy single-instance pattern as the other managers, on
 * its own preferences file.
 */
package com.veltenix.diary.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenix.diary.model.NoteDataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keeps each note's title and image list, keyed by the note's DATE string, in SharedPreferences.
 */
public class SaveNotesManager {

    private static final String PREF_NAME = "saved_notes";
    private static final String TITLE = "title";
    private static final String IMAGES = "images";

    private static SaveNotesManager instance;
    private final SharedPreferences preferences;

    private SaveNotesManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SaveNotesManager getInstance(Context context) {
        if (instance == null) {
            instance = new SaveNotesManager(context);
        }
        return instance;
    }

    /**
     * Replaces whatever was saved under this date.
     */
    public void saveArtwork(NoteDataModel noteDataModel, String date) {
        try {
            JSONObject note = new JSONObject();
            note.put(TITLE, noteDataModel.getNoteTitle());
            // The JSONArray is built from the image collection in its iteration order, which is
            // the order getSavedNote rebuilds.
            note.put(IMAGES, new JSONArray(noteDataModel.getNoteImages()));
            // apply makes the new value readable at once in this process, with the disk write done
            // in the background.
            preferences.edit().putString(date, note.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing was saved under this date.
     */
    public NoteDataModel getSavedNote(String date) {
        // The null default tells an unsaved date apart from any stored value.
        String saved = preferences.getString(date, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject note = new JSONObject(saved);
            // getJSONArray and getString throw JSONException when a key is missing or has the
            // wrong type, so a malformed stored value reads the same as no note.
            JSONArray images = note.getJSONArray(IMAGES);
            ArrayList<String> imageList = new ArrayList<>();
            // The entries are copied one by one into a new ArrayList, because JSONArray is not a
            // List.
            for (int i = 0; i < images.length(); i++) {
                imageList.add(images.getString(i));
            }
            return new NoteDataModel(note.getString(TITLE), imageList);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
