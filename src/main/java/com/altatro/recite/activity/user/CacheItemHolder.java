/*
 * Holds one cache row's name, size and status views so a recycled row skips findViewById; the
 * adapter fills the fields after construction.
 */
package com.altatro.recite.activity.user;

import android.widget.TextView;

import com.altatro.recite.view.CustomClipLoading;

final class CacheItemHolder {
    public TextView nameText;
    public TextView sizeText;
    public CustomClipLoading statusView;
    final CacheListAdapter adapter;

    private CacheItemHolder(CacheListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * The byte argument is unused.
     */
    CacheItemHolder(CacheListAdapter adapter, byte marker) {
        this(adapter);
    }
}
