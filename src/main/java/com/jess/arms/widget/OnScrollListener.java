package com.jess.arms.widget;

import android.view.View;

/**
 * Callback receiving a view's new and previous horizontal and vertical scroll offsets.
 */
public interface OnScrollListener {
    void onScrollChange(View view, int scrollX, int scrollY, int scrollOldX, int scrollOldY);
}
