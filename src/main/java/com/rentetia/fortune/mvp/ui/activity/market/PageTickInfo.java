/*
 * Shows the full trade-by-trade list of one stock under a quote header of name, last price, change
 * percent and total volume. Every data request names the handler l_2 as its reply target, and
 * replies come back through a(Message), which stores the latest intraday and pre-market ticks,
 * merges them into the adapter, and updates the header from the quote whose code matches the
 * stock. onResume starts quote push plus a five-second refresh loop and onPause stops both; the
 * paused flag lets a market-connect event restart push only while the screen is in front.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.StringUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.ReqLimitTick;
import com.selrobex.sdk.message.listener.CommonTick;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.use.StockTickDetail;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.jess.arms.quote.RealtimeManager;

import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered under this route path so the screen can be opened by path; whoever opens it supplies
 * the extras read in readIntent.
 */
@Route(path = "/trade/tickAll")
public class PageTickInfo extends BaseActivity {
    /**
     * Stock being shown, taken from the intent; its code is the key for picking matching quotes
     * and for building tick requests.
     */
    private Stock stock;
    private ArrayList<Stock> stockList;
    /**
     * Last non-empty pre-market tick list; an empty reply leaves the previous one in place.
     */
    private List<CommonTick> beforeTicks;
    /**
     * Last intraday tick list; while it is null the merged list is never shown.
     */
    private List<CommonTick> tickList;
    /**
     * Previous close used to color tick prices; 0, the default when the extra is missing, turns
     * that coloring off.
     */
    private float preClosePrice;
    private boolean paused;

    @BindView(R.id.rv_stock_tick)
    RecyclerView rvStockTick;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.tv_stock_rate)
    TextView tvStockRate;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_right_refresh)
    ImageView ivRightRefresh;
    @BindView(R.id.iv_details_back)
    ImageView ivDetailsBack;

    /**
     * Message codes compared in a(Message): one triggers a tick refresh, the other rebuilds the
     * shown list from the stored tick lists.
     */
    public final static int refreshMessageWhat = com.jess.arms.integration.AppManager.k();
    public final static int tickListMessageWhat = com.jess.arms.integration.AppManager.k();

    /**
     * Posts the refresh message rather than refreshing directly, so the work runs in a(Message),
     * which then schedules this task again.
     */
    private Runnable refreshTask = () -> {
        if (l_2 != null) {
            l_2.sendMessage(Message.obtain(l_2, refreshMessageWhat));
        }
    };
    private BaseQuickAdapter tickAdapter;

    /**
     * Returns the first entry whose stock code equals the shown stock's code, skipping null
     * entries; null on an empty list, a missing stock or no match.
     */
    private Realtime findRealtime(List<Realtime> list) {
        if (ListUtils.isNotEmpty(list)) {
            for (Realtime realtime : list) {
                if (realtime != null && realtime.getStock() != null && stock != null) {
                    if (realtime.getStock().getStockcode().equals(stock.getStockcode())) {
                        return realtime;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 开启实时行情推送
     */
    private void startRealtimePush() {
        if (stockList == null) {
            return;
        }
        // Pushed quotes arrive at l_2 and are filtered by stock code in a(Message).
        RealtimeManager.getInstance().autoPushRealTimeExt(stockList, (short) 0, l_2);
    }

    /**
     * 初始化买卖成交记录
     */
    private void initTickAdapter() {
        // reverseLayout is true, so adapter index 0 is drawn at the bottom and the last index at
        // the top; pre-market ticks inserted at index 0 therefore sit below the intraday ticks.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PageTickInfo.this, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvStockTick, linearLayoutManager);
        tickAdapter = new BaseQuickAdapter(R.layout.item_tick_more_info) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                CommonTick tick = (CommonTick) item;
                double mPrice = tick.getPrice();//成交价格
                // Price color compares against the previous close: above is red, below green,
                // equal black; with preClosePrice 0 the whole block is skipped.
                if (preClosePrice != 0) {
                    if (mPrice > preClosePrice) {
                        helper.setTextColor(R.id.tv_tick_price, ContextCompat.getColor(mContext, R.color.red_a));
                    } else if (mPrice < preClosePrice) {
                        helper.setTextColor(R.id.tv_tick_price, ContextCompat.getColor(mContext, R.color.green_a));
                    } else {
                        helper.setTextColor(R.id.tv_tick_price, ContextCompat.getColor(mContext, R.color.blk_a));
                    }
                }
                // Volume color follows the trade side: 0 green, 1 red, any other value black.
                if (tick.getBuyOrSell() == 0) {
                    helper.setTextColor(R.id.tv_tick_amount, ContextCompat.getColor(mContext, R.color.green_a));
                } else if (tick.getBuyOrSell() == 1) {
                    helper.setTextColor(R.id.tv_tick_amount, ContextCompat.getColor(mContext, R.color.red_a));
                } else {
                    helper.setTextColor(R.id.tv_tick_amount, ContextCompat.getColor(mContext, R.color.blk_a));
                }
                showVolume((TextView) helper.getView(R.id.tv_tick_amount), tick.getVolume());
                if (!TextUtils.isEmpty(tick.getTime())) {
                    // Entries that are not isTick get the second appended with two digits, so 5
                    // becomes ":05" and 42 becomes ":42"; isTick entries show their time
                    // unchanged.
                    if (!tick.isTick()) {
                        String second = "" + (int) tick.getSecond();
                        if (second.length() == 1) {
                            second = ":0" + second;
                        } else {
                            second = ":" + second;
                        }
                        helper.setText(R.id.tv_stock_time, tick.getTime() + second);
                    } else {
                        helper.setText(R.id.tv_stock_time, tick.getTime());
                    }
                }
                helper.setText(R.id.tv_tick_price, NumberFormatter.format(mPrice, 2));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                super.onBindViewHolder((BaseViewHolder) viewHolder, position);
            }
        };
        tickAdapter.bindToRecyclerView(rvStockTick);
    }

    private void readIntent() {
        preClosePrice = getIntent().getFloatExtra("mPreClosePrice", 0);
        stock = (Stock) getIntent().getSerializableExtra("BUNDLE_STOCK_INFO");
    }

    /**
     * 请求单个股票盘前成交数据
     */
    private void loadBeforeTicks() {
        RealtimeManager.getInstance().loadBeforeStockTick(stock, l_2);
    }

    /**
     * 请求实时行情数据
     */
    private void loadRealtime() {
        if (stockList == null) {
            stockList = new ArrayList<>();
        }
        // Cleared and refilled each time so the list holds just the current stock, and it is the
        // same list object later handed to the push request.
        stockList.clear();
        stockList.add(stock);
        RealtimeManager.getInstance().loadRealTime(stockList, l_2);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // Drops every queued message and the refresh task before teardown, so none of them runs
        // against destroyed views.
        l_2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_tick_info;
    }

    /**
     * After a market reconnect the quote and both tick lists are requested again; push restarts
     * only when not paused, since onPause cancelled it and onResume starts it anyway.
     */
    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        //行情连接后重新请求数据
        loadRealtime();
        refreshTicks(true);
        if (!paused) {
            startRealtimePush();//定时刷新
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops quote push and clears all queued messages, which also ends the five-second refresh
        // loop until onResume posts refreshTask again.
        paused = true;
        RealtimeManager.getInstance().cancelAutoPushRealTimeExt(l_2);
        l_2.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // loadRealtime runs first because it fills stockList, which startRealtimePush needs; the
        // first timed refresh comes five seconds later.
        loadRealtime();
        startRealtimePush();
        l_2.postDelayed(refreshTask, 5000);
    }

    private void refreshTicks(boolean force) {
        // Pre-market ticks are requested only when the network is up or the caller forces it; the
        // intraday tick request below is sent in every case.
        if (NetworkState.isConnected() || force) {
            loadBeforeTicks();
        }
        ReqLimitTick reqLimitTick = new ReqLimitTick();
        reqLimitTick.setCodeInfo(new CodeInfo(stock.getStockcode(), stock.getCodeType()));
        reqLimitTick.setCount(0);
        RealtimeManager.getInstance().loadLimitTick(reqLimitTick, l_2);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitleName.setText(getString(R.string.tick_info));
        readIntent();
        k_3 = a(rvStockTick, view -> {
            k_3.showCallback(LoadingCallback.class);
            refreshTicks(true);
        });
        refreshTicks(true);
        loadRealtime();
        startRealtimePush();//定时刷新
        initTickAdapter();
        com.jakewharton.rxbinding2.view.RxView.clicks(ivDetailsBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(o -> e0());
        com.jakewharton.rxbinding2.view.RxView.clicks(ivRightRefresh)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(o -> {
                    i("");
                    refreshTicks(true);
                });
    }

    private void showVolume(TextView tickVolume, long volume) {
        // Volume is divided by 100 and rounded half up to a whole number, then shown plain below
        // 10000, in 万 with two decimals below 100000000, else in 亿. Example: 1234567 gives 12346,
        // then 1.2346, so the text 1.23万 is passed to formatNumberText.
        BigDecimal Vol = new BigDecimal(volume).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP);
        BigDecimal Vol2 = new BigDecimal(10000);
        BigDecimal Vol3 = new BigDecimal(100000000);

        if (Vol.compareTo(Vol2) == -1) {
            tickVolume.setText("" + Vol.intValue());
        } else if (Vol.compareTo(Vol2) >= 0 && Vol.compareTo(Vol3) == -1) {
            String str = Vol.divide(Vol2, 2, RoundingMode.HALF_UP).toString();
            if (tickVolume != null) {
                tickVolume.setText(StringUtil.formatNumberText(str + "万"));
            }
        } else {
            String str = Vol.divide(Vol3, 2, RoundingMode.HALF_UP).toString();
            tickVolume.setText(StringUtil.formatNumberText(str + "亿"));
        }
    }


    @Override
    public boolean a(Message msg) {
        // Replaces tickList when the payload is not null, then queues the list message, so display
        // always goes through the one merge step below.
        if (msg.what == 1539) {//分笔成交数据
            M();
            StockTickDetail stockTicks = (StockTickDetail) msg.obj;
            if (stockTicks != null) {
                tickList = stockTicks.getStockTickInfoList();
            }
            l_2.sendEmptyMessage(tickListMessageWhat);
        } else if (msg.what == refreshMessageWhat) {
            refreshTicks(false);
            l_2.postDelayed(refreshTask, 5000);
        }
        if (msg.what == 2575) {//实时行情
            Realtime realtime = findRealtime((ArrayList<Realtime>) msg.obj);
            if (realtime != null) {
                updateRealtime(realtime);
            }
        } else if (msg.what == 513) {//实时行情，同时更新昨收价
            Realtime realtime = findRealtime((ArrayList<Realtime>) msg.obj);
            if (realtime != null) {
                preClosePrice = (float) realtime.getPreClosePrice();
                updateRealtime(realtime);
            }
        } else if (msg.what == 782) {//盘前成交数据

            List<CommonTick> before = (List<CommonTick>) msg.obj;
            if (ListUtils.isNotEmpty(before)) {
                beforeTicks = before;
            }
            l_2.sendEmptyMessage(tickListMessageWhat);

        } else if (msg.what == tickListMessageWhat) {
            // Nothing is shown until intraday ticks have arrived at least once, even if pre-market
            // ticks are already stored.
            if (tickList == null) {
                return true;
            }
            // A fresh copy is built so prepending the pre-market ticks never changes the stored
            // tickList.
            List<CommonTick> shownTicks = new ArrayList<>(tickList);
            if (ListUtils.isNotEmpty(beforeTicks)) {
                shownTicks.addAll(0, beforeTicks);
            }
            tickAdapter.setNewData(shownTicks);
            if (ListUtils.isNotEmpty(shownTicks)) {
                // When the list is already at its top edge it is moved to the last index, which
                // the reverse layout draws at the top, so it stays there after new data; a user
                // scrolled elsewhere is left in place.
                if (!rvStockTick.canScrollVertically(-1)) {
                    rvStockTick.scrollToPosition(shownTicks.size() - 1);
                }
                k_3.showSuccess();
            } else {
                k_3.showCallback(EmptyCallback.class);
            }
        }
        return true;
    }

    /**
     * Fills the header from a matched quote: the name only when non-empty, price and change
     * percent colored by the sign state of the price change, and total volume through the same 万/亿
     * formatting as the rows.
     */
    private void updateRealtime(Realtime mRealtime) {
        if (mRealtime != null) {
            if (!TextUtils.isEmpty(mRealtime.getStock().getStockName())) {
                tvSearchName.setText(mRealtime.getStock().getStockName());
            }
            tvNewPrice.setText(PriceFormatter.format(mRealtime.getNewPrice(), false));
            if (tvStockRate != null) {
                tvStockRate.setTextColor(ChangeColorUtil.getColor(this, NumberFormatter.getChangeState(mRealtime.getPriceChange())));
            }
            tvNewPrice.setTextColor(ChangeColorUtil.getColor(this, NumberFormatter.getChangeState(mRealtime.getPriceChange())));
            tvStockRate.setText(mRealtime.getPriceChangePercent() + "");
            showVolume(tvAmount, mRealtime.getTotalVolume());
        }
    }
}
