package com.altatro.recite.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * In-memory bitmap cache whose entries are sized in kilobytes, the unit of its limit.
 */
final class ImageMemoryCache extends LruCache {

	ImageMemoryCache(ImageLoader loader, int cacheSize) {
		super(cacheSize);
		this.loader = loader;
	}

	final ImageLoader loader;


	@Override
	protected final int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;
		return bitmapSize(bitmap) / 1024;
	}

	@TargetApi(value = 12)
	private int bitmapSize(Bitmap bitmap) {
		if (NavigationUtils.isAtLeastApi12()) {
			return bitmap.getByteCount();
		} else {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}

}
