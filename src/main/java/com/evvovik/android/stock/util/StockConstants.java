package com.evvovik.android.stock.util;

/**
 * Trade status values of Realtime.getTradeStatus (the quote server's stopFlag: 1 = suspended).
 * A suspended stock has no trades, so its time-share chart draws no average line.
 */
public class StockConstants {
    public static final int TRADE_STATUS_NORMAL = 0;
    public static final int TRADE_STATUS_SUSPENDED = 1;
    public static final int TRADE_STATUS_STOP = TRADE_STATUS_SUSPENDED;
    public static final int TRADE_STATUS_NO_AVG = TRADE_STATUS_SUSPENDED;
}
