/*
 * Caches one storage row's path label and checkbox so recycled rows are rebound without view
 * lookups.
 */
package com.altatro.recite.activity.user;

import android.widget.CheckBox;
import android.widget.TextView;

final class StoragePathHolder {
    TextView name;
    CheckBox checkBox;
    final StoragePathAdapter adapter;

    StoragePathHolder(StoragePathAdapter adapter) {
        this.adapter = adapter;
    }
}
