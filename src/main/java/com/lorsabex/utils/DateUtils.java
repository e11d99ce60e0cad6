/*
 * Formats and parses dates with SimpleDateFormat, and shifts or truncates them with a Calendar in
 * the default time zone. parse picks its pattern from the input length, so full timestamps and
 * plain days both read back. Parse failures surface as IllegalArgumentException.
 */
package com.lorsabex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and day arithmetic in the device's time zone.
 */
public class DateUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String format(Date date, String pattern) {
        // A new formatter is made on each call, since SimpleDateFormat keeps mutable state. The
        // fixed locale keeps the output independent of the device language.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss, which parse(String) reads back.
     */
    public static String format(Date date) {
        return format(date, DEFAULT_PATTERN);
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss, or a plain day yyyy-MM-dd as its start.
     */
    public static Date parse(String date) {
        // A ten-character day string is not longer than the ten-character day pattern, so it takes
        // the day pattern; anything longer is read as a full timestamp.
        return parse(date, date.length() > DAY_PATTERN.length() ? DEFAULT_PATTERN : DAY_PATTERN);
    }

    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Date nextDay(Date date) {
        return addDays(date, 1);
    }

    public static Date previousDay(Date date) {
        return addDays(date, -1);
    }

    /**
     * 00:00:00.000 of the given day.
     */
    public static Date getDayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over month and year ends, so the day after the last of a
        // month is the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
