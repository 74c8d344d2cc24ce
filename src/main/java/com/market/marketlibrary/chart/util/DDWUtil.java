/*
 * Computes per-bar DDW momentum and signal flags. VAR2 is the lowest low of the last 10 bars and
 * VAR3 the highest high of the last 25. DN is a 4-period EMA of the close's position in that band,
 * scaled to 0..4. DN is then compared against its previous value and against the JC, JC1, TOP and
 * BOTTOM levels already held in each bar's DDW_Data, producing flags VARA through VARF. A final
 * forward pass suppresses any repeat of a flag within the 20 bars after it fires. An optional log
 * dumps the results.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.DDW_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class DDWUtil extends CommonCalcUtil {


    public static void initData(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty())
            return;

        int dataSize = kDataList.size();
        for (int j = dataSize; j > 0; j--) {
            KData kData = kDataList.get(j - 1);
            // Windows are clamped at the list start, so early bars use fewer than 10 or 25 bars.
            int before5Index = Math.max(j - 10, 0);
            kData.getDdwData().setVAR2(LLV_Low_Price(kDataList.subList(before5Index, j)));
            before5Index = Math.max(j - 25, 0);
            kData.getDdwData().setVAR3(HHV_High_Price(kDataList.subList(before5Index, j)));
        }

        //循环计算每天
        double refDN = Double.NaN;
        for (int j = 0; j < dataSize; j++) {
            KData kData = kDataList.get(j);
            DDW_Data ddwData = kData.getDdwData();
            boolean dVARB;
            boolean dVARC;
            boolean dVARD;
            boolean dVARE;
            boolean dVARF;

            double closeValue = kData.getClosePrice();
            // DN: EMA((CLOSE-VAR2)/(VAR3-VAR2)*4,4);
            double var2 = ddwData.getVAR2();
            double var3 = ddwData.getVAR3();
            // Example: close 11, VAR2 10, VAR3 14 gives (1/4)*4 = 1. If VAR3 equals VAR2, the
            // double division yields NaN or infinity.
            double VAR5 = (closeValue - var2) / (var3 - var2) * 4;
            // The previous DN is stored as refDN before this bar's DN replaces it. VARA relies on
            // that stored value.
            ddwData.setRefDN(refDN);
            ddwData.setDN(EMA(refDN, VAR5, 4));

            refDN = ddwData.getDN();
            double DN = ddwData.getDN();
            // JC, JC1, TOP and BOTTOM are only read here; nothing in this method writes them.
            double JC = ddwData.getJC();
            double JC1 = ddwData.getJC1();
            double TOP = ddwData.getTOP();
            double BOTTOM = ddwData.getBOTTOM();

            // VARA: DN>REF(DN,1)
            if (j == 0) {
                // The first bar has no predecessor, so its cross flags are not set in this pass.
                ddwData.setDRAW(false);
            } else {
                if (ddwData.getDN() > ddwData.getRefDN())
                    ddwData.setVARA(true);
                else
                    ddwData.setVARA(false);

                DDW_Data beforeDDWData = kDataList.get(j - 1).getDdwData();
                double refDNBefore = beforeDDWData.getDN();
                double JCBefore = beforeDDWData.getJC();
                double JC1Before = beforeDDWData.getJC1();
                double TOPBefore = beforeDDWData.getTOP();
                double BOTTOMBefore = beforeDDWData.getBOTTOM();

                // VARB: CROSS(DN,JC)
                dVARB = (refDNBefore < JCBefore && DN > JC);
                ddwData.setVARB(dVARB);
                // VARC: CROSS(TOP,DN)
                dVARC = (TOPBefore < refDNBefore && TOP > DN);
                ddwData.setVARC(dVARC);
                // VARD: CROSS(DN,BOTTOM)
                dVARD = (refDNBefore < BOTTOMBefore && DN > BOTTOM);
                ddwData.setVARD(dVARD);
                // VARE: CROSS(JC1,DN)
                dVARE = (JC1Before < refDNBefore && JC1 > DN);
                ddwData.setVARE(dVARE);
                // VARF: CROSS(DN,JC)
                dVARF = (refDNBefore < JCBefore && DN > JC);
                ddwData.setVARF(dVARF);
            }
        }
        // Because this pass runs forward, a flag that fires at bar j clears the same flag on bars
        // j+1..j+20. A bar cleared this way is read as false when the loop reaches it, so it
        // clears nothing itself. Example: VARB true at bars 5, 12 and 30 leaves 5 and 30 set.
        for (int j = 0; j < dataSize; j++) {
            KData kData = kDataList.get(j);
            DDW_Data ddwData = kData.getDdwData();
            boolean VARB = ddwData.isVARB();
            boolean VARC = ddwData.isVARC();
            boolean VARD = ddwData.isVARD();
            boolean VARE = ddwData.isVARE();
            boolean VARF = ddwData.isVARF();
            if (VARB) {
                // Both ends are clamped to dataSize, so near the end of the list the range
                // shrinks. At the last bar it is empty.
                List<KData> rangeList = kDataList.subList(Math.min(j + 1, dataSize), Math.min(j + 21, dataSize));
                for (KData data : rangeList) {
                    data.getDdwData().setVARB(false);
                }
            }
            if (VARC) {
                List<KData> rangeList = kDataList.subList(Math.min(j + 1, dataSize), Math.min(j + 21, dataSize));
                for (KData data : rangeList) {
                    data.getDdwData().setVARC(false);
                }
            }
            if (VARD) {
                List<KData> rangeList = kDataList.subList(Math.min(j + 1, dataSize), Math.min(j + 21, dataSize));
                for (KData data : rangeList) {
                    data.getDdwData().setVARD(false);
                }
            }
            if (VARE) {
                List<KData> rangeList = kDataList.subList(Math.min(j + 1, dataSize), Math.min(j + 21, dataSize));
                for (KData data : rangeList) {
                    data.getDdwData().setVARE(false);
                }
            }
            if (VARF) {
                List<KData> rangeList = kDataList.subList(Math.min(j + 1, dataSize), Math.min(j + 21, dataSize));
                for (KData data : rangeList) {
                    data.getDdwData().setVARF(false);
                }
            }
        }

        // Dumps every bar's levels, DN and flags, but only when the log switch is on.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int j = 0; j < kDataList.size(); j++) {
                KData kData = kDataList.get(j);
                DDW_Data ddwData = kData.getDdwData();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(kData.getTime() + " 底部：" + ddwData.getBOTTOM() + " 中部：" + ddwData.getMIDDLE() + " 顶部：" + ddwData.getTOP() + " 建仓：" + ddwData.getJC() + " 减仓：" + ddwData.getJC1() + "\n");
                stringBuffer.append(kData.getTime() + " 动能：" + ddwData.getDN() + " REF动能：" + ddwData.getRefDN() + " VARA：" + ddwData.isVARA() + "\n");
                stringBuffer.append(kData.getTime() + " VARB：" + ddwData.isVARB() + " VARC：" + ddwData.isVARC() + " VARD：" + ddwData.isVARD() + " VARE：" + ddwData.isVARE() + " VARF：" + ddwData.isVARF() + "\n");
                LogUtils.e(stringBuffer.toString());
            }
        }
    }

}
