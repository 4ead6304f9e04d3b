/*
 * Loads images for ImageViews through a memory cache, then a disk cache, and a fixed thread pool
 * that runs ImageLoadTask jobs. display shows any cached bitmap at once, records the url as the
 * view's latest in viewUrls, and always queues a fresh download. The task calls back into
 * downloadBitmap, saveBitmap and isRequestStale, and drops results for views that have moved on.
 * Both caches are keyed by url, and the disk copy is a JPEG named from the url's hash.
 */
package com.altatro.recite.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {

	private static ImageLoader instance;

	/**
	 * Lazily creates one shared loader; later calls ignore their context and keep the first.
	 */
	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null)
			instance = new ImageLoader(context);
		return instance;
	}

	Context context;
	ExecutorService executor;

	LruCache memoryCache;

	@TargetApi(value = 12)
	private static int bitmapSize(Bitmap value) {
		if (NavigationUtils.isAtLeastApi12()) {
			return value.getByteCount();
		} else {
			return value.getRowBytes() * value.getHeight();
		}
	}

	private ImageLoader(Context context) {
		this.context = context;
		// Pool of two threads per processor, so 4 cores give 8 workers.
		int voters = Runtime.getRuntime().availableProcessors();
		this.executor = Executors.newFixedThreadPool(2 * (voters < 0 ? 1
				: voters));

		// The cache limit is an eighth of the heap in kilobytes, matching ImageMemoryCache's
		// kilobyte entry sizes: a 64 MB heap gives 65536 KB and a cache of 8192 KB.
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		int cacheSize = maxMemory / 8;

		this.memoryCache = new ImageMemoryCache(this, cacheSize);
	}

	/**
	 * Maps each view to the url it most recently asked for; weak keys let entries vanish with
	 * their views, and the synchronized wrapper allows access from worker threads.
	 */
	private Map viewUrls = Collections
			.synchronizedMap(new WeakHashMap());

	private void loadInto(String url, ImageView view) {
		Bitmap bitmap = loadFromCache(url);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			viewUrls.put(view, url);
			displayInternal(url, view, false);
		}

	}

	private void displayWithCallback(String url, ImageView view,
			ImageLoadCallback callback) {
		Bitmap bitmap = loadFromCache(url);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			viewUrls.put(view, url);
			ImageRequest request = new ImageRequest(this, url, view, callback);
			executor.submit(new ImageLoadTask(this, request));
		}
	}

	/**
	 * Even on a cache hit the image is downloaded again with reload set, so a newer server copy
	 * replaces the cached one.
	 */
	public final void display(String url, ImageView view) {
		Bitmap bitmap = loadFromCache(url);
		if (bitmap != null)
			view.setImageBitmap(bitmap);
		viewUrls.put(view, url);
		displayInternal(url, view, true);
	}

	private void displayInternal(String url, ImageView view, boolean reload) {
		ImageRequest request = new ImageRequest(this, url, view, reload);
		executor.submit(new ImageLoadTask(this, request));
	}

	private void loadWithCallback(String url, ImageView view,
			ImageLoadCallback callback) {

		ImageRequest request = new ImageRequest(this, url, view, callback);
		executor.submit(new ImageLoadTask(this, request));

	}

	/**
	 * Returns null when no connection is opened, the response is not 200, an IOException occurs or
	 * decoding throws; the stream is closed and the connection disconnected in every path that
	 * reaches them.
	 */
	public static Bitmap downloadBitmap(String url) {
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		try {
			urlConnection = ApiClient.getInstance().openConnection2(url);
			if (urlConnection == null)
				return null;
			final int responseCode = urlConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				inputStream = urlConnection.getInputStream();
				FilterInputStream fis = new SkipFullyInputStream(inputStream);
				Bitmap bitmap = null;
				try {
					bitmap = BitmapFactory.decodeStream(fis);
					return bitmap;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
				}
			}
		} catch (IOException e) {
			e.getMessage();
			return null;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return null;
	}

	// true when the view has since been bound to another url, so the result is no longer wanted
	final boolean isRequestStale(ImageRequest request) {
		if (request.reload && request.url.equals(viewUrls.get(request.view)))
			return false;
		// Example: a view bound to url A and then to B makes A's pending task stale, so its result
		// is never shown there.
		String requestUrl = (String) viewUrls.get(request.view);
		if (requestUrl == null || !requestUrl.equals(request.url)) {
			return true;
		}
		return false;
	}

	/**
	 * A memory hit is returned first; otherwise a disk file is decoded, and a file that fails to
	 * decode is deleted. Disk hits are not copied back into memory.
	 */
	final Bitmap loadFromCache(String url) {
		try {
			if (memoryCache != null && memoryCache.get(url) != null) {
				return (Bitmap) memoryCache.get(url);

			}
			File file = new File(CacheFiles.getImagesDir(),
					cacheFileName(url));
			if (file.exists()) {
				Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap == null) {
					file.delete();
					return null;
				}
				return bitmap;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Write failures are ignored, leaving at most the memory copy; the JPEG is written at quality
	 * 100.
	 */
	void saveBitmap(Bitmap bitmap, String url) {
		try {
			if (memoryCache != null) {
				memoryCache.put(url, bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String filename = cacheFileName(url);
			File file = new File(CacheFiles.getImagesDir(), filename);
			file.createNewFile();

			OutputStream fo = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);

				fo.flush();
			} finally {
				fo.close();
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Distinct urls with equal hash codes share one file; negative hashes give names such as
	 * -42.jpg.
	 */
	static String cacheFileName(String url) {
		return String.valueOf(url.hashCode()) + ".jpg";
	}

}
