package com.altatro.recite;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import com.altatro.recite.util.CacheFiles;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/** Test host helpers: the stand-in server, waiting for the app's background work, a book's kept words. */
public final class TestHost {
    private static StubServer server;

    /** Starts the stand-in server once per test sandbox and points the app's one server setting at it. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        com.altatro.dict.AppConfig.SERVER = server.getBaseUrl();
        return server;
    }

    /** How often the word is in the book's kept words.db, after removing it there when remove is set. */
    public static long keptWord(String bookId, String word, boolean remove) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(CacheFiles.getWordsDbPath(bookId), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            if (remove) {
                db.delete("Words", "word = ?", new String[] {word});
            }
            return DatabaseUtils.queryNumEntries(db, "Words", "word = ?", new String[] {word});
        } finally {
            db.close();
        }
    }

    /** Runs the main looper (moving the clock on) until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached in 10 s");
    }
}
