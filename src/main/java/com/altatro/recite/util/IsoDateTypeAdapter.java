/*
 * Converts Date values to and from Gson string primitives in the pattern yyyy-MM-dd'T'HH:mm:ss'Z',
 * using the UTC zone set in the constructor.
 */
package com.altatro.recite.util;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class IsoDateTypeAdapter implements com.google.gson.JsonSerializer<Object>, com.google.gson.JsonDeserializer<Object> {

	/**
	 * The Z is a quoted literal, so output always ends in Z and parsing expects that letter rather
	 * than an offset.
	 */
	private final DateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

	IsoDateTypeAdapter() {
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	@Override
	public final com.google.gson.JsonElement serialize(Object obj, Type type, com.google.gson.JsonSerializationContext context) {
		return formatDate((Date) obj);
	}

	@Override
	public final Object deserialize(com.google.gson.JsonElement json, Type type, com.google.gson.JsonDeserializationContext context) {
		return parseDate(json);
	}

	/**
	 * Synchronized because one SimpleDateFormat instance serves every call, and that class holds
	 * mutable state while formatting or parsing.
	 */
	private synchronized com.google.gson.JsonElement formatDate(Date date) {
		return new com.google.gson.JsonPrimitive(format.format(date));
	}

	private synchronized Date parseDate(com.google.gson.JsonElement elem) {
		try {
			return format.parse(elem.getAsString());
		} catch (ParseException e) {
			// Text that does not match becomes a JsonParseException carrying the raw string.
			throw new com.google.gson.JsonParseException(elem.getAsString(), e);
		}
	}
}
