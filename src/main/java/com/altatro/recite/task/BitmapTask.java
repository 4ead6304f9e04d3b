/*
 * Decodes the first byte array given to start into a Bitmap in the background and hands it, or
 * null on failure, to the callback.
 */
package com.altatro.recite.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;

//Decodes an image from the given bytes
public final class BitmapTask extends CallbackTask{

	@Override
	protected final Object doInBackground(Object[] params) {
		// start passes its byte[][] straight through as the params array, so this cast holds;
		// arrays after the first are ignored.
		return decodeBitmap((byte[][]) params);
	}
	
	private static Bitmap decodeBitmap(final byte[]... data){
		Bitmap output = null;
		try {
			output = BitmapFactory.decodeStream(new ByteArrayInputStream(data[0]));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return output;
	}
	
	public final void start(TaskCallback callback, final byte[]... params){
		super.start(callback, params);
	}
}
