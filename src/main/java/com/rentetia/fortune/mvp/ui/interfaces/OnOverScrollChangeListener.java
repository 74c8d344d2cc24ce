package com.rentetia.fortune.mvp.ui.interfaces;

import androidx.core.widget.NestedScrollView;

/**
 * Told every scroll position change of an OverNestedScrollView.
 */
public interface OnOverScrollChangeListener {
    void onOverScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
