/*
 * Keeps a TextView's text as large as fits its width: autofit searches sizes between the minimum
 * and the configured size by bisection, applies the result in px and then notifies the size
 * listeners. It runs on every text change and every width change once setSizeToFit(true) has
 * attached the watcher and the layout listener, which create does at once, and again whenever a
 * setter changes a bound, the line count, the precision or the fallback width. Turning fitting off
 * detaches both and puts the configured size back.
 */
package com.evvovik.android.stock.style.autofit;

import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shrinks the text of a TextView until it fits the view's width within its line count.
 * The size is searched between the minimum (8sp) and the size the view was given, to within
 * {@code precision} px; a view with no width yet measures against the default width.
 */
public class AutofitHelper {

    private static final int DEFAULT_MIN_TEXT_SIZE_SP = 8;
    private static final float DEFAULT_PRECISION = 0.5f;

    /** Told when the helper changes the text size. */
    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float textSize, float oldTextSize);
    }

    private final TextView textView;
    private final TextPaint paint = new TextPaint();
    /**
     * The configured size in px; fitting never overwrites it, and it is restored when fitting is
     * turned off.
     */
    private float textSize;
    private int maxLines = 1;
    private float minTextSize;
    /**
     * Upper bound of the search; setTextSize sets it again, replacing any value given through
     * setMaxTextSize.
     */
    private float maxTextSize;
    private float precision = DEFAULT_PRECISION;
    private boolean enabled;
    /**
     * Set only while autofit applies its own size, so setTextSize and autofit calls arriving
     * during that call are ignored instead of taking the fitted size as the new bound.
     */
    private boolean busy;
    private int defaultWidth;
    private final ArrayList<OnTextSizeChangeListener> listeners = new ArrayList<>();

    private AutofitHelper(TextView view) {
        textView = view;
        float scaledDensity = view.getContext().getResources().getDisplayMetrics().scaledDensity;
        textSize = view.getTextSize();
        minTextSize = DEFAULT_MIN_TEXT_SIZE_SP * scaledDensity;
        maxTextSize = textSize;
        int lines = view.getMaxLines();
        // A view without a positive line limit is fitted to one line.
        maxLines = lines > 0 ? lines : 1;
    }

    public static AutofitHelper create(TextView view) {
        return create(view, null, 0);
    }

    public static AutofitHelper create(TextView view, AttributeSet attrs, int defStyle) {
        AutofitHelper helper = new AutofitHelper(view);
        helper.setSizeToFit(true);
        return helper;
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            autofit();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only a width change can change the fit; moves and height changes are ignored.
            if (right - left != oldRight - oldLeft) {
                autofit();
            }
        }
    };

    public AutofitHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public AutofitHelper removeOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        listeners.remove(listener);
        return this;
    }

    public float getPrecision() {
        return precision;
    }

    public AutofitHelper setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            autofit();
        }
        return this;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public AutofitHelper setMinTextSize(float size) {
        // A bare size is taken as sp.
        return setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public AutofitHelper setMinTextSize(int unit, float size) {
        minTextSize = toPx(unit, size);
        autofit();
        return this;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public AutofitHelper setMaxTextSize(float size) {
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public AutofitHelper setMaxTextSize(int unit, float size) {
        maxTextSize = toPx(unit, size);
        autofit();
        return this;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public AutofitHelper setMaxLines(int lines) {
        if (maxLines != lines) {
            maxLines = lines;
            autofit();
        }
        return this;
    }

    public boolean isSizeToFit() {
        return enabled;
    }

    public AutofitHelper setSizeToFit() {
        return setSizeToFit(true);
    }

    public AutofitHelper setSizeToFit(boolean sizeToFit) {
        if (enabled != sizeToFit) {
            enabled = sizeToFit;
            if (sizeToFit) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutListener);
                autofit();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    /** The size the text has when it fits; it is also the upper bound of the search. */
    public void setTextSize(int unit, float size) {
        if (busy) {
            return;
        }
        textSize = toPx(unit, size);
        maxTextSize = textSize;
        autofit();
    }

    /** Width (px) to fit against while the view has not been laid out. */
    public void setDefaultWidth(int width) {
        defaultWidth = width;
        autofit();
    }

    private float toPx(int unit, float size) {
        Resources r = textView.getContext().getResources();
        return TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
    }

    private void autofit() {
        if (!enabled || busy) {
            return;
        }
        float oldSize = textView.getTextSize();
        // Before the first layout the view's width is 0 and the default width is used; with no
        // usable width after padding, or no text, the size is left as it is.
        int width = textView.getWidth() > 0 ? textView.getWidth() : defaultWidth;
        width -= textView.getPaddingLeft() + textView.getPaddingRight();
        CharSequence text = textView.getText();
        if (width <= 0 || text == null || text.length() == 0) {
            return;
        }
        // Measuring uses a copy of the view's paint, so typeface and other settings match while
        // the view's own paint is not touched.
        paint.set(textView.getPaint());
        float size = maxTextSize;
        // Example: max 40px, min 8sp at a scaled density of 2 (16px), precision 0.5, text too wide
        // at 40: the range 16..40 halves six times down to 0.375 wide, and its lower end, the
        // largest size found to fit, is used. If nothing fits, low stays at the minimum.
        if (!fits(text, size, width)) {
            // Math.min keeps the search valid when the minimum is above the maximum; then the loop
            // does not run and the maximum is used.
            float low = Math.min(minTextSize, maxTextSize);
            float high = maxTextSize;
            while (high - low > precision) {
                float mid = (low + high) / 2f;
                if (fits(text, mid, width)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            size = low;
        }
        // Listeners hear only real changes, after busy is cleared, with the new and old sizes in
        // px.
        if (size != oldSize) {
            busy = true;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            busy = false;
            for (OnTextSizeChangeListener listener : listeners) {
                listener.onTextSizeChange(size, oldSize);
            }
        }
    }

    private boolean fits(CharSequence text, float size, int width) {
        paint.setTextSize(size);
        // One line is checked by width alone; more lines by wrapping the text at the width and
        // counting the lines.
        if (maxLines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        return layout.getLineCount() <= maxLines;
    }
}
