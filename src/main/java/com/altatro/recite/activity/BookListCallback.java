package com.altatro.recite.activity;

import com.altatro.recite.task.TaskCallback;

/**
 * First book-list fetch from the splash. Whatever the result, the home screen follows; the book
 * list screen fetches again when no books database exists.
 */
final class BookListCallback implements TaskCallback {
    final SplashActivity activity;

    BookListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object result) {
        activity.gotoMain();
    }
}
