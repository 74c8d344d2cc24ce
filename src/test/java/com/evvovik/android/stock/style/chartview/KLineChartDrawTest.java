package com.evvovik.android.stock.style.chartview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.market.marketlibrary.chart.TimeShareChartView;
import com.market.marketlibrary.chart.bean.TimeShareData;
import com.market.sdk.tcp.pojo.TrendDataModel;
import com.selrobex.sdk.message.use.StockKLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** KLineChart draws its candles into a bitmap where the price scale puts them, and nowhere else. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KLineChartDrawTest {

    private static final int UP = Color.parseColor("#EC4C4C");
    private static final int DOWN = Color.parseColor("#10940A");
    // open, close, high, low (four bars: fewer than five, so no moving-average line is drawn)
    private static final double[][] BARS = {{10, 12, 13, 9}, {12, 11, 12.5, 10.5}, {11, 14, 15, 10}, {14, 13, 14.5, 12}};

    /** A candle colour at any coverage (anti-aliased edges included): red or green clearly dominant. */
    private static boolean candle(int p) {
        if (Color.alpha(p) == 0) return false;
        int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
        return r - Math.max(g, b) > 120 || g - Math.max(r, b) > 100;
    }

    @Test
    public void drawsEachCandleAtItsPriceRangeAndNothingBesideThem() {
        KLineChart chart = new KLineChart(ApplicationProvider.getApplicationContext());
        List<StockKLine> lines = new ArrayList<>();
        for (int i = 0; i < BARS.length; i++) {
            StockKLine k = new StockKLine();
            k.date = 20240101 + i;
            k.openPrice = BARS[i][0];
            k.closePrice = BARS[i][1];
            k.highPrice = BARS[i][2];
            k.lowPrice = BARS[i][3];
            k.volume = 100 * (i + 1);
            lines.add(k);
        }
        chart.setKLineData(lines);
        int w = 600, h = 400;
        chart.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bmp));

        // 60 bars fill the width, so each bar is 10 px; prices 9..15 span top..bottom of the upper 70%.
        float barW = w / 60f;
        float top = 10 * chart.getResources().getDisplayMetrics().scaledDensity;
        float bottom = h * 0.7f;
        float scale = (bottom - top) / (15 - 9);
        for (int i = 0; i < BARS.length; i++) {
            int cx = (int) (i * barW + barW / 2);
            int first = -1, last = -1;
            for (int y = 0; y < bottom; y++) {
                if (candle(bmp.getPixel(cx, y))) {
                    if (first < 0) first = y;
                    last = y;
                }
            }
            assertEquals("bar " + i + " high", top + (15 - BARS[i][2]) * scale, first, 2.5);
            assertEquals("bar " + i + " low", top + (15 - BARS[i][3]) * scale, last, 2.5);
            int bodyMid = (int) (top + (15 - (BARS[i][0] + BARS[i][1]) / 2) * scale);
            assertEquals("bar " + i + " body colour", BARS[i][1] >= BARS[i][0] ? UP : DOWN,
                    bmp.getPixel(cx, bodyMid));
            // volume bar under it, in the lower part
            assertTrue("bar " + i + " volume", candle(bmp.getPixel(cx, h - 2)));
            // the gap at the bar's left edge holds no candle colour
            for (int y = 0; y < bottom; y++) {
                assertTrue("gap before bar " + i + " at y " + y, !candle(bmp.getPixel((int) (i * barW), y)));
            }
        }
        // right of the last bar: no candle colour anywhere
        for (int x = (int) (BARS.length * barW) + 1; x < w; x++) {
            for (int y = 0; y < h; y++) {
                assertTrue("stray candle pixel at " + x + "," + y, !candle(bmp.getPixel(x, y)));
            }
        }
    }

    @Test
    public void timeShareOverlayShorterThanTheStockKeepsItsLastChangeForTheLaterMinutes() {
        TimeShareChartView chart = new TimeShareChartView(ApplicationProvider.getApplicationContext());
        new FrameLayout(ApplicationProvider.getApplicationContext()).addView(chart);
        TimeShareData[] last = new TimeShareData[1];
        chart.setOnLoadComplete((item, sItem) -> last[0] = item);
        chart.setTimeShareDataData(10f, minutes(10f, 10.1f, 10.3f), 20f, minutes(20f, 20.4f));
        // the overlay's last minute (+2%) stands for the stock's third minute: 10 * 1.02
        assertEquals(10.2f, last[0].getSPrice(), 1e-4);
    }

    /**
     * A finger dragged over the plate's minute chart before its data comes (as the 涨跌停 page's chart shows
     * until its answer) leaves no crosshair behind: a tap on the chart once the data is in shows none.
     */
    @Test
    public void plateChartDraggedBeforeItsDataShowsNoCrosshairOnTheNextTap() {
        TrendPlateSmallChartView chart = new TrendPlateSmallChartView(ApplicationProvider.getApplicationContext());
        FrameLayout page = new FrameLayout(ApplicationProvider.getApplicationContext());
        page.addView(chart);
        chart.setSubViewAtViewPager(page);
        List<Integer> shown = new ArrayList<>();
        chart.setOnSlideListener((status, index, target, hidden) -> { if (!hidden) shown.add(index); });
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 200);
        touch(chart, MotionEvent.ACTION_DOWN, 100);
        touch(chart, MotionEvent.ACTION_MOVE, 300);
        touch(chart, MotionEvent.ACTION_UP, 300);
        List<UIPlateTimeLine> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            UIPlateTimeLine m = new UIPlateTimeLine();
            m.setHqminute(String.valueOf(931 + i));
            m.setLastPx(String.valueOf(10 + i));
            m.setAvgPrice(String.valueOf(10 + i));
            data.add(m);
        }
        chart.setPreClosePrice(10);
        chart.setTrendData(data);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)));
        touch(chart, MotionEvent.ACTION_DOWN, 20);
        touch(chart, MotionEvent.ACTION_UP, 20);
        assertTrue("a crosshair shown at " + shown, shown.isEmpty());
    }

    private static void touch(View view, int action, float x) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, action, x, 100, 0));
    }

    /** One time-share minute per price, its average price the same. */
    private static List<TrendDataModel> minutes(float... prices) {
        List<TrendDataModel> list = new ArrayList<>();
        for (float p : prices) {
            TrendDataModel m = new TrendDataModel();
            m.setPrice(p);
            m.setAvgPrice(p);
            list.add(m);
        }
        return list;
    }
}
