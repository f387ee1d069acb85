/*
 * Keeps the favourite videos in one SQLite table in favourite.db, which onCreate builds the first
 * time the database is opened. insertData appends one row and reports whether SQLite stored it.
 * getAllData returns a cursor over every row, and callers must close it. Nothing here stops the
 * same video ID from being stored twice; the duplicate check lies with the callers.
 */
package com.telnono.desivideoapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the favourite videos. The columns, in order: ID, TITLE, VIDEO_ID, THUMBNAIL, DESCRIPTION,
 * PUBLISHED_AT; YoutubeAdapter reads column 2 as the video ID.
 */
public class SQLHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favourite.db";
    private static final String TABLE_NAME = "favourite_table";

    public SQLHelper(Context context) {
        // Version 1 with a null cursor factory. Raising the version would call onUpgrade, which
        // does nothing, so the table would keep its old layout.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, VIDEO_ID TEXT, THUMBNAIL TEXT, DESCRIPTION TEXT, PUBLISHED_AT TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only version 1.
    }

    public boolean insertData(String title, String videoID, String thumbnail, String description, String publishedAt) {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("VIDEO_ID", videoID);
        values.put("THUMBNAIL", thumbnail);
        values.put("DESCRIPTION", description);
        values.put("PUBLISHED_AT", publishedAt);
        // insert returns the new row ID, or -1 when SQLite refuses the row (for example when a
        // trigger aborts it). The result is therefore true only for a stored row.
        return getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
    }

    public Cursor getAllData() {
        // Null columns selects every column in table order, and no ordering is requested.
        // getWritableDatabase opens or creates the file, so a first read also runs onCreate.
        return getWritableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
    }
}
