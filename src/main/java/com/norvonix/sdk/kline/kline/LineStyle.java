package com.norvonix.sdk.kline.kline;

import android.content.Context;
import android.graphics.Color;

/**
 * Line options of the custom index formulas (chartOptions): LINETHICK1..9 give the width,
 * COLORxxxxxx (BBGGRR, as the formula language writes it) or a colour name gives the colour.
 */
public class LineStyle {

    /** Width in px of a LINETHICKn option, 0 for any other option. */
    public static int getLineWidth(String option) {
        if (option != null && option.startsWith("LINETHICK") && option.length() > "LINETHICK".length()) {
            try {
                return Integer.parseInt(option.substring("LINETHICK".length()));
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
        return 0;
    }

    /** Colour of a COLOR option; other options give the default line colour (grey). */
    public static int getLineColor(Context context, String option) {
        int fallback = Color.parseColor("#666666");
        if (option == null || !option.startsWith("COLOR")) {
            return fallback;
        }
        String name = option.substring("COLOR".length());
        if (name.matches("[0-9A-Fa-f]{6}")) {
            // BBGGRR
            int b = Integer.parseInt(name.substring(0, 2), 16);
            int g = Integer.parseInt(name.substring(2, 4), 16);
            int r = Integer.parseInt(name.substring(4, 6), 16);
            return Color.rgb(r, g, b);
        }
        switch (name) {
            case "RED":
                return Color.RED;
            case "GREEN":
                return Color.GREEN;
            case "BLUE":
                return Color.BLUE;
            case "YELLOW":
                return Color.YELLOW;
            case "WHITE":
                return Color.WHITE;
            case "BLACK":
                return Color.BLACK;
            case "GRAY":
                return Color.GRAY;
            case "MAGENTA":
                return Color.MAGENTA;
            case "CYAN":
                return Color.CYAN;
            default:
                return fallback;
        }
    }
}
