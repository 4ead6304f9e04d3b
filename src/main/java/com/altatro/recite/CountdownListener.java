/*
 * Countdown callbacks: onTick receives the remaining count, and onFinish signals the end.
 */
package com.altatro.recite;

public interface CountdownListener {
	public void onFinish();

	public void onTick(int left);
}
