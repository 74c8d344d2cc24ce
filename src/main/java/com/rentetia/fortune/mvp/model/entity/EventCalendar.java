package com.rentetia.fortune.mvp.model.entity;

import com.haibin.calendarview.Calendar;

/**
 * 日历选择: posted by CalendarPopupView with the day the user picked.
 */
public class EventCalendar {
    private Calendar calendar;

    public EventCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
