package com.veltenix.diary.sqlitedatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltenix.diary.common.CommonConstants;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;

import java.util.ArrayList;

/**
 * Both helpers here open the same "DiaryDB" file at version 1 and onCreate creates nothing, so
 * DiaryTable and ProfileTable must already exist in that file before any query runs.
 */
public class DatabaseHandlerNotes extends SQLiteOpenHelper {

    //Declare the Database Details
    private final String TABLE_NAME = "DiaryTable";
    private final String DATE = "DATE";
    private final String DATE_NUM = "DATE_NUM";
    private final String CREATED_TIME = "CREATED_TIME";
    private final String DESCRIPTION = "DESCRIPTION";
    private final String DAY_NUM = "DAY_NUM";
    private final String DAY_TEXT = "DAY_TEXT";
    private final String MONTH_TEXT = "MONTH_TEXT";
    private final String MONTH_NUM = "MONTH_NUM";
    private final String YEAR = "YEAR";
    private final String DELETE_STATUS = "DELETE_STATUS";
    private final String IMPORTANT_STATUS = "IMPORTANT_STATUS";
    private final String IMAGE = "IMAGE";

    /**
     * @param context Context from the caller class
     */
    public DatabaseHandlerNotes(Context context) {
        super(context, CommonConstants.DATABASE_NAME, null, CommonConstants.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Add the notes to the DiaryTable
     *
     * @param notes DBNotes instance to insert the new notes
     */
    public void addTableData(DBnotes notes) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DATE, notes.getDATE());
        values.put(DATE_NUM, notes.getDATE_NUM());
        // CREATED_TIME is always stored as the literal "time", not taken from the notes object.
        values.put(CREATED_TIME, "time");
        values.put(DESCRIPTION, notes.getDESCRIPTION());
        values.put(DAY_NUM, notes.getDAY_NUM());
        values.put(DAY_TEXT, notes.getDAY_TEXT());
        values.put(MONTH_TEXT, notes.getMONTH_TEXT());
        values.put(MONTH_NUM, notes.getMONTH_NUM());
        values.put(YEAR, notes.getYEAR());
        // New rows start with both flags as the strings "no"; every read filters on these exact
        // lowercase values, so any other spelling makes a row invisible to the list queries.
        values.put(DELETE_STATUS, "no");
        values.put(IMPORTANT_STATUS, "no");
        // The image is always null on insert; it is attached afterwards by insertImage using the
        // row's DATE.
        values.put(IMAGE, (byte[]) null);

        // The row id or -1 from insert is discarded, so a failed insert is not reported to the
        // caller.
        db.insert(TABLE_NAME, null, values);
        db.close();

    }


    /**
     * Method to filter the initial screen data
     *
     * @param month string -> MONTH_NUM to sort the table
     * @param year  string -> YEAR to sort the table
     * @return Arraylist which contains the relevant month data - DBnotes object
     */
    public ArrayList<DBnotes> getViewNotes(String month, String year) {

        ArrayList<DBnotes> notes = new ArrayList<>();
        // GROUP BY DATE collapses every row sharing a DATE value into a single result, so each
        // DATE appears at most once in the list; SQLite picks which row's values fill the other
        // columns.
        String query = "SELECT DISTINCT * FROM DiaryTable WHERE MONTH_NUM = ? AND YEAR = ? AND DELETE_STATUS = 'no' GROUP BY DATE";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(month), String.valueOf(year)});
        DBnotes note;
        if (cursor.moveToFirst()) {
            do {
                note = new DBnotes();
                // Columns are read by position, so this relies on the table's column order being
                // DATE, DATE_NUM, CREATED_TIME, DESCRIPTION, DAY_NUM, DAY_TEXT, MONTH_TEXT,
                // MONTH_NUM, YEAR, DELETE_STATUS, IMPORTANT_STATUS; reordering the schema silently
                // shifts every field.
                note.setDATE(cursor.getString(0));
                note.setDATE_NUM(cursor.getString(1));
                note.setCREATED_TIME(cursor.getString(2));
                note.setDESCRIPTION(cursor.getString(3));
                note.setDAY_NUM(cursor.getString(4));
                note.setDAY_TEXT(cursor.getString(5));
                note.setMONTH_TEXT(cursor.getString(6));
                note.setMONTH_NUM(cursor.getString(7));
                note.setYEAR(cursor.getString(8));
                note.setDELETE_STATUS(cursor.getString(9));
                note.setIMPORTANT_STATUS(cursor.getString(10));

                notes.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notes;
    }


    /**
     * @return Arraylist which contains all notes from diary - DBNotes object
     */
    public ArrayList<DBnotes> getAllNotes() {

        ArrayList<DBnotes> notes = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Same positional column mapping and one-row-per-DATE grouping as getViewNotes, without
        // the month and year filter.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM DiaryTable WHERE DELETE_STATUS = 'no' GROUP BY DATE", null);
        DBnotes note;
        if (cursor.moveToFirst()) {
            do {
                note = new DBnotes();
                note.setDATE(cursor.getString(0));
                note.setDATE_NUM(cursor.getString(1));
                note.setCREATED_TIME(cursor.getString(2));
                note.setDESCRIPTION(cursor.getString(3));
                note.setDAY_NUM(cursor.getString(4));
                note.setDAY_TEXT(cursor.getString(5));
                note.setMONTH_TEXT(cursor.getString(6));
                note.setMONTH_NUM(cursor.getString(7));
                note.setYEAR(cursor.getString(8));
                note.setDELETE_STATUS(cursor.getString(9));
                note.setIMPORTANT_STATUS(cursor.getString(10));

                notes.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notes;
    }

    /**
     * @return Arraylist which contains the important notes from diary - DBNotes object
     */
    public ArrayList<DBnotes> getAllImportantNotes() {

        ArrayList<DBnotes> notes = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Only rows with DELETE_STATUS 'no' and IMPORTANT_STATUS exactly 'yes' are returned, one
        // per DATE.
        Cursor cursor = db.rawQuery("SELECT DISTINCT * FROM DiaryTable WHERE DELETE_STATUS = 'no'  AND IMPORTANT_STATUS = 'yes' GROUP BY DATE", null);
        DBnotes note;
        if (cursor.moveToFirst()) {
            do {
                note = new DBnotes();
                note.setDATE(cursor.getString(0));
                note.setDATE_NUM(cursor.getString(1));
                note.setCREATED_TIME(cursor.getString(2));
                note.setDESCRIPTION(cursor.getString(3));
                note.setDAY_NUM(cursor.getString(4));
                note.setDAY_TEXT(cursor.getString(5));
                note.setMONTH_TEXT(cursor.getString(6));
                note.setMONTH_NUM(cursor.getString(7));
                note.setYEAR(cursor.getString(8));
                note.setDELETE_STATUS(cursor.getString(9));
                note.setIMPORTANT_STATUS(cursor.getString(10));

                notes.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notes;
    }

    /**
     * Method to update notes description
     *
     * @param id           id ->DATE column which is specified in the where clause for this operation
     * @param description String -> New description which is going to update the particular row
     * @return integer -> number of updated rows
     */

    public int updateTable(String id, String description) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues vals = new ContentValues();
        vals.put(DESCRIPTION, description);
        // DATE acts as the key: every row with this DATE is updated, whatever its delete status,
        // and the count of changed rows is returned (0 when none match).
        int cnt = db.update(TABLE_NAME, vals, DATE + " = ?", new String[]{String.valueOf(id)});
        db.close();
        return cnt;
    }

    /**
     * Method to update the delete status from no to yes
     *
     * @param id   id ->DATE column which is specified in the where clause for this operation
     * @return integer -> number of updated rows
     */
    public int updateStatusYes(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(DELETE_STATUS, "yes");
        // Marks rows as deleted rather than removing them, so the list queries skip them while
        // deleteRawByDateTime can still remove them for good.
        int count = db.update(TABLE_NAME, vals, DATE + " = ?", new String[]{String.valueOf(id)});
        db.close();
        return count;

    }

    /**
     * Method to update the delete status from yes to no
     *
     * @param id   id ->DATE column which is specified in the where clause for this operation
     * @return integer -> number of updated rows
     */
    public int updateStatusNo(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(DELETE_STATUS, "no");
        int count = db.update(TABLE_NAME, vals, DATE + " = ?", new String[]{String.valueOf(id)});
        db.close();
        return count;

    }

    /**
     * @param date Current Date
     * @return Integer to check if the date is exist or not
     */
    public int checkDateTimeExist(String date) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE "
                + DATE + " = ? AND "
                + DELETE_STATUS + " = 'no'";
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns how many non-deleted rows have this DATE, so 0 means none; the cursor is closed
        // but the database is not.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(date)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * @param date Current Date
     * @return Integer to check if the date is exist among the deleted notes or not
     */
    public int checkDateTimeYESExist(String date) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE "
                + DATE + " = ? AND "
                + DELETE_STATUS + " = 'yes'";
        SQLiteDatabase db = this.getReadableDatabase();
        // Same count as checkDateTimeExist, but over rows already marked deleted.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(date)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * @param dateNum Current Date
     * @return Integer to check if the date is exist or not
     */
    public int checkDateNumExist(String dateNum) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE "
                + DATE_NUM + " = ? AND "
                + DELETE_STATUS + " = 'no'";
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts non-deleted rows matched by DATE_NUM instead of DATE.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(dateNum)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * @param id ID for the DATE column which is a non editable filed
     * @return DBnotes object contains all the data related specific ID
     */
    public DBnotes getTableData(String id) {

        DBnotes noteTableData = new DBnotes();
        // No DELETE_STATUS filter, so deleted rows are returned too.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + DATE + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            // Each pass overwrites the same object, so if several rows share the DATE the last row
            // read wins; with no match an empty DBnotes with unset fields is returned, never null.
            do {
                noteTableData.setDATE(cursor.getString(0));
                noteTableData.setDATE_NUM(cursor.getString(1));
                noteTableData.setCREATED_TIME(cursor.getString(2));
                noteTableData.setDESCRIPTION(cursor.getString(3));
                noteTableData.setDAY_NUM(cursor.getString(4));
                noteTableData.setDAY_TEXT(cursor.getString(5));
                noteTableData.setMONTH_TEXT(cursor.getString(6));
                noteTableData.setMONTH_NUM(cursor.getString(7));
                noteTableData.setYEAR(cursor.getString(8));
                noteTableData.setDELETE_STATUS(cursor.getString(9));
                noteTableData.setIMPORTANT_STATUS(cursor.getString(10));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return noteTableData;
    }


    /**
     * @param dateNum Current Date
     * @return DBnotes object contains all the data related specific ID
     */
    public DBnotes getTableDataFromDateNum(String dateNum) {
        DBnotes noteTableData = new DBnotes();
        // Like getTableData but keyed on DATE_NUM; again no delete filter, last matching row wins,
        // empty object when nothing matches.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + DATE_NUM + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(dateNum)});
        if (cursor.moveToFirst()) {
            do {
                noteTableData.setDATE(cursor.getString(0));
                noteTableData.setDATE_NUM(cursor.getString(1));
                noteTableData.setCREATED_TIME(cursor.getString(2));
                noteTableData.setDESCRIPTION(cursor.getString(3));
                noteTableData.setDAY_NUM(cursor.getString(4));
                noteTableData.setDAY_TEXT(cursor.getString(5));
                noteTableData.setMONTH_TEXT(cursor.getString(6));
                noteTableData.setMONTH_NUM(cursor.getString(7));
                noteTableData.setYEAR(cursor.getString(8));
                noteTableData.setDELETE_STATUS(cursor.getString(9));
                noteTableData.setIMPORTANT_STATUS(cursor.getString(10));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return noteTableData;
    }


    /**
     * Delete features to remove all the raws from notes table
     */
    public void deleteAllRaws() {

        SQLiteDatabase db = this.getWritableDatabase();
        // Null where clause removes every row of DiaryTable, including ones marked deleted.
        db.delete(TABLE_NAME, null, null);
        db.close();

    }

    /**
     * @param id Id for the DATE column
     * @return Integer count for removed raws
     */
    public int deleteRawByDateTime(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes the rows outright, unlike updateStatusYes which only flags them.
        int count = db.delete(TABLE_NAME, DATE + "=?", new String[]{String.valueOf(id)});
        db.close();
        return count;
    }

    /**
     * Method to set the image of a specific raw
     *
     * @param b  -> Byte array of the selected image
     * @param id -> Id for the DATE column
     */
    public void insertImage(byte[] b, String id) {
        final SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();

        // Stores the raw bytes in the IMAGE column of every row with this DATE; no row is created
        // when the DATE is absent.
        vals.put(IMAGE, b);

        db.update(TABLE_NAME, vals, DATE + "=?", new String[]{String.valueOf(id)});

        db.close();

    }

    /**
     * Method to set all the image related data to null in a specific raw
     *
     * @param id - > specific ID for the DATE column
     */
    public void removeImageFromDB(String id) {
        final SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();

        vals.put(IMAGE, (byte[]) null);

        db.update(TABLE_NAME, vals, DATE + "=?", new String[]{String.valueOf(id)});

        db.close();
    }

    /**
     * Method to retrieve image from DB to a byte arry
     *
     * @param id -> specific ID for the DATE column
     * @return Byte array of the image, null or exception will be returned
     */
    public byte[] retreiveImageFromDB(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE "
                + DATE + " = ?"
                + " AND " + DELETE_STATUS + " ='no'";

        // Only a non-deleted row is read; a missing or deleted note yields null, as does a stored
        // null image.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {

            byte[] img = cursor.getBlob(cursor.getColumnIndex(IMAGE));

            cursor.close();

            return img;

        } else {
            cursor.close();
            return null;
        }

    }


    /**
     * Flags every row with this DATE as important, regardless of delete status; returns the number
     * of rows changed.
     */
    public int updateImportantStatusYes(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(IMPORTANT_STATUS, "yes");
        int count = db.update(TABLE_NAME, vals, DATE + " = ?", new String[]{String.valueOf(id)});
        db.close();
        return count;

    }

    /**
     * Clears the important flag for every row with this DATE; returns the number of rows changed.
     */
    public int updateImportantStatusNo(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(IMPORTANT_STATUS, "no");
        int count = db.update(TABLE_NAME, vals, DATE + " = ?", new String[]{String.valueOf(id)});
        db.close();
        return count;

    }

    /**
     * Returns the IMPORTANT_STATUS string of the first non-deleted row with this DATE, or null
     * when there is none.
     */
    public String checkImportantStatus(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE "
                + DATE + " = ?"
                + " AND " + DELETE_STATUS + " ='no'";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {

            String imp = cursor.getString(cursor.getColumnIndex(IMPORTANT_STATUS));

            cursor.close();

            return imp;

        } else {
            cursor.close();
            return null;
        }

    }
}
