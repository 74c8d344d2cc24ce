/*
 * Computes, for each K-line bar, where the close sits in the high-low range of the trailing window
 * of up to N*5 bars ending at that bar, scaled 0 to 100, and stores it with setFLZTData. Hhv_High
 * and Llv_Low find the window's extreme max and min prices. Each bar is computed on its own, so
 * the backward loop order does not matter.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.kline.KData;

import java.util.List;

/**
 * description：飞龙在天
 */
public class FLZT_Util {
    private static final int N = 8;//模拟 周期

    public static void initData(List<KData> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        int size = dataList.size();
        for (int i = size; i > 0; i--) {
            KData data = dataList.get(i - 1);
            // The window is bars [i-40, i) and includes the current bar. Early bars get a shorter
            // window, clipped at index 0.
            int start = Math.max(i - (N * 5), 0);

            double hhv = Hhv_High(dataList.subList(start, i));
            double llv = Llv_Low(dataList.subList(start, i));
            double close = data.getClosePrice();
            double range = hhv - llv;
            // Example: hhv 12, llv 8 and close 11 give 100 - 1*100/4 = 75. A close at the high
            // gives 100 and a close at the low gives 0. A flat window (range 0) yields 100.
            double FLZT = 100 - (range == 0 ? 0 : ((hhv - close) * 100) / range);
            data.setFLZTData(FLZT);

            LogUtils.e("======", data.getTime() + "   hhv：" + hhv + "   llv：" + llv + "   飞龙在天：" + FLZT);
        }

    }

    /**
     * 区间内最低价的最低值，空列表返回1
     */
    private static double Llv_Low(List<KData> kDataList) {
        // initData never reaches this fallback, because its windows always hold at least one bar.
        if (kDataList == null || kDataList.isEmpty()) {
            return 1d;
        }

        double result = kDataList.get(0).getMinPrice();
        for (KData kData : kDataList) {
            if (kData == null)
                continue;

            double newData = kData.getMinPrice();
            result = Math.min(newData, result);
        }


        return result;
    }

    /**
     * 区间内最高价的最高值，空列表返回1
     */
    private static double Hhv_High(List<KData> kDataList) {

        if (kDataList == null || kDataList.isEmpty()) {
            return 1d;
        }

        double result = kDataList.get(0).getMaxPrice();
        for (KData kData : kDataList) {
            if (kData == null)
                continue;

            double newData = kData.getMaxPrice();
            result = Math.max(newData, result);
        }
        return result;
    }
}
