/*
 * Maps five assistive-touch actions onto the card explanation screen. The first and second show
 * the explanation again for appState's previous or current card. The third and fourth scroll the
 * web view up or down by one screen width, and the fifth does nothing. The scroll actions store
 * their target in the activity's actionMode field before scrolling.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.view.AssistiveTouchActions;

final class CardExplainScrollListener implements AssistiveTouchActions {
	final CardExplainActivity activity;

	CardExplainScrollListener(CardExplainActivity cea) {
		activity = cea;
	}

	@Override
	public void onFirstAction() {
		if (activity.appState != null) {
			CardEntity fc = activity.appState.getPreviousCard();
			if (fc != null) {
				activity.showCardExplain(fc);
			}
		}
	}

	@Override
	public void onSecondAction() {
		if (activity.appState != null) {
			CardEntity fc = activity.appState.getCurrentCard();
			if (fc != null) {
				activity.showCardExplain(fc);
			}
		}
	}

	@Override
	public void onThirdAction() {
		int nowAction = activity.webView.getScrollY();
		activity.actionMode = nowAction - NavigationUtils.getScreenWidth(activity);
		// Clamped at 0: with scrollY 300 and a 1080 px screen width, the target is 0, not -780.
		activity.actionMode = Math.max(0, activity.actionMode);
		activity.webView.scrollTo(0, activity.actionMode);
	}

	@Override
	public void onFourthAction() {
		int nowAction = activity.webView.getScrollY();
		activity.actionMode = nowAction + NavigationUtils.getScreenWidth(activity);
		// Content height times scale gives the rendered page height, so scrolling stops at the
		// page end.
		activity.actionMode = (int) Math.min(activity.actionMode,
				activity.webView.getContentHeight() * activity.webView.getScale());
		activity.webView.scrollTo(0, activity.actionMode);
	}

	@Override
	public void onFifthAction() {
	}

}
