/*
 * Formats and parses report and alert times with shared static SimpleDateFormat instances.
 * Incoming report times are parsed in day/month/year hour:minute form and re-rendered as
 * hour:minute, weekday, day, month and year. When a report time is missing or unparsable, the
 * creation timestamp is formatted instead, and callers get display strings rather than exceptions.
 */
package io.fruitful.dorsal.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {
	public static SimpleDateFormat
	DAY_FORMAT = new SimpleDateFormat("EEE d MMM"),
	FORMATTED_REPORT_TIME = new SimpleDateFormat("dd/MM/yyyy HH:mm"),
	NORMAL_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	static SimpleDateFormat
	NORMAL_FORMAT_REVERSE = new SimpleDateFormat("HH:mm dd MMM yyyy"),
	TIME_DATE_FORMAT_24H = new SimpleDateFormat("HH:mm EEE dd MMM yyyy"),
	TIME_DATE_FORMAT_12H = new SimpleDateFormat("hh:mm a dd MMM yyyy"),
	TIME_DATE_COLON_FORMAT_12H = new SimpleDateFormat("hh:mma, dd MMM yyyy");
	public static SimpleDateFormat
	TIME_DATE_FORMAT = TIME_DATE_FORMAT_24H;

	public static boolean is24hFormat = false;

	/**
	 * Records the device's 24-hour setting in is24hFormat and points TIME_DATE_FORMAT at the
	 * 24-hour pattern.
	 */
	public static void init(Context context) {
		is24hFormat = DateFormat.is24HourFormat(context);
		TIME_DATE_FORMAT = TIME_DATE_FORMAT_24H;
	}

	/**
	 * A report time that parses is rendered with the "HH:mm EEE dd MMM yyyy" pattern; any
	 * exception, not only a parse error, falls back to formatting created.
	 */
	public static String getAlertTime(String reportTime, long created) {
		String t = "";
		if (TextUtils.isEmpty(reportTime)) {
			t = TIME_DATE_FORMAT.format(new Date(created));
		} else {
			try {
				Date d = FORMATTED_REPORT_TIME.parse(reportTime);
				// Reassigns the shared TIME_DATE_FORMAT, so the other methods that use it also see
				// the 24-hour pattern afterwards.
				TIME_DATE_FORMAT = TIME_DATE_FORMAT_24H;
				t = TIME_DATE_FORMAT.format(d);
			} catch (Exception e) {
				e.printStackTrace();
				t = TIME_DATE_FORMAT.format(new Date(created));
			}
		}
		return t;
	}

	/**
	 * Same fallbacks as getAlertTime, but it uses the 24-hour pattern directly and leaves
	 * TIME_DATE_FORMAT untouched.
	 */
	public static String getConfirmAlertTime(String reportTime, long created) {
		String t = "";
		if (TextUtils.isEmpty(reportTime)) {
			t = TIME_DATE_FORMAT_24H.format(new Date(created));
		} else {
			try {
				Date d = FORMATTED_REPORT_TIME.parse(reportTime);
				t = TIME_DATE_FORMAT_24H.format(d);
			} catch (Exception e) {
				e.printStackTrace();
				t = TIME_DATE_FORMAT_24H.format(new Date(created));
			}
		}
		return t;
	}

	public static String getSubmitReportTime(String reportTime, long created) {
		String t = "";
		if (TextUtils.isEmpty(reportTime)) {
			t = FORMATTED_REPORT_TIME.format(new Date(created));
		} else {
			// A non-empty report time is passed through unchecked, so it keeps whatever layout the
			// caller supplied.
			t = reportTime;
		}
		return t;
	}

	/**
	 * Tries "dd/MM/yyyy HH:mm" first and then "HH:mm dd MMM yyyy"; if neither parses, the input is
	 * returned unchanged, and null or empty input is also returned as is.
	 */
	public static String getFormattedReportTime(String reportTime) {
		String formatted = reportTime;
		if (!TextUtils.isEmpty(reportTime)) {
			Date d;
			try {
				d = NORMAL_FORMAT.parse(reportTime);
			} catch (ParseException e) {
				try {
					d = NORMAL_FORMAT_REVERSE.parse(reportTime);
				} catch (ParseException e1) {
					e1.printStackTrace();
					return reportTime;
				}
			}
			formatted = TIME_DATE_FORMAT.format(d);
		}
		return formatted;
	}

	public static String getFormattedTime(long timeInMillis) {
		Date d = new Date(timeInMillis);
		return TIME_DATE_FORMAT.format(d);
	}

	public static String getFormattedTime(Date date) {
		return TIME_DATE_FORMAT.format(date);
	}

	public static String getFormattedTime(String format, long timeInMillis) {
		// A new formatter is built on each call, so any SimpleDateFormat pattern can be passed; an
		// invalid pattern throws IllegalArgumentException.
		SimpleDateFormat df = new SimpleDateFormat(format);
		return df.format(new Date(timeInMillis));
	}

	/**
	 * Returns 0 when the text does not match the pattern.
	 */
	public static long formattedTimeToMilis(String format, String date) {
		long result = 0;
		SimpleDateFormat df = new SimpleDateFormat(format);
		Date d = null;
		try {
			d = df.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (d != null) {
			result = d.getTime();
		}
		return result;
	}
}
