/*
 * Background job that downloads one requested image, stores it in both caches and posts it to the
 * view on the UI thread. It skips the work whenever the view has been rebound to another url. A
 * failed download of the user avatar falls back to the default icon when no cached copy exists;
 * other failures only notify the request's callback.
 */
package com.altatro.recite.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.altatro.recite.DrawableResources;

final class ImageLoadTask implements Runnable {

	ImageLoadTask(ImageLoader loader, ImageRequest request) {
		this.loader = loader;
		this.request = request;
	}

	final ImageLoader loader;
	ImageRequest request;

	@Override
	public final void run() {

		if (!loader.isRequestStale(request)) {
			Bitmap bitmap = null;
			try {
				bitmap = loader.downloadBitmap(request.url);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bitmap != null) {

				loader.saveBitmap(bitmap, request.url);

				// Checked again because the view may have been rebound while the download ran; the
				// bitmap stays cached either way.
				if (!loader.isRequestStale(request)) {
					BitmapDisplayer displayer = new BitmapDisplayer(loader,
							bitmap, request);
					// The view's context must be an Activity, or this cast throws.
					Activity trueContext = (Activity) request.view.getContext();
					trueContext.runOnUiThread(displayer);
				}
			} else {
				if (request.url
						.equals(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/avatar")) {
					Bitmap cache = loader
							.loadFromCache(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/avatar");
					if (cache == null) {
						Activity trueContext = (Activity) request.view
								.getContext();
						Bitmap defaultIcon = BitmapFactory.decodeResource(
								trueContext.getResources(),
								DrawableResources.default_user_icon);
						if (defaultIcon != null) {
							BitmapDisplayer displayer = new BitmapDisplayer(
									loader, defaultIcon, request);
							trueContext.runOnUiThread(displayer);
						}
					}
				} else if (request.callback != null) {
					ImageLoadCallback callback = request.callback;
					callback.onLoadFinished();
				}
			}
		}
	}
}
