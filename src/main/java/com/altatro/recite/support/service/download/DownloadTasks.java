/*
 * Keeps the download queue in a Download table of the user database and drives DownloadService
 * around it. addDownload inserts or re-arms a row, stops the running transfer and starts the
 * service. The service then reads rows through findNextPendingTask and writes outcomes through
 * updateTask or deleteTask. Each query method closes its database handle in a finally block. The
 * Last-Modified values used for resuming live in default shared preferences, keyed by task URL.
 */
package com.altatro.recite.support.service.download;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.support.cache.LocalDatabaseManager;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.util.CacheFiles;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public final class DownloadTasks {
    /**
     * The SYNC action is only a label; the explicit component picks the service, and IntentService
     * queues the intent if a pass is already running.
     */
    public static void startDownloadService(Context context) {
        context.startService(new Intent("android.intent.action.SYNC", null,
                context, DownloadService.class));
    }

    private static void requestStop() {
        DownloadService.requestStop();
    }

    private static SQLiteDatabase openDatabase() {
        return LocalDatabaseManager.getInstance().getUserDatabase();
    }

    /**
     * Queues a download for a book and lets it run next. The URL is built from AppConfig.SERVER
     * plus the book id, and the file goes to CacheFiles' images.db path.
     */
    public static void addDownload(Context context, BookEntity book) {
        DownloadTask task = new DownloadTask();
        task.setId(book.id);
        task.setName(book.name);
        task.setCreateTime(System.currentTimeMillis());
        task.setUrl(String.format(
                com.altatro.dict.AppConfig.SERVER + "/api/v2/studyword/getwordimages?bookid=%s",
                book.id));
        task.setPath(CacheFiles.getImagesDbPath(book.id));
        // Stopping first ends the current transfer, whose task stays pending as cancelled, so the
        // later start picks the newest task.
        DownloadService.requestStop();
        DownloadTask data =  DownloadTasks.findTaskById(task.getId());
        if (data != null) {
            // A completed row is re-armed with status 0, size and progress 0, and a fresh
            // CREATETIME so it sorts first. A row that is still pending is left unchanged and
            // keeps its place.
            if (data.getStatus() == DownloadService.STATE_COMPLETED) {
                data.setStatus(DownloadService.STATE_IDLE);
                data.setFileSize(0);
                data.setProgress(0);
                data.setCreateTime(System.currentTimeMillis()); 
                DownloadTasks.updateTask(data);  
            }
        }else {
            // When no row exists yet, the table is created if absent without closing db, because
            // the insert below still needs it.
            SQLiteDatabase db = LocalDatabaseManager.getInstance().getUserDatabase();
            if (db != null) {
                if (!CacheFiles.tableExists(db, "Download")) {
                    DownloadTasks.createTable(db, false);
                }
                try {
                    // CREATETIME is concatenated as a number, and DOWNLOADSTATUS takes its default
                    // 0. A duplicate UUID fails the UNIQUE constraint and is only logged.
                    db.execSQL("INSERT INTO Download (UUID,NAME,URL,PATH,CREATETIME)VALUES (?, ?, ?, ?, "
                            + task.getCreateTime() + " );",
                            new Object[] { task.getId(), task.getName(),
                                    task.getUrl(), task.getPath() });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }
            }
        }
        // Runs in every branch, including when the row already existed.
        DownloadTasks.startDownloadService(context);
    }

    /**
     * Inserts the task as a new row when its id is not present, creating the table if needed; it
     * neither stops nor starts the service.
     */
    private static void insertTask(DownloadTask task) {
        DownloadTask data =  DownloadTasks.findTaskById(task.getId());
        if (data != null) {
            if (data.getStatus() == DownloadService.STATE_COMPLETED) {
                data.setStatus(DownloadService.STATE_IDLE);
                data.setFileSize(0);
                data.setProgress(0);
                data.setCreateTime(System.currentTimeMillis()); 
                DownloadTasks.updateTask(task);  
            }
        }else {
            SQLiteDatabase db = LocalDatabaseManager.getInstance().getUserDatabase();
            if (db != null) {
                if (!CacheFiles.tableExists(db, "Download")) {
                    DownloadTasks.createTable(db, false);
                }
                try {
                    db.execSQL("INSERT INTO Download (UUID,NAME,URL,PATH,CREATETIME)VALUES (?, ?, ?, ?, "
                            + task.getCreateTime() + " );",
                            new Object[] { task.getId(), task.getName(),
                                    task.getUrl(), task.getPath() });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }
            }
        }
    }

    /**
     * Writes size, progress, status and creation time for the row with the task's id. Only the id
     * is bound as a parameter; the numbers are concatenated. A missing row means no change.
     */
    public static void updateTask(DownloadTask task) {
        SQLiteDatabase db = LocalDatabaseManager.getInstance()
                .getUserDatabase();
        if (db != null) {
            try {
                db.execSQL("update Download set FILESIZE = "
                        + task.getFileSize() + " ,  PROGRESS = "
                        + task.getProgress() + " ,  DOWNLOADSTATUS = "
                        + task.getStatus()
                        + " ,  CREATETIME = " + task.getCreateTime()
                        +" WHERE UUID = ?;",
                        new Object[] { task.getId() });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        }
        
    }

    /**
     * Removes the queue row and the saved Last-Modified for its URL, so a later addDownload begins
     * without If-Range. Files on disk are not touched here.
     */
    public static void deleteTask(DownloadTask task) {
        SQLiteDatabase db = LocalDatabaseManager.getInstance()
                .getUserDatabase();
        if (db != null) {
            try {
                db.execSQL("DELETE FROM Download WHERE UUID = ?;",
                        new Object[] { task.getId() });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        }
        DownloadTasks.clearLastModified(task);
    }

    /**
     * Stops the running transfer, deletes the row if present, then restarts the service so the
     * next pending task runs.
     */
    private static void removeTask(String uuid) {
        DownloadService.requestStop();
        DownloadTask task = DownloadTasks.findTaskById(uuid);
        if (task != null) {
            DownloadTasks.deleteTask(task); 
        }
        DownloadTasks.startDownloadService(JniApi.appcontext);
    }
    /**
     * The key is the task URL, the same key downloadFile uses to save Last-Modified; failures are
     * only logged.
     */
    public static void clearLastModified(DownloadTask task) {
        try {
            SharedPreferences preference = PreferenceManager
                    .getDefaultSharedPreferences(JniApi.appcontext);
            preference.edit().remove(task.getUrl()).commit();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Returns null when no row has this UUID or when the query fails.
     */
    public static DownloadTask findTaskById(String uuid) {
        SQLiteDatabase db = LocalDatabaseManager.getInstance()
                .getUserDatabase();
        DownloadTask task = null;
        if (db != null) {
            try {
                Cursor cursor = db.rawQuery(
                        "select *from Download where UUID = ?",
                        new String[] { uuid });
                if (cursor != null && cursor.moveToFirst()) {
                    task = new DownloadTask();
                    // Column indexes follow the CREATE TABLE order: 0 is the autoincrement ID, so
                    // UUID is 1 and DOWNLOADSTATUS is 8.
                    task.setId(cursor.getString(1));
                    task.setName(cursor.getString(2));
                    task.setUrl(cursor.getString(3));
                    task.setPath(cursor.getString(4));
                    task.setFileSize(cursor.getInt(5));
                    task.setProgress(cursor.getInt(6));
                    task.setCreateTime(cursor.getLong(7));
                    task.setStatus(cursor.getInt(8));
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        }
        return task;
    }
    /**
     * Picks the newest row whose status is below STATE_COMPLETED, so idle, downloading and
     * cancelled rows all qualify. Example: a row cancelled at status 2 and created earlier loses
     * to a row added later with status 0. Returns null when none is left, which ends the service
     * loop.
     */
    public static DownloadTask findNextPendingTask() {
        SQLiteDatabase db = LocalDatabaseManager.getInstance().getUserDatabase();
        DownloadTask task = null;
        if (db != null) {
            try {
                Cursor cursor = db.rawQuery("select *from Download where DOWNLOADSTATUS < " + DownloadService.STATE_COMPLETED + "  order by createTime DESC limit 1", null);
                if (cursor != null && cursor.moveToFirst()) {
                    task = new DownloadTask();
                    task.setId(cursor.getString(1));
                    task.setName(cursor.getString(2));
                    task.setUrl(cursor.getString(3));
                    task.setPath(cursor.getString(4));
                    task.setFileSize(cursor.getInt(5));
                    task.setProgress(cursor.getInt(6));
                    task.setCreateTime(cursor.getLong(7));
                    task.setStatus(cursor.getInt(8));
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            } 
        }
        return task;
    }
    /**
     * The query is limited to one row, so the list holds at most the newest task, whatever its
     * status.
     */
    private static ArrayList listTasks() {
        SQLiteDatabase db = LocalDatabaseManager.getInstance().getUserDatabase();
        ArrayList tasks = new ArrayList();
        if (db != null) {
            try {
                Cursor cursor = db.rawQuery("select *from Download  order by createTime desc limit 1", null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                       DownloadTask task = new DownloadTask();
                       task.setId(cursor.getString(1));
                       task.setName(cursor.getString(2));
                       task.setUrl(cursor.getString(3));
                       task.setPath(cursor.getString(4));
                       task.setFileSize(cursor.getInt(5));
                       task.setProgress(cursor.getInt(6));
                       task.setCreateTime(cursor.getLong(7));
                       task.setStatus(cursor.getInt(8));
                       tasks.add(task);
                    } while(cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }  
        }
        return tasks;
    }

    /**
     * IF NOT EXISTS lets repeat calls pass without error, and any exception is swallowed. close
     * decides whether db is closed afterwards; addDownload passes false because it still inserts
     * into db.
     */
    public static void createTable(SQLiteDatabase db, boolean close) {
        if (db != null) {
            try {
                db.execSQL("CREATE TABLE IF NOT Exists Download(ID INTEGER PRIMARY KEY AUTOINCREMENT, UUID TEXT UNIQUE, NAME TEXT, URL TEXT NOT NULL, PATH TEXT NOT NULL,FILESIZE INTEGER, PROGRESS INTEGER,CREATETIME INT, DOWNLOADSTATUS INTEGER DEFAULT 0);"
    );
            } catch (Exception e) {
                // failures while creating the table are ignored
                return;
            } finally {
                if (close) {
                    db.close();
                }
            }
        }
        
    }
}
