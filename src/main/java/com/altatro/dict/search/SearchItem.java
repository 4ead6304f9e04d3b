/*
 * Contract for a search result that reports whether it is valid, plus a title, summary and count.
 */
package com.altatro.dict.search;

public interface SearchItem
{
	boolean isValid();

	String getTitle();

	String getSummary();

	int getCount();
}
