// Stands in for the embedded document database library: a document store with revisions, views,
// transactions and replication.
//
// Storage: the whole database is held in memory and every change is appended, as one JSON line,
// to the file "<name>.cblite" in the manager's directory:
//   {"_id":..,"_rev":"N-hash","_seq":n[,"_deleted":true],"body":{..user properties..}}
//   {"_local":"push:<url>","value":".."}   (replication checkpoints)
// Opening reads the lines (the last one per id wins; a torn last line is skipped) and rewrites the
// file with one line per document. One Database object serves each file in the process, so a new
// Manager sees the same data. Every call holds the Database's monitor; a transaction holds it
// until it commits (its lines are appended at once) or rolls back (memory is restored).
package com.couchbase.lite;

import com.couchbase.lite.replicator.Replication;
import com.couchbase.lite.support.Json;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class Database {
    private static final Map<String, Database> OPEN = new HashMap<>();

    /** One stored revision: the current state of a document. */
    static final class Rev {
        final String id;
        final String revId;
        final String json;
        final boolean deleted;
        final long seq;

        Rev(String id, String revId, String json, boolean deleted, long seq) {
            this.id = id;
            this.revId = revId;
            this.json = json;
            this.deleted = deleted;
            this.seq = seq;
        }
    }

    private final File file;
    private final TreeMap<String, Rev> docs = new TreeMap<>();
    /** The current revision of each document by its sequence, for views and push. */
    final TreeMap<Long, Rev> bySeq = new TreeMap<>();
    private final Map<String, String> locals = new HashMap<>();
    private final Map<String, View> views = new HashMap<>();
    long lastSeq;
    private long fileLength = -1;
    private int txnDepth;
    private boolean txnFailed;
    private Map<String, Rev> txnUndo;
    private long txnStartSeq;
    private StringBuilder txnLines;

    private Database(File file) {
        this.file = file;
    }

    static Database open(File file) {
        synchronized (OPEN) {
            Database db = OPEN.get(file.getAbsolutePath());
            if (db == null) {
                db = new Database(file);
                OPEN.put(file.getAbsolutePath(), db);
            }
            db.load();
            return db;
        }
    }

    /** Reads the file unless it is still the one this object wrote last. */
    private synchronized void load() {
        if (file.length() == fileLength && file.exists()) {
            return;
        }
        docs.clear();
        bySeq.clear();
        locals.clear();
        lastSeq = 0;
        resetViews();
        try {
            if (file.exists()) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        readLine(line);
                    }
                }
            }
            StringBuilder all = new StringBuilder();
            for (Rev rev : docs.values()) {
                all.append(line(rev));
            }
            for (Map.Entry<String, String> local : locals.entrySet()) {
                all.append(localLine(local.getKey(), local.getValue()));
            }
            File tmp = new File(file.getPath() + ".tmp");
            writeFile(tmp, all.toString(), false);
            if (!tmp.renameTo(file)) {
                throw new IOException("Unable to replace " + file);
            }
            fileLength = file.length();
        } catch (IOException e) {
            throw new CouchbaseLiteException("Unable to open " + file, e, 500);
        }
    }

    private void readLine(String line) {
        if (line.trim().isEmpty()) {
            return;
        }
        try {
            JsonObject o = JsonParser.parseString(line).getAsJsonObject();
            if (o.has("_local")) {
                locals.put(o.get("_local").getAsString(), o.get("value").getAsString());
            } else {
                apply(new Rev(o.get("_id").getAsString(), o.get("_rev").getAsString(), o.get("body").toString(),
                        o.has("_deleted"), o.get("_seq").getAsLong()));
            }
        } catch (RuntimeException torn) {
            // a line cut short by a crash while it was written
        }
    }

    private static String line(Rev rev) {
        return "{\"_id\":" + Json.write(rev.id) + ",\"_rev\":" + Json.write(rev.revId) + ",\"_seq\":" + rev.seq
                + (rev.deleted ? ",\"_deleted\":true" : "") + ",\"body\":" + rev.json + "}\n";
    }

    private static String localLine(String key, String value) {
        return "{\"_local\":" + Json.write(key) + ",\"value\":" + Json.write(value) + "}\n";
    }

    private static void writeFile(File target, String text, boolean append) throws IOException {
        try (OutputStream out = new FileOutputStream(target, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Appends lines to the file, or keeps them until the running transaction commits. */
    private void append(String text) {
        if (txnDepth > 0) {
            txnLines.append(text);
            return;
        }
        try {
            writeFile(file, text, true);
            fileLength = file.length();
        } catch (IOException e) {
            throw new CouchbaseLiteException("Unable to write " + file, e, 500);
        }
    }

    private void apply(Rev rev) {
        Rev old = docs.put(rev.id, rev);
        if (old != null) {
            bySeq.remove(old.seq);
        }
        bySeq.put(rev.seq, rev);
        lastSeq = Math.max(lastSeq, rev.seq);
    }

    private void write(Rev rev) {
        if (txnDepth > 0 && !txnUndo.containsKey(rev.id)) {
            txnUndo.put(rev.id, docs.get(rev.id));
        }
        append(line(rev));
        apply(rev);
    }

    private void resetViews() {
        for (View view : views.values()) {
            view.reset();
        }
    }

    synchronized Rev current(String docId) {
        return docs.get(docId);
    }

    /** The stored user properties plus _id and _rev, as a new map. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> properties(Rev rev) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_id", rev.id);
        map.put("_rev", rev.revId);
        map.putAll((Map<String, Object>) Json.parse(rev.json));
        return map;
    }

    static int generation(String revId) {
        return Integer.parseInt(revId.substring(0, revId.indexOf('-')));
    }

    /**
     * Writes a new revision on top of parentRevId, which must be the current live revision, or
     * null when the document is new or deleted; otherwise the save is a 409 conflict.
     */
    synchronized void save(String docId, String parentRevId, Map<String, Object> properties, boolean deleted) {
        Rev cur = docs.get(docId);
        String expected = (cur == null || cur.deleted) ? null : cur.revId;
        if (!Objects.equals(parentRevId, expected)) {
            throw new CouchbaseLiteException("Document update conflict: " + docId, 409);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (!deleted && properties != null) {
            body.putAll(properties);
            body.remove("_id");
            body.remove("_rev");
            body.remove("_deleted");
        }
        String json = Json.write(body);
        int gen = cur == null ? 1 : generation(cur.revId) + 1;
        String revId = gen + "-" + md5((cur == null ? "" : cur.revId) + (deleted ? "D" : "") + json);
        write(new Rev(docId, revId, json, deleted, lastSeq + 1));
    }

    /** Writes a tombstone over the current revision; nothing happens if there is none. */
    synchronized void delete(String docId) {
        Rev cur = docs.get(docId);
        if (cur != null && !cur.deleted) {
            save(docId, cur.revId, null, true);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A handle on the document, whether or not it exists yet. */
    public Document getDocument(String documentId) {
        if (documentId == null || documentId.isEmpty()) {
            return null;
        }
        return new Document(this, documentId);
    }

    /** Null when the document does not exist or is deleted. */
    public Document getExistingDocument(String documentId) {
        Rev rev = documentId == null ? null : current(documentId);
        return rev == null || rev.deleted ? null : new Document(this, documentId);
    }

    /** The same View object for a name; its map function lasts as long as the process. */
    public synchronized View getView(String name) {
        View view = views.get(name);
        if (view == null) {
            view = new View(this, name);
            views.put(name, view);
        }
        return view;
    }

    /** "rows" holds a QueryRow per live document, sorted by id; its value is {"rev": ..}. */
    public synchronized Map<String, Object> getAllDocs(QueryOptions options) throws CouchbaseLiteException {
        ArrayList<QueryRow> rows = new ArrayList<>();
        for (Rev rev : docs.values()) {
            if (!rev.deleted) {
                rows.add(new QueryRow(this, rev.id, rev.id, "{\"rev\":" + Json.write(rev.revId) + "}"));
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("rows", rows);
        result.put("total_rows", rows.size());
        result.put("offset", 0);
        return result;
    }

    /**
     * Runs the task holding the database: true from it commits its writes, false or an exception
     * rolls them back. Returns whether it committed.
     */
    public synchronized boolean runInTransaction(TransactionalTask task) {
        if (txnDepth++ == 0) {
            txnUndo = new LinkedHashMap<>();
            txnLines = new StringBuilder();
            txnStartSeq = lastSeq;
            txnFailed = false;
        }
        boolean ok = false;
        try {
            ok = task.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            txnFailed |= !ok;
            if (--txnDepth == 0) {
                ok = finishTransaction();
            }
        }
        return ok;
    }

    private boolean finishTransaction() {
        if (!txnFailed) {
            try {
                append(txnLines.toString());
            } catch (CouchbaseLiteException e) {
                e.printStackTrace();
                txnFailed = true;
            }
        }
        if (txnFailed) {
            for (Map.Entry<String, Rev> undo : txnUndo.entrySet()) {
                bySeq.remove(docs.remove(undo.getKey()).seq);
                if (undo.getValue() != null) {
                    apply(undo.getValue());
                }
            }
            lastSeq = txnStartSeq;
            resetViews();
        }
        txnUndo = null;
        txnLines = null;
        return !txnFailed;
    }

    public Replication createPullReplication(URL remote) {
        return new Replication(this, remote, true);
    }

    public Replication createPushReplication(URL remote) {
        return new Replication(this, remote, false);
    }

    /** Every change is already on disk, so there is nothing to release. */
    public void close() {
    }

    // ---- used by the replicator ----

    /**
     * Adds to out, in sequence order, up to limit documents changed after since (a tombstone as
     * {"_id","_rev","_deleted":true}); returns the sequence of the last one, or since.
     */
    public synchronized long changesSince(long since, int limit, List<Map<String, Object>> out) {
        long last = since;
        for (Rev rev : bySeq.tailMap(since, false).values()) {
            if (out.size() >= limit) {
                break;
            }
            Map<String, Object> doc = properties(rev);
            if (rev.deleted) {
                doc.put("_deleted", true);
            }
            out.add(doc);
            last = rev.seq;
        }
        return last;
    }

    /**
     * Stores a document revision received from the server, keeping its _id and _rev, unless the
     * local revision is that one or has a higher generation (at the same generation the server's
     * copy wins). Returns whether it was stored.
     */
    public synchronized boolean putRemoteRevision(Map<String, Object> doc) {
        String docId = (String) doc.get("_id");
        String revId = (String) doc.get("_rev");
        Rev cur = docs.get(docId);
        if (cur != null && (generation(revId) < generation(cur.revId) || revId.equals(cur.revId))) {
            return false;
        }
        boolean deleted = Boolean.TRUE.equals(doc.get("_deleted"));
        Map<String, Object> body = new LinkedHashMap<>(doc);
        body.remove("_id");
        body.remove("_rev");
        body.remove("_deleted");
        write(new Rev(docId, revId, deleted ? "{}" : Json.write(body), deleted, lastSeq + 1));
        return true;
    }

    public synchronized String getCheckpoint(String key) {
        return locals.get(key);
    }

    public synchronized void setCheckpoint(String key, String value) {
        append(localLine(key, value));
        locals.put(key, value);
    }
}
