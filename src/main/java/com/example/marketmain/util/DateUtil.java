/*
 * Converts dates between text patterns, Date and Calendar objects and epoch milliseconds, and
 * builds Chinese display labels such as relative "minutes ago" text, countdowns and weekday names.
 * Most methods parse input with one pattern and format the result with another, using
 * SimpleDateFormat or Joda-Time. A per-thread SimpleDateFormat is shared by many methods: each one
 * calls applyPattern before parsing or formatting, so none can rely on a pattern left by an
 * earlier call. A single static StringBuffer is reused by formatTimeStr and formatTime. Three Joda
 * formatters are built once for the fixed-pattern parsers.
 */
package com.example.marketmain.util;

import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 日期/时间 操作类
 */

public class DateUtil {

    /**
     * These pattern constants are passed as the parse or display pattern to the methods below.
     * Some hold the same text under different names: yyyyMMdd, yyyy-MM-dd and yyyy-MM-dd HH:mm
     * each appear twice.
     */
    public static final String DEFAULT_DATA_S_STYLE = "yyyy-MM-dd HH:mm";
    public static final String DEFAULT_DATA_STYLE = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATA_YEAAR_STYLE = "yyyy-MM-dd";
    public static final String DEFAULT_ORGIN_KLINE_YMD_ = "yyyy-MM-dd";
    public static final String DEFAULT_ORGIN_KLINE_YMD = "yyyyMMdd";
    public static final String DEFAULT_HS_DATA_YEAAR_STYLE = "yyyyMMdd";
    public static final String DEFAULT_HS_DATA_YEAAR_STYLE1 = "yyMMdd";
    public static final String DEFAULT_DATA_NO_SECOND_STYLE = "yyyy-MM-dd HH:mm";//无秒数,yyyy
    public static final String DEFAULT_SPRIT_DATA_YEAAR_STYLE = "yyyy/MM/dd";
    public static final String DEFAULT_POINT_DATA_YEAR_STYLE = "yyyy.MM.dd";
    public static final String DEFAULT_POINT_DATA_YEAR_ALL_STYLE = "yyyy.MM.dd HH:mm:ss";
    public static final String DEFAULT_MONTH_DAY_G_STYLE = "MM/dd";
    public static final String DEFAULT_YEAR_STYLE = "yyyy";
    public static final String DEFAULT_MONTH_DAY_STYLE = "MM.dd";
    public static final String DEFAULT_MONTH_DAY__STYLE = "MM-dd";
    public static final String DEFAULT_HOUR_MIN_STYLE = "HH:mm";
    public static final String DEFAULT_HOUR_MIN_NO_STYLE = "HHmm";
    public static final String CUTOM_HOUR_MIN_STYLE = "HHmmss";
    public static final String CUTOM_HOUR_MiN_STYLE = "HH:mm:ss";
    public static final String CUTOM_HOUR_MiN_MORE_STYLE = "HHmmssSSS";
    public static final String CUTOM_MONTH_DAY_STYLE  = "MM.dd HH:mm";
    public static final String CUTOM_MONTH_DAY_OTHER_STYLE  = "MM-dd HH:mm";
    public static final String CUTOM_MONTH_DAY_MiN_STYLE  = "MM-dd HH:mm:ss";
    public static final String DEFAULT_DATA_YMD_CN_STYLE = "yyyy年MM月dd日";
    public static final String DEFAULT_MONTH_D_DAY_STYLE = "MMdd";
    public static final String DEFAULT_SHOW_STYLE = "yyyy年MM月dd日 HH:mm:ss";
    public static final String DEFAULT_PANEL_CHANGE_STYLE = "yyyyMMdd HHmm";
    public static final String DEFAULT_ORGIN_MKLINE_MDHS = "MM-dd HH:mm";
    public static final String DEFAULT_ORGIN_MKLINE_YMDHS = "yyMMddHHmm";
    /**
     * Created on first use by formatTimeStr or formatTime, then emptied and refilled on every
     * later call. Callers get a String copied out by toString, not the buffer itself.
     */
    private static StringBuffer sb;
    /**
     * 线程安全
     */
    private static ThreadLocal<SimpleDateFormat> threadLocal = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // Each thread gets one formatter with no useful pattern. Every user calls applyPattern
            // first, because the instance keeps whatever pattern the previous call on that thread
            // set.
            return new SimpleDateFormat();
        }
    };

    /**
     * Parses text in yyyy-MM-dd HH:mm:ss and rewrites it in the 年月日 display pattern with time. An
     * empty string gives an empty string, and unparseable text comes back unchanged through the
     * three-argument overload.
     */
    public static String formatDate(String date) {
        return formatDate(date, DEFAULT_DATA_STYLE, DEFAULT_SHOW_STYLE);
    }

    /**
     * Builds a new formatter on each call. An invalid pattern or any other exception is logged,
     * and null is returned instead of text.
     */
    public static String formatDate(Date date, String patter) {
        String formatTime = null;
        try {
            formatTime = new SimpleDateFormat(patter).format(date);
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return formatTime;
    }

    /**
     * Shortcut for the three-argument overload, with the input pattern fixed to yyyy-MM-dd
     * HH:mm:ss.
     */
    public static String formatDate(String date, String otherStyle) {
        return formatDate(date, DEFAULT_DATA_STYLE, otherStyle);
    }

    /**
     * Splits a millisecond duration by successive subtraction into days, hours, minutes and
     * seconds, but writes only minutes and seconds. For example, 125,000 ms gives min1 2 and s1 5,
     * which yields "02分05". Minutes are left out when zero, and the seconds have no unit after
     * them.
     */
    public static String formatTimeStr(Long duration) {
        // The int products are evaluated before widening to long; 86,400,000 still fits in an int.
        long day = 1000 * 60 * 60 * 24;
        long hour = 1000 * 60 * 60;
        long min = 1000 * 60;
        long s = 1000;
        Long day1 = duration / day;
        Long hour1 = (duration - day1 * day) / (hour);
        Long min1 = (duration - day1 * day - hour1 * hour) / (min);
        Long s1 = (duration - day1 * day - hour1 * hour - min1 * min) / s;

        // Reuses the shared buffer and clears what the previous call left in it, so the text
        // starts empty.
        if (sb == null) {
            sb = new StringBuffer();
        } else {
            sb.delete(0, sb.length());
        }

        if (min1 > 0 && min1 < 10) {
            sb.append("0" + min1 + "分");
        } else if (min1 >= 10) {
            sb.append(min1 + "分");
        }


        // The seconds are always written as two digits, so a zero remainder becomes "00".
        if (s1 == 0) {
            sb.append("00");
        } else if (s1 > 0 && s1 < 10) {
            sb.append("0" + s1);
        } else if (s1 >= 10) {
            sb.append(s1);
        }


        return sb.toString();
    }

    /**
     * Moves the caller's calendar forward by duration minutes, changing it in place. On a lenient
     * calendar, minute overflow rolls into the hour. Only 11:31 (calMin 691) moves on 90 minutes,
     * to 13:01. The result is "HH:mm", or null on failure.
     */
    public static String optimizeDateFormat(Calendar calendar, int duration) {
        String formatTime = null;
        try {
            // Calendar.set accepts a minute value above 59 and leaves it unnormalized; the
            // following get recomputes the fields. For example, 10:50 plus 45 becomes 11:35.
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + duration);
            long calMin = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            if (calMin == 691) {
                calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 60 + 30);
            }
            // Joda reads the calendar's instant and zone, and the result is formatted as HH:mm.
            DateTime dateTime = new DateTime(calendar);
            formatTime = dateTime.toString(DateUtil.DEFAULT_HOUR_MIN_STYLE);
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return formatTime;
    }

    /**
     * Parses date with formatStyle, then formats it with otherStyle. If parsing fails, formatDate
     * stays null, formatting it throws, and the outer catch returns the input unchanged. Text that
     * is null or empty returns an empty string.
     */
    public static String formatDate(String date, String formatStyle, String otherStyle) {

        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStyle);
                Date formatDate = null;
                try {
                    // SimpleDateFormat.parse reads from the start of the string and does not
                    // require all of it to be used, so extra trailing text is ignored.
                    formatDate = simpleDateFormat.parse(date);
                } catch (ParseException e) {
                    Log.d(DateUtil.class.getName(), e.getMessage());
                }

                SimpleDateFormat showSimpleDateFormat = new SimpleDateFormat(otherStyle);
                return showSimpleDateFormat.format(formatDate);
            } catch (Exception e) {
                Log.d(DateUtil.class.getName(), e.getMessage());
            }

            return date;
        } else {
            return "";
        }
    }

    /**
     * These Joda formatters are built once and shared: this one by optimizeFormatDate(String,
     * String), the next by optimizeFormatMDHM, and the last by optimizeFormatYMD.
     */
    private static DateTimeFormatter dateTimeFormatter1 = DateTimeFormat.forPattern(DEFAULT_HS_DATA_YEAAR_STYLE);

    private static DateTimeFormatter dateTimeFormatterMKLINE = DateTimeFormat.forPattern(DEFAULT_ORGIN_MKLINE_YMDHS);

    private static DateTimeFormatter dateTimeFormatterKLINE = DateTimeFormat.forPattern(DEFAULT_ORGIN_KLINE_YMD);


    /**
     * Parses date with formatStyle. If the result falls in the current calendar year, it is shown
     * as MM-dd HH:mm; otherwise patter is used. Empty input and unparseable input both give an
     * empty string. Only ParseException is caught, so an invalid pattern throws to the caller.
     */
    public static String settingOtherTime(String date, String formatStyle, String patter) {
        if (!TextUtils.isEmpty(date)) {
            try {
                threadLocal.get().applyPattern(formatStyle);
                Date d = threadLocal.get().parse(date);
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                Calendar nowCa = Calendar.getInstance();
                nowCa.setTime(new Date());
                if (nowCa.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
                    // The pattern for the current year is fixed here and does not depend on any
                    // argument.
                    threadLocal.get().applyPattern(CUTOM_MONTH_DAY_OTHER_STYLE);
                } else {
                    threadLocal.get().applyPattern(patter);
                }
                return threadLocal.get().format(d);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }

        } else {
            return "";
        }
    }

    /**
     * Parses yyyyMMdd text with Joda, which rejects text it cannot consume in full. On any failure
     * the input comes back unchanged, and empty input gives an empty string.
     */
    public static String optimizeFormatDate(String date, String otherStyle) {

        if (!TextUtils.isEmpty(date)) {
            try {
                DateTime dateTime = DateTime.parse(date, dateTimeFormatter1);
                return dateTime.toString(otherStyle);
            } catch (Exception e) {
                Log.d(DateUtil.class.getName(), e.getMessage());
            }

            return date;
        } else {
            return "";
        }
    }

    /**
     * Same flow as optimizeFormatDate(String, String), but the input must be ten digits in
     * yyMMddHHmm.
     */
    public static String optimizeFormatMDHM(String date, String otherStyle) {
        if (!TextUtils.isEmpty(date)) {
            try {
                DateTime dateTime = DateTime.parse(date, dateTimeFormatterMKLINE);
                return dateTime.toString(otherStyle);
            } catch (Exception e) {
                Log.d(DateUtil.class.getName(), e.getMessage());
            }
            return date;
        } else {
            return "";
        }
    }

    /**
     * Same flow, with the input in yyyyMMdd.
     */
    public static String optimizeFormatYMD(String date, String otherStyle) {
        if (!TextUtils.isEmpty(date)) {
            try {
                DateTime dateTime = DateTime.parse(date, dateTimeFormatterKLINE);
                return dateTime.toString(otherStyle);
            } catch (Exception e) {
                Log.d(DateUtil.class.getName(), e.getMessage());
            }
            return date;
        } else {
            return "";
        }
    }

    /**
     * Formats the instant in the default time zone. If the pattern is invalid, the milliseconds
     * are returned as decimal digits.
     */
    public static String optimizeFormatDefaultDate(String otherStyle, long mills) {
        try {
            return new DateTime(mills).toString(otherStyle);
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
            return mills + "";
        }
    }

    /**
     * Only the calendar's instant is used: new DateTime(long) takes the default zone, not the
     * calendar's own zone. A null calendar gives an empty string.
     */
    public static String optimizeFormatDefaultDate(String otherStyle, Calendar calendar) {
        if (null != calendar) {
            try {
                DateTime dateTime = new DateTime(calendar.getTimeInMillis());
                return dateTime.toString(otherStyle);
            } catch (Exception e) {
                Log.d(DateUtil.class.getName(), e.getMessage());
                return calendar.getTimeInMillis() + "";
            }
        } else {
            return "";
        }
    }

    /**
     * Same contract as formatDate(String, String, String), but it uses the thread's shared
     * formatter. The parse pattern has to be applied before parse and the display pattern before
     * format; after the call, the thread's formatter holds otherStyle.
     */
    public static String optimizeFormatDate(String date, String formatStyle, String otherStyle) {

        if (!TextUtils.isEmpty(date)) {
            try {
                threadLocal.get().applyPattern(formatStyle);

                Date formatDate = null;
                try {
                    formatDate = threadLocal.get().parse(date);
                } catch (ParseException e) {
                    Log.d(DateUtil.class.getName(), e.getMessage());
                }
                threadLocal.get().applyPattern(otherStyle);
                return threadLocal.get().format(formatDate);
            } catch (Exception e) {
                Log.d(DateUtil.class.getName(), e.getMessage());
            }

            return date;
        } else {
            return "";
        }
    }

    /**
     * Formats the current time with patter. An invalid pattern is logged and gives an empty
     * string.
     */
    public static String optimizeFormatDate(String patter) {
        Date date = new Date(System.currentTimeMillis());
        String dateName = "";
        try {
            threadLocal.get().applyPattern(patter);
            dateName = threadLocal.get().format(date);
        } catch (Exception e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        return dateName;
    }

    /**
     * 判断当前时间是否在beginHour-endHour时间段内
     *
     * @param beginHour 标识：如：6:00
     * @param endHour   标识：如：22:00
     */
    public static boolean isCurrentInTimeScope(String beginHour, String endHour) {
        // Both bounds must be "hour:minute" text. A bound with no colon, or with non-numeric
        // parts, throws an uncaught exception.
        String[] time = beginHour.split(":");
        String[] etime = endHour.split(":");
        int bHour = Integer.parseInt(time[0]);
        int bMinute = Integer.parseInt(time[1]);
        int eHour = Integer.parseInt(etime[0]);
        int eMinute = Integer.parseInt(etime[1]);

        boolean result = false;
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        // All three Time values start from the same current instant. Begin and end then keep
        // today's date and the current seconds, with only the hour and minute replaced.
        Time now = new Time();
        now.set(currentTimeMillis);

        Time beginTime = new Time();
        beginTime.set(currentTimeMillis);
        beginTime.hour = bHour;
        beginTime.minute = bMinute;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = eHour;
        endTime.minute = eMinute;

        // 时间段跨越零点
        if (!beginTime.before(endTime)) {
            // This is the window that crosses midnight, entered when begin is not before end
            // (equal bounds also land here). With 22:00–06:00, the first test takes yesterday
            // 22:00 through today 06:00, so 05:00 matches. The second test takes today from 22:00
            // on, so 23:30 matches.
            Time startTime = new Time();
            startTime.set(beginTime.toMillis(true) - aDayInMillis);
            if (!now.before(startTime) && !now.after(endTime)) {
                result = true;
            }
            Time startTime2 = new Time();
            startTime2.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTime2)) {
                result = true;
            }
        } else {
            // This is the same-day window, and both ends are inclusive: with 06:00–22:00, exactly
            // 22:00 matches.
            if (!now.before(beginTime) && !now.after(endTime)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Gives a relative label for the time elapsed since pointTime. For example, 150,000 ms gives
     * sec 150 and miao 2, so the result is "2分钟前". Five hours gives miao 300, which divided by 60
     * is 5, so the result is "5小时前". Anything 30 days or older is shown as yyyy-MM-dd HH:mm.
     */
    public static String getInterval(Long pointTime) {
        // 得到两者的毫秒数
        long miao;
        long da = new Date().getTime() - pointTime;
        long sec = da / 1000;
        if (sec < 10 && sec >= 0) {
            return "刚刚";
        } else if (sec < 60 && sec > 0) {
            // For 10–59 seconds the modulo equals sec itself, since da is under one minute.
            int day1 = (int) ((da % (60 * 1000)) / 1000);
            return day1 + "秒前";
        } else {
            miao = (da / (60 * 1000));
            if (miao < 60 && miao > 0) {
                int day1 = (int) ((da % (3600 * 1000)) / (60 * 1000));
                return day1 + "分钟前";
            } else {
                // miao is divided in place, first from minutes to hours and then from hours to
                // days in the next test, so each branch sees the coarser unit.
                if ((miao = miao / 60) < 24 && miao >= 0) {
                    return miao + "小时前";
                } else {
                    if ((miao = miao / 24) < 30 && miao >= 0) {
                        return miao + "天前";
                    } else {
                        // 日期格式化
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        ParsePosition pos = new ParsePosition(0);
                        String strtodate = formatter.format(new Date(pointTime));
                        return strtodate;
                    }
                }
            }
        }
    }

    /**
     * Reads the current time as HH:mm and compares it, in whole numbers, with the bounds str1 and
     * str2 in "hour:minute" form. "在外围内" is returned only when the current hour lies between the
     * two bound hours and one of two conditions holds: the current hour equals str1's hour and
     * str1's minute is at least the current minute, or the current hour equals str2's hour and
     * str2's minute is at most the current minute. Every other case returns "在外围外".
     */
    public static String isDateOneBigger(String str1, String str2) {

        String sdf = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
        String[] time = str1.split(":");
        String[] etime = str2.split(":");
        String stmys = sdf;
        int btimea = Integer.parseInt(time[0]);
        int btimeb = Integer.parseInt(time[1]);
        int btimec = Integer.parseInt(etime[0]);
        int btimed = Integer.parseInt(etime[1]);
        String[] mtime = stmys.split(":");
        int mtimea = Integer.parseInt(mtime[0]);
        int mtimeb = Integer.parseInt(mtime[1]);
        if ((btimea <= mtimea) && (mtimea <= btimec)) {
            if ((btimea == mtimea) && (btimeb >= mtimeb)) {
                return "在外围内";
            } else if ((mtimea == btimec) && (btimed <= mtimeb)) {
                return "在外围内";
            }
            return "在外围外";
        }
        return "在外围外";
    }

    /**
     * Rewrites time as yyyy-MM-dd and compares the text with today's date. Unparseable text is
     * returned unchanged, so it matches only if it already equals today's yyyy-MM-dd.
     */
    public static boolean isToday(String time, String formatStyle) {


        String today = getNowTime();
        String selectDay = formatDate(time, formatStyle, DateUtil.DEFAULT_DATA_YEAAR_STYLE);

        if (today.equals(selectDay)) {
            return true;
        }

        return false;
    }

    /**
     * This is plain string equality, so time must already be in yyyy-MM-dd.
     */
    public static boolean isToday(String time) {


        String today = getNowTime();

        if (today.equals(time)) {
            return true;
        }

        return false;
    }

    /**
     * 获得当前日期
     */
    public static String getNowTime() {

        return getNowTime(DateUtil.DEFAULT_DATA_YEAAR_STYLE);
    }


    /**
     * 按指定格式获得当前时间
     */
    public static String getNowTime(String style) {
        // Unlike optimizeFormatDate(String), an invalid style is not caught here and throws to the
        // caller.
        Date date = new Date(System.currentTimeMillis());
        String dateName = "";
        threadLocal.get().applyPattern(style);
        dateName = threadLocal.get().format(date);
        return dateName;
    }

    /**
     * Calendar.add carries over into month and year, and a negative days value moves backward. The
     * Date passed in is not changed.
     */
    public static Date datePlus(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    /**
     * Formats the instant in the default zone with the thread's formatter; it returns the same
     * result as getTimeString.
     */
    public static String getStringDate(long timeMillis, String pattern) {
        threadLocal.get().applyPattern(pattern);
        String dateStr = threadLocal.get().format(new Date(timeMillis));
        return dateStr;
    }

    /**
     * Formats and then parses back, which cuts the instant down to the pattern's precision. With
     * yyyy-MM-dd the result is local midnight of that day. With HH:mm it is that hour and minute
     * on the epoch day. A parse failure gives null.
     */
    public static Date getTimeDate(long timeMillis, String pattern) {
        threadLocal.get().applyPattern(pattern);
        String dateStr = threadLocal.get().format(new Date(timeMillis));
        Date date = null;
        try {
            date = threadLocal.get().parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getTimeString(long timeMillis, String pattern) {
        threadLocal.get().applyPattern(pattern);
        String dateStr = threadLocal.get().format(new Date(timeMillis));
        return dateStr;
    }

    /**
     * Parses with the thread's formatter and returns null if the text does not match the pattern.
     */
    public static Date getTimeDate(String timeString, String pattern) {
        threadLocal.get().applyPattern(pattern);
        Date date = null;
        try {
            date = threadLocal.get().parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 发布时间计算
     *
     * @param time
     */
    public static String getPublishTime(long time) {
        // "刚刚" is the default, so a future time (negative reset) and 0–59 seconds both keep it.
        String inputTime = "刚刚";
        long nowTime = System.currentTimeMillis();
        long reset = nowTime - time;
        // Ages under one day, 86,400,000 ms, get relative labels. For example, a reset of
        // 7,200,000 ms is 120 minutes, which is not under 60, so it becomes 2 hours: "2小时前".
        if (reset < 1000 * 60 * 60 * 24) {
            if (reset >= 0) {
                long mis = reset / 1000;
                if (mis < 10 && mis >= 0) {
                    inputTime = "刚刚";
                } else if (mis < 60 && mis > 0) {
                    inputTime = inputTime;
                } else {
                    mis = reset / (1000 * 60);
                    if (mis < 60 && mis > 0) {
                        // For 1–59 minutes, the remainder within the hour equals mis.
                        int day1 = (int) ((reset % (3600 * 1000)) / (60 * 1000));
                        inputTime = day1 + "分钟前";
                    } else {
                        mis = reset / (1000 * 60 * 60);
                        if (mis < 24 && mis >= 0) {
                            inputTime = mis + "小时前";
                        } else {
                            inputTime = "";
                        }
                    }
                }
            }
        } else {
            // An age of one day or more is shown as "昨天" followed directly by HH:mm, with no
            // space, when isYestoday holds. Otherwise it is shown as yyyy-MM-dd HH:mm.
            if (isYestoday(nowTime, time)) {
                inputTime = "昨天" + getHourAndMin(new Date(time).getTime());

            } else {

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String strtodate = formatter.format(new Date(time));
                inputTime = strtodate;
            }
        }
        return inputTime;
    }

    /**
     * 发布时间计算
     *
     * @param publishTime
     * @param format
     */
    public static String getPublishTime(String publishTime, String format) {
        // Returns the input unchanged when it cannot be parsed with format.
        String showTime = publishTime;
        threadLocal.get().applyPattern(format);
        Date date = null;
        try {
            date = threadLocal.get().parse(publishTime);
            long nowTime = System.currentTimeMillis();
            long reset = nowTime - date.getTime();
            if (reset < 1000 * 60 * 60 * 24) {
                long mis = reset / 1000;
                // && binds tighter than ||, so any future time, or an age of 0–9 seconds, gives
                // "刚刚". The next branch also gives "刚刚" for 10–59 seconds.
                if (reset < 0 || mis < 10 && mis >= 0) {
                    showTime = "刚刚";
                } else if (mis < 60 && mis > 0) {
                    showTime = "刚刚";
                } else {
                    mis = reset / (1000 * 60);
                    if (mis < 60 && mis > 0) {
                        int day1 = (int) ((reset % (3600 * 1000)) / (60 * 1000));
                        showTime = day1 + "分钟前";
                    } else {
                        mis = reset / (1000 * 60 * 60);
                        if (mis < 24 && mis >= 0) {
                            showTime = mis + "小时前";
                        }
                    }
                }
            } else {
                Date dateNow = new Date();
                // Ages of one day or more show MM-dd in the current calendar year and yyyy-MM-dd
                // otherwise. getTime re-applies its own pattern to the same thread formatter after
                // parsing has finished.
                if (isYear(dateNow, date)) {
                    showTime = getTime(DEFAULT_MONTH_DAY__STYLE, date);
                } else {
                    showTime = getTime(DEFAULT_DATA_YEAAR_STYLE, date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return showTime;
    }

    /**
     * 刷新时间的展示
     */
    public static String getRefreshTime(long mills, String format) {
        // If the check fails, the fallback is the milliseconds as digits. The catch exists because
        // isCompareToday declares ParseException.
        String showTime = mills + "";
        try {
            if (isCompareToday(mills)) {
                // Today's times get " 今天 " with spaces on both sides, then the time in format.
                // Other days show yyyy-MM-dd only.
                showTime = " 今天 " + getStringDate(mills, format);
            } else {
                showTime = getStringDate(mills, DEFAULT_DATA_YEAAR_STYLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return showTime;
    }

    /**
     * 发布时间计算
     *
     * @param publishTime
     * @param formatStyle
     * @param patter
     */
    public static String getPublishTime(String publishTime, String formatStyle, String patter) {
        // Same rules as getPublishTime(String, String), but with its own formatter, and same-year
        // times are shown in patter rather than MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStyle);
        String showTime = publishTime;
        Date date = null;
        try {
            date = sdf.parse(publishTime);
            long nowTime = System.currentTimeMillis();
            long reset = nowTime - date.getTime();
            if (reset < 1000 * 60 * 60 * 24) {
                long mis = reset / 1000;
                if (reset < 0 || mis < 10 && mis >= 0) {
                    showTime = "刚刚";
                } else if (mis < 60 && mis > 0) {
                    showTime = "刚刚";

                } else {
                    mis = reset / (1000 * 60);
                    if (mis < 60 && mis > 0) {
                        int day1 = (int) ((reset % (3600 * 1000)) / (60 * 1000));
                        showTime = day1 + "分钟前";
                    } else {
                        mis = reset / (1000 * 60 * 60);
                        if (mis < 24 && mis >= 0) {
                            showTime = mis + "小时前";
                        }
                    }
                }
            } else {


                Date dateNow = new Date();

                if (isYear(dateNow, date)) {
                    showTime = getTime(patter, date);
                } else {
                    showTime = getTime(DEFAULT_DATA_YEAAR_STYLE, date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return showTime;
    }


    /**
     * Compares only the day-of-year numbers, in the default zone, and is true when they differ by
     * exactly 1. The year fields are not compared.
     */
    public static boolean isYestoday(long now, long last) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        int nowDay = c.get(Calendar.DAY_OF_YEAR);

        c.setTimeInMillis(last);
        int lastDay = c.get(Calendar.DAY_OF_YEAR);

        if (nowDay - lastDay == 1) {
            return true; //昨天
        } else {
            return false;
        }
    }


    /**
     * True when now's day-of-year is at least one greater than last's. As in isYestoday, years are
     * not compared.
     */
    public static boolean isDiffDay(long now, long last) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        int nowDay = c.get(Calendar.DAY_OF_YEAR);

        c.setTimeInMillis(last);
        int lastDay = c.get(Calendar.DAY_OF_YEAR);

        if (nowDay - lastDay >= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the same day-of-year test as isYestoday and gives the same result for the same inputs.
     */
    public static boolean isYear(long now, long last) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        int nowDay = c.get(Calendar.DAY_OF_YEAR);

        c.setTimeInMillis(last);
        int lastDay = c.get(Calendar.DAY_OF_YEAR);

        if (nowDay - lastDay == 1) {
            return true; //昨天
        } else {
            return false;
        }
    }

    /**
     * True when both dates fall in the same calendar year in the default zone.
     */
    public static boolean isYear(Date date01, Date date02) {
        Calendar c = Calendar.getInstance();
        c.setTime(date01);
        int nowYear = c.get(Calendar.YEAR);

        c.setTime(date02);
        int lastYear = c.get(Calendar.YEAR);
        if (nowYear == lastYear) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Equal day-of-year numbers give true; the years are not compared.
     */
    public static boolean sameDay(long time, long other) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int day = c.get(Calendar.DAY_OF_YEAR);

        c.setTimeInMillis(other);
        int day2 = c.get(Calendar.DAY_OF_YEAR);
        return day == day2;
    }


    public static String getMD(long time) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_MONTH_DAY__STYLE);
        String dateStr = format.format(new Date(time));

        return dateStr;
    }

    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_HOUR_MIN_STYLE);
        String dateStr = format.format(new Date(time));

        return dateStr;
    }

    /**
     * Formats as MM-dd HH:mm in the default zone with a new formatter.
     */
    public static String getTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat(CUTOM_MONTH_DAY_OTHER_STYLE);
        String dateStr = format.format(new Date(time));

        return dateStr;
    }

    public static String getTime(long time, String forMat) {
        SimpleDateFormat format = new SimpleDateFormat(forMat);
        String dateStr = format.format(new Date(time));

        return dateStr;
    }

    /**
     * Uses the thread's shared formatter, so it changes the pattern that formatter holds for later
     * calls on the same thread.
     */
    public static String getTime(String forMat, Date date) {
        threadLocal.get().applyPattern(forMat);

        return threadLocal.get().format(date);
    }

    /*****************************
     * 输入时间为今天的展示
     *******************************************************/
    public static boolean isCompareToday(long time) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);

        Calendar cal = Calendar.getInstance();
        Date dateCompare = new Date(time);
        cal.setTime(dateCompare);


        // True only when both the year and the day-of-year match the current time. Nothing in this
        // method throws ParseException.
        if (cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            if (cal.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }


    }

    /**
     * 计算时间戳
     *
     * @param time
     */
    public static String TimeCountDown(String time) {
        // Counts down to a yyyy-MM-dd HH:mm:ss time. A past time gives "已结束", unparseable text
        // gives "--", and otherwise the remaining milliseconds go through formatTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtil.DEFAULT_DATA_STYLE);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }

        if (date != null) {
            long curD = date.getTime();
            long mlis = curD - System.currentTimeMillis();
            if (mlis < 0) {
                return "已结束";
            } else {
                return formatTime(mlis);
            }
        } else {
            return "--";
        }
    }

    /**
     * 计算时间戳
     *
     * @param time
     */
    public static String getNewsTime(String time) {

        // For example, 3 hours 20 minutes gives "3小时前", 150,000 ms gives "2分钟前", and 30 hours
        // gives "昨天". A future time has a negative age and gives "刚刚".
        Long pastTime = getPastTimeMills(time);
        if (pastTime > 1000 * 60 * 60 * 48) {
            return pastTime / (1000 * 60 * 60 * 24) + "天前";
        } else if (pastTime < 1000 * 60 * 60 * 48 && pastTime >= 1000 * 60 * 60 * 24) {
            return "昨天";
        } else if (pastTime >= 1000 * 60 * 60) {
            return pastTime / (1000 * 60 * 60) + "小时前";
        } else if (pastTime >= 1000 * 60) {
            return pastTime / (1000 * 60) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 计算时间戳
     *
     * @param time
     */
    public static long getPastTimeMills(String time) {
        // Expects yyyy-MM-dd HH:mm; the result is positive when the time is in the past.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtil.DEFAULT_DATA_NO_SECOND_STYLE);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }
        long curD = date.getTime();
        return System.currentTimeMillis() - curD;
    }

    /**
     * 计算时间戳
     *
     * @param time
     */
    public static long getRestTimeMills(String time) {
        // Returns milliseconds until a yyyy-MM-dd HH:mm:ss time, negative once it has passed, and
        // -1 when the text does not parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtil.DEFAULT_DATA_STYLE);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            Log.d(DateUtil.class.getName(), e.getMessage());
        }

        if (date != null) {
            long curD = date.getTime();
            return curD - System.currentTimeMillis();
        } else {
            return -1;
        }
    }

    public static String dateToWeekday(Date date) {
        String[] weekday = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
        // indexes the array, which starts on Sunday.
        return weekday[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Days are written only when there is at least one; hours, minutes and seconds are always
     * written as two digits with units. For example, 90,061,000 ms splits into 1 day, 1 hour, 1
     * minute and 1 second, giving "1天01时01分01秒". The result shares the static buffer with
     * formatTimeStr.
     */
    public static String formatTime(Long duration) {
        long day = 1000 * 60 * 60 * 24;
        long hour = 1000 * 60 * 60;
        long min = 1000 * 60;
        long s = 1000;

        Long day1 = duration / day;
        Long hour1 = (duration - day1 * day) / (hour);
        Long min1 = (duration - day1 * day - hour1 * hour) / (min);
        Long s1 = (duration - day1 * day - hour1 * hour - min1 * min) / s;

        if (sb == null) {
            sb = new StringBuffer();
        } else {
            sb.delete(0, sb.length());
        }

        if (day1 > 0) {
            sb.append(day1 + "天");
        }

        if (hour1 == 0) {
            sb.append("00时");
        } else if (hour1 > 0 && hour1 < 10) {
            sb.append("0" + hour1 + "时");
        } else if (hour1 >= 10) {
            sb.append(hour1 + "时");
        }

        if (min1 == 0) {
            sb.append("00分");
        } else if (min1 > 0 && min1 < 10) {
            sb.append("0" + min1 + "分");
        } else if (min1 >= 10) {
            sb.append(min1 + "分");
        }

        if (s1 == 0) {
            sb.append("00秒");
        } else if (s1 > 0 && s1 < 10) {
            sb.append("0" + s1 + "秒");
        } else if (s1 >= 10) {
            sb.append(s1 + "秒");
        }

        return sb.toString();
    }

    /**
     * date1: 1 date2: 2 date1>date2
     */
    public static int compareDate(String date1, String date2, String patter) {
        // Equal times also return 1, and an earlier date1 returns -1. The value 0 is returned only
        // when parsing fails or the pattern is invalid.
        DateFormat df = new SimpleDateFormat(patter);
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() >= dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

}
