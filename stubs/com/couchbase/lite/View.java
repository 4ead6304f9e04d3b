// Stands in for the embedded document database library: a view, i.e. a map function and the
// index of the rows it emits. The index lives in memory and catches up with the documents
// changed since it last ran; a new version string empties it. Keys sort like CouchDB: null,
// false, true, numbers, strings, arrays, objects; equal keys sort by document id.
package com.couchbase.lite;

import com.couchbase.lite.support.Json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class View {
    private final Database database;
    private final String name;
    private volatile Mapper mapper;
    private String version;
    /** Per document id, its emitted rows as {key, value JSON}. */
    private final Map<String, List<Object[]>> index = new HashMap<>();
    private long indexedSeq;

    View(Database database, String name) {
        this.database = database;
        this.name = name;
    }

    /** Returns true when the version changed, which empties the index. */
    public boolean setMap(Mapper mapper, String version) {
        synchronized (database) {
            this.mapper = mapper;
            if (version.equals(this.version)) {
                return false;
            }
            this.version = version;
            reset();
            return true;
        }
    }

    public Mapper getMap() {
        return mapper;
    }

    public Query createQuery() {
        return new Query(this);
    }

    void reset() {
        index.clear();
        indexedSeq = 0;
    }

    QueryEnumerator query(Object startKey, Object endKey) {
        synchronized (database) {
            if (mapper == null) {
                throw new CouchbaseLiteException("View " + name + " has no map function", 400);
            }
            for (Database.Rev rev : database.bySeq.tailMap(indexedSeq, false).values()) {
                final List<Object[]> rows = new ArrayList<>();
                if (!rev.deleted) {
                    try {
                        mapper.map(Database.properties(rev), new Emitter() {
                            @Override
                            public void emit(Object key, Object value) {
                                rows.add(new Object[]{Json.parse(Json.write(key)), Json.write(value)});
                            }
                        });
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                if (rows.isEmpty()) {
                    index.remove(rev.id);
                } else {
                    index.put(rev.id, rows);
                }
            }
            indexedSeq = database.lastSeq;
            List<QueryRow> result = new ArrayList<>();
            for (Map.Entry<String, List<Object[]>> entry : index.entrySet()) {
                for (Object[] row : entry.getValue()) {
                    if ((startKey == null || collate(row[0], startKey) >= 0) && (endKey == null || collate(row[0], endKey) <= 0)) {
                        result.add(new QueryRow(database, entry.getKey(), row[0], (String) row[1]));
                    }
                }
            }
            result.sort((a, b) -> {
                int byKey = collate(a.getKey(), b.getKey());
                return byKey != 0 ? byKey : a.getDocumentId().compareTo(b.getDocumentId());
            });
            return new QueryEnumerator(result);
        }
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof List) {
            return 4;
        } else if (value instanceof Map) {
            return 5;
        }
        return 3;
    }

    /** An object compares as the list of its keys and values in order. */
    private static List<Object> flatten(Map<?, ?> map) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            list.add(entry.getKey());
            list.add(entry.getValue());
        }
        return list;
    }

    static int collate(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return ra - rb;
        }
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            // Strings compare here by UTF-16 code units, so "B" sorts before "a". The library's
            // default collation is Unicode-aware and puts "a" before "B".
            case 3:
                return a.toString().compareTo(b.toString());
            case 4:
            case 5: {
                List<?> la = ra == 4 ? (List<?>) a : flatten((Map<?, ?>) a);
                List<?> lb = ra == 4 ? (List<?>) b : flatten((Map<?, ?>) b);
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = collate(la.get(i), lb.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return la.size() - lb.size();
            }
            default:
                return 0;
        }
    }
}
