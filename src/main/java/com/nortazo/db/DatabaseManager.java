package com.nortazo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nortazo.model.CareerInstitute;

/**
 * The app's one database: the Application sets it up with {@link DatabaseHelper}; screens open it
 * before use and close it after, and the shared connection closes on the last close.
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;
    private int openCounter;
    private SQLiteDatabase database;

    public static synchronized void initializeInstance(SQLiteOpenHelper openHelper) {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        helper = openHelper;
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) first.");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCounter++;
        if (openCounter == 1 || database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        if (openCounter > 0) {
            openCounter--;
        }
        if (openCounter == 0 && database != null) {
            database.close();
            database = null;
        }
    }

    /** The stored profile of the institute with this hash (the table's inst_id), or null. */
    public CareerInstitute getCareerInstitute(String instHash) {
        CareerInstitute institute = null;
        Cursor cursor = database.query(DatabaseHelper.TABLE_CAREER_INSTITUTE, null,
                DatabaseHelper.COLUMN_CAREER_INST_ID + " = ?", new String[]{instHash}, null, null, null);
        if (cursor.moveToFirst()) {
            institute = new CareerInstitute();
            institute.instHash = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_ID));
            institute.instName = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_NAME));
            institute.title1 = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TITLE1));
            institute.title2 = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TITLE2));
            institute.city = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_CITY));
            institute.state = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_STATE));
            institute.logo = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_LOGO));
            institute.tab1Name = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB1_NAME));
            institute.tab1Text = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB1_TEXT));
            institute.tab2Name = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB2_NAME));
            institute.tab2Text = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB2_TEXT));
            institute.tab3Name = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB3_NAME));
            institute.tab3Text = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB3_TEXT));
            institute.tab4Name = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB4_NAME));
            institute.tab4Text = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB4_TEXT));
            institute.tab5Name = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB5_NAME));
            institute.tab5Text = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_CAREER_INST_TAB5_TEXT));
        }
        cursor.close();
        return institute;
    }
}
