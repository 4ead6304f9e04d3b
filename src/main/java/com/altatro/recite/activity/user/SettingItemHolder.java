/*
 * Caches the text and icon views of one settings row so the adapter can rebind recycled rows
 * without new lookups.
 */
package com.altatro.recite.activity.user;

import android.widget.ImageView;
import android.widget.TextView;

final class SettingItemHolder {
    public TextView text;
    public ImageView icon;
    final SettingListAdapter adapter;

    SettingItemHolder(SettingListAdapter adapter) {
        this.adapter = adapter;
    }
}
