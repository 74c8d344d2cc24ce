/*
 * Computes a MACD-style line set and an MM trend line per bar and flags XA signal bars on each
 * bar's JTLY_Data. Passes run in a fixed order: running EMAs and TS first, then the five-bar MM
 * high FL and its mirror FS. SX and XA tests follow, reading FL and FS of the current and previous
 * bar, and a final pass clears XA on the five bars after each one that fires.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.JTLY_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class JTLYUtil extends CommonCalcUtil {


    public static void initData(List<KData> kDatas) {

        if (kDatas == null || kDatas.isEmpty())
            return;

        int length = kDatas.size();

        double EMA_CLOSE9 = Double.NaN;
        double EMA_CLOSE26 = Double.NaN;
        double EMA_DIFF = Double.NaN;
        double MM = Double.NaN;
        for (int i = 0; i < length; i++) {
            KData kData = kDatas.get(i);
            JTLY_Data jtlyData = kData.getJtlyData();
            double closePrice = kData.getClosePrice();
            double maxPrice = kData.getMaxPrice();
            double minPrice = kData.getMinPrice();
            double openPrice = kData.getOpenPrice();

            EMA_CLOSE9 = EMA(EMA_CLOSE9, closePrice, 9);
            EMA_CLOSE26 = EMA(EMA_CLOSE26, closePrice, 26);

            double DIFF = EMA_CLOSE9 - EMA_CLOSE26;
            jtlyData.setDIFF(DIFF);

            EMA_DIFF = EMA(EMA_DIFF, DIFF, 12);
            jtlyData.setDEAA(EMA_DIFF);

            // MACDD doubles the gap between DIFF and its 12-period EMA, e.g. DIFF 0.5 and DEAA 0.3
            // give 0.4.
            double MACD = 2 * (DIFF - EMA_DIFF);
            jtlyData.setMACDD(MACD);

            int count = BARSLASTCOUNT_CLOSE(kDatas, i);
            jtlyData.setTS(count >= 10);

            // MM smooths a weighted price that counts the close three times against one each of
            // high, low and open.
            MM = EMA(MM, (closePrice * 3 + maxPrice + minPrice + openPrice) / 6, 20);
            jtlyData.setMM(MM);
        }


        for (int i = length; i > 0; i--) {
            KData kData = kDatas.get(i - 1);
            JTLY_Data jtlyData = kData.getJtlyData();
            double mm = jtlyData.getMM();

            List<KData> subDatas = kDatas.subList(Math.max(i - 5, 0), i);
            double FL = HHV_MM(subDatas);
            jtlyData.setFL(FL);

            // FS reflects FL through mm, i.e. 2 * mm - FL, e.g. mm 10 and FL 12 give 8; FL equals
            // FS only when this bar's MM is the five-bar high.
            double FS = mm - (FL - mm);

            jtlyData.setFS(FS);
        }

        int sxIndex = -1;
        for (int i = 0; i < length; i++) {

            KData kData = kDatas.get(i);
            JTLY_Data jtlyData = kData.getJtlyData();
            double closePrice = kData.getClosePrice();
            double volume = kData.getVolume();
            boolean TS = jtlyData.isTS();

            double FL = jtlyData.getFL();
            double FS = jtlyData.getFS();

            if(i == 0)
            {
                continue;
            }

            KData prevKData = kDatas.get(i - 1);
            JTLY_Data prevGgcData = prevKData.getJtlyData();
            double prevClosePrice = prevKData.getClosePrice();
            double prevVol = prevKData.getVolume();

            double prevFL = prevGgcData.getFL();
            double prevFS = prevGgcData.getFS();

            // SX marks the bar where MM becomes the five-bar high after the previous bar was below
            // it; sxIndex keeps the most recent such bar.
            boolean sx = FL == FS && prevFL > prevFS;
            jtlyData.setSX(sx);
            if (sx)
                sxIndex = i;
            // With a recorded SX this is i minus sxIndex, e.g. SX at 7 and i = 10 give 3.
            int sxCount = BARSLAST_SX(kDatas, sxIndex, i);
            jtlyData.setSX_COUNT(sxCount);

            boolean zt = FL == FS && sxCount <= 4 && TS;

            // XA also needs volume at least double the previous bar's and a close more than 3%
            // above the previous close.
            boolean xa = zt && closePrice >= 0 && volume >= prevVol * 2 && closePrice / prevClosePrice > 1.03;
            jtlyData.setXA(xa);

        }


        // Suppress further XA signals for the five bars after one fires
        for (int i = 0; i < length; i++) {

            KData tmpKdata = kDatas.get(i);
            if (tmpKdata.getJtlyData().isXA()) {
                // The loop runs forward, so bars cleared here read false when reached and start no
                // clearing of their own, e.g. XA on bar 3 clears bars 4 to 8; the min keeps the
                // window inside the list.
                List<KData> subList = kDatas.subList(i + 1, Math.min(i + 6, length));
                for (KData tmp : subList) {
                    tmp.getJtlyData().setXA(false);
                }
            }
        }


        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < kDatas.size(); i++) {
                KData ggcData = kDatas.get(i);
                JTLY_Data jtlyData = ggcData.getJtlyData();
                StringBuffer buffer = new StringBuffer()
                        .append(ggcData.getTime() + " DIFF：" + jtlyData.getDIFF() + " DEAA：" + jtlyData.getDEAA() + " MACDD：" + jtlyData.getMACDD() + "\n")
                        .append(ggcData.getTime() + " TS：" + jtlyData.isTS() + " 三线：" + jtlyData.isSX() + " SX_COUNT：" + jtlyData.getSX_COUNT() + "\n")
                        .append(ggcData.getTime() + " FL：" + jtlyData.getFL() + " FS：" + jtlyData.getFS() + " MACDD：" + jtlyData.getMACDD() + "\n")
                        .append(ggcData.getTime() + " XA：" + jtlyData.isXA() + " MM：" + jtlyData.getMM() + "\n");
                LogUtils.e(buffer.toString());
            }
        }

    }

    /**
     * Counts steps back from currentIndex until it reaches lastIndex or finds a bar with SX set,
     * without testing lastIndex itself; it returns 0 when currentIndex is not above lastIndex.
     */
    protected static int BARSLAST_SX(List<KData> kDatas, int lastIndex, int currentIndex) {

        int result = 0;
        while (currentIndex > lastIndex) {
            if (kDatas.get(currentIndex).getJtlyData().isSX()) {
                break;
            }
            result++;
            currentIndex--;
        }

        return result;
    }

    /**
     * Returns the largest MM in the list, starting from the first element's, or 1 for a null or
     * empty list.
     */
    protected static double HHV_MM(List<KData> kDatas) {

        if (kDatas == null || kDatas.isEmpty())
            return 1;
        double result = kDatas.get(0).getJtlyData().getMM();
        for (KData kData : kDatas) {
            if (kData != null)
                result = Math.max(kData.getJtlyData().getMM(), result);
        }
        return result;
    }

}
