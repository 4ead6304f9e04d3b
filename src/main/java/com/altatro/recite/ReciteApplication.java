/*
 * Application subclass that sets up shared services at process start and holds static state shared
 * across activities. That state covers a stack of registered activities, the current CardSource,
 * file versions, a pending counter and one countdown timer. onCreate configures the image loader
 * and then the cache, download and sync services. The timer methods share the scheduling flag:
 * beginScheduling raises it, cancelTimer raises it while tearing down, and scheduleTask skips one
 * scheduling when the flag is up and a task already exists.
 */
package com.altatro.recite;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.altatro.dict.ExplainHelper;
import com.altatro.dict.LocalStorage;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.activity.recite.CardSource;
import com.altatro.recite.support.SyncTrigger;
import com.altatro.recite.support.ReplicationSyncManager;
import com.altatro.recite.support.cache.LocalDatabaseManager;
import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.support.service.download.DownloadService;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;

import java.util.Iterator;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class ReciteApplication extends Application
{
    private static final boolean DISABLED_FLAG = false;
    private static FileVersion[] fileVersions;
    private static CardSource currentRecite;
    private static Timer timer;
    private static TimerTask timerTask;
    /**
     * Holds the delay last passed to scheduleTask, and cancelTimer resets it to 0. Unlike the
     * other fields, it is package-visible.
     */
    static int taskDelay = 0;
    private static int pendingCount;
    /**
     * Once this is true and a task exists, the next scheduleTask call is swallowed and only clears
     * the flag.
     */
    static boolean scheduling = false;

    private static Stack activityStack = new Stack(); // 用于存放活动的堆栈

    @Override
    public void onCreate()
    {
        super.onCreate();

        // JniApi and settings are set up first. For any MAIN_PATH_TYPE other than 5, setup stops
        // here, before the image loader and services.
        JniApi.init(this);
        AppSettings.init(this);
        if (LocalStorage.MAIN_PATH_TYPE != LocalStorage.MAIN_PATH_TYPE_SUCCESS)
        {
            return;
        }

        // BaseImageDownloader gets a 2500 ms connect timeout and a 2000 ms read timeout. The
        // memory cache holds 2 * 1024 * 1024 = 2,097,152 bytes and the disk cache 50 * 1024 * 1024
        // = 52,428,800 bytes.
        final com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new BaseImageDownloader(this, 2500, 2000))
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2 * 1024 * 1024))
                .writeDebugLogs().diskCacheSize(50 * 1024 * 1024)
                .build();

        // The ImageLoader singleton must be initialised with this config before it loads any
        // image.
        ImageLoader.getInstance().init(config);

        // initServices runs only when MAIN_PATH_TYPE is also neither USING nor ERROR.
        if (LocalStorage.MAIN_PATH_TYPE != LocalStorage.MAIN_PATH_TYPE_USING && LocalStorage.MAIN_PATH_TYPE != LocalStorage.MAIN_PATH_TYPE_ERROR)
        {
            initServices(this);
        }
    }

    public static void initServices(final Context context) {
        try
        {
            CacheFiles.initDirs();
            // Without CbLite data, the last sync time is set to now before the sync request below.
            if (!CacheFiles.hasCbLite())
            {
                AppSettings.getInstance().setLastSyncTime(System.currentTimeMillis());
            }

            LocalDatabaseManager.init(context);
            DownloadTasks.startDownloadService(context);
            ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_BY_APP, null);

            ExplainHelper.loadTemplates();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 向堆栈中添加活动
     */
    public static void registerActivity(Activity activity)
    {
        try
        {
            activityStack.push(activity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 从堆栈中移除活动
     */
    public static void unregisterActivity(Activity activity)
    {
        try
        {
            // Removes only the first occurrence, so an activity registered twice stays in the
            // stack once.
            activityStack.remove(activity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 关闭所有的Activity
     */
    public static void finishAllActivities()
    {
        try
        {
            for (Iterator iter = activityStack.iterator(); iter.hasNext(); )
            {
                Activity activity = (Activity) iter.next();
                // finish only asks each activity to close; the stack is then cleared at once,
                // without waiting for unregisterActivity calls.
                activity.finish();
            }
            activityStack.clear();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static FileVersion[] getFileVersions()
    {
        return fileVersions;
    }

    public static void setFileVersions(final FileVersion[] fileVersions)
    {
        ReciteApplication.fileVersions = fileVersions;
    }

    public static CardSource getCurrentRecite()
    {
        return currentRecite;
    }

    public static void setCurrentRecite(final CardSource currentRecite)
    {
        ReciteApplication.currentRecite = currentRecite;
    }

    public static int getPendingCount()
    {
        return pendingCount;
    }

    public static void incrementPendingCount()
    {
        pendingCount++;
    }

    public static void resetPendingCount()
    {
        ReciteApplication.pendingCount = 0;
    }

    public static void scheduleTask(final int delay, final CountdownListener listener)
    {
        // If beginScheduling ran and a task exists, this call leaves that task running and just
        // lowers the flag. Otherwise cancelTimer(true) discards the old timer and task and makes a
        // new Timer, and the CountdownTask first runs after 50 ms and then every 50 ms.
        if ((scheduling == true) && (timerTask != null))
        {
            scheduling = false;
            return;
        }
        scheduling = false;
        ReciteApplication.cancelTimer(true);
        taskDelay = delay;
        timerTask = new CountdownTask(listener);
        timer.schedule(timerTask, 50L, 50L);
    }

    public static void cancelTimer(boolean createTimer)
    {
        scheduling = true;
        try
        {
            if (timer != null)
            {
                // A cancelled java.util.Timer cannot schedule again, so a new one is made when
                // createTimer is true. With false, timer stays null until the next scheduleTask.
                timer.cancel();
                timer = null;
            }
            if (timerTask != null)
            {
                timerTask.cancel();
                timerTask = null;
            }
            taskDelay = 0;
            if (createTimer)
            {
                timer = new Timer();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        scheduling = false;
    }

    public static void beginScheduling()
    {
        scheduling = true;
    }


    @Override
    public void onTerminate()
    {
        super.onTerminate();
        // Closes every local database and asks the download service to stop.
        LocalDatabaseManager.getInstance().closeAll();
        DownloadService.requestStop();
    }

}
