/*
 * Computes control-degree values for each bar into its ZJKP data. COST first stores, for every
 * bar, the price at which the volume-weighted profit ratio reaches p percent, found by bisection
 * between recent extremes. initData then walks forward, carrying a double EMA of close from bar to
 * bar, and compares each bar with the previous one to derive the change rate and the flags built
 * on it. COST must run before the loop because VARC reads COST85.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.ZJKP_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.math.BigDecimal;
import java.util.List;

public class ZJKPUtil extends CommonCalcUtil {

    public static void initData(List<KData> list, BigDecimal coin) {
        if (list == null || list.isEmpty())
            return;
        // coin is passed to both COST and WINNER; in COST it divides each bar's volume.
        double coinOk = coin.doubleValue();
        int length = list.size();
        COST(list, 85, coinOk);
        // NaN seeds are handed to EMA as the previous value for the first bar; the two EMAs are
        // chained, so VAR1 smooths the already smoothed close.
        double emaClose = Double.NaN;
        double VAR1 = Double.NaN;
        for (int i = 0; i < length; i++) {
            KData kData = list.get(i);
            ZJKP_Data zjkpData = kData.getZjkpData();
            //VAR1=EMA(EMA(C,9),9);
            double close = kData.getClosePrice();
            emaClose = EMA(emaClose, close, 9);
            VAR1 = EMA(VAR1, emaClose, 9);
            zjkpData.setVAR1(VAR1);

            //VAR2=WINNER(0.95*C)*100;
            double WINNER = WINNER(list, i, 0.95 * close, coinOk) * 100;
            zjkpData.setVAR2(WINNER);

            // Bar 0 has no previous bar, so it gets only VAR1 and VAR2; the later fields keep what
            // its ZJKP data already holds.
            if (i != 0) {
                ZJKP_Data lastZjkp = list.get(i - 1).getZjkpData();
                double lastVar1 = lastZjkp.getVAR1();
                //控盘=1000*(VAR1-REF(VAR1,1))/REF(VAR1,1);
                double kp = 1000 * ((VAR1 - lastVar1) / lastVar1);
                zjkpData.setKP(kp);

                double lastKp = lastZjkp.getKP();
                //A10=REF(控盘,1)<0 AND 控盘>0;
                boolean A10 = lastKp < 0 && kp > 0;
                zjkpData.setA10(A10);

                double KSKP = A10 ? 3 : 0;
                //KSKP:IF(A10,3,0);
                zjkpData.setKSKP(KSKP);

                //VARA=控盘<0;
                boolean VARA = kp < 0;
                //无庄控盘:IF(控盘<0,控盘,0);
                double WZKP = VARA ? kp : 0;
                zjkpData.setWZKP(WZKP);
                zjkpData.setVARA(VARA);

                //VARB=控盘>REF(控盘,1) AND 控盘>0;
                boolean VARB = kp > lastKp && kp > 0;
                //有庄控盘:IF(控盘>REF(控盘,1) AND 控盘>0 ,控盘,0);
                double YZKP = VARB ? kp : 0;
                zjkpData.setYZKP(YZKP);
                zjkpData.setVARB(VARB);


                // Written by COST before this loop started.
                double COST85 = zjkpData.getCOST85();
                //VARC=WINNER(0.95*C)>0.5 AND COST85<C AND 控盘>0;
                boolean VARC = WINNER > 50 && COST85 < close && kp > 0;
                //高度控盘:IF(VARC,控盘,0);
                double gdkp = VARC ? kp : 0;
                zjkpData.setGDKP(gdkp);
                zjkpData.setVARC(VARC);

                //VARD=控盘<REF(控盘,1) AND 控盘>0;
                boolean VARD = kp < lastKp && kp > 0;
                //主力出货:IF( 控盘<REF(控盘,1) AND 控盘>0 ,控盘,0);
                double zlch = VARD ? kp : 0;
                zjkpData.setZLCH(zlch);
                zjkpData.setVARD(VARD);
            }
        }
        // Dumps every bar's results only when logging is switched on.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < list.size(); i++) {
                KData kData = list.get(i);
                ZJKP_Data zjkpData = kData.getZjkpData();
                LogUtils.e(new StringBuffer()
                        .append(kData.getTime() + " VAR1：" + zjkpData.getVAR1() + " 控盘：" + zjkpData.getKP() + " A10：" + zjkpData.isA10() + " 无庄控盘：" + zjkpData.getWZKP() + "\n")
                        .append(kData.getTime() + " 有庄控盘：" + zjkpData.getYZKP() + " VAR2：" + zjkpData.getVAR2() + " 高度控盘：" + zjkpData.getGDKP() + " 主力出货：" + zjkpData.getZLCH() + "\n")
                        .append(kData.getTime() + " COST85：" + zjkpData.getCOST85() + " VAR2：" + zjkpData.getVAR2() + " 高度控盘：" + zjkpData.getGDKP() + " 主力出货：" + zjkpData.getZLCH() + "\n")
                        .toString());
            }
        }
    }

    /**
     * k线数据，获利比例（0-100），成本点
     *
     * @param list 数据集
     * @param p    获利比例
     * @param vol  成交量的分母（流通股或总股本）
     */
    protected static void COST(List<KData> list, int p, double vol) {

        // For each bar i: find the high and low over up to 252 bars ending at i, then search
        // between them for the cost price.
        int length = list.size();
        double cost = 0;
        for (int i = 0; i < length; i++) {
            double iCostPrice = p;
            double sunH, sunL, sunV;
            sunH = sunL = Double.NaN;
            // n outlives the loop: it is i - 251 after the break, or -1 when the scan reaches bar
            // 0, which the blending loop clamps to 0.
            int n = i;
            for (; n >= 0; n--) {
                KData kData = list.get(n);
                double h = kData.getMaxPrice();
                if (Double.isNaN(sunH) || sunH < h)
                    sunH = h;
                double l = kData.getMinPrice();
                if (Double.isNaN(sunL) || sunL > l)
                    sunL = l;
                // The break comes after the bar with i - n = 251 is included, so the window holds
                // at most 252 bars.
                if (i - n > 250) {// 回溯区间上限
                    break;
                }
            }

            int count = 0;
            // Starting at -1 makes the first test true, so at least one round runs and cost is
            // always assigned for this bar.
            sunV = -1;
            // Stops once sunV * 100 lies in [p, p + 1) or after 50 rounds; with p 85, a ratio of
            // 0.855 gives 85.5 and ends the search.
            while (((sunV * 100 - iCostPrice) >= 1 || (sunV * 100 - iCostPrice) < 0) && count < 50) {
                // 第一轮cost取sunL，第二轮取sunH，之后在两者之间二分逼近
                if (count == 0) {
                    cost = sunL;
                } else if (count == 1) {
                    cost = sunH;
                } else if (count > 1) {
                    cost = (sunL + sunH) / 2;
                }
                boolean isFrist = true;
                // Rate is the share of the bar's range below cost: 1 when the whole bar is below,
                // 0 when above, and a flat bar counts as 1.
                for (int m = Math.max(n, 0); m <= i && m > -1; m++) {
                    KData kData = list.get(m);
                    double rate = 0;
                    double h = kData.getMaxPrice();
                    double l = kData.getMinPrice();
                    if (h < cost) {
                        rate = 1;// 获利比例为1
                    } else if (l > cost) {
                        rate = 0;// 全套
                    } else {
                        if (h == l) {
                            rate = 1;
                        } else
                            rate = (cost - l) / (h - l);
                    }
                    double vp = kData.getVolume() / vol;// 分母（流通股或总股本）
                    // The first bar seeds sunV with its own rate, so blending at that bar leaves
                    // it unchanged; each later bar pulls sunV toward its rate by its volume share
                    // vp.
                    if (isFrist) {
                        sunV = rate;
                        isFrist = false;
                    }
                    sunV = sunV * (1 - vp) + rate * vp;// 获利比例的累加，最后的sunV就是最终获利比例
                }
                // If the low alone already reaches p, or the high gives at most p, that bound is
                // kept as the cost and bisection is skipped.
                if ((count == 0 && sunV * 100 >= iCostPrice) || (count == 1 && sunV * 100 <= iCostPrice)) break;
                // Round 0 only tests the low; from round 1 a ratio below p raises the lower bound
                // to cost, otherwise the upper bound drops to cost.
                if (count > 0) {
                    // 第一轮之后才收缩区间
                    boolean isBigger = 100 * sunV < iCostPrice;// 有效度比较
                    if (isBigger)
                        sunL = cost;
                    else
                        sunH = cost;
                }
                count++;
            }
            KData kData = list.get(i);
            kData.getZjkpData().setCOST85(cost);
        }
    }

}
