package com.example.marketmain.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the analysis cards. Besides the CompoundButton API it can change its state
 * without the thumb animation and/or without telling the change listener (used when a recycled
 * row is bound to its stored state).
 */
public class SwitchButton extends SwitchCompat {

    private OnCheckedChangeListener mChildOnCheckedChangeListener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mChildOnCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the state without the animation. */
    public void setCheckedImmediately(boolean checked) {
        boolean wasAttached = isAttachedToWindow();
        super.setChecked(checked);
        if (wasAttached) {
            jumpDrawablesToCurrentState();
        }
    }

    /** Sets the state without calling the change listener. */
    public void setCheckedNoEvent(boolean checked) {
        OnCheckedChangeListener listener = mChildOnCheckedChangeListener;
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the state without the animation and without calling the change listener. */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        OnCheckedChangeListener listener = mChildOnCheckedChangeListener;
        super.setOnCheckedChangeListener(null);
        setCheckedImmediately(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
