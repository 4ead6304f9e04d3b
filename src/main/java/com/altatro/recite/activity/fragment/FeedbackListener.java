/*
 * Receives a submitted feedback type first, then the feedback text.
 */
package com.altatro.recite.activity.fragment;

public interface FeedbackListener {

	public abstract void onFeedbackSubmit(String s, String s1);
}
