/*
 * Holds one note's title and its list of image strings as a Serializable value, starting with an
 * empty title and an empty list; the two-argument constructor and the setters store the given
 * references as they are.
 */
package com.veltenix.diary.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NoteDataModel implements Serializable {

    private String noteTitle = "";
    private ArrayList<String> noteImages = new ArrayList<>();

    public NoteDataModel() {

    }

    public NoteDataModel(String noteTitle, ArrayList<String> noteImages) {
        this.noteTitle = noteTitle;
        this.noteImages = noteImages;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public ArrayList<String> getNoteImages() {
        return noteImages;
    }

    public void setNoteImages(ArrayList<String> noteImages) {
        this.noteImages = noteImages;
    }
}
