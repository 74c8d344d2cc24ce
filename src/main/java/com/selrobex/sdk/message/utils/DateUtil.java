/*
 * Converts between date strings, Date objects, epoch seconds and HH:mm labels in the device's
 * default time zone. Most methods share one SimpleDateFormat per thread, and each applies its own
 * pattern right before parsing or formatting, since a pattern left by an earlier call would
 * otherwise still be in force. Failures are caught and logged or printed, so callers get null, or
 * the unchanged input for the string-to-string conversion, rather than an exception.
 */
package com.selrobex.sdk.message.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间日期转换类
 *
 */
public class DateUtil {

    public static final String DEFAULT_SHOW_STYLE = "yyyyMMdd HH:mm";
    public static final String DEFAULT_M_S_S_SHOW_STYLE = "HH:mm:ss";
    public static final String DEFAULT_MSS_SHOW_STYLE = "HHmmss";

    public static final String DEFAULT_MS_SHOW_STYLE = "HH:mm";

    public static final String DEFAULT_DATA_YEAAR_STYLE = "yyyyMMdd";
    public static final String DEFAULT_DATA_YEAR_STYLE = "YYMMDDhhmm";

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; it is created
     * without a pattern, and every use sets one first.
     */
    private static ThreadLocal<SimpleDateFormat> threadLocal = new ThreadLocal<SimpleDateFormat>() {

        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat();
        }
    };


    /**
     * 格式化此日期字符串为Date对象
     *
     * @param time          日期字符串
     * @param defaultFormat 格式化样式
     */
    public static Date formatDate(String time, String defaultFormat) {

        // Null or empty text returns null without touching the formatter; an unparsable string or
        // an invalid pattern also ends in null.
        if (TextUtils.isEmpty(time))
            return null;

        try {

            threadLocal.get().applyPattern(defaultFormat);
            Date val;

            try {
                val = threadLocal.get().parse(time);
            } catch (ParseException e) {
                val = null;
                e.printStackTrace();
            }

            return val;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 得到当前时间
     */
    public static String getNowTime(String style) {
        SimpleDateFormat df = new SimpleDateFormat(style);
        return df.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 根据秒数获取具体的时间
     */
    public static String getTime(long styleTime, String style) {
        threadLocal.get().applyPattern(style);

        // The input is in seconds; multiplying the long by 1000 gives milliseconds.
        return threadLocal.get().format(new Date(styleTime * 1000));
    }

    /**
     * 根据秒数获取具体的时间对象
     */
    public static Date getTimeDate(long styleTime, String style) {
        Date date = null;

        threadLocal.get().applyPattern(style);

        // Formatting and re-parsing drops every field the pattern lacks: with "yyyyMMdd" the
        // result is local midnight of that day, and with "HH:mm" it is that time on 1 January
        // 1970.
        String val = threadLocal.get().format(new Date(styleTime * 1000));

        try {
            date = threadLocal.get().parse(val);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 比较是否为同一天
     */
    public static boolean isSameDate(Date serviceDate, Date now) {
        // Compares year, month and day of month in the default time zone, so two instants on the
        // same local day match regardless of the hour.
        Calendar call = Calendar.getInstance();
        call.setTime(serviceDate);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(now);
        boolean isSameYear = call.get(Calendar.YEAR) == cal1.get(Calendar.YEAR);

        boolean isSameMonth = isSameYear && call.get(Calendar.MONTH) == cal1.get(Calendar.MONTH);

        return isSameMonth && call.get(Calendar.DAY_OF_MONTH) == cal1.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 优化时间显示格式
     */
    public static String optimizeDateFormat(Calendar calendar, int second) {
        String time = null;

        try {

            threadLocal.get().applyPattern(DEFAULT_MS_SHOW_STYLE);


            // This changes the caller's Calendar: second is added to the MINUTE field, and the
            // lenient Calendar carries any overflow into the hour, so 11:20 plus 11 becomes 11:31.
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + second);

            int hour = calendar.get(Calendar.HOUR_OF_DAY) * 60;
            int minute = calendar.get(Calendar.MINUTE);

            // Calendar.HOUR_OF_DAY is the 24-hour field (0–23), so 691 = 11 * 60 + 31 matches only
            // 11:31. Then minute 31 + 90 = 121 rolls over to 13:01.
            if ((hour + minute) == 691) {
                minute = minute + 90;
                calendar.set(Calendar.MINUTE, minute);
            }

            time = threadLocal.get().format(calendar.getTime());
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return time;
    }

    /**
     * 根据分钟偏移量计算对应的时间（HH:mm）
     */
    public static String optimizeDateMoreFormat(Date date, int minute) {
        String time = null;

        try {

            threadLocal.get().applyPattern(DEFAULT_MS_SHOW_STYLE);

            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // A zero offset returns the fixed "09:25" whatever the date holds. Otherwise the
            // offset is added, plus 90 more minutes above 120 and 5 more above 240: from 09:30, an
            // offset of 150 gives 13:30 and 250 gives 15:15.
            if (minute == 0) {
                time = "09:25";
            } else {
                calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + minute);
                if (minute > 120) {
                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 90);
                    if (minute > 240) {
                        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 5);
                    }
                }
                time = threadLocal.get().format(calendar.getTime());
            }
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return time;
    }

    /**
     * 将秒数按指定格式转换为数字
     */
    public static Long optimizeFormatDate(int time, String style) {
        Long val = null;
        try {
            threadLocal.get().applyPattern(style);
            // The L suffix makes the multiplication use long, so second counts past about 2.1
            // million do not overflow int. A pattern with non-digits such as "HH:mm" fails
            // Long.parseLong and returns null; "HHmmss" at 09:30:00 gives 93000, because the
            // leading zero is lost.
            String ms = threadLocal.get().format(new Date(time * 1000L));

            val = Long.parseLong(ms);
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return val;
    }

    /**
     * 将时间字符串从一种格式转换为另一种格式
     *
     * @param time
     * @param parseStyle 解析样式
     * @param style      输出样式
     */
    public static String optimizeFormatDate(String time, String parseStyle, String style) {

        // If parsing fails, date stays null, the format call then throws and is caught, and the
        // original string is returned as given; null or empty input returns an empty string.
        if (!TextUtils.isEmpty(time)) {

            try {

                threadLocal.get().applyPattern(parseStyle);

                Date date = null;
                try {
                    date = threadLocal.get().parse(time);
                } catch (ParseException e) {
                    Log.d(DateUtil.class.getName(), e.getMessage());
                }

                threadLocal.get().applyPattern(style);

                time = threadLocal.get().format(date);
            } catch (Exception e) {
                Log.d(DateUtil.class.getName(), e.getMessage());
            }

            return time;
        }

        return "";
    }
}
