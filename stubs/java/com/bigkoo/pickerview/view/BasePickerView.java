// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind:Android-PickerView), not served
// by any registry. Written from the callers in this repo. The picker is shown as the platform date picker dialog.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

/** Picker base: show() shows it; a confirmed date goes to the listener. */
public class BasePickerView {
    protected final Context mContext;
    protected final OnTimeSelectListener mListener;
    protected final int mSubmitColor;
    protected final int mCancelColor;
    protected Calendar mDate = Calendar.getInstance();

    public BasePickerView(Context context, OnTimeSelectListener listener, int submitColor, int cancelColor) {
        mContext = context;
        mListener = listener;
        mSubmitColor = submitColor;
        mCancelColor = cancelColor;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            mDate = picked;
            if (mListener != null) mListener.onTimeSelect(picked.getTime(), null);
        }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        if (mSubmitColor != 0 && dialog.getButton(DatePickerDialog.BUTTON_POSITIVE) != null)
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(mSubmitColor);
        if (mCancelColor != 0 && dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE) != null)
            dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(mCancelColor);
    }

    public void setDate(Calendar date) { if (date != null) mDate = date; }
}
