/*
 * Hooks for a caller to hear when an image load starts or ends.
 */
package com.altatro.recite.util;

public interface ImageLoadCallback {
	void onLoadStarted();
	void onLoadFinished();	
}
