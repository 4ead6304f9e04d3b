package com.altatro.recite.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.altatro.recite.util.AppSettings;

/**
 * Keeps the loaded cover in the disk cache, where CacheFiles.hasCoverImage looks for it, and
 * records when it was fetched.
 */
final class CoverImageCallback extends SimpleImageLoadingListener {
    final BaseRootActivity activity;

    CoverImageCallback(BaseRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        try {
            if (loadedImage != null) {
                ImageLoader.getInstance().getDiskCache().save(imageUri, loadedImage);
                AppSettings.getInstance().setBgUpdateTime(System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
