/*
 * Extends NestedScrollView so that every change in scroll position is passed to one optional
 * OnOverScrollChangeListener, together with the view itself, the new horizontal and vertical
 * offsets, and the old ones.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.rentetia.fortune.mvp.ui.interfaces.OnOverScrollChangeListener;

public class OverNestedScrollView extends NestedScrollView {

    private OnOverScrollChangeListener listener;

    public OverNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public OverNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OverNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The parent is updated first, so the listener sees the scroll state already applied; with
        // no listener set, changes are not reported.
        if(listener != null) listener.onOverScrollChange(this, l, t, oldl, oldt);
    }

    /**
     * Replaces any previous listener; passing null stops reporting.
     */
    public void setOnOverScrollChangeListener(OnOverScrollChangeListener listener){
        this.listener = listener;
    }


}
