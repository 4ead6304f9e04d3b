/*
 * Handles the bitmap decoded for one grid cell. It shows the loading view when the task starts.
 * When decoding yields a bitmap, it shows a copy scaled to the cell size, hides the loading view
 * and caches the full-size bitmap under the card's image URL.
 */
package com.altatro.recite.activity.recite;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.task.TaskCallback;

final class CardImageCallback implements TaskCallback {
	final CardGridAdapter adapter;
	final View loadingView;
	final ImageView imageView;
	final int width;
	final int height;
	final CardEntity entity;

	CardImageCallback(CardGridAdapter bci, View view, ImageView img, int w, int h, CardEntity ce) {
		adapter = bci;
		loadingView = view;
		imageView = img;
		width = w;
		height = h;
		entity = ce;
	}

	@Override
	public void onResult(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// On a null result nothing changes, and the loading view stays visible.
		if (bitmap != null) {
			imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
			loadingView.setVisibility(View.GONE);
			ReviewManager.getInstance().cacheBitmap(entity.getImageURL(), bitmap);
		}
	}

	@Override
	public void onStart() {
		loadingView.setVisibility(View.VISIBLE);
	}

}
