/*
 * Reports a suggestion or prefix request to the parent's IndexLoadListener: onLoadStart when the
 * request starts and onLoadFailure on HTTP failure. On success it caches the UTF-8 body under the
 * parent's URL and parses it with a new IndexLoadTask.
 */
package com.altatro.dict;

import com.altatro.dict.util.HttpHelper;

import org.apache.http.Header;

final class SuggestResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
   final SpellSuggestCallback parent;

   SuggestResponseHandler(SpellSuggestCallback spellSuggestCallback) {
      this.parent = spellSuggestCallback;
   }

   @Override
   public final void onSuccess(int statuscode, Header[] headers, byte[] data) {
      // The type goes first, so IndexLoadTask receives the same two arguments as in
      // SpellSuggestCallback's local path.
      if(data != null) {
         try {
            String e = new String(data, "UTF-8");
            HttpHelper.putCache(this.parent.url, e);
            (new IndexLoadTask(this.parent.callback)).execute(new String[]{String.valueOf(this.parent.type), e});
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }

   @Override
   public final void onFailure(int statuscode, Header[] headers, byte[] data, Throwable throwable) {
      IndexLoadListener indexLoadListener = this.parent.callback;
      indexLoadListener.onLoadFailure();
   }

   @Override
   public final void onStart() {
      super.onStart();
      IndexLoadListener indexLoadListener = this.parent.callback;
      indexLoadListener.onLoadStart();
   }

   @Override
   public final void onFinish() {
      super.onFinish();
      IndexLoadListener indexLoadListener = this.parent.callback;
   }
}
