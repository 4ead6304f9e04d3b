/*
 * Holds one process-wide Couchbase Lite database named "recite", plus helpers that open SQLCipher
 * database files at CacheFiles paths. init or the first getInstance builds the singleton, which
 * loads the SQLCipher native libraries; the static open helpers use no instance state but rely on
 * those libraries being loaded. Every open goes through openDatabase, which deletes a file it
 * cannot read and throws DatabaseLostException. Every caller except getCurrentDatabase catches
 * that exception and returns null.
 */
package com.altatro.recite.support.cache;

import android.content.Context;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Manager;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.util.CacheFiles;

import java.io.File;
import java.io.IOException;

import net.sqlcipher.database.SQLiteDatabase;

public class LocalDatabaseManager {
    public static final String TAG = LocalDatabaseManager.class.getSimpleName();
    private final static String cipherKey = "DB_CIPHER_KEY_PLACEHOLDER";
    private static LocalDatabaseManager instance;
    private Manager manager;
    private Context context;
    private Database database;

    /**
     * The instance is created even when opening fails: an IOException from Manager leaves manager
     * and database null, and a CouchbaseLiteException leaves only database null.
     */
    private LocalDatabaseManager(Context context) {
        this.context = context;

        try {
            SQLiteDatabase.loadLibs(this.context);

            try {
                manager = new Manager(new AndroidDbContext(this.context), Manager.DEFAULT_OPTIONS);
            } catch (IOException e) {
                return;
            }
            try {
                database = manager.getDatabase("recite");
            } catch (CouchbaseLiteException e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check here is unsynchronized; init repeats it under the class lock, so racing first
     * calls still build a single instance.
     */
    public static LocalDatabaseManager getInstance() {
        if (instance == null) {
            init(JniApi.appcontext);
        }
        return instance;
    }

    public static synchronized void init(Context context) {

        if (instance == null) {
            instance = new LocalDatabaseManager(context);
        }

    }

    private void reopen() {
        try {
            manager = new Manager(new AndroidDbContext(this.context), Manager.DEFAULT_OPTIONS);
        } catch (IOException e) {
            return;
        }
        try {
            database = manager.getDatabase("recite");
        } catch (CouchbaseLiteException e1) {

        }
    }

    /**
     * Synchronized on the instance, so two callers cannot both run table creation; any failure,
     * including DatabaseLostException, is caught and yields null.
     */
    public final synchronized SQLiteDatabase getUserDatabase() {
        SQLiteDatabase db = null;
        try {
            if (CacheFiles.hasDownloadCache()) {
                db = openDatabase(CacheFiles.getDownloadCacheDbPath(), cipherKey);
            } else {
                // first open creates the file, then the tables are set up before reopening
                SQLiteDatabase sdb = openDatabase(CacheFiles.getDownloadCacheDbPath(), cipherKey);
                // If the first open returns null, table creation is skipped and the second open is
                // still tried.
                if (sdb != null)
                    DownloadTasks.createTable(sdb, true);
                db = openDatabase(CacheFiles.getDownloadCacheDbPath(), cipherKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * Returns null when the books database file does not exist; unlike the other helpers, it lets
     * DatabaseLostException reach the caller.
     */
    public static SQLiteDatabase getCurrentDatabase() throws DatabaseLostException {
        SQLiteDatabase db = null;
        if (CacheFiles.hasBooksDb()) {
            db = openDatabase(CacheFiles.getBooksDbPath(), cipherKey);
        }
        return db;
    }

    public static SQLiteDatabase getDatabaseForUser(String userid) {
        SQLiteDatabase db = null;
        try {
            // Returns null when no words database exists for this user; a lost file is logged and
            // also gives null.
            if (CacheFiles.hasWordsDb(userid)) {
                db = openDatabase(CacheFiles.getWordsDbPath(userid), cipherKey);
            }
        } catch (DatabaseLostException e) {
            e.printStackTrace();
        }
        return db;
    }

    public static SQLiteDatabase getUnencryptedDatabase(String userid) {
        SQLiteDatabase db = null;
        try {
            // There is no existence check, so openOrCreateDatabase creates the file if it is
            // absent; the password is an empty string rather than cipherKey, and any failure gives
            // null.
            db = openDatabase(CacheFiles.getImagesDbPath(userid), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return db;
    }

    public static SQLiteDatabase getCommonDatabase() {
        SQLiteDatabase db = null;
        try {
            // Also opened without an existence check, so the daily database is created on first
            // use.
            db = openDatabase(CacheFiles.getDailyDbPath(), cipherKey);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return db;

    }

    private static SQLiteDatabase openDatabase(String path, String password) throws DatabaseLostException {
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openOrCreateDatabase(path, password, null);
        } catch (Exception e) {
            // Only these two error messages mark a file as lost: the file is deleted, ignoring
            // delete failures, and DatabaseLostException is thrown. Any other exception, or one
            // with a null message, is swallowed and null is returned.
            if (e.getMessage() != null
                    && (e.getMessage().contains("unable to open database file") || e.getMessage()
                    .contains("file is encrypted or is not a database"))) {
                try {

                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                throw new DatabaseLostException("db file maybe lost,please check your local storage!");
            }
        }
        return db;
    }

    public final Database getCouchbaseDatabase() {
        // Null if the constructor could not create the manager or open "recite".
        return database;
    }

    public final void closeAll() {
        // Closes the database before its manager; both fields keep their references afterwards.
        if (database != null) {
            database.close();
        }

        if (manager != null) {
            manager.close();
        }

    }
}
