/*
 * Shows one stock's intraday trend chart, with a tab area under it that switches between a
 * level-quotes child fragment (ten or five levels) and a trade-detail child fragment. Trend data
 * is requested from RealtimeManager together with handler i_4. refreshTask sends MSG_REFRESH, and
 * a() answers it by reloading when the network is up and reposting refreshTask 3000 ms later;
 * message 769 hands a TrendDataModel list to the chart. updateRealtime caches the latest quote and
 * pushes its previous close to the chart and the children. The chart's slide and load-complete
 * callbacks fill the time, price, average and ratio labels through showPointInfo.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.AppManager;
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
 * 行情-分时界面
 */
public class TimeShareFragment extends BaseFragment {
    /**
     * Stock passed to every trend load; it stays null until setStock, setStockAndHidden or
     * showStock sets it.
     */
    private Stock stock;
    private List<TrendDataModel> trendData;
    /**
     * When true, the tab area is GONE and clicks on it are ignored; setupChart also hands it to
     * the chart's setIndex.
     */
    private boolean hidden;

    /**
     * Each tag serves twice: as the child's tag on its first add in showFragment, and as its key
     * in the saved-state bundle.
     */
    public static final String TEN_PRICE_FRAGMENT_TAG = "TEN_PRICE_FRAGMENT";
    public static final String FIVE_PRICE_FRAGMENT_TAG = "FIVE_PRICE_FRAGMENT";
    public static final String DETAIL_PRICE_FRAGMENT_TAG = "DETAIL_PRICE_FRAGMENT";
    public static final String SPECIFIC_DEAL_FRAGMENT_TAG = "SPECIFIC_DEAL_FRAGMENT";
    /**
     * Message code that a() treats as a refresh tick; refreshTask sends it.
     */
    public static final int MSG_REFRESH = AppManager.k();
    private TimeShareValueFragment fiveFragment;
    private TimePenFragment detailFragment;
    private TimeTenValeueFragment tenFragment;
    /**
     * The child shown last; showFragment hides it before showing or adding the next one.
     */
    private BaseFragment currentFragment;
    /**
     * 0 selects the level-quotes tab and 1 the detail tab; it is saved under "BUNDLE_INDEX_SELECT"
     * and read back in initData.
     */
    private int selectedIndex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.trend_chart_view)
    TrendChartView trendChartView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_ratio)
    TextView tvPriceRatio;
    @BindView(R.id.tv_avg_price)
    TextView tvAvgPrice;
    @BindView(R.id.tv_five_txt)
    TextView tvFiveTxt;
    @BindView(R.id.tv_detail_txt)
    TextView tvDetailTxt;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.vw_five_line)
    View vwFiveLine;
    @BindView(R.id.vw_detail_line)
    View vwDetailLine;
    @BindView(R.id.iv_layout_landscape)
    ImageView ivLayoutLandscape;

    /**
     * Kept across view recreation so initView can return the same inflated layout.
     */
    private View rootView;
    /**
     * Previous close taken from the latest Realtime; used as the base price for the children and
     * the chart.
     */
    private float preClosePrice;
    private boolean useThreeDecimals = false;
    /**
     * Latest quote, kept so setupChart can replay it once the chart exists.
     */
    private Realtime realtime;
    /**
     * When true, tab 0 shows the ten-level fragment instead of the five-level one.
     */
    private boolean tenLevel;

    /**
     * Guarded because i_4 may be null when the task runs.
     */
    private Runnable refreshTask = () -> {
        if (i_4 != null) {
            i_4.sendMessage(Message.obtain(i_4, MSG_REFRESH));
        }
    };

    @Override
    public void N() {
        // Drops every pending callback and message on i_4, queued refreshTask posts included, so
        // polling stops until something posts refreshTask again.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void P() {
        // Restarts polling only when a stock is set.
        if (stock != null) {
            i_4.post(refreshTask);
        }
    }

    public void setStock(Stock stock) {
        this.stock = stock;
        // Posts refreshTask at once; unlike showStock it neither cancels earlier posts nor updates
        // the children or visibility.
        i_4.post(refreshTask);
    }

    public void setStockAndHidden(Stock stock, boolean hidden) {
        this.stock = stock;
        this.hidden = hidden;
        i_4.post(refreshTask);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fields would stay null after recreation and showFragment would add new
        // instances beside the ones the child manager restored.
        if (savedInstanceState != null) {
            // 创建时，使用缓存
            fiveFragment = (TimeShareValueFragment) getChildFragmentManager().getFragment(savedInstanceState, FIVE_PRICE_FRAGMENT_TAG);
            tenFragment = (TimeTenValeueFragment) getChildFragmentManager().getFragment(savedInstanceState, TEN_PRICE_FRAGMENT_TAG);
            detailFragment = (TimePenFragment) getChildFragmentManager().getFragment(savedInstanceState, DETAIL_PRICE_FRAGMENT_TAG);
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void onDestroy() {
        // The view may already be null once the bindings are cleared.
        if (trendChartView != null) {
            trendChartView.reset();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect eventMarketConnect) {
        // 重新拉取一下
        loadTrendData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 回收内存
        trendChartView.recycleBitmaps();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 缓存所有子界面
        if (fiveFragment != null) {
            getChildFragmentManager().putFragment(outState, FIVE_PRICE_FRAGMENT_TAG, fiveFragment);
        }
        if (detailFragment != null) {
            getChildFragmentManager().putFragment(outState, DETAIL_PRICE_FRAGMENT_TAG, detailFragment);
        }
        if (tenFragment != null) {
            getChildFragmentManager().putFragment(outState, TEN_PRICE_FRAGMENT_TAG, tenFragment);
        }
        // Read back in initData, not in onCreate.
        outState.putInt("BUNDLE_INDEX_SELECT", selectedIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * 发起任务显示股票
     */
    public void showStock(Stock stock, boolean hidden) {
        // Removing any queued refreshTask first leaves one pending poll, the delayed post below,
        // instead of stacking a new one on top of an old one.
        i_4.removeCallbacks(refreshTask);
        this.stock = stock;
        this.hidden = hidden;
        loadTrendData();
        i_4.postDelayed(refreshTask, 3000);
        // Case 0 updates only tenFragment; the five-level fragment gets its data through
        // updateFiveRange instead.
        switch (selectedIndex) {
            case 0:
                if (tenFragment != null) {
                    tenFragment.setStock(stock);
                }
                break;
            case 1:
                if (detailFragment != null) {
                    detailFragment.setStock(stock);
                }
                break;
            default:
                break;
        }
        updateContentVisibility();
    }

    private void updateContentVisibility() {
        // The layout is not bound yet when showStock runs before initView; setupChart applies the
        // visibility later.
        if (llContent == null) {
            return;
        }
        if (!hidden) {
            llContent.setVisibility(View.VISIBLE);
            showFragment(selectedIndex);
        } else {
            llContent.setVisibility(View.GONE);
        }
    }

    private void updateLevelLabel() {
        String level = UserUtils.getQuoteLevel();
        String levelStr;
        // The ten-level view is used only when UserUtils.getQuoteLevel() returns exactly "1". An empty or any other
        // value gives the five-level label.
        if (!TextUtils.isEmpty(level) && level.equals("1")) {// 为 "1" 时显示十档
            levelStr = "十档";
            tenLevel = true;
        } else {
            levelStr = "五档";
        }
        tvFiveTxt.setText(levelStr);
    }

    /**
     * 获取分时图数据
     */
    private void loadTrendData() {
        // i_4 goes along with the stock; a() takes the resulting trend list from message 769.
        RealtimeManager.getInstance().loadTrend(stock, i_4);
    }

    /**
     * Flips 0 to 1 and 1 to 0, then recolours the tabs and swaps the child; any other index is
     * left alone.
     */
    private void toggleTab() {
        switch (selectedIndex) {
            case 0:
                selectedIndex = 1;
                updateTabColors(selectedIndex);
                showFragment(selectedIndex);
                break;
            case 1:
                selectedIndex = 0;
                updateTabColors(selectedIndex);
                showFragment(selectedIndex);
                break;
            default:
                break;
        }
    }

    private void showFragment(int selectedIndex) {
        // One transaction per call: the old child is hidden and the new one added or shown, then
        // everything is committed together at the end.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (selectedIndex) {
            case 0:
                // 显示十档
                if (tenLevel) {
                    // Both branches reset stock and base price, so a reused fragment also tracks
                    // the latest values.
                    if (tenFragment == null) {
                        tenFragment = new TimeTenValeueFragment();
                        tenFragment.setStock(stock);
                        tenFragment.setBasePrice(preClosePrice);
                    } else {// 重设
                        tenFragment.setStock(stock);
                        tenFragment.setBasePrice(preClosePrice);
                    }
                    if (!tenFragment.isAdded()) {// 如果没有添加fragment 则添加
                        // Only the very first add gets a tag; later adds go in untagged.
                        if (currentFragment != null) {// 隐藏当前界面后添加
                            transaction.hide(currentFragment).add(R.id.fl_content_view, tenFragment);
                        } else {// 还没有显示过任何界面
                            transaction.add(R.id.fl_content_view, tenFragment, TEN_PRICE_FRAGMENT_TAG);
                        }
                        currentFragment = tenFragment;
                    } else {// 正常显示影藏状态
                        // If nothing is current yet but the fragment is already added (for example
                        // restored), nothing is hidden or shown; only the field changes.
                        if (currentFragment != null) {
                            transaction.hide(currentFragment).show(tenFragment);
                        }
                        currentFragment = tenFragment;
                    }
                    break;
                }
                // 显示五档
                if (fiveFragment == null) {
                    fiveFragment = new TimeShareValueFragment();
                }

                if (!fiveFragment.isAdded()) {// 如果没有添加fragment 则添加
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).add(R.id.fl_content_view, fiveFragment);
                    } else {
                        transaction.add(R.id.fl_content_view, fiveFragment, FIVE_PRICE_FRAGMENT_TAG);
                    }
                    currentFragment = fiveFragment;
                } else {
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).show(fiveFragment);
                    }
                    currentFragment = fiveFragment;
                }
                break;
            case 1:
                if (detailFragment == null) {
                    detailFragment = new TimePenFragment();
                    detailFragment.setStock(stock);
                    // Set only on creation; later previous closes arrive through updateRealtime.
                    detailFragment.setPreClosePrice(preClosePrice);
                    // A tap inside the detail list switches back to the level tab.
                    detailFragment.setOnTickClickListener(() -> toggleTab());
                } else {
                    detailFragment.setStock(stock);
                    detailFragment.setOnTickClickListener(() -> toggleTab());
                }
                if (!detailFragment.isAdded()) {// 如果没有添加fragment 则添加
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).add(R.id.fl_content_view, detailFragment);
                    } else {
                        transaction.add(R.id.fl_content_view, detailFragment, DETAIL_PRICE_FRAGMENT_TAG);
                    }
                    currentFragment = detailFragment;
                } else {
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).show(detailFragment);
                    }
                    currentFragment = detailFragment;
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw when called after state has been saved, for
        // example from showStock; such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void updateTabColors(int selectedIndex) {
        // Only the selected tab's underline is visible; INVISIBLE keeps the other's space in the
        // layout.
        vwFiveLine.setVisibility(selectedIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        vwDetailLine.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        switch (selectedIndex) {
            case 1:
                tvDetailTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_select_text_color));
                tvFiveTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
                break;
            case 2:
                tvDetailTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
                tvFiveTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
                break;
            case 0:
                tvDetailTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
                tvFiveTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_select_text_color));
                break;
            default:
                break;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 复用已有的 view，先从原来的父布局中移除
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stock_fenshi, container, false);
        } else {
            // A view that still has a parent cannot be added to another one, so the cached root is
            // detached before it is returned for reattachment.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Restored before setupChart, which uses it to colour the tabs and pick the child.
        if (savedInstanceState != null) {
            // 创建时，使用缓存
            selectedIndex = savedInstanceState.getInt("BUNDLE_INDEX_SELECT", 0);
        }
        setupChart(rootView);
        loadTrendData();

        // Bound to the lifecycle so the subscription ends with the fragment.
        RxView.clicks(llContent).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(getUnit -> {
            if (hidden) {
                return;
            }
            toggleTab();
        });

        // throttleFirst keeps the first click in each 500 ms window; only portrait switches to
        // landscape, never the reverse.
        RxView.clicks(ivLayoutLandscape).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(getUnit -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    private void updateFiveRange(Realtime realtime) {
        if (fiveFragment != null) {
            // Skipped until showFragment has created the five-level fragment.
            fiveFragment.updateQuotes(realtime.getFiveRangeData(), useThreeDecimals, preClosePrice);
        }
    }

    private void showPointInfo(TrendChartView.TrendPoint pointInfo) {
        tvTime.setText(pointInfo.time);
        // Sign chooses the colour: for a changeRatio of -0.012 the labels turn green and the ratio
        // reads "-1.20%".
        if (pointInfo.changeRatio < 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.green_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.green_a));
        } else if (pointInfo.changeRatio == 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.blk_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.blk_a));
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.red_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.red_a));
        }
        // With two decimals, a price of 12.3456 shows as "价格:12.35".
        if (useThreeDecimals) {
            tvPrice.setText(String.format("价格:%.3f", pointInfo.price));
            tvAvgPrice.setText(String.format("均价:%.3f", pointInfo.avgPrice));
        } else {
            tvPrice.setText(String.format("价格:%.2f", pointInfo.price));
            tvAvgPrice.setText(String.format("均价:%.2f", pointInfo.avgPrice));
        }
        // changeRatio is a fraction; it is multiplied by 100 and shown with two decimals and a
        // percent sign.
        tvPriceRatio.setText(String.format("%.2f%%", pointInfo.changeRatio * 100));
    }

    private void setupChart(View rootView) {
        trendChartView.setSubViewAtViewPager((ViewGroup) rootView);
        trendChartView.setRightLine(true);
        trendChartView.setIndex(hidden);

        // 自定义字体
        trendChartView.setCustomFace(Typeface.createFromAsset(getContext().getAssets(), "DIN-Regular.ttf"));
        trendChartView.setOnSlideListener(new TrendChartView.TrendSlideListener() {
            @Override
            public void onSlide(int action, int index, TrendChartView.TrendPoint pointInfo, boolean isIndexLine) {
                // Touches that yield no point leave the labels unchanged.
                if (pointInfo == null) {
                    return;
                }
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        showPointInfo(pointInfo);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        showPointInfo(pointInfo);
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, the labels are updated only when the point is on the index
                        // line.
                        if (isIndexLine) {
                            showPointInfo(pointInfo);
                        }
                        break;
                }
            }
        });
        // Runs after the chart is set up, so visibility and tab colours follow the hidden flag and
        // the restored index.
        updateContentVisibility();
        updateTabColors(selectedIndex);
        trendChartView.setOnLoadComplete(new TrendChartView.TrendLoadCompleteListener() {
            @Override
            public void onLoadComplete(TrendChartView.TrendPoint point) {
                showPointInfo(point);
            }
        });
        // 图表还没有昨收价时，用已收到的行情补上
        if (trendChartView.getPreClosePrice() == -1 && realtime != null) {
            updateRealtime(realtime);
        }
    }

    /**
     * 新行情回调
     */
    public void updateRealtime(Realtime realtime) {
        // Cached so setupChart can replay it.
        this.realtime = realtime;
        preClosePrice = (float) this.realtime.getPreClosePrice();
        if (tenFragment != null) {// 更新十档界面
            tenFragment.setBasePrice(preClosePrice);
        }
        if (detailFragment != null) {// 更新成交明细界面
            detailFragment.setPreClosePrice(preClosePrice);
        }
        // The flag is cleared on every quote before the chart's decimal place is chosen from it.
        useThreeDecimals = false;
        if (trendChartView != null) {
            // The average line is drawn unless the trade status equals TRADE_STATUS_NO_AVG.
            trendChartView.setDrawAvg(realtime.getTradeStatus() != StockConstants.TRADE_STATUS_NO_AVG);
            trendChartView.setPreClosePrice(preClosePrice);
            if (useThreeDecimals) {
                trendChartView.setDecimalPlace(3);
            } else {
                trendChartView.setDecimalPlace(2);
            }
        }
        // Runs last so the five-level view gets the previous close set just above.
        updateFiveRange(this.realtime);
    }

    @Override
    public boolean a(Message msg) {
        // While offline, the load is skipped but the task is still rescheduled, so polling resumes
        // once the network returns.
        if (msg.what == MSG_REFRESH) {
            if (NetworkState.isConnected()) {
                loadTrendData();
            }
            i_4.postDelayed(refreshTask, 3000);
        } else if (msg.what == 769) {// 分时数据
            trendData = (List<TrendDataModel>) msg.obj;
            // An empty list leaves the chart's current data in place.
            if (ListUtils.isNotEmpty(trendData)) {
                if (trendChartView != null) {
                    trendChartView.setTrendData(trendData);
                }
            }

        }
        // Reports every message as handled, including codes it ignores.
        return true;
    }

    @Override
    public void setData(Object data) {

    }
}
