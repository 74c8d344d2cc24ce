// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind:Android-PickerView), not served
// by any registry. Written from the callers in this repo; obfuscated names (c.b_2, view.b_2, a(), c(), i(), l())
// are kept. The picker is shown as the platform date picker dialog.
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
    /** Obfuscated setSubmitColor. */
    public TimePickerBuilder i(int color) { return setSubmitColor(color); }
    public TimePickerBuilder setCancelColor(int color) { mCancelColor = color; return this; }
    /** Obfuscated setCancelColor. */
    public TimePickerBuilder c(int color) { return setCancelColor(color); }

    public TimePickerView build() { return new TimePickerView(mContext, mListener, mSubmitColor, mCancelColor); }
    /** Obfuscated build. */
    public TimePickerView a() { return build(); }
}
