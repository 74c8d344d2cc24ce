/*
 * Date and time helpers built around one SimpleDateFormat per thread. Every method that uses it
 * calls applyPattern first, so the pattern left behind by one call never shapes another call's
 * output. Integer times are seconds since the epoch and are scaled by 1000 into a Date. Failures
 * are logged or printed and turned into null, or into the input string for the string-to-string
 * converter. The last two methods shift a clock time by a minute offset and add fixed extra
 * minutes past certain points.
 */
package com.market.sdk.tcp.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final String DEFAULT_SHOW_STYLE = "yyyyMMdd HH:mm";

    public static final String DEFAULT_DATA_YEAR_STYLE = "YYMMDDhhmm";

    public static final String DEFAULT_DATA_YEAAR_STYLE = "yyyyMMdd";


    public static final String DEFAULT_M_S_S_SHOW_STYLE = "HH:mm:ss";

    public static final String DEFAULT_MS_SHOW_STYLE = "HH:mm";

    public static final String DEFAULT_MSS_SHOW_STYLE = "HHmmss";

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance, created with the
     * default pattern, which callers always replace.
     */
    private static ThreadLocal<SimpleDateFormat> threadLocal = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat();
        }
    };

    /**
     * 解析日期到long
     *
     * @param time    时间
     * @param pattern 时间格式
     * @return java.lang.Long 返回按格式得到的数值
     */
    public static Long optimizeFormatDate(int time, String pattern) {
        // Formats the epoch seconds with the pattern and parses the text as a long, so "yyyyMMdd"
        // yields an eight-digit number. A pattern with separators such as "HH:mm" fails parseLong,
        // which is logged and returns null. The multiplication by 1000L widens to long before
        // multiplying.
        try {
            threadLocal.get().applyPattern(pattern);
            return Long.parseLong(threadLocal.get().format(new Date(time * 1000L)));
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return null;
    }

    /**
     * 解析日期到date
     *
     * @param time    时间
     * @param pattern 时间格式
     * @return java.util.Date 返回一个Date
     */
    public static Date formatDate(String time, String pattern) {
        // Null or empty input and any parse failure give null.
        Date date = null;
        try {
            if (!TextUtils.isEmpty(time)) {
                threadLocal.get().applyPattern(pattern);
                try {
                    date = threadLocal.get().parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取当前时间
     *
     * @param pattern 时间格式
     * @return java.lang.String  返回当前日期字符串
     */
    public static String getNowTime(String pattern) {
        // Builds a fresh formatter instead of using the per-thread one, so the shared instance
        // keeps whatever pattern it had.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 解析日期到string
     *
     * @param time    时间
     * @param pattern 时间格式
     * @return java.lang.String
     */
    public static String getTime(long time, String pattern) {
        // Has no try block, so an invalid pattern throws from applyPattern to the caller.
        String date = "";
        threadLocal.get().applyPattern(pattern);
        date = threadLocal.get().format(new Date(time * 1000L));
        return date;
    }

    /**
     * 是否同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDate(Date date1, Date date2) {
        // Compares year, month and day of month in the default time zone; the month test runs only
        // when the years match.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 解析日期到date
     *
     * @param time    时间
     * @param pattern 时间格式
     * @return java.util.Date 返回一个Date
     */
    public static Date getTimeDate(long time, String pattern) {
        // Formatting and parsing back drops every field the pattern lacks, so "yyyyMMdd" turns any
        // second of a day into that day's local midnight.
        Date date = null;
        threadLocal.get().applyPattern(pattern);
        String str = threadLocal.get().format(new Date(time * 1000L));
        try {
            date = threadLocal.get().parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 解析日期 ，并转换成 outFormat 指定的格式
     *
     * @param time
     * @param sourceFormat
     * @param outFormat
     * @return
     */
    public static String optimizeFormatDate(String time, String sourceFormat, String outFormat) {
        // Empty or null input gives "". If parsing fails, date stays null and format(null) throws,
        // so the caught exception leaves the original input string as the result.
        try {
            if (!TextUtils.isEmpty(time)) {
                Date date = null;
                threadLocal.get().applyPattern(sourceFormat);
                try {
                    date = threadLocal.get().parse(time);
                } catch (ParseException e) {
                    Log.d(DateUtil.class.getName(), e.getMessage());
                }
                threadLocal.get().applyPattern(outFormat);
                time = threadLocal.get().format(date);
            } else
                return "";
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return time;
    }

    /**
     * 偏移日期
     *
     * @param calendar
     * @param offsetTime
     * @return
     */
    public static String optimizeDateFormat(Calendar calendar, int offsetTime) {
        // This changes the caller's calendar. The lenient calendar rolls minutes past 59 into
        // hours. Calendar.HOUR_OF_DAY is the 24-hour field, so only 11:31 matches and is moved on
        // 90 minutes, to 13:01.
        try {
            threadLocal.get().applyPattern("HH:mm");
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + offsetTime);
            if ((
                    calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)) == (
                            11 * 60 + 30 + 1)) {
                calendar
                        .set(
                                Calendar.MINUTE,
                                calendar.get(Calendar.MINUTE) + 90);
            }
            // Returns the shifted calendar as HH:mm; any exception is logged and gives null.
            return threadLocal.get().format(calendar.getTime());
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return null;
    }

    /**
     * An offset of 0 returns "09:25" whatever the date. Otherwise the offset is added to the
     * date's minutes, 90 more are added past 120 and a further 5 past 240. From 09:30, an offset
     * of 150 gives 12:00 + 90 = 13:30, and 250 gives 13:40 + 90 + 5 = 15:15. The caller's Date is
     * not changed.
     */
    public static String optimizeDateMoreFormat(Date date, int offsetTime) {
        try {
            threadLocal.get().applyPattern("HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if(offsetTime == 0)
                return "09:25";
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + offsetTime);
            if(offsetTime > 120){
                calendar
                        .set(
                                Calendar.MINUTE,
                                calendar.get(Calendar.MINUTE) + 90);
                if(offsetTime > 240){
                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 5);
                }
            }
            return threadLocal.get().format(calendar.getTime());
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return null;
    }
}
