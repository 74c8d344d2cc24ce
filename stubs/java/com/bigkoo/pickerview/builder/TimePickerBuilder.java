// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind:Android-PickerView), not served
// by any registry. Written from the callers in this repo. The picker is shown as the platform date picker dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/** Builds a TimePickerView. */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private int mSubmitColor;
    private int mCancelColor;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setSubmitColor(int color) { mSubmitColor = color; return this; }
    public TimePickerBuilder setCancelColor(int color) { mCancelColor = color; return this; }

    public TimePickerView build() { return new TimePickerView(mContext, mListener, mSubmitColor, mCancelColor); }
}
