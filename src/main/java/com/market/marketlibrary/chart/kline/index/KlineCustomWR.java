package com.market.marketlibrary.chart.kline.index;

import com.market.marketlibrary.chart.kline.KData;

import java.util.List;

/**
 * Williams %R over a list of bars: WR(N) = (HHV(HIGH,N) - CLOSE) / (HHV(HIGH,N) - LLV(LOW,N)) * 100.
 * The window is the N bars ending at the given index (fewer at the start of the list).
 */
public class KlineCustomWR {

    /** The two periods of the title "WR(6,10)": WR1 and WR2. */
    public static int[] PARAM_VALUE = new int[]{6, 10};

    private final List<KData> datas;

    public KlineCustomWR(List<KData> datas) {
        this.datas = datas;
    }

    /**
     * WR of the period ending at index; 0 when the window's high equals its low or there is no data.
     */
    public double getWR(int period, int index) {
        if (datas == null || index < 0 || index >= datas.size() || period <= 0) {
            return 0;
        }
        int start = Math.max(0, index - period + 1);
        double high = -Double.MAX_VALUE;
        double low = Double.MAX_VALUE;
        for (int i = start; i <= index; i++) {
            KData k = datas.get(i);
            high = Math.max(high, k.getMaxPrice());
            low = Math.min(low, k.getMinPrice());
        }
        double range = high - low;
        if (range == 0) {
            return 0;
        }
        return (high - datas.get(index).getClosePrice()) / range * 100.0;
    }
}
