/*
 * Applies a title's text style. Android calls updateMeasureState while laying out and
 * updateDrawState while drawing; both pass the paint through apply, so size and typeface match in
 * both passes, and only drawing also sets the colour.
 */
package com.norvonix.sdk.kline.kline.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Text span of the chart title: its own size (px, 0 keeps the size), colour (0 keeps the
 * colour) and typeface.
 */
public class LabelTypefaceSpan extends MetricAffectingSpan {

    private final int textSize;
    private final int color;
    private final Typeface typeface;

    public LabelTypefaceSpan(int textSize, int color, Typeface typeface) {
        this.textSize = textSize;
        this.color = color;
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The colour is set only here, because colour does not change metrics. A colour of 0
        // leaves the paint's own colour, so fully transparent black cannot be chosen through this
        // span.
        apply(paint);
        if (color != 0) {
            paint.setColor(color);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    /**
     * Each property is optional. A textSize of 0 or less and a null typeface leave the paint's
     * value unchanged; for example, size 0 with a bold face changes only the typeface.
     */
    private void apply(Paint paint) {
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
