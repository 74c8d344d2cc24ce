package com.norvonix.sdk.kline.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.norvonix.sdk.kline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** KLineView maps prices to y between its top and bottom price gridlines, the same on every draw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KLineViewScaleTest {

    /** 1 for a rise-coloured pixel, -1 for a fall-coloured one (any coverage), else 0. */
    private static int candle(int p) {
        int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
        return Color.alpha(p) == 0 ? 0 : r - Math.max(g, b) > 100 ? 1 : g - Math.max(r, b) > 100 ? -1 : 0;
    }

    // open, close, high, low: prices 9..15, padded by a quarter of the range to 7.5..16.5
    private static final double[][] BARS = {{10, 12, 13, 9}, {12, 11, 12.5, 10.5}, {11, 14, 15, 10}, {14, 13, 14.5, 12}};

    @Test
    public void pricesMapLinearlyOntoTheGridAndCandleBodiesSitThere() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.klPriceIncreaseCol, "#FF0000")
                .addAttribute(R.attr.klPriceFallCol, "#00FF00").build();
        int w = 400, h = 500;
        KLineView view = chart(attrs, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        bmp.eraseColor(0);
        view.draw(new Canvas(bmp));

        // the five price gridlines start 20dp down and span h*16/25 in all
        float top = (int) (20 * view.getResources().getDisplayMetrics().density + 0.5f);
        float scale = h * 16f / 25 / (16.5f - 7.5f);
        List<KLineEntity> shown = view.getViewDataList();
        assertEquals(BARS.length, shown.size());
        for (int i = 0; i < BARS.length; i++) {
            KLineEntity e = shown.get(i);
            assertEquals("close y " + i, top + (16.5 - BARS[i][1]) * scale, e.getCloseY(), 0.01);
            // the candle's column, wick and body, runs from the high's y to the low's y in its colour
            int first = -1, last = -1;
            for (int y = 0; y < top + h * 16f / 25; y++) {
                if (candle(bmp.getPixel((int) e.getCenter(), y)) != 0) {
                    if (first < 0) first = y;
                    last = y;
                }
            }
            assertEquals("high y " + i, top + (16.5 - BARS[i][2]) * scale, first, 2);
            assertEquals("low y " + i, top + (16.5 - BARS[i][3]) * scale, last, 2);
            assertEquals("colour " + i, BARS[i][1] >= BARS[i][0] ? 1 : -1, candle(bmp.getPixel((int) e.getCenter(), first)));
        }
    }

    /** A tap on the chart shows its crosshair: the draws after it go on. */
    @Test
    public void aTapOnTheChartDrawsItsCrosshair() {
        KLineView view = chart(Robolectric.buildAttributeSet().build(), 400, 500);
        Bitmap bmp = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 200, 0));
        view.draw(new Canvas(bmp));
    }

    /** The sub chart set to WR draws WR's lines in its pane: their peak over the bar of the highest WR1 (50, bar 1). */
    @Test
    public void theWrSubChartDrawsItsLinesInItsPane() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.klKLineCol, "#0000FF")
                .addAttribute(R.attr.klDLineCol, "#0000FF").build();
        int w = 400, h = 500;
        KLineView view = chart(attrs, w, h);
        view.setDeputyImgType(KLineView.INDEX_WR);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        int peak = -1, peakX = -1, low = -1;
        for (int y = (int) (20 * view.getResources().getDisplayMetrics().density + h * 16f / 25); y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = bmp.getPixel(x, y);
                if (Color.alpha(p) > 0 && Color.blue(p) - Math.max(Color.red(p), Color.green(p)) > 100) {
                    if (peak < 0) { peak = y; peakX = x; }
                    low = y;
                }
            }
        }
        KLineEntity top = view.getViewDataList().get(1);
        assertTrue("WR's lines drawn, not flat: " + peak + ".." + low, peak >= 0 && low - peak > 10);
        assertEquals("their peak over bar 1", top.getCenter(), peakX, top.getRightX() - top.getLeftX());
    }

    /** A chart of BARS laid out at w x h px. */
    private static KLineView chart(AttributeSet attrs, int w, int h) {
        KLineView view = new KLineView(ApplicationProvider.getApplicationContext(), attrs);
        List<KLineEntity> list = new ArrayList<>();
        for (int i = 0; i < BARS.length; i++) {
            KLineEntity e = new KLineEntity();
            e.setOpenPrice(BARS[i][0]);
            e.setClosePrice(BARS[i][1]);
            e.setHighPrice(BARS[i][2]);
            e.setLowPrice(BARS[i][3]);
            e.setVolume(100 * (i + 1));
            list.add(e);
        }
        view.setEntries(list, false);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }
}
