/*
 * Computes a chain of per-bar indicator values for a list of K-line bars and stores them in each
 * bar's HDLJ_Data, ending in a boolean HDLJ signal per bar. initData runs several passes in a
 * fixed order, and each pass reads fields that an earlier pass wrote. First come typical price and
 * the VAR flags from closes, then RSV over a 9-bar window, then a smoothed K/D/J line (BB1) and a
 * 14-bar CC1 value, then an RSI-based J line (RR1) and a smoothed CC1 line (CB1), and finally the
 * signal. The helpers MA_TYP and AVEDEV_TYP read the TYP values written by the first pass.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.HDLJ_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * Static-only calculator; it relies on SMA, EMA, LLV_Low_Price and HHV_High_Price inherited from
 * CommonCalcUtil.
 */
public class HDLJUtil extends CommonCalcUtil {

    /**
     * Mutates the HDLJ_Data of every bar in place and returns nothing; a null or empty list is
     * ignored. The passes must stay in this order, because later loops read TYP, RSV, CC1, BB1,
     * RR1 and CB1 written by earlier ones.
     */
    public static void initData(List<KData> mKDataList) {
        if (mKDataList == null || mKDataList.isEmpty()) {
            return;
        }
        final int size = mKDataList.size();
        KData kData;
        HDLJ_Data hdljData;
        HDLJ_Data hdljDataBeforeOne;
        for (int i = 0; i < size; i++) {
            kData = mKDataList.get(i);
            hdljData = kData.getHdljData();
            double HIGH = kData.getMaxPrice();
            double LOW = kData.getMinPrice();
            double CLOSE = kData.getClosePrice();
            // Typical price is the mean of high, low and close, e.g. high 12, low 9, close 9 gives
            // 10.
            hdljData.setTYP((HIGH + LOW + CLOSE) / 3.0);
            // Needs two earlier closes, so bars 0 and 1 get no VAR flags from this loop.
            if (i > 1) {
                kData = mKDataList.get(i - 1);
                hdljDataBeforeOne = kData.getHdljData();
                double preCLOSE = kData.getClosePrice();
                // 获取向前两个的收盘价
                kData = mKDataList.get(i - 2);
                double pre2CLOSE = kData.getClosePrice();
                // 每个变量依赖前一根K线的上一级变量
                boolean IF1 = (CLOSE > preCLOSE && CLOSE > pre2CLOSE);
                hdljData.setVAR1(IF1);
                // VAR2 to VARC each require the previous step's flag on the previous bar, with the
                // close alternately back inside and out of the range of the two prior closes. A
                // true VARC therefore needs an unbroken run of 12 bars starting at a VAR1 bar.
                boolean IF2 = (hdljDataBeforeOne.isVAR1() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVAR2(IF2);
                boolean IF3 = (hdljDataBeforeOne.isVAR2() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR3(IF3);
                boolean IF4 = (hdljDataBeforeOne.isVAR3() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVAR4(IF4);
                boolean IF5 = (hdljDataBeforeOne.isVAR4() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR5(IF5);
                boolean IF6 = (hdljDataBeforeOne.isVAR5() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVAR6(IF6);
                boolean IF7 = (hdljDataBeforeOne.isVAR6() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR7(IF7);
                boolean IF8 = (hdljDataBeforeOne.isVAR7() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVAR8(IF8);
                boolean IF9 = (hdljDataBeforeOne.isVAR8() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR9(IF9);
                boolean IFA = (hdljDataBeforeOne.isVAR9() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVARA(IFA);
                boolean IFB = (hdljDataBeforeOne.isVARA() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVARB(IFB);
                boolean IFC = (hdljDataBeforeOne.isVARB() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVARC(IFC);
                // VARD starts the downward chain (the close is below both prior closes); VARE to
                // VAR18 follow it one bar per step, with the same alternating tests as the upward
                // chain.
                boolean IFD = (CLOSE < preCLOSE && CLOSE < pre2CLOSE);
                hdljData.setVARD(IFD);
                boolean IFE = (hdljDataBeforeOne.isVARD() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVARE(IFE);
                boolean IFF = (hdljDataBeforeOne.isVARE() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVARF(IFF);
                boolean IF10 = (hdljDataBeforeOne.isVARF() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR10(IF10);
                boolean IF11 = (hdljDataBeforeOne.isVAR10() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVAR11(IF11);
                boolean IF12 = (hdljDataBeforeOne.isVAR11() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR12(IF12);
                boolean IF13 = (hdljDataBeforeOne.isVAR12() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVAR13(IF13);
                boolean IF14 = (hdljDataBeforeOne.isVAR13() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR14(IF14);
                boolean IF15 = (hdljDataBeforeOne.isVAR14() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVAR15(IF15);
                boolean IF16 = (hdljDataBeforeOne.isVAR15() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR16(IF16);
                boolean IF17 = (hdljDataBeforeOne.isVAR16() && CLOSE <= preCLOSE && CLOSE >= pre2CLOSE);
                hdljData.setVAR17(IF17);
                boolean IF18 = (hdljDataBeforeOne.isVAR17() && CLOSE >= preCLOSE && CLOSE <= pre2CLOSE);
                hdljData.setVAR18(IF18);
                // VAR19 reads only the downward chain: the previous bar was at any step from VARD
                // to VAR18, and this bar closes above both earlier closes (IF1).
                boolean IF19 = ((hdljDataBeforeOne.isVARD() || hdljDataBeforeOne.isVARE() || hdljDataBeforeOne.isVARF()
                        || hdljDataBeforeOne.isVAR10() || hdljDataBeforeOne.isVAR11() || hdljDataBeforeOne.isVAR12()
                        || hdljDataBeforeOne.isVAR13() || hdljDataBeforeOne.isVAR14() || hdljDataBeforeOne.isVAR15()
                        || hdljDataBeforeOne.isVAR16() || hdljDataBeforeOne.isVAR17() || hdljDataBeforeOne.isVAR18()) && IF1);
                hdljData.setVAR19(IF19);

            }
        }

        // 计算RSV
        for (int i = size; i > 0; i--) {
            kData = mKDataList.get(i - 1);
            hdljData = kData.getHdljData();
            double CLOSE = kData.getClosePrice();
            // The window covers the current bar and up to 8 before it, e.g. i = 5 (bar 4) gives
            // bars 0..4 and i = 20 gives bars 11..19.
            List<KData> mBeforeKDataList = mKDataList.subList(Math.max(i - 9, 0), i);
            double lowPrice = LLV_Low_Price(mBeforeKDataList);
            double highPrice = HHV_High_Price(mBeforeKDataList);
            // RSV places the close between the window's lowest low and highest high on a 0–100
            // scale.
            hdljData.setRSV((CLOSE - lowPrice) / (highPrice - lowPrice) * 100);
        }
        // 计算KDJ
        double K_before = Double.NaN;
        double K2_before = Double.NaN;
        double D2_before = Double.NaN;
        double BB1_before = Double.NaN;
        double K;
        double K1;
        double K2;
        double D2;
        double J2;
        double BB1;
        // Starts at bar 1, so bar 0's RSV never enters K. The *_before variables carry each
        // smoothed value to the next bar and start as NaN.
        for (int i = 1; i < size; i++) {
            kData = mKDataList.get(i);
            hdljData = kData.getHdljData();
            double TYP_hcyysc = hdljData.getTYP();
            // K smooths RSV over 3, K2 smooths the rescaled K1 over 3, and D2 smooths K2 over 3,
            // so each depends on the line before it.
            K = SMA(K_before, hdljData.getRSV(), 3);
            K_before = K;
            hdljData.setK(K);

            // Recentres K around 50 and stretches it fivefold, e.g. K = 40 gives K1 = -50.
            K1 = (K - 50) * 5;
            hdljData.setK1(K1);

            K2 = SMA(K2_before, K1, 3);
            K2_before = K2;
            hdljData.setK2(K2);

            D2 = SMA(D2_before, K2, 3);
            D2_before = D2;
            hdljData.setD2(D2);

            // J2 = 3·K2 − 2·D2, e.g. K2 = 10 and D2 = 4 give 22; it is then EMA-smoothed over 5
            // into BB1.
            J2 = (K2 * 3 - 2 * D2);
            hdljData.setJ2(J2);

            BB1 = EMA(BB1_before, J2, 5);
            BB1_before = BB1;
            hdljData.setBB1(BB1);
            // The window spans bars max(i−13, 1)..i and never includes bar 0. It reaches 14 bars
            // only from i = 14 (bars 1..14), so AVEDEV14, MA14 and CC1 are set from bar 14 onward.
            List<KData> KDataN1 = mKDataList.subList(Math.max(i - 13, 1), i + 1);
            if (KDataN1.size() >= 14) {
                double AVEDEV14 = AVEDEV_TYP(KDataN1);
                hdljData.setAVEDEV14(AVEDEV14);
                double MA14 = MA_TYP(KDataN1);
                // This is the CCI form: the distance of typical price from its 14-bar mean,
                // divided by 0.015 times the mean absolute deviation.
                double CC1 = (TYP_hcyysc - MA14) / (AVEDEV14 * 0.015);
                hdljData.setCC1(CC1);
                hdljData.setMA14(MA14);
            }

        }
        // Running state for the RSI line (RSI → R1 → D1 → RR1) and the CC1 line (C1 → C2 → C3 →
        // CB1); each starts at NaN.
        double RSI_up_before = Double.NaN;
        double RSI_dowm_toal_before = Double.NaN;
        double LC_close;
        double LC;

        double RSI1;
        double RSI_up;
        double RSI_dowm_toal;
        double RSI;
        double R1_before = Double.NaN;
        double K3_before = Double.NaN;
        double RR1_before = Double.NaN;
        double C1;
        double C2;
        double C3;
        double CB1;
        double C1_before = Double.NaN;
        double C2_before = Double.NaN;
        double CB1_before = Double.NaN;
        for (int i = 0; i < size; i++) {
            kData = mKDataList.get(i);
            hdljData = kData.getHdljData();
            double CLOSE = kData.getClosePrice();

            double CC1 = hdljData.getCC1();
            if (i > 0) {
                // This two-bar sublist only serves to fetch the previous bar's close as LC.
                List<KData> mKDataBefore = mKDataList.subList(Math.max(i - 1, 0), i + 1);
                KData preKData = mKDataBefore.get(0);
                LC_close = preKData.getClosePrice();// 获取前一个收盘价
                LC = LC_close;
                hdljData.setLC(LC);
                double max10 = CLOSE - LC;
                max10 = Math.max(max10, 0);   // 取出差值和0两者的最大
                double abs1 = Math.abs(CLOSE - LC);
                RSI_up = SMA(RSI_up_before, max10, 6);  //平滑移动平均
                RSI_dowm_toal = SMA(RSI_dowm_toal_before, abs1, 6);
                RSI_up_before = RSI_up;
                RSI_dowm_toal_before = RSI_dowm_toal;

                RSI1 = (RSI_up / RSI_dowm_toal) * 100;   // 求出第一个RSI值
                hdljData.setRSI1(RSI1);
                // Rescales the 0–100 RSI1 the same way as K1, e.g. RSI1 = 60 gives 50.
                RSI = (RSI1 - 50) * 5;
                hdljData.setRSI(RSI);
                double R1 = SMA(R1_before, RSI, 3);   //返回变量和常量的简单移动平均
                R1_before = R1;
                hdljData.setR1(R1);

                // D1 keeps its running value in K3_before.
                double D1 = SMA(K3_before, R1, 3);
                K3_before = D1;
                hdljData.setD1(D1);

                double J1 = (R1 * 3 - D1 * 2);
                hdljData.setJ1(J1);

                double RR1 = EMA(RR1_before, J1, 5);
                RR1_before = RR1;
                hdljData.setRR1(RR1);
            }
            // The CC1 chain advances only on bars whose CC1 is a number, so its smoothing skips
            // bars without one.
            if (!Double.isNaN(CC1)) {
                C1 = SMA(C1_before, CC1, 3);
                C1_before = C1;
                hdljData.setC1(C1);
                // C1_before already holds this bar's C1 here, so C2 smooths the current C1.
                C2 = SMA(C2_before, C1_before, 3);
                C2_before = C2;
                hdljData.setC2(C2);
                C3 = (C1 * 3 - C2 * 2);
                hdljData.setC3(C3);
                CB1 = EMA(CB1_before, C3, 5);
                CB1_before = CB1;
                hdljData.setCB1(CB1);
                // CB2 copies the previous bar's CB1.
                double N11 = mKDataList.get(i - 1).getHdljData().getCB1();
                hdljData.setCB2(N11);
            }
        }

        // Combines BB1 (G), RR1 (AU), CB1 (DD) and VAR19 into the per-bar HDLJ flag; bar 0 is not
        // evaluated.
        for (int i = 0; i < size; i++) {
            kData = mKDataList.get(i);
            hdljData = kData.getHdljData();
            boolean IF1 = hdljData.isVAR19();
            double DD = hdljData.getCB1();
            double G = hdljData.getBB1();
            double AU = hdljData.getRR1();
            if (i != 0) {
                List<KData> mKDataBefore = mKDataList.subList(Math.max(i - 1, 0), i + 1);
                KData preKData = mKDataBefore.get(0);
                HDLJ_Data preKDataHDLJ = preKData.getHdljData();
                double AT1 = preKDataHDLJ.getRR1();// 获取RR1值
                boolean RR_before = preKDataHDLJ.isRR();// 获取RR值
                // When any input is NaN, RR and HDLJ for this bar are not written. The next bar
                // then compares against whatever RR this bar already holds.
                if (Double.isNaN(AT1) || Double.isNaN(DD) || Double.isNaN(G) || Double.isNaN(AU))
                    continue;
                hdljData.setRR2(AT1);
                // RR is true when RR1 rose from the previous bar.
                boolean RR = AU > AT1;
                hdljData.setRR(RR);

                boolean IF2;
                // HDLJ fires only on the bar where RR turns true after a bar where it was false.
                // G, AU and DD must all be below -100 and VAR19 must hold.
                if (RR && !RR_before && AU < -100 && G < -100 && DD < -100 && IF1)
                    IF2 = true;
                else
                    IF2 = false;

                hdljData.setHDLJ(IF2);
            }
        }
        // When LogUtils logging is switched on, dumps the computed fields of every bar at error
        // level.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < mKDataList.size(); i++) {
                KData kLineBean = mKDataList.get(i);
                HDLJ_Data hdlj = kLineBean.getHdljData();
                StringBuffer sb = new StringBuffer();
                sb.append(kLineBean.getTime() + " " + kLineBean.getChildTime() + "" +
                        kLineBean.getTime() + " 海底捞金：" + hdlj.isHDLJ()
                        + " AVEDEV14：" + hdlj.getAVEDEV14()
                        + " CC1：" + hdlj.getCC1()
                        + " RSI1：" + hdlj.getRSI1() + "\n");
                sb.append(kLineBean.getTime() + " RR：" + hdlj.isRR()
                        + " RR1：" + hdlj.getRR1()
                        + " BB1：" + hdlj.getBB1()
                        + " CB1：" + hdlj.getCB1()
                        + " VAR19：" + hdlj.isVAR19() + "\n");
                sb.append(kLineBean.getTime() + " RSV：" + hdlj.getRSV()
                        + " RR1：" + hdlj.getRR1()
                        + " BB1：" + hdlj.getBB1()
                        + " CB1：" + hdlj.getCB1()
                        + " VAR19：" + hdlj.isVAR19() + "\n");
                sb.append(kLineBean.getTime() + " TYP：" + hdlj.getTYP() + " MA14：" + hdlj.getMA14() + "\n");

                LogUtils.e(sb.toString());
            }
        }

    }

    /**
     * Averages TYP over the given bars and returns 0 for a null or empty list. A null entry adds
     * nothing to the sum but still counts in the divisor.
     */
    protected static double MA_TYP(List<KData> mKDataList) {
        double sum = 0;
        if (mKDataList == null || mKDataList.isEmpty()) {
            return sum;
        }
        for (KData data : mKDataList) {
            if (data != null) {
                sum += data.getHdljData().getTYP();
            }
        }
        return sum / mKDataList.size();
    }

    /**
     * Mean absolute deviation of TYP, or NaN for a null or empty list, e.g. TYP 1, 2, 3 gives mean
     * 2 and (1+0+1)/3 ≈ 0.667.
     */
    protected static double AVEDEV_TYP(List<KData> mKDataList) {
        if (mKDataList == null || mKDataList.isEmpty()) {
            return Double.NaN;
        }
        final int size = mKDataList.size();
        double sum = 0;
        double avgSum = 0;
        for (KData data : mKDataList) {
            avgSum += data.getHdljData().getTYP();
        }
        double avg = avgSum / size;
        for (KData data : mKDataList) {
            sum += Math.abs(data.getHdljData().getTYP() - avg);
        }

        return sum / size;

    }
}
