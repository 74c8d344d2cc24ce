/*
 * Checks QuotaUtil's KDJ, RSI, BOLL, EMA and volume moving-average calculators against values
 * worked out by hand on a few bars. The bars helper builds KData rows from high/low/close triples.
 * Each test then sets any further fields its indicator reads, runs the QuotaUtil method with the
 * last argument false, and reads the results back from the same rows.
 */
package com.market.marketlibrary.chart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.market.marketlibrary.chart.kline.KData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** KDJ, RSI, BOLL, EMA and volume MA of QuotaUtil, worked by hand on a few bars. */
public class QuotaIndicatorsTest {

    /** Bars from high, low, close triples. */
    private static List<KData> bars(double... hlc) {
        List<KData> list = new ArrayList<>();
        // Three values are read per bar, so the argument count must be a multiple of three. One or
        // two trailing values would index past the array.
        for (int i = 0; i < hlc.length; i += 3) {
            KData k = new KData();
            k.setMaxPrice(hlc[i]);
            k.setMinPrice(hlc[i + 1]);
            k.setClosePrice(hlc[i + 2]);
            list.add(k);
        }
        return list;
    }

    @Test
    public void kdjSmoothsRsvFromZeroOverAWindowThatLeavesOutRowZero() {
        // The bars are (30,1,2), (12,8,11), (14,10,10) and (11,9,9). With a window of 2, row 1's
        // RSV uses only row 1's own high and low, so row 0's extremes never enter.
        List<KData> d = bars(30, 1, 2, 12, 8, 11, 14, 10, 10, 11, 9, 9);
        QuotaUtil.initKDJ(d, 2, 3, 3, false);
        assertEquals(0.0, d.get(0).getK(), 1e-9);
        // row 1: RSV (11-8)/(12-8) = 75; K = 75/3 = 25; D = 25/3; J = 3K - 2D
        assertEquals(25.0, d.get(1).getK(), 1e-9);
        assertEquals(75 - 50.0 / 3, d.get(1).getJ(), 1e-9);
        // row 2: rows 1..2, RSV (10-8)/(14-8) = 100/3; K = (100/3 + 50)/3
        assertEquals(250.0 / 9, d.get(2).getK(), 1e-9);
        // row 3: rows 2..3 (high 14, low 9), close at the low: RSV 0
        assertEquals(500.0 / 27, d.get(3).getK(), 1e-9);
        // D smooths K by the same 1/3 step, so D3 = (K3 + 2·D2)/3. Here D2 = (K2 + 2·D1)/3 and D1
        // = 25/3.
        assertEquals((500.0 / 27 + 2 * (250.0 / 9 + 50.0 / 3) / 3) / 3, d.get(3).getD(), 1e-9);

        List<KData> flat = bars(5, 5, 5, 5, 5, 5);
        QuotaUtil.initKDJ(flat, 9, 3, 3, false);
        // When high equals low the RSV denominator is zero, and the expected K and J of exactly 0
        // show that case is taken as 0.
        assertEquals(0.0, flat.get(1).getK(), 0);
        assertEquals(0.0, flat.get(1).getJ(), 0);
    }

    @Test
    public void rsiAveragesRisesAndFallsEachOverItsOwnCountWithZeroCountedAsARise() {
        List<KData> d = bars(new double[12]);
        double[] rates = {2, -3, 4, 0};
        for (int i = 0; i < rates.length; i++) {
            d.get(i).setUpDnRate(rates[i]);
        }
        QuotaUtil.initRSI(d, 2, 3, 4, false);
        // Period 2 at row 1 takes rates 2 and -3. Rises average 2 and falls average 3, so RSI =
        // 2/(2+3)·100 = 40. At row 3 the window holds 4 and 0, which has no fall, so RSI is 100.
        assertEquals(40.0, d.get(1).getRs1(), 1e-9);
        assertEquals(400.0 / 7, d.get(2).getRs1(), 1e-9);
        assertEquals(100.0, d.get(3).getRs1(), 1e-9);
        assertEquals(50.0, d.get(2).getRs2(), 1e-9);
        // -3, 4, 0: rises average 4/2 = 2 against 3
        assertEquals(40.0, d.get(3).getRs2(), 1e-9);
        assertEquals(40.0, d.get(3).getRs3(), 1e-9);
        // Period 4 has no full window until row 3, so row 2 stays 0.
        assertEquals(0.0, d.get(2).getRs3(), 0);
    }

    @Test
    public void bollMiddleIsTheMeanOfMaMinusOneClosesAndWidthPTimesTheDeviationOfMa() {
        List<KData> d = bars(0, 0, 1, 0, 0, 2, 0, 0, 3, 0, 0, 6);
        QuotaUtil.initBOLL(d, 3, 2, false);
        assertEquals(0.0, d.get(1).getBollMb(), 0);
        // With closes 1, 2, 3 at row 2, the middle is the mean of the previous MA−1 closes,
        // (2+3)/2 = 2.5. The width uses the population deviation of all three closes, sqrt(2/3),
        // times P = 2.
        assertEquals(2.5, d.get(2).getBollMb(), 1e-9);
        assertEquals(2.5 + 2 * Math.sqrt(2.0 / 3), d.get(2).getBollUp(), 1e-9);
        // row 3: mean of 2,3,6 = 11/3; deviation sqrt(26/9); middle (3+6)/2
        assertEquals(4.5, d.get(3).getBollMb(), 1e-9);
        assertEquals(4.5 - 2 * Math.sqrt(26.0 / 9), d.get(3).getBollDn(), 1e-9);

        List<KData> shorter = bars(0, 0, 1, 0, 0, 2, 0, 0, 3);
        QuotaUtil.initBOLL(shorter, 3, 2, false);
        // With only MA rows in the series, row 2 gets no band and stays 0.
        assertEquals(0.0, shorter.get(2).getBollMb(), 0);
    }

    @Test
    public void emaStepsTwoOverNPlusOneTowardTheCloseAndVolumeMaLandsOnTheWindowsLastRow() {
        List<KData> d = bars(0, 0, 10, 0, 0, 13, 0, 0, 13, 0, 0, 13, 0, 0, 13);
        for (int i = 0; i < d.size(); i++) {
            d.get(i).setVolume(100 * (i + 1));
        }
        QuotaUtil.initEma(d, false);
        // Each EMA steps 2/(N+1) of the way from its previous value toward the close. For EMA5 at
        // row 1 that is 10 + 3·2/6 = 11, while EMA60 moves only 3·2/61.
        assertEquals(11.0, d.get(1).getEma5(), 1e-9);
        assertEquals(10 + 3 * 2.0 / 61, d.get(1).getEma60(), 1e-9);
        assertEquals(11 + 2 * 2.0 / 6, d.get(2).getEma5(), 1e-9);

        QuotaUtil.initVolumeMa(d, 0, 5, 10, 20, 60, false);
        assertEquals(0.0, d.get(3).getVolumeMa5(), 0);
        // The 5-bar volume average lands on row 4, the window's last row: (100+200+300+400+500)/5
        // = 300. Row 3 has only four volumes and stays 0.
        assertEquals(300.0, d.get(4).getVolumeMa5(), 1e-9);
        assertTrue(d.get(4).isInitFinish());
    }
}
