/*
 * Loads the cover image when a cached copy exists or the network is up, then decodes the app
 * background drawable and hands it to BackgroundSetter on the UI thread.
 */
package com.altatro.recite.activity;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.altatro.dict.util.NetUtils;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.util.CacheFiles;

final class BackgroundLoader implements Runnable {

	final BaseRootActivity activity;

	BackgroundLoader(BaseRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
			   if (CacheFiles.hasCoverImage()) {
			    activity.loadCoverImage();
			   } else if(NetUtils.isNetworkAvailable()){
			    activity.loadCoverImage();
			   }
			try {
				Bitmap loadedImage = ImageLoader.getInstance().loadImageSync("drawable://" + DrawableResources.app_background);
				if (loadedImage != null) {
					activity.runOnUiThread(new BackgroundSetter(this, loadedImage));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

	}
}
