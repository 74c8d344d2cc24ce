/*
 * Derives per-bar buy/sell signals from the typical price (close+low+high)/3, stored as X1. X1 is
 * smoothed into X2 with window K1 (10, or 4 when GOLD_Line is set), and X2 is smoothed again into
 * X3. Cross flags are then set where X2 and X3 swap order. The three-argument overload first
 * rebuilds each bar's list of price moving averages for the selected QuotaBeans, then runs the
 * same signal steps. The smoothing passes depend on the previous bar, so they run oldest to
 * newest.
 */
package com.market.marketlibrary.chart.util;

import com.market.marketlibrary.chart.bean.PriceMaBean;
import com.market.marketlibrary.chart.bean.QuotaBean;
import com.market.marketlibrary.chart.kline.KData;

import java.util.List;

/**
 * @Description: 综合买点-Buy Point
 */
public class CPXUtil {
    public static void initData(List<KData> kDataList, boolean GOLD_Line) {
        if (kDataList == null || kDataList.isEmpty()) return;
        for (int i = 0; i < kDataList.size(); i++) {
            KData kData = kDataList.get(i);
            double X = (kData.getClosePrice() + kData.getMinPrice() + kData.getMaxPrice()) / 3;
            kData.getCpxData().setX1(X);
        }
        double preX2 = 0;
        // Each new X1 gets weight 2/(K1+1). That is 2/11 by default and 2/5 with GOLD_Line.
        int K1 = 10;
        if (GOLD_Line) {
            K1 = 4;
        }
        for (int i = 0; i < kDataList.size(); i++) {
            KData kData = kDataList.get(i);
            double X2 = 0;
            // A previous value of 0 means "no history," so the first bar seeds X2 with its X1. Any
            // X2 that comes out exactly 0 reseeds the next bar the same way. Example with K1=10,
            // X1=12, preX2=10: (24 + 90) / 11 ≈ 10.364.
            if (preX2 == 0)
                X2 = kData.getCpxData().getX1();
            else
                X2 = (kData.getCpxData().getX1() * 2 + (K1 - 1) * preX2) / (K1 + 1);
            kData.getCpxData().setX2(X2);
            preX2 = X2;
        }
        double preX3 = 0;
        for (int i = 0; i < kDataList.size(); i++) {
            KData kData = kDataList.get(i);
            double X3 = 0;
            // X3 = (2*X2 + preX3)/3, seeded from X2 when preX3 is 0. Example: X2=12, preX3=9 gives
            // (24 + 9) / 3 = 11.
            if (preX3 == 0)
                X3 = kData.getCpxData().getX2();
            else
                X3 = (kData.getCpxData().getX2() * 2 + 1 * preX3) / 3;
            kData.getCpxData().setX3(X3);
            preX3 = X3;
        }
        for (int j = kDataList.size(); j > 0; j--) {
            KData kData = kDataList.get(j - 1);
            double x2 = kData.getCpxData().getX2();
            double x3 = kData.getCpxData().getX3();
            double x2Before = 0;
            double x3Before = 0;
            // The prior bar is read only when j >= 3. Bars at index 0 and 1 compare against zeros,
            // which keeps both flags false for positive prices.
            if (j - 1 - 1 > 0) {
                x2Before = kDataList.get(j - 1 - 1).getCpxData().getX2();
                x3Before = kDataList.get(j - 1 - 1).getCpxData().getX3();
            }
            // crossUp marks X2 rising through X3 (below on the prior bar, above now). crossDown
            // marks X3 rising through X2.
            boolean crossUp = (x2Before < x3Before && x2 > x3);
            kData.getCpxData().setCrossX2(crossUp);
            boolean crossDown = (x3Before < x2Before && x3 > x2);
            kData.getCpxData().setCrossX3(crossDown);
        }
    }

    public static void initData(List<KData> kDataList, boolean GOLD_Line, List<QuotaBean> quotaBeans) {
        if (kDataList == null || kDataList.isEmpty()) return;
        //  --------------------------------------------------------均线
        int dataSize = kDataList.size();
        //每次都是重新计算，清空原有的
        for (KData kData : kDataList) {
            // Clearing every list and resetting the finish flags first means repeated calls do not
            // stack duplicate averages.
            kData.getPriceMaBeans().clear();
            kData.setInitFinish(false);
        }
        for (int i = 0; i < dataSize; i++) {
            KData kData1 = kDataList.get(i);
            for (QuotaBean quotaBean : quotaBeans) {
                if (quotaBean.isSelect()) {
                    // A window of getNumber() bars starting at i must fit inside the list. Its
                    // average is stored on the window's last bar. Example: number 5, i=0 averages
                    // bars 0..4 and adds the result to bar 4.
                    if (quotaBean.getNumber() + i <= dataSize) {
                        KData kData = kDataList.get(quotaBean.getNumber() + i - 1);
                        PriceMaBean priceMaBean = new PriceMaBean(quotaBean.getNumber(), quotaBean.getColor(), getPriceMa(kDataList.subList(i, quotaBean.getNumber() + i)));
                        // Inserting at index 0 means a later-processed quota lands ahead of
                        // earlier ones in the bar's list.
                        kData.getPriceMaBeans().add(0, priceMaBean);
                    }
                }
            }
            // Bar i is marked finished after all windows that start at i have been handled.
            kData1.setInitFinish(true);
        }
        //  --------------------------------------------------------买卖信号
        for (int i = 0; i < kDataList.size(); i++) {
            KData kData = kDataList.get(i);
            double X = (kData.getClosePrice() + kData.getMinPrice() + kData.getMaxPrice()) / 3;
            kData.getCpxData().setX1(X);
        }
        double preX2 = 0;
        int K1 = 10;
        if (GOLD_Line) {
            K1 = 4;
        }
        for (int i = 0; i < kDataList.size(); i++) {
            KData kData = kDataList.get(i);
            double X2 = 0;
            if (preX2 == 0)
                X2 = kData.getCpxData().getX1();
            else
                X2 = (kData.getCpxData().getX1() * 2 + (K1 - 1) * preX2) / (K1 + 1);
            kData.getCpxData().setX2(X2);
            preX2 = X2;
        }
        double preX3 = 0;
        for (int i = 0; i < kDataList.size(); i++) {
            KData kData = kDataList.get(i);
            double X3 = 0;
            if (preX3 == 0)
                X3 = kData.getCpxData().getX2();
            else
                X3 = (kData.getCpxData().getX2() * 2 + 1 * preX3) / 3;
            kData.getCpxData().setX3(X3);
            preX3 = X3;
        }
        for (int j = kDataList.size(); j > 0; j--) {
            KData kData = kDataList.get(j - 1);
            double x2 = kData.getCpxData().getX2();
            double x3 = kData.getCpxData().getX3();
            double x2Before = 0;
            double x3Before = 0;
            if (j - 1 - 1 > 0) {
                x2Before = kDataList.get(j - 1 - 1).getCpxData().getX2();
                x3Before = kDataList.get(j - 1 - 1).getCpxData().getX3();
            }
            boolean crossUp = (x2Before < x3Before && x2 > x3);
            kData.getCpxData().setCrossX2(crossUp);
            boolean crossDown = (x3Before < x2Before && x3 > x2);
            kData.getCpxData().setCrossX3(crossDown);
        }
    }

    /**
     * Returns the mean close of the window, or -1 for a null or empty list.
     */
    private static double getPriceMa(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty())
            return -1;
        double sum = 0.0;
        for (KData kData : kDataList) {
            sum += kData.getClosePrice();
        }
        return sum / kDataList.size();
    }
}
