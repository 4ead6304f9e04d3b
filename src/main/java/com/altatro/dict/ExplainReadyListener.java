/*
 * Receives the index with its built HtmlExplain, or with an error page whose statusCode is -1.
 */
package com.altatro.dict;

import com.altatro.dict.model.HtmlExplain;

public interface ExplainReadyListener {
   void onExplainReady(DBIndex index, HtmlExplain explain);
}
