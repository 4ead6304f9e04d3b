package com.altatro.recite.task;

/**
 * Callback interface for processing results
 */
public interface CompletionListener{
	/**
	 * Carries no result or error, only that the task ended.
	 */
	public void onFinished();
}
