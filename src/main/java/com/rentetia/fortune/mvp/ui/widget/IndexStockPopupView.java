/*
 * Shows a bottom popup for switching between three market indexes, with the selected index's
 * realtime figures and an intraday trend chart. Realtime and trend data can be set before or after
 * the views exist. They are kept in fields, pushed straight to the views once the chart is bound,
 * and replayed by initPopupContent() otherwise. Tapping an index tag posts an EventStockQuote on
 * the event bus for the index's code. Touching or sliding on the chart fills the trade time,
 * price, average and rate row, and tapping the chart opens the stock detail page for the current
 * index.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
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
import com.lxj.xpopup.core.BottomPopupView;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.use.TrendDataModel;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventHomeIndex;
import com.rentetia.fortune.mvp.model.entity.EventStockQuote;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Bottom popup with an index switcher, realtime figures and an intraday trend chart. Realtime and
 * trend data may arrive before the views are bound, so they are kept in fields and applied in initPopupContent().
 * The setters push them to the chart only once trendChart is non-null.
 */
public class IndexStockPopupView extends BottomPopupView {
    //index 0:上证  1:深证  2:创业板
    private int currentIndex;
    /**
     * Last realtime snapshot; initPopupContent() reapplies it when the popup binds its views.
     */
    private Realtime realtime;
    /**
     * Last trend series; initPopupContent() applies it only when it is non-empty.
     */
    private List<TrendDataModel> trendData;
    private TextView stockNameView;
    private TextView shIndexView;
    private TextView indexValueView;
    private TextView indexAmountView;
    private TextView indexRateView;
    /**
     * Stays null until initPopupContent() runs, so the public setters test it to tell whether the
     * views are bound.
     */
    private TrendChartView trendChart;
    /**
     * These four views form the touched-point row that setTouchData fills.
     */
    TextView tradePriceView;
    TextView tradeRateView;
    TextView avgPriceView;
    TextView tradeTimeView;


    public IndexStockPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Called from the chart's slide and load-complete callbacks, so it needs the trade views that
     * initPopupContent() binds before it registers those callbacks.
     */
    private void setTouchData(TrendChartView.TrendPoint touchTrendPoint) {
        tradeTimeView.setText(touchTrendPoint.time);
        // The sign of changeRatio sets one colour for both price and rate: green below zero, black
        // at exactly zero, red above.
        if (touchTrendPoint.changeRatio < 0) {
            tradePriceView.setTextColor(getResources().getColor(R.color.green_a));
            tradeRateView.setTextColor(getResources().getColor(R.color.green_a));

        } else if (touchTrendPoint.changeRatio == 0) {
            tradePriceView.setTextColor(getResources().getColor(R.color.blk_a));
            tradeRateView.setTextColor(getResources().getColor(R.color.blk_a));

        } else {
            tradePriceView.setTextColor(getResources().getColor(R.color.red_a));
            tradeRateView.setTextColor(getResources().getColor(R.color.red_a));

        }
        tradePriceView.setText(String.format("价格:%.2f", touchTrendPoint.price));
        avgPriceView.setText(String.format("均价:%.2f", touchTrendPoint.avgPrice));
        // changeRatio is a fraction, so it is scaled by 100. For example, 0.0123 becomes "1.23%",
        // and the doubled percent sign prints a literal %.
        tradeRateView.setText(String.format("%.2f%%", touchTrendPoint.changeRatio * 100));
    }

    /**
     * Does nothing until a Realtime has been supplied. Every view is null-checked because
     * setRealtime can call this before initPopupContent() has bound them.
     */
    private void updateRealtimeViews() {
        if (realtime == null) {
            return;
        }
        double newPrice = realtime.getNewPrice();
        if (trendChart != null) {
            trendChart.setPreClosePrice(realtime.getPreClosePrice());
        }
        if (stockNameView != null) {
            stockNameView.setText(realtime.getStock().getStockName());
        }
        if (shIndexView != null) {
            shIndexView.setText(realtime.getStock().getStockName());
        }
        if (indexValueView != null) {
            indexValueView.setText(NumberFormatter.format(newPrice, 2));
            // All three figures take their colour from the price-change text parsed as a float, so
            // a text that does not parse throws NumberFormatException.
            indexValueView.setTextColor(ChangeColorUtil.getChangeColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
        }
        if (indexAmountView != null) {
            indexAmountView.setText(realtime.getPriceChange());
            indexAmountView.setTextColor(ChangeColorUtil.getChangeColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
        }
        if (indexRateView != null) {
            indexRateView.setText(realtime.getPriceChangePercent());
            indexRateView.setTextColor(ChangeColorUtil.getChangeColor(getContext(), Float.parseFloat(realtime.getPriceChange())));
        }
    }

    /**
     * Returns whatever was last passed to setRealtime, or null if it was never called.
     */
    public Realtime getRealtime() {
        return realtime;
    }

    @Override
    protected void initPopupContent() {
        // Sets the bottom margin to 50 dp, converted to pixels for the current density, before
        // super.initPopupContent() runs.
        this.setMarginBottom(UIUtil.dip2px(getContext(), 50));
        super.initPopupContent();
        // The lookups come after super.initPopupContent() so that the popup content they search is
        // already in place.
        trendChart = this.findViewById(R.id.tc_stock_time);
        shIndexView = findViewById(R.id.tv_sh_index);
        indexValueView = findViewById(R.id.fl_index_value);
        indexAmountView = findViewById(R.id.tv_index_amount);
         indexRateView = findViewById(R.id.tv_index_rate);
        stockNameView = findViewById(R.id.tv_sh_index);
        tradeTimeView = findViewById(R.id.tv_trade_time);
        tradePriceView = findViewById(R.id.tv_trade_price);
        tradeRateView = findViewById(R.id.tv_trade_rate);
        avgPriceView = findViewById(R.id.tv_avg_price);

        TagFlowLayout flowLayout = findViewById(R.id.tl_index_name);
        // Tag positions follow the order of this string array, and the click handler below maps
        // positions 0 to 2 to index codes.
        final String[] strings = getResources().getStringArray(R.array.index_string_list);
        TagAdapter tagAdapter = new TagAdapter(strings) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_stock_tv, null);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tv.setText(o.toString());
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(DensityUtil.dp2px(getContext(), 73), DensityUtil.dp2px(getContext(), 26));
                // Only the last tag drops its 10 dp bottom gap, so no space is left below the
                // final row.
                if (position == strings.length - 1) {
                    lp.bottomMargin = 0;
                } else {
                    lp.bottomMargin = DensityUtil.dp2px(getContext(), 10);
                }
                tv.setLayoutParams(lp);
                // The tag at currentIndex gets the selected colours and background. Every other
                // tag gets the unselected style.
                if (currentIndex == position) {
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white_a));
                    tv.setBackgroundResource(R.drawable.bg_select_index);
                } else {
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_b));
                    tv.setBackgroundResource(R.drawable.bg_unselect_btn);
                }
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Stores the tapped position, posts a quote event with that index's code and code type,
        // then redraws the tags so the highlight moves. A position outside 0 to 2 still posts a
        // quote, but with no code set.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            currentIndex = position;
            EventStockQuote quote = new EventStockQuote(0);
            switch (position) {
                case 0:
                    quote.setStockCode("1A0001");
                    quote.setCodeType(4352);
                    break;
                case 1:
                    quote.setStockCode("2A01");
                    quote.setCodeType(4608);
                    break;
                case 2:
                    quote.setStockCode("399006");
                    quote.setCodeType(4608);
                    break;
            }
            EventBusManager.getInstance().post(quote);
            tagAdapter.notifyDataChanged();
            return true;
        });

        trendChart.setSubViewAtViewPager(this);
        trendChart.setCustomFace(Typeface.createFromAsset(getContext().getAssets(), "DIN-Regular.ttf"));
        // A null point is ignored. Price types 0 and 2 always update the row, type 1 updates it
        // only while isDrawing is true, and any other type leaves it as it is.
        trendChart.setOnSlideListener((priceType, selectIndex, touchTrendPoint, isDrawing) -> {
            if (touchTrendPoint == null) {
                return;
            }

            switch (priceType) {
                case 0:
                case 2:
                    setTouchData(touchTrendPoint);
                    break;

                case 1:
                    if (isDrawing) {
                        setTouchData(touchTrendPoint);
                    }
                    break;
            }
        });


        // Builds the stock for currentIndex with the same codes the tag click uses and opens the
        // detail route with a slide transition.
        trendChart.setOnClickListener(() -> {
            Stock stock = new Stock();
            switch (currentIndex) {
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

            Bundle bundle = PageStockDetail.buildArguments(stock.getStockcode(), stock.getCodeType(), "0", false);
            ARouter.getInstance().build("/market/stockDetail").with(bundle).withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(getContext());
        });


        // Fills the row with the point the chart hands over once loading is complete.
        trendChart.setOnLoadComplete(touchTrendPoint -> setTouchData(touchTrendPoint));

        // Replays data that arrived before the views were bound.
        if (realtime != null) {
            trendChart.setPreClosePrice(realtime.getPreClosePrice());
            updateRealtimeViews();
        }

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
        // Every dismissal posts a fresh, empty EventHomeIndex on the event bus.
        EventHomeIndex indexData = new EventHomeIndex();
        EventBusManager.getInstance().post(indexData);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_index_panel;
    }


    /**
     * Unlike realtime, this value is not stored, so a call made before the chart is bound is lost.
     */
    public void setPreClosePrice(float v) {
        if (trendChart != null) {
            trendChart.setPreClosePrice(v);
        }
    }

    /**
     * The value is stored even while the chart is unbound, so initPopupContent() can apply it later.
     */
    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
        if (trendChart != null) {
            updateRealtimeViews();
            trendChart.setPreClosePrice(realtime.getPreClosePrice());
        }

    }

    /**
     * The list is stored before the chart check, so initPopupContent() can apply it later if the
     * chart is still unbound.
     */
    public void setTrendData(List<TrendDataModel> list) {
        this.trendData = list;
        if (trendChart != null) {
            trendChart.setTrendData(list);
        }

    }
}
