/*
 * Static date helpers that use the default Calendar and time zone: day boundaries as epoch
 * milliseconds, a same-day test and locale-specific full date text.
 */
package com.altatro.recite.util;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
	/**
	 * Returns 23:59:59 of the day that is `day` days before today; zero or a negative value means
	 * today. For example, day 1 gives yesterday at 23:59:59. The millisecond field is not set, so
	 * it keeps the current instant's value.
	 */
	public static long getEndOfDay(int day) {
		Calendar todayEnd = Calendar.getInstance();
		todayEnd.set(Calendar.HOUR_OF_DAY, 23);
		todayEnd.set(Calendar.MINUTE, 59);
		todayEnd.set(Calendar.SECOND, 59);
		if (day > 0) {
			todayEnd.add(Calendar.DATE, -day);
		}
		return todayEnd.getTime().getTime();
	}

	/**
	 * Returns 00:00:00 of the day that is `day` days before today, with the same rules and the
	 * same millisecond behaviour as getEndOfDay.
	 */
	public static long getStartOfDay(int day) {
		Calendar todayEnd = Calendar.getInstance();
		todayEnd.set(Calendar.HOUR_OF_DAY, 0);
		todayEnd.set(Calendar.MINUTE, 0);
		todayEnd.set(Calendar.SECOND, 0);
		if (day > 0) {
			todayEnd.add(Calendar.DATE, -day);
		}
		return todayEnd.getTime().getTime();
	}

	private static long getStartOfToday() {
		return getStartOfDay(0);
	}

	private static long getEndOfToday() {
		return getEndOfDay(0);
	}

	/**
	 * Two instants count as the same day when both year and day-of-year match in the default
	 * calendar.
	 */
	private static boolean isSameDay(Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1);
		cal2.setTime(date2);
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.DAY_OF_YEAR) == cal2
						.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Returns the FULL-style date for en (formatted with US, which is assigned after UK), fr,
	 * es-ES or de; each branch also prints the text. Any other code leaves dateFormat null, so the
	 * final call throws NullPointerException.
	 */
	private static String formatDateForLocale(String language, Date date) {
		DateFormat dateFormat = null;
		if (language.equals("en")) {
			dateFormat = DateFormat.getDateInstance(DateFormat.FULL,
					Locale.UK);
			System.out.println("United Kingdom: " + dateFormat.format(date));

			dateFormat = DateFormat.getDateInstance(DateFormat.FULL,
					Locale.US);
			System.out.println("USA: " + dateFormat.format(date));
		} else if (language.equals("fr")) {
			dateFormat = DateFormat.getDateInstance(DateFormat.FULL,
					Locale.FRANCE);
			System.out.println("France: " + dateFormat.format(date));
		} else if (language.equals("es")) {
			dateFormat = DateFormat.getDateInstance(DateFormat.FULL,
					new Locale("es", "ES"));
			System.out.println("spa: " + dateFormat.format(date));
		} else if (language.equals("de")) {
			dateFormat = DateFormat.getDateInstance(DateFormat.FULL,
					Locale.GERMAN);
			System.out.println("France: " + dateFormat.format(date));
		}
		return dateFormat.format(date);
	}
}
