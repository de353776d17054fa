package com.veltenix.diary.sqlitedatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltenix.diary.common.CommonConstants;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBProfile;

/**
 * Shares the "DiaryDB" file and version 1 with DatabaseHandlerNotes and creates no tables itself,
 * so ProfileTable must already exist.
 */
public class DatabaseHandlerProfile extends SQLiteOpenHelper {

    //Declare the Database Details
    private final String TABLE_NAME = "ProfileTable";
    private final String NAME = "NAME";
    private final String IMAGE = "IMAGE";

    /**
     *
     * @param context Context from the caller class
     */
    public DatabaseHandlerProfile(Context context) {
        super(context, CommonConstants.DATABASE_NAME, null, CommonConstants.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Add the profile details to the table
     *
     * @param profile DBProfile instance
     */
    public void addTableData(DBProfile profile) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(NAME, profile.getNAME());
        values.put(IMAGE, profile.getIMAGE());

        db.insert(TABLE_NAME, null, values);
        db.close();
    }


    /**
     * Method to insert images to the profile table
     *
     * @param b -> byte array which will be sent to the parameter
     */
    public void insertImage(byte[] b) {
        final SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();

        vals.put(IMAGE, b);

        // Only rows whose NAME is exactly 'profile_pic' are updated; if no such row was added
        // through addTableData, the image is dropped without error.
        db.update(TABLE_NAME, vals, NAME + "='profile_pic'", null);

        db.close();

    }

    /**
     * Method to retrieve image from the profile table
     *
     * @return byte array, null or exception
     */
    public byte[] retreiveImageFromDB() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Reads the first 'profile_pic' row; null comes back when that row is missing or its IMAGE
        // is null.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + NAME + " ='profile_pic'";

        Cursor cursor = db.rawQuery(query, null);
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
     * Delete features to remove all the raws from profile table
     */
    public void deleteAllRaws() {

        SQLiteDatabase db = this.getWritableDatabase();
        // Clears the whole profile table, including the 'profile_pic' row that insertImage depends
        // on.
        db.delete(TABLE_NAME, null, null);
        db.close();

    }



}
