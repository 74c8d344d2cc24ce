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

import org.xclcharts.b.w;
import org.xclcharts.b.x;
import org.xclcharts.c.b_2;
import org.xclcharts.c.f_2;
import org.xclcharts.d.a.a_2;
import org.xclcharts.renderer.XEnum;

public class PieChartView extends DemoView implements Runnable {

    private String tag = "PieChartView";

    private w chart = new w();

    private LinkedList<x> sliceData = new LinkedList<>();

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
        a(this, chart);
    }

    private void configureChart() {
        try {
            chart.a(XEnum.SliceLabelStyle.BROKENLINE);
            chart.b0().a(XEnum.LabelLinePoint.END);
            chart.i0();
            chart.j0();
            chart.c0().setTextSize(b_2.a(getContext(), 12f));
            chart.c0().setTypeface(FontLoader.load("DIN-Regular.ttf", getContext()));
            chart.d();
            chart.a(270f);
            chart.R();

            // All four sides get the same 39 dp value, so their order does not matter here.
            int[] padding = new int[]{b_2.a(getContext(), 39f), b_2.a(getContext(), 39f),
                    b_2.a(getContext(), 39f), b_2.a(getContext(), 39f)};

            chart.b(padding[0], padding[1], padding[2], padding[3]);
            chart.r0();
            chart.c();
        } catch (Exception e) {
            // A failure skips the remaining setup steps and is only logged.
            Log.e(tag, e.toString());
        }
    }

    /**
     * Null or empty data is stored but starts no animation. Otherwise a running animation is
     * interrupted before the new thread starts.
     */
    public void setChartData(LinkedList<x> sliceDataSeries) {
        sliceData = sliceDataSeries;

        if (sliceData != null && !sliceData.isEmpty()) {
            if (animThread != null && animThread.isAlive())
                animThread.interrupt();
            animThread = new Thread(this);
            animThread.start();
        }
    }

    private void selectSlice(float xPosition, float yPosition) {
        if (!chart.U()) {
            return;
        }

        a_2 sid = chart.k(xPosition, yPosition);

        if (sid == null) {
            return;
        }

        x slice = sliceData.get(sid.b());

        for (int i = 0; i < sliceData.size(); i++) {
            x pSlice = sliceData.get(i);
            if (i != sid.b()) {
                pSlice.a(false);
            } else {
                if (pSlice.h()) {
                    break;
                } else {
                    pSlice.a(true);
                }
            }
        }

        chart.a(sid, slice.h());

        chart.T().setStyle(Paint.Style.STROKE);
        chart.T().setStrokeWidth(5);
        chart.T().setColor(Color.GREEN);
        chart.T().setAlpha(100);
        c();
    }

    /**
     * Step i plots slices 0..i plus one extra slice. current is recomputed from zero each step,
     * and the extra slice's value comes from 100f and current. The extra slice is coloured with
     * alpha 1 of 255, so it is nearly transparent. n slices take n steps of 100 ms, so 4 slices
     * take about 0.4 s.
     */
    private void animateSlices() {
        try {
            float current = 0;
            int sliceCount = sliceData.size();
            for (int i = 0; i < sliceCount; i++) {
                Thread.sleep(100);
                List<x> plot = new ArrayList<>();
                current = 0;
                for (int in = 0; in <= i; in++) {
                    plot.add(sliceData.get(in));
                    current = (float) f_2.f().a(current, sliceData.get(in).g());
                }
                plot.add(new x("", "",
                        f_2.f().e(100f, current), Color.argb(1, 0, 0, 0)));
                chart.a(plot);
                postInvalidate();
            }
        } catch (Exception e) {
            // An interrupt during sleep, or any other exception, stops the animation at its
            // current step and re-sets the interrupt flag.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void a(Canvas canvas) {
        try {
            chart.a(canvas);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.d(w, h);
    }

    /**
     * Runs on the worker thread; all redraws inside use postInvalidate.
     */
    @Override
    public void run() {
        try {
            animateSlices();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }
}
