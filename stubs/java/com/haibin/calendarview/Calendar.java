// Stand-in for CalendarView (com.haibin:calendarview), not served by any registry. Written from the
// callers in this repo.
package com.haibin.calendarview;

import java.io.Serializable;

/** A calendar day: year, month (1-12) and day of month. */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;

    public Calendar() {}
    public Calendar(int year, int month, int day) { this.year = year; this.month = month; this.day = day; }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    /** Milliseconds of the day's start in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public String toString() { return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day); }
}
