// Stands in for the embedded document database library: replication of a database with a sync
// server over HTTP, on a background thread, once or continuously (polling every 1.5 s until
// stopped).
//
// Protocol (JSON, UTF-8; <url> is the replication URL as given, ending in "/"):
//   push:  POST <url>_push   body {"docs":[doc, ...]}  -> any 2xx answer.
//          Sends, in batches of 100, every local document changed since the last successful push
//          (checkpoint "push:<url>" in the database), each with its "_id" and "_rev"; a deleted
//          one as {"_id","_rev","_deleted":true}. The server keeps a document unless it already
//          holds the same or a higher revision generation (the number before "-" in "_rev").
//   pull:  GET <url>_changes?since=<last_seq>&channels=<a,b>
//          -> {"results":[doc, ...],"last_seq":n}; "since" starts at 0, "channels" is left out
//          when none are set. Each doc is stored with its own "_rev" unless the local revision
//          is that one or has a higher generation (no conflicts are kept: at the same generation
//          the server's copy wins); then last_seq becomes the checkpoint "pull:<url>".
//   Credentials go as HTTP basic authentication. An HTTP status of 300 or more becomes an
//   org.apache.http.client.HttpResponseException with that status (401: bad credentials), the
//   error of the change event for that pass (told at the end of every failed pass). A push counts
//   each pending document once, however often it is retried. The status is active from start()
//   and while a pass moves documents, idle at the end of each pass. Listeners hear of every
//   change of running, status, counts or error.
package com.couchbase.lite.replicator;

import com.couchbase.lite.Database;
import com.couchbase.lite.auth.Authenticator;
import com.couchbase.lite.support.Json;

import org.apache.http.client.HttpResponseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Replication {
    private static final long POLL_MILLIS = 1500;
    private static final int BATCH = 100;

    private final Database database;
    private final URL remote;
    private final boolean pull;
    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean continuous;
    private volatile Authenticator authenticator;
    private volatile List<String> channels;
    private volatile boolean running;
    private volatile boolean active;
    private volatile Thread thread;
    private volatile int changesCount;
    private volatile int completedChangesCount;
    private String lastNotified;

    public Replication(Database database, URL remote, boolean pull) {
        this.database = database;
        this.remote = remote;
        this.pull = pull;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public boolean isRunning() {
        return running;
    }

    public int getChangesCount() {
        return changesCount;
    }

    public int getCompletedChangesCount() {
        return completedChangesCount;
    }

    public void start() {
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;
            active = true;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runLoop();
                }
            }, pull ? "replication-pull" : "replication-push");
            thread.setDaemon(true);
            thread.start();
        }
        notifyListeners();
    }

    public void stop() {
        Thread stopped;
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            stopped = thread;
            thread = null;
        }
        stopped.interrupt();
        notifyListeners();
    }

    private void runLoop() {
        Thread self = Thread.currentThread();
        while (thread == self) {
            try {
                if (pull) {
                    pullOnce();
                } else {
                    pushOnce();
                }
                active = false;
                if (thread == self) {
                    notifyListeners();
                }
            } catch (Exception e) {
                active = false;
                if (thread == self) { // a stopped replication tells nothing more
                    notifyListeners(e.getMessage() != null ? e : new IOException(e.toString(), e));
                }
            }
            if (!continuous) {
                synchronized (this) {
                    if (thread == self) {
                        running = false;
                        thread = null;
                    }
                }
                notifyListeners();
                return;
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException stopped) {
                return;
            }
        }
    }

    private void pushOnce() throws IOException {
        String checkpoint = "push:" + remote;
        while (thread == Thread.currentThread()) {
            String since = database.getCheckpoint(checkpoint);
            List<Map<String, Object>> docs = new ArrayList<>();
            long last = database.changesSince(since == null ? 0 : Long.parseLong(since), BATCH, docs);
            if (docs.isEmpty()) {
                return;
            }
            active = true;
            changesCount = completedChangesCount + docs.size(); // a retry counts the same documents once
            notifyListeners();
            request("POST", remote + "_push", Json.write(Collections.singletonMap("docs", docs)));
            database.setCheckpoint(checkpoint, String.valueOf(last));
            completedChangesCount += docs.size();
            notifyListeners();
        }
    }

    @SuppressWarnings("unchecked")
    private void pullOnce() throws IOException {
        String checkpoint = "pull:" + remote;
        String since = database.getCheckpoint(checkpoint);
        String url = remote + "_changes?since=" + URLEncoder.encode(since == null ? "0" : since, "UTF-8");
        List<String> wanted = channels;
        if (wanted != null && !wanted.isEmpty()) {
            url += "&channels=" + URLEncoder.encode(String.join(",", wanted), "UTF-8");
        }
        Map<String, Object> answer = (Map<String, Object>) Json.parse(request("GET", url, null));
        List<Object> results = (List<Object>) answer.get("results");
        if (results != null && !results.isEmpty()) {
            active = true;
            changesCount += results.size();
            notifyListeners();
            for (Object doc : results) {
                database.putRemoteRevision((Map<String, Object>) doc);
                completedChangesCount++;
            }
        }
        if (answer.get("last_seq") != null) {
            database.setCheckpoint(checkpoint, String.valueOf(answer.get("last_seq")));
        }
    }

    private String request(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            Authenticator auth = authenticator;
            if (auth != null) {
                connection.setRequestProperty("Authorization", auth.authorizationHeader());
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new HttpResponseException(status, method + " " + url + ": " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void notifyListeners() {
        notifyListeners(null);
    }

    /** Tells the listeners, unless nothing changed since they were last told; an error always. */
    private void notifyListeners(Throwable error) {
        ChangeEvent event = new ChangeEvent(this, error);
        synchronized (listeners) {
            String state = running + "/" + active + "/" + changesCount + "/" + completedChangesCount + "/" + error;
            if (error == null && state.equals(lastNotified)) {
                return;
            }
            lastNotified = state;
        }
        for (ChangeListener listener : listeners) {
            try {
                listener.changed(event);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ChangeListener {
        void changed(ChangeEvent event);
    }

    public static class ChangeEvent {
        private final Replication source;
        private final Throwable error;

        ChangeEvent(Replication source, Throwable error) {
            this.source = source;
            this.error = error;
        }

        public Replication getSource() {
            return source;
        }

        public Throwable getError() {
            return error;
        }
    }
}
