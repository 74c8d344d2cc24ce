// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind:Android-PickerView), not served
// by any registry. Written from the callers in this repo. The picker is shown as the platform date picker dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/** A date picker. */
public class TimePickerView extends BasePickerView {
    public TimePickerView(Context context, OnTimeSelectListener listener, int submitColor, int cancelColor) {
        super(context, listener, submitColor, cancelColor);
    }
}
