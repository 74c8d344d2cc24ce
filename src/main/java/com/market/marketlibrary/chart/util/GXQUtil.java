/*
 * Computes buy/sell point lines and a trend EMA for each K-line bar in five passes. The passes
 * must run in order, because each reads fields the previous one stored in the bar's CPB data. Pass
 * one stores ABS, the relative spread of closes over up to DA bars. Pass two picks a window size
 * NS from the largest recent ABS. Pass three averages over that window into MM and copies it to
 * the next bar's M1. Pass four marks crossings between close and M1, and pass five chains a
 * 60-period EMA of closes with its trend and angle.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.CPB_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * description： 钢柱线
 */

public class GXQUtil extends CommonCalcUtil {

    static int CT = 1;
    static int DA = 6;
    static int FY = 5;
    static int N = 3;
    /**
     * P is not assigned in this class. While it is 0 (its default), pass three always takes the
     * plain MA branch.
     */
    static int P;

    public static void initData(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty()) return;

        //第一步
        int size = kDataList.size();
        // Bars at index 0 and 1 get no ABS. Example: a window with HHV_Close_Price 10.5 and
        // LLV_Close_Price 10 gives |1.05 − 1| = 0.05.
        for (int i = size; i > 2; i--) {
            KData curData = kDataList.get(i - 1);
            int start = Math.max(i - DA, 0);

            double hhv = HHV_Close_Price(kDataList.subList(start, i));
            double llv = LLV_Close_Price(kDataList.subList(start, i));
            double ABS = Math.abs(hhv / llv - 1);

            curData.getCpbData().setABS(ABS);
        }

        //第二步
        for (int i = size; i > 0; i--) {
            KData curData = kDataList.get(i - 1);
            int start = Math.max(i - DA, 0);
            double hhv = HHV_ABS(kDataList.subList(start, i),CPB_Data.class);
            // When the largest ABS over the last up to 6 bars is above 0.1, the averaging window
            // shrinks to 3; otherwise DA (6) is used.
            int NS = hhv > 0.1 ? 3 : DA;

            curData.getCpbData().setNS(NS);

        }

        //第三步
        for (int i = size; i > 0; i--) {
            KData curData = kDataList.get(i - 1);
            int start = Math.max(i - getN1(curData, curData.getCpbData().getNS()), 0);

            double MA = 0;
            if (P == 0 || curData.getVolume() == 0) {
                MA = MA(kDataList.subList(start, i));
            } else {
                //加权平均价 = 成交金额/（成交量*每手股数）
                MA = SUM_AMOUNT(kDataList.subList(start, i)).divide(SUM_VOL(kDataList.subList(start, i)), 10, BigDecimal.ROUND_HALF_UP).doubleValue() / 100;
            }

            // Rounded half-up to 3 decimals, so 10.12345 becomes 10.123.
            double MM = BigDecimal.valueOf(MA).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            curData.getCpbData().setMM(MM);

            // kDataList.get(i) is the bar after the current one, so each bar's M1 is the previous
            // bar's MM. The first bar's M1 is not set here.
            if (i < size) {
                KData prevData = kDataList.get(i);
                prevData.getCpbData().setM1(MM);
            }
        }

        //第四步
        for (int i = size; i > 0; i--) {
            KData curData = kDataList.get(i - 1);
            double curM1 = curData.getCpbData().getM1();
            double curClose = curData.getClosePrice();

            //上一个
            double preM1 = 0, preClose = 0;
            // The previous bar is read only from index 2 onward. For bar index 1 both previous
            // values stay 0, so neither cross can be true.
            if (i - 2 > 0) {
                KData preData = kDataList.get(i - 2);
                preM1 = preData.getCpbData().getM1();
                preClose = preData.getClosePrice();
            }

            //实体线穿买卖点线
            curData.getCpbData().setCrossClose(preClose < preM1 && curClose > curM1);
            //买卖点线穿实体线
            curData.getCpbData().setCrossM1(preM1 < preClose && curM1 > curClose);
        }

        //第五步
        double preEMA = Double.NaN;
        // This pass runs forward because each EMA chains from the previous bar's value. calcTrend
        // takes (current, previous) while calcANGLE takes (previous, current).
        for (int i = 0; i < kDataList.size(); i++) {
            KData curData = kDataList.get(i);

            double curEMA = EMA(preEMA, curData.getClosePrice(), 60);
            curData.getCpbData().setEMA(curEMA);

            if (i > 0) {
                double prevEMA = kDataList.get(i - 1).getCpbData().getEMA();
                curData.getCpbData().setTrend(calcTrend(curEMA, prevEMA));

                curData.getCpbData().setANGLE(calcANGLE(prevEMA,curEMA));
            }

            preEMA = curEMA;
        }


        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < kDataList.size(); i++) {
                KData data = kDataList.get(i);

                StringBuffer debugInfo = new StringBuffer();
                debugInfo.append(data.getTime() + "  crossClose：" + data.getCpbData().isCrossClose() + "  crossM1：" + data.getCpbData().isCrossM1() + "\n");
                debugInfo.append(data.getTime() + "  操盘线：" + data.getCpbData().getEMA() + "  趋势：" + data.getCpbData().getTrend().ordinal() + " 角度：" + data.getCpbData().getANGLE() + "\n");
                debugInfo.append(data.getTime() + "  今日买卖点：" + data.getCpbData().getM1() + "  明日买卖点：" + data.getCpbData().getMM());

                LogUtils.e(debugInfo.toString());
            }
        }
    }


}
