// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind:Android-PickerView), not served
// by any registry. Written from the callers in this repo; obfuscated names (c.b_2, view.b_2, a(), c(), i(), l())
// are kept. The picker is shown as the platform date picker dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/** A date picker. */
public class TimePickerView extends b_2 {
    public TimePickerView(Context context, OnTimeSelectListener listener, int submitColor, int cancelColor) {
        super(context, listener, submitColor, cancelColor);
    }
}
