package com.market.sdk.tcp.utils;

public class MarketTypeUtils {
    /**
     * 生成BourseMarket
     *
     * @param nMarket 交易市场类型
     * @return BourseMarket类型标示交易市场
     */
    public static int MakeBourseMarket(int nMarket) {
        // Keeps the high byte, e.g. 0x1101 gives 0x1100.
        return nMarket & 0xff00;
    }

    /**
     * 生成Market
     *
     * @param nMarket 交易市场类型
     * @return Market类型标示交易市场
     */
    public static int MakeMarket(int nMarket) {
        // Keeps the top four bits, e.g. 0x1101 gives 0x1000.
        return nMarket & 0xf000;
    }

    /**
     * 生成SubMarket
     *
     * @param nMarket 交易市场类型
     * @return SubMarket
     */
    public static int MakeSubMarket(int nMarket) {
        // Keeps the low byte, e.g. 0x1101 gives 0x01.
        return nMarket & 0x00ff;
    }

}
