/*
 * Shows a countdown as text. start replaces any running CountDownTimer, shows the starting value
 * at once, then rewrites the text on each one-second tick and shows zero on finish. The single
 * timer field is shared by start, stop and detachment, so one timer at most drives the text, and
 * leaving the window cancels it.
 */
package com.evvovik.android.stock.style.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text that counts down to zero as HH:mm:ss (days in front when there are any), once a second.
 */
public class CountdownView extends AppCompatTextView {

    private CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts counting down {@code millis} milliseconds (a running countdown is replaced). */
    public void start(long millis) {
        stop();
        show(millis);
        // Zero or negative millis leave the text at 00:00:00 with no timer running.
        if (millis <= 0) {
            return;
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1500 ms shows 00:00:02 and 1 ms shows 00:00:01; negative
        // input clamps to zero. Hours are counted after whole days are removed, so 90061 s shows
        // one day and 01:01:01.
        long seconds = Math.max(0, (millis + 999) / 1000);
        long days = seconds / 86400;
        long h = seconds % 86400 / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        String text = String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        setText(days > 0 ? days + "天 " + text : text);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
