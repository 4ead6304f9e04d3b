package com.altatro.recite.threading;

/**
 * Callback interface for processing results
 */
public interface PreExecuteCallback extends ResultCallback{
	/**
	 * Runs before getResult, on the same thread.
	 */
	public void onPrepare();
}
