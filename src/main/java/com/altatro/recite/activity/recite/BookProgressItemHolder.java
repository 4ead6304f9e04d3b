/*
 * Caches a progress row's title, percentage text and progress bar, so a recycled row needs no
 * further findViewById calls.
 */
package com.altatro.recite.activity.recite;

import android.widget.ProgressBar;
import android.widget.TextView;

final class BookProgressItemHolder {
    public TextView titleText;
    public TextView progressText;
    public ProgressBar progressBar;
    final BookProgressAdapter adapter;

    BookProgressItemHolder(BookProgressAdapter bookProgressAdapter) {
        this.adapter = bookProgressAdapter;
    }
}
