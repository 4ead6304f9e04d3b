/*
 * Handles the raw HTTP reply for a full explanation. A non-null body is decoded as UTF-8, cached
 * under the parent's URL and built by ExplainHelper.buildExplain for the parent's listener. A null
 * body, or any exception along that path, goes to onFailure instead.
 */
package com.altatro.dict;

import com.altatro.dict.model.HtmlExplain;
import com.altatro.dict.util.HttpHelper;

import org.apache.http.Header;

final class ExplainResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
   final ExplainCallback parent;

   ExplainResponseHandler(ExplainCallback explainCallback) {
      this.parent = explainCallback;
   }

   @Override
   public final void onSuccess(int statuscode, Header[] headers, byte[] data) {
      if(data != null) {
         try {
            String e = new String(data, "UTF-8");
            HttpHelper.putCache(this.parent.url, e);
            this.parent.callback.onExplainReady(this.parent.index, ExplainHelper.buildExplain(this.parent.index, e));
         } catch (Exception ex) {
            ex.printStackTrace();
            this.onFailure(statuscode, headers, data, ex);
         }
      } else {
         this.onFailure(statuscode, headers, data, null);
      }

   }

   @Override
   public final void onFailure(int statuscode, Header[] headers, byte[] error, Throwable throwable) {
      HtmlExplain explain = new HtmlExplain();
      explain.statusCode = -1;
      explain.html = "<!doctype html><html><head>\t<title>error</title>\t<meta charset=\"utf-8\">\t<meta name=\"viewport\" content=\"width=device-width, minimum-scale=1.0, initial-scale=1.0, user-scalable=no\">\t<style type=\"text/css\">\tbody{text-align: center; padding:170px 20px 0 20px; }\tp{color:#484848; }\ta{font-size:15px; color:#3c78e7; }\t</style></head><body>\t<p>获取单词内容失败，可能是网络或服务器异常，请稍后再试。</p><p>您也可以下载离线词库。</p>\t<a onclick='window.location=\"cmd://install_dict\"'>点击下载离线词库</a></body></html>";
      this.parent.callback.onExplainReady(this.parent.index, explain);
   }

}
