/*
 * Builds the 天龙卷 series on each bar's TLJ_Data in sequential passes. A one-bar B1 feeds three
 * chained period-2 SMAs that give B2, and MA_B2 over windows of 1, 3 and 8 bars gives MA1, SMA2
 * and MA8. B2 compared with SMA2 sets the trend, the 13-bar high of MA1 gives TLX, the lower of
 * the 3-bar MA8 low and B2 gives the stop line, and consecutive TLX values give ANGLE. Each pass
 * reads only what earlier passes stored, so the order must be kept.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.TLJ_Data;
import com.market.marketlibrary.chart.bean.base.TrendBean;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 天龙卷
 */

public class TLJUtil extends CommonCalcUtil {

    public static void initData(List<KData> dataList) {

        if (null == dataList || dataList.isEmpty()) {
            return;
        }

        int size = dataList.size();

        for (int i = size; i > 0; i--) {

            int backIndex = i - 1;
            KData kData = dataList.get(backIndex);
            final TLJ_Data data = kData.getTljData();

            // fromIndex equals backIndex, so the window is bar i-1 alone; B1 is also copied to
            // tempSMA, which is the input of the next pass.
            int fromIndex = Math.max(backIndex, 0);
            int toIndex = i;
            List<KData> subList = dataList.subList(fromIndex, toIndex);
            double B1 = MA(subList);
            data.setB1(B1);
            data.setTempSMA(B1);
        }

        double B2 = Double.NaN;
        double temp1 = Double.NaN, temp2 = Double.NaN;
        // temp1, temp2 and B2 carry across bars, so this pass must run oldest first; within each
        // bar, each stage feeds the next.
        for (int i = 0; i < dataList.size(); i++) {
            final KData kData = dataList.get(i);
            final TLJ_Data data = kData.getTljData();

            temp1 = SMA(temp1, data.getTempSMA(), 2);

            temp2 = SMA(temp2, temp1, 2);

            B2 = SMA(B2, temp2, 2);

            data.setB2(B2);

        }

        for (int i = size; i > 0; i--) {

            int backIndex = i - 1;
            KData kData = dataList.get(backIndex);
            final TLJ_Data data = kData.getTljData();

            int fromIndexMA1 = Math.max(backIndex, 0);
            int toIndexMA1 = i;
            List<KData> subListMA1 = dataList.subList(fromIndexMA1, toIndexMA1);
            // Always true, as the window is one bar; SMA2 needs three bars (from index 2) and MA8
            // needs eight (from index 7), nested so MA8 is only set where SMA2 is.
            if (subListMA1.size() >= 1) {
                double ma1 = MA_B2(subListMA1, TLJ_Data.class);
                data.setMA1(ma1);

                int fromIndex = Math.max(i - 3, 0);
                int toIndex = i;
                List<KData> subList = dataList.subList(fromIndex, toIndex);
                if (subList.size() >= 3) {
                    //三日移动平均线
                    double SMA2 = MA_B2(subList, TLJ_Data.class);
                    data.setSMA2(SMA2);

                    int fromIndexMA8 = Math.max(i - 8, 0);
                    int toIndexMA8 = i;
                    List<KData> subListMA8 = dataList.subList(fromIndexMA8, toIndexMA8);
                    if (subListMA8.size() >= 8) {
                        //动力线
                        double ma8 = MA_B2(subListMA8, TLJ_Data.class);
                        data.setMA8(ma8);
                    }
                }

            }
        }

        for (int i = 0; i < size; i++) {
            final KData kData = dataList.get(i);
            final TLJ_Data data = kData.getTljData();

            double B2Value = data.getB2();
            double SMA2Value = data.getSMA2();
            //趋向线

            if (Double.isNaN(SMA2Value)) continue;

            // Bars without SMA2 were skipped above; equal B2 and SMA2 leave the trend as it was.
            if (B2Value > SMA2Value) {
                data.setTrend(TrendBean.UP);
            } else if (B2Value < SMA2Value) {
                data.setTrend(TrendBean.DOWN);
            }
        }

        for (int i = size; i > 0; i--) {
            final KData kData = dataList.get(i - 1);
            final TLJ_Data data = kData.getTljData();

            // The 13-bar window has no size check, so the first bars take the high over however
            // many bars exist.
            int fromIndex = Math.max(i - 13, 0);
            int toIndex = i;
            List<KData> subList = dataList.subList(fromIndex, toIndex);
            //天龙线
            //TLX(1行)=HHV（MA1,13）;
            double TLX = HHV_MA_1(subList);
            data.setTlx(TLX);

            fromIndex = Math.max(i - 3, 0);
            toIndex = i;
            subList = dataList.subList(fromIndex, toIndex);

            if (subList.size() < 3) {
                continue;
            }
            // Yields NaN when all three MA8 values in the window are NaN, and the bar is then
            // skipped.
            double lowestMA8 = LLV_MA_8(subList);

            if (Double.isNaN(lowestMA8)) continue;
            // The stop line is the lower of the two: lowest MA8 10 and B2 9 give 9. A NaN B2 also
            // replaces it, since the comparison is then false.
            if (!(lowestMA8 < data.getB2())) {
                lowestMA8 = data.getB2();
            }

            //止损线
            data.setZsx(lowestMA8);
        }

        for (int i = 0; i < size; i++) {
            final KData kData = dataList.get(i);
            final TLJ_Data data = kData.getTljData();

            double TLX = data.getTlx();

            //角度
            if (i != 0) {
                int backIndex = i - 1;
                final KData backData = dataList.get(backIndex);
                final TLJ_Data backTljData = backData.getTljData();

                double RefTLX = backTljData.getTlx();
                // Bar 0 has no previous TLX and gets no ANGLE; TLX is fully set by the prior pass,
                // so the loop direction here does not matter.
                double Y = calcANGLE(RefTLX, TLX);
                data.setANGLE(Y);
            }

        }

        // Logs B1, B2, MA1, MA8, SMA2, the stop line, the trend and TLX for each bar when logging
        // is switched on.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < dataList.size(); i++) {
                final KData kData = dataList.get(i);
                TLJ_Data data = kData.getTljData();
                StringBuffer sb = new StringBuffer();

                sb.append(kData.getTime()+" B1："+data.getB1()+" B2："+data.getB2() + " SMA2："+data.getSMA2()+"\n");
                sb.append(kData.getTime()+" MA1："+data.getMA1()+" MA8："+data.getMA8() + " SMA2："+data.getSMA2()+"\n");
                sb.append(kData.getTime()+" 止损线："+data.getZsx() + " 趋势："+data.getTrend() + " 天龙线："+data.getTlx()+"\n");


                LogUtils.e(sb.toString());
            }
        }

    }

    /**
     * Minimum MA8, skipping NaN values and null bars; it is NaN only when every value is NaN, and
     * 1 for a null or empty list.
     */
    protected static double LLV_MA_8(List<KData> x19List) {
        if (null == x19List || x19List.isEmpty()) {
            return 1;
        }

        double result = x19List.get(0).getTljData().getMA8();
        for (KData data : x19List) {
            if (data == null) {
                continue;
            }

            double maxOfPast = data.getTljData().getMA8();

            if (!Double.isNaN(result) && !Double.isNaN(maxOfPast)) {
                result = Math.min(maxOfPast, result);
            } else if (Double.isNaN(result) && !Double.isNaN(maxOfPast)) {
                result = maxOfPast;
            }
        }

        return result;
    }

    /**
     * Minimum MA1 via Math.min, so any NaN in the list makes the result NaN; returns 1 for a null
     * or empty list.
     */
    protected static double LLV_MA_1(List<KData> x19List) {
        if (null == x19List || x19List.isEmpty()) {
            return 1;
        }

        double result = x19List.get(0).getTljData().getMA1();
        for (KData data : x19List) {
            if (data == null) {
                continue;
            }

            double maxOfPast = data.getTljData().getMA1();

            result = Math.min(maxOfPast, result);
        }

        return result;
    }

    /**
     * Works like LLV_MA_1, but over tempMA.
     */
    protected static double LLV(List<KData> x19List) {
        if (null == x19List || x19List.isEmpty()) {
            return 1;
        }

        double result = x19List.get(0).getTljData().getTempMA();
        for (KData data : x19List) {
            if (data == null) {
                continue;
            }

            double maxOfPast = data.getTljData().getTempMA();

            result = Math.min(maxOfPast, result);
        }

        return result;
    }

    /**
     * Maximum MA1 via Math.max, so one NaN MA1 in the window makes TLX NaN; returns 0 for a null
     * or empty list.
     */
    protected static double HHV_MA_1(List<KData> x19List) {
        if (null == x19List || x19List.isEmpty()) {
            return 0;
        }

        double result = x19List.get(0).getTljData().getMA1();
        for (KData data : x19List) {
            if (data == null) {
                continue;
            }

            double maxOfPast = data.getTljData().getMA1();

            result = Math.max(maxOfPast, result);
        }

        return result;
    }

}
