// Stand-in for CalendarView (com.haibin:calendarview), not served by any registry. Written from the
// callers in this repo.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A month grid (weeks starting on Sunday). A tap selects a day; scrollToNext()/scrollToPre() move to the next/previous
 * month and report month (and year) changes to the listeners.
 */
public class CalendarView extends View {
    /** Told of a day out of range and of a selected day. */
    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range; the library calls it for a tapped
         * day outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final int curYear, curMonth, curDay;
    private int shownYear, shownMonth;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) { this(context, null); }
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }
    public Calendar getSelectedCalendar() { return selected; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }
    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }
    public void setOnYearChangeListener(OnYearChangeListener listener) { yearListener = listener; }

    /** Next month. */
    public void scrollToNext() { moveMonth(1); }
    /** Previous month. */
    public void scrollToPre() { moveMonth(-1); }

    private void moveMonth(int delta) {
        int oldYear = shownYear;
        int m = shownMonth - 1 + delta;
        shownYear += Math.floorDiv(m, 12);
        shownMonth = Math.floorMod(m, 12) + 1;
        if (monthListener != null) monthListener.onMonthChange(shownYear, shownMonth);
        if (shownYear != oldYear && yearListener != null) yearListener.onYearChange(shownYear);
        invalidate();
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / 6f));
            int day = row * 7 + col - firstWeekday() + 1;
            // Cells outside the shown month select nothing, and onDraw leaves them blank, where
            // the library by default shows the neighbouring months' days in them.
            if (day >= 1 && day <= daysInMonth()) {
                selected = new Calendar(shownYear, shownMonth, day);
                if (selectListener != null) selectListener.onCalendarSelect(selected, true);
                invalidate();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = getWidth() / 7f, ch = getHeight() / 6f;
        paint.setTextSize(Math.min(cw, ch) * 0.4f);
        int first = firstWeekday(), days = daysInMonth();
        for (int d = 1; d <= days; d++) {
            int cell = first + d - 1;
            float cx = (cell % 7) * cw + cw / 2f, cy = (cell / 7) * ch + ch / 2f;
            boolean isSelected = selected != null && selected.getYear() == shownYear
                    && selected.getMonth() == shownMonth && selected.getDay() == d;
            if (isSelected) {
                paint.setColor(Color.rgb(0xF2, 0x4A, 0x4A));
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.DKGRAY);
            }
            canvas.drawText(String.valueOf(d), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
