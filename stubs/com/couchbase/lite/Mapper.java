// Stands in for the embedded document database library: a view's map function.
package com.couchbase.lite;

import java.util.Map;

public interface Mapper {
    void map(Map<String, Object> document, Emitter emitter);
}
