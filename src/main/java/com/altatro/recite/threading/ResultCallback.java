package com.altatro.recite.threading;

/**
 * Callback interface for processing results
 */
public interface ResultCallback {
	/**
	 * Runs on whatever thread executes the CallbackRunnable.
	 */
	public Object getResult();

	/**
	 * Gets the value getResult just returned, on that same thread.
	 */
	public void onResult(Object result);
}
