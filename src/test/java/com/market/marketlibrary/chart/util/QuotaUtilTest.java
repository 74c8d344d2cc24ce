/*
 * Checks QuotaUtil's custom moving averages and MACD on KData rows that carry closing prices only.
 * It also checks how the final boolean argument decides whether rows already holding results are
 * recomputed. The closes helper sets just the close on each row, so every other field starts at
 * its default.
 */
package com.market.marketlibrary.chart.util;

import static org.junit.Assert.assertEquals;

import com.market.marketlibrary.chart.kline.KData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class QuotaUtilTest {

    private static List<KData> closes(double... prices) {
        List<KData> list = new ArrayList<>();
        for (double p : prices) {
            KData k = new KData();
            k.setClosePrice(p);
            list.add(k);
        }
        return list;
    }

    @Test
    public void customMovingAverageLandsOnTheLastDayOfEachWindowAndRefillsOnlyOnReset() {
        List<KData> data = closes(1, 2, 3, 4, 5, 6);
        // Period 3 lands in priceMaOther60 and period 2 in priceMaOther258. Row 2 gets (1+2+3)/3 =
        // 2, row 5 gets (4+5+6)/3 = 5, and row 5's 2-bar value is (5+6)/2 = 3.5.
        QuotaUtil.initMa(data, 3, 2, 6, 1, 4, 5, false);
        assertEquals(0.0, data.get(1).getPriceMaOther60(), 1e-9);
        assertEquals(2.0, data.get(2).getPriceMaOther60(), 1e-9);
        assertEquals(5.0, data.get(5).getPriceMaOther60(), 1e-9);
        assertEquals(3.5, data.get(5).getPriceMaOther258(), 1e-9);

        // Rerunning with period 2 but false keeps the stored 5.0. Only true refills it to (5+6)/2
        // = 5.5.
        QuotaUtil.initMa(data, 2, 2, 6, 1, 4, 5, false);
        assertEquals(5.0, data.get(5).getPriceMaOther60(), 1e-9);
        QuotaUtil.initMa(data, 2, 2, 6, 1, 4, 5, true);
        assertEquals(5.5, data.get(5).getPriceMaOther60(), 1e-9);
    }

    @Test
    public void macdStartsItsAveragesFromZeroAndKeepsComputedRowsUnlessUpdated() {
        List<KData> data = closes(4, 8);
        QuotaUtil.initMACD(data, 1, 3, 3, false);
        // short EMA = close; long EMA: (0*2 + 8)/4 = 2 then (2*2 + 16)/4 = 5; DEA (MID 3): 1 then 2
        assertEquals(2.0, data.get(0).getDif(), 1e-9);
        assertEquals(1.0, data.get(0).getDea(), 1e-9);
        // MACD is twice DIF minus DEA. Row 0 gives 2·(2−1) = 2, and row 1 gives DIF 8−5 = 3, DEA
        // 2, MACD 2.
        assertEquals(2.0, data.get(0).getMacd(), 1e-9);
        assertEquals(3.0, data.get(1).getDif(), 1e-9);
        assertEquals(2.0, data.get(1).getMacd(), 1e-9);

        // A changed close followed by a false run leaves the already computed row untouched, so
        // DIF stays 3.
        data.get(1).setClosePrice(100);
        QuotaUtil.initMACD(data, 1, 3, 3, false);
        assertEquals(3.0, data.get(1).getDif(), 1e-9);
    }

    @Test
    public void macdOfRowsAppendedBehindComputedRowsFollowsTheWholeSeries() {
        List<KData> data = closes(4, 8, 6);
        // The true run gives the reference for row 2. Zeroing that row's results and then running
        // false must reproduce it, so an appended row continues from the earlier rows rather than
        // restarting from zero.
        QuotaUtil.initMACD(data, 1, 3, 3, true);
        double full = data.get(2).getMacd();
        data.get(2).setMacd(0);
        data.get(2).setDif(0);
        data.get(2).setDea(0);
        QuotaUtil.initMACD(data, 1, 3, 3, false);
        assertEquals(full, data.get(2).getMacd(), 1e-9);
    }
}
