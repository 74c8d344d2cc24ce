/*
 * Draws one bar chart through the chart library, styled once at construction. setChartLabels sets
 * categories, and setChartData starts a worker thread whose run either hands the chart all data at
 * once or, if showAnimator was set beforehand, reveals bars one by one. The worker, render and
 * onSizeChanged share one chart object, and each data change ends in postInvalidate. setNeedMore
 * and updatePadding later retune label size, style and padding.
 */
package com.evvovik.android.stock.style.chartview.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.style.FontLoader;
import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.DensityUtil;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.common.DrawHelper;
import org.xclcharts.renderer.XEnum;

public class BarChartUpView extends DemoView implements Runnable {

    private String tag = "BarChartUpView";

    private BarChart chart = new BarChart();

    private List<String> chartLabels = new LinkedList<>();
    private List<BarData> chartData = new LinkedList<>();
    /**
     * Starts true to match the 13dp label size and full style that configureChart applies; only
     * setNeedMore changes it.
     */
    private boolean needMore = true;
    private FullAxisStyle fullStyle;
    private CompactAxisStyle compactStyle;
    /**
     * False by default, so run pushes all data at once unless setShowAnimator(true) is called
     * before setChartData starts the thread.
     */
    private boolean showAnimator;
    private Thread animThread;

    public BarChartUpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BarChartUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChartUpView(Context context) {
        super(context);
        init();
    }

    /**
     * The two style objects are created before configureChart, whose chart.a(fullStyle) sets the
     * full style that setNeedMore's default (true) stands for.
     */
    private void init() {
        compactStyle = new CompactAxisStyle();
        fullStyle = new FullAxisStyle();
        configureChart();
        bindTouch(this, chart);
    }

    /**
     * Example at 3 px per dp with a 20 px label font: with markers and bar-top text, bottom is
     * 2*20+24 = 64 and top is 24+20 = 44. With neither, bottom is 20+24 = 44 and top is 0. The
     * same bottom value is also handed to the data axis.
     */
    public void updatePadding(boolean needMarkerView, boolean needBarTopTxt) {
        float textHeight = DrawHelper.getInstance().getPaintFontHeight(chart.getCategoryAxis().getTickLabelPaint());
        float bottom = needMarkerView ? 2.0f * textHeight : textHeight;
        float top = needBarTopTxt ? DensityUtil.dpToPx(getContext(), 8f) + textHeight : 0;
        bottom += DensityUtil.dpToPx(getContext(), 8f);
        chart.setPadding(0, top, 0, bottom);
        chart.getDataAxis().c(bottom);
    }

    public void setNeedMore(boolean flag) {
        needMore = flag;
        // Full mode restores configureChart's 13dp label size, and compact mode uses 10dp; each
        // branch passes the matching style object built in init.
        if (needMore) {
            chart.getBar().getItemLabelPaint().setTextSize(DensityUtil.dpToPx(getContext(), 13f));
            chart.a(fullStyle);
        } else {
            chart.getBar().getItemLabelPaint().setTextSize(DensityUtil.dpToPx(getContext(), 10f));
            chart.a(compactStyle);
        }
    }

    private void configureChart() {
        // Any exception here is printed and the remaining steps are skipped, so the chart keeps
        // only the settings applied before it.
        try {
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(DensityUtil.dpToPx(getContext(), 12f));
            Typeface typeface = FontLoader.load("DIN-Medium.otf", getContext());
            chart.getBar().getItemLabelPaint().setTypeface(typeface);
            chart.getCategoryAxis().getTickLabelPaint().setTypeface(typeface);
            chart.getBar().getItemLabelPaint().setTextSize(DensityUtil.dpToPx(getContext(), 13f));
            chart.a(fullStyle);
            chart.getDataAxis().v();
            chart.getDataAxis().setAxisSteps(0);
            chart.getCategoryAxis().setAxisLineVisible(true);
            chart.getCategoryAxis().getAxisPaint().setStrokeWidth(0f);
            chart.getCategoryAxis().getAxisPaint().setColor(ContextCompat.getColor(getContext(), R.color.bar_border_color));
            chart.getCategoryAxis().h();
            chart.getCategoryAxis().getTickLabelPaint().setColor(ContextCompat.getColor(getContext(), R.color.blk_a));
            chart.getPlotLegend().hide();
            chart.getDataAxis().e();
            chart.d();
            chart.getBar().setItemLabelVisible(true);
            chart.getBar().setBarStyle(XEnum.BarStyle.FILL);
            chart.getBar().getItemLabelPaint().setColor(ContextCompat.getColor(getContext(), R.color.blk_b));
            chart.getBar().c(DensityUtil.dpToPx(getContext(), 7f));
            chart.getDataAxis().setAxisLineVisible(true);
            chart.getPlotTitle().g();
            chart.getBar().setBarInnerMargin(0.1f);
            chart.b();
            chart.c();
            chart.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChartLabels(List<String> labels) {
        chartLabels = labels;
        chart.setCategories(chartLabels);
    }

    public void setChartData(LinkedList<BarData> BarDataSeriesList) {
        chartData = BarDataSeriesList;
        // A null or empty list is still stored but starts no thread, leaving the chart's data
        // source as it was.
        if (chartData != null && !chartData.isEmpty()) {
            // A running animation is interrupted first. Its pending or next sleep then throws, the
            // catch ends it, and the new thread takes its place.
            if (animThread != null && animThread.isAlive()) {
                animThread.interrupt();
            }
            animThread = new Thread(this);
            animThread.start();
        }
    }

    /**
     * For each series, every 100 ms, builds a one-series source from its first prog+1 keys and
     * values, so bars appear one at a time: keys A, B, C give frames [A], [A,B], [A,B,C] over 300
     * ms. Each frame replaces the whole source, so a later series overwrites an earlier one, and
     * every frame uses the fixed color rgb(53,169,239).
     */
    private void animateBars() {
        try {
            for (int i = 0; i < chartData.size(); i++) {
                BarData dataSeries = chartData.get(i);
                for (int prog = 0; prog < dataSeries.c().size(); prog++) {
                    // Sleeping before each frame is where an interrupt from a newer setChartData
                    // surfaces and stops this loop.
                    Thread.sleep(100);
                    List<BarData> plot = new LinkedList<>();
                    List<String> keys = new LinkedList<>();
                    List<Double> values = new LinkedList<>();
                    for (int in = 0; in <= prog; in++) {
                        keys.add(dataSeries.c().get(in));
                        // Values are read by the key index, so getDataSet() must hold at least as many
                        // entries as c(). Otherwise the exception ends the animation at that step.
                        values.add(dataSeries.getDataSet().get(in));
                    }
                    BarData slice = new BarData("", keys,
                            values, Color.rgb(53, 169, 239));
                    plot.add(slice);
                    chart.setDataSource(plot);
                    postInvalidate();
                }
            }
        } catch (Exception e) {
            // Restores the interrupt flag, after which the method returns and the worker thread
            // ends.
            Thread.currentThread().interrupt();
        }
    }

    public BarChart getChart() {
        return chart;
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

    public void setShowAnimator(boolean showAnimator) {
        this.showAnimator = showAnimator;
    }

    @Override
    public void run() {
        try {
            if (showAnimator) {
                animateBars();
            } else {
                chart.setDataSource(chartData);
                postInvalidate();
            }
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }
}
