package com.altatro.recite.task;

import android.os.AsyncTask;

/**
 * Background task that computes a result and keeps any error it throws.
 */
public abstract class ResultTask extends AsyncTask {
	CompletionListener listener = null;
	
	private Throwable error;

	/**
	 * Runs on the background thread. Any Throwable it throws is kept as the error and the result
	 * stays null.
	 */
	protected abstract Object compute();

	/**
	 * Start the task with a listener.
	 */
	private void startWith(CompletionListener listener, Object... params) {
		this.listener = listener;
		this.execute(params);
	}

	@Override
	protected Object doInBackground(Object... params) {
		Object result = null;
		// Cleared on every run so an error from an earlier run is not reported again.
		error = null;
		try {
			// call subclasses implementation retrieve data async.
			result = compute();
		} catch (Throwable e) {
			// Catching Throwable stops the failure from escaping the background thread.
			error = e;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (listener != null) {
			CompletionListener finishedListener = listener;
			Throwable finishedError = this.error;
			finishedListener.onFinished();
		}
	}

	private Throwable getError() {
		return error;
	}

	private void setError(Throwable error) {
		this.error = error;
	}
}
