/*
 * Thin ContentProvider over one SQLite table. Every call goes straight to that table whatever the
 * uri's path, and the caller's selection, arguments and sort order pass through unchanged. The
 * open helper is made in onCreate and opens the database lazily on first read or write, creating
 * the table at that point.
 */
package com.altatro.recite.support.service.alarmSupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the alarms in table "alarms" of alarms.db. AlarmHelper and AlarmRepository reach it
 * through a ContentResolver at CONTENT_URI. The columns are created in the order Alarm(Cursor)
 * reads them, so a query without a projection fits that constructor.
 */
public class AlarmProvider extends ContentProvider {
    /**
     * Callers resolve this authority and path, but the methods below never inspect the uri they
     * receive.
     */
    static final Uri CONTENT_URI = Uri.parse("content://com.altatro.recite.alarm/alarms");

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Schema version 1. SQLiteOpenHelper runs onCreate only when alarms.db does not exist yet,
        // so editing the CREATE string alone leaves an installed table unchanged.
        helper = new SQLiteOpenHelper(getContext(), "alarms.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY, hour INTEGER, "
                        + "minutes INTEGER, daysofweek INTEGER, alarmtime INTEGER, "
                        + "enabled INTEGER, vibrate INTEGER, message TEXT, alert TEXT, "
                        + "snooze INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Reports the provider as loaded; the database file is opened later, on first access.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // A null projection returns every column in table order.
        return helper.getReadableDatabase().query("alarms", projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns the new _id, or -1 on failure. That number is appended to
        // the uri, so a caller that parses the id gets -1 when the insert fails.
        return ContentUris.withAppendedId(uri,
                helper.getWritableDatabase().insert("alarms", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; a null selection would change every row.
        return helper.getWritableDatabase().update("alarms", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows deleted; a null selection would delete every row.
        return helper.getWritableDatabase().delete("alarms", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any uri.
        return null;
    }
}
