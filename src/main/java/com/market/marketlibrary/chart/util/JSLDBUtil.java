/*
 * Marks bars that pass every condition of a combined price, volume and turnover screen, storing
 * each partial test and the final JSLDB flag on the bar's JSLDB_Data. A first pass records per-bar
 * percentage tests against earlier closes and copies volume into the bean. A second adds the
 * 120-bar volume average and the 12-bar close range. A third combines them with the previous bar's
 * range and the turnover ratio.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.JSLDB_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 名  称: 金色两点半
 */
public class JSLDBUtil extends CommonCalcUtil {

    /**
     * Bars must be oldest first, since every test looks back by index; bar 0 gets none of the WB
     * tests and no JSLDB value.
     */
    public static void initData(List<KData> kDatas, String code_name,double zhangting) {

        if (kDatas == null || kDatas.isEmpty())
            return;

        int length = kDatas.size();

        for (int i = 0; i < length; i++) {
            KData kData = kDatas.get(i);
            JSLDB_Data jsldbData = kData.getJsldbData();
            double closePrice = kData.getClosePrice();
            double open = kData.getOpenPrice();
            double high = kData.getMaxPrice();

            if (i > 0) {
                KData prevKData = kDatas.get(i - 1);
                double prevClose = prevKData.getClosePrice();
                // Each test is a percentage of a reference close, e.g. prevClose 10 and open 10.2
                // give 2 < 3, so WB1 holds; WB2 and WB3 together ask for a gain strictly between
                // 2% and 5%.
                jsldbData.setWB1((open - prevClose) / prevClose * 100 < 3);
                double currentPctChange = (closePrice - prevClose) / prevClose * 100;
                jsldbData.setWB2(currentPctChange < 5);
                jsldbData.setWB3(currentPctChange > 2);

                if (i > 1) {
                    KData prevPrevKDara = kDatas.get(i - 2);
                    double prevPrevClose = prevPrevKDara.getClosePrice();
                    // WB4 checks the previous bar's own change, so it needs a bar two back.
                    jsldbData.setWB4((prevClose - prevPrevClose) / prevPrevClose * 100 < 5);

                    // WB5 compares with the close 29 bars back and is only set from index 29 on.
                    if(i>28){
                        KData iKdata29 = kDatas.get(i - 29);
                        double i29Close = iKdata29.getClosePrice();
                        jsldbData.setWB5((closePrice - i29Close) / i29Close * 100 < 55);
                    }
                }

                // WB6 limits the upper shadow, high minus close, to under 4.3% of the previous
                // close.
                jsldbData.setWB6((high - closePrice) / prevClose * 100 < 4.3);
            }
            // VOLUME is copied into the bean so that MA_VOLUME can read it from there.
            jsldbData.setVOLUME(kData.getVolume());

        }

        for (int i = length; i > 0; i--) {
            KData kData = kDatas.get(i - 1);
            JSLDB_Data jsldbData = kData.getJsldbData();
            double volume = jsldbData.getVOLUME();

            List<KData> subDatas = kDatas.subList(Math.max(i - 120, 0), i);
            // The average and A8 are set only when a full 120 bars are available, i.e. from index
            // 119 on.
            if (subDatas.size() == 120) {
                double MAVOL1 = MA_VOLUME(subDatas);
                jsldbData.setMAVOL1(MAVOL1);
                jsldbData.setA8(volume > MAVOL1 * 1.2);
            }

            // HHVC12 and LLVC12 span up to 12 closes ending at and including this bar.
            subDatas = kDatas.subList(Math.max(i - 12, 0), i);
            double high = HHV_Close_Price(subDatas);
            double low = LLV_Close_Price(subDatas);

            jsldbData.setHHVC12(high);
            jsldbData.setLLVC12(low);
        }

        for (int i = 0; i < length; i++) {
            KData kData = kDatas.get(i);
            JSLDB_Data jsldbData = kData.getJsldbData();

            boolean wb1 = jsldbData.isWB1();
            boolean wb2 = jsldbData.isWB2();
            boolean wb3 = jsldbData.isWB3();
            boolean wb4 = jsldbData.isWB4();
            boolean wb5 = jsldbData.isWB5();
            boolean wb6 = jsldbData.isWB6();
            boolean flagA8 = jsldbData.isA8();
            jsldbData.setQST(true);

            if (i > 0) {
                KData prevKData = kDatas.get(i - 1);
                JSLDB_Data prevJsldbData = prevKData.getJsldbData();

                double prevHhvc12 = prevJsldbData.getHHVC12();
                double prevLlvc12 = prevJsldbData.getLLVC12();
                // A88 uses the previous bar's 12-bar range, e.g. a high of 11.5 over a low of 10
                // is 15%, under 18, so it holds.
                boolean a88 = (prevHhvc12 - prevLlvc12) / prevLlvc12 * 100 < 18;
                jsldbData.setA88(a88);

                double turnoverRatio = kData.getTurnoverRatio();
                // Turnover must lie strictly between 0.04 and 0.35 on top of every stored test.
                boolean flag = wb1 && wb2 && wb3 && wb4 && wb5 && wb6 && flagA8 && a88 && 0.35 > turnoverRatio && turnoverRatio > 0.04;

                jsldbData.setJSLDB(flag);
            }
        }


        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < kDatas.size(); i++) {
                KData ggcData = kDatas.get(i);
                JSLDB_Data jsldbData = ggcData.getJsldbData();
                StringBuffer buffer = new StringBuffer()
                        .append(ggcData.getTime() + " LX：" + jsldbData.getLX() + " 金色两点半：" + jsldbData.isJSLDB() + " WB1：" + jsldbData.isWB1() + "\n")
                        .append(ggcData.getTime() + " 换手率：" + ggcData.getTurnoverRatio() + " 金色两点半：" + jsldbData.isJSLDB() + " WB1：" + jsldbData.isWB1() + "\n");
                LogUtils.e(buffer.toString());
            }
        }

    }

    /**
     * Averages the VOLUME values stored in the beans; a null or empty list gives 0.
     */
    protected static double MA_VOLUME(List<KData> kDatas) {

        double result = 0;
        if (kDatas == null || kDatas.isEmpty())
            return result;
        for (KData kData : kDatas) {
            if (kData != null)
                result += kData.getJsldbData().getVOLUME();
        }

        result /= kDatas.size();
        return result;
    }




}
