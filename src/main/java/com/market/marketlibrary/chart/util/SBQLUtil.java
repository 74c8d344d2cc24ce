/*
 * Computes the first-board dragon-catching signal for a list of K-line bars and writes the results
 * into each bar's SBQL_Data. The first pass stores six moving averages over trailing windows of 5,
 * 8, 13, 21, 34 and 55 bars. The second pass reads those averages back to set one crossing flag
 * per average and then the final signal, so the two passes must run in this order. When logging is
 * enabled, a third pass prints each bar's result.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.SBQL_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 首板擒龙
 */
public class SBQLUtil extends CommonCalcUtil {

    /**
     * 初始化首板擒龙数据
     */
    public static void initData(List<KData> data_list) {
        if (data_list == null || data_list.isEmpty())
            return;

        int size = data_list.size();

        //计算首板擒龙MA数据
        for (int i = size; i > 0; i--) {
            KData data = data_list.get(i - 1);
            SBQL_Data mData = data.getSbqlData();
            List<KData> list;

            // The window runs from bar i-5 up to bar i-1 inclusive and is shorter near the start
            // of the list, so the size check leaves XA1 unset for the first four bars; each longer
            // period repeats this pattern.
            list = data_list.subList(Math.max(i - 5, 0), i);
            if (list.size() >= 5) {
                mData.setXA1(MA(list));
            }
            list = data_list.subList(Math.max(i - 8, 0), i);
            if (list.size() >= 8) {
                mData.setXA2(MA(list));
            }
            list = data_list.subList(Math.max(i - 13, 0), i);
            if (list.size() >= 13) {
                mData.setXA3(MA(list));
            }
            list = data_list.subList(Math.max(i - 21, 0), i);
            if (list.size() >= 21) {
                mData.setXA4(MA(list));
            }
            list = data_list.subList(Math.max(i - 34, 0), i);
            if (list.size() >= 34) {
                mData.setXA5(MA(list));
            }
            list = data_list.subList(Math.max(i - 55, 0), i);
            if (list.size() >= 55) {
                mData.setXA6(MA(list));
            }
        }
        //计算首板擒龙信号
        for (int i = 0; i < data_list.size(); i++) {
            boolean XA7, XA8, XA9, XA10, XA11, XA12, XA13;
            boolean SBQL = false;


            KData data = data_list.get(i);
            SBQL_Data mData = data.getSbqlData();
            double CLOSE = data.getClosePrice();
            double OPEN = data.getOpenPrice();
            double HIGH = data.getMaxPrice();
            double XA1 = mData.getXA1();
            double XA2 = mData.getXA2();
            double XA3 = mData.getXA3();
            double XA4 = mData.getXA4();
            double XA5 = mData.getXA5();
            double XA6 = mData.getXA6();

            // Any bar where one of the six averages reads NaN is skipped and keeps whatever flags
            // and signal it already had.
            if (Double.isNaN(XA1) || Double.isNaN(XA2) || Double.isNaN(XA3) || Double.isNaN(XA4) ||
                    Double.isNaN(XA5) || Double.isNaN(XA6)) {
                continue;
            }

            // Each flag is true when the bar opens at or below that average and closes above it,
            // meaning the candle crosses the average upward.
            XA7 = OPEN <= XA1 && CLOSE > XA1;
            mData.setXA7(XA7);
            XA8 = OPEN <= XA2 && CLOSE > XA2;
            mData.setXA8(XA8);
            XA9 = OPEN <= XA3 && CLOSE > XA3;
            mData.setXA9(XA9);
            XA10 = OPEN <= XA4 && CLOSE > XA4;
            mData.setXA10(XA10);
            XA11 = OPEN <= XA5 && CLOSE > XA5;
            mData.setXA11(XA11);
            XA12 = OPEN <= XA6 && CLOSE > XA6;
            mData.setXA12(XA12);
            // XA13 needs more than four of the six crossings, so at least five averages must be
            // crossed on the same bar.
            XA13 = booleanToInt(XA7) + booleanToInt(XA8) + booleanToInt(XA9) + booleanToInt(XA10) +
                    booleanToInt(XA11) + booleanToInt(XA12) > 4;
            mData.setXA13(XA13);

            // The first bar has no previous close, so its SBQL is left untouched. For example, a
            // previous close of 10.00 requires CLOSE above 10.97. The bar must also close above
            // its open, close exactly at its high and have XA13 set.
            if (i != 0) {
                double REF_CloseOfLast = data_list.get(i - 1).getClosePrice();
                SBQL = CLOSE > OPEN && CLOSE > REF_CloseOfLast * 1.097 && CLOSE == HIGH && XA13;
                mData.setSBQL(SBQL);
            }
        }

        // Only when logging is switched on, every bar is written at error level; LX is printed but
        // not set in this method.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data_list.size(); i++) {
                KData data = data_list.get(i);
                SBQL_Data mData = data.getSbqlData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(data.getTime() + " LX：" + mData.getLX() + " 首板擒龙：" + mData.isSBQL()
                        + " XA13：" + mData.isXA13() + "\n");
                LogUtils.e(buffer.toString());
            }
        }
    }
}
