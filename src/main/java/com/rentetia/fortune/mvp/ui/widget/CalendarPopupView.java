/*
 * An attached popup that holds a month calendar, a "year-month" header and previous/next arrows.
 * initPopupContent finds the views of the popu_calendar layout named by getImplLayoutId, registers
 * this popup as the calendar's year, month and selection listener, and writes the current month
 * into the header. The arrows only scroll the calendar, and the change callbacks that follow keep
 * the header in step. Selecting a date posts it on the event bus and closes the popup.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.integration.EventBusManager;
import com.lxj.xpopup.core.AttachPopupView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventCalendar;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CalendarPopupView extends AttachPopupView implements CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    private TextView currentTimeText;
    private ImageView nextTimeButton;
    private ImageView preTimeButton;

    private CalendarView calendarView;

    public CalendarPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_calendar;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Assigns 42dp, converted to pixels for this screen, to the inherited field o.
        o = UIUtil.dip2px(getContext(), 42);

        currentTimeText = (TextView) findViewById(R.id.tv_current_time);
        nextTimeButton = (ImageView) findViewById(R.id.iv_next_time);
        preTimeButton = (ImageView) findViewById(R.id.iv_pre_time);
        calendarView = (CalendarView) findViewById(R.id.calendarView);

        calendarView.setOnYearChangeListener(this);
        // Month changes reach onMonthChange through a method reference to this class's own
        // override.
        calendarView.setOnMonthChangeListener(this::onMonthChange);
        calendarView.setOnCalendarSelectListener(this);

        // Pads to two digits: month 3 becomes "03" and 11 stays "11", so the header is the year, a
        // dash and a two-digit month.
        String month = calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : "" + calendarView.getCurMonth();
        currentTimeText.setText(calendarView.getCurYear() + "-" + month);

        nextTimeButton.setOnClickListener((v) -> {
            calendarView.scrollToNext();
        });

        preTimeButton.setOnClickListener((v) -> {
            calendarView.scrollToPre();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // The calendar listeners can fire before initPopupContent() has looked up the views; in that case the
        // header is left unchanged.
        if (currentTimeText == null) {
            return;
        }
        // The year comes from the callback, but the month is read from calendarView.getCurMonth().
        String month = calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : "" + calendarView.getCurMonth();
        currentTimeText.setText(year + "-" + month);
    }

    @Override
    public void onMonthChange(int year, int month) {
        if (currentTimeText == null) {
            return;
        }

        // Same two-digit padding as in initPopupContent(): 7 becomes "07".
        String temp = month < 10 ? "0" + month : "" + month;

        currentTimeText.setText(year + "-" + temp);
    }

    /**
     * Public entry point that only calls the inherited u().
     */
    public void dismissPopup() {
        u();
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The selected date is posted as an EventCalendar before dismiss() runs, on every selection,
        // whether or not isClick is true.
        EventBusManager.getInstance().post(new EventCalendar(calendar));

        dismiss();
    }
}
