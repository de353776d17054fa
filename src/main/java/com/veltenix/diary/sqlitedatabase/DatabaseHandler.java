/*
 * Creates and manages the "DiaryDB" SQLite database at version 1. On first creation it makes three
 * tables: diary entries, named images stored as blobs, and login details. An upgrade drops all
 * three tables, and deleteAllRaws empties them while keeping their definitions.
 */
package com.veltenix.diary.sqlitedatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "DiaryDB";
    private final static int DATABASE_VERSION = 1;

    // Diary table columns
    private final static String TABLE_DIARY_DATA = "DiaryTable";
    /**
     * Every diary column is TEXT except IMAGE, which is a BLOB.
     */
    private final static String DATE = "DATE";
    private final static String DATE_NUM = "DATE_NUM";
    private final static String CREATED_TIME = "CREATED_TIME";
    private final static String DESCRIPTION = "DESCRIPTION";
    private final static String DAY_NUM = "DAY_NUM";
    private final static String DAY_TEXT = "DAY_TEXT";
    private final static String MONTH_TEXT = "MONTH_TEXT";
    private final static String MONTH_NUM = "MONTH_NUM";
    private final static String YEAR = "YEAR";
    private final static String DELETE_STATUS = "DELETE_STATUS";
    private final static String IMPORTANT_STATUS = "IMPORTANT_STATUS";
    private final static String IMAGE = "IMAGE";


    //Image Table
    private final static String TABLE_IMAGE_DATA = "ProfileTable";
    private final static String IM_NAME = "NAME";
    /**
     * The column name matches the diary table's IMAGE column, but it belongs to a different table.
     */
    private final static String IM_IMAGE = "IMAGE";

    //Login Table
    private final static String TABLE_LOGIN_DATA = "LoginTable";
    /**
     * The column order EMAIL, NAME, PASSWORD matches the indices 0, 1 and 2 that
     * DatabaseHandlerLogin.getLoginData reads by position.
     */
    private final static String LOG_EMAIL = "EMAIL";
    private final static String LOG_NAME = "NAME";
    private final static String LOG_PASSWORD = "PASSWORD";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The primary key is the pair (DATE, DELETE_STATUS), so one DATE value can appear once
            // for each distinct DELETE_STATUS value, for example once with one status and once
            // with another.
            db.execSQL("CREATE TABLE " + TABLE_DIARY_DATA + "(" + DATE + " TEXT," + DATE_NUM + " TEXT," + CREATED_TIME + " TEXT," + DESCRIPTION + " TEXT," + DAY_NUM + " TEXT," + DAY_TEXT + " TEXT," + MONTH_TEXT + " TEXT," + MONTH_NUM + " TEXT," + YEAR + " TEXT," + DELETE_STATUS + " TEXT," + IMPORTANT_STATUS + " TEXT," + IMAGE + " BLOB," +
                    "PRIMARY KEY(" + DATE + "," + DELETE_STATUS + ")" + ")");

            db.execSQL("CREATE TABLE " + TABLE_IMAGE_DATA + "(" + IM_NAME + " TEXT," + IM_IMAGE + " BLOB" + ")");

            db.execSQL("CREATE TABLE " + TABLE_LOGIN_DATA + "(" + LOG_EMAIL + " TEXT," + LOG_NAME + " TEXT," + LOG_PASSWORD + " TEXT" + ")");

        } catch (Exception e) {
            // All three statements share one try block, so if an earlier CREATE fails, the tables
            // after it are not created; the error is only logged.
            Log.d("ERROR_DB_HANDLER", "" + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DIARY_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGE_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN_DATA);
    }

    /**
     * Removes every row from the three tables, leaves the tables in place and closes the
     * connection afterwards.
     */
    public void deleteAllRaws() {

        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_DIARY_DATA, null, null);
        db.delete(TABLE_IMAGE_DATA, null, null);
        db.delete(TABLE_LOGIN_DATA, null, null);

        db.close();

    }
}
