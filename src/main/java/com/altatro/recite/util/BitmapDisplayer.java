/*
 * Runnable posted to the UI thread that puts a loaded bitmap into the ImageView held by its
 * ImageRequest.
 */
package com.altatro.recite.util;

import android.graphics.Bitmap;

final class BitmapDisplayer implements Runnable {

	final ImageLoader loader;

	Bitmap bitmap;
	ImageRequest request;

	public BitmapDisplayer(ImageLoader loader, Bitmap bitmap,ImageRequest request) {
		this.loader = loader;
		this.bitmap = bitmap;
		this.request = request;
	}

	@Override
	public final void run() {
		request.view.setImageBitmap(bitmap);
	}
}
