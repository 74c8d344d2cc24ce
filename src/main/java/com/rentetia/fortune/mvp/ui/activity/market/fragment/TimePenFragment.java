/*
 * Shows a scrolling list of a stock's tick-by-tick trades and refreshes it every three seconds
 * while the fragment is visible. setStock or onVisible posts refreshRunnable to the i_4 handler.
 * Each REFRESH_WHAT message sends two requests through RealtimeManager and then schedules itself
 * again, and the replies come back to handleMessage as messages 782 and 1539. Message 782 stores
 * up to the last 20 earlier ticks in allTicks, while message 1539 replaces tickList, tops it up
 * from allTicks when it holds fewer than 20 rows, and hands it to the adapter. The adapter colours
 * each row against preClosePrice and the trade side, and a single tap on the list or a click on
 * the more button leaves the fragment.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.StringUtil;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppHolder;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.ReqLimitTick;
import com.selrobex.sdk.message.listener.CommonTick;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.use.StockTickDetail;
import com.selrobex.sdk.message.use.StockTickInfo;
import com.rentetia.fortune.R;
import com.jess.arms.quote.RealtimeManager;
import com.rentetia.fortune.mvp.ui.interfaces.OnTickClickListener;

import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *  分笔成交明细
 */
public class TimePenFragment extends BaseFragment {

    /**
     * Marks the periodic refresh message so handleMessage can tell it apart from the 1539 and 782
     * replies; each such message triggers one round of requests.
     */
    public static final int REFRESH_WHAT = AppHolder.nextMessageWhat();
    @BindView(R.id.rv_more_pen)
    RecyclerView pd_refresh_view;
    @BindView(R.id.tv_more_look)
    TextView tvMoreLook;

    private View rootView;
    private Stock stock;              //股票信息
    /**
     * Sent as the count in every limit-tick request; being a short, it cannot hold values above
     * 32767.
     */
    private short tickCount = 30;     //请求分笔数据条数
    /**
     * Rows currently shown; replaced by each 1539 reply and then topped up by mergeTickList.
     */
    private ArrayList<CommonTick> tickList;
    private BaseQuickAdapter tickAdapter;
    private BigDecimal tenThousand = new BigDecimal(10000);
    /**
     * Thresholds used by setVolumeText after volume is divided by 100: below 100000 units the
     * number is shown as is, up to 100000000 it is scaled by 10000, and above that by 100000000.
     */
    private BigDecimal hundredThousand = new BigDecimal(100000);
    private BigDecimal hundredMillion = new BigDecimal(100000000);
    private GestureDetector gestureDetector;//手势判断
    /**
     * At most the last 20 ticks from the latest 782 reply; while it is null or empty,
     * mergeTickList adds nothing.
     */
    private List<CommonTick> allTicks;
    /**
     * Zero means not set yet, and rows then keep their default price colour.
     */
    private float preClosePrice;

    //列表点击回调
    private OnTickClickListener tickClickListener;

    /**
     * Configures pd_refresh_view, so it must run after the views are bound; initData calls it.
     */
    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        pd_refresh_view.setLayoutManager(manager);

        tickAdapter = new BaseQuickAdapter(R.layout.item_trader_info) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                StockTickInfo stockTickInfo = (StockTickInfo) item;
                if (TimePenFragment.this.getContext() != null) {
                    // Price colour is red above the previous close, green below it and blk_a when
                    // equal; it is skipped while the previous close is 0.
                    if(preClosePrice!=0f) {
                        if (stockTickInfo.getPrice() > preClosePrice) {
                            holder.setTextColor(R.id.tv_trader_price, ContextCompat.getColor(TimePenFragment.this.getContext(), R.color.red_a));
                        } else if (stockTickInfo.getPrice() < preClosePrice) {
                            holder.setTextColor(R.id.tv_trader_price, ContextCompat.getColor(TimePenFragment.this.getContext(), R.color.green_a));
                        } else {
                            holder.setTextColor(R.id.tv_trader_price, ContextCompat.getColor(TimePenFragment.this.getContext(), R.color.blk_a));
                        }
                    }
                    // Volume colour follows the trade side: 0 is green, 1 is red, and any other
                    // value is blk_a.
                    if (stockTickInfo.getBuyOrSell() == 0) {
                        holder.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(TimePenFragment.this.getContext(), R.color.green_a));
                    }else if(stockTickInfo.getBuyOrSell()==1) {
                        holder.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(TimePenFragment.this.getContext(), R.color.red_a));
                    }else{
                        holder.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(TimePenFragment.this.getContext(), R.color.blk_a));
                    }
                }
                TextView tv_trader_amount = holder.getView(R.id.tv_trader_amount);
                setVolumeText(tv_trader_amount, stockTickInfo.getVolume());
                // For example, a time of 09:31:05 is shown as 09:31; an empty time leaves whatever
                // text the reused row already had.
                if (!TextUtils.isEmpty(stockTickInfo.getTime())) {
                    holder.setText(R.id.tv_trade_time, TimeFormatter.reformat(stockTickInfo.getTime(), "HH:mm:ss", "HH:mm"));
                }
                holder.setText(R.id.tv_trader_price, NumberFormatter.format(Double.valueOf(stockTickInfo.getPrice()), 2));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };
        tickAdapter.bindToRecyclerView(pd_refresh_view);
        // Only onSingleTapUp acts, by calling the tick click listener; every other callback
        // returns false, so scrolls and flings are left to the RecyclerView.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                if (tickClickListener != null) {
                    tickClickListener.onClick();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });
        // The listener returns the detector's result, so a touch counts as consumed only when it
        // is recognised as a single tap.
        pd_refresh_view.setOnTouchListener((v, e) -> gestureDetector.onTouchEvent(e));
    }

    //请求之前的分笔数据
    private void loadBeforeTicks() {
        // The reply is delivered to the i_4 handler.
        RealtimeManager.getInstance().loadBeforeStockTick(stock, i_4);
    }

    /**
     * 合并分笔数据（之前所有数据加周期内的数据）
     */
    private void mergeTickList() {
        // Does nothing when allTicks is empty or tickList already has 20 or more rows. Example: 15
        // shown rows and 20 stored ticks give needSize 5, so allTicks[15..20) is inserted at the
        // front; if allTicks held only 3, nothing would be added.
        if (ListUtils.isNotEmpty(allTicks)) {
            if (ListUtils.isEmpty(tickList) || tickList.size() < 20) {
                if (ListUtils.isEmpty(tickList)) {
                    // tickList can be null here when the reply carried no list, so it is created
                    // before the copy.
                    if (tickList == null) {
                        tickList = new ArrayList<>();
                    }
                    tickList.addAll(allTicks);
                } else {
                    int needSize;
                    needSize = 20 - tickList.size();
                    if (allTicks.size() >= needSize) {
                        tickList.addAll(0, allTicks.subList(allTicks.size() - needSize, allTicks.size()));
                    }
                }
            }
        }
    }

    /**
     * stock must be non-null, because getStockcode is called on it. Earlier ticks are requested
     * first, then the latest tickCount ticks, and both replies go to i_4.
     */
    private void requestLimitTicks() {
        loadBeforeTicks();
        ReqLimitTick reqLimitTick = new ReqLimitTick();
        reqLimitTick.setCodeInfo(new CodeInfo(stock.getStockcode(), stock.getCodeType()));
        reqLimitTick.setCount(tickCount);
        RealtimeManager.getInstance().loadLimitTick(reqLimitTick, i_4);
    }

    @Override
    public void onInvisible() {
        // Removes every pending runnable and message on i_4, which stops the 3-second refresh loop
        // until onVisible or setStock posts it again.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void onVisible() {
        if (stock != null) {
            // Cleared first so only one refresh loop runs; otherwise each call would start another
            // loop that keeps posting itself.
            i_4.removeCallbacksAndMessages(null);
            i_4.post(refreshRunnable);
        }
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        // Reconnect events that arrive before a stock is set are ignored.
        if (stock == null) {
            return;
        }
        requestLimitTicks();
        loadBeforeTicks();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // initData restores it under the same key.
        outState.putSerializable("BUNDLE_STATE_STOCK", stock);
    }

    /**
     * 刷新分笔
     */
    private Runnable refreshRunnable = () -> {
        // Sends REFRESH_WHAT instead of requesting directly, so both the request and the next
        // scheduling happen in handleMessage.
        if (i_4 != null) {
            i_4.sendMessage(Message.obtain(i_4, REFRESH_WHAT));
        }
    };

    public void setStock(Stock stock) {
        // Also restarts the refresh loop at once for the new stock and drops any messages still
        // queued for the old one.
        this.stock = stock;
        i_4.removeCallbacksAndMessages(null);
        i_4.post(refreshRunnable);
    }

    /**
     * 设置列表点击回调
     */
    public void setOnTickClickListener(OnTickClickListener tickClickListener) {
        this.tickClickListener = tickClickListener;
    }

    private void setVolumeText(TextView tvVolume, long volume) {
        BigDecimal decVolume = new BigDecimal(volume);
        // Volume is first divided by 100 and rounded half up to a whole number, so 12,345,678
        // becomes 123457 and 9,999,949 becomes 99999.
        BigDecimal unit = decVolume.divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP);
        if (unit.compareTo(hundredThousand) == -1) {
            tvVolume.setText(unit.intValue() + "");
        } else if (unit.compareTo(hundredThousand) >= 0 && unit.compareTo(hundredMillion) == -1) {
            String trimedUnitStr = unit.divide(tenThousand, 0, RoundingMode.HALF_UP).toString();
            if (tvVolume != null) {
                tvVolume.setText(StringUtil.formatUnit(trimedUnitStr + "万"));
            }
        } else {
            // 100000000 units or more are scaled to 亿, so 250000000 units give 2.5, which rounds
            // half up to 3亿 before formatting.
            String trimedUnitStr = unit.divide(hundredMillion, 0, RoundingMode.HALF_UP).toString();
            tvVolume.setText(StringUtil.formatUnit(trimedUnitStr + "亿"));
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    public void setPreClosePrice(float preClosePrice){
        this.preClosePrice = preClosePrice;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, including ones it does not recognise.
        int what = msg.what;
        if (what == 1539) {
            //请求分笔数据
            StockTickDetail tick = (StockTickDetail) msg.obj;
            // A null detail leaves the list as it was.
            if (tick != null) {
                tickList = (ArrayList) tick.getStockTickInfoList();
                //数据合并
                mergeTickList();
                tickAdapter.setNewData(tickList);
                // Moves to the newest row only when the list is already at the bottom and cannot
                // scroll further down, so a user reading older rows stays where they are.
                if (pd_refresh_view != null && !pd_refresh_view.canScrollVertically(1)) {
                    pd_refresh_view.scrollToPosition(tickAdapter.getData().size() - 1);
                }
            }
        } else if (what == REFRESH_WHAT) {
            // 定时刷新分笔数据
            requestLimitTicks();
            // Schedules the next run, so the loop repeats every 3000 ms until onInvisible or
            // setStock clears i_4.
            i_4.postDelayed(refreshRunnable, 3000);
        } else if (what == 782) {
            //分笔数据
            allTicks = (List<CommonTick>) msg.obj;
            // Keeps only the last 20 ticks; for example, 35 ticks become positions 15 to 34.
            if (ListUtils.isNotEmpty(allTicks) && allTicks.size() > 20) {
                int startPos = allTicks.size() - 20;
                allTicks = allTicks.subList(startPos, allTicks.size());
            }
        }
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across calls, and before reuse it is removed from its old
        // parent, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_time_pen, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restores the stock saved by onSaveInstanceState, so onVisible can restart refreshing
        // after the fragment is recreated.
        if (savedInstanceState != null && savedInstanceState.getSerializable("BUNDLE_STATE_STOCK") != null) {
            stock = (Stock) savedInstanceState.getSerializable("BUNDLE_STATE_STOCK");
        }
        initView();
        // Clicks that come within 500 ms of the first are dropped, and the subscription ends with
        // the fragment's lifecycle; the tick-all page receives the previous close and the stock.
        RxView.clicks(tvMoreLook)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(unit -> {
                    Bundle resultBundle = new Bundle();
                    resultBundle.putFloat("mPreClosePrice",preClosePrice);
                    resultBundle.putSerializable("BUNDLE_STOCK_INFO",stock);
                    navigateTo("/trade/tickAll",resultBundle);
                });
    }


}
