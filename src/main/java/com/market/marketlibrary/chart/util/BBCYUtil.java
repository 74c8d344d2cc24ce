/*
 * Marks bars where a rising candle closes above its 20-, 40- and 60-bar moving averages after
 * opening below the 40- and 60-bar ones, and stores the results in each bar's BBCY_Data. A
 * backward pass fills the three averages only where a full window exists. A forward pass then
 * reads them and skips any bar where one of them is NaN. When the log switch is on, the result for
 * every bar is written to the log.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.BBCY_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 百步穿杨
 */
public class BBCYUtil extends CommonCalcUtil {

    public static void initData(List<KData> data) {
        if (null == data || data.isEmpty()) {
            return;
        }

        int size = data.size();

        //MA20、MA40、MA60，数据不足周期时不计算
        for (int i = size; i > 0; i--) {
            BBCY_Data bbcy_data = data.get(i - 1).getBbcyData();

            // Each window covers the bars before and including bar i-1, and is clipped at index 0.
            // For example, at i=15 the window holds bars 0..14, which is only 15 bars, so the size
            // check skips that bar.
            List<KData> subList = data.subList(Math.max(i - 20, 0), i);
            if (subList.size() >= 20) {
                bbcy_data.setMA20(MA(subList));

                // The 40- and 60-bar averages are only attempted once the shorter window is full.
                subList = data.subList(Math.max(i - 40, 0), i);
                if (subList.size() >= 40) {
                    bbcy_data.setMA40(MA(subList));
                    subList = data.subList(Math.max(i - 60, 0), i);
                    if (subList.size() >= 60) {
                        bbcy_data.setMA60(MA(subList));
                    }
                }
            }
        }
        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BBCY_Data bbcy_data = kData.getBbcyData();

            double close = kData.getClosePrice();//收盘价
            double open = kData.getOpenPrice();
            double ma20 = bbcy_data.getMA20();
            double ma40 = bbcy_data.getMA40();
            double ma60 = bbcy_data.getMA60();

            if (Double.isNaN(ma60) || Double.isNaN(ma40) || Double.isNaN(ma20)){
                continue;
            }

            boolean aaa = close > open;

            bbcy_data.setAAA(aaa);

            boolean bbb = aaa && close > ma20 && close > ma40 && close > ma60;

            bbcy_data.setBBB(bbb);

            // CCC is set only when the bar has already passed BBB and also opened below both the
            // 40- and 60-bar averages.
            boolean ccc = bbb && open < ma40 && open < ma60;

            bbcy_data.setCCC(ccc);

            // The candle body must be larger than 6.18% of the close. For example, with close 10
            // and open 9.3 the body is 0.7, which is more than 0.618, so the bar is marked.
            boolean bbcy = ccc && close - open > close * 0.0618;
            // CSFR always gets the same value as BBCY.
            boolean csfr = bbcy;
            bbcy_data.setCSFR(csfr);
            bbcy_data.setBBCY(bbcy);
        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data.size(); i++) {
                KData kData = data.get(i);
                BBCY_Data bbcy_data = kData.getBbcyData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(kData.getTime() + " LX：" + bbcy_data.getLX() +
                        " 百步穿杨：" + bbcy_data.isBBCY() +
                        " CSFR：" + bbcy_data.isCSFR() +
                        "\n");
                LogUtils.e(buffer.toString());
            }
        }
    }
}
