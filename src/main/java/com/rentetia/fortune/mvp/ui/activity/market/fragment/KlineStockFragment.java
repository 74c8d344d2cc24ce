/*
 * Shows a paged candlestick chart for one stock and one period, with average-line labels, the
 * visible date range, a switchable indicator area and setting popups. requestKline asks
 * RealtimeManager for up to PAGE_SIZE bars, and a() takes messages whose what is 1026 and whose
 * obj is a bar list. a() either replaces the chart data or, while isLoadingMore is set, loads into
 * it without clearing, and a short page sets noMoreData. bindChart wires the chart callbacks and
 * the left and right step buttons to updateIndexLabels and to the shared flags isLoadingMore,
 * noMoreData and isDataReady. A 3-second autoRefreshRunnable reloads the newest page once per
 * enableAutoRefresh call, and EventBus events for settings, connection, candle mode, stock type
 * and indicator choice trigger reloads or redraws. O runs initPopups, which reads the stock and
 * period from the arguments, before its first request; requestKline does nothing while period is
 * 0.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Optional;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.android.stock.style.chartview.bean.KLineDateEvent;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.jess.arms.quote.RealtimeManager;
import com.rentetia.fortune.mvp.model.entity.EventKlineModel;
import com.rentetia.fortune.mvp.model.entity.EventRehabilitation;
import com.rentetia.fortune.mvp.model.entity.EventStockType;
import com.rentetia.fortune.mvp.model.entity.KLineSettingModel;
import com.rentetia.fortune.mvp.model.entity.StockIndex;
import com.rentetia.fortune.mvp.ui.widget.KlineIndexPopup;
import com.rentetia.fortune.mvp.ui.widget.KlineSettingPopup;
import com.rentetia.fortune.mvp.ui.widget.KlineSettingRightPopup;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps one rootView across view recreations and drives its labels from the chart callbacks set in
 * bindChart. A host that registers through setActionListener is told about slides and setting
 * changes.
 */
public class KlineStockFragment extends BaseFragment {

    /**
     * Flag passed to the chart's setDrawKSH for stock types that NetworkState.isKshType rejects.
     * initPopups reads it, and onEventStockType rewrites it from the event's code type.
     */
    private boolean drawKsh = false;

    public void setActionListener(KlineActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Host callbacks. onSlideData gets the bar under the cursor for slide types 0 and 2.
     * onSettingsChanged is called for slide type 1 when legacyValue is true.
     */
    public interface KlineActionListener {
        void onSlideData(KLineChart.KLineData data);// 滑动图表时的回调

        void onSettingsChanged();
    }

    /**
     * UI
     */
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_layout_landscape)
    ImageView ivLayoutLandscape;
    @BindView(R.id.qb_touch_change)
    @Nullable
    QMUIRoundButton qbTouchChange;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.kline_chart)
    KLineChart kline_chart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ma_value)
    TextView tv_ma_value;
    @BindView(R.id.tv_kline_ma5)
    TextView tv_kline_ma5;
    @BindView(R.id.tv_kline_ma10)
    TextView tv_kline_ma10;
    @BindView(R.id.tv_avg1)
    TextView tvAvg1;
    @BindView(R.id.tv_avg2)
    TextView tvAvg2;
    @BindView(R.id.tv_avg3)
    TextView tvAvg3;
    @BindView(R.id.tv_avg4)
    TextView tvAvg4;
    @BindView(R.id.ll_content_data)
    ConstraintLayout ll_content_data;
    @BindView(R.id.tv_left_klinedata)
    TextView tv_left_klinedata;
    @BindView(R.id.tv_right_klinedata)
    TextView tv_right_klinedata;
    @BindView(R.id.v_add)
    @Nullable
    View vAdd;

    @BindView(R.id.v_sub)
    @Nullable
    View vSub;

    @BindView(R.id.v_more)
    @Nullable
    View vMore;

    @BindView(R.id.ll_controller)
    @Nullable
    RelativeLayout llController;

    /**
     * Bars asked for per request. A reply with fewer bars than this sets noMoreData, so later
     * load-more callbacks request nothing.
     */
    public static final int PAGE_SIZE = 150;

    private Stock stock;

    /**
     * Chart period, taken from the arguments or from setPeriod. A value of 0 makes requestKline do
     * nothing, and onKLineDate ignores events for any other period.
     */
    private short period;

    private float preClosePrice;

    /**
     * Chart height measured in the one-shot layout listener; it is used only to place
     * ll_content_data.
     */
    private int chartHeight;

    private boolean useThreeDecimals = false;

    private View rootView;

    /**
     * Set to true by updateIndexLabels once live values are on screen. While it is false,
     * setRealtime restores the label texts cached in the views' tags.
     */
    private boolean isDataReady = false;

    private KlineActionListener actionListener;

    /**
     * One-shot gate for the 3-second poll. The poll clears it after each reload, and
     * enableAutoRefresh sets it again.
     */
    private boolean autoRefreshEnabled = true;

    /**
     * True while the pending reply is an older page. a() then skips clearing the chart. Every full
     * reload sets it back to false before requesting.
     */
    private boolean isLoadingMore = false;

    /**
     * Set by a() when a page comes back shorter than PAGE_SIZE. It blocks further load-more
     * requests until a full reload resets it.
     */
    private boolean noMoreData = false;

    /**
     * Current chart settings. Settings events replace it from the app extras, and its candleMode
     * is re-read from UserUtils on each bind and on the rehabilitation event.
     */
    private KLineSettingModel klineSetting = new KLineSettingModel();

    private boolean skipRefresh = false;

    /**
     * Last quote given to setRealtime; slide type 1 replays it.
     */
    private Realtime realtime;

    /**
     * 设置弹窗与指标列表
     */
    private BasePopupView mainPopup;
    private KlineSettingPopup settingPopup;
    private KlineSettingRightPopup settingRightPopup;
    /**
     * Toggled on each vMore click. When it is true at click time the controller is shown,
     * otherwise it is hidden, so the first click hides the controller.
     */
    private boolean isControllerShown;
    private KlineIndexPopup indexPopup;
    private BasePopupView indexPopupView;
    @BindView(R.id.rv_feature_index)
    @Nullable
    RecyclerView rvFeatureIndex;
    private BaseQuickAdapter indexAdapter;
    /**
     * Rows of the landscape indicator list, filled by initData.
     */
    private ArrayList<StockIndex> indexList;
    /**
     * Adapter position of the highlighted indicator row. initData sets it to 0 for the volume row.
     */
    private int selectedIndexPos;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused. On a later call the cached root is first
        // detached from its old parent, because a view cannot be added to a second parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stock_kline, viewGroup, false);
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
        // Requests the first page here only when a stock is already assigned.
        if (stock != null) {
            requestKline(-1);
        }
        bindChart(rootView);


        /**
         *  .......................点击事件...............................
         */
        com.jakewharton.rxbinding2.view.RxView.clicks(iv_setting).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(o -> {
                    // mainPopup is built by initPopups for the current orientation; a click while
                    // it is open does nothing.
                    if (!mainPopup.isShow()) {
                        mainPopup.show();
                    }
                });

        // The indicator popup exists only in portrait; in landscape the rvFeatureIndex list built
        // by initAdapter serves the same purpose.
        com.jakewharton.rxbinding2.view.RxView.clicks(qbTouchChange).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(obj -> {
                    if (getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
                        if (!indexPopupView.isShow()) {
                            indexPopupView.show();
                        }
                    }
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(ivLayoutLandscape).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(obj -> {
                    if (getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
                        // Only a portrait screen is switched to landscape; in landscape the click
                        // has no effect.
                        getActivity().setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                    }
                });
        // Zoom steps: each throttled click passes +0.2 or -0.2 to the chart as a pre-scale value.
        com.jakewharton.rxbinding2.view.RxView.clicks(vAdd).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(obj -> {
                    kline_chart.setPreScaleValue(0.2f);
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(vSub).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(obj -> {
                    kline_chart.setPreScaleValue(-0.2f);
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(vMore).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(obj -> {
                    // Shows or hides llController and swaps the vMore icon to match, then flips
                    // the flag for the next click.
                    if (isControllerShown) {
                        vMore.setBackgroundResource(R.mipmap.ic_stock_sq);
                        llController.setVisibility(View.VISIBLE);
                    } else {
                        vMore.setBackgroundResource(R.mipmap.ic_stock_zk);
                        llController.setVisibility(View.GONE);
                    }
                    isControllerShown = !isControllerShown;
                });
    }

    /**
     * Reads the stock and period from the arguments. Then it sizes the labels and sets the KSH
     * draw flag for the stock's code type, and builds the popups for the current orientation.
     * Portrait gets a setting popup and an indicator popup; landscape gets a right-positioned
     * setting popup and no indicator popup.
     */
    private void initPopups() {
        Bundle bundle = getArguments();
        stock = (Stock) bundle.getSerializable("stock");
        period = bundle.getShort("period");
        if (stock != null){
            // Code types that NetworkState.isSmallFontType accepts get 10dp text for the time and
            // the four average labels.
            if(NetworkState.isSmallFontType(stock.getCodeType())){
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvAvg1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvAvg2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvAvg3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvAvg4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
            // KSH types always draw it; other types fall back to the drawKsh flag.
            if(NetworkState.isKshType(stock.getCodeType())) {
                kline_chart.setDrawKSH(true);
            }else {
                kline_chart.setDrawKSH(drawKsh);
            }
        }


        if (getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            settingPopup = new KlineSettingPopup(getContext());
            mainPopup = new XPopup.Builder(getContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(settingPopup);

            indexPopup = new KlineIndexPopup(getContext(), false);
            indexPopupView = new XPopup.Builder(getContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(indexPopup);
        } else {
            settingRightPopup = new KlineSettingRightPopup(getContext());
            mainPopup = new XPopup.Builder(getContext()).isDestroyOnDismiss(true).popupPosition(PopupPosition.Right).dismissOnTouchOutside(true).asCustom(settingRightPopup);
        }
    }

    /**
     * Builds the landscape indicator list from the five rows that initData creates. Each row shows
     * its name in R.color.red_a when selected and R.color.blk_a otherwise, and shows its divider
     * only when isShowLine is set. Clicking a row switches the chart's indicator area by touch id
     * and moves the highlight.
     */
    @Optional
    private void initAdapter() {
        initData();
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvFeatureIndex, new LinearLayoutManager(getContext()));
        indexAdapter = new BaseQuickAdapter(R.layout.item_more_index, indexList) {
            @Override
            protected void convert(BaseViewHolder helper, Object object) {
                StockIndex item = (StockIndex) object;
                View vwLine = helper.getView(R.id.vw_title_line);
                if (item != null) {
                    if (!TextUtils.isEmpty(item.getIndexName())) {
                        helper.setText(R.id.tv_index_name, item.getIndexName());
                    }
                    if (item.isSelect()) {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(KlineStockFragment.this.getContext(), R.color.red_a));
                    } else {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(KlineStockFragment.this.getContext(), R.color.blk_a));
                    }
                    if (item.isShowLine()) {
                        vwLine.setVisibility(View.VISIBLE);
                    } else {
                        vwLine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder helper, int position) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) helper;
                super.onBindViewHolder(baseViewHolder, position);
            }
        };
        indexAdapter.bindToRecyclerView(rvFeatureIndex);
        indexAdapter.setOnItemClickListener((chadAdapter, view, position) -> {
            // Only acts when the adapter has rows, so the position lookup below has data to index.
            if (chadAdapter != null && chadAdapter.getData() != null && chadAdapter.getData().size() > 0) {
                StockIndex item = (StockIndex) chadAdapter.getData().get(position);
                if (item != null) {
                    if (kline_chart != null) {
                        kline_chart.setTouchId(item.getTouchId());
                    }
                    // Clears the old selection in the data. If the old row's holder is on screen
                    // its text color is changed at once; otherwise notifyItemChanged rebinds it
                    // with the black color later.
                    if (-1 != selectedIndexPos) {
                        BaseViewHolder holder = (BaseViewHolder) rvFeatureIndex.findViewHolderForAdapterPosition(selectedIndexPos);
                        ((StockIndex) chadAdapter.getData().get(selectedIndexPos)).setSelect(false);
                        if (holder != null) {
                            TextView view1 = holder.getView(R.id.tv_index_name);
                            if (view1 != null) {
                                view1.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
                            }
                        } else {
                            chadAdapter.notifyItemChanged(selectedIndexPos);
                        }
                    }
                    // Records the new position before marking it, so the next click clears this
                    // row.
                    selectedIndexPos = position;
                    item.setSelect(true);
                    chadAdapter.notifyItemChanged(selectedIndexPos);
                }

            }
        });
        if (rvFeatureIndex != null) {
            rvFeatureIndex.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Indicator rows in display order, with their chart touch ids: volume -1 (selected, position
     * 0), MACD 0, KDJ 2, WR 1, PSY 3. These ids match the cases in the touch-id listener and in
     * updateIndexLabels.
     */
    private void initData() {
        indexList = new ArrayList<>();

        StockIndex vol = new StockIndex();
        vol.setIndexName(getString(R.string.index_vol));
        vol.setTouchId(-1);
        vol.setSelect(true);
        selectedIndexPos = 0;
        indexList.add(vol);

        StockIndex macd = new StockIndex();
        macd.setIndexName(getString(R.string.index_macd));
        macd.setTouchId(0);
        indexList.add(macd);

        StockIndex kdj = new StockIndex();
        kdj.setIndexName(getString(R.string.index_kdj));
        kdj.setTouchId(2);
        indexList.add(kdj);

        StockIndex wr = new StockIndex();
        wr.setIndexName(getString(R.string.index_wr));
        wr.setTouchId(1);
        indexList.add(wr);

        StockIndex psy = new StockIndex();
        psy.setIndexName(getString(R.string.index_psy));
        psy.setTouchId(3);
        indexList.add(psy);

    }

    /**
     * Repeats a step while a left or right button is held. Each run moves once, then shortens the
     * delay by 2 ms until it reaches 50, after which each run sets the chart's move count to 3.
     * Example: from 100 ms the runs are spaced 98, 96 and so on; after 25 runs the delay is 50,
     * and the next run switches to a move count of 3.
     */
    private Runnable touchRunnable = new Runnable() {

        @Override
        public void run() {
            if (kline_chart == null) {
                return;
            }
            if (isRightTouching && kline_chart != null) {
                kline_chart.moveRight();
            }
            if (isLeftTouching && kline_chart != null) {
                kline_chart.moveLeft();
            }
            // Acceleration stops at 50 ms; release handlers reset the delay to 100 and the move
            // count to 1.
            if (refreshDelay > 50) {
                refreshDelay -= 2;
            } else {
                if (kline_chart != null)
                    kline_chart.setMoveCount(3);
            }
            i_4.postDelayed(this, refreshDelay);
        }
    };
    /**
     * Current repeat interval in ms for touchRunnable; every button release or cancel resets it to
     * 100.
     */
    private int refreshDelay = 100;

    /**
     * Removes every pending callback and message on i_4, which stops both the auto-refresh loop
     * and any held-button repeat.
     */
    @Override
    public void N() {
        i_4.removeCallbacksAndMessages(null);
    }

    /**
     * Reads the arguments and builds the popups first, so requestKline sees the stock and period.
     */
    @Override
    public void O() {
        initPopups();
        requestKline(-1);
    }

    /**
     * Starts the 3-second auto-refresh loop; N removes it again.
     */
    @Override
    public void P() {
        i_4.postDelayed(autoRefreshRunnable, 3000);
    }

    /**
     * 允许下一次 3 秒轮询触发刷新
     */
    public void enableAutoRefresh() {
        autoRefreshEnabled = true;
    }

    /**
     * Every 3 seconds, reloads the newest page only when all of these hold: the chart exists,
     * refresh is armed, no step button is held, the newest bar is in view and the network is
     * connected. After one reload it disarms itself, so later polls do nothing until
     * enableAutoRefresh is called. It reposts itself in every case, so the loop continues until
     * callbacks are removed.
     */
    private Runnable autoRefreshRunnable = new Runnable() {

        @Override
        public void run() {
            if (kline_chart != null
                    && autoRefreshEnabled
                    && !isLeftTouching
                    && !isRightTouching
                    && kline_chart.isAtLatest()
                    && NetworkState.isConnected()) {
                // A full reload replaces the chart data, so the paging flags are reset before the
                // request.
                isLoadingMore = false;
                noMoreData = false;
                requestKline(-1);
                autoRefreshEnabled = false;
            }
            i_4.postDelayed(this, 3000);
        }
    };

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        // Detaches the touch-id listener and resets the chart before the base class teardown.
        if (kline_chart != null) {
            kline_chart.setOnTouchIdChaneListener(null);
            kline_chart.reset();
        }
        super.onDestroy();

    }

    /**
     * K线设置变化
     */
    @Subscribe
    public void onEventKlineModel(EventKlineModel event) {
        // The settings model is read from the app component extras under key_k_line_setting_model.
        // If it is absent, the event changes nothing.
        Object object = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("key_k_line_setting_model");
        if (object != null) {
            klineSetting = (KLineSettingModel) object;
            // Pushes the visibility and periods of the four average lines to the chart and to the
            // four labels, then requests a fresh first page.
            kline_chart.setAvgLineShow(klineSetting.avgLineShow1, klineSetting.avgLineShow2,
                    klineSetting.avgLineShow3, klineSetting.avgLineShow4);
            kline_chart.setAvgLineCount(
                    klineSetting.avgLineCount1,
                    klineSetting.avgLineCount2,
                    klineSetting.avgLineCount3,
                    klineSetting.avgLineCount4);
            tvAvg1.setVisibility(klineSetting.avgLineShow1 ? VISIBLE : GONE);
            tvAvg2.setVisibility(klineSetting.avgLineShow2 ? VISIBLE : GONE);
            tvAvg3.setVisibility(klineSetting.avgLineShow3 ? VISIBLE : GONE);
            tvAvg4.setVisibility(klineSetting.avgLineShow4 ? VISIBLE : GONE);
            isLoadingMore = false;
            noMoreData = false;
            requestKline(-1);
        }
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect connect) {
        // On a market connection event, paging is reset and the newest page is requested again.
        isLoadingMore = false;
        noMoreData = false;
        requestKline(-1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRehabilitation(EventRehabilitation event) {
        // The candle mode is always re-read, but the reload happens only while getUserVisibleHint
        // is true.
        klineSetting.candleMode = (short) UserUtils.getKlineCandleMode();
        if (getUserVisibleHint()) {
            isLoadingMore = false;
            noMoreData = false;
            requestKline(-1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStockType(EventStockType event) {
        if (event != null) {
            // The flag follows the event's code type; the chart is updated even when the event is
            // null, using the previous flag value.
            if (NetworkState.isKshType(event.getCodeType())) {
                drawKsh = true;
            } else  {
                drawKsh = false ;
            }
        }
        if (kline_chart != null) {
            kline_chart.setDrawKSH(drawKsh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKLineDate(KLineDateEvent event) {
        // Only events for this fragment's period update the left and right date labels.
        if (event.getPeriod() != period) return;
        String startTime = formatDate(event.getLeftDate().longValue());
        String endTime = formatDate(event.getRightDate().longValue());
        if (tv_left_klinedata != null) {
            tv_left_klinedata.setText(startTime);
        }
        if (tv_right_klinedata != null) {
            tv_right_klinedata.setText(endTime);
        }
    }

    /**
     * k线指标数据选择menu改变回调
     */
    @Subscribe
    public void onUIIndexInfo(UIIndexInfo uiIndexInfo) {
        if (uiIndexInfo != null) {
            // Switches the chart's indicator area to the touch id chosen in the indicator menu;
            // the touch-id listener then updates the caption and labels.
            kline_chart.setTouchId(uiIndexInfo.getTouchId());
        }
    }

    /**
     * Requests PAGE_SIZE bars for the current stock, period and candle mode, passing i_4 as the
     * last argument. endIndex -1 is used for the newest page; load-more passes index + 1 from the
     * chart's onGetNewData callback. Nothing is requested when period is 0.
     */
    private void requestKline(int endIndex ) {
        timber.log.Timber.i("doHandleMessage setStock requestKline");
        if (period != 0) {
            timber.log.Timber.i("doHandleMessage setStock requestKline period = %d", period);
            RealtimeManager.getInstance().loadKLine(stock, period, klineSetting.candleMode, endIndex, PAGE_SIZE, 0L, 0L, i_4);
        }
    }


    /**
     * Switches to another stock. Pending callbacks are dropped, paging is reset and the first page
     * is requested. Then the chart is cleared and rebound, and the auto-refresh loop is restarted
     * if the fragment is visible.
     */
    public void setStock(Stock stock) {

        // 清除所有待处理的 handler 回调
        i_4.removeCallbacksAndMessages(null);

        this.stock = stock;

        isLoadingMore = false;
        noMoreData = false;
        requestKline(-1);

        // Until new data is drawn, setRealtime shows the cached tag texts instead of the live
        // labels.
        isDataReady = false;

        if (kline_chart != null) {
            kline_chart.clearAllData();
        }
        this.bindChart(rootView);

        // 重新启动自动刷新（removeCallbacksAndMessages 清掉了原来的 runnable）
        if (getUserVisibleHint()) {
            i_4.postDelayed(autoRefreshRunnable, 3000);
        }
    }

    public void setSkipRefresh(boolean skipRefresh) {
        this.skipRefresh = skipRefresh;
    }


    /**
     * Which step button is held. The auto-refresh poll skips its reload while either is true, and
     * touchRunnable reads them to pick a direction.
     */
    private boolean isLeftTouching = false, isRightTouching = false;

    /**
     * Can run more than once, from initData, setStock and setPeriod. Each run registers the chart
     * callbacks again, adds another one-shot layout listener, and in landscape rebuilds the index
     * adapter.
     */
    private void bindChart(View rootView) {

        if (kline_chart == null) {
            return;
        }

        // The candle mode is taken from the saved user preference on each bind, so requests after
        // a rebind use it.
        klineSetting.candleMode = (short) UserUtils.getKlineCandleMode();

        kline_chart
                .setCustomFace(Typeface.createFromAsset(getContext().getAssets(), "DIN-Regular.ttf"));

        kline_chart.setSubViewAtViewPager((ViewGroup) rootView);

        // When the chart needs older bars it reports an index. Unless the end of history is known,
        // the next page is requested from index + 1 and flagged as load-more, so a() does not
        // clear the chart.
        kline_chart.setOnGetNewData((date, index) -> {
            timber.log.Timber.i("date = %s index = %d ", date, index);
            if (!noMoreData) {
                isLoadingMore = true;
                requestKline(index + 1);
            }
        });

        // Slide types 0 and 2 forward the bar to the host and refresh the labels. Type 1 with
        // legacyValue first marks data not ready and hides the volume average labels. Then
        // setRealtime restores the cached tag texts, updateIndexLabels writes the new values and
        // the host is told that settings changed.
        kline_chart.setOnSlideListener((type, slideIdx, newData, legacyValue, touchId) -> {
            if (type == 0) {
                if (actionListener != null) {
                    actionListener.onSlideData(newData);
                }
                updateIndexLabels(touchId, newData);
            } else if (type == 1) {
                if (legacyValue) {
                    isDataReady = false;
                    tv_kline_ma5.setVisibility(View.GONE);
                    tv_kline_ma10.setVisibility(View.GONE);
                    setRealtime(realtime);
                    updateIndexLabels(touchId, newData);
                    if (actionListener != null) {
                        actionListener.onSettingsChanged();
                    }
                }
            } else if (type == 2) {
                if (actionListener != null) {
                    actionListener.onSlideData(newData);
                }
                updateIndexLabels(touchId, newData);
            }
        });
        kline_chart.setPeriod(period);


        // After a load, the date and the four average labels are written and also stored as view
        // tags, which setRealtime restores while isDataReady is false. The step buttons use the _h
        // images at either end of the loaded data, and both use them when the chart reports no
        // more data.
        kline_chart.setOnLoadComplete((newData, index) -> {
            String tvTimeStr = formatDate(newData.date);
            tvTime.setTag(tvTimeStr);
            tvTime.setText(tvTimeStr);
            updateIndexLabels(index, newData);
            if (kline_chart.hasMoreData()) {
                if (kline_chart.isAtEarliest()) {
                    vLeft.setBackgroundResource(R.mipmap.bt_kx_z_h);
                } else {
                    vLeft.setBackgroundResource(R.mipmap.bt_kx_z);
                }
                if (kline_chart.isAtLatest()) {
                    vRight.setBackgroundResource(R.mipmap.bt_kx_y_h);
                } else {
                    vRight.setBackgroundResource(R.mipmap.bt_kx_y);
                }
            } else {
                vRight.setBackgroundResource(R.mipmap.bt_kx_y_h);
                vLeft.setBackgroundResource(R.mipmap.bt_kx_z_h);
            }
            // 指标移动平均线的数值
            String ma5 = "--";
            // Averages that are not positive show as --; otherwise they are formatted to 3 or 2
            // decimals by useThreeDecimals.
            if (newData.ma5Value > 0) {
                ma5 = NumberFormatter.format(newData.ma5Value, useThreeDecimals ? 3 : 2);
            }
            tvAvg1.setText("M" + kline_chart.getMa5Period() + ":" + ma5);
            tvAvg1.setTag("M" + kline_chart.getMa5Period() + ":" + ma5);

            String ma10 = "--";
            if (newData.ma10Value > 0) {
                ma10 = NumberFormatter.format(newData.ma10Value, useThreeDecimals ? 3 : 2);
            }
            tvAvg2.setText("M" + kline_chart.getMa10Period() + ":" + ma10);
            tvAvg2.setTag("M" + kline_chart.getMa10Period() + ":" + ma10);

            String ma20 = "--";
            if (newData.ma20Value > 0) {
                ma20 = NumberFormatter.format(newData.ma20Value, useThreeDecimals ? 3 : 2);
            }
            tvAvg3.setText("M" + kline_chart.getMa20Period() + ":" + ma20);
            tvAvg3.setTag("M" + kline_chart.getMa20Period() + ":" + ma20);

            String ma60 = "--";
            if (newData.ma60Value > 0) {
                ma60 = NumberFormatter.format(newData.ma60Value, useThreeDecimals ? 3 : 2);
            }
            tvAvg4.setText("M" + kline_chart.getMa60Period() + ":" + ma60);
            tvAvg4.setTag("M" + kline_chart.getMa60Period() + ":" + ma60);
        });

        // Sets the indicator button caption for touch ids -1 to 3. Any other id leaves the caption
        // unchanged but still refreshes the labels.
        kline_chart.setOnTouchIdChaneListener((touchId, klineData) -> {
            switch (touchId) {
                case 0:
                    qbTouchChange.setText(getString(R.string.MACD));
                    break;
                case -1:
                    qbTouchChange.setText(getString(R.string.trade_amount));
                    break;
                case 1:
                    qbTouchChange.setText(getString(R.string.WR));
                    break;
                case 2:
                    qbTouchChange.setText(getString(R.string.KDJ));
                    break;
                case 3:
                    qbTouchChange.setText(getString(R.string.PSY));
                    break;
            }
            updateIndexLabels(touchId, klineData);
        });


        // A press moves one step at once and starts the repeat after 500 ms. Release or cancel
        // stops the repeat and restores the delay and move count. Returning true consumes the
        // gesture so that UP and CANCEL reach this listener.
        vLeft.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    kline_chart.moveLeft();
                    isRightTouching = false;
                    isLeftTouching = true;
                    i_4.postDelayed(touchRunnable, 500);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    refreshDelay = 100;
                    isLeftTouching = false;
                    kline_chart.setMoveCount(1);
                    i_4.removeCallbacks(touchRunnable);
                    break;
            }
            return true;
        });
        vRight.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    kline_chart.moveRight();
                    isRightTouching = true;
                    isLeftTouching = false;
                    i_4.postDelayed(touchRunnable, 500);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    refreshDelay = 100;
                    isRightTouching = false;
                    kline_chart.setMoveCount(1);
                    i_4.removeCallbacks(touchRunnable);
                    break;
            }
            return true;
        });

        // Places the data panel once the chart has a height: top margin = height - height / 3 -
        // 25dp. Example: a 900 px chart at density 3 gives 900 - 300 - 75 = 525 px. The listener
        // removes itself first, so it runs once per bind.
        kline_chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                kline_chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                chartHeight = kline_chart.getHeight();

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                        ll_content_data.getLayoutParams();
                params.topMargin = chartHeight - chartHeight / 3
                        - DensityUtil.dp2px(getContext(), 25);

                ll_content_data.setLayoutParams(params);
            }
        });
        // Only landscape shows the index list; each bind in landscape builds it again from fresh
        // rows.
        if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
            initAdapter();
        }

    }

    /**
     * For touch ids 0 to 3, writes the indicator values as colored HTML into tv_kline_ma5. For
     * volume (-1), writes the volume and its 5 and 10 period averages in units of 10,000 (万). Then
     * it refreshes the four price-average labels and the date, and sets isDataReady. Any other
     * touch id skips the indicator part but still updates the rest.
     */
    private void updateIndexLabels(int touchId, KLineChart.KLineData klineData) {
        // The volume value label is hidden first and shown again only in the volume case.
        tv_ma_value.setVisibility(View.GONE);
        if (touchId == 0){
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.GONE);
            tv_kline_ma5.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_kline_ma5.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The MACD value is colored by sign, #E90000 when positive and #1AAA52 otherwise, and
            // is followed by DIFF and DEA; all three use 2 decimals.
            String numText = "<span style='font-size:12px'>" +
                    "<font color=" + (klineData.macd > 0 ? "#E90000" : "#1AAA52")  + ">MACD:" + NumberFormatter.format(klineData.macd, 2) + "</font> " +
                    "<font color='#4A90E2'>DIFF:" + NumberFormatter.format(klineData.diff, 2) + "</font> " +
                    "<font color='#F69900'>DEA:" + NumberFormatter.format(klineData.dea, 2) + "</font>" +
                    "</span>";
            tv_kline_ma5.setText(Html.fromHtml(numText));
        }else if (touchId == 1){
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.GONE);
            tv_kline_ma5.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_kline_ma5.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            String numText = "<span style='font-size:12px;'>" +
                    "<font color='#4A90E2'>WR1:" + NumberFormatter.format(klineData.wr1, 2) + "</font>" +
                    "<font color='#F69900'>  WR2:" + NumberFormatter.format(klineData.wr2, 2) + "</font> " +
                    "</span>";
            tv_kline_ma5.setText(Html.fromHtml(numText));
        }else if (touchId == 2){
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.GONE);
            tv_kline_ma5.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_kline_ma5.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            String numText = "<span style='font-size:12px'>" +
                    "<font color='#4A90E2'>K:" + NumberFormatter.format(klineData.kValue, 2) + "</font> " +
                    "<font color='#F69900'>D:" + NumberFormatter.format(klineData.dValue, 2) + "</font> " +
                    "<font color='#BD10E0'>J:" + NumberFormatter.format(klineData.jValue, 2) + "</font>" +
                    "</span>";
            tv_kline_ma5.setText(Html.fromHtml(numText));
        }else if (touchId == 3){
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.GONE);
            tv_kline_ma5.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_kline_ma5.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            String numText = "<span style='font-size:12px;'>" +
                    "<font color='#4A90E2'>PSY:" + NumberFormatter.format(klineData.psy, 2) + "</font> " +
                    "<font color='#F69900'>PSYMA:" + NumberFormatter.format(klineData.psyma, 2) + "</font> " +
                    "</span>";
            tv_kline_ma5.setText(Html.fromHtml(numText));
        }else if (touchId == -1){
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.VISIBLE);
            tv_ma_value.setVisibility(View.VISIBLE);
            // The raw volume is turned into a string and passed to PriceFormatter.formatVolume for
            // display.
            String volStr = "" + klineData.volume;
            volStr = PriceFormatter.formatVolume(volStr);
            tv_ma_value.setText(volStr);
            String ma5VolStr;
            // Averages are divided by 10000 before formatting. Example: 123456 becomes 12.3456 and
            // is printed with 2 decimals followed by 万. Values that are not positive show
            // R.string.default_str.
            if (klineData.volumeMa5 > 0) {
                ma5VolStr = NumberFormatter.format(klineData.volumeMa5 / 10000f,
                        2);
            } else {
                ma5VolStr = getString(R.string.default_str);
            }
            tv_kline_ma5.setText("MA5:" + ma5VolStr + "万");
            String ma10VolStr;
            if (klineData.volumeMa10 > 0) {
                ma10VolStr = NumberFormatter.format(klineData.volumeMa10 / 10000f,
                        2);
            } else {
                ma10VolStr = getString(R.string.default_str);
            }
            tv_kline_ma10.setText("MA10:" + ma10VolStr + "万");
        }

        // From here the labels hold live values, so setRealtime stops restoring the cached tags.
        isDataReady = true;

        String ma5 = "--";
        if (klineData.ma5Value > 0) {
            ma5 = NumberFormatter.format(klineData.ma5Value, useThreeDecimals ? 3 : 2);
        }
        tvAvg1.setText("M" + kline_chart.getMa5Period() + ":" + ma5);

        String ma10 = "--";
        if (klineData.ma10Value > 0) {
            ma10 = NumberFormatter.format(klineData.ma10Value, useThreeDecimals ? 3 : 2);
        }
        tvAvg2.setText("M" + kline_chart.getMa10Period() + ":" + ma10);

        String ma20 = "--";
        if (klineData.ma20Value > 0) {
            ma20 = NumberFormatter.format(klineData.ma20Value, useThreeDecimals ? 3 : 2);
        }
        tvAvg3.setText("M" + kline_chart.getMa20Period() + ":" + ma20);

        // Unlike the other three averages, ma60 falls back to R.string.default_str instead of --.
        String ma60 = "--";
        if (klineData.ma60Value > 0) {
            ma60 = NumberFormatter.format(klineData.ma60Value, useThreeDecimals ? 3 : 2);
        } else {
            ma60 = getString(R.string.default_str);
        }
        tvAvg4.setText("M" + kline_chart.getMa60Period() + ":" + ma60);

        String date = formatDate(klineData.date);
        tvTime.setText(date);

    }


    /**
     * 设置K线周期
     */
    public void setPeriod(short period) {
        // Rebinds the chart so it receives the new period, then requests the first page with
        // paging reset.
        this.period = period;
        isLoadingMore = false;
        noMoreData = false;
        bindChart(rootView);
        requestKline(-1);
    }

    /**
     * The date number is read as yyyyMMdd and shown as yyyy/MM/dd. An empty conversion result
     * falls back to R.string.default_str.
     */
    private String formatDate(long date) {
        String time = TimeFormatter.convert(String.valueOf(date),
                "yyyyMMdd", "yyyy/MM/dd");
        if (TextUtils.isEmpty(time)){
            time = getString(R.string.default_str);
        }
        return time;
    }

    /**
     * Handles only messages whose what is 1026 and whose obj is the bar list. A full load clears
     * the chart and sets it to refresh; a load-more skips the clear. It then writes the visible
     * date range and marks the end of history on a short page. Example: 80 bars against PAGE_SIZE
     * 150 sets noMoreData. Returns true for every message.
     */
    @Override
    public boolean a(Message msg) {


        if (msg.what == 1026) {
            ArrayList klines = (ArrayList) msg.obj;
            if (!isLoadingMore) {
                kline_chart.clear2(true);
                kline_chart.setRefresh(true);
            }

            kline_chart.setKLineData(klines);

            // The first and last visible bars are read only when at least one bar is shown.
            if (kline_chart.getCurrentShowKLineData().size() > 0) {
                String tvLeftStr = formatDate(kline_chart.getCurrentShowKLineData().get(0).date);
                tv_left_klinedata.setText(tvLeftStr);
                String tvRightStr = formatDate(kline_chart.getCurrentShowKLineData().get(kline_chart.getCurrentShowKLineData().size() - 1).date);
                tv_right_klinedata.setText(tvRightStr);
            }

            if (klines.size() < PAGE_SIZE) {
                noMoreData = true;
            }

        }

        return true;
    }

    /**
     * Stores the quote, sets the chart's decimal places (3 or 2 by useThreeDecimals) and keeps the
     * previous close; a null quote is ignored. While isDataReady is false, the time and the four
     * average labels are restored from the tags saved by the load-complete callback.
     */
    public void setRealtime(Realtime realtime) {
        if (realtime == null) {
            return;
        }
        this.realtime = realtime;
        realtime.getCodeType();
        if (kline_chart != null) {
            if (useThreeDecimals) {
                kline_chart.setDecimalPlace(3);
            } else {
                kline_chart.setDecimalPlace(2);
            }
        }

        preClosePrice = (float) realtime.getPreClosePrice();
        if (!isDataReady){
            // 数据未就绪时使用 tag 中缓存的文本
            if (tvTime != null && tvTime.getTag() != null) {
                tvTime.setText(tvTime.getTag() + "");
            }

            if (tvAvg1 != null && tvAvg1.getTag() != null) {
                tvAvg1.setText(tvAvg1.getTag() + "");
            }

            if (tvAvg2 != null && tvAvg2.getTag() != null) {
                tvAvg2.setText(tvAvg2.getTag() + "");
            }

            if (tvAvg3 != null && tvAvg3.getTag() != null) {
                tvAvg3.setText(tvAvg3.getTag() + "");
            }

            if (tvAvg4 != null && tvAvg4.getTag() != null) {
                tvAvg4.setText(tvAvg4.getTag() + "");
            }
        }
    }
}
