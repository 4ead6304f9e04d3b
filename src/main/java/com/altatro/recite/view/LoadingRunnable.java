/*
 * Worker loop that animates CustomClipLoading. About every 21 ms it asks the view's handler to
 * redraw, then advances level by 100, wrapping to 0 once it passes 10000, so a sweep takes roughly
 * 2.1 s.
 */
package com.altatro.recite.view;

final class LoadingRunnable implements Runnable {
    final CustomClipLoading loadingView;

    LoadingRunnable(final CustomClipLoading loadingView) {
        super();
        this.loadingView = loadingView;
    }

    @Override
    public final void run() {
        while (this.loadingView.running && !this.loadingView.loadingThread.isInterrupted()) {
            this.loadingView.updateHandler.sendEmptyMessage(291);
            if (this.loadingView.level > 10000) {
                this.loadingView.level = 0;
            }
            this.loadingView.level += 100;
            try {
                Thread.sleep(21);
            }
            catch (InterruptedException e) {
                // An interrupt during the sleep stops the loading and ends the loop.
                this.loadingView.stopLoading();
                return;
            }
        }
    }
}
