/*
 * Receives a selected int; CardInfoClickListener passes it a page position.
 */
package com.altatro.recite.activity.fragment;

public interface IntSelectionListener {

	public abstract void onSelected(int i);
}
