/*
 * Computes per-bar ZLLS values from the bar's own prices and from a benchmark index series matched
 * by time. It first copies each bar's matching index close, high and low into its ZLLS data. Three
 * passes follow: a forward pass of chained EMAs over a weighted price, a backward pass of 8-bar
 * index range ratios, and a forward pass smoothing those index values. Later passes read fields
 * the earlier ones wrote, so the order must stay.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.ZLLS_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class ZLLSUtil extends CommonCalcUtil {
    /**
     * EMA length for VA.
     */
    static int sPeriod = 3;
    /**
     * Base length: the EMAs use 13, 34 (13 + 21) and 5 (13 - 8), and the SMA uses 18 (13 + 5).
     */
    static int mPeriod = 13;
    /**
     * Bars in the index high/low range window, and the scale factor of V5.
     */
    static int nPeriod = 8;
    static int pPeriod = 60;

    public static void initData(List<KData> list, List<KData> indexDatas) {
        if (list == null || list.isEmpty())
            return;

        int length = list.size();
        // Without index data no lookup happens, and bars keep whatever index prices they already
        // hold.
        if (indexDatas != null) {
            for (int i = 0; i < length; i++) {
                KData kData = list.get(i);
                ZLLS_Data zllsData = kData.getZllsData();
                // Bars already matched are skipped, so repeated calls only look up bars that had
                // no match yet.
                if (zllsData.isInitFinish()) continue;
                KData indexData = findIndexKDataByTime(indexDatas, kData.getOrginTime());
                if (indexData != null) {
                    zllsData.setIndex_ClosePrice(indexData.getClosePrice());
                    zllsData.setIndex_LowPrice(indexData.getMinPrice());
                    zllsData.setIndex_HighPrice(indexData.getMaxPrice());
                    zllsData.setInitFinish(true);
                }
            }
        }

        // NaN seeds are handed to EMA and SMA as the previous value for the first bar; each
        // variable then carries its series from bar to bar.
        double V1 = Double.NaN;
        double emaLong = Double.NaN;
        double V3 = Double.NaN;
        for (int i = 0; i < length; i++) {
            KData kData = list.get(i);
            ZLLS_Data zllsData = kData.getZllsData();
            //V1:=(2*CLOSE+HIGH+LOW)/4*10;

            double rawV1 = (2 * kData.getClosePrice() + kData.getMaxPrice() + kData.getMinPrice()) / 4 * 10;
            zllsData.setV1(rawV1);

            // V1 now holds the 13-period EMA of rawV1; the raw value was stored just above.
            V1 = EMA(V1, rawV1, mPeriod);
            emaLong = EMA(emaLong, rawV1, mPeriod + 21);

            //V2:=EMA(V1,13)-EMA(V1,34);
            double V2 = V1 - emaLong;
            zllsData.setV2(V2);
            //V3:=EMA(V2,5);
            V3 = EMA(V3, V2, mPeriod - 8);
            zllsData.setV3(V3);
            //V4:=((V2-V3)*2)*5.5;
            double V4 = ((V2 - V3) * 2) * 5.50;
            zllsData.setV4(V4);

            //拉升力度: V4>=0,V4,0
            double LSLD = V4 >= 0 ? V4 : 0;
            zllsData.setLSLD(LSLD);

            //下跌动能:V4<=0,V4,0
            double XDDN = V4 <= 0 ? V4 : 0;
            zllsData.setXDDN(XDDN);
        }
        // EMA state used by the third pass.
        double V6 = Double.NaN;
        // Each bar reads only stored index prices, so walking backward gives the same results as
        // walking forward.
        for (int i = length; i > 0; i--) {
            int index = i - 1;
            KData kData = list.get(index);
            ZLLS_Data zllsData = kData.getZllsData();
            double indexClose = zllsData.getIndex_ClosePrice();
            double maxPrice = zllsData.getIndex_HighPrice();
            double minPrice = zllsData.getIndex_LowPrice();

            //V5:=(HHV^(H)-C)/(HHV^(H)-LLV^(L))*nPeriod;
            List<KData> subList = list.subList(Math.max(index - nPeriod + 1, 0), index + 1);
            double HHV_Max = HHV_INDEX_H(subList);
            double LLV_Min = LLV_INDEX_L(subList);

            // Example: window high 110, low 100, close 104 gives V5 = 6 / 10 * 8 = 4.8 and V7 = 4
            // / 10 * 10 = 4.
            double V5 = (HHV_Max - indexClose) / (HHV_Max - LLV_Min) * nPeriod;
            zllsData.setV5(V5);
            //V7:=(C-LLV^(L))/(HHV^(H)-LLV^(L))*10;
            double V7 = (indexClose - LLV_Min) / (HHV_Max - LLV_Min) * 10;
            zllsData.setV7(V7);

            //V8:=(2*C+H+L)/4;
            double V8 = (2 * indexClose + maxPrice + minPrice) / 4;
            zllsData.setV8(V8);
        }
        double V9 = Double.NaN;
        double V5 = Double.NaN;
        double VA = Double.NaN;
        double V8A = Double.NaN;
        double V8B = Double.NaN;
        for (int i = 0; i < length; i++) {
            KData kData = list.get(i);
            ZLLS_Data zllsData = kData.getZllsData();
            double v5Swap = zllsData.getV5();
            double v8Swap = zllsData.getV8();

            V5 = SMA(V5, v5Swap, mPeriod + 5);
            // Smooths 3 * V5 - 2 * (18-period SMA of V5) with a 5-period EMA.
            V6 = EMA(V6, 3 * v5Swap - 2 * V5, 5);
            zllsData.setV6(V6);

            V8A = EMA(V8A, v8Swap, mPeriod);

            V8B = EMA(V8B, v8Swap, mPeriod + 21);

            // Gap between the 13- and 34-period EMAs of the index weighted price.
            V9 = V8A - V8B;
            zllsData.setV9(V9);

            VA = EMA(VA, V9, sPeriod);
            zllsData.setVA(VA);

            // Half the gap between V9 and its 3-period EMA.
            double VB = (V9 - VA) / 2;
            zllsData.setVB(VB);
        }
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < list.size(); i++) {
                KData kData = list.get(i);
                ZLLS_Data zllsData = kData.getZllsData();
                LogUtils.e(new StringBuffer()
                        .append(kData.getTime() + " V1：" + zllsData.getV1() + " V2：" + zllsData.getV2() + " V3：" + zllsData.getV3() + " V4：" + zllsData.getV4() + "\n")
                        .append(kData.getTime() + " V5：" + zllsData.getV5() + " V6：" + zllsData.getV6() + " V7：" + zllsData.getV7() + " V8：" + zllsData.getV8() + "\n")
                        .append(kData.getTime() + " V9：" + zllsData.getV9() + " VA：" + zllsData.getVA() + " VB：" + zllsData.getVB() + "\n")
                        .append(kData.getTime() + " 拉升力度：" + zllsData.getLSLD() + " 下跌动能：" + zllsData.getXDDN() + " 强度线：" + zllsData.getQDX() + "\n")
                        .toString());
            }
        }
    }

    /**
     * 区间内基准指数的最低价
     *
     * @param list 数据集
     * @return 最低价，空数据返回1
     */
    protected static double LLV_INDEX_L(List<KData> list) {
        // Lowest index low across the list; 1 for an empty list.
        if (list == null || list.isEmpty())
            return 1;

        double result = list.get(0).getZllsData().getIndex_LowPrice();
        for (KData item : list) {
            if (item == null) continue;
            result = Math.min(item.getZllsData().getIndex_LowPrice(), result);
        }
        return result;
    }

    /**
     * Highest index high across the list; 1 for an empty list.
     */
    protected static double HHV_INDEX_H(List<KData> list) {
        if (list == null || list.isEmpty())
            return 1;

        double result = list.get(0).getZllsData().getIndex_HighPrice();
        for (KData item : list) {
            if (item == null) continue;
            result = Math.max(item.getZllsData().getIndex_HighPrice(), result);
        }
        return result;
    }
}
