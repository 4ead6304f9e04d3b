/*
 * Holds one word's lookup result: its HTML text, a status code and two untyped lists.
 */
package com.altatro.dict.model;

import java.util.Vector;

public class HtmlExplain
{
	public String html;
	public String word;
	public int    statusCode;
	public Vector expSection = new Vector();
	public Vector olnData    = new Vector();
}
