/*
 * Reformats date and time text by parsing it strictly with one pattern and writing it with
 * another, with Locale.CHINA used for both steps. parse is the shared step, and convert,
 * formatDate and isToday return the input, the input or false when it yields null. A new
 * SimpleDateFormat is built on every call, so no formatter is shared between threads.
 */
package com.evvovik.android.stock.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text: reformatting between patterns, the current time, day arithmetic.
 * Text that does not match its pattern is returned unchanged ("" for null).
 */
public class TimeFormatter {

    /**
     * parseAny tries these patterns in this order, and only those as long as the text. Two
     * patterns can share a length: an 8-character text is tried with HH:mm:ss and then with
     * yyyyMMdd, and strict parsing makes the first one fail unless the colons are present.
     */
    private static final String[] KNOWN_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd",
            "yyyyMMddHHmmss", "yyyyMMdd", "HH:mm:ss", "HH:mm"};

    /** text read with {@code fromPattern} and written with {@code toPattern}: convert("0930", "HHmm", "HH:mm") = "09:30". */
    public static String convert(String text, String fromPattern, String toPattern) {
        if (text == null) {
            return "";
        }
        // Only the text handed to the parser is trimmed; on failure the untrimmed original is
        // returned.
        Date date = parse(text.trim(), fromPattern);
        if (date == null) {
            return text;
        }
        return format(toPattern, date);
    }

    public static String convertFormat(String text, String fromPattern, String toPattern) {
        return convert(text, fromPattern, toPattern);
    }

    public static String reformat(String text, String fromPattern, String toPattern) {
        return convert(text, fromPattern, toPattern);
    }

    public static String formatTime(String text, String fromPattern, String toPattern) {
        return convert(text, fromPattern, toPattern);
    }

    public static String formatDate(String text, String fromPattern, String toPattern) {
        return convert(text, fromPattern, toPattern);
    }

    /** text in any of the usual date patterns, written with {@code toPattern}. */
    public static String formatDate(String text, String toPattern) {
        if (text == null) {
            return "";
        }
        Date date = parseAny(text.trim());
        return date == null ? text : format(toPattern, date);
    }

    public static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        // The fixed locale keeps the output independent of the device language.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(String pattern, long millis) {
        return format(pattern, new Date(millis));
    }

    public static String formatNow(String pattern) {
        return format(pattern, new Date());
    }

    public static String formatCurrent(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return formatNow("yyyy-MM-dd");
    }

    /** The date moved by {@code days} days (negative for earlier). */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        // Adding to DAY_OF_MONTH rolls over into the next or previous month and year, so adding 1
        // to the last day of a month gives the first day of the next one.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** True when the text (in {@code pattern}) falls on today's date. */
    public static boolean isToday(String text, String pattern) {
        if (text == null) {
            return false;
        }
        Date date = parse(text.trim(), pattern);
        if (date == null) {
            return false;
        }
        // Comparing the yyyyMMdd text of both dates ignores the time of day.
        return format("yyyyMMdd", date).equals(formatNow("yyyyMMdd"));
    }

    public static Date parse(String text, String pattern) {
        if (text == null || pattern == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        format.setLenient(false);
        try {
            // parse(String) reads from the start and ignores trailing characters, so text longer
            // than the pattern can still give a date.
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseAny(String text) {
        for (String pattern : KNOWN_PATTERNS) {
            // The length check stops a short pattern such as yyyy-MM-dd from matching only the
            // date part of a longer date-time text and dropping the time.
            if (pattern.length() == text.length()) {
                Date date = parse(text, pattern);
                if (date != null) {
                    return date;
                }
            }
        }
        return null;
    }
}
