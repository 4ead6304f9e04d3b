package com.altatro.recite.view;

/**
 * Possible loading states
 *
 */
public enum LoadingStatus {
	/**
	 * Three loading states; any switch over this enum must handle all of them.
	 */
	STATUS_COMPLETE, STATUS_LOADING, STATUS_FAIL
}
