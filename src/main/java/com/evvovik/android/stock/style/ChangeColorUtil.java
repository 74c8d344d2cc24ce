package com.evvovik.android.stock.style;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.util.NumberFormatter;

/**
 * Rise / fall colours: red for a rise, green for a fall, grey for no change (R.color.red_color,
 * green_color, gray_66_color), and text views set with such a value.
 */
public class ChangeColorUtil {

    public static int getChangeColor(Context context, double change) {
        int res = change > 0 ? R.color.red_color : (change < 0 ? R.color.green_color : R.color.gray_66_color);
        return ContextCompat.getColor(context, res);
    }

    public static int getChangeColor(Context context, float change) {
        return getChangeColor(context, (double) change);
    }

    public static int getChangeColor(Context context, String change) {
        return getChangeColor(context, (double) NumberFormatter.toFloat(change));
    }

    public static int getColor(Context context, double change) {
        return getChangeColor(context, change);
    }

    public static int getColor(Context context, float change) {
        return getChangeColor(context, (double) change);
    }

    public static int getColor(Context context, String change) {
        return getChangeColor(context, change);
    }

    public static int getColorByChange(Context context, double change) {
        return getChangeColor(context, change);
    }

    public static int getColorByChange(Context context, float change) {
        return getChangeColor(context, (double) change);
    }

    public static int getColorByChange(Context context, String change) {
        return getChangeColor(context, change);
    }

    /**
     * Shows the value in the view. withSign puts "+" before a rise, withPercent appends "%",
     * colored paints the text in the rise / fall colour. A value that is no number is shown as is
     * ("--" when empty) in the no-change colour.
     */
    public static void setColorText(Context context, TextView view, String value, boolean withSign, boolean withPercent, boolean colored) {
        if (view == null) {
            return;
        }
        if (!NumberFormatter.isNumber(value)) {
            view.setText(value == null || value.isEmpty() ? "--" : value);
            if (colored) {
                view.setTextColor(getChangeColor(context, 0d));
            }
            return;
        }
        double number = NumberFormatter.parseDouble(value);
        String text = value.trim();
        if (withSign && number > 0 && !text.startsWith("+")) {
            text = "+" + text;
        }
        if (withPercent && !text.endsWith("%")) {
            text = text + "%";
        }
        view.setText(text);
        if (colored) {
            view.setTextColor(getChangeColor(context, number));
        }
    }

    public static void setRateText(Context context, TextView view, String value, boolean withSign, boolean withPercent, boolean colored) {
        setColorText(context, view, value, withSign, withPercent, colored);
    }

    public static void setChangeText(Context context, TextView view, String value, boolean withSign, boolean withPercent, boolean colored) {
        setColorText(context, view, value, withSign, withPercent, colored);
    }

    /** As setChangeText; noPrice (a stock without a price yet) shows "--" in the no-change colour. */
    public static void setChangeText(Context context, TextView view, String value, boolean noPrice, boolean withSign, boolean withPercent, boolean colored) {
        setColorText(context, view, noPrice ? "" : value, withSign, withPercent, colored);
    }

    public static void setValueText(Context context, TextView view, String value, boolean withSign, boolean withPercent, boolean colored) {
        setColorText(context, view, value, withSign, withPercent, colored);
    }

    public static void setChangeRate(Context context, TextView view, String value, boolean withSign, boolean withPercent, boolean colored) {
        setColorText(context, view, value, withSign, withPercent, colored);
    }
}
