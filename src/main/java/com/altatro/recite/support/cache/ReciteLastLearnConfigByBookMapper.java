/*
 * View map function that emits each "ReciteLastLearnConfig" document, keyed by its "book_id"
 * value, with the whole document as the row value.
 */
package com.altatro.recite.support.cache;

import com.couchbase.lite.Emitter;
import com.couchbase.lite.Mapper;

import java.util.Map;

final class ReciteLastLearnConfigByBookMapper implements Mapper{

	@Override
	public final void map(@SuppressWarnings("rawtypes") Map doc, Emitter emitter) {
		if ("ReciteLastLearnConfig".equals((String)doc.get("type")))
			emitter.emit(doc.get("book_id"), doc);
	}

}
