// Stands in for the embedded document database library: a read-only Map over a JSON object,
// parsed on first use. Equality and hashing are by content, like any Map.
package com.couchbase.lite.support;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class LazyJsonObject extends AbstractMap<String, Object> {
    private final byte[] json;
    private Map<String, Object> map;

    public LazyJsonObject(byte[] json) {
        this.json = json;
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> map() {
        if (map == null) {
            map = Collections.unmodifiableMap((Map<String, Object>) Json.parse(new String(json, StandardCharsets.UTF_8)));
        }
        return map;
    }

    @Override
    public Object get(Object key) {
        return map().get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map().containsKey(key);
    }

    @Override
    public int size() {
        return map().size();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return map().entrySet();
    }
}
