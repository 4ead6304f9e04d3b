/*
 * Posted to the UI thread by BookDetailShareListener.onShareResult after each share result to hide
 * the share dialog; a failure while hiding is printed, not propagated.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.view.ShareDialog;

final class BookDetailShareResultRunnable implements Runnable {

    private final ShareDialog dialog;

    private final BookDetailShareListener listener;

    BookDetailShareResultRunnable(BookDetailShareListener bookDetailShareListener, ShareDialog shareDialog) {
        this.listener = bookDetailShareListener;
        this.dialog = shareDialog;
    }

    @Override
    public final void run() {
        try {
            this.dialog.hide();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
