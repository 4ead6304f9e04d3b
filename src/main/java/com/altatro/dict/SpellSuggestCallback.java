/*
 * Passes a non-empty lookup result, preceded by the request type, to an IndexLoadTask. Otherwise
 * it fetches the stored URL through SuggestResponseHandler, which feeds the reply to an
 * IndexLoadTask the same way.
 */
package com.altatro.dict;

import android.text.TextUtils;

import com.altatro.dict.util.HttpHelper;

final class SpellSuggestCallback implements LookupListener {
   final IndexLoadListener callback;
   final int type;
   final String url;

   SpellSuggestCallback(IndexLoadListener indexLoadListener, int requestType, String requestUrl) {
      this.callback = indexLoadListener;
      this.type = requestType;
      this.url = requestUrl;
   }

   @Override
   public final void onStart() {
      ;
   }

   @Override
   public final void onResult(String result) {
      // Unlike the explain callbacks, an empty string also triggers the network fetch.
      if(!TextUtils.isEmpty(result)) {
         (new IndexLoadTask(callback)).execute(new String[]{String.valueOf(this.type), result});
      } else {
         HttpHelper.getAsync(this.url, new SuggestResponseHandler(this));
      }
   }
}
