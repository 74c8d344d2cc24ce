/*
 * Text view that switches its typeface at construction to the medium DIN font loaded through
 * FontCache. Every constructor chains to the three-argument one, so the font is applied whether
 * the view is built from code or inflated from XML.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.marketmain.helper.FontCache;

/**
 * 美化的Din字体
 */
public class DinMediumTextView extends AppCompatTextView {

    public DinMediumTextView(Context context) {
        this(context, null);
    }

    public DinMediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DinMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    private void applyCustomFont() {
        final Typeface customFont = FontCache.Companion.getTypeface("DIN-Medium.otf", getContext());
        setTypeface(customFont);
    }

}
