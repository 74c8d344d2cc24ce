/*
 * Derives per-bar signal flags and helper series for a K-line list, oldest bar first, and writes
 * them onto each bar's SXT_Data in several passes. The first pass advances the running EMA and SMA
 * series and compares each bar with the previous one for crossings and 盘龙蓄势. Later passes set FSB
 * and thin it to one per 28 bars, build the 20/40/60-bar averages that gate AAA through BBCY, and
 * derive CPX, SSQS and PZLD. Each pass reads fields written by earlier passes, so their order must
 * be kept.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.SXT_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class SXTUtil extends CommonCalcUtil {

    public static void initData(List<KData> list) {
        if (null == list || list.isEmpty()) {
            return;
        }
        int size = list.size();

        /*
         * 第一次遍历
         * 依次计算X13~X24及盘龙蓄势
         */
        double M2 = Double.NaN, M4 = Double.NaN, X13, X17 = Double.NaN, X16 = Double.NaN, X20 = Double.NaN, X14 = Double.NaN;
        // Running state carried from bar to bar, like M2, M4, X14, X16 and X17, so each must
        // advance exactly once per bar in index order.
        double SMA1 = Double.NaN, SMA2 = Double.NaN;
        for (int i = 0; i < size; i++) {
            final KData kData = list.get(i);
            SXT_Data sxt_data = kData.getSxtData();
            double C = kData.getClosePrice();
            double O = kData.getOpenPrice();

            //顶部
            double X21 = sxt_data.getX21();
            // X21 and X22 are not computed here and must already be on the bar; they are the
            // levels X20 must cross for X23 and X24.
            double X22 = sxt_data.getX22();

            /*
             * x13~x20
             */
            M2 = EMA(M2, C, 13);
            M4 = EMA(M4, C, 55);
            X13 = M2 - M4;
            sxt_data.setX13(X13);
            // fromIndex equals i, so the window is just the current bar.
            int fromIndex = Math.max(i + 0, 0);
            int toIndex = i + 1;
            List<KData> HIGH = list.subList(fromIndex, toIndex);
            double sh = HHV_High_Price(HIGH);
            X16 = EMA(X16, sh, 8);
            sxt_data.setX16(X16);
            X17 = EMA(X17, C, 8);
            sxt_data.setX17(X17);


            // Reads the previous bar's values, which were written in the last iteration; bar 0
            // gets none of these fields.
            if (i != 0) {
                int backIndex = i - 1;
                final KData backData = list.get(backIndex);
                final SXT_Data bk_sxt_data = backData.getSxtData();
                double Cback = backData.getClosePrice();

                double X13back = bk_sxt_data.getX13();
                double X16back = bk_sxt_data.getX16();
                double X17back = bk_sxt_data.getX17();
                double X20back = bk_sxt_data.getX20();
                boolean X23back = bk_sxt_data.isX23();
                boolean X24back = bk_sxt_data.isX24();

                // Weights the previous X13 by 0.618 and the current one by 0.382; for example,
                // X13back 2 and X13 1 give 1.618 before smoothing.
                X14 = EMA(X14, 0.618 * X13back + 0.382 * X13, 3);
                sxt_data.setX14(X14);

                sxt_data.setX15(Cback);

                boolean X18 = X17 < X17back && C < X17;
                sxt_data.setX18(X18);

                boolean X19 = X16 < X16back || X18;
                sxt_data.setX19(X19);

                //计算反转扛顶信号
                //SMA1=SMA（MAX（C-REF（C,1）,0）, 2,1）;
                // SMA2=SMA（ABS（C-REF（C,1））, 2,1）;
                // X20=SMA1/SMA2*100;
                SMA1 = SMA(SMA1, Math.max(C - Cback, 0), 2);
                SMA2 = SMA(SMA2, Math.abs(C - Cback), 2);
                // When SMA1 and SMA2 are both 0 this is 0/0, giving NaN, which leaves X23 and X24
                // false.
                X20 = SMA1 / SMA2 * 100;
                sxt_data.setX20(X20);

                // A downward cross: the previous X20 was above X21 and the current one is below
                // it; X24 does the same against X22.
                boolean X23 = X20 < X21 && X20back > X21;
                sxt_data.setX23(X23);

                boolean X24 = X20 < X22 && X20back > X22;
                sxt_data.setX24(X24);

                int fromIndex3 = Math.max(i - 3, 0);
                int toIndex3 = i + 1;
                List<KData> lastList3X = list.subList(fromIndex3, toIndex3);
                // The window i-3..i has four bars only from i = 3; earlier bars skip just the PLXS
                // step, since it is the last step in the loop.
                if (lastList3X.size() < 3 + 1) {
                    continue;
                }
                int xCount = COUNT_X19(lastList3X);

                //盘龙蓄势
                boolean pd = (C - Cback) / Cback > 0.065;
                // The count includes the current bar, whose X19 must be false here, so xCount == 3
                // means the three prior bars all had X19; the (pd ? 1 : 0) * 10 >= 10 term equals
                // pd. Example: a close going from 10 to 10.7 is a 7% rise, above 0.065.
                boolean PLXS = (xCount == 3 && !X19 && O < C && (pd ? 1 : 0) * 10 >= 10) || (pd && (X24back || X23back));
                sxt_data.setPLXS(PLXS);
            }
        }


        /**
         * 第二次全局遍历
         * 设置 LS，FSB
         */
        for (int i = 0; i < size; i++) {
            KData kData = list.get(i);
            SXT_Data sxt_data = kData.getSxtData();
            double C = kData.getClosePrice();
            double H = kData.getMaxPrice();

            // The condition reduces to i >= 4 and the inner one to i >= 12, so FSB and LS start at
            // index 12.
            if (i != 0 && i > 3) {
                int backIndex = i - 1;

                KData backData = list.get(backIndex);
                double Cback = backData.getClosePrice();

                //VOLUME4=FORCAST(vol,4);
                // VOLUME12=FORCAST(vol,12);
                double VOLUME4 = FORCAST_V(list, 4, i);

                if (i > 11) {
                    double VOLUME12 = FORCAST_V(list, 12, i);

                    // {涨停,全天收盘价是最高价}
                    //FSB=C/REF(C,1)>1.048 AND C=H AND (VOLUME4>=0.2*VOLUME12 AND VOLUME4<=VOLUME12*2.1);
                    boolean isC_Max = C == H;
                    // Needs a rise above 4.8% (10.00 to 10.49 qualifies), a close exactly equal to
                    // the high, and a 4-bar volume forecast between 0.2 and 2.1 times the 12-bar
                    // one.
                    boolean FSB = C / Cback > 1.048 && isC_Max &&
                            ((VOLUME4 >= 0.2 * VOLUME12 && VOLUME4 <= VOLUME12 * 2.1));
                    sxt_data.setLS(FSB);
                    sxt_data.setFSB(FSB);
                }
            }
        }

        // Runs forward, so a signal that has already been cleared cannot clear later bars.
        // Example: FSB on bars 5, 20 and 40 keeps 5 and 40, because 20 lies within 5..32.
        for (int i = 0; i < size; i++) {
            KData kData = list.get(i);
            SXT_Data sxt_data = kData.getSxtData();

            //28根K线之内只保留第一次封神榜信号
            if (sxt_data.isFSB()) {
                int end = Math.min(i + 28, size);
                List<KData> kDataList = list.subList(i, end);
                for (int j = 0; j < kDataList.size(); j++) {
                    if (j != 0) {
                        final KData data = kDataList.get(j);
                        data.getSxtData().setFSB(false);
                    }
                }
            }

        }


        /**
         * 第三次遍历
         * 计算MA20 MA40 MA60  AAA，BBB ,CCC，CSFR，BBCY
         */
        for (int i = size; i > 0; i--) {
            // i is the exclusive end of each window; each longer average needs the shorter one, so
            // MA20 starts at index 19, MA40 at 39 and MA60 at 59.
            final SXT_Data sxt_data = list.get(i - 1).getSxtData();

            List<KData> list20 = list.subList(Math.max(i - 20, 0), i);
            if (list20.size() >= 20) {
                double MA20_20 = MA(list20);
                sxt_data.setMA20(MA20_20);

                List<KData> list40 = list.subList(Math.max(i - 40, 0), i);
                if (list40.size() >= 40) {
                    double MA20_40 = MA(list40);
                    sxt_data.setMA40(MA20_40);

                    List<KData> list60 = list.subList(Math.max(i - 60, 0), i);
                    if (list60.size() >= 60) {
                        double MA20_60 = MA(list60);
                        sxt_data.setMA60(MA20_60);
                    }
                }
            }
        }
        for (int i = 0; i < size; i++) {
            KData kData = list.get(i);
            SXT_Data sxt_data = kData.getSxtData();
            double C = kData.getClosePrice();
            double O = kData.getOpenPrice();

            double MA20 = sxt_data.getMA20();
            double MA40 = sxt_data.getMA40();
            double MA60 = sxt_data.getMA60();

            if (Double.isNaN(MA60) || Double.isNaN(MA40) || Double.isNaN(MA20)) continue;

            //AAA,BBB ,CCC;
            //1.阳线K线
            boolean AAA = C > O;
            sxt_data.setAAA(AAA);

            //2.K线收在均线上方
            boolean BBB = AAA && C > MA20 && C > MA40 && C > MA60;
            sxt_data.setBBB(BBB);

            //开盘价处于MA40和MA60下方
            boolean CCC = BBB && O < MA40 && O < MA60;
            sxt_data.setCCC(CCC);

            //实体长度超过收盘价的6.18%
            boolean CSFR = CCC && C - O > C * 0.0618;
            // Each flag requires the previous one; with a close of 10, the open must be below
            // 9.382 for CSFR.
            sxt_data.setCSFR(CSFR);

            //百步穿杨
            sxt_data.setBBCY(CSFR);
        }

        /*
         * 第4次遍历
         * 求CPX单独的交叉点
         */
        double M3 = Double.NaN;
        for (int i = 0; i < size; i++) {
            final KData kData = list.get(i);
            SXT_Data sxt_data = kData.getSxtData();
            double C = kData.getClosePrice();
            double O = kData.getOpenPrice();

            // Stored as CPX on every bar, including bar 0, so the next bar can read it back as
            // CPXBack.
            M3 = EMA(M3, C, 60);
            sxt_data.setCPX(M3);

            //SSQS: IF(CPX>=REF(CPX,1),CPX,DRAW.XX);

            //CPX的升降
            //PZLD : IF(SSQS AND (O-REF(C,1))/REF(C,1)*100<-2 AND (C-REF(C,1))/REF(C,1)*100>2, -1,DRAW.XX);
            if (i != 0) {
                int backIndex = i - 1;
                final KData backData = list.get(backIndex);
                SXT_Data bk_sxt_data = backData.getSxtData();
                double Cback = backData.getClosePrice();

                double CPXBack = bk_sxt_data.getCPX();
                //交叉点
                double SSQS = !(M3 >= CPXBack) ? Double.NaN : M3;
                // NaN when CPX fell since the previous bar or when either value is NaN, since the
                // comparison is then false.
                sxt_data.setSSQS(SSQS);

                // Previous close 10, open 9.7 and close 10.3 satisfy both conditions.
                boolean one = (O - Cback) / Cback * 100 < -2;
                boolean two = (C - Cback) / Cback * 100 > 2;

                // PZLD=IF(SSQS AND (O-REF(C,1))/REF(C,1)*100<-2 AND (C-REF(C,1))/REF(C,1)*100>2, -1,DRAW.XX);
                boolean PZLD = !Double.isNaN(SSQS) && one && two;
                sxt_data.setPZLD(PZLD);
            }
        }


        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < list.size(); i++) {
                final KData kData = list.get(i);
                SXT_Data data = kData.getSxtData();
                StringBuffer sb = new StringBuffer();

                sb.append(kData.getTime()+" 盘龙蓄势：").append(data.isPLXS());
                sb.append(" 封神榜：").append(data.isFSB());
                sb.append(" 百步穿杨：").append(data.isBBCY());
                sb.append(" 盘中雷达：").append(data.isPZLD());
                sb.append("\n");


                LogUtils.e(sb.toString());
            }
        }

    }


    /**
     * Counts bars with X19 set and returns 0 for a null or empty list; initData passes the
     * four-bar window ending at the current bar.
     */
    protected static int COUNT_X19(List<KData> x19List) {
        if (null == x19List || x19List.isEmpty()) {
            return 0;
        }

        int result = 0;
        for (KData data : x19List) {
            if (data.getSxtData().isX19()) {
                result++;
            }
        }

        return result;
    }


}
