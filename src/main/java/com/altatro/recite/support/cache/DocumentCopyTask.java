/*
 * Rewrites every Card, ReciteLog and ReciteLastLearnConfig document that has no "source_doc_id"
 * under a new document id built by CacheFiles.buildCacheKey, stamps it with owner, then deletes
 * the original. Each copy's "source_doc_id" is its own new id, so copies are skipped if the task
 * runs again. Each row is handled inside its own try, so one failing document does not stop the
 * rest.
 */
package com.altatro.recite.support.cache;

import android.text.TextUtils;

import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.QueryOptions;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.TransactionalTask;
import com.couchbase.lite.UnsavedRevision;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.util.DocumentType;
import com.altatro.recite.util.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class DocumentCopyTask implements TransactionalTask {
	final Database database;
	final String owner;

	DocumentCopyTask(Database database, String owner) {
		this.database = database;
		this.owner = owner;
	}

	@Override
	public final boolean run() {
		long start = System.currentTimeMillis();

		Map<String, Object> allDocs;
		try {
			// getAllDocs returns a map whose "rows" list holds QueryRow objects; any other entries
			// in it are skipped below.
			allDocs = database.getAllDocs(new QueryOptions());
			if (MapUtils.isNotEmpty(allDocs) && allDocs.containsKey("rows")) {
				@SuppressWarnings("unchecked")
				ArrayList<Object> rows = (ArrayList<Object>) allDocs.get("rows");
				if (CollectionUtils.isNotEmpty(rows)) {
					for (Object object : rows) {
						long item_start = System.currentTimeMillis();
						if (object instanceof QueryRow) {
							try {
								QueryRow qr = (QueryRow) object;
								String id = qr.getDocumentId();
								Document doc = qr.getDocument();
								if (!TextUtils.isEmpty(id) && doc != null) {
									// A document that lacks "source_doc_id" is deleted below only
									// when a copy was written for its type.
									if (!doc.getProperties().containsKey("source_doc_id")) {
										String type = (String) doc.getProperties().get("type");
										boolean copied = false;
										if ("Card".equals(type)) {
											String newdocid = CacheFiles.buildCacheKey(DocumentType.WORD, doc.getId());

											Document newdoc = database.getDocument(newdocid);
											// getDocument returns the existing document under
											// newdocid or a new empty one; setProperties then
											// replaces all of its properties with map.
											UnsavedRevision upDoc = newdoc.createRevision();

											Map<String, Object> originmap = doc.getProperties();

											Map<String, Object> map = new HashMap<String, Object>();
											map.putAll(originmap);
											map.put("owner", owner);
											map.put("_id", newdocid);
											// The source's "_rev" belongs to the old document's
											// history, so it is dropped before saving under the
											// new id.
											map.remove("_rev");

											// Marks the copy so that the containsKey check above
											// skips it on a later run.
											map.put("source_doc_id", newdocid);
											upDoc.setProperties(map);
											upDoc.save();
											copied = true;

										} else if ("ReciteLog".equals(type)) {
											String newdocid = null;
											if (doc.getId().split("_").length > 0) {
												// Log copies are keyed by the "uuid" property, not
												// by the old document id.
												newdocid = CacheFiles.buildCacheKey(DocumentType.LOG, (String) doc.getProperties().get("uuid"));
											}
											// With an empty or null key nothing is copied, and the
											// original is kept.
											if (!TextUtils.isEmpty(newdocid)) {

												Document newdoc = database.getDocument(newdocid);
												UnsavedRevision upDoc = newdoc.createRevision();

												Map<String, Object> originmap = doc.getProperties();

												Map<String, Object> map = new HashMap<String, Object>();
												map.putAll(originmap);
												map.put("owner", owner);
												map.put("_id", newdocid);
												map.remove("_rev");

												map.put("source_doc_id", newdocid);
												upDoc.setProperties(map);
												upDoc.save();
												copied = true;
											}

										} else if ("ReciteLastLearnConfig".equals(type)) {
											// Only configs whose id contains "config-" are copied,
											// keyed by their "book_id"; other configs are left
											// untouched.
											if (doc.getId().contains("config-")) {
												String newdocid = null;
												newdocid = CacheFiles.buildCacheKey(DocumentType.LOG, (String) doc.getProperties().get("book_id"));

												if (!TextUtils.isEmpty(newdocid)) {
													Document newdoc = database.getDocument(newdocid);
													UnsavedRevision upDoc = newdoc.createRevision();

													Map<String, Object> originmap = doc.getProperties();

													Map<String, Object> map = new HashMap<String, Object>();
													map.putAll(originmap);
													map.put("owner", owner);
													map.put("_id", newdocid);
													map.remove("_rev");

													map.put("source_doc_id", newdocid);
													upDoc.setProperties(map);
													upDoc.save();
													copied = true;
												}
											}

										}
										if (copied) {
											// Deletion comes only after a successful save; if save
											// throws, the catch below keeps the original.
											doc.delete();
										}
										StringBuilder sb = new StringBuilder();
										sb.append("item  use time : ").append(System.currentTimeMillis() - item_start);
									}
								}
							} catch (Exception e) {
								// Catches any exception for this row only, then moves on to the
								// next row.
								e.printStackTrace();
							}
						}

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		sb.append("total use time : ").append(System.currentTimeMillis() - start);
		// Returns true on every path, so an enclosing transaction commits whatever copies were
		// saved.
		return true;
	}
}
