package com.altatro.recite.view;

/**
 * Called by DoubleTapGestureListener only when a callback is set on DoubleTapView.
 */
public interface DoubleTapCallback {
	
	/**
	 * force to do something on double-tap
	 */
	void onDoubleTap();
	
}
