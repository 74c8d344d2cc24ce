/*
 * Draws a pie chart that sweeps open from 0 to 360 degrees on a worker thread. setChartData stores
 * the slices, interrupts any running sweep and starts a new one. The worker sets the data source
 * once and then widens the chart's total angle step by step. render and onSizeChanged use the same
 * chart object.
 */
package com.evvovik.android.stock.style.chartview.other;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import java.util.LinkedList;

import org.xclcharts.chart.PieChart;
import org.xclcharts.chart.PieData;

public class RoseChart01View extends DemoView implements Runnable {

    private String tag = "RoseChart01View";

    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace it
     * directly.
     */
    LinkedList<PieData> sliceData = new LinkedList<>();

    private PieChart chart = new PieChart();

    private Thread animThread;

    public RoseChart01View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RoseChart01View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoseChart01View(Context context) {
        super(context);
        init();
    }

    private void init() {
        configureChart();
        bindTouch(this, chart);
    }

    private void configureChart() {
        try {
            chart.setInitialAngle(270f);
            chart.c();
            chart.d();
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    public void setChartData(LinkedList<PieData> sModel, Double sweepAngle) {
        // Unlike the other views here, there is no null or empty check: every call restarts the
        // sweep with whatever list it gets.
        sliceData = sModel;

        if (animThread != null && animThread.isAlive()) {
            animThread.interrupt();
        }
        animThread = new Thread(this);
        animThread.start();
    }

    /**
     * Steps i = 1..35, one every 40 ms, set the total angle to 10i degrees, about 1.4 s in all,
     * and the interrupt flag is checked before each step.
     */
    private void animateRose() {
        try {
            chart.setDataSource(sliceData);

            for (int i = 1; i < 36; i++) {
                if (!Thread.currentThread().isInterrupted()) {
                    Thread.sleep(40);
                    chart.setTotalAngle(i * 10f);
                    // The 35th step would stop at 350, so it is raised to a full 360.
                    if (35 == i) {
                        chart.setTotalAngle(360f);
                    }
                    postInvalidate();
                } else {
                    break;
                }
            }
        } catch (Exception e) {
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
            animateRose();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }
}
