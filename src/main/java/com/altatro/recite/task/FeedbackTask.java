package com.altatro.recite.task;

import android.text.TextUtils;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.ApiClient;

import java.net.URLEncoder;

/**
 * Runs the book list check or sends recite feedback in the background
 * and returns a boolean result.
 */
public final class FeedbackTask extends CallbackTask {
	
	@Override
	protected final Object doInBackground(Object[] params) {
		 // The cast holds only when the task is started through the String overload of start.
		 return runRequest((String[])params);
	} 
	
	private static Boolean runRequest(String... params) {
		try {
			// The first entry is the action. Feedback needs seven entries: action, wordId, bookId,
			// word, randomIds, type, reason.
			String action = params[0];
			if (ApiActions.actionGetBookList.equals(action)){
				return StudyWebApi.checkBooksAvailable();
			} else if (ApiActions.actionFeedbackRecite.equals(action)){
				 String wordId = params[1];
				 String bookId = params[2];
				 String word = params[3];
				 String randomIds = params[4];
				 String type = params[5];
				 String reason = params[6];
				 // Only word, randomIds and reason are URL-encoded. Empty randomIds sends an empty
				 // value, and a null reason throws and gives false.
				 String url = String.format(com.altatro.dict.AppConfig.SERVER + "/api/v2/studyword/feedback?wordId=%s&bookId=%s&word=%s&randomIds=%s&type=%s&reason=%s",
						wordId,bookId,URLEncoder.encode(word),TextUtils.isEmpty(randomIds)?"":URLEncoder.encode(randomIds),type, URLEncoder.encode(reason));
				 return ApiClient.getInstance().checkUrl(url);
			}
		} catch (Exception e) { 
			e.printStackTrace();
		}
		// An unknown action, missing params or any exception returns false.
		return false;
	} 
	
	public final void start(TaskCallback callback, String... params){ 
		super.start(callback, params);
	} 
}
