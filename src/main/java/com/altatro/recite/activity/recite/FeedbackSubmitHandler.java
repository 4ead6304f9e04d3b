/*
 * Builds and starts a FeedbackTask when the feedback dialog submits, and FeedbackResultCallback
 * handles progress and outcome. The card uuid, book id, word, the chosen type and the user's text
 * become the task's string arguments. An exception while building them is caught and logged, so no
 * task starts and no dialog changes.
 */
package com.altatro.recite.activity.recite;

import android.text.TextUtils;

import com.altatro.recite.activity.fragment.FeedbackListener;
import com.altatro.recite.activity.fragment.ReciteFeedbackDialogFragment;
import com.altatro.recite.task.FeedbackTask;
import com.altatro.recite.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步提交反馈的任务执行体。
 */
final class FeedbackSubmitHandler implements FeedbackListener {

	/** 宿主 Activity */
	final ReciteActivity activity;

	/** 反馈对话框 */
	final ReciteFeedbackDialogFragment fragment;

	FeedbackSubmitHandler(ReciteActivity activity,
			ReciteFeedbackDialogFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public final void onFeedbackSubmit(String type, String content) {
		try {
			// Null or empty content becomes an empty message, so the parenthesised suffix is still
			// appended.
			final String contentMessage = TextUtils.isEmpty(content) ? "" : content;
			final List<String> alternativeCardUUIDs = new ArrayList<String>();
			alternativeCardUUIDs.addAll(activity.currentCard.getIdCandidates());
			// For review type 1, the question card's own uuid is removed from the candidates, so
			// only the others are sent as alternatives. For example, candidates [a, b, c] with
			// question b give [a, c].
			if (activity.currentCard.getReviewType() == 1) {
				final List<String> cardUUIDs = new ArrayList<String>();
				for (String cardUUID : alternativeCardUUIDs) {
					if (!cardUUID.equals(activity.currentCard.getQuestionCard()
							.getCard_uuid())) {
						cardUUIDs.add(cardUUID);
					}
				}

				alternativeCardUUIDs.clear();
				alternativeCardUUIDs.addAll(cardUUIDs);
			}
			final String alternativeCardUUID = CollectionUtils
					.joinQuoted(alternativeCardUUIDs);

			final FeedbackTask feedbackTask = new FeedbackTask();
			// The message field is the user's text followed by the complete, unfiltered candidate
			// list in parentheses, even when the alternatives field was filtered.
			feedbackTask.start(
					new FeedbackResultCallback(this),
					new String[] {
							"feedback_recite",
							String.valueOf(activity.currentCard
									.getQuestionCard().getCard_uuid()),
							String.valueOf(activity.currentCard
									.getQuestionCard().getBook_id()),
							activity.currentCard.getQuestionCard().getWord(),
							alternativeCardUUID, type,
							contentMessage
									+ "("
									+ CollectionUtils
											.joinQuoted(activity.currentCard
													.getIdCandidates()) + ")" });

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
