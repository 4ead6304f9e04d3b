/*
 * Builds an HtmlExplain from a local lookup result and hands it, with the index, to the ready
 * listener. A null result starts an HTTP GET of the stored URL, and ExplainResponseHandler caches
 * the body and delivers it the same way.
 */
package com.altatro.dict;

import com.altatro.dict.util.HttpHelper;

final class ExplainCallback implements LookupListener {
   final String url;
   final ExplainReadyListener callback;
   final DBIndex index;

   ExplainCallback(String requestUrl, ExplainReadyListener explainReadyListener, DBIndex index) {
      this.url = requestUrl;
      this.callback = explainReadyListener;
      this.index = index;
   }

   @Override
   public final void onStart() {
      ;
   }

   @Override
   public final void onResult(String result) {
      if(result != null) {
         this.callback.onExplainReady(this.index, ExplainHelper.buildExplain(this.index, result));
      } else {
         HttpHelper.getAsync(this.url, new ExplainResponseHandler(this));
      }
   }
}
