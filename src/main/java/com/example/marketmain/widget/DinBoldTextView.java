/*
 * Text view that switches its typeface at construction to the bold DIN font loaded through
 * FontCache. Every constructor chains to the three-argument one, so the font is applied once,
 * whether the view is built from code or XML.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.marketmain.helper.FontCache;

public class DinBoldTextView extends AppCompatTextView {
    public DinBoldTextView(Context context) {
        this(context, null);
    }

    public DinBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DinBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    private void applyCustomFont() {
        Typeface customFont = FontCache.Companion.getTypeface("DIN-Bold.TTF", getContext());
        setTypeface(customFont);
    }
}
