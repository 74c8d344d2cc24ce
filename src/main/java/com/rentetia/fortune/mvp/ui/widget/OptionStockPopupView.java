/*
 * A partial-shadow popup that shows an index's intraday trend chart, a touch readout of time,
 * price, average and change rate, and a tag selector of index names. Tapping a tag records its
 * position in selectedIndex, posts an EventStockQuote with that position's fixed code on the event
 * bus, and redraws the tags so the highlight moves. Tapping the chart opens the stock detail route
 * through ARouter for the same selection. Realtime quotes and trend data may arrive before or
 * after initPopupContent binds the views: the setters store the value, and initPopupContent
 * applies whatever is stored, so either order works. Dismissal posts an EventIndexRequest.
 */
package com.rentetia.fortune.mvp.ui.widget;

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
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.chartview.TrendChartView;
import com.example.marketmain.widget.flowlayout.FlowLayout;
import com.example.marketmain.widget.flowlayout.TagAdapter;
import com.example.marketmain.widget.flowlayout.TagFlowLayout;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.NumberFormatter;
import com.jess.arms.integration.EventBusManager;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.use.TrendDataModel;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventIndexRequest;
import com.rentetia.fortune.mvp.model.entity.EventStockQuote;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;

import java.util.List;

public class OptionStockPopupView extends PartShadowPopupView {
    private TrendChartView trendChart;
    /**
     * Kept so a list delivered before the chart exists can still be drawn in initPopupContent.
     */
    private List<TrendDataModel> trendData;
    /**
     * Last quote received; refreshRealtime reads it, and initPopupContent applies it if it arrived
     * early.
     */
    private Realtime realtime;
    private TextView indexValue;
    private TextView indexAmount;
    private TextView indexRate;
    private TextView nameView;
    private TextView shIndexNameView;
    /**
     * Readout views filled only by setTouchData.
     */
    TextView tradeTime;
    TextView tradePrice;
    TextView tradeRate;
    TextView avgPrice;
    /**
     * Position of the highlighted index tag, 0 by default so the first tag starts selected;
     * written only by tag clicks and read both by the adapter for styling and by the chart click
     * to choose the detail code.
     */
    private int selectedIndex;
    public OptionStockPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_index_option_panel;
    }
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        trendChart = findViewById(R.id.tc_stock_time);
        shIndexNameView = findViewById(R.id.tv_sh_index);
        indexValue = findViewById(R.id.fl_index_value);
        indexAmount = findViewById(R.id.tv_index_amount);
        indexRate = findViewById(R.id.tv_index_rate);
        nameView = findViewById(R.id.tv_sh_index);
        tradeTime = findViewById(R.id.tv_trade_time);
        tradePrice = findViewById(R.id.tv_trade_price);
        tradeRate = findViewById(R.id.tv_trade_rate);
        avgPrice = findViewById(R.id.tv_avg_price);
        TagFlowLayout mHotLayout = (TagFlowLayout) findViewById(R.id.tl_index_name);
        // The adapter compares positions with names.length - 1, so the last name gets different
        // spacing.
        String[] names = getResources().getStringArray(R.array.index_string_list);
        TagAdapter adapter = new TagAdapter(names) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_stock_tv, null);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setText(o.toString());
                // Each tag is a fixed 73 × 26 dp cell with a 10 dp bottom gap except the last, so
                // three tags stacked take 3 × 26 + 2 × 10 = 98 dp.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(DensityUtil.dp2px(getContext(),73),DensityUtil.dp2px(getContext(), 26));
                if (position == names.length-1){
                    params.bottomMargin = 0;
                }else{
                    params.bottomMargin = DensityUtil.dp2px(getContext(), 10);
                }
                textView.setLayoutParams(params);
                // Styling is decided when getView runs, which is why the click handler calls
                // notifyDataChanged after changing selectedIndex.
                if (selectedIndex == position){
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_a));
                    textView.setBackgroundResource(R.drawable.bg_select_index);
                }else{
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_b));
                    textView.setBackgroundResource(R.drawable.bg_unselect_btn);
                }
                return textView;
            }
        };
        mHotLayout.setAdapter(adapter);
        mHotLayout.setOnTagClickListener((view, position, parent) -> {
           // Updated before notifyDataChanged so the redraw highlights the tag just tapped.
           selectedIndex = position;
            EventStockQuote eventStockQuote = new EventStockQuote(1);
            // Positions 0 to 2 each map to a fixed code and code type; any other position posts
            // the event without setting them.
            switch (position){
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
            EventBusManager.getInstance().post(eventStockQuote);
            adapter.notifyDataChanged();
            return true;
        });

        trendChart.setSubViewAtViewPager(this);

        trendChart.setOnSlideListener((ivSlideStatus, index, point, isUserTouch) -> {
            // A null point leaves the readout unchanged.
            if (point == null) {
                return;
            }
            // Statuses 0 and 2 update the readout whatever the touch source; any other status is
            // ignored.
            switch (ivSlideStatus) {
                case 1:
                    // only follow the slide when it comes from the user's touch
                    if (isUserTouch) {
                        setTouchData(point);
                    }
                    break;
                case 0:
                case 2:
                    setTouchData(point);
                    break;
            }
        });
        // Uses the same position-to-code table as the tag click, keyed by selectedIndex, so the
        // detail page opens for the highlighted index; the remaining buildArguments parameters are
        // fixed.
        trendChart.setOnClickListener(() ->  {
            Stock stock = new Stock();
            switch (selectedIndex){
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
            Bundle bundle = PageStockDetail.buildArguments(stock.getStockcode(), stock.getCodeType(),"0",false);
            ARouter.getInstance().build("/market/stockDetail").with(bundle).withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(getContext());
        });

        // Fills the readout with the point the chart reports when loading completes, before any
        // slide.
        trendChart.setOnLoadComplete(point -> setTouchData(point));

        // Applies a quote set before the popup was built; refreshRealtime sets the pre-close price
        // again on its own.
        if (realtime != null) {
            trendChart.setPreClosePrice(realtime.getPreClosePrice());
            refreshRealtime();
        }

        // A null or empty stored list leaves the chart without data here.
        if (ListUtils.isNotEmpty(trendData)) {
            trendChart.setTrendData(trendData);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Posted each time the popup closes.
        EventBusManager.getInstance().post(new EventIndexRequest());
    }

    /**
     * Before initPopupContent the chart is null and the price is dropped rather than stored; only
     * a stored Realtime brings a pre-close price to the chart later.
     */
    public void setPreClosePrice(float preClosePrice) {
        if (trendChart != null) {
            trendChart.setPreClosePrice(preClosePrice);
        }
    }

    /**
     * Stored so initPopupContent() can apply it later. It is only pushed to the views once the chart exists.
     */
    public void setRealtime(Realtime realtime) {
        // Stored unconditionally, so a later initPopupContent still sees the newest quote.
        this.realtime = realtime;
        if (trendChart != null) {
            refreshRealtime();
        }
    }

    /**
     * Stored so initPopupContent() can apply it if the chart is not bound yet; otherwise it is applied at once.
     */
    public void setTrendData(List<TrendDataModel> list) {
        // Replaces any earlier list even when the chart isn't bound yet.
        this.trendData = list;
        if (trendChart != null) {
            trendChart.setTrendData(list);
        }
    }

    /**
     * Needs the readout views bound in initPopupContent(), and only the chart listeners registered there call it.
     * Colors follow the sign: negative is green, zero is black, positive is red. Example:
     * changeRatio 0.0123 shows "1.23%", and price 3012.5 shows "价格:3012.50".
     */
    private void setTouchData(TrendChartView.TrendPoint point) {
        tradeTime.setText(point.time);
        float changeRatio = point.changeRatio;
        // Only an exact 0 takes the neutral color; any positive ratio, however small, is red.
        if (changeRatio < 0) {
            tradePrice.setTextColor(getResources().getColor(R.color.green_a));
            tradeRate.setTextColor(getResources().getColor(R.color.green_a));
        } else if (changeRatio == 0) {
            tradePrice.setTextColor(getResources().getColor(R.color.blk_a));
            tradeRate.setTextColor(getResources().getColor(R.color.blk_a));
        } else {
            tradePrice.setTextColor(getResources().getColor(R.color.red_a));
            tradeRate.setTextColor(getResources().getColor(R.color.red_a));
        }
        tradePrice.setText(String.format("%s:%.2f", "价格", point.price));
        avgPrice.setText(String.format("%s:%.2f", "均价", point.avgPrice));
        // The ratio is a fraction, scaled by 100 here; %% prints a literal percent sign.
        tradeRate.setText(String.format("%.2f%%", point.changeRatio * 100));
    }


    /**
     * Null-checks each view so this is harmless before initPopupContent() has bound them.
     */
    private void refreshRealtime() {
        if (realtime != null) {
            // Formatted to two decimals for the large index value.
            double newPrice = realtime.getNewPrice();
            if (trendChart != null) {
                trendChart.setPreClosePrice(realtime.getPreClosePrice());
            }
            if (nameView != null) {
                nameView.setText(realtime.getStock().getStockName());
            }
            if (shIndexNameView != null) {
                shIndexNameView.setText(realtime.getStock().getStockName());
            }
            if (indexValue != null) {
                indexValue.setText((NumberFormatter.format(newPrice, 2)));
                // All three headline colors follow the sign of getPriceChange parsed as a float; a
                // non-numeric string makes Float.parseFloat throw NumberFormatException.
                indexValue.setTextColor(ChangeColorUtil.getChangeColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
            }
            if (indexAmount != null) {
                // The change amount and percent are shown as the quote's own strings, without
                // reformatting.
                indexAmount.setText(realtime.getPriceChange());
                indexAmount.setTextColor(ChangeColorUtil.getChangeColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
            }
            if (indexRate != null) {
                indexRate.setText(realtime.getPriceChangePercent());
                indexRate.setTextColor(ChangeColorUtil.getChangeColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
            }
        }
    }


}
