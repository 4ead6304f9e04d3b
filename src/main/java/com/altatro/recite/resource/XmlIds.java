/*
 * Holds one compile-time int constant, alarm_prefs, and nothing else.
 */
package com.altatro.recite.resource;

public final class XmlIds {
	public static final int alarm_prefs = 2131034112;
}
