/*
 * Computes indicator values for each bar of a K-line list and stores them in that bar's ZQDL_Data,
 * using four passes. First, a 453-period EMA of the closes sets DDZJ, and comparing it with the
 * previous bar's DDZJ gives the trend and angle. Next, a rolling close-price range sets ABS. The
 * peak ABS then chooses a window of 3 or DA bars, and that window yields MM, which becomes the
 * next bar's M1. Finally, crossings of the close against M1 set the two cross flags; passes three
 * and four read what the pass before them wrote, and when the LogUtils log switch is on, each
 * bar's results are logged.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.ZQDL_Data;
import com.market.marketlibrary.chart.bean.base.TrendBean;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.math.BigDecimal;
import java.util.List;

public class ZQDLUtil extends CommonCalcUtil {
    static int CT = 1;
    static int DA = 6;//abs窗口天数
    static int FY = 5;
    static int N = 3;
    static int P;//非0时用成交额/成交量计算买卖点，否则用均价

    /**
     * 盘路
     */
    public static void initData(List<KData> pjData) {
        if (pjData == null || pjData.isEmpty()) return;
        int i, k;
        //该funtion用来保存盘路入场理论买卖点
        //趋势价格首先计算，取大道至简整体趋势，计算办法是EMA平滑后和昨日对比，大于昨天就是up，小于就是down
        int N1 = pjData.size();
        double temp = Double.NaN;
        for (i = 0; i < pjData.size(); i++) {
            KData kData = pjData.get(i);
            ZQDL_Data data = kData.getZqdlData();

            // The first bar seeds the EMA with its own close because temp starts as NaN; later
            // bars weigh the close by 2/454.
            temp = EMA(temp, kData.getClosePrice(), 453);
            data.setDDZJ(temp);//大道至简

            if (i != 0) {
                double jrdds = pjData.get(i - 1).getZqdlData().getDDZJ();
                if (temp > jrdds) data.setTrend(TrendBean.UP);
                else if (temp < jrdds) data.setTrend(TrendBean.DOWN);
                else data.setTrend(TrendBean.MIDDLE);

                data.setANGLE(calcANGLE(jrdds, temp));
            }
        }

        //计算abs序列：最近DA天收盘价最高/最低-1的绝对值，结果放在abs属性里
        for (i = N1; i > 2; i--) {
            KData kLD = pjData.get(i - 1);
            // The window holds up to DA bars ending at bar i-1; bars 0 and 1 never get ABS here
            // because the loop stops at i = 3.
            int _i = i - DA < 0 ? 0 : i - DA;
            double abs =
                    Math.abs(HHV_Close_Price(pjData.subList(_i, i)) / LLV_Close_Price(pjData.subList(_i, i)) - 1);
            kLD.getZqdlData().setABS(abs);
        }
        //abs序列超过0.1，那么N就选择3，否则N选择DA
        for (i = N1; i > 0; i--) {
            KData kLD = pjData.get(i - 1);
            // Example: if any ABS among the last DA bars is 0.12, N_ is 3, and on 30-minute bars
            // getN1 widens the window to 24 bars.
            int N_ = HHV_ABS(pjData.subList(i - DA < 0 ? 0 : i - DA, i), ZQDL_Data.class) > 0.1 ? 3 : DA;
            //保存N
            kLD.getZqdlData().setNS(N_);
            //获得窗口大小k
            k = getN1(kLD, N_);
            int _i = i - k < 0 ? 0 : i - k;
            double mm;
            double innerVolume = kLD.getVolume();
            // Only the current bar's volume is checked; the window total that the amount is
            // divided by includes that bar.
            if (P != 0 && innerVolume != 0) {
                //成交额/成交量/100
                BigDecimal bigDecimal = SUM_AMOUNT(pjData.subList(_i, i))
                        .divide(SUM_VOL(pjData.subList(_i, i)), 10, BigDecimal.ROUND_HALF_UP);
                mm = bigDecimal.doubleValue() / 100;
            } else {
                mm = MA(pjData.subList(_i, i));
            }
            // Rounds half up to three decimals, e.g. 10.1235 becomes 10.124.
            mm = BigDecimal.valueOf(mm).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            kLD.getZqdlData().setMM(mm);
            // The MM of bar i-1 becomes the M1 of bar i, so M1 lags MM by one bar and bar 0 gets
            // no M1 here.
            if (i < N1)
                pjData.get(i).getZqdlData().setM1(mm);
        }

        for (i = N1; i > 0; i--) {
            ZQDL_Data tljData = pjData.get(i - 1).getZqdlData();

            double M1 = tljData.getM1();
            double close = pjData.get(i - 1).getClosePrice();

            double preM1 = 0.0D;
            double preClose = 0.0D;
            // For i <= 2 both previous values stay 0, so 0 < 0 fails and bars 0 and 1 never get a
            // crossing.
            if (i - 2 > 0) {
                ZQDL_Data preTljData = pjData.get(i - 2).getZqdlData();
                preM1 = preTljData.getM1();
                preClose = pjData.get(i - 2).getClosePrice();
            }
            tljData.setCrossClose(preClose < preM1 && close > M1);
            tljData.setCrossM1(preM1 < preClose && M1 > close);
        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int t = 0; t < pjData.size(); t++) {
                KData kData = pjData.get(t);
                ZQDL_Data zqdlData = kData.getZqdlData();
                StringBuffer sb = new StringBuffer();
                sb.append(kData.getTime() + " 大道至简：" + zqdlData.getDDZJ() + " 趋势：" + zqdlData.getTrend() + " 趋势：" + zqdlData.getTrend() + "\n");
                sb.append(kData.getTime() + " crossClose：" + zqdlData.isCrossClose() + " crossM1：" + zqdlData.isCrossM1() + " 趋势：" + zqdlData.getTrend() + "\n");
                sb.append(kData.getTime() + " 今日买卖点：" + zqdlData.getM1() + " 明日买卖点：" + zqdlData.getMM() + " 趋势：" + zqdlData.getTrend() + "\n");
                LogUtils.e(sb.toString());
            }
        }

    }
}
