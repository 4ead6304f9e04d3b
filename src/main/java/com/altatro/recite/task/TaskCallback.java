package com.altatro.recite.task;

//Callback interface for processing results
public interface TaskCallback{
	/**
	 * Called on the main thread from onPreExecute, before the background work starts.
	 */
	public void onStart();
	/**
	 * Gets the value returned by doInBackground on the main thread. It may be null.
	 */
	public void onResult(Object result);
}
