/*
 * Lets the owner of a share dialog supply share text and receive each share's outcome.
 */
package com.altatro.recite.view;

public interface ShareListener {
  void onShareResult(ShareDialog dialog, boolean success);
  String getText();
}
