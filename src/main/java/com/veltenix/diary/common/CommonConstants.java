/*
 * Shared string keys, request codes and database settings, referenced by name so that writers and
 * readers of the same preference, intent extra or result agree.
 */
package com.veltenix.diary.common;

public class CommonConstants {

    /**
     * Pattern for SimpleDateFormat: full weekday name, short month name, two-digit day and
     * four-digit year.
     */
    public static final String SIMPLE_DATE_FORMAT = "EEEE, MMM dd-yyyy";
    /**
     * Lines below up to ENCDEC_PREF_KEY and PREF_IMAGE_BYTE_ARRAY are preference keys.
     */
    public static final String PASSWORD = "password";
    public static final String USER_NAME = "user_name";
    public static final String PASSWORD_DUP = "password_dup";
    public static final String USER_NAME_DUP = "user_name_dup";
    public static final String SAVE_PWORD_PREF_KEY = "save_password";
    public static final String ENCDEC_PREF_KEY = "enc_dec_key";
    public static final String PREF_IMAGE_BYTE_ARRAY = "byte_image";
    /**
     * Intent extra keys; sender and receiver must use the same constant.
     */
    public static final String EXTRA_IS_NEW_NOTE = "IsNewNote";
    public static final String EXTRA_IS_NEW_DRAWING = "IsNewDRAWING";
    public static final String EXTRA_NOTE = "MyNote";
    public static final String EXTRA_NOTE_PREVIOUS = "MyPreviousNote";
    public static final String EXTRA_IMAGE_URI = "ImageUIR";
    /**
     * Request codes distinguish results arriving in onActivityResult.
     */
    public static final int ACTIVITY_REQUEST_CODE = 1234;
    //Database info
    public static final String DATABASE_NAME = "DiaryDB";
    /**
     * Raising this value changes the schema version the database is opened with.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String FIRST_LAUNCH_REGISTER = "register_count";
    public static final int SELECT_PICTURE = 100;
    public static final int PICTURE_RESULT = 44;

}
