/*
 * Flags breakout bars in a K-line list. A bar gets LS and FSB when it closes more than 4.8% above
 * the previous close, closes at its high, and its FORCAST_V over 4 lies between 0.2 and 2.1 times
 * its FORCAST_V over 12. A second forward pass keeps only the first FSB flag in any 28-bar run and
 * clears the later ones, while LS stays set. When logging is on, each bar's LX, LS and FSB are
 * written out.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.FSB_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * description： 密集筹码
 */
public class FSBUtil extends CommonCalcUtil {

    public static void initData(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty()) {
            return;
        }

        int size = kDataList.size();
        for (int i = 0; i < size; i++) {
            KData data = kDataList.get(i);
            FSB_Data fsbData = data.getFsbData();

            double closePrice = data.getClosePrice();
            double highPrice = data.getMaxPrice();

            if (i == 0) {
                continue;
            }

            double prevClosePrice = kDataList.get(i - 1).getClosePrice();
            if (i <= 3) continue;

            double V4 = FORCAST_V(kDataList, 4, i);
            // Only bars from index 12 onward are evaluated. Earlier bars keep whatever LS and FSB
            // values they already held.
            if (i <= 11) continue;

            double V12 = FORCAST_V(kDataList, 12, i);
            boolean LS = ((closePrice / prevClosePrice > 1.048) && (closePrice == highPrice) && (V4 >= 0.2 * V12 && V4 <= 2.1 * V12));
            fsbData.setLS(LS);
            fsbData.setFSB(LS);

        }

        //当日起28个交易日内无二次出现时间，才有效
        for (int i = 0; i < size; i++) {
            KData data = kDataList.get(i);
            FSB_Data fsbData = data.getFsbData();
            if (fsbData.isFSB()) {
                // The window covers the flagged bar and up to 27 following bars, and j == 0 is the
                // flagged bar itself. Because the scan runs forward, a bar that was cleared is no
                // longer FSB when reached, so it cannot suppress its own followers. For example,
                // flags at 12 and 30 leave only 12, since 30 lies in 12..39.
                List<KData> futureKDatas = kDataList.subList(i, Math.min((i + 28), size));
                for (int j = 0; j < futureKDatas.size(); j++) {
                    if (j == 0) {
                        continue;
                    }
                    futureKDatas.get(j).getFsbData().setFSB(false);
                }
            }
        }


        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < kDataList.size(); i++) {
                KData data = kDataList.get(i);
                FSB_Data fsbData = data.getFsbData();
                StringBuffer debugInfo = new StringBuffer();
                debugInfo.append(data.getTime() + " LX：" + fsbData.getLX() + " LS：" + fsbData.isLS() + " FSB：" + fsbData.isFSB() + "\n");

                LogUtils.e(debugInfo.toString());
            }
        }
    }

}
