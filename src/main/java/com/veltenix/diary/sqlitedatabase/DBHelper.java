/*
 * Acts as one shared entry point to the notes and login stores, passing most calls straight to
 * DatabaseHandlerNotes or DatabaseHandlerLogin. The two note-list methods also turn each stored
 * DATE string into a Date in REAL_DATE and sort the notes newest first. Both handlers are built
 * once, from the Context given to the first getInstance call, so getInstance must run before any
 * other method.
 */
package com.veltenix.diary.sqlitedatabase;

import android.content.Context;

import com.veltenix.diary.common.CommonConstants;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBLogin;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class DBHelper {

    /**
     * Set by the first getInstance call and reused afterwards.
     */
    private static DBHelper instance = null;
    private final DatabaseHandlerNotes databaseHandlerNotes;
    private Context context;
    private final DatabaseHandlerLogin databaseHandlerLogin;

    private DBHelper(Context context) {
        this.context = context;
        databaseHandlerNotes = new DatabaseHandlerNotes(context);
        databaseHandlerLogin = new DatabaseHandlerLogin(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static DBHelper getInstance(Context context) {
        if (instance != null)
            return instance;
        instance = new DBHelper(context);
        return instance;
    }

    public int checkDateTimeExist(String value) {
        return databaseHandlerNotes.checkDateTimeExist(value);
    }

    public void addNoteTableData(DBnotes dBnotes) {
        databaseHandlerNotes.addTableData(dBnotes);
    }

    public void updateNoteTable(String date, String description) {
        databaseHandlerNotes.updateTable(date, description);
    }

    public ArrayList<DBnotes> getAllNotes() {
        // The handler's results are copied into a new list, so the sort below reorders only this
        // list.
        ArrayList<DBnotes> dataSet = new ArrayList<>(databaseHandlerNotes.getAllNotes());
        for (DBnotes notes : dataSet) {
            notes.setREAL_DATE(stringToDate(notes.getDATE()));
        }
        // Compares the second note's date to the first, so later dates sort earlier: a note dated
        // the 10th comes before one dated the 3rd. If either REAL_DATE is null because its DATE
        // did not parse, compareTo throws, the exception is printed and the pair counts as equal.
        Collections.sort(dataSet, new Comparator<DBnotes>() {
            @Override
            public int compare(DBnotes dbNotes, DBnotes dBnotes1) {
                try {
                    return dBnotes1.getREAL_DATE().compareTo(dbNotes.getREAL_DATE());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        return dataSet;
    }

    public ArrayList<DBnotes> getAllImportantNotes() {
        ArrayList<DBnotes> dataSet = new ArrayList<>(databaseHandlerNotes.getAllImportantNotes());
        for (DBnotes notes : dataSet) {
            notes.setREAL_DATE(stringToDate(notes.getDATE()));
        }
        // Sorts the same way as getAllNotes, newest first, and treats a pair with an unparsed date
        // as equal.
        Collections.sort(dataSet, new Comparator<DBnotes>() {
            @Override
            public int compare(DBnotes dbNotes, DBnotes dBnotes1) {
                try {
                    return dBnotes1.getREAL_DATE().compareTo(dbNotes.getREAL_DATE());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        return dataSet;
    }

    public void deleteNoteByDateTime(String value) {
        databaseHandlerNotes.deleteRawByDateTime(value);
    }

    public boolean isImportantNote(String value) {
        boolean isImportantNote = false;
        // Only the exact status string "yes" counts as important; any other value, such as "no",
        // gives false.
        if (databaseHandlerNotes.checkImportantStatus(value).equals("yes")) isImportantNote = true;
        return isImportantNote;
    }

    public void updateImportantStatusYes(String dateTime) {
        databaseHandlerNotes.updateImportantStatusYes(dateTime);
    }

    public void updateImportantStatusNo(String dateTime) {
        databaseHandlerNotes.updateImportantStatusNo(dateTime);
    }

    /**
     * Parses with CommonConstants.SIMPLE_DATE_FORMAT in the US locale and returns null when the
     * text does not match the pattern. The formatter is created on each call because
     * SimpleDateFormat keeps internal state while parsing.
     */
    private Date stringToDate(String date) {
        Date realDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat(CommonConstants.SIMPLE_DATE_FORMAT, Locale.US);
        try {
            realDate = formatter.parse(date);
            System.out.println(realDate);
            return realDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return realDate;
    }

    public void addLoginTableData(DBLogin dBLogin) {
        databaseHandlerLogin.addTableData(dBLogin);
    }

    public DBLogin getLoginData() {
        return databaseHandlerLogin.getLoginData();
    }

    public boolean hasLoginData() {

        return databaseHandlerLogin.hasLoginData();
    }

    /**
     * True when the login table has at least one row whose name and password both equal the
     * arguments.
     */
    public boolean checkValidation(String name, String password) {
        return databaseHandlerLogin.checkValidation(name, password);
    }


}
