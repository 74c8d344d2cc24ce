// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind:Android-PickerView), not served
// by any registry. Written from the callers in this repo; obfuscated names (c.b_2, view.b_2, a(), c(), i(), l())
// are kept. The picker is shown as the platform date picker dialog.
package com.bigkoo.pickerview.c;

import android.content.Context;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/** Obfuscated TimePickerBuilder. */
public class b_2 extends TimePickerBuilder {
    public b_2(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
