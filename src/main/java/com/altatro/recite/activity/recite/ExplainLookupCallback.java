/*
 * Receives a dictionary explanation for one word and loads it into the activity's web view, with
 * the app assets as base URL. Results with no explanation or for another word are ignored. When
 * the returned HTML equals the fixed error page below, the card's own stored explanation JSON is
 * rendered instead. In both paths, the card's image file, when one exists, is inserted first as a
 * thumbnail.
 */
package com.altatro.recite.activity.recite;

import com.altatro.dict.DBIndex;
import com.altatro.dict.ExplainHelper;
import com.altatro.dict.ExplainReadyListener;
import com.altatro.dict.model.HtmlExplain;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.CardEntity;

final class ExplainLookupCallback implements ExplainReadyListener {
	final CardExplainActivity activity;
	final String word;
	final CardEntity entity;

	ExplainLookupCallback(CardExplainActivity cea, String w, CardEntity ce) {
		activity = cea;
		word = w;
		entity = ce;
	}

	@Override
	public void onExplainReady(DBIndex index, HtmlExplain e) {
		try {
			if (e == null)
				return;
			// A result whose index word differs from the requested word is dropped, so only the
			// lookup for this card is shown.
			if (!index.word.equals(word))
				return;
			if (e != null) {
				String errorHtml = "<!doctype html><html><head>"
						+ "\t<title>error</title>"
						+ "\t<meta charset=\"utf-8\">"
						+ "\t<meta name=\"viewport\" content=\"width=device-width, minimum-scale=1.0, initial-scale=1.0, user-scalable=no\">"
						+ "\t<style type=\"text/css\">"
						+ "\tbody{text-align: center; padding:170px 20px 0 20px; }"
						+ "\tp{color:#484848; }" + "\ta{font-size:15px; color:#3c78e7; }"
						+ "\t</style>"
						+ "</head>"
						+ "<body>"
						+ "\t<p>获取单词内容失败，可能是网络或服务器异常，请稍后再试。</p>"
						+ "<p>您也可以下载离线词库。</p>" + "\t<a onclick='window.location=\"cmd://install_dict\"'>点击下载离线词库</a>"
						+ "</body>" + "</html>";
				// This is an exact string match, so any difference, even in whitespace, takes the
				// else branch and shows the returned page.
				if (errorHtml.equals(e.html)) {
					HtmlExplain htmlExplain = new HtmlExplain();
					ExplainHelper.parseExplainJson(entity.getExp(), htmlExplain);

					String imagePath = ReviewManager.getInstance().getImageFilePath(entity);
					if (imagePath != null) {
						ExplainHelper.insertThumbnail(htmlExplain, imagePath);
					}
					activity.webView.loadDataWithBaseURL("file:///android_asset/", htmlExplain.html, "text/html",
							"utf-8", null);
				} else {
					String imagePath = ReviewManager.getInstance().getImageFilePath(entity);
					if (imagePath != null) {
						ExplainHelper.insertThumbnail(e, imagePath);
					}
					activity.webView.loadDataWithBaseURL("file:///android_asset/", e.html, "text/html", "utf-8", null);
				}

			}
		} catch (Exception e1) {
			// A failure while building or loading the page is only printed.
			e1.printStackTrace();
		}
	}
}
