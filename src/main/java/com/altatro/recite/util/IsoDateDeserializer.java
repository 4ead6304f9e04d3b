/*
 * Gson deserializer that parses a date string in UTC with a SimpleDateFormat supplied by the
 * caller.
 */
package com.altatro.recite.util;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class IsoDateDeserializer implements com.google.gson.JsonDeserializer<Object> {
	final SimpleDateFormat format;

	IsoDateDeserializer(SimpleDateFormat simpledateformat) {
		format = simpledateformat;
	}

	@Override
	public final Object deserialize(com.google.gson.JsonElement jsonelement, Type type, com.google.gson.JsonDeserializationContext context) {
		// Resets the shared format's zone to UTC on every call, which also changes it for any
		// other holder of that format.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Each Z becomes +0000, so a trailing Z can be read by a numeric zone pattern. Parsing
		// with a ParsePosition returns null instead of throwing when the text does not match.
		String value = jsonelement.getAsString().replace("Z", "+0000");
		return format.parse(value, new ParsePosition(0));
	}

	/**
	 * Same steps as deserialize, with the result typed as Date.
	 */
	private Date parseDate(com.google.gson.JsonElement jsonelement) {
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		String value = jsonelement.getAsString().replace("Z", "+0000");
		return format.parse(value, new ParsePosition(0));
	}
}
