/*
 * Estimates chip distribution per bar. WINNER estimates the share of holdings priced below a
 * level, using volume relative to initVolume as a turnover weight. initData2 evaluates WINNER at
 * 96% and 104% of the bar's average price, scaled to percent. From these it stores main chips
 * (A03), floating chips (A02 - A03) and locked chips (100 - A02). initData only computes an
 * unscaled price sum and logs a separator for each bar; it stores nothing.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.DeputyId06Data;
import com.market.marketlibrary.chart.kline.KData;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Decription 筹码
 * <p>
 * A01: (OPEN+CLOSE+HIGH+LOW)/4,NODRAW;
 * A02:WINNER(A01*1.04)*100,NODRAW,COLORYELLOW;
 * A03:WINNER(A01*0.96)*100,NODRAW,COLORWHITE;
 * A04:A02-A03,NODRAW;
 * A05:100-A02,NODRAW;
 * 主筹码: A03,COLORGREEN,LINETHICK3,NODRAW,STICK;
 * 浮动筹码: A04,LINETHICK2,NODRAW;
 * 锁筹码: A05,LINETHICK3,NODRAW;
 */
public class DeputyId06Util {

    public static void initData(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty())
            return;

        int dataSize = kDataList.size();
        for (int j = 0; j < dataSize; j++) {
            KData kData = kDataList.get(j);
            DeputyId06Data deputyId06Data = kData.getDeputyId06Data();
            double A01 = kData.getClosePrice() + kData.getOpenPrice() + kData.getMinPrice() + kData.getMaxPrice();
            LogUtils.e("======================================");
        }
    }

    public static void initData2(List<KData> kDataList, BigDecimal initVolume) {
        if (kDataList == null || kDataList.isEmpty())
            return;
        // Returning on a zero initVolume avoids dividing by Y inside WINNER.
        if (initVolume.doubleValue() == 0)
            return;
        double Y = initVolume.doubleValue();

        int dataSize = kDataList.size();
        for (int j = 0; j < dataSize; j++) {
            KData kData = kDataList.get(j);
            DeputyId06Data deputyId06Data = kData.getDeputyId06Data();
            // A01=(C+O+L+H)/4
            double A01 = kData.getClosePrice() +
                    kData.getOpenPrice() +
                    kData.getMinPrice() +
                    kData.getMaxPrice();
            // A01 becomes the mean of open, close, low and high.
            A01 = A01 / 4;
            LogUtils.e("======================================");
            LogUtils.e("A01：" + A01 + "," + "A02：" + (WINNER(kDataList, j, A01 * 1.04, Y) * 100) + "," + "A03：" + (WINNER(kDataList, j, A01 * 0.96, Y) * 100) + ",date：" + kData.getFormatTime());
            LogUtils.e("======================================");
            // Every WINNER call rescans bars 0..j, so each bar costs linear time and the whole
            // pass is quadratic. The log line adds two more such scans per bar.
            deputyId06Data.setMainChip(WINNER(kDataList, j, A01 * 0.96, Y) * 100);
            deputyId06Data.setFloatChip(WINNER(kDataList, j, A01 * 1.04, Y) * 100 - WINNER(kDataList, j, A01 * 0.96, Y) * 100);
            deputyId06Data.setLockChip(100 - WINNER(kDataList, j, A01 * 1.04, Y) * 100);
        }
    }

    /**
     * Walks bars 0..xcurpos. For each bar, yield is the fraction of its range below xx: 1 when the
     * high is below xx, 0 when the low is above it, linear in between, and 1 for a flat bar. The
     * running value blends wv1 = (1-wv2)*wv1 + yield*wv2, with wv2 = volume*100/Y, and the first
     * bar seeds wv1 with its own yield. Example: low 10, high 12, xx 11 gives yield 0.5; with wv2
     * 0.2 and prior 0.8 the result is 0.64 + 0.1 = 0.74.
     */
    public static double WINNER(List<KData> indatas, int xcurpos, double xx, double Y) {
        // A level of 0 short-circuits to 0.
        if (xx == 0)
            return 0;
        int i, Nos;
        double wv1, wv2, wv3, yield;
        wv1 = -1;
        Nos = xcurpos;
        for (i = 0; i <= Nos; i++) {
            KData data = indatas.get(i);
            if (data.getMaxPrice() < xx)
                yield = 1;
            else if (data.getMinPrice() > xx)
                yield = 0;
            else if (data.getMaxPrice() > data.getMinPrice())
                yield = (xx - data.getMinPrice()) / (data.getMaxPrice() - data.getMinPrice());
            else
                yield = 1;
            wv2 = data.getVolume() * 100.0 / Y;

            if (i == 0)
                wv1 = yield;
            wv3 = (1 - wv2) * wv1;
            wv1 = wv3 + yield * wv2;
        }
        return wv1;
    }
}
