/*
 * Signals the start and end of a compact-explanation load. onFinish also follows failures.
 */
package com.altatro.dict;

public interface ExplainLoadListener {
   void onStart();

   void onFinish();
}
