/*
 * Shows capital-flow data for one stock: a pie chart and table of in and out amounts for four
 * tiers (super, large, medium, little) for the current day, and a bar chart of daily net flow over
 * a 3, 5 or 10 day window. initData reads the stock and info type from the arguments, prepares
 * colors, sends both requests and wires the day selector. Replies come back through showFundInfo
 * and showFlowChart, and failures through the two error callbacks. A repeating message on i_4,
 * started in P and cleared in N, resends both requests every 3 seconds while connected and not in
 * landscape. An EventBus stock-change event with a matching info type swaps the stock and
 * refetches.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvovik.android.stock.style.chartview.other.BarChartUpView;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.FontLoader;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.http.e_2;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.span.QMUICustomTypefaceSpan;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.entity.EventStockChange;
import com.rentetia.fortune.mvp.model.entity.UIFundInfo;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.contract.PlateContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：页面-资金控盘
 */
public class PageFundCart extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {
    /**
     * Message code for the refresh tick; a() acts only on messages whose what equals it and passes
     * all others to the superclass.
     */
    private static final int refreshWhat = AppManager.k();

    @BindView(R.id.bv_main_chart)
    @Nullable
    BarChartUpView bvMainChart;

    /**
     * Sum of the daily net amounts, written in the first map stage of showFlowChart and read by
     * the subscriber, so the field carries the value between stages.
     */
    private String totalSum;
    private View rootView;

    /**
     * Set from the arguments in initData and replaced by onEventStockChange; its code keys both
     * requests.
     */
    private Stock stock;
    /**
     * Matched against an incoming EventStockChange type, so only events for this page's info type
     * switch the stock; 0 when the argument is absent.
     */
    private int infoType;
    @BindView(R.id.pc_trade_fund)
    @Nullable
    PieChart pcTradeFund;
    /**
     * Window sent with the flow request; the day selector sets it to 3, 5 or 10, and showFlowChart
     * turns the chart's need-more flag off only at 10.
     */
    private int days = 5;
    /**
     * True for the first pie draw after creation or after a stock change; setupPieChart clears it
     * so the 3-second refreshes redraw without replaying the animation.
     */
    private boolean needAnimate = true;
    //饼图颜色列表
    private ArrayList<Integer> pieColors;

    /**
     * Bar colors for daily net values of zero and above, and below zero; both are filled in
     * initColors.
     */
    private int positiveColor;
    //绿
    private int negativeColor;

    @BindView(R.id.rg_day_select)
    @Nullable
    RadioGroup rgDaySelect;
    @BindView(R.id.tv_super_inner)
    @Nullable
    TextView tvSuperInner;
    @BindView(R.id.tv_big_inner)
    @Nullable
    TextView tvBigInner;
    @BindView(R.id.tv_center_inner)
    @Nullable
    TextView tvCenterInner;
    @BindView(R.id.tv_small_inner)
    @Nullable
    TextView tvSmallInner;
    @BindView(R.id.tv_super_out)
    @Nullable
    TextView tvSuperOut;
    @BindView(R.id.tv_big_out)
    @Nullable
    TextView tvBigOut;
    @BindView(R.id.tv_center_out)
    @Nullable
    TextView tvCenterOut;
    @BindView(R.id.tv_small_out)
    @Nullable
    TextView tvSmallOut;
    @BindView(R.id.tv_super_net_out)
    @Nullable
    TextView tvSuperNetOut;
    @BindView(R.id.tv_big_net_out)
    @Nullable
    TextView tvBigNetOut;
    @BindView(R.id.tv_center_net_out)
    @Nullable
    TextView tvCenterNetOut;
    @BindView(R.id.tv_small_net_out)
    @Nullable
    TextView tvSmallNetOut;
    @BindView(R.id.tv_super_inner_value)
    @Nullable
    TextView tvSuperInnerValue;
    @BindView(R.id.tv_big_inner_value)
    @Nullable
    TextView tvBigInnerValue;
    @BindView(R.id.tv_center_inner_value)
    @Nullable
    TextView tvCenterInnerValue;
    @BindView(R.id.tv_small_inner_value)
    @Nullable
    TextView tvSmallInnerValue;
    @BindView(R.id.tv_super_out_value)
    @Nullable
    TextView tvSuperOutValue;
    @BindView(R.id.tv_big_out_value)
    @Nullable
    TextView tvBigOutValue;
    @BindView(R.id.tv_center_out_value)
    @Nullable
    TextView tvCenterOutValue;
    @BindView(R.id.tv_small_out_value)
    @Nullable
    TextView tvSmallOutValue;
    @BindView(R.id.tv_inner_value)
    @Nullable
    TextView tvInnerValue;

    /**
     * Each run sends the refreshWhat message; a() handles it and posts this task again, so the
     * loop keeps itself going until N clears i_4.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            i_4.sendEmptyMessage(refreshWhat);
        }
    };


    /**
     * Passes the error's b() value together with 3 to the host's b(); the cast requires the
     * hosting activity to extend BaseActivity.
     */
    @Override
    public void showFundInfoError(e_2 error) {
        ((BaseActivity) getActivity()).b(error.b(), 3);
    }

    /**
     * Same handling as showFundInfoError, used for a failed flow request.
     */
    @Override
    public void showFundFlowError(e_2 error) {
        ((BaseActivity) getActivity()).b(error.b(), 3);
    }

    /**
     * Sends both requests only when connected and in portrait, yet reposts refreshTask on every
     * tick, so polling resumes by itself once the network returns or the screen turns back.
     */
    @Override
    public boolean a(Message message) {
        if (message.what == refreshWhat) {
            if (NetworkState.isConnected() && isPortrait()) {
                requestTodayFund();
                requestDaysFund();
            }
            //每隔3秒启动一次
            i_4.postDelayed(refreshTask, 3000);
        }
        return super.a(message);
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    private boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Removes every pending callback and message on i_4, which stops the refresh loop until P
     * posts refreshTask again.
     */
    @Override
    public void N() {
        i_4.removeCallbacksAndMessages(null);
    }

    /**
     * The first tick comes after 2 seconds; every later one comes 3 seconds after the previous
     * tick, as posted by a().
     */
    @Override
    public void P() {
        //启动定时任务
        i_4.postDelayed(refreshTask, 2000);
    }

    /**
     * Builds FragmentComponent from the app component and a FragmentModule for this fragment, then
     * injects this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; on reuse its load layout must be
        // detached from its old parent first, or adding it again would throw.
        if (rootView == null) {
            rootView =  inflater.inflate(R.layout.layout_fund_chart, container, false);
            h = a(rootView, v -> {
                h.showCallback(LoadingCallback.class);//显示加载中动画
            });
        } else {
            ViewGroup parent = (ViewGroup) h.getLoadLayout().getParent();
            if (parent != null) {
                parent.removeView(h.getLoadLayout());
            }
        }
        return h.getLoadLayout();
    }

    /**
     * Order matters: index i colors the slice for percent item i in buildPieData, buy tiers at 0
     * to 3 and sell tiers at 4 to 7, matching the views bindPercentValues fills.
     */
    private void initColors() {
        pieColors = new ArrayList<>();
        pieColors.add(ContextCompat.getColor(getContext(), R.color.pie_buy_super));
        pieColors.add(ContextCompat.getColor(getContext(),R.color.pie_buy_big));
        pieColors.add(ContextCompat.getColor(getContext(),R.color.pie_buy_center));
        pieColors.add(ContextCompat.getColor(getContext(),R.color.pie_buy_small));
        pieColors.add(ContextCompat.getColor(getContext(),R.color.pie_sell_super));
        pieColors.add(ContextCompat.getColor(getContext(),R.color.pie_sell_big));
        pieColors.add(ContextCompat.getColor(getContext(),R.color.pie_sell_center));
        pieColors.add(ContextCompat.getColor(getContext(),R.color.pie_sell_small));

        // Uses pcTradeFund directly, so this must run after the views are bound.
        pcTradeFund.setNoDataText(getString(R.string.no_data));
        positiveColor = ContextCompat.getColor(getContext(), R.color.tab_select_text_color);
        negativeColor = ContextCompat.getColor(getContext(), R.color.green_a);
    }

    private void initResources() {
        initColors();
    }

    /**
     * The stock under stockDetails and the info type must be in the arguments; colors are prepared
     * before the first requests so buildPieData can index pieColors when a reply lands.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        stock = (Stock) getArguments().getSerializable("stockDetails");
        infoType = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);
        initResources();
        requestTodayFund();
        requestDaysFund();

        // Each selection changes days and refetches only the flow series, since today's figures do
        // not depend on the window; ids other than the three buttons are ignored.
        rgDaySelect.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_five_day:
                    days = 5;
                    requestDaysFund();
                    break;
                case R.id.rb_ten_day:
                    days = 10;
                    requestDaysFund();
                    break;
                case R.id.rb_three_day:
                    days = 3;
                    requestDaysFund();
                    break;
                default:
                    break;
                }
        });
    }

    /**
     * Sends a map holding only the stock code; the reply arrives through showFundInfo.
     */
    private void requestTodayFund(){
        e.requestFundInfo(StringMapper.a("stockCode", stock.getStockcode()).toString());
    }

    /**
     * Adds the current days value, so the window chosen in the selector also travels with every
     * refresh tick.
     */
    private void requestDaysFund(){
        e.requestFundFlow(StringMapper.a("stockCode", stock.getStockcode()).put("days", days).toString());
    }

    /**
     * tvSuperInner acts as the check that views are bound; with it null the whole update,
     * showSuccess included, is skipped. A null data still calls showSuccess but leaves the views
     * as they were.
     */
    @Override
    public void showFundInfo(UIFundInfo data) {
        if (tvSuperInner == null) {
            return;
        }
        h.showSuccess();
        if (data != null) {
            // Pie data is built first and the chart is set up last, so setData and invalidate run
            // after the new center text is in place.
            PieData pieData = buildPieData(data.getPercent());
            bindPercentValues(data.getPercent());
            if (tvSuperInner != null) {
                tvSuperInner.setText(data.getSp_in() + "万");
            }
            if (tvSuperOut != null) {
                tvSuperOut.setText(data.getSp_out() + "万");
            }
            if (tvSuperNetOut != null) {
                // Net is inflow minus outflow in the same unit, e.g. 320.5 in and 120.25 out gives
                // 200.25, formatted with NumberFormatter at scale 2 and colored by
                // LiveStateHelper.getValueColor for that amount.
                double netAmount = data.getSp_in() - data.getSp_out();
                int netValueColor = LiveStateHelper.getValueColor(getContext(), netAmount);
                tvSuperNetOut.setTextColor(netValueColor);
                tvSuperNetOut.setText(NumberFormatter.format(netAmount, 2) + "万");
            }
            if (tvBigInner != null) {
                tvBigInner.setText(data.getLarge_in() + "万");
            }
            if (tvBigOut != null) {
                tvBigOut.setText(data.getLarge_out() + "万");
            }
            if (tvBigNetOut != null) {
                // Same net rule as the super tier; the medium and little tiers below follow it
                // too.
                double netAmount = data.getLarge_in() - data.getLarge_out();
                int netValueColor = LiveStateHelper.getValueColor(getContext(), netAmount);
                tvBigNetOut.setTextColor(netValueColor);
                tvBigNetOut.setText(NumberFormatter.format(netAmount, 2) + "万");
            }
            if (tvCenterInner != null) {
                tvCenterInner.setText(data.getMedium_in() + "万");
            }
            if (tvCenterOut != null) {
                tvCenterOut.setText(data.getMedium_out() + "万");
            }
            if (tvCenterNetOut != null) {
                double netAmount = data.getMedium_in() - data.getMedium_out();
                int netValueColor = LiveStateHelper.getValueColor(getContext(), netAmount);
                tvCenterNetOut.setTextColor(netValueColor);
                tvCenterNetOut.setText(NumberFormatter.format(netAmount, 2) + "万");
            }
            if (tvSmallInner != null) {
                tvSmallInner.setText(data.getLittle_in() + "万");
            }
            if (tvSmallOut != null) {
                tvSmallOut.setText(data.getLittle_out() + "万");
            }
            if (tvSmallNetOut != null) {
                double netAmount = data.getLittle_in() - data.getLittle_out();
                int netValueColor = LiveStateHelper.getValueColor(getContext(), netAmount);
                tvSmallNetOut.setTextColor(netValueColor);
                tvSmallNetOut.setText(NumberFormatter.format(netAmount, 2) + "万");
            }

            // The main net value picks the center-text color by sign: one hex color above zero,
            // another below, and a third at exactly zero.
            double money = data.getMain_sub();
            String netValueColor;
            if (money > 0) {
                netValueColor = "#F44336";
            } else if (money < 0) {
                netValueColor = "#1AAA52";
            } else {
                netValueColor = "#333333";
            }

            // The double is appended unformatted, so it prints in Java's default form, e.g. 150.0
            // gives 150.0万.
            String sResult = money + "万";
            String s = "主力净流入" + "\n" + sResult;
            // start and end cover only the amount on the second line, so both spans leave the
            // label untouched; the label holds no digits or minus sign, so indexOf finds the
            // amount after the newline.
            int start = s.indexOf(sResult);
            int end = start + sResult.length();
            SpannableString spStr = new SpannableString(s);
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor(netValueColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // DIN-Medium.otf is loaded through FontLoader and applied as a custom typeface span
            // over the same range as the color.
            Typeface typeface = FontLoader.load("DIN-Medium.otf", getContext());
            QMUICustomTypefaceSpan span = new QMUICustomTypefaceSpan("DIN-Medium", typeface);
            spStr.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //页面显示饼图
            pcTradeFund.setCenterText(spStr);
            setupPieChart(pcTradeFund, pieData);
        }
    }

    /**
     * Hole radius 65 with a transparent circle of 0 draws a ring whose center shows the text from
     * showFundInfo; touch, rotation, legend and description are off, so the chart only displays.
     */
    private void setupPieChart(PieChart pieChart, PieData data) {
        pieChart.setHoleRadius(65);
        pieChart.setTransparentCircleRadius(0f);

        pieChart.setDrawMarkers(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTouchEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setCenterTextSize(12f);
        pieChart.setData(data);
        // Animates once for 1000 ms on each axis and clears needAnimate, so polling refreshes
        // redraw at once; onEventStockChange sets it again.
        if (needAnimate) {
            needAnimate = false;
            pieChart.animateXY(1000, 1000);
        }
        pieChart.invalidate();
    }

    /**
     * Collections.reverse changes the passed list itself before charting. Two map stages on the
     * main thread build the bar data, then adjust axis and padding, and the subscriber writes the
     * total and hands the series to bvMainChart. The lifecycle binding drops the result if the
     * fragment's lifecycle ends first. When ListUtils.isNotEmpty rejects data, nothing is drawn.
     */
    @Override
    public void showFlowChart(List<List<Object>> data) {
        if (ListUtils.isNotEmpty(data)) {
            Collections.reverse(data);
            Observable.just(data)
                    .map(new Function<List<List<Object>>, org.xclcharts.chart.BarData>() {
                        @Override
                        public org.xclcharts.chart.BarData apply(List<List<Object>> lists) throws Exception {
                            List<Double> values = new LinkedList<>();
                            List<Integer> barColorList = new LinkedList<>();
                            List<String> chartLabels = new ArrayList<>();
                            // Both bounds start at 0 and only widen, so the axis always spans
                            // zero: all-positive days give min 0, and all-negative days give max
                            // 0.
                            double minValue = 0.0, maxValue = 0.0;
                            BigDecimal baseUnit = new BigDecimal(10000);
                            double sumAmount = 0.0;
                            // Each row holds the date at 0, the in amount at 1 and the out amount
                            // at 2; a null amount counts as 0, and a null date adds no label.
                            for (List<Object> list : lists) {
                                if (null != list.get(0)) {
                                    chartLabels.add(TimeFormatter.convert(list.get(0).toString(), "yyyy-MM-dd", "MM.dd"));
                                }
                                // Daily net is (in − out) / 10000 rounded half up to 2 places,
                                // e.g. 1,234,500 in and 234,500 out gives 1,000,000 / 10000 =
                                // 100.00.
                                BigDecimal amount = BigDecimal.valueOf((list.get(1) == null ? 0.0 : (Double) list.get(1)) - (list.get(2) == null ? 0.0 : (Double) list.get(2)))
                                        .divide(baseUnit, 2, BigDecimal.ROUND_HALF_UP);
                                // Zero counts as positive for the bar color.
                                if (amount.compareTo(BigDecimal.ZERO) >= 0) {
                                    barColorList.add(positiveColor);
                                } else {
                                    barColorList.add(negativeColor);
                                }
                                double cur = amount.doubleValue();
                                if (minValue > cur) {
                                    minValue = cur;
                                }
                                if (maxValue < cur) {
                                    maxValue = cur;
                                }
                                sumAmount += cur;
                                values.add(cur);
                            }

                            // Sums the rounded daily values, so the total matches the bars, e.g.
                            // 100.00 + (−40.50) = 59.50.
                            totalSum = NumberFormatter.format(sumAmount, 2);
                            bvMainChart.setChartLabels(chartLabels);
                            org.xclcharts.chart.BarData sd = new org.xclcharts.chart.BarData("", values, barColorList, Color.rgb(153, 153, 153));
                            // The axis bounds set here are read back in the next stage to choose
                            // the padding.
                            bvMainChart.getChart().getDataAxis().setAxisMax(maxValue);
                            bvMainChart.getChart().getDataAxis().setAxisMin(minValue);
                            return sd;
                        }
                    })
                    .map(new Function<org.xclcharts.chart.BarData, org.xclcharts.chart.BarData>() {
                        @Override
                        public org.xclcharts.chart.BarData apply(org.xclcharts.chart.BarData sd) throws Exception {
                            //根据最大最小值更新上下padding
                            float max = bvMainChart.getChart().getDataAxis().getAxisMax();
                            // Top padding applies when the negative depth exceeds the positive
                            // peak; bottom padding applies when the minimum is not below zero, or
                            // when the peak is more than 15 times the depth. E.g. max 300 and min
                            // −10 gives 30, so bottom padding is on; max 100 and min −50 gives 2,
                            // so bottom padding is off, and top padding is off since 50 < 100.
                            float min = Math.abs(bvMainChart.getChart().getDataAxis().getAxisMin());
                            boolean needPaddingTop = min > max;
                            boolean needBottom = bvMainChart.getChart().getDataAxis().getAxisMin() < 0 ? max / min > 15 : true;
                            bvMainChart.updatePadding(needBottom, needPaddingTop);
                            // The need-more flag is on for the 3- and 5-day windows and off for
                            // 10.
                            bvMainChart.setNeedMore(days != 10);
                            return sd;
                        }
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) PageFundCart.this))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<org.xclcharts.chart.BarData>() {
                        @Override
                        public void accept(org.xclcharts.chart.BarData sd) throws Exception {
                            // Fills tvInnerValue from the totalSum written in the first stage,
                            // then wraps the single series in a list for setChartData.
                            ChangeColorUtil.setValueText(getContext(), tvInnerValue, totalSum, false, false, true);
                            LinkedList<org.xclcharts.chart.BarData> lines = new LinkedList<>();
                            lines.add(sd);
                            if (null != bvMainChart) {
                                bvMainChart.setChartData(lines);
                            }
                        }
                    });
        }
    }

    /**
     * Reads indices 0 to 7, super, big, center and small for buying and then the same four for
     * selling, so a non-empty list must hold eight items; values are shown as given, percent sign
     * included.
     */
    private void bindPercentValues(List<String> percent) {
        if (ListUtils.isNotEmpty(percent)) {
            tvSuperInnerValue.setText("" + percent.get(0));
            tvBigInnerValue.setText("" + percent.get(1));
            tvCenterInnerValue.setText("" + percent.get(2));
            tvSmallInnerValue.setText("" + percent.get(3));
            tvSuperOutValue.setText("" + percent.get(4));
            tvBigOutValue.setText("" + percent.get(5));
            tvCenterOutValue.setText("" + percent.get(6));
            tvSmallOutValue.setText("" + percent.get(7));
        }
    }

    /**
     * Empty strings are skipped but keep their index, so each slice still takes the pieColors
     * entry at its own position and colors stay tied to tiers. A value containing % loses its last
     * character, e.g. "12.5%" becomes "12.5", and passes through NumberFormatter.normalize before
     * parsing. Slice labels are off and the table shows the numbers; an empty list yields a data
     * set with no entries.
     */
    private PieData buildPieData(List<String> percent) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (ListUtils.isNotEmpty(percent)) {
            for (int i = 0; i < percent.size(); i++) {
                String value = percent.get(i);
                if (!TextUtils.isEmpty(value)) {
                    if (value.contains("%")) {
                        value = value.substring(0, value.length() - 1);
                    }
                    float f = Float.parseFloat(NumberFormatter.normalize(value));
                    entries.add(new PieEntry(f));
                    colors.add(pieColors.get(i));
                }
            }
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        return pieData;
    }

    /**
     * Ignores null events, events without a stock and events for another info type; otherwise it
     * swaps the stock, sets needAnimate again and refetches both data sets, keeping the current
     * day window.
     */
    @Subscribe
    public void onEventStockChange(EventStockChange stockChange) {
        if (null != stockChange && null != stockChange.getStock() && stockChange.getType() == infoType) {
            stock = stockChange.getStock();
            needAnimate = true;
            requestTodayFund();
            requestDaysFund();
        }
    }

    /**
     * Does nothing; this page takes its data from the request callbacks.
     */
    @Override
    public void setData(@Nullable Object data) {

    }
}
