/*
 * Click listener on the book detail screen that opens the cache manager, where downloaded image
 * databases are listed and can be deleted.
 */
package com.altatro.recite.activity.recite;

import android.content.Intent;
import android.view.View;

import com.altatro.recite.activity.user.CacheMangeActivity;

final class DownloadedClickListener implements View.OnClickListener {

    private final BookDetailActivity activity;

    DownloadedClickListener(BookDetailActivity bookDetailActivity) {
        this.activity = bookDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, CacheMangeActivity.class);
        // Request code 5 is what the detail screen's onActivityResult receives when the cache
        // manager returns.
        this.activity.startActivityForResult(intent, 5);
    }
}
