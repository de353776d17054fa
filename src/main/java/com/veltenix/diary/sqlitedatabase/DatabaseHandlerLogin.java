/*
 * Reads and writes the login table through its own SQLiteOpenHelper, opened with the database name
 * and version from CommonConstants. Its onCreate and onUpgrade do nothing, so LoginTable must
 * already exist in that database. Most methods open the database, run one statement, close the
 * cursor and then close the database; checkValidation closes only its cursor.
 */
package com.veltenix.diary.sqlitedatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltenix.diary.common.CommonConstants;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBLogin;

public class DatabaseHandlerLogin extends SQLiteOpenHelper {

    private final String TABLE_NAME = "LoginTable";
    private final String EMAIL = "EMAIL";
    private final String NAME = "NAME";
    private final String PASSWORD = "PASSWORD";

    public DatabaseHandlerLogin(Context context) {
        super(context, CommonConstants.DATABASE_NAME, null, CommonConstants.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Nothing here looks for an existing row, so each call adds another row.
     */
    public void addTableData(DBLogin dbLogin) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(EMAIL, dbLogin.getEMAIL());
        contentValues.put(NAME, dbLogin.getNAME());
        contentValues.put(PASSWORD, dbLogin.getPASSWORD());

        db.insert(TABLE_NAME, null, contentValues);

        db.close();
    }

    /**
     * The name and password are passed as bound arguments for the two placeholders. Because
     * String.valueOf turns a null reference into the text "null", a null name matches only a
     * stored name of "null".
     */
    public boolean checkValidation(String name, String password) {

        String table = TABLE_NAME;
        String whereClause = NAME + " = ? AND " + PASSWORD + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE " + whereClause,
                new String[]{String.valueOf(name), String.valueOf(password)});
        System.out.println("LOGIN_DETAILS" + cursor.getCount());
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * Deletes every login row but keeps the table.
     */
    public void deleteAllRaws() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Reads columns by position after SELECT *, so it relies on the table's column order being
     * EMAIL, NAME, PASSWORD. Each row overwrites the same object, so with two rows the second
     * row's values are returned. With no rows, the new DBLogin comes back unchanged.
     */
    public DBLogin getLoginData() {
        DBLogin dbLogin = new DBLogin();
        SQLiteDatabase db;
        Cursor cursor;
        String tb_name = TABLE_NAME;
        db = this.getWritableDatabase();
        cursor = db.rawQuery("SELECT * FROM " + tb_name, null);
        if (cursor.moveToFirst()) {

            do {
                dbLogin.setEMAIL(cursor.getString(0));
                dbLogin.setNAME(cursor.getString(1));
                dbLogin.setPASSWORD(cursor.getString(2));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dbLogin;
    }

    /**
     * Counts every row in the table; any row at all makes this true, whatever its contents.
     */
    public boolean hasLoginData() {
        DBLogin dbLogin = new DBLogin();
        SQLiteDatabase db;
        Cursor cursor;
        String tb_name = TABLE_NAME;
        db = this.getWritableDatabase();
        cursor = db.rawQuery("SELECT * FROM " + tb_name, null);

        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count > 0;
    }

    /**
     * Changes the password of every row whose NAME equals the argument and returns how many rows
     * changed, which is 0 when no name matches.
     */
    public int updatePassword(String name, String password) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(PASSWORD, password);
        int updated = db.update(TABLE_NAME, cv, "NAME = ?", new String[]{String.valueOf(name)});
        db.close();
        return updated;

    }

}
