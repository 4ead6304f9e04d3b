package com.altatro.recite.util;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class IsoDateTypeAdapter implements com.google.b.ag, com.google.b.x {

	/**
	 * The pattern has a literal 'Z', so the constructor must set UTC for times to mean UTC.
	 * Locale.US keeps the digits and fields fixed.
	 */
	private final DateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

	IsoDateTypeAdapter() {
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	@Override
	public final com.google.b.y a(Object obj) {
		return formatDate((Date) obj);
	}

	@Override
	public final Object a(com.google.b.y json, Type type) {
		return parseDate(json);
	}

	/**
	 * SimpleDateFormat is not thread-safe, so both directions synchronize on this adapter. A parse
	 * failure is rethrown with the input text rather than returned as null.
	 */
	private synchronized com.google.b.y formatDate(Date date) {
		return new com.google.b.ae(format.format(date));
	}

	private synchronized Date parseDate(com.google.b.y elem) {
		try {
			return format.parse(elem.b());
		} catch (ParseException e) {
			throw new com.google.b.ai(elem.b(), e);
		}
	}
}
