/*
 * Gson deserializer that reads a UTC date string with a SimpleDateFormat passed in by the caller.
 */
package com.altatro.recite.util;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class UtcDateDeserializer implements com.google.gson.JsonDeserializer<Object> {
	final SimpleDateFormat format;

	UtcDateDeserializer(SimpleDateFormat simpledateformat) {
		format = simpledateformat;
	}

	@Override
	public final Object deserialize(com.google.gson.JsonElement jsonelement, Type type, com.google.gson.JsonDeserializationContext context) {
		// The caller's format has its zone set to UTC on every call, and the change stays on that
		// shared instance.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Replacing each Z with +0000 lets a numeric offset pattern parse a trailing Z. A
		// ParsePosition parse yields null, not an exception, when nothing matches.
		String value = jsonelement.getAsString().replace("Z", "+0000");
		return format.parse(value, new ParsePosition(0));
	}

	/**
	 * Repeats the steps of deserialize and returns a Date.
	 */
	private Date parseDate(com.google.gson.JsonElement jsonelement) {
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		String value = jsonelement.getAsString().replace("Z", "+0000");
		return format.parse(value, new ParsePosition(0));
	}
}
