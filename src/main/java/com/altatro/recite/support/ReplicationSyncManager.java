/*
 * Singleton that runs continuous two-way Couchbase Lite replication between the local database and
 * a per-language server path. requestSync decides from the trigger, the login state, the Wi-Fi
 * setting and a 5-minute throttle whether to start; startSync hands off to a SyncRunnable thread,
 * which calls startReplications and then attaches observers to progressObservable and
 * authObservable. Each replication's ReplicationChangeListener feeds updateProgress and the auth
 * observable and manages notification 100. stopReplications clears the observers, replaces both
 * observables and drops the replications, so the next start builds them again.
 */
package com.altatro.recite.support;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.couchbase.lite.auth.Authenticator;
import com.couchbase.lite.auth.AuthenticatorFactory;
import com.couchbase.lite.replicator.Replication;
import com.couchbase.lite.util.Log;
import com.altatro.dict.util.JniApi;
import com.altatro.dict.util.NetUtils;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.MainActivity;
import com.altatro.recite.support.cache.LocalDatabaseManager;
import com.altatro.recite.util.AppSettings;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class ReplicationSyncManager {
    private static ReplicationSyncManager instance;
    private static String TAG = ReplicationSyncManager.class.getSimpleName();
    /**
     * Minimum gap between throttled syncs when Wi-Fi-only sync is off: 300000 ms, that is 5
     * minutes.
     */
    private final long syncIntervalMillis = 300000;
    /**
     * Replaced by a new instance on every stopReplications, so observers have to be added after a
     * stop, as SyncRunnable does.
     */
    AuthFailureObservable authObservable;
    Context context;
    /**
     * Null while not replicating; startReplications builds new replications only when both are
     * null.
     */
    private Replication pullReplication;
    private Replication pushReplication;
    /**
     * Time of the last in-progress notification, read and set by ReplicationChangeListener for its
     * 10-minute limit.
     */
    long lastNotifyTime;
    private ProgressObservable progressObservable;

    private ReplicationSyncManager() {
        this.context = JniApi.appcontext;
        this.progressObservable = new ProgressObservable();
        this.authObservable = new AuthFailureObservable();
    }

    /**
     * SYN_STOP or a logged-out user stops syncing; SYNC_NOW starts at once; app and review
     * triggers start only on Wi-Fi when Wi-Fi-only is set, otherwise only if 5 minutes have passed
     * since the last recorded sync, e.g. a sync 4 minutes ago means nothing happens. Only the
     * throttled path records the sync time.
     */
    public void requestSync(SyncTrigger syncTrigger, Observer observer) {
        try {
            if (syncTrigger == SyncTrigger.SYN_STOP) {
                stopReplications();
            } else if (!AppSettings.isLoggedIn()) {
                stopReplications();
            } else if (syncTrigger == SyncTrigger.SYNC_NOW) {
                startSync(observer);
            } else if (syncTrigger == SyncTrigger.SYNC_BY_APP || syncTrigger == SyncTrigger.SYNC_BY_REVIEW) {
                if (AppSettings.getInstance().isSyncWifi()) {
                    if (NetUtils.isWifiConnected(this.context)) {
                        startSync(observer);
                    }
                } else if (System.currentTimeMillis() - AppSettings.getInstance().getLastSyncTime() >= syncIntervalMillis) {
                    startSync(observer);
                    AppSettings.getInstance().setLastSyncTime(System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts only for a user id that is non-empty and not "default-user_id", and only while
     * neither replication is running; the work itself runs on a new thread.
     */
    protected void startSync(Observer observer) {
        if (!TextUtils.isEmpty(AppSettings.getUserId()) && !"default-user_id".equals(AppSettings.getUserId())
                && ((this.pullReplication == null || !this.pullReplication.isRunning())
                && (this.pushReplication == null || !this.pushReplication.isRunning()))) {
            new Thread(new SyncRunnable(this, observer)).start();
        }
    }

    protected void stopReplications() {
        try {
            // Observers, auth ones too, are cleared first so that listeners from an earlier sync get
            // nothing from the next one.
            this.progressObservable.deleteObservers();
            resetObservables();
            // Each replication is stopped and nulled so that startReplications creates a fresh
            // pair next time.
            if (this.pullReplication != null) {
                this.pullReplication.stop();
                this.pullReplication = null;
            }
            if (this.pushReplication != null) {
                this.pushReplication.stop();
                this.pushReplication = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two sync threads cannot both see null and each create a pair. Both
     * replications use basic auth from the user id and the stored access token; pull is limited to
     * the channel named by the user id, and push gets no channel filter here.
     */
    protected synchronized void startReplications() {
        if (this.pullReplication != null || this.pushReplication != null) {
            Log.v(TAG, "startReplicationSyncWithBasicAuth(): doing nothing, already have existing replications");
        } else {
            Authenticator createBasicAuthenticator = AuthenticatorFactory.createBasicAuthenticator(AppSettings.getUserId(),
                    JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_AccessToken"));
            Replication[] createReplications = createReplications();
            this.pullReplication = createReplications[0];
            this.pushReplication = createReplications[1];
            this.pullReplication.setAuthenticator(createBasicAuthenticator);
            List arrayList = new ArrayList();
            arrayList.add(AppSettings.getUserId());
            this.pullReplication.setChannels(arrayList);
            this.pushReplication.setAuthenticator(createBasicAuthenticator);
            this.pullReplication.start();
            this.pushReplication.start();
            Log.v(TAG, "startReplicationSyncWithBasicAuth(): Start Replication Sync ...");
        }
    }

    /**
     * The URL is the configured server plus "/admin/recite" plus the LANGUAGE resource and "/"; a
     * malformed URL is logged and rethrown unchecked. Index 0 is the pull and index 1 the push
     * replication, both continuous, each with its own listener.
     */
    private Replication[] createReplications() {
        URL url;
        try {
            url = new URL(String.format(com.altatro.dict.AppConfig.SERVER + "/admin/recite%s/", new Object[]{this.context.getString(ResourceIds.LANGUAGE)}));
        } catch (MalformedURLException e) {
            Log.e(TAG, "Invalid Sync Url", e);
            throw new RuntimeException(e);
        }
        Replication[] replicationArr = new Replication[]{LocalDatabaseManager.getInstance().getCouchbaseDatabase().createPullReplication(url),
                LocalDatabaseManager.getInstance().getCouchbaseDatabase().createPushReplication(url)};
        replicationArr[0].setContinuous(true);
        replicationArr[0].addChangeListener(createChangeListener());
        replicationArr[1].setContinuous(true);
        replicationArr[1].addChangeListener(createChangeListener());
        return replicationArr;
    }

    /**
     * Always posts under id 100, replacing any earlier sync notification, which is the same id
     * ReplicationChangeListener cancels. Tapping it opens MainActivity.
     */
    protected void showSyncNotification(String str, String str2) {
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this.context, MainActivity.class);
        intent.setFlags(536870912);
        PendingIntent activity = PendingIntent.getActivity(this.context, 0, intent, 134217728);
        Notification notification = new Notification(DrawableResources.ic_launcher, str2, System.currentTimeMillis());
        notification.flags = 21;
        notification.setLatestEventInfo(this.context, str, str2, activity);
        notificationManager.notify(100, notification);
    }

    private Replication.ChangeListener createChangeListener() {
        return new ReplicationChangeListener(this);
    }

    /**
     * Swaps in new observables so observers left on the old ones hear nothing further.
     */
    private void resetObservables() {
        this.progressObservable = new ProgressObservable();
        this.authObservable = new AuthFailureObservable();
    }

    /**
     * Synchronized so progress notices from the pull and push listeners reach observers one at a
     * time.
     */
    synchronized void updateProgress(int i, int i2) {
        this.progressObservable.notifyProgress(i, i2);
    }

    /**
     * Created on first call; the method lock and the inner block both lock the class object, so
     * only one instance is ever built.
     */
    public static synchronized ReplicationSyncManager getInstance() {
        ReplicationSyncManager replicationSyncManager;
        synchronized (ReplicationSyncManager.class) {
            if (instance == null) {
                instance = new ReplicationSyncManager();
            }
            replicationSyncManager = instance;
        }
        return replicationSyncManager;
    }

    /**
     * Returns the instance current at the moment of the call; a reference kept across
     * stopReplications points to a replaced observable.
     */
    public final ProgressObservable getProgressObservable() {
        return this.progressObservable;
    }

    public final AuthFailureObservable getAuthObservable() {
        return this.authObservable;
    }
}
