/*
 * Runs inside a Couchbase Lite transaction and moves the documents stored under the fixed owner
 * key default-user_id to the given owner in three phases: last-learn configs, then cards, then
 * review logs. Each phase queries its view and copies every matching document into the document
 * whose id CacheFiles builds from the document type and the source's book_id or uuid. The copy
 * gets the new owner, and the source is deleted only after the copy was saved. A failure on one
 * document is printed and the loop goes on. The only value run returns is true, so this task never
 * asks the transaction to roll back.
 */
package com.altatro.recite.support.cache;

import android.text.TextUtils;

import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.TransactionalTask;
import com.couchbase.lite.UnsavedRevision;
import com.couchbase.lite.View;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.DocumentType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the database the task writes to and the owner id stamped on every migrated document; both
 * are fixed at construction.
 */
final class UnAuthMigrationTask implements TransactionalTask {
    final Database database;
    final String owner;

    UnAuthMigrationTask(Database database, String owner) {
        this.database = database;
        this.owner = owner;
    }

    @Override
    public boolean run() {
        // a failure outside the handling of a single document stops all remaining phases
        try {
            // The index picks the phase, so configs are handled before cards and cards before
            // logs.
            for (int i = 0; i < 3; i++) {
                boolean newRevision = false;
                QueryEnumerator enumerator;
                Document document;
                if (i == 0) {
                    final View view = database.getView("TotalAllUnAuthConfigs");
                    // The map is attached only when the view has none, with the same view name,
                    // mapper and version ReciteDocumentStore uses for this lookup.
                    if (view.getMap() == null) {
                        view.setMap(new ReciteLastLearnConfigByOwnerMapper(), "1");
                    }
                    Query query = view.createQuery();
                    final String keyUnAuth = "default-user_id";
                    query.setStartKey(keyUnAuth);
                    query.setEndKey(keyUnAuth);
                    enumerator = query.run();
                    // A missing enumerator skips only this phase; the next index still runs.
                    if (enumerator == null) {
                        continue;
                    }
                    StringBuilder builder = new StringBuilder("config  need update size :");
                    builder.append(enumerator.getCount());
                    while (enumerator.hasNext()) {
                        QueryRow row = enumerator.next();
                        document = row.getDocument();
                        // Rows whose document is missing or has an empty id are neither copied nor
                        // deleted.
                        if (document != null && !TextUtils.isEmpty(document.getId())) {
                            // A config source is deleted only after its copy has been saved.
                            newRevision = false;
                            try {
                                // The target id depends only on the document type and the config's
                                // book_id.
                                String bookId = (String) document.getProperties().get("book_id");
                                String docId = CacheFiles.buildCacheKey(DocumentType.CONFIG, bookId);
                                if (!TextUtils.isEmpty(docId)) {
                                    // getDocument returns the existing document for this id or a
                                    // new one, so an existing target gets a new revision carrying
                                    // the source's properties.
                                    Document newEntity = database.getDocument(docId);
                                    UnsavedRevision revision = newEntity.createRevision();
                                    Map<String, Object> props = document.getProperties();
                                    // Properties are copied into a fresh map so the source's own
                                    // map is not changed.
                                    Map<String, Object> updateProps = new HashMap<>();
                                    updateProps.putAll(props);
                                    updateProps.put("owner", owner);
                                    // The copy takes the target id, and the source's _rev is
                                    // dropped because it names a revision of the other document.
                                    updateProps.put("_id", docId);
                                    updateProps.remove("_rev");
                                    // source_doc_id records the new target id, not the id of the
                                    // source that is about to be deleted.
                                    updateProps.put("source_doc_id", docId);
                                    revision.setProperties(updateProps);
                                    // The save comes before the flag is set, so a throwing save
                                    // leaves the flag false and the source is kept.
                                    revision.save();
                                    newRevision = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (document != null && newRevision) {
                                try {
                                    document.delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (i == 1) {
                    // Card phase, querying the TotalAllUnAuthCards view with CardByOwnerMapper
                    // under the same fixed key.
                    final View view = database.getView("TotalAllUnAuthCards");
                    if (view.getMap() == null) {
                        view.setMap(new CardByOwnerMapper(), "1");
                    }
                    Query query = view.createQuery();
                    final String keyUnAuth = "default-user_id";
                    query.setStartKey(keyUnAuth);
                    query.setEndKey(keyUnAuth);
                    enumerator = query.run();
                    if (enumerator == null) {
                        continue;
                    }
                    StringBuilder builder = new StringBuilder("card word  need update size :");
                    builder.append(enumerator.getCount());
                    while (enumerator.hasNext()) {
                        QueryRow row = enumerator.next();
                        document = row.getDocument();
                        if (document != null && !TextUtils.isEmpty(document.getId())) {
                            // Reset for each document so a successful copy of the previous one
                            // cannot lead to deleting this one. Example: card A saves and sets the
                            // flag; card B throws before its save, and the reset keeps B in place.
                            newRevision = false;
                            try {
                                // Cards are re-keyed by their uuid property under
                                // DocumentType.WORD, the type CardCreationTask also uses for card
                                // ids.
                                String uuid = (String) document.getProperties().get("uuid");
                                String docId = CacheFiles.buildCacheKey(DocumentType.WORD, uuid);
                                // This continue also skips the delete below. A card whose target
                                // id is empty therefore stays in place, as does a card whose copy
                                // throws.
                                if (TextUtils.isEmpty(docId)) {
                                    continue;
                                }
                                Document newEntity = database.getDocument(docId);
                                UnsavedRevision revision = newEntity.createRevision();
                                Map<String, Object> props = document.getProperties();
                                Map<String, Object> updateProps = new HashMap<>();
                                updateProps.putAll(props);
                                updateProps.put("owner", owner);
                                updateProps.put("_id", docId);
                                updateProps.remove("_rev");
                                updateProps.put("source_doc_id", docId);
                                revision.setProperties(updateProps);
                                revision.save();
                                newRevision = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // the source document is removed only when its copy was saved
                        if (document != null && newRevision) {
                            try {
                                document.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (i == 2) {
                    // Log phase, built like the card phase except that the copy is guarded by a
                    // non-empty target id instead of a continue.
                    final View view = database.getView("TotalAllUnAuthLogs");
                    if (view.getMap() == null) {
                        view.setMap(new ReciteLogByOwnerMapper(), "1");
                    }

                    Query query = view.createQuery();
                    final String keyUnAuth = "default-user_id";
                    query.setStartKey(keyUnAuth);
                    query.setEndKey(keyUnAuth);
                    enumerator = query.run();
                    if (enumerator == null) {
                        continue;
                    }
                    StringBuilder builder = new StringBuilder("card answer  need update size :");
                    builder.append(enumerator.getCount());
                    while (enumerator.hasNext()) {
                        QueryRow row = enumerator.next();
                        document = row.getDocument();
                        if (document != null && !TextUtils.isEmpty(document.getId())) {
                            newRevision = false;
                            try {
                                String uuid = (String) document.getProperties().get("uuid");
                                // Logs are re-keyed by their uuid property under DocumentType.LOG.
                                String docId = CacheFiles.buildCacheKey(DocumentType.LOG, uuid);
                                // An empty target id leaves the log uncopied and its source kept.
                                if (!TextUtils.isEmpty(docId)) {
                                    Document newEntity = database.getDocument(docId);
                                    UnsavedRevision revision = newEntity.createRevision();
                                    Map<String, Object> props = document.getProperties();
                                    Map<String, Object> updateProps = new HashMap<>();
                                    updateProps.putAll(props);
                                    updateProps.put("owner", owner);
                                    updateProps.put("_id", docId);
                                    updateProps.remove("_rev");
                                    updateProps.put("source_doc_id", docId);
                                    revision.setProperties(updateProps);
                                    revision.save();
                                    newRevision = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // the source document is removed only when its copy was saved
                        if (document != null && newRevision) {
                            try {
                                document.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true commits the transaction, so copies and deletions done before a failure in
        // any phase are kept.
        return true;
    }
}
