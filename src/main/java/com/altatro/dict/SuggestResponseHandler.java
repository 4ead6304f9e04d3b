package com.altatro.dict;

import com.altatro.dict.util.HttpHelper;

import org.apache.http.Header;

final class SuggestResponseHandler extends com.a.a.a.i {
   final SpellSuggestCallback parent;

   SuggestResponseHandler(SpellSuggestCallback spellSuggestCallback) {
      this.parent = spellSuggestCallback;
   }

   @Override
   public final void a(int statuscode, Header[] headers, byte[] data) {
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
   public final void a(int statuscode, Header[] headers, byte[] data, Throwable throwable) {
      IndexLoadListener indexLoadListener = this.parent.callback;
   }

   @Override
   public final void a() {
      super.a();
      IndexLoadListener indexLoadListener = this.parent.callback;
   }

   @Override
   public final void b() {
      super.b();
      IndexLoadListener indexLoadListener = this.parent.callback;
   }
}
