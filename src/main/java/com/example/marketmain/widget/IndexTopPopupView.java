/*
 * Popup with an intraday time-share chart for one of three index tags, plus headline price, change
 * and rate. Data comes in from outside: setRealtime and setTrendData store their values and push
 * them to the views only when the chart exists, and initPopupContent replays the stored values, so
 * data may arrive before or after the popup is built. Picking a tag clears the chart and posts an
 * EventStockQuote on EventBus to request the new index, and each show posts an
 * EventIndexStockChange. Touching the chart updates the trade row through setTouchData, and
 * tapping it opens the detail page for the selected index.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.R;
import com.example.marketmain.entity.TimeChartReplenishEntity;
import com.example.marketmain.entity.event.EventIndexStockChange;
import com.example.marketmain.entity.event.EventStockQuote;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.helper.TextMarketHelper;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.example.marketmain.util.CollectionUtils;
import com.example.marketmain.widget.flowlayout.FlowLayout;
import com.example.marketmain.widget.flowlayout.TagAdapter;
import com.example.marketmain.widget.flowlayout.TagFlowLayout;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.market.marketlibrary.chart.TimeShareChartView;
import com.market.marketlibrary.chart.bean.TimeShareData;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.pojo.Stock;
import com.market.sdk.tcp.pojo.TrendDataModel;
import com.market.sdk.tcp.utils.NumberUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分时+弹框
 */
public class IndexTopPopupView extends PartShadowPopupView {

    /**
     * 分时图形
     */
    private TimeShareChartView tcStockTime;
    private TextView flIndexValue;
    private TextView tvIndexAmount;
    private TextView tvIndexRate;
    /**
     * Labels for the touched chart point: price, average or lead value, change ratio and time.
     */
    TextView tvPrice, tvAvgPrice, tvPriceRatio, tvTime;
    /**
     * 标题
     */
    private TextView tvIndexName;
    /**
     * 昨收价
     */
    private float mPreClosePrice;
    /**
     * 最大值
     */
    private float mMaxPrice;
    /**
     * 最小值
     */
    private float mMinPrice;
    /**
     * 绿色
     */
    private int mGreenColor;
    /**
     * 红色
     */
    private int mRedColor;
    /**
     * 正常颜色
     */
    private int mNormalColor;

    /**
     * Latest quote; kept so initPopupContent can show it when it arrives before the views exist.
     */
    private Realtime realtime;
    /**
     * 分时图数据
     */
    private List<TrendDataModel> trendData;

    /**
     * 选中的指数位置，默认是上证指数
     */
    private int selectPosition = 0;
    /** fromType of the EventStockQuote posted when an index is picked (1: watch-list page). */
    protected int quoteFromType = 1;
    /**
     * Decides in setTouchData whether the second value is labelled as lead or as average price.
     */
    private String selectStockCode;

    public IndexTopPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_index_chart;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initColor();
        tcStockTime = (TimeShareChartView) findViewById(R.id.tc_stock_time);
        flIndexValue = (TextView) findViewById(R.id.fl_index_value);
        tvIndexAmount = (TextView) findViewById(R.id.tv_index_amount);
        tvIndexRate = (TextView) findViewById(R.id.tv_index_rate);
        tvIndexName = (TextView) findViewById(R.id.tv_sh_index);
        tvTime = (TextView) findViewById(R.id.tv_trade_time);
        tvPrice = (TextView) findViewById(R.id.tv_trade_price);
        tvPriceRatio = (TextView) findViewById(R.id.tv_trade_rate);
        tvAvgPrice = (TextView) findViewById(R.id.tv_avg_price);

        //默认是上证指数
        selectStockCode = "1A0001";
        // Marks the chart as showing an index rather than a single stock.
        tcStockTime.setIndex(true);
        TagFlowLayout mTlIndexName = (TagFlowLayout) findViewById(R.id.tl_index_name);
        // The tag order in this resource array must line up with the position cases in the two
        // switch blocks below.
        final String[] array = getResources().getStringArray(R.array.index_string_list);

        final TagAdapter mTagAdapter = new TagAdapter(array) {
            @Override
            public View getView(FlowLayout parent, int position, Object t) {
                // Inflated without a parent, so the layout params are set explicitly below.
                TextView mTvName = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_stock_text_desc, null);
                mTvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                String name = t.toString();
                mTvName.setText(name);
                // Every tag is 83 by 26 dp. Only the last tag gets no bottom margin, so the column
                // ends flush.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(AdaptScreenUtils.dip2px(getContext(), 83), AdaptScreenUtils.dip2px(getContext(), 26));
                if (position == (array.length - 1)) {
                    layoutParams.bottomMargin = 0;
                } else {
                    layoutParams.bottomMargin = AdaptScreenUtils.dip2px(getContext(), 12);
                }
                mTvName.setLayoutParams(layoutParams);
                // Selected styling is decided at bind time; the notifyDataChanged call in the
                // click handler rebinds every tag so the new selection shows.
                if (selectPosition == position) {
                    mTvName.setTextColor(ContextCompat.getColor(getContext(), R.color.popup_view_color_tab_txt_selected));
                    mTvName.setBackgroundResource(R.drawable.bg_select_index);
                } else {
                    mTvName.setTextColor(ContextCompat.getColor(getContext(), R.color.popup_view_color_tab_txt_unselected));
                    mTvName.setBackgroundResource(R.drawable.bg_unselect_btn);
                }
                return mTvName;
            }
        };
        mTlIndexName.setAdapter(mTagAdapter);

        // Each position maps to a stock code and code type that match those in the chart's click
        // handler below, so the requested data and the detail page refer to the same index.
        mTlIndexName.setOnTagClickListener((view, position, parent) -> {
            //查分时图
            EventStockQuote eventStockQuote = new EventStockQuote(quoteFromType);
            selectPosition = position;
            switch (selectPosition) {
                case 0:
                    eventStockQuote.setStockCode("1A0001");
                    eventStockQuote.setCodeType(4352);
                    break;
                case 1:
                    eventStockQuote.setStockCode("2A01");
                    eventStockQuote.setCodeType(4608);
                    break;
                case 2:
                    eventStockQuote.setStockCode("399006");
                    eventStockQuote.setCodeType(4608);
                    break;
            }
            selectStockCode = eventStockQuote.getStockCode();
            // The chart is cleared before the request is posted, so the previous index's line is
            // not shown under the new selection.
            tcStockTime.resetAll();
            EventBus.getDefault().post(eventStockQuote);
            mTagAdapter.notifyDataChanged();
            // Returning true marks the tag click as handled.
            return true;
        });

        tcStockTime.setSubViewAtViewPager(this);
        //设置滑动监听
        tcStockTime.setOnSlideListener(new TimeShareChartView.OnSlideListener() {
            @Override
            public void onSlide(int type, int index, TimeShareData temp, boolean isDown, TimeShareData tempNext) {
                if (temp == null) {
                    return;
                }
                switch (type) {
                    case 0:
                    case 2:
                        setTouchData(temp);
                        break;
                    case 1:
                        if (isDown) {
                            setTouchData(temp);
                        }
                        break;
                }

            }
        });

        /**
         * 点击跳转个股详情
         */
        tcStockTime.setOnClickListener(() -> {
            // Builds the stock from selectPosition with the same code mapping used for the tag
            // clicks, then routes to the individual stock detail page with a slide transition.
            Stock stock = new Stock();
            //默认是上证指数
            switch (selectPosition) {
                case 0:
                    stock.setStockcode("1A0001");
                    stock.setCodeType(4352);
                    break;
                case 1:
                    stock.setStockcode("2A01");
                    stock.setCodeType(4608);
                    break;
                case 2:
                    stock.setStockcode("399006");
                    stock.setCodeType(4608);
                    break;
            }
            Bundle bundle = IndividualStockDetailActivityP.Companion.buildBundle(stock.getStockcode(), stock.getCodeType(), "0", false);
            ARouter.getInstance().build("/market/individualStockDetail").with(bundle).withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(getContext());
        });

        // Once the chart finishes loading, the labels show the first point it reports.
        tcStockTime.setOnLoadComplete((l1, l2) -> setTouchData(l1));

        // Replays a quote that arrived before the views existed.
        if (realtime != null) {
            mPreClosePrice = (float) realtime.getPreClosePrice();
            setIndexInfo();
        }

        // Draws trend data cached by setTrendData before the popup was built.
        if (CollectionUtils.isNotEmpty(trendData)) {
            tcStockTime.setTimeShareDataData(mPreClosePrice, trendData);
        }
    }

    /**
     * 设置指数，的数据
     *
     * @param realtime
     */
    public void setRealtime(Realtime realtime) {
        // Always stored; the views are updated now only when the chart exists, otherwise
        // initPopupContent shows it later.
        this.realtime = realtime;
        if (tcStockTime != null) {
            setIndexInfo();
        }
    }

    /**
     * 设置一些颜色的值
     */
    private void initColor() {
        // Resolved once, before any label is coloured.
        mGreenColor = ContextCompat.getColor(getContext(), R.color.popup_view_color_txt_green);
        mRedColor = ContextCompat.getColor(getContext(), R.color.popup_view_color_txt_red);
        mNormalColor = ContextCompat.getColor(getContext(), R.color.popup_view_color_txt_all_32);
    }

    /**
     * 设置分时图触摸点的数据
     *
     * @param temp
     */
    private void setTouchData(TimeShareData temp) {
        tvTime.setText(temp.getTime());
        // A negative ratio is shown in green, zero in the normal colour, and a positive ratio in
        // red.
        if (temp.getPriceChangeRatio() < 0) {
            tvPrice.setTextColor(mGreenColor);
            tvPriceRatio.setTextColor(mGreenColor);
        } else if (temp.getPriceChangeRatio() == 0) {
            tvPrice.setTextColor(mNormalColor);
            tvPriceRatio.setTextColor(mNormalColor);
        } else {
            tvPrice.setTextColor(mRedColor);
            tvPriceRatio.setTextColor(mRedColor);
        }
        tvPrice.setText(String.format("最新:%.2f", temp.getPrice()));
        if (MarketHelper.isLeadIndex(selectStockCode)) {
            tvAvgPrice.setText(String.format("领先:%.2f", temp.getWavgPrice()));
        } else {
            tvAvgPrice.setText(String.format("均价:%.2f", temp.getWavgPrice()));
        }
        // The ratio is a fraction scaled to a percent; %% prints a literal percent sign, so 0.0123
        // is shown as "1.23%".
        tvPriceRatio.setText(String.format("%.2f%%", temp.getPriceChangeRatio() * 100));
    }

    /**
     * 设置昨收
     */
    public void setPreClosePrice(float preClosePrice) {
        // Forwarded only to the chart: ignored before the popup is built, and the mPreClosePrice
        // field is left unchanged.
        if (tcStockTime != null) {
            tcStockTime.setPreClosePrice(preClosePrice);
        }
    }

    /**
     * 给指数进行赋值
     */
    private void setIndexInfo() {
        // Each view is null-checked on its own. When the new price is 0 the value texts show "--",
        // but the colour still follows the price change string parsed as a float.
        if (realtime != null) {
            double newPrice = realtime.getNewPrice();
            if (tvIndexName != null) {
                tvIndexName.setText(realtime.getStock().getStockName());
            }
            if (flIndexValue != null) {

                if (newPrice != 0) {
                    flIndexValue.setText(NumberUtil.getNumA(newPrice, 2));
                } else {
                    flIndexValue.setText("--");
                }
                //设置涨跌的颜色
                flIndexValue.setTextColor(TextMarketHelper.getMarketColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
            }

            if (tvIndexAmount != null) {
                if (newPrice != 0) {
                    tvIndexAmount.setText(realtime.getPriceChange());
                } else {
                    tvIndexAmount.setText("--");
                }
                //设置涨跌的颜色
                tvIndexAmount.setTextColor(TextMarketHelper.getMarketColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
            }

            if (tvIndexRate != null) {
                if (newPrice != 0) {
                    tvIndexRate.setText(realtime.getPriceChangePercent());
                } else {
                    tvIndexRate.setText("--");
                }
                //设置涨跌的颜色
                tvIndexRate.setTextColor(TextMarketHelper.getMarketColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
            }
        }

    }

    /**
     * 设置分时数据
     */
    public void setTrendData(TimeChartReplenishEntity chartReplenishBean) {
        // A null or empty list is ignored entirely, and in that case the pre-close price is not
        // updated either.
        List<TrendDataModel> trendData = chartReplenishBean.getTrendDataModelList();
        if (CollectionUtils.isNotEmpty(trendData)) {
            mPreClosePrice = chartReplenishBean.getPreClosePrice();
            this.trendData = trendData;
            if (tcStockTime != null) {             //第一次进入时为空
                tcStockTime.setTimeShareDataData(mPreClosePrice, trendData);
            }

        }
    }

    @Override
    protected void onShow() {
        // Posted on every show, not only the first.
        EventBus.getDefault().post(new EventIndexStockChange());

    }

    @Override
    protected void onDismiss() {
        // Only delegates to the base class; no state is cleared on dismiss, so the selection and
        // cached data stay for the next show.
        super.onDismiss();
    }
}
