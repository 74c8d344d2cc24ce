package com.evvovik.android.stock.util;

/**
 * Trade status of a stock as the quote server sends it (Realtime.getTradeStatus: stopFlag, 1 = suspended).
 */
public class TradeStatus {
    public static final int NORMAL = 0;
    public static final int SUSPENDED = 1;
}
