/*
 * Draws a pie chart with broken-line labels, styled once at construction. setChartData stores the
 * slices and starts a worker thread that grows the pie slice by slice, one frame every 100 ms.
 * selectSlice shares sliceData with that thread, marks the slice under a point as selected and
 * outlines its arc. render and onSizeChanged use the same chart object.
 */
package com.evvovik.android.stock.style.chartview.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.evvovik.android.stock.style.FontLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.PieChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.MathHelper;
import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XEnum;

public class PieChartView extends DemoView implements Runnable {

    private String tag = "PieChartView";

    private PieChart chart = new PieChart();

    private LinkedList<PieData> sliceData = new LinkedList<>();

    private Thread animThread;

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChartView(Context context) {
        super(context);
        init();
    }

    private void init() {
        configureChart();
        bindTouch(this, chart);
    }

    private void configureChart() {
        try {
            chart.setLabelStyle(XEnum.SliceLabelStyle.BROKENLINE);
            chart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.END);
            chart.i0();
            chart.j0();
            chart.getLabelPaint().setTextSize(DensityUtil.dip2px(getContext(), 12f));
            chart.getLabelPaint().setTypeface(FontLoader.load("DIN-Regular.ttf", getContext()));
            chart.d();
            chart.setInitialAngle(270f);
            chart.R();

            int[] padding = new int[]{DensityUtil.dip2px(getContext(), 39f), DensityUtil.dip2px(getContext(), 39f),
                    DensityUtil.dip2px(getContext(), 39f), DensityUtil.dip2px(getContext(), 39f)};

            chart.setPadding(padding[0], padding[1], padding[2], padding[3]);
            chart.r0();
            chart.c();
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    public void setChartData(LinkedList<PieData> sliceDataSeries) {
        sliceData = sliceDataSeries;

        // A null or empty list is still stored but starts no thread. Otherwise a running animation
        // is interrupted before the new one starts.
        if (sliceData != null && !sliceData.isEmpty()) {
            if (animThread != null && animThread.isAlive())
                animThread.interrupt();
            animThread = new Thread(this);
            animThread.start();
        }
    }

    private void selectSlice(float xPosition, float yPosition) {
        // Returns early, leaving selection and focus unchanged, if clicks are not tracked or no
        // arc lies under the point.
        if (!chart.getListenItemClickStatus()) {
            return;
        }

        ArcPosition sid = chart.getPositionRecord(xPosition, yPosition);

        if (sid == null) {
            return;
        }

        PieData slice = sliceData.get(sid.getDataID());

        // Clears every other slice and selects the hit one. If the hit slice was already selected,
        // the loop stops there: with slice 1 already selected among four, slice 0 is cleared and
        // slices 2 and 3 keep their flags.
        for (int i = 0; i < sliceData.size(); i++) {
            PieData pSlice = sliceData.get(i);
            if (i != sid.getDataID()) {
                pSlice.setSelected(false);
            } else {
                if (pSlice.getSelected()) {
                    break;
                } else {
                    pSlice.setSelected(true);
                }
            }
        }

        // slice is the same object as the hit entry and is read after the loop, so the flag passed
        // is true in both branches.
        chart.showFocusArc(sid, slice.getSelected());

        chart.getFocusPaint().setStyle(Paint.Style.STROKE);
        chart.getFocusPaint().setStrokeWidth(5);
        chart.getFocusPaint().setColor(Color.GREEN);
        // Alpha is set after setColor because setColor replaces alpha with the color's own, here
        // 255.
        chart.getFocusPaint().setAlpha(100);
        refreshChart();
    }

    /**
     * Frame i shows slices 0..i plus a filler of 100 minus their percentage sum. With 30, 50 and
     * 20, the frames are [30, 70], [30, 50, 20] and [30, 50, 20, 0], where the last value in each
     * is the filler.
     */
    private void animateSlices() {
        try {
            float current = 0;
            int sliceCount = sliceData.size();
            for (int i = 0; i < sliceCount; i++) {
                Thread.sleep(100);
                List<PieData> plot = new ArrayList<>();
                current = 0;
                for (int in = 0; in <= i; in++) {
                    plot.add(sliceData.get(in));
                    current = (float) MathHelper.getInstance().add(current, sliceData.get(in).getPercentage());
                }
                // Alpha 1 of 255 makes the filler nearly invisible while it still takes up the
                // unrevealed angle.
                plot.add(new PieData("", "",
                        MathHelper.getInstance().sub(100f, current), Color.argb(1, 0, 0, 0)));
                chart.setDataSource(plot);
                postInvalidate();
            }
        } catch (Exception e) {
            // Restores the interrupt flag, so the animation stops at the last frame it drew.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void render(Canvas canvas) {
        try {
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.setChartRange(w, h);
    }

    @Override
    public void run() {
        try {
            animateSlices();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }
}
