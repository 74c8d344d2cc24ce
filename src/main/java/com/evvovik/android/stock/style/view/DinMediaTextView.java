/*
 * A text view drawn in the DIN medium face loaded through FontLoader. All constructors end in the
 * three-argument one, which applies the font once.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evvovik.android.stock.style.FontLoader;

public class DinMediaTextView extends AppCompatTextView {

    public DinMediaTextView(Context context) {
        this(context, null);
    }

    public DinMediaTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DinMediaTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // Applied after super, so the style's typeface is replaced by this one.
        Typeface tf = FontLoader.getTypeface("DIN-Medium.otf", getContext());
        setTypeface(tf);
    }
}
