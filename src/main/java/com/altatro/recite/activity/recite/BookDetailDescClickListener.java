/*
 * Double-tap handler for the book detail screen: if the loaded book has a non-empty description,
 * it shows that description in the activity's pop-up text; with no book or an empty description,
 * the tap does nothing.
 */
package com.altatro.recite.activity.recite;

import android.text.TextUtils;

import com.altatro.recite.view.DoubleTapCallback;

final class BookDetailDescClickListener implements DoubleTapCallback {

    private final BookDetailActivity activity;

    BookDetailDescClickListener(BookDetailActivity bookDetailActivity) {
        this.activity = bookDetailActivity;
    }

    @Override
    public final void onDoubleTap() {
        if (this.activity.bookEntity != null && !TextUtils.isEmpty(this.activity.bookEntity.desc)) {
            this.activity.showPopText(this.activity.bookEntity.desc);
        }
    }
}
