/*
 * Shows a sector's candlestick chart in a fragment. It requests pages of 150 bars through the
 * presenter, converts each reply into StockKLine items for KLineChart, and keeps the date,
 * moving-average and sub-chart indicator labels in step with the bar the chart reports.
 * requestKline(0) fetches the latest page and is triggered by O(), setPeriod, setStock, onResume
 * and a 5 s auto-refresh. A non-zero start comes from the chart's load-more callback and sets
 * isLoadingMore, so showKLine keeps the bars already drawn. The stock and period are first read
 * from the arguments on the first setUserVisibleHint call, so no request goes out before then
 * unless setStock supplies a stock. bindChart wires every chart listener and the long-press arrow
 * buttons, and builds controls that depend on orientation: an index list in landscape and a popup
 * picker in portrait.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.android.stock.style.chartview.bean.KLineDateEvent;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.TimeFormatter;
import com.evvovik.android.stock.util.LogUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.norvonix.sdk.kline.kline.KLineView;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.use.StockKLine;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.KLineSettingModel;
import com.rentetia.fortune.mvp.model.entity.StockIndex;
import com.rentetia.fortune.mvp.model.entity.UIPlateKLine;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.widget.KlineIndexPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @content 板块K线
 */

public class KlinePlateStockFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {

    /**
     * Bars asked for per request. A reply with fewer bars than this sets noMoreData, which stops
     * the chart's load-more callback from requesting more pages.
     */
    public static final int PAGE_SIZE = 150;
    @BindView(R.id.ll_controller)
    RelativeLayout llController;
    @BindView(R.id.ll_content_data)
    ConstraintLayout ll_content_data;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_avg1)
    TextView tvAvg1;
    @BindView(R.id.tv_avg2)
    TextView tvAvg2;
    @BindView(R.id.tv_avg3)
    TextView tvAvg3;
    @BindView(R.id.tv_avg4)
    TextView tvAvg4;
    @BindView(R.id.kline_chart)
    KLineChart kline_chart;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.tv_left_klinedata)
    TextView tv_left_klinedata;
    @BindView(R.id.tv_right_klinedata)
    TextView tv_right_klinedata;
    private boolean isPendingLoad = false;

    @BindView(R.id.tv_kline_ma5)
    TextView tv_kline_ma5;
    @BindView(R.id.tv_kline_ma10)
    TextView tv_kline_ma10;
    @Nullable
    @BindView(R.id.qb_touch_change)
    QMUIRoundButton qbTouchChange;
    @BindView(R.id.v_add)
    @Nullable
    View vAdd;
    @BindView(R.id.v_sub)
    @Nullable
    View vSub;
    @BindView(R.id.v_more)
    @Nullable
    View vMore;
    @BindView(R.id.rv_feature_index)
    @Nullable
    RecyclerView rvFeatureIndex;
    @BindView(R.id.fl_btn_panel)
    @Nullable
    FrameLayout flBtnPanel;
    @BindView(R.id.iv_layout_landscape)
    ImageView ivLayoutLandscape;
    private BasePopupView popupView;
    private KlineIndexPopup indexStockPopup;
    /**
     * Starts false, so the first tap on vMore hides llController and shows the ic_stock_zk icon.
     * Each tap flips it.
     */
    private boolean isControllerShown;
    /**
     * Height measured by the one-shot layout listener in bindChart, used to place ll_content_data
     * below the main chart area.
     */
    private int chartHeight;

    private BaseQuickAdapter indexAdapter;
    private List<StockIndex> indexList;
    // 缓存的根布局
    private View rootView;

    /**
     * Receives slide data and settings-change calls from the slide listener set in bindChart. It
     * may be null, in which case those calls are skipped.
     */
    private KlineStockFragment.KlineActionListener actionListener;

    private Stock stock;
    private String period;
    private boolean useThreeDecimals = false;
    // 为 true 时不再用外部传入的数据覆盖顶部标签
    private boolean isDataLocked = false;
    /**
     * True while a load-more reply is awaited, so showKLine skips clearing the chart. It is set by
     * the chart's load-more callback and cleared before every latest-data request.
     */
    private boolean isLoadingMore = false;
    /**
     * Once true, the chart's load-more callback requests nothing. It is reset together with
     * isLoadingMore whenever the latest page is requested again.
     */
    private boolean noMoreData = false;
    private KLineSettingModel klineSetting = new KLineSettingModel();
    /**
     * Reused buffer for the bars converted from the last reply. It is emptied at the start of each
     * non-empty showKLine.
     */
    private ArrayList<StockKLine> stockKLines = null;
    /**
     * Adapter position of the highlighted entry in the landscape index list, or -1 for none.
     * initData sets it to 0 for the VOL entry.
     */
    private int selectedIndexPos = -1;
    /**
     * Makes setUserVisibleHint read the arguments only on its first call.
     */
    private boolean needsInit = true;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the fragment's component from the app component and injects this fragment. O()
        // still creates a presenter itself if e is null at that point.
        FragmentComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept, so later calls reuse the same chart view and
        // the data it holds.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stock_kline, container, false);
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * 初始化View
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A fresh buffer that must exist before showKLine runs.
        stockKLines = new ArrayList<>();
        iv_setting.setVisibility(View.GONE);
        // bindChart receives rootView, which initView has already set.
        bindChart(rootView);
        // Each click stream keeps only the first click in any 500 ms window and is disposed with
        // the fragment's lifecycle, so rapid taps trigger one action. vAdd passes +0.2 and vSub
        // passes -0.2 to setPreScaleValue.
        RxView.clicks(vAdd)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.<Object>bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> kline_chart.setPreScaleValue(0.2f));
        RxView.clicks(vSub)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.<Object>bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> kline_chart.setPreScaleValue(-0.2f));
        RxView.clicks(vMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.<Object>bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> {
                    // The flag holds the state before the tap. When it is true the controller is
                    // shown now, otherwise it is hidden.
                    if (isControllerShown) {
                        vMore.setBackgroundResource(R.mipmap.ic_stock_sq);
                        llController.setVisibility(View.VISIBLE);
                    } else {
                        vMore.setBackgroundResource(R.mipmap.ic_stock_zk);
                        llController.setVisibility(View.GONE);
                    }
                    isControllerShown = !isControllerShown;
                });
        // The panel exists only in some layouts, so its click stream is set up only when it is
        // bound.
        if (flBtnPanel != null) {
            RxView.clicks(flBtnPanel)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .compose(com.jess.arms.utils.RxLifecycleUtils.<Object>bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                    .subscribe(o -> {
                        // Opens the index popup only in portrait (orientation 1), which is where
                        // bindChart creates popupView, and only when it is not already showing.
                        // The chart's current touch id is passed in as the selected index.
                        if (getResources().getConfiguration().orientation == 1 // 1是竖屏
                                && !popupView.isShow()) {
                            indexStockPopup.setSelectedIndexIds(kline_chart.getTouchId(), -1);
                            popupView.show();
                        }
                    });
        }

        RxView.clicks(ivLayoutLandscape)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.<Object>bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> {
                    // Switches only from portrait to landscape. In landscape the tap does nothing.
                    if (getResources().getConfiguration().orientation == 1)
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                });

    }

    @Override
    public void setData(@Nullable Object data) {}


    /**
     * Arguments must be set before this runs, because a null bundle would throw here. "stock" is a
     * serialized Stock and "period" a string that is passed unchanged into requests.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        //获取bundle里的数据
        stock = (Stock) bundle.getSerializable("stock");
        period = bundle.getString("period");
    }

    /**
     * 初始化指标列表
     */
    @Optional
    private void initAdapter() {
        // Rebuilds indexList and resets selectedIndexPos to 0, so every call starts with VOL
        // selected.
        initData();
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvFeatureIndex, new LinearLayoutManager(getContext()));
        // Rows bind StockIndex items. The name is set only when non-empty.
        indexAdapter = new BaseQuickAdapter(R.layout.item_more_index, indexList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                StockIndex index = (StockIndex) item;
                View title = helper.getView(R.id.vw_title_line);
                if (null != item) {
                    if (!TextUtils.isEmpty(index.getIndexName())) {
                        helper.setText(R.id.tv_index_name, index.getIndexName());
                    }
                    // The selected entry is drawn in red_a and the others in blk_a. The colour is
                    // set on every bind because rows are recycled.
                    if (index.isSelect()) {
                        helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(KlinePlateStockFragment.this.getContext(), R.color.red_a));
                    } else helper.setTextColor(R.id.tv_index_name, ContextCompat.getColor(KlinePlateStockFragment.this.getContext(), R.color.blk_a));
                    // Only entries flagged showLine display the title line; initData flags just
                    // VOL.
                    if (index.isShowLine()) {
                        title.setVisibility(View.VISIBLE);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };
        indexAdapter.bindToRecyclerView(rvFeatureIndex);
        rvFeatureIndex.setItemAnimator(new DefaultItemAnimator());
        // A tap sets the chart's sub-index to the entry's touch id, then moves the highlight from
        // the old position to the tapped one.
        indexAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != adapter && null != adapter.getData()
                    && adapter.getData().size() > 0) {
                StockIndex item = (StockIndex) adapter.getData().get(position);
                if (null != item) {
                    if (null != kline_chart) kline_chart.setTouchId(item.getTouchId());
                    // If the previously selected row is on screen it is recoloured directly.
                    // Otherwise notifyItemChanged rebinds it later from its cleared flag.
                    if (-1 != selectedIndexPos) {
                        BaseViewHolder holder = (BaseViewHolder) rvFeatureIndex.findViewHolderForAdapterPosition(selectedIndexPos);
                        ((StockIndex) adapter.getData().get(selectedIndexPos)).setSelect(false);
                        if (null != holder) {
                            ((TextView) holder.getView(R.id.tv_index_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
                        } else {
                            adapter.notifyItemChanged(selectedIndexPos);
                        }
                    }
                    selectedIndexPos = position;
                    item.setSelect(true);
                    adapter.notifyItemChanged(selectedIndexPos);
                }
            }
        });
        if (null != rvFeatureIndex) rvFeatureIndex.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Builds five entries with touch ids 1000 to 1004, in the order VOL, MACD, WR, KDJ, PSY.
        // These ids match setTouchTitle and updateIndexLabels. Only the first entry is preselected
        // and shows the title line.
        indexList = new ArrayList<>();
        StockIndex index = new StockIndex();
        index.setIndexName(getString(R.string.index_vol));
        index.setTouchId(1000);
        index.setSelect(true);
        index.setShowLine(true);
        selectedIndexPos = 0;
        indexList.add(index);
        index = new StockIndex();
        index.setIndexName(getString(R.string.index_macd));
        index.setTouchId(1001);
        indexList.add(index);
        index = new StockIndex();
        index.setIndexName(getString(R.string.index_wr));
        index.setTouchId(1002);
        indexList.add(index);
        index = new StockIndex();
        index.setIndexName(getString(R.string.index_kdj));
        index.setTouchId(1003);
        indexList.add(index);
        index = new StockIndex();
        index.setIndexName(getString(R.string.index_psy));
        index.setTouchId(1004);
        indexList.add(index);
    }

    @Override
    public void O() {
        // When e is still null, creates a MarketPresenter from the app component's repository
        // manager and error handler, then requests the latest page.
        if (null == e) {
            e = new MarketPresenter(new MarketModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()), this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
        }
        requestKline(0);
    }

    public void resetKline() {
        kline_chart.reset();
    }

    public void setPeriod(String period) {
        this.period = period;
        // Rebinds the chart so the touch id and listeners are applied again. It then clears both
        // paging flags so load-more works for the new period and fetches the latest page.
        bindChart(rootView);
        isLoadingMore = false;
        noMoreData = false;
        requestKline(0);
    }

    @Override
    public void onKLineError(com.jess.arms.http.e_2 error) {
        ((com.jess.arms.base.BaseActivity) getActivity()).b(error.b(), 3);
    }

    @Override
    public void onDestroy() {
        // The chart is released before the base class tears down the fragment.
        if (null != kline_chart)
            kline_chart.release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKLineDate(KLineDateEvent dateEvent) {
        String leftDate = formatDate((long) dateEvent.getLeftDate());
        String rightDate = formatDate((long) dateEvent.getRightDate());
        tv_left_klinedata.setText(leftDate);
        tv_right_klinedata.setText(rightDate);
    }
    // 定时刷新
    private Runnable autoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isMovingLeft && !isMovingRight) {
                if (null != kline_chart && kline_chart.isAtLatest()) {
                    LogUtil.d("PageStockKlineLog","refreshKline");
                    isLoadingMore = false;
                    noMoreData = false;
                    requestKline(0);
                }
            }
            i_4.postDelayed(this, 5000);
        }
    };
    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh loop and pauses the chart; onResume starts the loop again when the
        // fragment is visible.
        i_4.removeCallbacks(autoRefreshRunnable);
        kline_chart.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh starts at once, but only for a fragment that is visible to the user.
        if (getUserVisibleHint()) {
            i_4.post(autoRefreshRunnable);
        }
        // Settings come from app-wide extras under "key_k_line_setting_model". When that key is
        // absent, klineSetting keeps its current value and no request is made here. When present,
        // the four average lines' visibility and counts go to the chart and the labels, then the
        // latest page is fetched again.
        if (null != com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("key_k_line_setting_model")) {
            klineSetting = (KLineSettingModel) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("key_k_line_setting_model");
            kline_chart.setAvgLineShow(klineSetting.avgLineShow1, klineSetting.avgLineShow2, klineSetting.avgLineShow3, klineSetting.avgLineShow4);
            kline_chart.setAvgLineCount(klineSetting.avgLineCount1, klineSetting.avgLineCount2, klineSetting.avgLineCount3, klineSetting.avgLineCount4);
            tvAvg1.setVisibility(klineSetting.avgLineShow1 ? View.VISIBLE : View.GONE);
            tvAvg2.setVisibility(klineSetting.avgLineShow2 ? View.VISIBLE : View.GONE);
            tvAvg3.setVisibility(klineSetting.avgLineShow3 ? View.VISIBLE : View.GONE);
            tvAvg4.setVisibility(klineSetting.avgLineShow4 ? View.VISIBLE : View.GONE);
            isLoadingMore = false;
            noMoreData = false;
            requestKline(0);
        }
    }
    private boolean isMovingLeft = false;     //正在左移
    private boolean isMovingRight = false;     //正在右移

    @Subscribe
    public void onUIIndexInfo(UIIndexInfo indexInfo) {
        if (null != indexInfo) {
            // Ids that KLineView.isRegularIndex accepts fall back to 1000, the VOL sub-chart. Any
            // other id is applied as given, following the same rule as bindChart.
            if (KLineView.isRegularIndex(indexInfo.getTouchId())) {
                kline_chart.setTouchId(1000);
            } else kline_chart.setTouchId(indexInfo.getTouchId());
        }
    }

    //第一次创建fragment的时候看下 需要不需要初始化数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Arguments are read on the first visibility callback. Until then stock is null and
        // requestKline sends nothing.
        if (needsInit) {
            readArguments();
            needsInit = false;
        }
        // When the fragment becomes visible, the first refresh runs after 5 s. When it is hidden,
        // any pending refresh is removed.
        if (isVisibleToUser) {
            i_4.postDelayed(autoRefreshRunnable, 5000);
        } else {
            i_4.removeCallbacks(autoRefreshRunnable);
        }
    }

    private void setTouchTitle(int touchId) {
        // Sets qbTouchChange's text for ids 1000 to 1004. Any other id leaves the current text
        // unchanged.
        switch (touchId) {
            case 1000: {
                qbTouchChange.setText(getString(R.string.trade_amount));
            }
            break;
            case 1002: {
                qbTouchChange.setText(getString(R.string.WR));
            }
            break;
            case 1001: {
                qbTouchChange.setText(getString(R.string.MACD));
            }
            break;
            case 1003: {
                qbTouchChange.setText(getString(R.string.KDJ));
            }
            break;
            case 1004: {
                qbTouchChange.setText(getString(R.string.PSY));
            }
            break;
            default:
                break;
        }
    }

    /**
     * 请求板块K线，startPoint 为 0 时请求最新数据，否则为加载更多的起始位置
     */
    private void requestKline(int startPoint) {
        // Nothing is sent while stock is null. The request carries the stock code, the period,
        // PAGE_SIZE and the start position.
        if (null != stock) {
            e.loadPlateMinuteLine(StringMapper.a("m_ciCode", stock.getStockcode())
                    .put("m_cPeriod", period)
                    .put("m_nDay", PAGE_SIZE)
                    .put("m_lBeginPosition", startPoint).toString());
        }
    }

    public void setStock(Stock quote) {
        // Stops the refresh loop, swaps the stock, resets paging and requests the latest page
        // before rebinding. Clearing isDataLocked lets setDataLabels write the top labels again
        // until the next chart callback locks them.
        i_4.removeCallbacks(autoRefreshRunnable);
        stock = quote;
        isLoadingMore = false;
        noMoreData = false;
        requestKline(0);
        isDataLocked = false;
        //板块K线切换时 需要重置顶部指标
        bindChart(rootView);
    }

    @OnClick({
            R.id.iv_setting
    })
    public void onSettingClick() {
    }

    @Override
    public void showKLine(List<UIPlateKLine.StockCompDayDataExBean> data) {
        // 删除旧数据
        if (data != null && data.size() > 0) {
            stockKLines.clear();
            // A latest-data request clears the chart first. A load-more reply is handed over
            // without clearing, so the bars already drawn stay. isLoadingMore is reset by the auto
            // refresh, onResume, setPeriod and setStock.
            if (!isLoadingMore) {
                kline_chart.clear2(true);
                kline_chart.setRefresh(true);
            }
            // Walks from the last element to the first, so the chart gets the bars in the reverse
            // of the reply order.
            for (int i = data.size() - 1; i >= 0; i--) {
                UIPlateKLine.StockCompDayDataExBean k = data.get(i);
                if (k != null) {
                    StockKLine item = new StockKLine();
                    // Prices arrive as strings scaled by 100; for example, "12345" becomes 123.45.
                    // Blank fields are skipped, and non-numeric text makes parseDouble throw.
                    if (!TextUtils.isEmpty(k.getM_lMinPrice()))
                        item.lowPrice = Double.valueOf(Double.valueOf(Double.parseDouble(k.getM_lMinPrice())) / 100);
                    if (!TextUtils.isEmpty(k.getM_lMaxPrice()))
                        item.highPrice = Double.valueOf(Double.valueOf(Double.parseDouble(k.getM_lMaxPrice())) / 100);
                    if (!TextUtils.isEmpty(k.getM_lOpenPrice()))
                        item.openPrice = Double.valueOf(Double.valueOf(Double.parseDouble(k.getM_lOpenPrice())) / 100);
                    if (!TextUtils.isEmpty(k.getM_lClosePrice()))
                        item.closePrice = Double.valueOf(Double.valueOf(Double.parseDouble(k.getM_lClosePrice())) / 100);
                    // The date must be an integer in the yyyyMMdd form that formatDate converts.
                    if (!TextUtils.isEmpty(k.getM_lDate()))
                        item.date = Integer.parseInt(k.getM_lDate());
                    // Money is parsed as BigDecimal and truncated to a long, so any fractional
                    // part is dropped.
                    if (!TextUtils.isEmpty(k.getM_lMoney()))
                        item.money = (new BigDecimal(k.getM_lMoney())).longValue();
                    // Volume is multiplied by 100; for example, "25" becomes 2500.
                    if (!TextUtils.isEmpty(k.getM_lTotal()))
                        item.volume = (new BigDecimal(k.getM_lTotal())).longValue() * 100;
                    stockKLines.add(item);
                }
            }


            // 绑定数据
            kline_chart.setKLineData(stockKLines);

            // The edge dates come from the window the chart shows after setKLineData, not from the
            // reply, so they match what is on screen.
            String leftDate = formatDate(kline_chart.getCurrentShowKLineData().get(0).date);
            tv_left_klinedata.setText(leftDate);
            String rightDate = formatDate(kline_chart.getCurrentShowKLineData().get(kline_chart.getCurrentShowKLineData().size() - 1).date);
            tv_right_klinedata.setText(rightDate);

            // For example, a reply of 120 bars sets noMoreData, while exactly 150 bars keeps
            // load-more allowed.
            if (stockKLines.size() < PAGE_SIZE) {
                noMoreData = true;
            }
        }
    }

    /**
     * Returns early when the chart is not bound. Otherwise it sets the touch id and the listeners
     * again on every call from initData, setPeriod or setStock.
     */
    private void bindChart(View view) {
        if (null == kline_chart)
            return;
        // Starts from the saved sub-index in UserUtils. Ids that KLineView treats as regular fall
        // back to 1000.
        int curTouchId = com.jess.arms.utils.UserUtils.getKlineSubIndex();
        if (KLineView.isRegularIndex(curTouchId)) {
            curTouchId = 1000;
        }
        kline_chart.setTouchId(curTouchId);
        setTouchTitle(curTouchId);
        // When the chart switches sub-index, the button title and the indicator labels follow it.
        kline_chart.setOnTouchIdChaneListener((touchIdIn, kLineDataIn) -> {
            setTouchTitle(touchIdIn);
            updateIndexLabels(touchIdIn, kLineDataIn);
        });
        kline_chart.setSubViewAtViewPager((ViewGroup) view);
        kline_chart.setCustomFace(Typeface.createFromAsset(getContext().getAssets(), "DIN-Regular.ttf"));
        // The chart asks for older data with a start point. Once noMoreData is set, the request is
        // skipped. isLoadingMore makes showKLine keep the bars already drawn.
        kline_chart.setOnGetNewData((view1, startPoint) -> {
            if (!noMoreData) {
                isLoadingMore = true;
                requestKline(startPoint);
            }
        });
        kline_chart.setOnSlideListener((type, touchType, kLineData, fromTouch, position) -> {
            // Types 0 and 2 forward the bar to actionListener and refresh the labels. Type 1
            // reacts only to touch: it unlocks, hides both indicator labels, lets
            // updateIndexLabels show them again for ids 1000 to 1004 and lock again, then calls
            // onSettingsChanged.
            switch (type) {
                case 0:
                case 2:
                    if (null != actionListener) {
                        actionListener.onSlideData(kLineData);
                    }
                    updateIndexLabels(position, kLineData);
                    break;
                case 1://滑动
                    if (fromTouch) {
                        isDataLocked = false;
                        tv_kline_ma5.setVisibility(View.GONE);
                        tv_kline_ma10.setVisibility(View.GONE);
                        updateIndexLabels(position, kLineData);
                        if (null != actionListener) {
                            actionListener.onSettingsChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        });
        kline_chart.setOnLoadComplete((kLineData, position) -> {
            // The time label's tag stores the same date text as the label.
            String date = formatDate(kLineData.date);
            tvTime.setText(date);
            tvTime.setTag(date);
            llController.setVisibility(View.VISIBLE);
            // The _h images mark an edge: the left one at the earliest bar and the right one at
            // the latest. Without more data, both arrows use their _h image.
            if (kline_chart.hasMoreData()) {
                if (kline_chart.isAtEarliest()) {
                    vLeft.setBackgroundResource(R.mipmap.bt_kx_z_h);
                } else vLeft.setBackgroundResource(R.mipmap.bt_kx_z);

                if (kline_chart.isAtLatest()) {
                    vRight.setBackgroundResource(R.mipmap.bt_kx_y_h);
                } else vRight.setBackgroundResource(R.mipmap.bt_kx_y);
            } else {
                vRight.setBackgroundResource(R.mipmap.bt_kx_y_h);
                vLeft.setBackgroundResource(R.mipmap.bt_kx_z_h);
            }
            updateIndexLabels(position, kLineData);
        });

        //长按左移
        vLeft.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    kline_chart.moveLeft();
                    isMovingLeft = true;
                    i_4.postDelayed(touchRunnable, 500);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    refreshDelay = 100;
                    isMovingLeft = false;
                    kline_chart.setMoveCount(1);
                    i_4.removeCallbacks(touchRunnable);
                    break;
            }
            return true;
        });

        //长按右移
        vRight.setOnTouchListener((v, event) -> {
            // Mirrors the left arrow: it moves right and sets isMovingRight, which also pauses the
            // auto refresh.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    kline_chart.moveRight();
                    isMovingRight = true;
                    i_4.postDelayed(touchRunnable, 500);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    refreshDelay = 100;
                    isMovingRight = false;
                    kline_chart.setMoveCount(1);
                    i_4.removeCallbacks(touchRunnable);
                    break;
            }
            return true;
        });


        //获取K线区域的原始高度 高度计算方式：K线View高度 -K线View高度的1/3 -25dp
        kline_chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout, so the margin is computed once
                // per bindChart call.
                kline_chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                chartHeight = kline_chart.getHeight();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_content_data.getLayoutParams();
                // Example: with chartHeight 900 px and 25 dp equal to 75 px at density 3, the
                // margin is 900 - 300 - 75 = 525 px.
                int topMargin = chartHeight - chartHeight / 3 - DensityUtil.dp2px(getContext(), 25f);
                layoutParams.topMargin = topMargin;
                ll_content_data.setLayoutParams(layoutParams);
            }
        });

        // In landscape, touch trading is off and the index list is built. In portrait, a new popup
        // that is destroyed on dismiss is created on each bindChart call.
        if (getResources().getConfiguration().orientation == 2) {//横屏页
            kline_chart.setEnableTouchTrade(false);
            kline_chart.setPort(false);
            initAdapter();
        } else {//竖屏页
            kline_chart.setEnableTouchTrade(true);
            kline_chart.setPort(true);
            indexStockPopup = new KlineIndexPopup(getContext(), false);
            popupView = new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(indexStockPopup);
        }

    }

    /**
     * Delay in ms between repeats of touchRunnable. It is 100 at each release and shrinks by 2 per
     * repeat.
     */
    private int refreshDelay = 100;

    // 长按移动按钮时持续移动K线，间隔逐渐缩短
    private Runnable touchRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == kline_chart) {
                return;
            }
            // Both flags are checked, so the runnable moves in whichever direction is held.
            if (isMovingRight) {
                if (null != kline_chart) {
                    kline_chart.moveRight();
                }
            }
            if (isMovingLeft) {
                if (null != kline_chart) {
                    kline_chart.moveLeft();
                }
            }
            if (refreshDelay > 50) {
                refreshDelay -= 2;
            } else {
                if (null != kline_chart) {
                    kline_chart.setMoveCount(3);
                }
            }
            i_4.postDelayed(this, refreshDelay);
        }
    };

    /**
     * For ids 1000 to 1004, writes the sub-chart values into tv_kline_ma5, and also tv_kline_ma10
     * for VOL. It then locks the labels and refreshes the MA labels. For any other id only the MA
     * labels change.
     */
    private void updateIndexLabels(int touchId, KLineChart.KLineData kLineData) {
        if (touchId == 1001) {
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.GONE);
            tv_kline_ma5.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            tv_kline_ma5.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            // MACD is red when above zero and green otherwise. A DEA that is not positive is shown
            // as default_str.
            String color = kLineData.macd > 0 ? "#ec4c4c" : "#10940a";
            String macd = NumberFormatter.format(kLineData.macd, 2);
            String diff = NumberFormatter.format(kLineData.diff, 2);
            String dea = (kLineData.dea > 0) ? NumberFormatter.format(kLineData.dea, 2) : getString(R.string.default_str);
            String stype = "<span style='font-size:12px'><font color=" + color + ">"
                    + "MACD" + ":" + macd + "</font>"
                    + " <font color='#333333'>" + "DIFF" + ":" + diff + "</font>"
                    + " <font color='#FF9933'>" + "DEA" + ":" + dea + "</font></span>";
            tv_kline_ma5.setText(Html.fromHtml(stype));
        } else if (touchId == 1002) {
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.GONE);
            tv_kline_ma5.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            tv_kline_ma5.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            String wr1 = NumberFormatter.format(kLineData.wr1, 2);
            String stype = "<span style='font-size:12px;color:#333333'>" + "WR" + ":" + wr1 + "</span>";
            tv_kline_ma5.setText(Html.fromHtml(stype));
        } else if (touchId == 1003) {
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.GONE);
            tv_kline_ma5.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            tv_kline_ma5.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            String k = NumberFormatter.format(kLineData.kValue, 2);
            String d = NumberFormatter.format(kLineData.dValue, 2);
            String j = NumberFormatter.format(kLineData.jValue, 2);
            String stype = "<span style='font-size:12px'><font color='#333333'>" + "K" + ":"
                    + k + "</font> <font color='#FF9933'>" + "D" + ":" + d + "</font> <font color='#FF6699'>" + "J" + ":" + j + "</font></span>";
            tv_kline_ma5.setText(Html.fromHtml(stype));
        } else if (touchId == 1004) {
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.GONE);
            tv_kline_ma5.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            tv_kline_ma5.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            String psy = NumberFormatter.format(kLineData.psy, 2);
            String psyma = NumberFormatter.format(kLineData.psyma, 2);
            String stype = "<span style='font-size:12px;'><font color='#333333'>" + "PSY" + ":" + psy + "</font>"
                    + " <font color='#FF9933'>" + "PSYMA" + ":" + psyma + "</font> </span>";
            tv_kline_ma5.setText(Html.fromHtml(stype));
        } else if (touchId == 1000) {
            tv_kline_ma5.setVisibility(View.VISIBLE);
            tv_kline_ma10.setVisibility(View.VISIBLE);
            float ma5VolValue = kLineData.volumeMa5;
            // Volume averages are divided by 100 and by 10000 and tagged 万. For example, 1,500,000
            // becomes 15,000 and then 1.50万. Values that are not positive show default_str.
            String ma5Vol = (ma5VolValue > 0.000f) ? NumberFormatter.format((ma5VolValue / 100f) / 10000, 2) : getString(R.string.default_str);
            tv_kline_ma5.setText("MA5:" + ma5Vol + "万");
            float ma10VolValue = kLineData.volumeMa10;
            String ma10v = ((ma10VolValue > 0.000f) ? NumberFormatter.format((ma10VolValue / 100f) / 10000, 2) : getString(R.string.default_str));
            tv_kline_ma10.setText("MA10:" + ma10v + "万");
        }
        // The lock stops setDataLabels from overwriting what the chart has just reported.
        isDataLocked = true;
        updateMaLabels(kLineData);
    }

    private void updateMaLabels(KLineChart.KLineData kLineData) {
        // Each label reads "M<chart period>:<value>" with 3 decimals when useThreeDecimals is set
        // and 2 otherwise. Values that are not positive show "--", except the fourth, which shows
        // default_str. tvTime is updated here too.
        float ma5 = kLineData.ma5Value;
        String avg1 = "--";
        if (ma5 > 0) {
            avg1 = NumberFormatter.format(ma5, useThreeDecimals ? 3 : 2);
        }
        tvAvg1.setText("M" + kline_chart.getMa5Period() + ":" + avg1);
        float ma10 = kLineData.ma10Value;
        String avg2 = "--";
        if (ma10 > 0) {
            avg2 = NumberFormatter.format(ma10, useThreeDecimals ? 3 : 2);
        }
        tvAvg2.setText("M" + kline_chart.getMa10Period() + ":" + avg2);
        float ma20 = kLineData.ma20Value;
        String avg3 = "--";
        if (ma20 > 0) {
            avg3 = NumberFormatter.format(ma20, useThreeDecimals ? 3 : 2);
        }
        tvAvg3.setText("M" + kline_chart.getMa20Period() + ":" + avg3);
        float ma60 = kLineData.ma60Value;
        String avg4 = "--";
        String timeStr = formatDate(kLineData.date);
        tvTime.setText(timeStr);
        if (ma60 > 0) {
            avg4 = NumberFormatter.format(ma60, useThreeDecimals ? 3 : 2);
        } else {
            avg4 = getString(R.string.default_str);
        }
        tvAvg4.setText("M" + kline_chart.getMa60Period() + ":" + avg4);
    }

    /**
     * 格式化时间
     */
    private String formatDate(long date) {
        // Converts yyyyMMdd digits into yyyy/MM/dd. An empty result falls back to default_str.
        String dateStr = TimeFormatter.convertFormat(String.valueOf(date), "yyyyMMdd", "yyyy/MM/dd");
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = getString(R.string.default_str);
        }
        return dateStr;
    }


    public void setDataLabels(KLineChart.KLineData kLineData) {
        // Outside data is ignored while the labels are locked or the bar is null. Because
        // updateIndexLabels always locks, this writes only between setStock and the next chart
        // callback. It writes bare two-decimal values without the "M<period>:" prefix that
        // updateMaLabels uses.
        if (isDataLocked || null == kLineData) return;

        String date = formatDate(kLineData.date);
        if (!TextUtils.isEmpty(date)) {
            tvTime.setText(date);
        }

        String m1 = NumberFormatter.format(kLineData.ma5Value, 2);
        if (!TextUtils.isEmpty(m1)) {
            tvAvg1.setText(m1);
        }

        String m2 = NumberFormatter.format(kLineData.ma10Value, 2);
        if (!TextUtils.isEmpty(m2)) {
            tvAvg2.setText(m2);
        }

        String m3 = NumberFormatter.format(kLineData.ma20Value, 2);
        if (!TextUtils.isEmpty(m3)) {
            tvAvg3.setText(m3);

        }
        String m4 = NumberFormatter.format(kLineData.ma60Value, 2);
        if (!TextUtils.isEmpty(m4)) {
            tvAvg4.setText(m4);
        }
    }

    public void setActionListener(KlineStockFragment.KlineActionListener actionListener) {
        this.actionListener = actionListener;
    }



}
