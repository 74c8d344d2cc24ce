package com.rentetia.fortune.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button image of the home page; its host sets how far above the bottom it sits.
 */
public class FloatingImageView extends AppCompatImageView {

    public FloatingImageView(Context context) {
        super(context);
    }

    public FloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the bottom margin in pixels, e.g. the height of the tab bar it must stay above. */
    public void setMarginBottom(int marginBottom) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = marginBottom;
            setLayoutParams(lp);
        }
    }
}
