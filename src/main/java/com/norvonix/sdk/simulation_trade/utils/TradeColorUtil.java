package com.norvonix.sdk.simulation_trade.utils;

import android.content.Context;
import android.view.View;

/**
 * Row colours of the order history: mode 0 buy, 1 sell, 2 invalid order (plain colour).
 */
public final class TradeColorUtil {
    private TradeColorUtil() {
    }

    public static void applyModeColor(Context context, View view, int mode) {
        EntrustColorUtils.setColor(context, view, mode);
    }

    public static void applyTradeFlag(Context context, View flag, boolean isBuy, int mode) {
        EntrustColorUtils.setTradeFlagColor(context, flag, isBuy, mode);
    }
}
