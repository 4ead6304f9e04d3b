/*
 * Runs one callback on the calling thread: a pre-execute callback gets onPrepare, then getResult,
 * then onResult, while a plain one skips onPrepare.
 */
package com.altatro.recite.threading;

/**
 * Runnable that fetches a result and hands it to its callback.
 */
public final class CallbackRunnable implements Runnable{
	private ResultCallback resultCallback;

	private PreExecuteCallback preExecuteCallback;

	public CallbackRunnable(PreExecuteCallback callback) {
		this.preExecuteCallback = callback;
	}
	
	public CallbackRunnable(ResultCallback callback) {
		this.resultCallback = callback;
	}

	@Override
	public final void run() {
		if (preExecuteCallback != null) {
			preExecuteCallback.onPrepare();
			Object result = preExecuteCallback.getResult();
			preExecuteCallback.onResult(result);
		} else {
			// If the callback given to the constructor was null, run does nothing.
			if (resultCallback != null) {
				Object result = resultCallback.getResult();
				resultCallback.onResult(result);
			}
		}
	}
}
