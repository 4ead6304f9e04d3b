package com.altatro.recite.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Runs on the UI thread and puts the loaded image behind the whole window.
 */
final class BackgroundSetter implements Runnable {
    final BackgroundLoader loader;
    final Bitmap bitmap;

    BackgroundSetter(BackgroundLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if (!loader.activity.isFinishing()) {
            loader.activity.getWindow().setBackgroundDrawable(
                    new BitmapDrawable(loader.activity.getResources(), bitmap));
        }
    }
}
