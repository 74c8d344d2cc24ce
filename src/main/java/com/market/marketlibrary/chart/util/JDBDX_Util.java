/*
 * Computes two stacked EMAs of the typical price (high+low+close)/3 for each bar, oldest first.
 * The 5-period line is stored as red, and a 10-period EMA of that line is stored as green, so
 * green trails red.
 */
package com.market.marketlibrary.chart.util;

import com.market.marketlibrary.chart.bean.JDBDX_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class JDBDX_Util extends CommonCalcUtil {

    private static final int N1 = 5;
    private static final int N2 = 10;

    public static void initData(List<KData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        int endIndex = data.size();
        double X1 = Double.NaN;
        double X2 = Double.NaN;


        for (int i = 0; i < endIndex; i++) {
            KData kData = data.get(i);
            JDBDX_Data jdbdx_data = kData.getJDBDX_Data();

            double CLOSE = kData.getClosePrice();
            double LOW = kData.getMinPrice();
            double HIGH = kData.getMaxPrice();

            double X_1 = (CLOSE + LOW + HIGH) / 3;
            jdbdx_data.setX1(X_1);

            X1 = EMA(X1, X_1, N1);
            jdbdx_data.setRed(X1);

            // Green takes the red line's value rather than the price, so it needs the red state
            // updated just above on the same bar.
            X2 = EMA(X2, X1, N2);
            jdbdx_data.setGreen(X2);


        }


    }
}
