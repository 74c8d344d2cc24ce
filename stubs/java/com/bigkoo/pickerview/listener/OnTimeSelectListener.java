// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind:Android-PickerView), not served
// by any registry. Written from the callers in this repo. The picker is shown as the platform date picker dialog.
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

/** Called with the picked date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
