/*
 * Shows an intraday trend chart for one stock, with a header that echoes the touched or
 * just-loaded point and a lower panel that flips between two child fragments. Polling runs as a
 * loop: refreshRunnable sends trendRefreshWhat through i_4, handleMessage loads the trend when the
 * network is up and reposts the runnable, and onInvisible breaks the loop by clearing i_4. Lists
 * that arrive with what 769 are drawn on the chart. setRealtime feeds the previous close and quote
 * levels to the chart and the child fragments, and initChart replays it if it came before the view
 * existed. Tab state lives in selectedIndex and currentFragment, and the saved bundle carries it
 * across recreation.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evvovik.android.stock.style.chartview.TrendChartView;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.StockConstants;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseHandlerFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.integration.AppHolder;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.use.TrendDataModel;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.jess.arms.quote.RealtimeManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Minute chart for one stock with a switchable lower panel (tab 0 fiveFragment, tab 1
 * detailFragment). The trend is polled every 3 s on the main-thread handler i_4 while a stock is set.
 */
public class TimeShareNotFragment extends BaseHandlerFragment {
    public static final String fivePriceFragmentTag = "FIVE_PRICE_FRAGMENT";
    public static final String detailPriceFragmentTag = "DETAIL_PRICE_FRAGMENT";
    /**
     * Message code for the polling tick; handleMessage matches on it to run one load and schedule
     * the next.
     */
    public static final int trendRefreshWhat = AppHolder.nextMessageWhat();

    @BindView(R.id.iv_layout_landscape)
    ImageView ivLayoutLandscape;
    private View rootView;
    private Stock stock;//股票
    private List<TrendDataModel> trendData;//走势数据
    /**
     * When true, the lower panel is hidden, taps on it do not toggle tabs, and the chart is told
     * through setIndex.
     */
    private boolean isHidden;//指数
    /**
     * Cached from setRealtime so that a detail fragment created later still gets it; it stays 0
     * until the first Realtime arrives.
     */
    private float preClosePrice;//昨收
    private TimeShareValueFragment fiveFragment;
    private TimePenFragment detailFragment;
    /**
     * The child now on screen, which is hidden before the other one is added or shown; it is null
     * until the first switch.
     */
    private com.jess.arms.base.BaseFragment currentFragment;//当前的切换fragment
    private int selectedIndex;//当前选择的tab
    @BindView(R.id.trend_chart_view)
    TrendChartView trendChartView;//走势
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.tv_price_ratio)
    TextView tvPriceRatio;//幅度
    @BindView(R.id.tv_avg_price)
    TextView tvAvgPrice;//均价
    @BindView(R.id.tv_five_txt)
    TextView tvFiveTxt;//五档的名字
    @BindView(R.id.tv_detail_txt)
    TextView tvDetailTxt;//明细名字
    @BindView(R.id.ll_content)
    LinearLayout llContent;//容器
    @BindView(R.id.vw_five_line)
    View vwFiveLine;//底部的五档显示
    @BindView(R.id.vw_detail_line)
    View vwDetailLine;//底部的明细显示
    private Realtime realtime;
    /**
     * Chooses between %.3f and %.2f in the header and between 3 and 2 decimal places on the chart.
     */
    private boolean useThreeDecimals = false;//是否使用3位小数点

    /**
     * Each run sends one trendRefreshWhat message; handleMessage does the load and posts this
     * runnable again after 3000 ms, which keeps the loop going.
     */
    private Runnable refreshRunnable = () -> {
        if (i_4 != null) {
            i_4.sendMessage(Message.obtain(i_4, trendRefreshWhat));
        }
    };

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onInvisible() {
        // Passing null clears every pending runnable and message on i_4, which ends the polling
        // loop and also drops any trend list not yet delivered.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void onVisible() {
        if (stock != null) {//得到stock，立即开始轮询获取数据
            i_4.post(refreshRunnable);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * 切换股票走势
     */
    public void setStock(Stock stock) {
        // The new stock takes effect on the next tick, which is posted at once rather than after
        // the 3 s delay.
        this.stock = stock;
        i_4.post(refreshRunnable);
    }

    /**
     * 设置股票和index
     */
    public void setStockAndIndex(Stock stock, boolean index) {
        this.stock = stock;
        this.isHidden = index;
        i_4.post(refreshRunnable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Picks up the children that the FragmentManager kept under the tags written in
            // onSaveInstanceState, so switchFragment shows them instead of creating new ones.
            fiveFragment = (TimeShareValueFragment) getChildFragmentManager().getFragment(savedInstanceState, fivePriceFragmentTag);
            detailFragment = (TimePenFragment) getChildFragmentManager().getFragment(savedInstanceState, detailPriceFragmentTag);
        }
    }

    @Override
    public void onDestroy() {
        if (trendChartView != null) {
            trendChartView.reset();
        }
        super.onDestroy();
    }

    /**
     * 行情连接事件，重新加载走势
     */
    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        // This is one load outside the polling cycle; it does not move the 3 s timer.
        loadTrendData();
    }

    @Override
    public void onPause() {
        super.onPause();
        trendChartView.recycleBitmaps();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (fiveFragment != null) {
            getChildFragmentManager().putFragment(outState, fivePriceFragmentTag, fiveFragment);
        }
        if (detailFragment != null) {
            getChildFragmentManager().putFragment(outState, detailPriceFragmentTag, detailFragment);
        }
        // Read back under the same key in initData before initChart applies it.
        outState.putInt("BUNDLE_INDEX_SELECT", selectedIndex);//保存tab选中的位置
        super.onSaveInstanceState(outState);
    }

    /**
     * 更新股票和index
     */
    public void refreshStockAndIndex(Stock stock, boolean index) {
        i_4.removeCallbacks(refreshRunnable);//移除老的股票轮询
        this.stock = stock;
        this.isHidden = index;
        loadTrendData();//加载走势
        // The first tick is delayed by 3000 ms because loadTrendData above has already covered
        // this one.
        i_4.postDelayed(refreshRunnable, 3000);//建立新股票的轮询
        // Only a visible detail tab gets the new stock here; switchFragment passes the stock when
        // that tab is opened later.
        if (selectedIndex == 1) {
            if (detailFragment != null) {
                detailFragment.setStock(stock);
            }
        }
        updateContentVisibility();
    }

    private void updateContentVisibility() {
        // Returns early while the views are not bound; initChart calls this again once they are.
        if (llContent == null) {
            return;
        }
        if (!isHidden) {
            llContent.setVisibility(View.VISIBLE);
            switchFragment(selectedIndex);
        } else {
            llContent.setVisibility(View.GONE);
        }

    }

    /**
     * 更新五档的名称
     */
    private void updateFiveTxt() {
        String fiveName = UserUtils.getQuoteLevel();
        String tip = "五档";
        if (!TextUtils.isEmpty(fiveName)) {
            if (fiveName.equals("1")) {
                tip = "十档";
            }
        }
        tvFiveTxt.setText(tip);
    }

    /**
     * 加载走势数据
     */
    private void loadTrendData() {
        RealtimeManager.getInstance().loadTrend(stock, i_4);
    }

    /**
     * 切换tab，用于tab点击或明细页回调
     */
    private void toggleTab() {
        if (selectedIndex == 0) {
            selectedIndex = 1;
            updateTabColors(selectedIndex);
            switchFragment(selectedIndex);
        } else if (selectedIndex == 1) {
            selectedIndex = 0;
            updateTabColors(selectedIndex);
            switchFragment(selectedIndex);
        }
    }

    /**
     * 切换五档和明细
     *
     * @param index 0：五档，1：明细
     */
    private void switchFragment(int index) {
        // Example from a fresh fragment: switchFragment(0) creates fiveFragment and adds it with
        // its tag because nothing is current; a later switchFragment(1) hides fiveFragment and
        // adds detailFragment without a tag; switching back finds fiveFragment already added and
        // only hides and shows.
        FragmentTransaction fmTransaction = getChildFragmentManager().beginTransaction();
        if (index == 0) {
            if (fiveFragment == null) {
                fiveFragment = new TimeShareValueFragment();
            }
            if (!fiveFragment.isAdded()) {
                if (currentFragment != null) {
                    fmTransaction.hide(currentFragment).add(R.id.fl_content_view, fiveFragment);
                } else {
                    fmTransaction.add(R.id.fl_content_view, fiveFragment, fivePriceFragmentTag);
                }
                currentFragment = fiveFragment;
            } else {
                if (currentFragment != null) {
                    fmTransaction.hide(currentFragment).show(fiveFragment);
                }
                currentFragment = fiveFragment;
            }
        } else if (index == 1) {
            if (detailFragment == null) {
                detailFragment = new TimePenFragment();
                detailFragment.setStock(stock);
                detailFragment.setPreClosePrice(preClosePrice);
                detailFragment.setOnTickClickListener(this::toggleTab);
            } else {
                detailFragment.setStock(stock);
                detailFragment.setOnTickClickListener(this::toggleTab);
            }
            if (!detailFragment.isAdded()) {
                if (currentFragment != null) {
                    fmTransaction.hide(currentFragment).add(R.id.fl_content_view, detailFragment);
                } else {
                    fmTransaction.add(R.id.fl_content_view, detailFragment, detailPriceFragmentTag);
                }
                currentFragment = detailFragment;
            } else {
                if (currentFragment != null) {
                    fmTransaction.hide(currentFragment).show(detailFragment);
                }
                currentFragment = detailFragment;
            }
        }
        // Lets the switch go through after state has been saved instead of throwing, though such a
        // change may not be restored later.
        fmTransaction.commitAllowingStateLoss();
    }

    /**
     * 更新tab的显示
     */
    private void updateTabColors(int position) {
        // INVISIBLE keeps the underline's layout space, so the tab labels do not shift.
        vwFiveLine.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        vwDetailLine.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        if (position == 0) {
            tvDetailTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
            tvFiveTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_select_text_color));
        } else if (position == 1) {
            tvDetailTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_select_text_color));
            tvFiveTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
        }
    }

    /**
     * 刷新五档数据
     */
    private void updateFiveRange(Realtime realtime) {
        if (fiveFragment != null) {
            fiveFragment.updateQuotes(realtime.getFiveRangeData(), useThreeDecimals, preClosePrice);
        }
    }

    /**
     * 显示走势详情
     */
    private void updateTrendInfo(TrendChartView.TrendPoint point) {
        tvTime.setText(point.time);
        if (point.changeRatio < 0) {//跌
            tvPrice.setTextColor(getResources().getColor(R.color.green_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.green_a));
        } else if (point.changeRatio == 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.blk_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.blk_a));
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.red_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.red_a));
        }
        if (useThreeDecimals) {
            // String.format uses the default locale here, so the decimal separator can differ by
            // device.
            tvPrice.setText(String.format("价格:%.3f", point.price));
            tvAvgPrice.setText(String.format("均价:%.3f", point.avgPrice));
        } else {
            tvPrice.setText(String.format("价格:%.2f", point.price));
            tvAvgPrice.setText(String.format("均价:%.2f", point.avgPrice));
        }
        // changeRatio is a fraction: 0.0123 shows as "1.23%" and -0.005 as "-0.50%".
        tvPriceRatio.setText(String.format("%.2f%%", point.changeRatio * 100));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == trendRefreshWhat) {
            if (NetworkState.isConnected()) {//只有在连接时才调用请求
                loadTrendData();//加载走势
            }
            // The reschedule runs even when offline, so polling resumes by itself once the network
            // returns.
            i_4.postDelayed(refreshRunnable, 3000);//3s一次
        } else if (msg.what == 769) {
            trendData = (List<TrendDataModel>) msg.obj;
            // A null or empty list leaves the chart as it was rather than clearing it.
            if (ListUtils.isNotEmpty(trendData)) {
                if (trendChartView != null) {
                    trendChartView.setTrendData(trendData);
                }
            }
        }
        // Every message is reported as handled, including codes that match neither branch.
        return true;
    }

    /**
     * 初始化走势图
     */
    private void initChart(View view) {
        trendChartView.setSubViewAtViewPager((ViewGroup) view);
        trendChartView.setRightLine(true);
        trendChartView.setIndex(isHidden);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "DIN-Regular.ttf");
        trendChartView.setCustomFace(tf);
        trendChartView.setOnSlideListener((type, trendDataStatus, selectTrendPoint, fromTouch) -> {
            if (selectTrendPoint == null) {
                return;
            }
            switch (type) {
                case 1://仅在触摸时更新
                    if (fromTouch) {
                        updateTrendInfo(selectTrendPoint);
                    }
                    break;
                case 0:
                case 2:
                    updateTrendInfo(selectTrendPoint);
                    break;
                default:
                    break;
            }
        });
        // Depends on selectedIndex, which initData has already restored by this point.
        updateContentVisibility();//更新底部
        updateTabColors(selectedIndex);
        trendChartView.setOnLoadComplete(p -> {
            updateTrendInfo(p);//加载完成后显示走势详情
        });
        // setRealtime skips chart setup while trendChartView is unbound, so a Realtime received
        // before the view existed is applied to the chart here.
        if (trendChartView.getPreClosePrice() == -1) {
            if (realtime != null) {//昨收未设置时用已有的realtime初始化
                setRealtime(realtime);
            }
        }
    }

    /**
     * 初始化realtime
     */
    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
        // realtime must be non-null; its previous close is narrowed to float and shared with the
        // chart, the detail fragment and the quote levels.
        preClosePrice = (float) realtime.getPreClosePrice();
        if (detailFragment != null) {
            detailFragment.setPreClosePrice(preClosePrice);
        }
        useThreeDecimals = false;
        if (trendChartView != null) {
            trendChartView.setDrawAvg(realtime.getTradeStatus() != StockConstants.TRADE_STATUS_NO_AVG);
            trendChartView.setPreClosePrice(preClosePrice);
            if (useThreeDecimals) {
                trendChartView.setDecimalPlace(3);
            } else {
                trendChartView.setDecimalPlace(2);
            }
        }
        // Quote levels go only to a fiveFragment that already exists; one created later waits for
        // the next setRealtime.
        updateFiveRange(realtime);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused when the view is recreated; it must be detached from its old
        // parent first, because a View that has a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stock_fenshi_not, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before initChart, which applies it to the tab colours and to the visible
            // child.
            selectedIndex = savedInstanceState.getInt("BUNDLE_INDEX_SELECT", 0);//默认为0
        }
        initChart(rootView);
        loadTrendData();
        // RxUtils.bindToLifecycle ties both click subscriptions to the fragment lifecycle.
        RxView.clicks(llContent).compose(RxUtils.bindToLifecycle(this)).subscribe(obj -> {
            if (!isHidden) {//如果是index，则不切换
                toggleTab();
            }
        });
        // throttleFirst drops repeat taps within 500 ms; only a portrait screen is switched to
        // landscape, so a tap in landscape does nothing.
        RxView.clicks(ivLayoutLandscape).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxUtils.bindToLifecycle(this)).subscribe(obj -> {
            Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            if (ori == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }
}
