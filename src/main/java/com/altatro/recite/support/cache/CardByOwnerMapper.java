/*
 * View map function that emits each "Card" document, keyed by its "owner" value, with the whole
 * document as the row value.
 */
package com.altatro.recite.support.cache;

import com.couchbase.lite.Emitter;
import com.couchbase.lite.Mapper;

import java.util.Map;

final class CardByOwnerMapper implements Mapper {
	@Override
	public final void map(@SuppressWarnings("rawtypes") Map doc,
			Emitter emitter) {
		if ("Card".equals((String) doc.get("type")))
			emitter.emit(doc.get("owner"), doc);
	}
}
