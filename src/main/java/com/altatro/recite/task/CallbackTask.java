/*
 * AsyncTask that stores a callback, then calls onStart before the background work and onResult
 * with its value afterwards, both on the main thread.
 */
package com.altatro.recite.task;

import android.os.AsyncTask;

public abstract class CallbackTask extends AsyncTask{

	TaskCallback callback = null;
	
	public void start(TaskCallback callback, Object... params){
		this.callback = callback;
		// An AsyncTask runs only once, so each instance takes one start call.
		this.execute(params);
	} 
	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.onResult(result);
		}
	} 
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (callback != null) {
			callback.onStart();
		}
	}
}
