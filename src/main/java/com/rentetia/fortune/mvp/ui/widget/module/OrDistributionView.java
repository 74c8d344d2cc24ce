/*
 * Builds a market breadth panel entirely in code: a bar chart across the top, then a rising count
 * label on the left, a falling count label on the right and a thin ratio bar stretched between
 * them. The constructor creates the children and fills the axis label and color lists that the
 * chart setup reads. Callers push counts through updateCounts and bucket values through
 * setBarChart, which styles the chart, hands the values to setBarChartData and animates only on
 * its first call. setBarChartData reuses the chart's existing data set when there is one, so
 * repeated updates redraw in place.
 */
package com.rentetia.fortune.mvp.ui.widget.module;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.style.FontLoader;
import com.evvovik.android.stock.style.view.DimRegularText;
import com.evvovik.android.stock.util.DensityUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sw.style.CornerOutlineHelper;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.AxisLabelFormatter;
import com.rentetia.fortune.mvp.ui.widget.PercentValueFormatter;
import com.example.marketmain.widget.RiseAndFallView;

import java.util.ArrayList;
import java.util.List;

/**
 * Eleven bucket values map to eleven bars, with the rising buckets first, the flat bucket in the
 * middle and the falling buckets last.
 */
public class OrDistributionView extends ConstraintLayout {

    /**
     * Index-aligned with barColors, so label i and label color i describe the same bucket.
     */
    List<String> axisLabels;
    List<Integer> barColors;

    private DimRegularText upCountText, downCountText;
    private BarChart barChart;
    private RiseAndFallView riseAndFallView;
    private PercentValueFormatter valueFormatter;
    // 是否执行动画
    private boolean isAnimator = true;
    private Typeface regularTypeface;
    private Typeface mediumTypeface;

    public OrDistributionView(Context context) {
        this(context, null);
    }

    public OrDistributionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrDistributionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Medium is used for the x axis labels and regular for the values printed on the bars.
        mediumTypeface = FontLoader.loadTypeface("DIN-Medium.otf", getContext());
        regularTypeface = FontLoader.loadTypeface("DIN-Regular.ttf", getContext());
        valueFormatter = new PercentValueFormatter();
        barChart = new BarChart(getContext());
        barChart.setNoDataText("暂无数据");
        // The chart needs an id because both count labels constrain their tops to its bottom.
        barChart.setId(R.id.bc_up_down_info);
        // The chart is 100dp tall and pinned to the parent top; everything else hangs below it.
        LayoutParams ccLp = new LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 100));
        ccLp.topToTop = LayoutParams.PARENT_ID;
        addView(barChart, ccLp);

        int smallMargin = DensityUtil.dpToPx(getContext(), 3);
        int bigMargin = DensityUtil.dpToPx(getContext(), 15);
        Drawable upIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_up_arrow);
        Drawable downIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_down_arrow);

        upCountText = new DimRegularText(getContext());
        // The id lets the ratio bar attach its start, top and bottom to this label.
        upCountText.setId(R.id.tv_up_count);
        upCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        upCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.red_color));
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // arrow would have empty bounds and not show.
        upIcon.setBounds(0, 0, upIcon.getIntrinsicWidth(), upIcon.getIntrinsicHeight());
        upCountText.setCompoundDrawables(upIcon, null, null, null);
        LayoutParams upLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        upLp.startToStart = LayoutParams.PARENT_ID;
        upLp.topToBottom = barChart.getId();
        upLp.setMargins(bigMargin, smallMargin, 0, 0);
        addView(upCountText, upLp);

        downCountText = new DimRegularText(getContext());
        downCountText.setId(R.id.tv_down_count);
        downCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        downCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.green_color));
        downIcon.setBounds(0, 0, downIcon.getIntrinsicWidth(), downIcon.getIntrinsicHeight());
        // The down arrow goes on the right, mirroring the up arrow on the left of the other label.
        downCountText.setCompoundDrawables(null, null, downIcon, null);
        LayoutParams downLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        downLp.endToEnd = LayoutParams.PARENT_ID;
        downLp.topToBottom = barChart.getId();
        downLp.setMargins(0, smallMargin, bigMargin, 0);
        addView(downCountText, downLp);

        riseAndFallView = new RiseAndFallView(getContext());
        // MATCH_CONSTRAINT lets the 4dp high bar fill the gap between the two labels, and matching
        // top and bottom to the up label centres it vertically on that text.
        LayoutParams mChartLp = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, DensityUtil.dpToPx(getContext(), 4));
        mChartLp.setMargins(smallMargin, 0, smallMargin, 0);
        mChartLp.topToTop = upCountText.getId();
        mChartLp.bottomToBottom = upCountText.getId();
        mChartLp.startToEnd = upCountText.getId();
        mChartLp.endToStart = downCountText.getId();
        // 为涨跌比例条增加圆角
        CornerOutlineHelper helper = new CornerOutlineHelper(riseAndFallView);
        // The corner radius is set only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.setCornerRadius(DensityUtil.dpToPx(getContext(), 4));
        }
        addView(riseAndFallView, mChartLp);

        // Must run during construction because setBarChart reads axisLabels and barColors.
        initLabelsAndColors();
    }

    /**
     * Fills 11 labels and 11 label colors: red for the first, green for the last and gray for the
     * nine between.
     */
    private void initLabelsAndColors() {
        axisLabels = new ArrayList<>();
        axisLabels.add("涨停");
        axisLabels.add("＞7%");
        axisLabels.add("7-5%");
        axisLabels.add("5-2%");
        axisLabels.add("2-0%");
        axisLabels.add("平");
        axisLabels.add("0-2%");
        axisLabels.add("2-5%");
        axisLabels.add("5-7%");
        axisLabels.add("7%＜");
        axisLabels.add("跌停");
        barColors = new ArrayList<>();
        barColors.add(ContextCompat.getColor(getContext(), R.color.red_color));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.gray_a));
        barColors.add(ContextCompat.getColor(getContext(), R.color.green_color));
    }

    /**
     * 更新红涨绿跌数量
     */
    public void updateCounts(int totalCount, int upCount, int downCount) {
        // Keeps the ratio bar and both labels in step from a single call.
        if (riseAndFallView != null) {
            riseAndFallView.setValue(totalCount, upCount, downCount);
        }
        if (upCountText != null) {
            // Appending "" turns the count into text; passing the int directly would select
            // setText(int), which treats it as a string resource id.
            upCountText.setText(upCount + "");
        }
        if (downCountText != null) {
            downCountText.setText(downCount + "");
        }
    }

    /**
     * 设置柱状图样式
     */
    public void setBarChart(List<Float> data) {
        // Setup is repeated on every call, which is harmless because each line only sets a
        // property.
        barChart.getDescription().setEnabled(false); // 不显示描述
        barChart.setPinchZoom(false); // 禁止两指缩放
        barChart.setScaleEnabled(false); // 禁止缩放
        barChart.setTouchEnabled(false); // 禁止触摸事件
        barChart.setFitBars(true); // 柱子完整显示在x轴范围内
        barChart.setMinOffset(0f); // 偏移量

        // The formatter receives the same label list whose size sets the label count below.
        AxisLabelFormatter axisLabelFormatter = new AxisLabelFormatter(axisLabels);

        // x轴设置
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 轴底部
        xAxis.setDrawGridLines(false); // 不画x轴的格线
        xAxis.setTextSize(10f); // 设置X轴文字大小
        xAxis.setDrawAxisLine(false); // 设置X轴不画轴线
        xAxis.setValueFormatter(axisLabelFormatter); // 设置x轴标签内容格式
        // One label per bucket, so all 11 labels can be shown.
        xAxis.setLabelCount(axisLabels.size());
        xAxis.setGranularityEnabled(true);
        // Label colors come from barColors, not from the bar colors, so only the two end labels
        // are colored.
        xAxis.setLabelColors(barColors);
        xAxis.setTypeface(mediumTypeface);
        // y轴设置
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // A zero floor makes every bar grow from the same baseline even when all values are large.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(false); // y轴零基线不画
        axisLeft.setDrawAxisLine(false);
        axisLeft.o(0.0F);
        barChart.getAxisRight().setAxisMinimum(0f);
        // This later call replaces the 0 set at the top, so the chart keeps a minimum offset of
        // 10.
        barChart.setMinOffset(10f); // 最小偏移量
        // 关闭右侧y轴
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        // Data is loaded before the animation starts so the animation has bars to grow.
        setBarChartData(data);
        barChart.setExtraBottomOffset(4); // 额外留出底部空间给标签

        // 动画
        if (isAnimator) {
            isAnimator = false;
            barChart.animateY(1500);
        }
        barChart.invalidate();
    }

    /**
     * Turns bucket values into bars; data must not be null, while null elements are skipped
     * without shifting the remaining bars.
     */
    public void setBarChartData(List<Float> data) {
        ArrayList<BarEntry> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        int groupSpace = 1;
        float max = 0f;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == null) {
                continue;
            }
            // With groupSpace 1 this is 2i, so bucket 3 sits at x = 6; bars are 1.5 wide, leaving
            // a 0.5 gap between them.
            float value = i * groupSpace + i;
            Float val = data.get(i);

            // Buckets 0 to 4 are red, bucket 5 uses the neutral color and 6 and up are green;
            // colors are added only for non-null values, so they stay aligned with the entries
            // list.
            if (i < 5) {
                colors.add(ContextCompat.getColor(getContext(), R.color.red_color)); // 红色
            } else if (i > 5) {
                colors.add(ContextCompat.getColor(getContext(), R.color.green_color));  // 绿色
            } else {
                colors.add(ContextCompat.getColor(getContext(), R.color.normal_color));  //默认色
            }

            if (val > max) {
                max = val;
            }

            BarEntry entry = new BarEntry(value, val);//设置值

            values.add(entry);
        }

        // 判断图表中原来是否有数据
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            // 获取第一个数据集
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            //设置新的数据集
            set1.setValues(values);
            // Updates both the bar colors and the value text colors so they match the new entries.
            set1.setColors(colors);
            //设置柱状图 自定义样式
            set1.setValueFormatter(valueFormatter);
            set1.setValueTypeface(regularTypeface);
            // 显示数值
            set1.setDrawValues(true);
            set1.setValueTextColors(colors);
            // Both notifications are needed: the first recomputes the data's min and max, the
            // second makes the chart recalculate its axes.
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set;
            set = new BarDataSet(values, "");
            set.setColors(colors);
            //设置柱状图 自定义样式
            set.setValueFormatter(valueFormatter);
            set.setValueTypeface(regularTypeface);
            // 显示数值
            set.setDrawValues(true);
            // Value text size and bar width are set only when the data set is first created; later
            // updates keep them.
            set.setValueTextSize(9);
            set.setValueTextColors(colors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data_d = new BarData(dataSets);
            data_d.setBarWidth(1.5f);
            barChart.setData(data_d);
        }
    }
}
