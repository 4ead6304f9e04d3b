/*
 * Callback interface with a primary hook and a secondary hook.
 */
package com.altatro.recite.view;

public interface ViewCallbacks {
	void onPrimary();
	void onSecondary();
}
