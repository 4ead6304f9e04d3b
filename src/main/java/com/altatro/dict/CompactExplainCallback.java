/*
 * Shows a compact explanation as HTML in every given TextView and then calls the load listener's
 * onFinish. If the local lookup returns null, it falls back to an asynchronous HTTP GET of the
 * stored URL.
 */
package com.altatro.dict;

import android.text.Html;
import android.widget.TextView;

import com.altatro.dict.util.HttpHelper;

final class CompactExplainCallback implements LookupListener {
   final ExplainLoadListener listener;
   final DBIndex index;
   final TextView[] views;
   final String url;

   CompactExplainCallback(ExplainLoadListener explainLoadListener, DBIndex index, TextView[] views, String requestUrl) {
      this.listener = explainLoadListener;
      this.index = index;
      this.views = views;
      this.url = requestUrl;
   }

   @Override
   public final void onStart() {
      ;
   }

   @Override
   public final void onResult(String result) {
      // A null result sends the request to the server. CompactExplainResponseHandler re-enters
      // this method with the fetched HTML, so the views are filled by this branch in both cases.
      if (result != null) {
         ExplainLoadListener explainLoadListener = this.listener;
         DBIndex dBIndex = this.index;
         TextView[] textViews = this.views;
         for (TextView textView : textViews) {
            textView.setText(Html.fromHtml(result));
         }
         explainLoadListener.onFinish();
      } else {
         HttpHelper.getAsync(this.url, new CompactExplainResponseHandler(this));
      }

   }
}
