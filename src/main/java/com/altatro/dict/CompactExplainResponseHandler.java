/*
 * Parses the JSON reply for a compact explanation and hands the html of the first "sections"
 * entry, cached under the parent's URL, to the parent's onResult. A null body, a parse error or an
 * HTTP failure calls the parent listener's onFinish, so the load also ends when nothing can be
 * shown.
 */
package com.altatro.dict;

import com.altatro.dict.util.HttpHelper;

import org.apache.http.Header;
import org.json.JSONObject;

final class CompactExplainResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
	
   final CompactExplainCallback parent;

   CompactExplainResponseHandler(CompactExplainCallback compactExplainCallback) {
      this.parent = compactExplainCallback;
   }

   @Override
   public final void onSuccess(int statuscode, Header[] header, JSONObject response) {
      super.onSuccess(statuscode, header, response);
      if(response != null) {
         try {
            // For example, {"sections":[{"html":"<b>x</b>"}]} yields "<b>x</b>". An empty array or
            // a missing key throws and falls through to onFinish below.
            String html = ((org.json.JSONObject)response.getJSONArray("sections").get(0)).get("html").toString();
            HttpHelper.putCache(this.parent.url, html);
            this.parent.onResult(html);
            // The return skips the onFinish below, because onResult already calls it after filling
            // the views.
            return;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      this.parent.listener.onFinish();
   }

   @Override
   public final void onFailure(int statuscode, Header[] header, String errorResponse, Throwable e) {
      super.onFailure(statuscode, header, errorResponse, e);
      this.parent.listener.onFinish();
   }
}
