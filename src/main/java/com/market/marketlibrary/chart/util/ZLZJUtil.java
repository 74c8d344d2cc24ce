/*
 * Computes range-and-move sums for each bar into its ZLZJ data. A forward pass stores, from each
 * bar and the one before it, the largest range value and the up and down moves, keeping only the
 * dominant positive move. A second pass sums those over 14-bar windows, turns them into
 * percentages of the summed range and records sign flags. The second pass only reads fields the
 * first wrote, so the first must finish before it.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.ZLZJ_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class ZLZJUtil extends CommonCalcUtil {
    public static void initData(List<KData> list) {
        if (list == null || list.isEmpty())
            return;
        int length = list.size();
        for (int i = 0; i < length; i++) {
            KData kData = list.get(i);
            ZLZJ_Data zlzjData = kData.getZlzjData();
            // Bar 0 has no previous bar, so its fields keep what its ZLZJ data already holds, and
            // those values enter any window that includes it.
            if (i == 0)
                continue;
            KData OldKData = list.get(i - 1);

            //TR := MAX(MAX((HIGH-LOW),ABS(HIGH-REF(CLOSE,1))),ABS(REF(CLOSE,1)-LOW));

            //ABSHIGH:=ABS(HIGH-REF(CLOSE,1))
            double absHIGH = Math.abs(kData.getMaxPrice() - OldKData.getClosePrice());
            zlzjData.setAbsHIGH(absHIGH);
            //ABSLOW:=ABS(REF(CLOSE,1)-LOW)
            double absLOW = Math.abs(OldKData.getClosePrice() - kData.getMinPrice());
            zlzjData.setAbsLOW((absLOW));
            //MAX(MAX((HIGH-LOW),ABS(HIGH-REF(CLOSE,1))),ABS(REF(CLOSE,1)-LOW))
            double MAX = Math.max(Math.max((kData.getMaxPrice() - kData.getMinPrice()), absHIGH), absLOW);
            zlzjData.setMAX(MAX);

            //HD := (HIGH-REF(HIGH,1))
            double HD = kData.getMaxPrice() - OldKData.getMaxPrice();
            zlzjData.setHD(HD);

            //LD := (REF(LOW,1)-LOW)
            double LD = OldKData.getMinPrice() - kData.getMinPrice();
            zlzjData.setLD(LD);

            //HD1:IF(HD>0 AND HD>LD,HD,0)
            double HD1 = (HD > 0 && HD > LD) ? HD : 0;
            zlzjData.setHD1(HD1);
            //LD1:IF(LD>0 AND LD>HD,LD,0)
            double LD1 = (LD > 0 && LD > HD) ? LD : 0;
            zlzjData.setLD1(LD1);
        }

        // MA = CLOSE,LINETHICK1;
        // MB = OPEN,LINETHICK1;
        // MC = LOW,LINETHICK1;
        // MD = HIGH,LINETHICK1;
        //
        //    MAX = SUM(MAX((HIGH-LOW),ABS(HIGH-REF(CLOSE,1))),ABS(REF(CLOSE,1)-LOW),14);
        //    MP = SUM((IF((HIGH - REF(HIGH,1)) AND (HIGH - REF(HIGH,1)) > (REF(LOW,1) - LOW), HIGH - REF(HIGH,1),0)),14);
        //    MM = SUM((IF((REF(LOW,1) - LOW) AND (REF(LOW,1) - LOW) > HIGH - REF(HIGH,1),(REF(LOW,1) - LOW),0)),14);
        //    PD = MP*100/MAX;
        //    MD = MM*100/MAX;
        //    A = PD-MD;
        //    AD:10^6+A;
        //    AC:=BARSLAST(?CROSS(A,0));
        //
        //    B = IF(PD>MD,1,0);
        //    BC = IF(B,ma,mb);
        //    D = IF(A>0,A,0);
        //    DD = IF(D,A,0);
        //    F=IF(A<0,A,0);
        //    FF = IF(F,A,0);

        for (int i = length; i > 0; i--) {
            int index = i - 1;
            KData kData = list.get(index);
            ZLZJ_Data zlzjData = kData.getZlzjData();

            // Up to 14 bars ending here, index - 13 through index; the earliest bars use shorter
            // windows.
            List<KData> tempKDatas = list.subList(Math.max(index - 13, 0), index + 1);
            //MAX:    SUM(MAX((HIGH-LOW),ABS(HIGH-REF(CLOSE,1))),ABS(REF(CLOSE,1)-LOW),14);
            double MAX = SUM_MAX(tempKDatas);
            // The window sum of MAX is stored under T.
            zlzjData.setT(MAX);

            //MP:SUM(HD1,14);
            double MP = SUM_HD1(tempKDatas);
            zlzjData.setMP(MP);

            //MM:SUM(LD1,14);
            double MM = SUM_LD1(tempKDatas);
            zlzjData.setMM(MM);

            //PD:MP*100/MAX;
            double PD = MAX != 0 ? MP * 100 / MAX : 0;
            zlzjData.setPD(PD);
            //MD: MM*100/MAX;
            double MD = MAX != 0 ? MM * 100 / MAX : 0;
            zlzjData.setMD(MD);

            //A: PD-MD;
            double A = PD - MD;
            // A is kept only through flags and copies: the A flag and DD are true for A >= 0, FF
            // for A < 0, while D and F both receive A unfiltered.
            boolean aB = A >= 0;
            zlzjData.setA(aB);

            //D: IF(A>0,A,0);
            zlzjData.setD(A);
            //DD: IF(D,A,0);
            zlzjData.setDD(A >= 0);

            //F:IF(A<0,A,0);
            zlzjData.setF(A);
            //FF: IF(F,A,0);
            zlzjData.setFF(A < 0);

        }

        // Logs each bar's values only when logging is switched on.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < list.size(); i++) {
                KData kData = list.get(i);
                ZLZJ_Data zlzjData = kData.getZlzjData();
                LogUtils.e(new StringBuffer()
                        .append(kData.getTime() + " T：" + zlzjData.getT() + " HD：" + zlzjData.getHD() + " LD：" + zlzjData.getLD() + "\n")
                        .append(kData.getTime() + " MP：" + zlzjData.getMP() + " MM：" + zlzjData.getMM() + " PD：" + zlzjData.getPD() + " MD：" + zlzjData.getMD() + "\n")
                        .append(kData.getTime() + " D：" + zlzjData.getD() + " DD：" + zlzjData.isDD() + " F：" + zlzjData.getF() + " FF：" + zlzjData.isFF() + "\n")
                        .toString());
            }
        }
    }

    /**
     * Sums the per-bar MAX over the window; an empty list gives 0 and null entries are skipped.
     */
    protected static double SUM_MAX(List<KData> list) {
        if (list == null || list.isEmpty())
            return 0;
        double result = 0;
        for (KData item : list) {
            if (item == null) continue;
            result += item.getZlzjData().getMAX();
        }
        return result;
    }

    /**
     * Sums HD1 over the window, giving 0 for an empty list.
     */
    protected static double SUM_HD1(List<KData> list) {
        if (list == null || list.isEmpty())
            return 0;
        double result = 0;
        for (KData item : list) {
            if (item == null) continue;
            result += item.getZlzjData().getHD1();
        }
        return result;
    }

    /**
     * Sums LD1 over the window, giving 0 for an empty list.
     */
    protected static double SUM_LD1(List<KData> list) {
        if (list == null || list.isEmpty())
            return 0;
        double result = 0;
        for (KData item : list) {
            if (item == null) continue;
            result += item.getZlzjData().getLD1();
        }
        return result;
    }

}
