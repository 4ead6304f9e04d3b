/*
 * Holds what one image load needs: the url, the target view, and either a callback or a reload
 * flag; each constructor leaves the other at its default, null or false.
 */
package com.altatro.recite.util;

import android.widget.ImageView;

final class ImageRequest {
	
	public ImageRequest(ImageLoader loader, String url, ImageView view,
			ImageLoadCallback callback) {
		super();
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.callback = callback;
	}

	public ImageRequest(ImageLoader loader, String url, ImageView view,
			boolean reload) {
		super();
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.reload = reload;
	}

	final ImageLoader loader; 
	public String url;
	public ImageView view;
	public ImageLoadCallback callback;
	public boolean reload;
}
