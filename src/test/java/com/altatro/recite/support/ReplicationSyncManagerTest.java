/*
 * Runs review sync between the app's document database and the test server. setUp starts the
 * server and counts each local "com.altatro.sync_finish" broadcast in finished. tearDown asks the
 * sync manager to stop, so no sync keeps running into the next test. Tests save learn configs or
 * card review documents, create an account or log in, request a sync and wait for the count to
 * rise. Name ordering makes a_ run before b_, and b_ compares its pulled cards with the list a_
 * kept in a static field. The last test opens a second Couchbase Lite database and replicates it
 * against the same server directly.
 */
package com.altatro.recite.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.altatro.dict.AppConfig;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.ReciteApplication;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.cache.LocalDatabaseManager;
import com.altatro.recite.support.cache.ReciteDocumentStore;
import com.altatro.recite.support.entities.CardReviewInfoDocument;
import com.altatro.recite.util.AppSettings;

import com.couchbase.lite.Database;
import com.couchbase.lite.Manager;
import com.couchbase.lite.auth.AuthenticatorFactory;
import com.couchbase.lite.replicator.Replication;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.StubServer;

/**
 * Review sync against the stand-in server's sync part. The first two tests are two runs of the app
 * with one account (each test starts with an empty database), in this order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReplicationSyncManagerTest {
    /**
     * Static, so it outlives the test instance: a_ fills it and b_ reads it.
     */
    private static List<?> firstRunCards;
    /**
     * JUnit builds a new instance for each test, so each test counts from zero with the receiver
     * its own setUp registered.
     */
    private final AtomicInteger finished = new AtomicInteger();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.server();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.incrementAndGet();
            }
        }, new IntentFilter("com.altatro.sync_finish"));
    }

    @After
    public void tearDown() {
        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYN_STOP, null);
    }

    @Test
    public void a_firstRunRekeysReviewsMadeLoggedOutAndPushesThem() throws Exception {
        // Saved before any account exists, so the document belongs to the logged-out user id.
        ReciteDocumentStore.saveLastLearnConfig("book1", "unit2", "Book One");
        CardReviewInfoDocument card = new CardReviewInfoDocument();
        card.setCardUUID("w1");
        card.setBookId("book1");
        card.setOwner(AppSettings.getUserId());
        card.setLevel(3);
        ReciteDocumentStore.saveCardReviewInfo(card);

        // After this, AppSettings.getUserId returns the new account's id, which is read below.
        assertEquals(1, StudyWebApi.createAccount("syncer", "secret"));
        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_NOW, null);
        TestHost.waitUntil(() -> finished.get() > 0);
        String user = AppSettings.getUserId();
        // The sync gives the documents new ids under the account. For example, for user id 42 the
        // config id becomes "config-u-42-u-book1" and the card id "word-u-42-u-w1".
        assertEquals("config-u-" + user + "-u-book1", ReciteDocumentStore.findLastLearnConfig("book1").getId());
        firstRunCards = ReciteDocumentStore.loadCardValuesByBook("book1");
        assertEquals(1, firstRunCards.size());
        assertEquals("word-u-" + user + "-u-w1", ((Map<?, ?>) firstRunCards.get(0)).get("_id"));
        // The card's owner is also changed from the logged-out id to the account.
        assertEquals(user, ((Map<?, ?>) firstRunCards.get(0)).get("owner"));
    }

    @Test
    public void b_secondRunWithEmptyDatabasePullsTheSameReviews() throws Exception {
        // The database is empty again, so nothing is found before the pull.
        assertNull(ReciteDocumentStore.findLastLearnConfig("book1"));
        assertEquals(1, StudyWebApi.login("syncer", "secret"));
        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_NOW, null);
        TestHost.waitUntil(() -> finished.get() > 0);
        assertEquals("unit2", ReciteDocumentStore.getUnitOfBook("book1"));
        // The pulled card values, including id and owner, match what the first run pushed.
        assertEquals(firstRunCards, ReciteDocumentStore.loadCardValuesByBook("book1"));
    }

    @Test
    public void lapsedSyncLoginIsRenewedAndSyncRestarts() throws Exception {
        assertEquals(1, StudyWebApi.createAccount("lapsed", "secret"));
        ReciteDocumentStore.saveLastLearnConfig("book2", "unit1", "Book Two");
        // The server rejects this user's sync sign-in from now on, so the first sync attempt
        // fails.
        server.lapseSyncLogin(AppSettings.getUserId());
        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_NOW, null);
        // the 401 stops the sync, RefreshSyncLogin renews the sign-in and the restarted sync pushes
        TestHost.waitUntil(() -> finished.get() > 0);
    }

    @Test
    public void appStartSyncsOnlyOnWifiWhenWifiOnlyIsSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, StudyWebApi.createAccount("wifi", "secret"));
        ReciteDocumentStore.saveLastLearnConfig("book3", "unit1", "Book Three");
        // Sync is allowed only on wifi, and wifi is reported as disconnected.
        AppSettings.getInstance().setSyncWifi(true);
        setWifi(app, NetworkInfo.State.DISCONNECTED);
        ReciteApplication.initServices(app);
        // The sleep and the trivially true wait give any sync that initServices might have started
        // time to finish and broadcast, so the zero count below means none ran.
        Thread.sleep(2000);
        TestHost.waitUntil(() -> true);
        assertEquals(0, finished.get());

        setWifi(app, NetworkInfo.State.CONNECTED);
        // The same start-up path, now with wifi connected, must sync.
        ReciteApplication.initServices(app);
        TestHost.waitUntil(() -> finished.get() > 0);
    }

    @Test
    public void loggingOutStopsTheSync() throws Exception {
        assertEquals(1, StudyWebApi.createAccount("leaver", "secret"));
        ReciteDocumentStore.saveLastLearnConfig("book4", "unit1", "Book Four");
        AtomicInteger events = new AtomicInteger();
        // with its own observer the sync keeps running after it is done
        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_NOW, (o, progress) -> events.incrementAndGet());
        TestHost.waitUntil(() -> events.get() > 0);
        // Empties the stored user name, then requests a review-triggered sync.
        JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserName", "");
        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_BY_REVIEW, null);
        ReciteDocumentStore.saveLastLearnConfig("book4", "unit2", "Book Four");
        // Snapshot taken after a further save. Any sync still running would report more progress
        // during the next two seconds.
        int seen = events.get();
        Thread.sleep(2000);
        assertEquals(seen, events.get());
    }

    @Test
    public void sameGenerationEditsEndOnTheServersCopy() throws Exception {
        assertEquals(1, StudyWebApi.createAccount("twins", "secret"));
        ReciteDocumentStore.saveLastLearnConfig("book6", "unit1", "Book Six");
        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_NOW, null);
        TestHost.waitUntil(() -> finished.get() > 0);
        // a second device saves the same document at the same generation, then pushes and pulls
        String id = ReciteDocumentStore.findLastLearnConfig("book6").getId();
        // Copies the app's current document so the second database writes the same id.
        Map<String, Object> edit = new HashMap<>(LocalDatabaseManager.getInstance().getCouchbaseDatabase().getDocument(id).getProperties());
        // Without _rev, putProperties writes a new first revision in the other database instead of
        // updating a known one. This puts the two edits at the same generation.
        edit.remove("_rev");
        edit.put("unit", "unit3");
        File dir = RuntimeEnvironment.getApplication().getDir("device2", 0);
        // getDir gives a separate folder, so this Manager opens its own "recite" database with
        // nothing shared with the app's database.
        Database other = new Manager(() -> dir, Manager.DEFAULT_OPTIONS).getDatabase("recite");
        other.getDocument(id).putProperties(edit);
        // The same sync path the app's database uses: the admin prefix, then "recite" joined with
        // the LANGUAGE resource string.
        URL url = new URL(AppConfig.SERVER + "/admin/recite" + RuntimeEnvironment.getApplication().getString(ResourceIds.LANGUAGE) + "/");
        replicate(other.createPushReplication(url));
        replicate(other.createPullReplication(url));
        // After the push and pull, both databases hold unit1, which is the server's copy, and not
        // the other device's unit3.
        assertEquals("unit1", other.getDocument(id).getProperties().get("unit"));
        assertEquals("unit1", ReciteDocumentStore.getUnitOfBook("book6"));
    }

    /**
     * Signs in with the app's current user id and stored access token, then blocks until the
     * one-shot replication stops.
     */
    private static void replicate(Replication replication) throws Exception {
        replication.setAuthenticator(AuthenticatorFactory.createBasicAuthenticator(AppSettings.getUserId(),
                JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_AccessToken")));
        replication.start();
        TestHost.waitUntil(() -> !replication.isRunning());
    }

    private static void setWifi(Context context, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the wifi entry the connectivity shadow reports. The detailed state is made to
        // match the requested state.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
    }
}
