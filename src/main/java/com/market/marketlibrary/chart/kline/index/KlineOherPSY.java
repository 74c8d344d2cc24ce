/*
 * Computes the psychological line and its moving average for a list of bars. The PSY value of
 * every bar is computed once, on the first getPSY or getPSYMA call, and kept in an array. Later
 * changes to the list are not seen. getPSYMA averages that cached array.
 */
package com.market.marketlibrary.chart.kline.index;

import com.market.marketlibrary.chart.kline.KData;

import java.util.List;

/**
 * Psychological line PSY(12,6): PSY = COUNT(CLOSE > REF(CLOSE,1), 12) / 12 * 100, PSYMA = MA(PSY, 6).
 * At the start of the list the windows hold the bars there are (bar 0 never counts as a rise).
 */
public class KlineOherPSY {

    public static final int N = 12;
    public static final int M = 6;

    private final List<KData> datas;
    private double[] psy;

    public KlineOherPSY(List<KData> datas) {
        this.datas = datas;
    }

    private double[] psyValues() {
        if (psy == null) {
            int size = datas == null ? 0 : datas.size();
            psy = new double[size];
            for (int i = 0; i < size; i++) {
                int start = Math.max(0, i - N + 1);
                int up = 0;
                for (int j = start; j <= i; j++) {
                    // Bar 0 has no previous close, so it is never counted as a rise.
                    if (j > 0 && datas.get(j).getClosePrice() > datas.get(j - 1).getClosePrice()) {
                        up++;
                    }
                }
                // Divides by N, not by the window size, so early bars come out low: at i = 2 with
                // two rises the value is 2 * 100 / 12 ≈ 16.67.
                psy[i] = up * 100.0 / N;
            }
        }
        return psy;
    }

    public double getPSY(int index) {
        double[] values = psyValues();
        if (index < 0 || index >= values.length) {
            return 0;
        }
        return values[index];
    }

    public double getPSYMA(int index) {
        double[] values = psyValues();
        // An out-of-range index, or an empty or null list, gives 0.
        if (index < 0 || index >= values.length) {
            return 0;
        }
        int start = Math.max(0, index - M + 1);
        double sum = 0;
        for (int i = start; i <= index; i++) {
            sum += values[i];
        }
        // Divides by the bars actually averaged: at index 2 the sum of values 0..2 is divided by
        // 3.
        return sum / (index - start + 1);
    }
}
