/*
 * Callback that receives one flag telling whether an operation succeeded.
 */
package com.altatro.recite.view;

public interface ResultListener {
  void onResult( boolean ok );
}
