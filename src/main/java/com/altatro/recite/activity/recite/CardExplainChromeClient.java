/*
 * WebChromeClient for the card explanation screen that keeps its activity and passes JavaScript
 * alerts to the default WebChromeClient handling.
 */
package com.altatro.recite.activity.recite;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CardExplainChromeClient extends WebChromeClient {
	final CardExplainActivity activity;

	CardExplainChromeClient(CardExplainActivity explainActivity) {
		activity = explainActivity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}
}
