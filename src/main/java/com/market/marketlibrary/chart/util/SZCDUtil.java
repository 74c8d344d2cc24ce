/*
 * Projects each close along the least-squares slope of the last 34 closes and stores the result as
 * slopeClose. It then smooths slopeClose into H1 and the raw close into H2 with running weighted
 * averages. The projection pass must finish before the smoothing pass reads it, and every bar is
 * logged via LogUtils.e regardless of the log switch.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.kline.KData;

import java.util.List;

/**
 * 神州擂大
 */

public class SZCDUtil {

    public static void initData(List<KData> dataList) {

        if (null == dataList || dataList.isEmpty()) return;

        int size = dataList.size();

        // 计算出斜率后的收盘价
        for (int i = size; i > 0; i--) {

            int backIndex = i - 1;
            KData kData = dataList.get(backIndex);

            int N = 34;
            int M = 20;
            // Bars before index 33 lack a full 34-bar window and keep their raw close; later bars
            // get the close plus 20 times the slope.
            if (i >= N) {
                int fromIndex = Math.max(i - N, 0);
                int toIndex = i;
                //收盘价K线柱上加倍斜率线段
                List<KData> subList = dataList.subList(fromIndex, toIndex);
                double slope = getSlope(subList);
                double slopeClose = kData.getClosePrice() + slope * M;

                kData.getSzcdData().setSlopeClose(slopeClose);

            } else {
                kData.getSzcdData().setSlopeClose(kData.getClosePrice());
            }
        }

        double h1 = 0, h2 = 0;
        for (int i = 0; i < size; i++) {
            final KData kData = dataList.get(i);

            if (kData.getSzcdData().getSlopeClose() != 0) {
                // Zero marks an unseeded average, so the first nonzero value seeds it; for
                // example, h1 100 and slopeClose 138 give (276 + 7400) / 76 = 101.
                if (h1 == 0) {
                    h1 = kData.getSzcdData().getSlopeClose();
                } else {
                    h1 = (2 * kData.getSzcdData().getSlopeClose() + 74 * h1) / 76;
                }
                kData.getSzcdData().setH1(h1);
            }

            if (h2 == 0) {
                h2 = kData.getClosePrice();
            } else {
                // With h2 9 and close 18: (36 + 63) / 9 = 11.
                h2 = (2 * kData.getClosePrice() + 7 * h2) / 9;
            }
            kData.getSzcdData().setH2(h2);

            LogUtils.e(dataList.get(i).getTime() + "    H1:" + h1 + "     H2:" + h2+"      slopeClose:"+kData.getSzcdData().getSlopeClose());
        }

    }

    /**
     * Least-squares slope of close against x = 1..n; closes 1, 2, 3 give 1. An empty list returns
     * 0, and a single bar gives 0/0.
     */
    private static double getSlope(List<KData> subList) {
        if (null == subList || subList.isEmpty()) {
            return 0;
        }

        int size = subList.size();

        double xSum = 0;
        double ySum = 0;


        for (int i = 0; i < size; i++) {
            final KData kData = subList.get(i);

            double x = i + 1;
            xSum += x;

            double y = kData.getClosePrice();
            ySum += y;

        }

        double xAve = xSum / subList.size();
        double yAve = ySum / subList.size();


        double molecule = 0;
        double denominator = 0;

        for (int i = 0; i < size; i++) {
            final KData kData = subList.get(i);

            int x = i + 1;
            double la = xAve - x;
            double y = kData.getClosePrice();
            double lb = yAve - y;

            molecule += la * lb;
            denominator += la * la;
        }

        double r = molecule / denominator;

        return r;
    }

}
