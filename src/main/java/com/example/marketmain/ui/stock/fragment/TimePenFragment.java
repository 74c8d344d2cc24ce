/*
 * Shows the latest trades of one stock in a scrolling list and keeps it current by polling.
 * Setting the stock or becoming visible clears the fragment's handler and posts refreshTrendLine,
 * which sends Msg_QueryTimeOffset. disposeMessage answers that message by issuing tick requests
 * through StockServiceApi and reposting refreshTrendLine after 3000 ms, so the loop runs until
 * onPause, hiding or another reset empties the handler. Results reach disposeMessage as message
 * 1539, kept in stockTickData, or message 782, kept in stockTickList, and showList merges the two
 * into the adapter. Rows colour prices against preClosePrice, which setPreClosePrice supplies.
 */
package com.example.marketmain.ui.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.base.fragment.BaseVmVbFragment;
import com.example.marketmain.base.viewmodel.BaseViewModel;
import com.example.marketmain.databinding.FragmentStockPenInfoBinding;
import com.example.marketmain.entity.event.EventTcpConnect;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.interfaces.OnPenClickListener;
import com.example.marketmain.net.StockServiceApi;
import com.example.marketmain.util.AppMainUtil;
import com.example.marketmain.util.ClickShakeUtil;
import com.example.marketmain.util.CollectionUtils;
import com.example.marketmain.util.DateUtil;
import com.market.marketlibrary.chart.util.FigureFormatUtil;
import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.ReqLimitTick;
import com.selrobex.sdk.message.listener.CommonTick;
import com.market.sdk.tcp.pojo.Stock;
import com.market.sdk.tcp.pojo.StockTickDetail;
import com.market.sdk.tcp.use.StockTickInfo;
import com.market.sdk.tcp.utils.NumberUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分笔
 *
 */
public class TimePenFragment extends BaseVmVbFragment<BaseViewModel, FragmentStockPenInfoBinding> {


    /**
     * Saved and restored under the BUNDLE_PEN_STATE key; startRefresh reads its code and code type
     * for every request, so it must be set before polling runs.
     */
    private Stock stock;
    /**
     * Number of ticks asked for in each request, and the size above which a 1539 result drops its
     * first entry.
     */
    private short PAGE_SIZE = 30;
    private BaseQuickAdapter stockTickAdapter;
    /**
     * Divisor that turns a lot count into units of 万 in setAmountTen.
     */
    private BigDecimal tenBigDecimal = new BigDecimal(10000);
    /**
     * Lot count from which setAmountTen stops showing a plain integer and switches to 万.
     */
    private BigDecimal mValueBigDecimal = new BigDecimal(100000);
    /**
     * Lot count from which setAmountTen switches to 亿, and also the divisor used for that unit.
     */
    private BigDecimal calculateBigDecimal = new BigDecimal(100000000);
    /**
     * Zero means no previous close is known, and rows then get no price colour.
     */
    private double preClosePrice;//记录昨收值

    //手势
    private GestureDetector gestureDetector;
    private OnPenClickListener onPenClickListener;

    RecyclerView rvPenMoreList;

    /**
     * List from message 782, cut to its last 20 entries; it is shown on its own when stockTickData
     * is empty, and otherwise pads stockTickData up to 20 rows.
     */
    private List<CommonTick> stockTickList;

    /**
     * List from message 1539; whenever it is non-empty, it is what the adapter shows.
     */
    private ArrayList<CommonTick> stockTickData;

    private View view;

    /**
     * Message id of the polling tick; disposeMessage answers it by requesting data and scheduling
     * the next tick.
     */
    public static final int Msg_QueryTimeOffset = AppMainUtil.makeMessageFlagId();

    /**
     * Replaces the stock and restarts polling at once; clearing the handler first drops any
     * pending tick or result, so only one loop runs.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        //刷新趋势图和分笔
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(refreshTrendLine);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the stock across recreation; initView reads it back under the same key.
        outState.putSerializable("BUNDLE_PEN_STATE", stock);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getSerializable("BUNDLE_PEN_STATE") != null) {
            this.stock = (Stock) savedInstanceState.getSerializable("BUNDLE_PEN_STATE");
        }
        initViews();
        // Opens the full tick list page with the stock and the current previous close; clicks that
        // ClickShakeUtil reports as invalid are dropped.
        getMViewBind().ilMoreTick.tvMoreLook.setOnClickListener(v -> {
            if (ClickShakeUtil.isInvalidClick(v)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putDouble("BUNDLE_PRE_CLOSE_PRICE", preClosePrice);
            bundle.putSerializable("BUNDLE_STOCK_INFO", stock);
            skipActivityPage("/market/tickListDetail", bundle);
        });
    }

    private void initViews() {
        // Uses the layout manager defined below, so a layout pass that hits an out-of-range index
        // while lists are being replaced does not crash.
        MyLinearLayoutManager myLinearLayoutManager =
                new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        getMViewBind().rvMorePen.setLayoutManager(myLinearLayoutManager);

        // Each row colours its price and volume, shows the volume in lots, and shortens the time
        // to hours and minutes.
        stockTickAdapter = new BaseQuickAdapter<StockTickInfo, BaseViewHolder>(R.layout.item_stock_tick_all) {
            @Override
            protected void convert(BaseViewHolder helper, StockTickInfo item) {
                if (getContext() != null) {
                    //价格
                    double price = item.getPrice();
                    // A zero price is coloured as if it equalled the previous close, which gives
                    // the neutral colour; the price text still comes from the raw value.
                    if (item.getPrice() == 0) {
                        price = preClosePrice;
                    }
                    // Without a previous close no price colour is set, so a recycled row keeps
                    // whatever colour it already had.
                    if (preClosePrice != 0) {
                        if (price > preClosePrice) {
                            helper.setTextColor(R.id.tv_trader_price, ContextCompat.getColor(getContext(), R.color.stock_tick_color_txt_red));
                        } else if (price < preClosePrice) {
                            helper.setTextColor(R.id.tv_trader_price, ContextCompat.getColor(getContext(), R.color.stock_tick_color_txt_green));
                        } else {
                            helper.setTextColor(R.id.tv_trader_price, ContextCompat.getColor(getContext(), R.color.stock_tick_color_txt_all_32));
                        }
                    }

                    // Only rows whose isTick() is false get direction colours: buyOrSell 0 is
                    // green, 1 is red, and anything else is neutral.
                    if (!item.isTick()) {
                        if (item.getBuyOrSell() == 0) {
                            helper.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(getContext(), R.color.stock_tick_color_txt_green));
                        } else if (item.getBuyOrSell() == 1) {
                            helper.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(getContext(), R.color.stock_tick_color_txt_red));
                        } else {
                            //成交量
                            helper.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(getContext(), R.color.stock_tick_color_txt_all_32));
                        }
                    } else {
                        helper.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(getContext(), R.color.stock_tick_color_txt_all_32));
                    }
                }

                //成交量
                setAmountTen((TextView) helper.getView(R.id.tv_trader_amount), item.getVolume());
                //时间
                if (!TextUtils.isEmpty(item.getTime())) {
                    // Reformats HH:mm:ss into HH:mm; when the item has no time, setText is skipped
                    // and a recycled row keeps its old time text.
                    String time = DateUtil.optimizeFormatDate(item.getTime(), "HH:mm:ss", "HH:mm");
                    // The formatted time string is compared here, and a match is
                    // shown as 15:00.
                    if ("14:59".equals(time)) {
                        time = "15:00";
                    }
                    helper.setText(R.id.tv_trade_time, time);
                }

                //价格
                helper.setText(R.id.tv_trader_price, NumberUtil.getNumA(item.getPrice(), 2));


            }
        };

        getMViewBind().rvMorePen.setAdapter(stockTickAdapter);


        // Only a single tap is acted on, and only when a listener is set; down, scroll and fling
        // all return false.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onPenClickListener != null) {
                    onPenClickListener.onClick();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        // The detector sees every touch, but the listener returns true only for a consumed tap, so
        // the RecyclerView still receives the other events and keeps scrolling.
        getMViewBind().rvMorePen.setOnTouchListener((v, event) -> {
            boolean b = gestureDetector.onTouchEvent(event);
            return b;
        });
    }

    public void setOnPenClickListener(OnPenClickListener onPenClickListener) {
        this.onPenClickListener = onPenClickListener;
    }

    /**
     * Does nothing while the adapter is empty; otherwise both lists are emptied or created, and
     * showListRunnable is posted, which binds an empty list.
     */
    public void clearData() {
        if (stockTickAdapter != null && stockTickAdapter.getData().size() > 0) {
            if (stockTickList != null) {
                stockTickList.clear();
            } else {
                stockTickList = new ArrayList<>();
            }
            if (stockTickData != null) {
                stockTickData.clear();
            } else {
                stockTickData = new ArrayList<>();
            }
            mHandler.post(showListRunnable);
        }

    }


    /**
     * 设置分笔成交量
     *
     * @param textView
     * @param volume
     */
    private void setAmountTen(TextView textView, long volume) {

        //成交量单位处理 10000 1万  100000000 1亿
        BigDecimal volumeDecimal = new BigDecimal(volume);
        //成交量手
        volumeDecimal = volumeDecimal.divide(BigDecimal.valueOf(100), 0, BigDecimal.ROUND_HALF_UP);

        // Volume is first divided by 100 into lots, rounded half up. For example, 12345678 becomes
        // 123457 lots, which is not below 100000, so it is divided by 10000 and rounded to 12,
        // then formatted as 12万. Below 100000 lots the whole number is shown.
        if (volumeDecimal.compareTo(mValueBigDecimal) == -1) {
            textView.setText(volumeDecimal.intValue() + "");
        } else if (volumeDecimal.compareTo(mValueBigDecimal) >= 0 &&
                volumeDecimal.compareTo(calculateBigDecimal) == -1) {
            BigDecimal break_even_point_new = volumeDecimal.
                    divide(tenBigDecimal, 0, BigDecimal.ROUND_HALF_UP);
            if (textView != null) {
                textView.setText(FigureFormatUtil.formatNumData(break_even_point_new.toString() + "万"));
            }
        } else {
            // For example, 250000000000 gives 2500000000 lots, which is at least 100000000, so it
            // becomes 25亿.
            BigDecimal break_even_point_new = volumeDecimal.
                    divide(calculateBigDecimal, 0, BigDecimal.ROUND_HALF_UP);
            textView.setText(FigureFormatUtil.formatNumData(break_even_point_new.toString() + "亿"));
        }
    }

    /**
     * Stores the value after NumberUtil.formatNumber with 2 digits, and row colours compare prices
     * against that stored value.
     */
    public void setPreClosePrice(float preClosePrice) {
        this.preClosePrice = NumberUtil.formatNumber(preClosePrice, 2);
    }

    //刷新分笔
    private void startRefresh() {
        // During bidding an extra bidding request goes out first; the limit request below is sent
        // in every case.
        if (MarketHelper.INSTANCE.isDuringBidding()) {
            requestGatherBiddingTick();
        }
        // Asks for the latest PAGE_SIZE ticks of the current stock, passing mHandler along with
        // the request.
        ReqLimitTick req = new ReqLimitTick();
        CodeInfo codeInfo = new CodeInfo(stock.getStockcode(), stock.getCodeType());
        req.setCodeInfo(codeInfo);
        req.setCount(PAGE_SIZE);
        StockServiceApi.getInstances().requestLimitTick(req, mHandler);
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void createObserver() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding stops polling and showing restarts it, in the same way as onPause and onResume.
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    public void onVisible() {
        // Restarts polling only if a stock is set; removing all messages first keeps a second loop
        // from running alongside a pending one.
        if (stock != null) {
            mHandler.removeCallbacksAndMessages(null);
            //刷新趋势图和分笔
            mHandler.post(refreshTrendLine);
        }
    }

    public void onInvisible() {
        // Stops polling by removing every pending callback and message on the handler, including
        // any queued result messages.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onEventMarketConnect(EventTcpConnect event) {
        // Sends one request as soon as a connect event arrives, without changing the polling
        // schedule.
        startRefresh();
    }

    private void requestGatherBiddingTick() {
        StockServiceApi.getInstances().requestGatherBiddingTick(stock, mHandler);
    }

    public Runnable showListRunnable = new Runnable() {
        @Override
        public void run() {
            // showList runs only when isBaseFirst() returns false.
            if (!isBaseFirst()) {
                showList();
            }
        }
    };

    @Override
    public boolean disposeMessage(Message msg) {
        // Message 1539: the detail's list becomes stockTickData. If it holds more than PAGE_SIZE
        // entries, only its first entry is removed, so 31 becomes 30. A null detail keeps the
        // previous data.
        if (msg.what == 1539) {
            StockTickDetail stockTickDetail = (StockTickDetail) msg.obj;
            if (stockTickDetail != null) {
                stockTickData = (ArrayList<CommonTick>) stockTickDetail.getStockTickInfoList();
                if (stockTickData.size() > PAGE_SIZE) {
                    stockTickData.remove(0);
                }
            }
            showList();
        } else if (msg.what == Msg_QueryTimeOffset) {
            // 分时图一直刷
            startRefresh();
            // Each polling tick requests data and schedules the next one in 3000 ms; the loop ends
            // only when the handler is cleared.
            mHandler.postDelayed(refreshTrendLine, 3000);
        } else if (msg.what == 782) {
            stockTickList = (List<CommonTick>) msg.obj;
            // Message 782 keeps only the last 20 entries, so 35 entries become indices 15 to 34;
            // subList returns a view backed by the received list.
            if (CollectionUtils.isNotEmpty(stockTickList) && stockTickList.size() > 20) {
                int size = stockTickList.size();
                stockTickList = stockTickList.subList(size - 20, stockTickList.size());
            }
            showList();
        }
        return true;
    }

    private void showList() {
        // 如果全天逐笔有数据，展示全天，如果没数据，就取模拟的分笔数据
        if (CollectionUtils.isNotEmpty(stockTickData)) {
            // 如果全天逐笔数量小于20笔，从模拟分笔中插入前面的去展示，最多展示20笔
            setAllTickInfo();
            stockTickAdapter.setNewInstance(stockTickData);
        } else {
            stockTickAdapter.setNewInstance(stockTickList);
        }
        // Auto-scroll happens only when the list cannot scroll further down, so a user reading
        // older rows is not pulled to the end.
        if (getMViewBind().rvMorePen != null && stockTickAdapter.getData() != null
                && !getMViewBind().rvMorePen.canScrollVertically(1)) {//到底部了
            getMViewBind().rvMorePen.scrollToPosition(stockTickAdapter.getData().size() - 1);
        }
    }

    private void setAllTickInfo() {
        // Pads the front of stockTickData with the newest entries of stockTickList until it holds
        // 20. For example, 15 detail ticks and 20 listed ticks give max 5, so the last 5 listed
        // ticks go in at index 0, making 20 rows. When stockTickList holds fewer entries than max,
        // nothing is added.
        if (CollectionUtils.isNotEmpty(stockTickList) && (CollectionUtils.isEmpty(stockTickData) || stockTickData.size() < 20)) {
            if (CollectionUtils.isEmpty(stockTickData)) {
                stockTickData.addAll(stockTickList);
            } else {
                int max = 20 - stockTickData.size();
                if (stockTickList.size() >= max) {
                    stockTickData.addAll(0, stockTickList.subList(stockTickList.size() - max, stockTickList.size()));
                }
            }
        }

    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void dismissLoading() {

    }


    class MyLinearLayoutManager extends LinearLayoutManager {

        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * 解决数据越界异常
         *
         * @param recycler
         * @param state
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // When the exception occurs, it is logged and that layout pass is abandoned instead of
            // crashing the screen.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the polling message instead of calling startRefresh directly, so each tick goes
     * through disposeMessage and reschedules itself there.
     */
    private Runnable refreshTrendLine = () -> {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryTimeOffset));
        }
    };

}
