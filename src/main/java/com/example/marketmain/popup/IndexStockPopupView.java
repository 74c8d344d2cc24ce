/*
 * Shows a bottom popup with a quote header and an intraday time-share chart for one index that the
 * user picks from a row of tags. setRealtime and setTrendData may be called before or after
 * initPopupContent. They always cache their data and only push it to views once tcStockTime
 * exists, and initPopupContent then draws whatever was cached. Tapping a tag updates
 * selectPosition, resets the chart and posts an EventStockQuote on EventBus. The chart's slide and
 * load callbacks fill the four detail labels through setTouchData, and tapping the chart opens the
 * detail screen for the selected index through ARouter.
 */
package com.example.marketmain.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.R;
import com.example.marketmain.entity.TimeChartReplenishEntity;
import com.example.marketmain.entity.event.EventIndexPopup;
import com.example.marketmain.entity.event.EventStockQuote;
import com.example.marketmain.helper.FontCache;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.helper.TextMarketHelper;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.example.marketmain.util.CollectionUtils;
import com.example.marketmain.widget.flowlayout.FlowLayout;
import com.example.marketmain.widget.flowlayout.TagAdapter;
import com.example.marketmain.widget.flowlayout.TagFlowLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.market.marketlibrary.chart.TimeShareChartView;
import com.market.marketlibrary.chart.bean.TimeShareData;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.pojo.Stock;
import com.market.sdk.tcp.pojo.TrendDataModel;
import com.market.sdk.tcp.utils.NumberUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndexStockPopupView extends BottomPopupView {

    private TimeShareChartView tcStockTime; //时看线
    private TextView tvShIndex; //上证指数
    private TextView flIndexValue; //上证指数值
    private TextView tvIndexAmount; //上证指数值涨跌额
    private TextView tvIndexRate; //上证指数值涨跌幅
    TextView tvTime; //分时线选中节点时间
    TextView tvPrice; //分时线选中节点价格
    TextView tvPriceRatio; //分时线选中节点涨幅;
    TextView tvAvgPrice; //分时线选中节点均价;
    /**
     * Defaults to 0, which matches the first tag and the default selectStockCode.
     */
    private int selectPosition;//指数选则索引

    /**
     * Base price passed to the chart together with trendData; it comes from the realtime quote or
     * from the trend entity, whichever was applied last.
     */
    private float mPreClosePrice;
    private int mRedColor;
    private int mGreenColor;
    private int mNormalColor;
    private List<TrendDataModel> trendData;  //分钟成交数据
    private Realtime realtime;

    private String selectStockCode;//默认选中指数
    /**
     * Given in dp and converted to pixels in initPopupContent; 0 keeps the layout's own margin.
     */
    private int marginBottom;//PopupView底部边距

    public IndexStockPopupView(Context context, int bottomMargin) {
        super(context);
        marginBottom = bottomMargin;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_index_stock_panel;
    }

    public Realtime getRealtime() {
        return realtime;
    }

    @Override
    protected void initPopupContent() {

        // The cast assumes the container's layout params are MarginLayoutParams; for example, a
        // value of 20 becomes dip2px(20) pixels of bottom margin.
        if (marginBottom != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bottomPopupContainer.getLayoutParams();
            marginLayoutParams.bottomMargin = AdaptScreenUtils.dip2px(getContext(), marginBottom);
        }

        super.initPopupContent();

        // Views are bound only here, so every view field is null until the popup content is
        // initialized, which is why the public setters check tcStockTime first.
        tcStockTime = findViewById(R.id.tc_stock_time);
        tvShIndex = findViewById(R.id.tv_sh_index);
        flIndexValue = findViewById(R.id.fl_index_value);
        tvIndexAmount = findViewById(R.id.tv_index_amount);
        tvIndexRate = findViewById(R.id.tv_index_rate);
        // tvIndexName and tvShIndex bind the same view id, so setIndexInfo writes the stock name
        // to one TextView through both fields.
        tvIndexName = findViewById(R.id.tv_sh_index);
        tvTime = findViewById(R.id.tv_trade_time);
        tvPrice = findViewById(R.id.tv_trade_price);
        tvPriceRatio = findViewById(R.id.tv_trade_rate);
        tvAvgPrice = findViewById(R.id.tv_avg_price);

        // Matches tag position 0, so the avg/lead label prefix in setTouchData is correct before
        // any tag is tapped.
        selectStockCode = "1A0001";
        initColor();

        TagFlowLayout mFlowLayout = findViewById(R.id.tl_index_name);
        String[] indexArray = getResources().getStringArray(R.array.index_string_list);

        // Each tag is a fixed 83x26 dp text view; the selected one takes the selected colour and
        // background, and the styling only refreshes when notifyDataChanged re-runs getView.
        TagAdapter mAdapter = new TagAdapter(indexArray) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_stock_text_desc, null);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setText(o.toString());
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(AdaptScreenUtils.dip2px(getContext(), 83), AdaptScreenUtils.dip2px(getContext(), 26));
                // With three entries, position 2 gets no bottom margin while positions 0 and 1 get
                // 10 dp.
                if (position == indexArray.length - 1) {
                    params.bottomMargin = 0;
                } else {
                    params.bottomMargin = AdaptScreenUtils.dip2px(getContext(), 10);
                }
                textView.setLayoutParams(params);
                if (selectPosition == position) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.popup_view_color_tab_txt_selected));
                    textView.setBackgroundResource(R.drawable.bg_select_index);
                } else {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.popup_view_color_tab_txt_unselected));
                    textView.setBackgroundResource(R.drawable.bg_unselect_btn);
                }
                return textView;
            }
        };

        mFlowLayout.setAdapter(mAdapter);

        mFlowLayout.setOnTagClickListener((view, position, parent) -> {

            selectPosition = position;
            EventStockQuote stock = new EventStockQuote(0);
            // The position-to-code and code-type mapping must follow the order of
            // index_string_list and must match the chart click handler below; a position above 2
            // falls through without setting a code.
            switch (position) {
                case 0:
                    stock.setStockCode("1A0001");
                    stock.setCodeType(0x1100);
                    break;
                case 1:
                    stock.setStockCode("2A01");
                    stock.setCodeType(0x1200);
                    break;
                case 2:
                    stock.setStockCode("399006");
                    stock.setCodeType(0x1200);
                    break;
            }
            selectStockCode = stock.getStockCode();
            // Clears the chart before the new quote event is posted, so the old index's line is
            // not kept next to the new selection.
            tcStockTime.resetAll();
            EventBus.getDefault().post(stock);
            // Re-runs getView so the tag colours follow the new selectPosition.
            mAdapter.notifyDataChanged();
            return true;
        });

        tcStockTime.setSubViewAtViewPager(this);
        Typeface font = FontCache.Companion.getTypeface("DIN-Regular.ttf", getContext());
        tcStockTime.setCustomFace(font);


        // Period types 0 and 2 update the labels on any slide, while type 1 updates them only
        // during a long press; null data and other types leave the labels unchanged.
        tcStockTime.setOnSlideListener((stockPeriodType, startPosition, data, isLongPress, otherData) -> {
            if (data == null) return;
            switch (stockPeriodType) {
                case 0:
                    setTouchData(data);
                    break;
                case 1:
                    if (isLongPress) {
                        setTouchData(data);
                    }
                    break;
                case 2:
                    setTouchData(data);
                    break;
            }
        });

        // Rebuilds the code from selectPosition, using the same mapping as the tag listener, and
        // opens the individual stock detail route with the bundle and a slide-in transition.
        tcStockTime.setOnClickListener(() -> {
            Stock stock = new Stock();

            switch (selectPosition) {
                case 0:
                    stock.setStockcode("1A0001");
                    stock.setCodeType(0x1100);
                    break;
                case 1:
                    stock.setStockcode("2A01");
                    stock.setCodeType(0x1200);
                    break;
                case 2:
                    stock.setStockcode("399006");
                    stock.setCodeType(0x1200);
                    break;
            }
            Bundle extras = IndividualStockDetailActivityP.Companion.buildBundle(stock.getStockcode(),
                    stock.getCodeType(),
                    "0", false);

            ARouter.getInstance()
                    .build("/market/individualStockDetail")
                    .with(extras)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(getContext());
        });

        tcStockTime.setOnLoadComplete((data, b) -> {
            setTouchData(data);
        });


        // Applies values set before initialization; when both were set, the realtime pre-close
        // price replaces the one stored by setTrendData before the chart is drawn.
        if (realtime != null) {
            mPreClosePrice = (float) realtime.getPreClosePrice();
            setIndexInfo();
        }

        if (CollectionUtils.isNotEmpty(trendData)) {
            tcStockTime.setTimeShareDataData(mPreClosePrice, trendData);
        }
    }

    /**
     * Colours used by setTouchData: green for a negative change, red for a positive change and
     * neutral for zero.
     */
    private void initColor() {
        mGreenColor = ContextCompat.getColor(getContext(), R.color.popup_view_color_txt_green);
        mRedColor = ContextCompat.getColor(getContext(), R.color.popup_view_color_txt_red);
        mNormalColor = ContextCompat.getColor(getContext(), R.color.popup_view_color_txt_all_32);
    }


    /**
     * The value is always stored; the header updates at once only when the views exist, and
     * otherwise initPopupContent applies it later.
     */
    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
        if (tcStockTime != null) {
            setIndexInfo();
        }
    }

    /**
     * Unlike setRealtime, nothing is stored here, so a call made before the chart exists has no
     * effect.
     */
    public void setPreClosePrice(float preClosePrice) {
        if (tcStockTime != null) {
            tcStockTime.setPreClosePrice(preClosePrice);
        }
    }

    /**
     * Needs the views bound in initPopupContent; the ratio is a fraction, so 0.0123 shows as
     * "1.23%" in red and -0.005 shows as "-0.50%" in green.
     */
    private void setTouchData(TimeShareData data) {
        tvTime.setText(data.getTime());

        if (data.getPriceChangeRatio() < 0) {
            tvPrice.setTextColor(mGreenColor);
            tvPriceRatio.setTextColor(mGreenColor);
        } else if (data.getPriceChangeRatio() == 0) {
            tvPrice.setTextColor(mNormalColor);
            tvPriceRatio.setTextColor(mNormalColor);
        } else {
            tvPrice.setTextColor(mRedColor);
            tvPriceRatio.setTextColor(mRedColor);
        }

        tvPrice.setText(String.format("最新:%.2f", data.getPrice()));

        // Both branches show getWavgPrice and differ only in the prefix, which depends on whether
        // selectStockCode counts as a lead index.
        if(MarketHelper.isLeadIndex(selectStockCode)){
            tvAvgPrice.setText(String.format("领先:%.2f", data.getWavgPrice()));
        }else{
            tvAvgPrice.setText(String.format("均价:%.2f", data.getWavgPrice()));
        }

        tvPriceRatio.setText(String.format("%.2f%%", data.getPriceChangeRatio() * 100));

    }

    private TextView tvIndexName;

    /**
     * Each view is null-checked separately; a newPrice of 0 shows "--". Every colour is derived
     * from priceChange parsed as a float, even when newPrice is 0, so priceChange must be a
     * numeric string.
     */
    private void setIndexInfo() {
        if (realtime == null) return;
        double newPrice = realtime.getNewPrice();
        if (tvIndexName != null) {
            tvIndexName.setText(realtime.getStock().getStockName());
        }
        if (tvShIndex != null) {
            tvShIndex.setText(realtime.getStock().getStockName());
        }
        if (flIndexValue != null) {
            if (newPrice != 0) {
                flIndexValue.setText(NumberUtil.getNumA(newPrice, 2));
            } else {
                flIndexValue.setText("--");
            }
            // The same rule colours all three header values, so they always share one up/down
            // colour.
            flIndexValue.setTextColor(TextMarketHelper.getMarketColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
        }
        if (tvIndexAmount != null) {
            if (newPrice != 0) {
                tvIndexAmount.setText(realtime.getPriceChange());
            } else {
                tvIndexAmount.setText("--");
            }
            tvIndexAmount.setTextColor(TextMarketHelper.getMarketColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
        }
        if (tvIndexRate != null) {
            if (newPrice != 0) {
                tvIndexRate.setText(realtime.getPriceChangePercent());
            } else {
                tvIndexRate.setText("--");
            }
            tvIndexRate.setTextColor(TextMarketHelper.getMarketColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
        }
    }


    /**
     * A null or empty list is ignored and the earlier trendData and pre-close price are kept;
     * otherwise both are cached and drawn at once when the chart exists.
     */
    public void setTrendData(TimeChartReplenishEntity timeChartReplenishEntity) {

        List<TrendDataModel> trendData = timeChartReplenishEntity.getTrendDataModelList();
        if (CollectionUtils.isNotEmpty(trendData)) {
            mPreClosePrice = timeChartReplenishEntity.getPreClosePrice();
            this.trendData = trendData;
            if (tcStockTime != null) {
                tcStockTime.setTimeShareDataData(mPreClosePrice, trendData);
            }
        }

    }

    /**
     * Posts an EventIndexPopup each time the popup is shown.
     */
    @Override
    protected void onShow() {
        EventBus.getDefault().post(new EventIndexPopup());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
