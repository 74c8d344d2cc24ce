package com.rentetia.fortune.mvp.ui.util;

import com.blankj.utilcode.util.NetworkUtils;
import com.selrobex.sdk.message.utils.MarketCovertUtils;
import com.selrobex.sdk.message.utils.MarketTypeUtils;

/**
 * Static checks the MVP quote pages make before a request: whether the device has a network
 * (isConnected / isAvailable / isNetworkAvailable / shouldRefresh), and what a quote code type is
 * (code types of the YR quote SDK: 0x1100 Shanghai, 0x1200 Shenzhen, the low byte the board;
 * 0x1100 and 0x1200 themselves are the indices, 4358 and 4367 the STAR market).
 */
public final class NetworkState {
    private static final int BOURSE_SH = 0x1100;
    private static final int BOURSE_SZ = 0x1200;

    private NetworkState() {
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    public static boolean isAvailable() {
        return isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    /** Timed quote reloads run only while there is a network. */
    public static boolean shouldRefresh() {
        return isConnected();
    }

    /** "SH" or "SZ" for the code's exchange (the suffix of "600000.SH"), null for any other market. */
    public static String getMarketSuffix(int codeType) {
        switch (MarketTypeUtils.MakeBourseMarket(codeType)) {
            case BOURSE_SH:
                return MarketCovertUtils.STOCK_SH;
            case BOURSE_SZ:
                return MarketCovertUtils.STOCK_SZ;
            default:
                return null;
        }
    }

    public static boolean isIndex(int codeType) {
        return codeType == BOURSE_SH || codeType == BOURSE_SZ;
    }

    public static boolean isIndexType(int codeType) {
        return isIndex(codeType);
    }

    /** STAR market (科创板) codes. */
    public static boolean isKshType(int codeType) {
        return codeType == 4358 || codeType == 4367;
    }

    /** Shanghai codes: their tick-by-tick rows carry tradeTime / tradePrice / tradeQty columns. */
    public static boolean isTradeType(int codeType) {
        return MarketTypeUtils.MakeBourseMarket(codeType) == BOURSE_SH;
    }

    /** Codes whose K-line labels need the smaller text: the STAR market, whose day runs longer. */
    public static boolean isSmallFontType(int codeType) {
        return isKshType(codeType);
    }

    /** Codes that cannot be named with a market suffix (neither Shanghai nor Shenzhen). */
    public static boolean isExcludedCode(int codeType) {
        return getMarketSuffix(codeType) == null;
    }
}
