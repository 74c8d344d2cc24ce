package com.rentetia.fortune.module;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes a change ratio (a percentage number such as 1.5 for +1.50%) into a TextView with two
 * decimals, a "+" in front of a rise, in red for a rise, green for a fall and grey for no change.
 * A missing or unreadable value shows "--".
 */
public final class AskBitNumModel {
    private static final int RISE = Color.parseColor("#F23030");
    private static final int FALL = Color.parseColor("#1EA54D");
    private static final int FLAT = Color.parseColor("#999999");

    private AskBitNumModel() {
    }

    public static void askBitNum(TextView view, String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            askBitNum(view, (Double) null);
            return;
        }
        try {
            askBitNum(view, Double.valueOf(ratio.trim().replace("%", "")));
        } catch (NumberFormatException e) {
            askBitNum(view, (Double) null);
        }
    }

    public static void askBitNum(TextView view, Double ratio) {
        if (view == null) {
            return;
        }
        if (ratio == null || ratio.isNaN() || ratio.isInfinite()) {
            view.setText("--");
            view.setTextColor(FLAT);
            return;
        }
        askBitNum(view, ratio.doubleValue());
    }

    public static void askBitNum(TextView view, double ratio) {
        if (view == null) {
            return;
        }
        String text = BigDecimal.valueOf(ratio).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
        if (ratio > 0) {
            view.setText("+" + text);
            view.setTextColor(RISE);
        } else {
            view.setText(text);
            view.setTextColor(ratio < 0 ? FALL : FLAT);
        }
    }

    public static void askBitNum(TextView view, Float ratio) {
        askBitNum(view, ratio == null ? null : Double.valueOf(ratio.doubleValue()));
    }
}
