/*
 * Receives Universal Image Loader callbacks for one grid cell and records each URL's outcome in
 * ImageUrlTracker. On success it also puts a copy of the bitmap, scaled to the activity's item
 * width and height, into the holder's image view.
 */
package com.altatro.recite.activity.recite;

import android.graphics.Bitmap;
import android.view.View;

import com.altatro.recite.observer.ImageUrlTracker;

final class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final ImageItemHolder itemHolder;

    final ReciteGridAdapter adapter;

    ImageLoadListener(ReciteGridAdapter adapter, ImageItemHolder itemHolder) {
        this.adapter = adapter;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        ImageUrlTracker.getInstance().addUrl(imageUri, false);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Success is recorded before scaling, so the URL stays marked as loaded even if scaling or
        // setting the image then throws.
        try {
            ImageUrlTracker.getInstance().addUrl(imageUri, true);
            this.itemHolder.itemImage.setImageBitmap(Bitmap.createScaledBitmap(loadedImage, this.adapter.activity.itemWidth,
                    this.adapter.activity.itemHeight, true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
