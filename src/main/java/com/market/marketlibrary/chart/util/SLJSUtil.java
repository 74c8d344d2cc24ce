/*
 * Computes three dragon lines for K-line bars and stores them in each bar's SLJS_Data. AMV0 is
 * filled for every bar first. A forward pass then smooths AMV0 and volume with a 21-period EMA and
 * takes their ratio as ql. A final pass derives zl and jl from the ql of the current and previous
 * bar, so it must run after the ql pass.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.SLJS_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 四龙汲水
 */
public class SLJSUtil extends CommonCalcUtil {

    /**
     * 初始化四龙汲水数据
     */
    public static void initData(List<KData> data_list) {
        if (data_list == null || data_list.isEmpty())
            return;

        int size = data_list.size();

        //先把每天的AMV0计算
        for (int i = 0; i < data_list.size(); i++) {
            KData data = data_list.get(i);
            SLJS_Data mData = data.getSljsData();
            mData.setAMV0(AMV0(data));
        }
        //引用四龙汲水每天的AMV0,计算出 青龙
        double ref_amv0 = Double.NaN;
        double ref_volume = Double.NaN;

        for (int i = 0; i < data_list.size(); i++) {
            KData kData = data_list.get(i);
            SLJS_Data mData = kData.getSljsData();
            ref_amv0 = EMA(ref_amv0, mData.getAMV0(), 21);
            ref_volume = EMA(ref_volume, kData.getVolume(), 21);
            // Because AMV0 is volume times mean price, this ratio of smoothed turnover to smoothed
            // volume acts as a volume-weighted price.
            double ql = ref_amv0 / ref_volume;
            mData.setQl(ql);
        }
        //倒推计算 紫龙 和 金龙
        for (int i = size; i > 0; i--) {
            KData kData = data_list.get(i - 1);
            SLJS_Data mData = kData.getSljsData();
            // The window holds the previous and current bar, or only the current bar for the first
            // one. For example, a previous ql of 10 and a current ql of 9 give zl = 60 - 45 = 15
            // and jl = 18 - 15 = 3. When the current ql is the higher of the two, zl and jl both
            // equal ql.
            List<KData> ql_list = data_list.subList(Math.max(i - 2, 0), i);
            double zl = HHV_QL(ql_list) * 6 - mData.getQl() * 5;
            double jl = mData.getQl() * 2 - zl;
            mData.setZl(zl);
            mData.setJl(jl);
        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data_list.size(); i++) {
                KData kData = data_list.get(i);
                SLJS_Data mData = kData.getSljsData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(kData.getTime() + " 青龙：" + mData.getQl() + " 紫龙："
                        + mData.getZl() + " 金龙：" + mData.getJl() + "\n");
                LogUtils.e(buffer.toString());
            }
        }
    }

    /**
     * AMV0 = 成交量 *（开盘+收盘+最高+最低）/4
     */
    private static double AMV0(KData data) {
        // The four prices are summed here, and dividing the sum by 4 below turns it into their
        // mean, which is then scaled by volume.
        double price = data.getOpenPrice() + data.getClosePrice() + data.getMaxPrice()
                + data.getMinPrice();
        return data.getVolume() * price / 4.0;
    }

    /**
     * 列表中青龙的最高值，列表为空时返回1
     */
    protected static double HHV_QL(List<KData> data_list) {
        // A null or empty list yields 1; otherwise null entries are skipped while the maximum is
        // taken.
        if (data_list == null || data_list.isEmpty())
            return 1;
        double max = data_list.get(0).getSljsData().getQl();
        for (int i = 0; i < data_list.size(); i++) {
            KData data = data_list.get(i);
            if (data != null) {
                max = Math.max(data.getSljsData().getQl(), max);
            }
        }
        return max;
    }
}
