// Stand-in for SQLCipher's SQLiteDatabase: hands every call on to android.database.sqlite; the password is not applied (the databases are plain SQLite).
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteException;

public final class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** Nothing to load: Android's own SQLite does the work. */
    public static void loadLibs(Context context) {
    }

    /**
     * Opens the file, creating it when missing. A file that is not a database fails with
     * "file is encrypted or is not a database" and one that cannot be opened with "unable to open
     * database file", as SQLCipher reports them; the file is left in place.
     */
    public static SQLiteDatabase openOrCreateDatabase(String path, String password,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
        try {
            return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory,
                    android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY, new DatabaseErrorHandler() {
                        @Override
                        public void onCorruption(android.database.sqlite.SQLiteDatabase dbObj) {
                            // Android would delete the file and start an empty one instead.
                            throw new SQLiteException("file is encrypted or is not a database");
                        }
                    }));
        } catch (SQLiteCantOpenDatabaseException e) {
            throw new SQLiteException("unable to open database file", e);
        }
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public void close() {
        db.close();
    }
}
