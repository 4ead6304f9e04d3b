/*
 * Caches a text grid cell's option-letter and candidate-text views so they are reused across
 * binds.
 */
package com.altatro.recite.activity.recite;

import android.widget.TextView;

final class TextItemHolder {
    TextView itemText;
    TextView tagText;
    final ReciteGridAdapter adapter;

    TextItemHolder(ReciteGridAdapter reciteGridAdapter) {
        this.adapter = reciteGridAdapter;
    }
}
