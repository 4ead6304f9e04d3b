/*
 * Shows a cache row's state in one image view: setStatus either starts a background loop that
 * animates the clip level, or stops that loop and pins the bar full in a result colour. The level,
 * running flag, thread and handler are package-private so that LoadingRunnable and
 * LoadingLevelHandler, which are each given this view, can share them with it.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * Status image of a cache row: a bar that keeps filling from the left while loading
 * (LoadingRunnable steps the level, LoadingLevelHandler applies it), full green when complete
 * and full red when failed.
 */
public class CustomClipLoading extends ImageView {
    private static final int COLOR_LOADING = 0xFF42A5F5;
    private static final int COLOR_COMPLETE = 0xFF43A047;
    private static final int COLOR_FAIL = 0xFFE53935;

    private final ColorDrawable barDrawable = new ColorDrawable(COLOR_LOADING);
    /**
     * Shows the left part of barDrawable in proportion to its level, from 0 (nothing) to 10000
     * (all of it); the grey background fills the rest.
     */
    ClipDrawable levelDrawable;
    int level = 0;
    boolean running = false;
    Thread loadingThread;
    Handler updateHandler = new LoadingLevelHandler(this);

    public CustomClipLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        levelDrawable = new ClipDrawable(barDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        setImageDrawable(levelDrawable);
        setScaleType(ScaleType.FIT_XY);
        setBackgroundColor(0xFFE0E0E0);
    }

    public final void setStatus(LoadingStatus status) {
        switch (status) {
        case STATUS_LOADING:
            // Restores the loading colour, since a finished or failed status recoloured this same
            // drawable.
            barDrawable.setColor(COLOR_LOADING);
            startLoading();
            break;
        case STATUS_COMPLETE:
            stopLoading();
            showFull(COLOR_COMPLETE);
            break;
        case STATUS_FAIL:
            stopLoading();
            showFull(COLOR_FAIL);
            break;
        }
    }

    private void startLoading() {
        // A second LOADING while the loop runs starts no second thread.
        if (running) {
            return;
        }
        running = true;
        loadingThread = new Thread(new LoadingRunnable(this));
        loadingThread.start();
    }

    final void stopLoading() {
        running = false;
        if (loadingThread != null) {
            loadingThread.interrupt();
        }
        // A level message still queued would overwrite the final level.
        updateHandler.removeMessages(291);
    }

    private void showFull(int color) {
        barDrawable.setColor(color);
        level = 10000;
        levelDrawable.setLevel(level);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop and drops queued level messages when the view leaves the window, before
        // the superclass handles the detach.
        stopLoading();
        super.onDetachedFromWindow();
    }
}
