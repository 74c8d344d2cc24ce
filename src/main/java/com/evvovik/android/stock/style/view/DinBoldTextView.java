/*
 * A text view drawn in the DIN bold face from FontLoader. The shorter constructors chain to the
 * three-argument one, so the font is always set at construction.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evvovik.android.stock.style.FontLoader;

public class DinBoldTextView extends AppCompatTextView {

    public DinBoldTextView(Context context) {
        this(context, null);
    }

    public DinBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DinBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // Set after super, so it overrides any typeface from the style attributes.
        Typeface tf = FontLoader.getTypeface("DIN-Bold.TTF", getContext());
        setTypeface(tf);
    }
}
