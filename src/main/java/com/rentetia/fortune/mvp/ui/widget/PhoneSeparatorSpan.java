package com.rentetia.fortune.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a separator (e.g. a space) after the characters it covers without putting it into the
 * text, so "13812345678" reads "138 1234 5678" while getText() stays the bare number.
 */
public class PhoneSeparatorSpan extends ReplacementSpan {
    private final String separator;

    public PhoneSeparatorSpan(String separator) {
        this.separator = separator == null ? "" : separator;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end) + paint.measureText(separator));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
        canvas.drawText(separator, x + paint.measureText(text, start, end), y, paint);
    }
}
