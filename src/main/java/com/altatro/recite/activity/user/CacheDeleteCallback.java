/*
 * Confirm-dialog callback for one cached path: confirming purges the user documents stored under
 * that path through ReciteDocumentStore, and both confirm and cancel then refresh the activity's
 * list so it shows the current state.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.cache.ReciteDocumentStore;
import com.altatro.recite.util.ConfirmListener;

/**
 * 删除缓存文件的确认回调
 */
final class CacheDeleteCallback implements ConfirmListener {
    final CacheMangeActivity activity;
    final String path;

    CacheDeleteCallback(CacheMangeActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onCancel() {
        this.activity.refreshList();
    }

    @Override
    public final void onConfirm() {
        ReciteDocumentStore.purgeUserDocuments(this.path);
        this.activity.refreshList();
    }
}
