/*
 * View map function that emits each "ReciteLog" document, keyed by its "unit" value, with the
 * whole document as the row value.
 */
package com.altatro.recite.support.cache;

import com.couchbase.lite.Emitter;
import com.couchbase.lite.Mapper;

import java.util.Map;

final class ReciteLogByUnitMapper implements Mapper {
	@Override
	public final void map(@SuppressWarnings("rawtypes") Map doc,
			Emitter emitter) {
		if ("ReciteLog".equals((String) doc.get("type")))
			emitter.emit(doc.get("unit"), doc);
	}
}
