// Stand-in for the app's sync server (test infrastructure, not shipped): one document store per
// database (recite<LANG>), in memory. A push keeps each document as sent (_id, _rev, _deleted and
// its properties); a pull returns the documents changed after a sequence number whose "owner" is
// one of the requested channels.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class SyncStore {

    private static final class Db {
        long seq;
        final Map<String, JsonObject> docs = new LinkedHashMap<String, JsonObject>();
        final Map<String, Long> seqs = new HashMap<String, Long>();
    }

    private final Map<String, Db> dbs = new HashMap<String, Db>();

    /** Stores {"docs":[...]}; a document at the same or a lower _rev generation than the stored one is skipped. */
    synchronized JsonObject push(String db, JsonObject body) {
        Db d = db(db);
        JsonArray docs = body.getAsJsonArray("docs");
        for (JsonElement e : docs) {
            JsonObject doc = e.getAsJsonObject();
            if (!doc.has("_id")) {
                throw new IllegalArgumentException("document without _id");
            }
            String id = doc.get("_id").getAsString();
            JsonObject old = d.docs.get(id);
            if (old != null && generation(old) >= generation(doc)) {
                continue;
            }
            // a deletion sent without its owner stays in the owner's channel
            if (old != null && !doc.has("owner") && old.has("owner")) {
                doc.add("owner", old.get("owner"));
            }
            d.docs.remove(id);
            d.docs.put(id, doc);
            d.seqs.put(id, ++d.seq);
        }
        JsonObject result = new JsonObject();
        result.addProperty("ok", true);
        result.addProperty("last_seq", d.seq);
        return result;
    }

    /** {"results":[docs changed after since, in change order],"last_seq":n}; channels: "a,b". */
    synchronized JsonObject changes(String db, long since, String channels) {
        Db d = db(db);
        JsonArray results = new JsonArray();
        String wanted = "," + channels + ",";
        for (Map.Entry<String, JsonObject> e : d.docs.entrySet()) {
            JsonObject doc = e.getValue();
            String owner = doc.has("owner") && !doc.get("owner").isJsonNull() ? doc.get("owner").getAsString() : "";
            if (d.seqs.get(e.getKey()) > since && wanted.contains("," + owner + ",")) {
                results.add(doc);
            }
        }
        JsonObject result = new JsonObject();
        result.add("results", results);
        result.addProperty("last_seq", d.seq);
        return result;
    }

    private Db db(String name) {
        Db d = dbs.get(name);
        if (d == null) {
            d = new Db();
            dbs.put(name, d);
        }
        return d;
    }

    private static long generation(JsonObject doc) {
        try {
            String rev = doc.get("_rev").getAsString();
            return Long.parseLong(rev.substring(0, rev.indexOf('-')));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
