/*
 * Computes chart indicators over a list of KData bars in place and builds android Path outlines
 * from screen Pointers. Each indicator pass walks the list by index, treating lower indices as
 * earlier bars: windows end at the current bar and running averages carry forward from index 0.
 * Most passes take a flag that, when false, skips or stops at bars whose stored value is non-zero,
 * so a zero field means "not yet computed". The methods are static and share no state beyond the
 * lists and paths passed in. WR and PSY values come from KlineCustomWR and KlineOherPSY objects
 * built over the same list.
 */
package com.market.marketlibrary.chart.util;

import android.graphics.Path;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.R;
import com.market.marketlibrary.chart.bean.PriceMaBean;
import com.market.marketlibrary.chart.bean.QuotaBean;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.kline.Pointer;
import com.market.marketlibrary.chart.kline.index.KlineCustomWR;
import com.market.marketlibrary.chart.kline.index.KlineOherPSY;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 指标计算工具
 *      说明
 *          1，计算均线、量均线、EMA、BOLL、MACD、WR、KDJ、PSY、RSI 指标，结果写回 KData
 *          2，提供折线与贝塞尔曲线的路径构建
 */

public class QuotaUtil extends CommonCalcUtil {

    /**
     * 固定指标参数
     */
    public static final int QUOTA_DAY5 = 5;
    /**
     * The 5, 10, 20 and 60 periods drive initVolumeMa directly; all five periods, plus 180, 240
     * and 300, seed initAgvList.
     */
    public static final int QUOTA_DAY10 = 10;
    public static final int QUOTA_DAY20 = 20;
    public static final int QUOTA_DAY60 = 60;
    public static final int QUOTA_DAY120 = 120;
    /**
     * Fraction of the neighbour-to-neighbour span by which each Bezier control point is pushed
     * away from its data point; neighbours 100 px apart in x give a 16 px offset.
     */
    private static final float BEZIER_RATIO = 0.16f;

    /*******************************************价格********************************************/

    /**
     * 方案（固定指标均线）
     *      要素
     *          1，数据源
     *          2，指标参数
     */
    public static void initMa(List<KData> kDatas, List<QuotaBean> list) {

        // Returning here leaves any beans from an earlier call in place, because clearing only
        // happens below.
        if (kDatas == null || kDatas.isEmpty() || list == null || list.isEmpty()) {
            return;
        }

        // 数据边界
        int len = kDatas.size();

        // The loop below only adds beans, so they are cleared first; without this, repeated calls
        // would stack duplicate averages on every bar.
        for (KData data : kDatas) {
            data.getPriceMaBeans().clear();
            data.setInitFinish(false);
        }

        // 指标计算
        for (int i = 0; i < len; i++) {

            // 需要标记完成的行数据
            KData last = kDatas.get(i);

            // For period N, the window starting at i lands on bar i+N-1, so each bar from index
            // N-1 onward gets exactly one bean per selected period and earlier bars get none. Bar
            // 19 gets its 20-bean at i=0, its 10-bean at i=10 and its 5-bean at i=15. Each is
            // inserted at the front, so the list ends as [5,10,20] whatever the QuotaBean order.
            // All of bar i's beans come from windows starting at or before i, so bar i is complete
            // when it is marked.
            for (QuotaBean quotaBean : list) {

                // Unselected periods produce no bean at all, not a placeholder.
                if (!quotaBean.isSelect()) {
                    continue;
                }

                // 向后拿到N天的数据
                int numberDay = i + quotaBean.getNumber();

                // 边界限制
                if (numberDay <= len) {

                    // 收盘价格的移动平均线：区间 [i, numberDay) 的均值写到区间最后一条数据上
                    KData kData = kDatas.get(numberDay - 1);

                    // 构建ma均值模型
                    PriceMaBean priceMaBean = new PriceMaBean(quotaBean.getNumber(), quotaBean.getColor(), getPriceMa(kDatas.subList(i, numberDay)));

                    // 插入到列表头部
                    kData.getPriceMaBeans().add(0, priceMaBean);
                }
            }

            // 标记完成
            last.setInitFinish(true);
        }

    }

    /**
     * 方案（自定义周期均线），结果写入 priceMaOther 系列字段
     *
     * @param reset 为 true 时重新计算已有数据，否则只填充为 0 的数据
     */
    public static void initMa(List<KData> kDatas, int period1, int period2, int period3, int period4, int period5, int period6, boolean reset) {

        // Each period must be at least 1; a period of 0 would make day1 - 1 equal -1 when i is 0.
        if (kDatas == null || kDatas.isEmpty()) {
            return;
        }

        // 数据边界
        int len = kDatas.size();

        // 指标计算
        for (int i = 0; i < len; i++) {

            // period1 always fills the PriceMaOther60 field, whatever its value. With period1=5
            // and 8 bars, starts 0..3 write bars 4..7, and bars 0..3 keep their old value.
            int day1 = i + period1;
            if (day1 <= len) {
                KData kData = kDatas.get(day1 - 1);
                // The zero test means that, without reset, only bars never filled are written. An
                // average that is exactly 0 is treated as unfilled and recomputed on every call.
                if (kData.getPriceMaOther60() == 0.0 || reset) {
                    kData.setPriceMaOther60(getPriceMa(kDatas.subList(i, day1)));
                }
            }

            int day2 = i + period2;
            if (day2 <= len) {
                KData kData = kDatas.get(day2 - 1);
                if (kData.getPriceMaOther120() == 0.0 || reset) {
                    kData.setPriceMaOther120(getPriceMa(kDatas.subList(i, day2)));
                }
            }

            int day3 = i + period3;
            if (day3 <= len) {
                KData kData = kDatas.get(day3 - 1);
                if (kData.getPriceMaOther258() == 0.0 || reset) {
                    kData.setPriceMaOther258(getPriceMa(kDatas.subList(i, day3)));
                }
            }

            int day4 = i + period4;
            if (day4 <= len) {
                KData kData = kDatas.get(day4 - 1);
                if (kData.getPriceMaOther369() == 0.0 || reset) {
                    kData.setPriceMaOther369(getPriceMa(kDatas.subList(i, day4)));
                }
            }

            int day5 = i + period5;
            if (day5 <= len) {
                KData kData = kDatas.get(day5 - 1);
                if (kData.getPriceMaOhter1() == 0.0 || reset) {
                    kData.setPriceMaOhter1(getPriceMa(kDatas.subList(i, day5)));
                }
            }

            // Period5 and period6 map to the PriceMaOhter1 and PriceMaOther2 fields the same way;
            // the six checks are independent, so one period can fill while another is skipped.
            int day6 = i + period6;
            if (day6 <= len) {
                KData kData = kDatas.get(day6 - 1);
                if (kData.getPriceMaOther2() == 0.0 || reset) {
                    kData.setPriceMaOther2(getPriceMa(kDatas.subList(i, day6)));
                }
            }

            // 标记完成
            kDatas.get(i).setInitFinish(true);
        }
    }

    /*******************************************成交量********************************************/

    /**
     * 方案（固定指标量均线）
     *      要素
     *          1，数据源
     *          2，指标参数
     * @param kDatas
     */
    public static void initVolumeMa(List<KData> kDatas, int quota, int ma1, int ma2, int ma3, int ma4, boolean flag) {

        // The windows here are fixed by the QUOTA_DAY constants; each average of bars [i, i+N) is
        // written onto bar i+N-1.
        if (kDatas == null || kDatas.isEmpty()) {
            return;
        }

        // 数据边界
        int len = kDatas.size();

        // 指标计算
        for (int i = 0; i < len; i++) {

            // 需要填充数据的行数据 ，拿到目标数据项
            KData mData;

            // ma5
            int ma5Day = i + QUOTA_DAY5;

            // With volumes 10, 20, 30, 40, 50 at bars 0..4, the window starting at 0 gives 30 on
            // bar 4. Bars 0..3 are never written and keep whatever volumeMa5 they held.
            if (ma5Day <= len) {

                // 拿到目标值
                mData = kDatas.get(ma5Day - 1);

                // 底层核心算法
                double ma5 = getVolumeMa(kDatas.subList(i, ma5Day));

                // 赋值ma5
                mData.setVolumeMa5(ma5);
            }

            // ma10
            int ma10Day = i + QUOTA_DAY10;

            if (ma10Day <= len) {

                // 拿到目标值
                mData = kDatas.get(ma10Day - 1);

                // 底层核心算法
                double ma10 = getVolumeMa(kDatas.subList(i, ma10Day));

                // 赋值ma10
                mData.setVolumeMa10(ma10);

            }

            // ma20
            int ma20Day = i + QUOTA_DAY20;

            if (ma20Day <= len) {

                // 拿到目标值
                mData = kDatas.get(ma20Day - 1);

                // 底层核心算法
                double ma20 = getVolumeMa(kDatas.subList(i, ma20Day));

                // 赋值ma20
                mData.setVolumeMa20(ma20);

            }

            // ma60
            int ma60Day = i + QUOTA_DAY60;

            // Lists shorter than 60 bars get no volumeMa60 anywhere, and the same holds for the
            // shorter periods.
            if (ma60Day <= len) {

                // 拿到目标值
                mData = kDatas.get(ma60Day - 1);

                // 底层核心算法
                double ma60 = getVolumeMa(kDatas.subList(i, ma60Day));

                // 赋值ma60
                mData.setVolumeMa60(ma60);

            }

            // 标记完成
            mData = kDatas.get(i);
            // Every window that lands on bar i starts at or before i, so by this point bar i holds
            // all four volume averages it can get.
            mData.setInitFinish(true);

        }
    }

    /**
     * 成交量均值，空集合返回 -1，跳过 null 数据但仍按集合长度求平均
     */
    private static double getVolumeMa(List<KData> kDatas) {

        // -1 marks an empty window; the callers here always pass at least one bar.
        if (kDatas == null || kDatas.isEmpty()) {
            return -1;
        }

        // Null entries add nothing but still count in the divisor, so [10, null, 20] averages to
        // 10, not 15.
        double count = 0;
        for (KData data : kDatas) {
            if (data != null) {
                count += data.getVolume();
            }
        }

        return count / kDatas.size();
    }

    /**
     * 收盘价均值，空集合返回 -1
     */
    private static double getPriceMa(List<KData> kDatas) {

        // Unlike getVolumeMa, there is no null check on entries here.
        if (kDatas == null || kDatas.isEmpty()) {
            return -1;
        }

        double count = 0;
        for (KData data : kDatas) {
            count += data.getClosePrice();
        }

        return count / kDatas.size();
    }

    /*******************************************MACD********************************************/

    public static void initEma(List<KData> kDatas, boolean recalculate) {
        if (kDatas == null || kDatas.isEmpty()) {
            return;
        }
        // 第一天的ema取收盘价
        double ema5 = kDatas.get(0).getClosePrice();
        // Seeding every EMA with the first close makes bar 0's EMAs equal its close.
        double ema10 = kDatas.get(0).getClosePrice();
        double ema20 = kDatas.get(0).getClosePrice();
        double ema60 = kDatas.get(0).getClosePrice();

        //组装第一天的数据
        kDatas.get(0).setEma5(ema5);
        kDatas.get(0).setEma10(ema10);
        kDatas.get(0).setEma20(ema20);
        kDatas.get(0).setEma60(ema60);

        int length = kDatas.size();
        // Bar 0 is always overwritten above. Without recalculate, the pass stops at the first
        // later bar whose ema60 is non-zero, leaving that bar and all after it unchanged. Only
        // ema60 is tested, because the four EMAs are always written together.
        for (int j = 1; j < length; j++) {

            // 出口控制
            if (kDatas.get(j).getEma60() != 0 && !recalculate) {
                break;
            }

            // EMA = 上一个EMA + (收盘价 - 上一个EMA) * 2 / (N + 1)
            ema5 += (kDatas.get(j).getClosePrice() - ema5) * 2.0 / 6.0;
            ema10 += (kDatas.get(j).getClosePrice() - ema10) * 2.0 / 11.0;
            ema20 += (kDatas.get(j).getClosePrice() - ema20) * 2.0 / 21.0;
            ema60 += (kDatas.get(j).getClosePrice() - ema60) * 2.0 / 61.0;

            //组装
            kDatas.get(j).setEma5(ema5);
            kDatas.get(j).setEma10(ema10);
            kDatas.get(j).setEma20(ema20);
            kDatas.get(j).setEma60(ema60);

        }
    }

    /**
     * 初始化boll指标
     *
     * @param datas
     * @param MA
     * @param P
     */

    public static void initBOLL(List<KData> datas, int MA, int P, boolean reset) {

        // MA must be no more than size - 1, so the default 26-bar band needs at least 27 bars
        // before anything is computed.
        if (datas == null || datas.isEmpty() || MA < 0 || MA > datas.size() - 1) {
            return;
        }

        // 设置驱动类
        int len = datas.size();
        // Two running sums: ma holds the last MA closes and ma1 the last MA - 1 closes.
        double ma = 0.0, ma1 = 0.0;

        // Without reset, the first bar with a non-zero middle band ends the whole pass, so later
        // bars keep their stored bands.
        for (int i = 0; i < len; i++) {

            // 遇到已计算的数据时停止
            if (datas.get(i).getBollMb() != 0.0 && !reset) {
                break;
            }

            // 最新的数据
            KData kData = datas.get(i);

            // 滑动窗口求和：ma 为 MA 天，ma1 为 MA - 1 天
            ma += kData.getClosePrice();
            ma1 += kData.getClosePrice();

            // 防止下标越界
            if (i > MA - 1) {
                // Once more than MA closes have been added, the close that left the window is
                // dropped, keeping ma at exactly MA terms.
                ma -= datas.get(i - MA).getClosePrice();
            }

            // 防止下标越界
            if (i > MA - 2) {
                // The ma1 window holds one fewer bar, so it drops its oldest close one step
                // earlier.
                ma1 -= datas.get(i - MA + 1).getClosePrice();
            }

            // Bars before index MA - 1 have no full window and are left untouched.
            if (i < MA - 1) {
                continue;
            }

            // The deviation is measured around the MA-bar mean, but the middle band is the
            // (MA-1)-bar mean. With MA=3, P=2 and closes 1, 2, 3: mean 2, mb 2.5, md = sqrt(2/3) ≈
            // 0.816, giving up ≈ 4.13 and dn ≈ 0.87.
            double mean = ma / MA;
            double mb = ma1 / (MA - 1);
            double md = 0.0;
            for (int j = i + 1 - MA; j <= i; j++) {
                md += Math.pow((datas.get(j).getClosePrice() - mean), 2);
            }
            // Dividing by MA, not MA - 1, gives the population standard deviation.
            md = Math.sqrt(md / MA);

            md = P * md;

            kData.setBollMb(mb);
            kData.setBollUp(mb + md);
            kData.setBollDn(mb - md);
        }

    }

    /**
     * 初始化Boll指标
     *
     * @param datas
     */
    public static void initBoll(final List<KData> datas, final boolean recalcuate) {

        // 驱动类设置
        final int MA = 26, P = 2;

        // The same flag passes straight through, so without it the pass stops at the first bar
        // that already has a band.
        QuotaUtil.initBOLL(datas, MA, P, recalcuate);

    }

    /**
     * 初始化macd数据
     *
     * @param datas
     * @param SHORT  短周期
     * @param LONG   长周期
     * @param MID    中间周期
     * @param update 重新计算全部数据
     */
    public static void initMACD(final List<KData> datas, final int SHORT, final int LONG, final int MID, final boolean update) {

        if (datas == null || datas.isEmpty()) {
            return;
        }

        // 设置驱动类
        double diff = 0.0;
        double ema12 = 0.0;
        double ema26 = 0.0;
        double dea = 0.0;

        KData mData;

        int len = datas.size();

        for (int i = 0; i < len; i++) {

            mData = datas.get(i);

            ema12 = (ema12 * (SHORT - 1) + mData.getClosePrice() * 2) / (SHORT + 1);
            ema26 = (ema26 * (LONG - 1) + mData.getClosePrice() * 2) / (LONG + 1);
            diff = ema12 - ema26;

            dea = (dea * (MID - 1) + diff * 2) / (MID + 1);

            // The running EMA and DEA values advance before this check, so skipping a bar that is
            // already filled does not break the chain for later bars.
            if (mData.getMacd() != 0 && !update) {
                continue;
            }

            // The histogram value is twice the gap between DIF and DEA.
            double macd = 2 * (diff - dea);
            mData.setMacd(macd);

            // 组装数据
            mData.setDea(dea);
            mData.setDif(diff);
        }

    }

    /**
     * 单步EMA，上一个值为 NaN 时直接返回当前值
     */
    protected static double EMA(double ema, double curMa, int days) {

        // A NaN previous value marks the first step, so the series starts at its first input
        // instead of climbing from zero.
        if (Double.isNaN(ema))
            return curMa;

        // With days=12, a previous value of 10 and a current value of 23: (46 + 110) / 13 = 12.
        return (curMa * 2.0 + ema * (days - 1)) / (days + 1);
    }

    /**
     * 初始化MACD指标，每次都重新计算全部数据
     *
     * @param datas
     * @param SHORT  短周期
     * @param LONG   长周期
     * @param MID    中间周期
     * @param update 重新计算全部数据
     */
    public static void initMACD1(final List<KData> datas, final int SHORT, final int LONG, final int MID, final boolean update) {

        if (datas == null || datas.isEmpty()) {
            return;
        }

        // 设置驱动类（第一次的参考值都是自身）

        double diff = Double.NaN;
        // With NaN seeds, bar 0 gets ema12 = ema26 = its close, so its DIF, DEA and MACD are all
        // 0.
        double ema12 = Double.NaN;
        double ema26 = Double.NaN;
        double dea = Double.NaN;

        KData mData;

        int len = datas.size();

        for (int i = 0; i < len; i++) {

            mData = datas.get(i);

            double currentCP = datas.get(i).getClosePrice();

            ema12 = EMA(ema12, currentCP, SHORT);
            ema26 = EMA(ema26, currentCP, LONG);

            diff = ema12 - ema26;
            // DEA is smoothed over the DIF series, so it seeds from bar 0's DIF of 0.
            dea = EMA(dea, diff, MID);

            double macd = 2 * (diff - dea);
            mData.setMacd(macd);

            // 组装数据
            mData.setDea(dea);
            mData.setDif(diff);
        }

        // This block only logs, once per bar, when LogUtils logging is switched on, and changes no
        // data.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int j = 0; j < datas.size(); j++) {
                KData kData = datas.get(j);
                StringBuffer stringBuffer = new StringBuffer();
                LogUtils.e(stringBuffer.append(kData.getTime() + " " + kData.getChildTime() + "序号i=" + (j + 1) + "\n")
                        .append(kData.getTime() + " CLOSE：" + kData.getClosePrice() + " CLOSE：" + kData.getClosePrice() + " CLOSE：" + kData.getClosePrice() + " CLOSE：" + kData.getClosePrice() + "\n")
                        .append(kData.getTime() + " DIFF：" + kData.getDif() + " DEA：" + kData.getDea() + " MACD：" + kData.getMacd()).toString());
            }
        }
    }

    /**
     * The defaults go to initMACD1, the NaN-seeded variant that rewrites every bar.
     */
    public static void initMACD(final List<KData> datas, final boolean update) {

        // 默认数值 12 26 9 快线，慢线，时间
        final int SHORT = 12, LONG = 26, MID = 9;

        QuotaUtil.initMACD1(datas, SHORT, LONG, MID, update);

    }
    /*******************************************WR********************************************/

    /**
     * 计算 wr1 wr2，参数见 KlineCustomWR
     * @param datas
     * @param reset
     */
    public static void initWR(final List<KData> datas, final boolean reset) {

        // The two WR periods are the first two entries of KlineCustomWR.PARAM_VALUE.
        final int para1 = KlineCustomWR.PARAM_VALUE[0],
                para2 = KlineCustomWR.PARAM_VALUE[1];

        QuotaUtil.initWR(datas, para1, para2, reset);
    }

    /**
     * Each value is getWR on a KlineCustomWR built over this same list, called with a period and
     * the bar index.
     */
    private static void initWR(List<KData> datas, int para1, int para2, boolean reset) {

        KlineCustomWR klineCustomWR = new KlineCustomWR(datas);

        for (int i = 0, len = datas.size(); i < len; i++) {

            // 条件过滤
            if (datas.get(i).getWr1() != 0 && !reset) {
                // Only wr1 is tested, so wr2 is refreshed only when wr1 is.
                continue;
            }

            // 索引
            int idx = i;

            datas.get(i).setWr1(klineCustomWR.getWR(para1, idx));
            datas.get(i).setWr2(klineCustomWR.getWR(para2, idx));
        }

    }

    /**
     * 指标驱动
     *
     * @param data    源数据
     * @param N       N日内的高低
     * @param M1      K的平滑周期
     * @param M2      D的平滑周期
     * @param update
     */
    public static void initKDJ(final List<KData> data, final int N,
                               final int M1, final int M2, final boolean update) {

        // 集合判空
        if (data == null || data.isEmpty()) {
            return;
        }

        int len = data.size();

        double rsv;

        double k = Double.NaN;
        double d = Double.NaN;
        double j;

        // The loop starts at 1, so bar 0 never receives K, D or J.
        for (int i = 1; i < len; i++) {

            // 用以保存计算因子
            double close = data.get(i).getClosePrice();
            // The window is bars [start, i], with at most N bars, and never includes bar 0. With
            // N=9, i=3 covers bars 1..3 and i=12 covers bars 4..12.
            int start = Math.max(i - N, 0) + 1;
            double M11 = HHV_High_Price(data.subList(start, i + 1)); // 最高价 HHV(HIGH,9),
            double M12 = LLV_Low_Price(data.subList(start, i + 1)); //最低价 LLV(LOW,9),
            // RSV:=(CLOSE-LLV(LOW,N))/(HHV(HIGH,N)-LLV(LOW,N))*100;
            rsv = ((close - M12) / (M11 - M12)) * 100.0;
            //K:SMA(RSV,M1,1)
            k = SMA(k, rsv, M1);
            //D:SMA(K,M2,1)
            d = SMA(d, k, M2);
            // J stretches K away from D: K=60 and D=50 give J=80.
            j = 3.0 * k - 2.0 * d;

            // The substitution happens after J is computed from the raw K and D.
            j = Double.isNaN(j) ? 0.0 : j;

            // NaN 只在输出时替换为 0，不影响后续平滑计算
            data.get(i).setK(Double.isNaN(k) ? 0.0 : k);
            data.get(i).setD(Double.isNaN(d) ? 0.0 : d);
            data.get(i).setJ(j);
        }
    }

    /**
     * With N=9 and M1=M2=3, each RSV looks back at most nine bars.
     */
    public static void initKDJ(final List<KData> data, final boolean update) {

        final int N = 9, M1 = 3, M2 = M1;

        QuotaUtil.initKDJ(data, N, M1, M2, update);

    }

    /**
     * PSY
     *
     * @param data   数据集
     * @param update 是否更新
     */
    public static void initPSY(final List<KData> data, final boolean update) {

        // PSY and its average come from a KlineOherPSY built over this same list, indexed by bar.
        KlineOherPSY klineOherPSY = new KlineOherPSY(data);

        // Only psy is tested, so psyMa is refreshed only together with psy.
        for (int i = 0; i < data.size(); i++) {
            // 索引
            int idx = i;
            // 检测更新条件
            if (data.get(i).getPsy() != 0 && !update) {
                continue;
            }
            data.get(i).setPsy(klineOherPSY.getPSY(idx));
            data.get(i).setPsyMa(klineOherPSY.getPSYMA(idx));
        }

    }

    /**
     * 指标
     *
     * @param N1     第一个周期时间窗
     * @param N2     第二个周期时间窗
     * @param N3     第三个周期时间窗
     * @param update 是否更新
     */
    public static void initRSI(final List<KData> data, final int N1, final int N2, final int N3, final boolean update) {

        // 数据的验证
        if (data == null || data.isEmpty()) {
            return;
        }

        int len = data.size();

        // Only rs3 is tested. Bars before index N3-1 never get rs3, so while it stays 0 they are
        // recomputed on every call, along with rs1 and rs2.
        for (int i = 0; i < len; i++) {

            // 判断是否更新数据
            if (data.get(i).getRs3() != 0 && !update) {
                continue;
            }

            // 第一个周期
            if (i >= N1 - 1) {
                // 涨幅总和与个数、跌幅总和与个数
                double totalUp = 0.0, totalDn = 0.0;
                int countUp = 0, countDn = 0;
                // The guard above keeps j at or above 0; the loop walks back over exactly N1 bars
                // ending at i.
                for (int j = i; j >= i + 1 - N1; j--) {
                    if (data.get(j).getUpDnRate() >= 0) {
                        totalUp += data.get(j).getUpDnRate();
                        countUp++;
                    } else {
                        totalDn += data.get(j).getUpDnRate();
                        countDn++;
                    }
                }
                // Zero rates count as up moves, and each side averages over its own count, not the
                // window length. Rates +2, -1, +4 give avgUp 3 and avgDn -1, so rs1 = 3/4 × 100 =
                // 75. A window whose rates are all zero yields 0/0, which is NaN in double
                // arithmetic.
                double avgUp = totalUp > 0 ? totalUp / countUp : 0.0;
                double avgDn = totalDn < 0 ? totalDn / countDn : 0.0;
                data.get(i).setRs1(avgUp / (Math.abs(avgDn) + avgUp) * 100.0);
            }

            // 第二个周期
            if (i >= N2 - 1) {
                double totalUp = 0.0, totalDn = 0.0;
                int countUp = 0, countDn = 0;
                for (int j = i; j >= i + 1 - N2; j--) {
                    if (data.get(j).getUpDnRate() >= 0) {
                        totalUp += data.get(j).getUpDnRate();
                        countUp++;
                    } else {
                        totalDn += data.get(j).getUpDnRate();
                        countDn++;
                    }
                }
                double avgUp = totalUp > 0 ? totalUp / countUp : 0.0;
                double avgDn = totalDn < 0 ? totalDn / countDn : 0.0;
                data.get(i).setRs2(avgUp / (Math.abs(avgDn) + avgUp) * 100.0);
            }

            // 第三个周期
            if (i >= N3 - 1) {
                double totalUp = 0.0, totalDn = 0.0;
                int countUp = 0, countDn = 0;
                for (int j = i; j >= i + 1 - N3; j--) {
                    if (data.get(j).getUpDnRate() >= 0) {
                        totalUp += data.get(j).getUpDnRate();
                        countUp++;
                    } else {
                        totalDn += data.get(j).getUpDnRate();
                        countDn++;
                    }
                }
                double avgUp = totalUp > 0 ? totalUp / countUp : 0.0;
                double avgDn = totalDn < 0 ? totalDn / countDn : 0.0;
                data.get(i).setRs3(avgUp / (Math.abs(avgDn) + avgUp) * 100.0);
            }

        }

    }

    /**
     * The default windows are 6, 12 and 24 bars.
     */
    public static void initRSI(final List<KData> data, final boolean update) {

        final int N1 = 6, N2 = 12, N3 = 24;

        QuotaUtil.initRSI(data, N1, N2, N3, update);

    }

    /**
     * 封装贝塞尔曲线
     *
     * @param mData
     * @param bezierPath
     */
    public static void setBezierPath(final List<Pointer> mData, final Path bezierPath) {

        if (bezierPath == null) {
            return;
        }

        // Resetting before the data check means empty input leaves a cleared path.
        bezierPath.reset();

        if (mData == null || mData.isEmpty()) {
            return;
        }

        // 两个控制点
        final Pointer leftControlPoint = new Pointer();
        final Pointer rightControlPoint = new Pointer();

        // One point yields only a moveTo. Two points take the last-segment branch once. Three or
        // more use the first branch, then the middle branch, then the last branch, one segment per
        // index.
        final int size = mData.size();

        // 起始点
        bezierPath.moveTo(mData.get(0).getX(), mData.get(0).getY());

        //计算每段的平滑曲线的帮助点,依靠已有的点的坐标
        for (int i = 0; i < size; i++) {
            // 第一个有效点
            if (i == 0 && size > 2) {
                // 控制点是长度和高度的比值
                leftControlPoint.setX(mData.get(i).getX() + (mData.get(i + 1).getX() - mData.get(0).getX()) * BEZIER_RATIO);
                leftControlPoint.setY(mData.get(i).getY() + (mData.get(i + 1).getY() - mData.get(0).getY()) * BEZIER_RATIO);
                // The first segment's right control backs off from point 1 along p2 - p0, the same
                // direction the next segment leaves point 1, so the joint has no kink.
                rightControlPoint.setX(mData.get(i + 1).getX() - (mData.get(i + 2).getX() - mData.get(i).getX()) * BEZIER_RATIO);
                rightControlPoint.setY(mData.get(i + 1).getY() - (mData.get(i + 2).getY() - mData.get(i).getY()) * BEZIER_RATIO);
            }
            // 最后一个有效点
            else if (i == size - 2) {
                // The right control uses the backward difference, since no point follows the end.
                // Math.max keeps index 0 valid when there are only two points.
                leftControlPoint.setX(mData.get(i).getX() + (mData.get(i + 1).getX() - mData.get(Math.max(i - 1, 0)).getX()) * BEZIER_RATIO);
                leftControlPoint.setY(mData.get(i).getY() + (mData.get(i + 1).getY() - mData.get(Math.max(i - 1, 0)).getY()) * BEZIER_RATIO);
                rightControlPoint.setX(mData.get(i + 1).getX() - (mData.get(i + 1).getX() - mData.get(i).getX()) * BEZIER_RATIO);
                rightControlPoint.setY(mData.get(i + 1).getY() - (mData.get(i + 1).getY() - mData.get(i).getY()) * BEZIER_RATIO);
            }
            // 中间的点
            else if (i > 0 && i < size - 2) {
                // Each interior tangent follows next minus previous. For (0,0), (100,50), (200,0),
                // segment 0 gets controls (16,8) and (68,50), and segment 1 gets (132,50) and
                // (184,8), giving a smooth peak at (100,50).
                leftControlPoint.setX(mData.get(i).getX() + (mData.get(i + 1).getX() - mData.get(i - 1).getX()) * BEZIER_RATIO);
                leftControlPoint.setY(mData.get(i).getY() + (mData.get(i + 1).getY() - mData.get(i - 1).getY()) * BEZIER_RATIO);
                rightControlPoint.setX(mData.get(i + 1).getX() - (mData.get(i + 2).getX() - mData.get(i).getX()) * BEZIER_RATIO);
                rightControlPoint.setY(mData.get(i + 1).getY() - (mData.get(i + 2).getY() - mData.get(i).getY()) * BEZIER_RATIO);
            }

            /*
             * 绘制三次贝塞尔曲线需要四个点（第一个点和第四个点是数据点两端，第二个点和第三个点是两个控制点，控制点由前后数据点决定），
             * 所以只有在第一个点需要把数据之前的一个点作为依据
             * 最后一个点需要用到数据之后的一个点
             */
            if (i < size - 1) {
                // The final index only finishes the loop; every segment was already drawn from its
                // starting point.
                bezierPath.cubicTo(leftControlPoint.getX(), leftControlPoint.getY(),
                        rightControlPoint.getX(), rightControlPoint.getY(),
                        mData.get(i + 1).getX(), mData.get(i + 1).getY());
            }
        }

    }

    public static void setLinePath(final List<Pointer> mData, final Path bezierPath) {

        if (bezierPath == null) {
            return;
        }

        // The path is reset before the size check, so one point or none leaves it cleared.
        bezierPath.reset();

        if (mData == null || mData.size() <= 1) {
            return;
        }

        // The points are joined with straight segments in list order.
        bezierPath.moveTo(mData.get(0).getX(), mData.get(0).getY());

        for (int i = 1, len = mData.size(); i < len; i++) {
            bezierPath.lineTo(mData.get(i).getX(), mData.get(i).getY());
        }

    }

    /**
     * There is no reset here, so the reversed polyline is added to whatever the path already
     * holds.
     */
    public static void setEndLinePath(final List<Pointer> mData, final Path bezierPath) {

        if (bezierPath == null) {
            return;
        }

        // With fewer than two points the path is left exactly as it was.
        if (mData == null || mData.size() <= 1) {
            return;
        }

        // 添加一条反向路径
        bezierPath.moveTo(mData.get(mData.size() - 1).getX(), mData.get(mData.size() - 1).getY());

        // The moveTo starts a new contour at the last point, and the lines run back to the first
        // point.
        for (int j = mData.size() - 2; j >= 0; j--) {
            bezierPath.lineTo(mData.get(j).getX(), mData.get(j).getY());
        }

    }

    /**
     * 均线设置
     */

    public static List<QuotaBean> initAgvList() {
        // 配置
        List<QuotaBean> mPriceMaList = new ArrayList<>(8);

        // 周期
        // 颜色
        mPriceMaList.add(new QuotaBean(QuotaUtil.QUOTA_DAY5, R.color.red_color, true));
        mPriceMaList.add(new QuotaBean(QuotaUtil.QUOTA_DAY10, R.color.c1285F5, true));
        mPriceMaList.add(new QuotaBean(QuotaUtil.QUOTA_DAY20, R.color.c0034DC, true));
        mPriceMaList.add(new QuotaBean(QuotaUtil.QUOTA_DAY60, R.color.cA302B5, true));
        // From 120 onward the entries are built with false as the last argument, unlike the four
        // shorter periods.
        mPriceMaList.add(new QuotaBean(QuotaUtil.QUOTA_DAY120, R.color.cF59600, false));
        mPriceMaList.add(new QuotaBean(180, R.color.cFA6932, false));
        mPriceMaList.add(new QuotaBean(240, R.color.cC67C00, false));
        mPriceMaList.add(new QuotaBean(300, R.color.cF892FF, false));

        // A new list is built on each call, so callers can change its entries without affecting
        // other callers.
        return mPriceMaList;
    }
}
