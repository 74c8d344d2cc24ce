package com.norvonix.sdk.kline.kline;

import android.graphics.Path;

import com.market.marketlibrary.chart.kline.Pointer;

import java.util.List;

/**
 * Indicator maths of KLineView over a list of bars, oldest first. Each method recomputes the
 * whole list (the boolean of the callers, "force", is accepted for every call). A value that
 * needs more bars than there are before a bar is 0 on that bar.
 */
public class IndexCalculator {

    public static final int VOLUME_MA1 = 5;
    public static final int VOLUME_MA2 = 10;
    public static final int MACD_SHORT = 12;
    public static final int MACD_LONG = 26;
    public static final int MACD_MID = 9;
    public static final int KDJ_N = 9;
    public static final int KDJ_M1 = 3;
    public static final int KDJ_M2 = 3;
    public static final int WR1 = 6;
    public static final int WR2 = 10;
    public static final int PSY_N = 12;
    public static final int PSY_M = 6;

    private static boolean empty(List<KLineEntity> list) {
        return list == null || list.isEmpty();
    }

    /** Mean of the closes of the {@code period} bars ending at {@code end}, 0 when fewer bars exist. */
    static double maOfClose(List<KLineEntity> list, int end, int period) {
        if (period <= 0 || end + 1 < period) {
            return 0;
        }
        double sum = 0;
        for (int i = end - period + 1; i <= end; i++) {
            sum += list.get(i).getClosePrice();
        }
        return sum / period;
    }

    private static double maOfVolume(List<KLineEntity> list, int end, int period) {
        if (period <= 0 || end + 1 < period) {
            return 0;
        }
        double sum = 0;
        for (int i = end - period + 1; i <= end; i++) {
            sum += list.get(i).getVolume();
        }
        return sum / period;
    }

    /** Volume averages: volMa1 = MA(VOL,5), volMa2 = MA(VOL,10). The content bounds are not needed. */
    public static void calculateVolume(List<KLineEntity> list, float left, float top, float right, float bottom, boolean force) {
        if (empty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            e.setVolMa1(maOfVolume(list, i, VOLUME_MA1));
            e.setVolMa2(maOfVolume(list, i, VOLUME_MA2));
        }
    }

    /** Moving averages of the close over six periods into line1Value..line6Value (ma1..ma4 read the first four). */
    public static void calculateMa(List<KLineEntity> list, int p1, int p2, int p3, int p4, int p5, int p6, boolean force) {
        if (empty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            e.setLine1Value(maOfClose(list, i, p1));
            e.setLine2Value(maOfClose(list, i, p2));
            e.setLine3Value(maOfClose(list, i, p3));
            e.setLine4Value(maOfClose(list, i, p4));
            e.setLine5Value(maOfClose(list, i, p5));
            e.setLine6Value(maOfClose(list, i, p6));
            e.setMaValid(i + 1 >= p1);
        }
    }

    /**
     * The four averages of the chart's MA periods (the view's MA settings, 5 / 10 / 20 / 60 unless
     * changed), then MA120 and MA250.
     */
    public static void calculateMa(List<KLineEntity> list, float left, float top, float right, float bottom, boolean force) {
        calculateMa(list, Math.round(left), Math.round(top), Math.round(right), Math.round(bottom), 120, 250, force);
    }

    /** Exponential averages of the close over six periods into ema1..ema6 (the first bar seeds each with its close). */
    public static void calculateTrendMa(List<KLineEntity> list, int p1, int p2, int p3, int p4, int p5, int p6, boolean force) {
        if (empty(list)) {
            return;
        }
        int[] periods = {p1, p2, p3, p4, p5, p6};
        double[] prev = new double[6];
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            double close = e.getClosePrice();
            double[] v = new double[6];
            for (int n = 0; n < 6; n++) {
                v[n] = i == 0 ? close : ema(prev[n], close, periods[n]);
                prev[n] = v[n];
            }
            e.setEma1(v[0]);
            e.setEma2(v[1]);
            e.setEma3(v[2]);
            e.setEma4(v[3]);
            e.setEma5(v[4]);
            e.setEma6(v[5]);
        }
    }

    static double ema(double prev, double value, int period) {
        return (2 * value + (period - 1) * prev) / (period + 1);
    }

    /**
     * MACD(12,26,9): DIF = EMA(C,12) - EMA(C,26), DEA = EMA(DIF,9), MACD = 2 * (DIF - DEA).
     * The averages start from the first bar's close.
     */
    public static void calculateMacd(List<KLineEntity> list, boolean force) {
        if (empty(list)) {
            return;
        }
        double emaShort = 0;
        double emaLong = 0;
        double dea = 0;
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            double close = e.getClosePrice();
            if (i == 0) {
                emaShort = close;
                emaLong = close;
                dea = 0;
            } else {
                emaShort = ema(emaShort, close, MACD_SHORT);
                emaLong = ema(emaLong, close, MACD_LONG);
            }
            double dif = emaShort - emaLong;
            dea = i == 0 ? 0 : ema(dea, dif, MACD_MID);
            e.setDif(dif);
            e.setDea(dea);
            e.setMacd(2 * (dif - dea));
        }
    }

    /**
     * KDJ(9,3,3): RSV = (C - LLV(L,9)) / (HHV(H,9) - LLV(L,9)) * 100, K = SMA(RSV,3,1),
     * D = SMA(K,3,1), J = 3K - 2D; K and D start at 50, a bar whose 9-bar range is 0 keeps RSV 50.
     */
    public static void calculateKdj(List<KLineEntity> list, boolean force) {
        if (empty(list)) {
            return;
        }
        double k = 50;
        double d = 50;
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            int start = Math.max(0, i - KDJ_N + 1);
            double high = -Double.MAX_VALUE;
            double low = Double.MAX_VALUE;
            for (int n = start; n <= i; n++) {
                high = Math.max(high, list.get(n).getHighPrice());
                low = Math.min(low, list.get(n).getLowPrice());
            }
            double rsv = high == low ? 50 : (e.getClosePrice() - low) / (high - low) * 100;
            k = (rsv + (KDJ_M1 - 1) * k) / KDJ_M1;
            d = (k + (KDJ_M2 - 1) * d) / KDJ_M2;
            e.setK(k);
            e.setD(d);
            e.setJ(3 * k - 2 * d);
        }
    }

    /** WR(6,10): (HHV(H,N) - C) / (HHV(H,N) - LLV(L,N)) * 100 into wr1 (N 6) and wr2 (N 10). */
    public static void calculateWr(List<KLineEntity> list, boolean force) {
        if (empty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            e.setWr1(wr(list, i, WR1));
            e.setWr2(wr(list, i, WR2));
        }
    }

    static double wr(List<KLineEntity> list, int end, int period) {
        int start = Math.max(0, end - period + 1);
        double high = -Double.MAX_VALUE;
        double low = Double.MAX_VALUE;
        for (int n = start; n <= end; n++) {
            high = Math.max(high, list.get(n).getHighPrice());
            low = Math.min(low, list.get(n).getLowPrice());
        }
        if (high == low) {
            return 0;
        }
        return (high - list.get(end).getClosePrice()) / (high - low) * 100;
    }

    /** PSY(12,6): share of rising closes over 12 bars in percent, and its 6-bar average. */
    public static void calculatePsy(List<KLineEntity> list, boolean force) {
        if (empty(list)) {
            return;
        }
        double[] psy = new double[list.size()];
        for (int i = 0; i < list.size(); i++) {
            int up = 0;
            for (int n = Math.max(1, i - PSY_N + 1); n <= i; n++) {
                if (list.get(n).getClosePrice() > list.get(n - 1).getClosePrice()) {
                    up++;
                }
            }
            psy[i] = up * 100.0 / PSY_N;
            double sum = 0;
            int from = Math.max(0, i - PSY_M + 1);
            for (int n = from; n <= i; n++) {
                sum += psy[n];
            }
            list.get(i).setPsy(psy[i]);
            list.get(i).setPsyma(sum / (i - from + 1));
        }
    }

    /** Straight segments through the points, in order (the path is reset first). */
    public static void buildPath(List<Pointer> points, Path path) {
        if (path == null) {
            return;
        }
        path.reset();
        if (points == null || points.isEmpty()) {
            return;
        }
        path.moveTo(points.get(0).getX(), points.get(0).getY());
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).getX(), points.get(i).getY());
        }
    }
}
