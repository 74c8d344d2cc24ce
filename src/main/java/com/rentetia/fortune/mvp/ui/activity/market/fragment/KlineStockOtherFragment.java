package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Optional;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.norvonix.sdk.kline.kline.KLineEntity;
import com.norvonix.sdk.kline.kline.KLineView;
import com.norvonix.sdk.kline.kline.OnIndexClickListener;
import com.norvonix.sdk.kline.kline.OnTouchItemClickListener;
import com.norvonix.sdk.kline.kline.KLineSelectListener;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.use.StockKLine;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.jess.arms.quote.RealtimeManager;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.EventKlineModel;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.KLineSettingModel;
import com.rentetia.fortune.mvp.model.entity.ParameterEntity;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.adapter.KlineVipIndexAdapter;
import com.rentetia.fortune.mvp.ui.widget.KlineIndexPopup;
import com.rentetia.fortune.mvp.ui.widget.KlineSettingPopup;
import com.rentetia.fortune.mvp.ui.widget.KlineSettingRightPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class KlineStockOtherFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {

    /**
     * Opens popupView, which initSettingPopups builds as a bottom popup in portrait and a
     * right-side popup in landscape; clicks are throttled to one per 500 ms.
     */
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    /**
     * Switches the activity to landscape, but only when the current orientation is portrait;
     * nothing in this class switches back.
     */
    @BindView(R.id.iv_layout_landscape)
    ImageView ivLayoutLandscape;
    /**
     * Receives every load, index type, settings change and scroll step made in this class; the
     * view lists, popups and buttons all end up calling into it.
     */
    @BindView(R.id.kline_chart)
    KLineView kline_chart;
    /**
     * Zooms the chart in, throttled to one click per 500 ms; vSub does the same for zooming out.
     */
    @BindView(R.id.v_add)
    @Nullable
    View vAdd;
    @BindView(R.id.v_sub)
    @Nullable
    View vSub;
    /**
     * Toggles llController. Its top margin is set once, on the first load-complete callback, to
     * the chart's bottom line minus 25 dp.
     */
    @BindView(R.id.v_more)
    @Nullable
    View vMore;
    /**
     * Press-and-hold control that steps the chart toward earlier bars. Its background switches to
     * the _h variant when the chart is at its start or cannot scroll.
     */
    @BindView(R.id.v_left)
    View vLeft;
    /**
     * Mirror of vLeft for later bars. It gets the _h background when the chart is at the latest
     * bar or cannot scroll.
     */
    @BindView(R.id.v_right)
    View vRight;
    //竖屏显示指标
    @BindView(R.id.ll_controller)
    @Nullable
    RelativeLayout llController;
    /**
     * Header for the portrait VIP list. showIndexInfo hides it together with rvVipIndex when the
     * index list is empty, and shows both again when entries arrive.
     */
    @BindView(R.id.tv_vip_index)
    @Nullable
    TextView tvVipIndex;
    /**
     * Portrait horizontal list bound to vipIndexAdapter; initVipIndexList sets it up only when
     * period is 16.
     */
    @BindView(R.id.rv_vip_index)
    @Nullable
    RecyclerView rvVipIndex;

    //横屏显示指标
    @BindView(R.id.ll_index_recy)
    @Nullable
    LinearLayout llIndexRecy;
    /**
     * Landscape vertical list bound to featureIndexAdapter; initAdapter makes it visible.
     */
    @BindView(R.id.rv_feature_index)
    @Nullable
    RecyclerView rvFeatureIndex;
    /**
     * Page size for bar loads, the smallest count sent with index and formula requests, and the
     * threshold for setHaveData. For example, a history request while the chart holds 302 bars
     * asks for index data sized 604.
     */
    public static final int MIN_KLINE_COUNT = 302;
    /**
     * Landscape index entries shown by featureIndexAdapter. initData replaces it with a fresh
     * default list, and refreshFeatureIndexes then adds server entries around those defaults.
     */
    private List<UIIndexInfo> indexList;
    /**
     * A new Stock built from the argument's code and code type only, so no other fields of the
     * passed object are carried over.
     */
    private Stock stock;
    /**
     * Chooses the chart mode. Period 16 turns on day-line mode, the VIP lists and the index
     * requests; period 0 stops loadKLineData from requesting anything.
     */
    private short period;
    private KlineVipIndexAdapter vipIndexAdapter;
    private BaseQuickAdapter featureIndexAdapter;
    /**
     * Set by markNeedsRefresh and cleared by dataPoller only after it has started a reload.
     */
    private boolean needsDataRefresh;
    /**
     * True while vLeft is held; scrollRunnable steps earlier only while it is set, and dataPoller
     * skips reloads during scrolling.
     */
    private boolean scrollLeftActive;
    private boolean scrollRightActive;
    /**
     * Milliseconds between repeat steps while a scroll button is held. scrollRunnable lowers it by
     * 2 per step, and touch UP or CANCEL resets it to 100.
     */
    private int scrollDelay = 100;
    /**
     * Last count sent by requestMainIndexData or requestSubIndexData. Both methods share it, so a
     * large main request can cause a smaller sub request to be skipped unless hasChanged is true.
     */
    private int lastRequestedCount;
    /**
     * Largest count sent by requestFormulaData, which skips any request smaller than this.
     */
    private int maxRequestedCount;
    /**
     * Set to true just before a history load so that handleKLineList prepends the next batch with
     * addHistory; fresh loads set it to false so the batch goes to setEntries.
     */
    private boolean replaceDataNext;
    /**
     * Holds the candle mode and the four average-line flags and counts. It starts as a default
     * instance and is replaced whenever the app component extras hold a model under
     * "key_k_line_setting_model".
     */
    private KLineSettingModel klineSettings = new KLineSettingModel();
    /**
     * Selection is tracked by position in two separate pairs. selectedMainVipPos and
     * selectedSubVipPos are used by onVipIndexSelected. selectedMainVipIndex and selectedVipIndex
     * are used by selectVipIndexItem. showIndexInfo sets both pairs from the cached ids, so keep them
     * in step when adding paths.
     */
    private int selectedFeatureIndex = -1;
    /**
     * Landscape position pair kept in featureIndexAdapter order, with -1 meaning none.
     * markSelectedIndexes and selectFeatureIndexItem write both fields, and selectFeatureIndexItem
     * reads them to clear the previous highlight.
     */
    private int selectedMainFeatureIndex = -1;
    /**
     * Set back to -1 when selectVipIndexItem is called with select false.
     */
    private int selectedVipIndex = -1;
    private int selectedMainVipIndex = -1;
    /**
     * Result of NetworkState.isIndex for the stock's code type, passed to the chart in both
     * initSettingPopups and setupKLineChart.
     */
    private boolean isIndexStock;
    /**
     * Makes the vMore margin adjustment happen only on the first load-complete callback.
     */
    private boolean firstLoad = true;
    /**
     * The first non-empty batch goes to setInitialData. Nothing in this class sets the flag back
     * to true, so batches after switchStock or setPeriod go through addHistory or setEntries.
     */
    private boolean firstDataLoad = true;
    private int selectedMainVipPos = -1;
    private int selectedSubVipPos = -1;
    //缓存请求的主、副图指标类型
    private int mainIndexType = 1;
    private int deputyIndexType = 2;
    /**
     * Stays null until initView inflates the layout.
     */
    private View rootView;


    /**
     * Requires arguments holding a Serializable "stock" and a short "period"; with no arguments
     * bundle the dereference fails. A missing "period" key reads as 0, which disables bar loads.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        Stock stock = (Stock) bundle.getSerializable("stock");
        this.stock = new Stock(stock.getStockcode(), stock.getCodeType());
        period = bundle.getShort("period");
    }

    /**
     * Reads the arguments again because this runs from O, separately from initData. In landscape
     * only settingRightPopup is built, so indexPopup and indexPopupView stay null there.
     */
    private void initSettingPopups() {
        readArguments();
        isIndexStock = NetworkState.isIndex(stock.getCodeType());
        if (kline_chart != null) {
            kline_chart.setIsIndex(isIndexStock);
        }
        // Reads the stored candle mode into the current settings object; loadKLineData and the
        // index requests use it to pick the data type.
        klineSettings.candleMode = (short) UserUtils.getKlineCandleMode();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            settingPopup = new KlineSettingPopup(getContext());
            popupView = new XPopup.Builder(getContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(settingPopup);
            // The second argument is true only for period 16.
            indexPopup = new KlineIndexPopup(getContext(), period == 16);
            indexPopupView = new XPopup.Builder(getContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(indexPopup);
        } else {
            settingRightPopup = new KlineSettingRightPopup(getContext());
            popupView = new XPopup.Builder(getContext()).isDestroyOnDismiss(true).popupPosition(PopupPosition.Right).dismissOnTouchOutside(true).asCustom(settingRightPopup);
        }
    }

    /**
     * Applies the chart modes and the stored average-line settings, then wires the history, index,
     * load-complete and scroll-button listeners. It ends by setting up the list that matches the
     * orientation.
     */
    private void setupKLineChart() {
        if (kline_chart == null) {
            return;
        }
        // For period 16 the chart uses the cached main and sub ids. For any other period the main
        // type is fixed at 2000, and a cached sub id that passes KLineView.isRegularIndex is
        // replaced by 1000, the touch id initData gives the volume entry.
        int deputyType = UserUtils.getKlineSubIndex();
        if (period == 16) {
            kline_chart.setDayLine(true);
            kline_chart.setMainImgType(UserUtils.getKlineMainIndex());
            kline_chart.setDeputyImgType(deputyType);
        } else {
            kline_chart.setDayLine(false);
            kline_chart.setMainImgType(2000);
            //非日线不显示VIP副图指标
            int type = KLineView.isRegularIndex(deputyType) ? 1000 : deputyType;
            kline_chart.setDeputyImgType(type);
        }
        // The stored settings object is used as-is when present, replacing the one that
        // initSettingPopups may have set the candle mode on.
        Object obj = ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("key_k_line_setting_model");
        if (obj != null) {
            klineSettings = (KLineSettingModel) obj;
        }
        kline_chart.setDrawFlags(
                klineSettings.avgLineShow1,
                klineSettings.avgLineShow2,
                klineSettings.avgLineShow3,
                klineSettings.avgLineShow4);
        kline_chart.setViewport(
                klineSettings.avgLineCount1,
                klineSettings.avgLineCount2,
                klineSettings.avgLineCount3,
                klineSettings.avgLineCount4);
        kline_chart.setShadeDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.btn_stock_lock_app));
        kline_chart.setCrossHairMoveMode(2);
        kline_chart.setIsIndex(isIndexStock);
        // Called when the chart needs older bars. With 302 bars loaded, count is 604: index data
        // is requested for 604 bars, and loadKLineData(302) passes the current size as moveIndex.
        // replaceDataNext makes the returned batch go through addHistory.
        kline_chart.setOnRequestDataListListener(() -> {
            replaceDataNext = true;
            int size = kline_chart.getTotalDataList().size();
            int count = size + MIN_KLINE_COUNT;
            requestSubIndexData(count, false);
            // No main index request is made while the main type is 2000.
            if (2000 != kline_chart.getMainImgType()) {
                requestMainIndexData(count, false);
            }
            loadKLineData(size);
        });
        // Re-applies a listener set through setTouchItemListener before this setup ran.
        if (touchItemListener != null) {
            kline_chart.setOnTouchItemClickListener(touchItemListener);
        }
        kline_chart.setOnIndexClickListener(new OnIndexClickListener() {
            // Guards against index-name clicks in landscape, where indexPopupView is never
            // created.
            @Override
            public void onIndexNameClick(String name, int mainType, int deputyType) {
                // The index popup is created only in portrait, so the orientation check also keeps
                // a null popup from being used. It is not opened again while indexPopupView.isShow() is
                // true.
                if (KlineStockOtherFragment.this.getActivity().getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT
                        && !indexPopupView.isShow()) {
                    // The popup receives the sub id first and the main id second, matching the
                    // order of setSelectedIndexIds.
                    indexPopup.setSelectedIndexIds(deputyType, mainType);
                    indexPopupView.show();
                }
            }

            // Posts a UIIndexInfo flagged as main; onUIIndexInfo receives it and switches the main
            // type and request.
            @Override
            public void onMainIndexChange(int touchId) {
                UIIndexInfo info = new UIIndexInfo();
                info.setMainIndex(true);
                info.setTouchId(touchId);
                EventBusManager.getInstance().post(info);
            }

            // The posted info keeps its default main flag, so onUIIndexInfo treats it as a
            // sub-chart change.
            @Override
            public void onDeputyIndexChange(int touchId) {
                UIIndexInfo info = new UIIndexInfo();
                info.setTouchId(touchId);
                EventBusManager.getInstance().post(info);
            }

            // When Q() returns false, R() runs and nothing else happens. Otherwise, an info with a
            // non-zero product id opens the product page through ActionNavigator with the token
            // appended; a null info or a product id of 0 does nothing.
            @Override
            public void onMainIndexLockClick(UIIndexInfo info) {
                if (!KlineStockOtherFragment.this.Q()) {
                    KlineStockOtherFragment.this.R();
                    return;
                }
                if (info != null && info.getProductId() != 0) {
                    ParameterEntity entity = new ParameterEntity();
                    entity.setIsAppendToken(1);
                    entity.setHaveQuestion(true);
                    entity.setUrl("https://shop.example/mall/product_info?id=" + info.getProductId() + "&type="
                            + info.getProductCategoryId());
                    ActionNavigator.navigate(KlineStockOtherFragment.this.d_4, "h5", 0, entity, false);
                }
            }

            // Same flow as onMainIndexLockClick, applied to a locked sub-chart index.
            @Override
            public void onDeputyIndexLockClick(UIIndexInfo info) {
                if (!KlineStockOtherFragment.this.Q()) {
                    KlineStockOtherFragment.this.R();
                    return;
                }
                if (info != null && info.getProductId() != 0) {
                    ParameterEntity entity = new ParameterEntity();
                    entity.setIsAppendToken(1);
                    entity.setHaveQuestion(true);
                    entity.setUrl("https://shop.example/mall/product_info?id=" + info.getProductId() + "&type="
                            + info.getProductCategoryId());
                    ActionNavigator.navigate(KlineStockOtherFragment.this.d_4, "h5", 0, entity, false);
                }
            }
        });
        // Runs after each chart load. It refreshes the arrow backgrounds: the _h images mark an
        // end that has been reached, and both get them when the chart cannot scroll.
        kline_chart.setOnLoadCompleteListener((state, position) -> {
            if (kline_chart.canScroll()) {
                if (kline_chart.isAtStart()) {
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
            // The margin places vMore 25 dp above the chart's bottom line. It is done only once
            // because the layout params keep the value.
            if (firstLoad) {
                firstLoad = false;
                int bottomLine = kline_chart.getBottomLine();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vMore.getLayoutParams();
                layoutParams.topMargin = bottomLine - DensityUtil.dp2px(getContext(), 25.0F);
                vMore.setLayoutParams(layoutParams);
            }
        });
        // Touch trading starts enabled and is turned off again further down when the orientation
        // is landscape.
        kline_chart.setEnableTouchTrade(true);
        // Returning true consumes ACTION_DOWN, so this listener also receives the matching UP or
        // CANCEL. DOWN moves one step at once and starts the repeat after 500 ms. UP resets the
        // delay to 100 ms and the step to 1, then stops the repeat. CANCEL does the same as UP.
        vLeft.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                kline_chart.scrollToEarlier();
                scrollRightActive = false;
                scrollLeftActive = true;
                // The first repeat starts 500 ms after the initial single step, so a short tap
                // moves exactly one step.
                i_4.postDelayed(scrollRunnable, 500L);
            } else if (action == MotionEvent.ACTION_UP) {
                scrollDelay = 100;
                scrollLeftActive = false;
                kline_chart.setMoveCount(1);
                i_4.removeCallbacks(scrollRunnable);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                scrollDelay = 100;
                scrollLeftActive = false;
                kline_chart.setMoveCount(1);
                i_4.removeCallbacks(scrollRunnable);
            }
            return true;
        });
        // DOWN clears scrollLeftActive, so only one direction repeats even if both buttons were
        // touched.
        vRight.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                kline_chart.scrollToLater();
                scrollRightActive = true;
                scrollLeftActive = false;
                i_4.postDelayed(scrollRunnable, 500L);
            } else if (action == MotionEvent.ACTION_UP) {
                scrollDelay = 100;
                scrollRightActive = false;
                kline_chart.setMoveCount(1);
                i_4.removeCallbacks(scrollRunnable);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                scrollDelay = 100;
                scrollRightActive = false;
                kline_chart.setMoveCount(1);
                i_4.removeCallbacks(scrollRunnable);
            }
            return true;
        });
        // Landscape builds the feature list; portrait with period 16 builds the VIP list; portrait
        // with any other period builds neither, and both adapters stay null.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            kline_chart.setEnableTouchTrade(false);
            initAdapter();
        } else if (period == 16) {
            initVipIndexList();
        }
    }

    /**
     * The change duration is set to 0 so that the notifyItemChanged calls from the selection
     * methods redraw rows without a change animation.
     */
    private void initVipIndexList() {
        ArmsUtils.configRecyclerView(rvVipIndex, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        vipIndexAdapter = new KlineVipIndexAdapter(null);
        vipIndexAdapter.bindToRecyclerView(rvVipIndex);
        RecyclerView.ItemAnimator itemAnimator = rvVipIndex.getItemAnimator();
        itemAnimator.setChangeDuration(0L);
        // Clicks where ClickUtils.isFastClick(view) is true are ignored. The row highlight is updated before the
        // event is posted. When the event comes back through onUIIndexInfo, onVipIndexSelected
        // finds the same position and returns early.
        vipIndexAdapter.setOnItemClickListener((adpater, view, position) -> {
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            UIIndexInfo data = (UIIndexInfo) adpater.getData().get(position);
            //是否是上次选中的指标
            onVipIndexSelected(adpater, view, position);
            //缓存选中的主图指标
            if (data.isMainIndex()) {
                UserUtils.saveKlineMainIndex(data.getTouchId());
            }
            EventBusManager.getInstance().post(data);
        });
    }

    /**
     * Returns false for a null chart or an empty list, false for 301 bars and true for 302 or
     * more.
     */
    private boolean hasEnoughKLineData() {
        return kline_chart != null
                && ListUtils.isNotEmpty(kline_chart.getTotalDataList())
                && kline_chart.getTotalDataList().size() >= MIN_KLINE_COUNT;
    }

    /**
     * Never returns less than 302: 150 bars gives 302, and 500 bars gives 500.
     */
    private int getVisibleDataCount() {
        if (kline_chart != null && ListUtils.isNotEmpty(kline_chart.getTotalDataList())) {
            int count = kline_chart.getTotalDataList().size();
            return count > MIN_KLINE_COUNT
                    ? count : MIN_KLINE_COUNT;
        } else {
            return MIN_KLINE_COUNT;
        }
    }

    /**
     * For periods other than 16, the default list is built and marked right away. For period 16,
     * indexList may still be null here, and entries arrive later through refreshFeatureIndexes and
     * setNewData.
     */
    @Optional
    private void initAdapter() {
        if (period != 16) {
            //没配置过指标，则获取默认
            initData();
        }
        ArmsUtils.configRecyclerView(rvFeatureIndex, new LinearLayoutManager(getContext()));
        featureIndexAdapter =
                new BaseQuickAdapter<UIIndexInfo, BaseViewHolder>(R.layout.item_more_index, indexList) {
                    @Override
                    protected void convert(BaseViewHolder helper, UIIndexInfo item) {
                        UIIndexInfo data = item;
                        View view = helper.getView(R.id.vw_title_line);
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.getIndexTitle())) {
                                helper.setText(R.id.tv_index_name, data.getIndexTitle());
                            }
                            if (data.isSelect()) {
                                helper.setTextColor(R.id.tv_index_name,
                                        ContextCompat.getColor(KlineStockOtherFragment.this.getContext(), R.color.red_a));
                            } else {
                                helper.setTextColor(R.id.tv_index_name,
                                        ContextCompat.getColor(KlineStockOtherFragment.this.getContext(), R.color.blk_a));
                            }
                            if (data.isShowLine()) {
                                view.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Only delegates to the base adapter.
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                    }
                };
        //关联
        featureIndexAdapter.bindToRecyclerView(rvFeatureIndex);
        // Clicks on an empty list are ignored. The highlight moves first, then the posted event
        // reaches onUIIndexInfo, which looks up the same item by touch id and selects it again.
        featureIndexAdapter.setOnItemClickListener((adpater, view, position) -> {
            if (adpater != null && adpater.getData() != null) {
                if (adpater.getData().size() > 0) {
                    UIIndexInfo data = (UIIndexInfo) adpater.getData().get(position);
                    if (data != null) {
                        selectFeatureIndexItem(adpater, data, position);
                        EventBusManager.getInstance().post(data);
                    }
                }
            }
        });
        if (rvFeatureIndex != null) {
            rvFeatureIndex.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取默认的指标种类
     */
    private void initData() {
        // Both branches start a new list, so entries added earlier by refreshFeatureIndexes are
        // dropped.
        if (indexList == null) {
            indexList = new ArrayList<>();
        } else {
            indexList = new ArrayList<>();
        }
        // The cached ids are read before the list is built so that the selection can be marked for
        // periods other than 16.
        int touchId = UserUtils.getKlineMainIndex();
        int subId = UserUtils.getKlineSubIndex();
        // Period 16 puts a main entry with touch id 2000 first, giving six defaults in total; any
        // other period gets only the five sub entries with ids 1000 to 1004.
        if (period == 16) {
            UIIndexInfo maInfo = new UIIndexInfo();
            maInfo.setIndexTitle(getString(R.string.default_ma_value));
            maInfo.setTouchId(2000);
            maInfo.setMainIndex(true);
            maInfo.setSelect(false);
            indexList.add(maInfo);
        }
        UIIndexInfo volInfo = new UIIndexInfo();
        volInfo.setIndexTitle(getString(R.string.index_vol));
        volInfo.setTouchId(1000);
        volInfo.setShowLine(true);
        indexList.add(volInfo);
        UIIndexInfo macdInfo = new UIIndexInfo();
        macdInfo.setIndexTitle(getString(R.string.index_macd));
        macdInfo.setTouchId(1001);
        indexList.add(macdInfo);
        UIIndexInfo wrInfo = new UIIndexInfo();
        wrInfo.setIndexTitle(getString(R.string.index_wr));
        wrInfo.setTouchId(1002);
        indexList.add(wrInfo);
        UIIndexInfo kdjInfo = new UIIndexInfo();
        kdjInfo.setIndexTitle(getString(R.string.index_kdj));
        kdjInfo.setTouchId(1003);
        indexList.add(kdjInfo);
        UIIndexInfo psyInfo = new UIIndexInfo();
        psyInfo.setIndexTitle(getString(R.string.index_psy));
        psyInfo.setTouchId(1004);
        indexList.add(psyInfo);
        // For period 16 the marking is left to refreshFeatureIndexes, which runs it after the
        // server entries are merged in.
        if (period != 16) {
            //重置指标选中
            markSelectedIndexes(touchId, subId);
        }
    }

    /**
     * Calls removeCallbacksAndMessages(null) on i_4, the same object that dataPoller and
     * scrollRunnable are posted to.
     */
    @Override
    public void N() {
        i_4.removeCallbacksAndMessages(null);
    }

    /**
     * The presenter is created only if e is still null. The popups are then built, a fresh bar
     * load is started with moveIndex -1, and for period 16 the index data is requested.
     */
    @Override
    public void O() {
        if (e == null) {
            e = new MarketPresenter(
                    new MarketModel(
                            ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()),
                    this,
                    ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
        }
        initSettingPopups();
        loadKLineData(-1);
        if (period == 16) {
            //请求指标数据
            requestIndexData();
        }
    }

    /**
     * Each call posts another dataPoller chain that reposts itself every 3 s, and only
     * removeCallbacksAndMessages on i_4 stops it. For period 16 it also calls
     * sendLoginState(false).
     */
    @Override
    public void P() {
        i_4.postDelayed(dataPoller, 3000L);
        if (period == 16) {
            sendLoginState(false);
        }
    }

    /**
     * 标记需要刷新K线数据
     */
    public void markNeedsRefresh() {
        // Only dataPoller reads this flag.
        needsDataRefresh = true;
    }

    //长按左右按钮时持续移动K线，并逐渐加快
    private Runnable scrollRunnable = new Runnable() {
        // Each repeat moves the chart and speeds up. scrollDelay drops by 2 per step, from 100 to
        // 50 after 25 steps; from then on each step moves 3 bars and reposts every 50 ms until
        // touch UP or CANCEL removes it.
        @Override
        public void run() {
            if (kline_chart == null) {
                return;
            }
            if (scrollRightActive) {
                kline_chart.scrollToLater();
            }
            if (scrollLeftActive) {
                kline_chart.scrollToEarlier();
            }
            if (scrollDelay > 50) {
                scrollDelay = scrollDelay - 2;
            } else {
                kline_chart.setMoveCount(3);
            }
            i_4.postDelayed(this, scrollDelay);
        }
    };

    /**
     * Checks every 3000 ms and reposts itself whatever the outcome.
     */
    private Runnable dataPoller = new Runnable() {
        @Override
        public void run() {
            if (kline_chart != null) {
                // A reload starts only when all of these hold: a refresh was requested, no scroll
                // button is held, the chart shows the latest bar, it holds fewer than 302 bars,
                // and the network is connected. If any check fails, the flag stays set for the
                // next check.
                if (needsDataRefresh && !scrollLeftActive
                        && !scrollRightActive) {
                    if (kline_chart.isAtLatest()) {
                        if (kline_chart.hasFewerThan(MIN_KLINE_COUNT)) {
                            if (NetworkState.isConnected()) {
                                replaceDataNext = false;
                                // The current data decides setHaveData before the new batch
                                // arrives; handleKLineList sets it again from the batch size.
                                kline_chart.setHaveData(hasEnoughKLineData());
                                loadKLineData(-1);
                                needsDataRefresh = false;
                            }
                        }
                    }
                }
            }
            i_4.postDelayed(this, 3000L);
        }
    };


    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Releases the chart's worker and clears i_4 before the base class tears the view down, so
     * that no queued runnable runs after that point.
     */
    @Override
    public void onDestroyView() {
        if (kline_chart != null) {
            kline_chart.releaseWorker();
        }
        if (i_4 != null) {
            i_4.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Acts only when the app extras hold a settings model. It reapplies the line flags and counts,
     * clears the chart, reloads from scratch and re-requests both index series with hasChanged
     * true, which bypasses the lastRequestedCount check. Both index requests return at once unless
     * period is 16.
     */
    @Subscribe
    public void onEventKlineModel(EventKlineModel model) {
        //重置K线图请求
        Object obj = ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("key_k_line_setting_model");
        if (obj != null) {
            klineSettings = (KLineSettingModel) obj;
            kline_chart.setDrawFlags(
                    klineSettings.avgLineShow1,
                    klineSettings.avgLineShow2,
                    klineSettings.avgLineShow3,
                    klineSettings.avgLineShow4);
            kline_chart.setViewport(
                    klineSettings.avgLineCount1,
                    klineSettings.avgLineCount2,
                    klineSettings.avgLineCount3,
                    klineSettings.avgLineCount4);
            replaceDataNext = false;
            kline_chart.setHaveData(
                    hasEnoughKLineData());
            kline_chart.clearAllData();
            loadKLineData(-1);
            //重新请求主、副图的指标数据
            requestMainIndexData(null, true);
            requestSubIndexData(null, true);
        }
    }

    /**
     * Repeats the login-state request with true after a login event, for period 16 only.
     */
    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess event) {
        if (period == 16) {
            sendLoginState(true);
        }
    }

    /**
     * Reloads without clearing the chart. Because replaceDataNext is false, a batch arriving after
     * the first load replaces the entries through setEntries.
     */
    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        //行情重连后重新请求K线数据
        replaceDataNext = false;
        if (kline_chart != null) {
            kline_chart.setHaveData(hasEnoughKLineData());
        }
        loadKLineData(-1);
    }

    /**
     * Receives events posted by this fragment's chart and lists as well as by any other poster.
     * The selection and chart type are updated before the data request is made.
     */
    @Subscribe
    public void onUIIndexInfo(UIIndexInfo info) {
        if (info != null) {
            if (info.isMainIndex()) {
                //主图指标
                selectMainIndex(info);
            } else {
                //副图指标
                selectSubIndex(info);
            }
            updateIndexRequest(info);
        }
    }

    /**
     * All three error callbacks cast the host activity to BaseActivity, so hosting this fragment
     * in any other activity makes them throw.
     */
    @Override
    public void onDeleteError(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void onStatusError(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    /**
     * 发送登录状态
     */
    private void sendLoginState(boolean send) {
        // The flag is false when called from P and true when called after a login event; the
        // payload is always the literal "{}".
        e.loadIndexInfo("{}", send);
    }

    /**
     * VIP指标被点击
     */
    private void onVipIndexSelected(BaseQuickAdapter adapter, View parentView, int position) {
        // Returns early when the position is already the main or the sub selection, so tapping the
        // selected entry again changes nothing. With main at 0 and sub at 3, tapping sub entry 5
        // clears 3 and selects 5, while main stays at 0.
        if (selectedMainVipPos == position) {
            return;
        }
        if (selectedSubVipPos == position) {
            return;
        }
        UIIndexInfo info = (UIIndexInfo) adapter.getData().get(position);
        if (info.isMainIndex()) {
            //取消前一项的选中
            if (-1 != selectedMainVipPos) {
                BaseViewHolder helper =
                        (BaseViewHolder)
                                rvVipIndex.findViewHolderForAdapterPosition(selectedMainVipPos);
                UIIndexInfo lastInfo = (UIIndexInfo) adapter.getData().get(selectedMainVipPos);
                if (lastInfo != null) {
                    lastInfo.setSelect(false);
                }
                // A visible row is updated directly through its TextView; a row that is off screen
                // is redrawn through notifyItemChanged.
                if (helper != null) {
                    TextView textView = helper.itemView.findViewById(R.id.tv_index_title);
                    textView.setSelected(false);
                } else {
                    adapter.notifyItemChanged(selectedMainVipPos);
                }
            }
            selectedMainVipPos = position;
        } else {
            //取消前一项的选中
            if (-1 != selectedSubVipPos) {
                BaseViewHolder helper = (BaseViewHolder)
                                rvVipIndex.findViewHolderForAdapterPosition(selectedSubVipPos);
                UIIndexInfo lastInfo = (UIIndexInfo) adapter.getData().get(selectedSubVipPos);
                if (lastInfo != null) {
                    lastInfo.setSelect(false);
                }
                if (helper != null) {
                    TextView textView = helper.itemView.findViewById(R.id.tv_index_title);
                    textView.setSelected(false);
                } else {
                    adapter.notifyItemChanged(selectedSubVipPos);
                }
            }
            selectedSubVipPos = position;
        }
        // The tracked position is updated first, so an entry already marked selected still becomes
        // the current one, without being redrawn.
        if (info.isSelect()) {
            return;
        }
        info.setSelect(true);
        // parentView is null when selectMainIndex calls this method, in which case the row is
        // redrawn by notifyItemChanged.
        if (parentView != null) {
            TextView textView = parentView.findViewById(R.id.tv_index_title);
            if (textView != null) {
                textView.setSelected(true);
            } else {
                adapter.notifyItemChanged(position);
            }
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Stops every queued runnable, replaces the stock, clears the chart, reloads and, for period
     * 16, requests index data. The poller restarts only if getUserVisibleHint is true; otherwise a
     * later call to P restarts it.
     */
    public void switchStock(Stock stock) {
        i_4.removeCallbacksAndMessages(null);
        this.stock = new Stock(stock.getStockcode(), stock.getCodeType());
        if (kline_chart != null) {
            kline_chart.clearAllData();
        }
        //reload data
        loadKLineData(-1);
        if (period == 16) {
            //请求指标数据
            requestIndexData();
        }
        skipNextLoad = false;
        if (getUserVisibleHint()) {
            //resume queue
            i_4.postDelayed(dataPoller, 3000L);
        }
    }

    /**
     * 选择主图指标
     */
    private void selectMainIndex(UIIndexInfo info) {
        // Main-index changes take effect only for period 16. For other periods the main type set
        // in setupKLineChart stays at 2000.
        if (period != 16) {
            return;
        }
        //缓存选中的主图指标类型
        UserUtils.saveKlineMainIndex(info.getTouchId());
        //用户点击竖屏的主图指标
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Finds the entry whose touch id matches and selects it without a view, so
            // onVipIndexSelected falls back to notifyItemChanged; only the first match is used.
            if (vipIndexAdapter != null) {
                //VIP主图指标
                for (int i = 0; i < vipIndexAdapter.getData().size(); i++) {
                    UIIndexInfo tempInfo = vipIndexAdapter.getData().get(i);
                    if (tempInfo != null && info.getTouchId() == tempInfo.getTouchId()) {
                        onVipIndexSelected(vipIndexAdapter, null, i);
                        break;
                    }
                }
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (featureIndexAdapter != null) {
                //横屏的VIP主图指标
                for (int i = 0; i < featureIndexAdapter.getData().size(); i++) {
                    UIIndexInfo tempInfo = (UIIndexInfo) featureIndexAdapter.getData().get(i);
                    if (tempInfo != null && info.getTouchId() == tempInfo.getTouchId()) {
                        selectFeatureIndexItem(featureIndexAdapter, tempInfo, i);
                        break;
                    }
                }
            }
        }
        // Runs after the list update whatever the orientation; an id found in neither list still
        // changes the chart.
        kline_chart.setMainImgType(info.getTouchId());
    }

    /**
     * 加载K线图数据
     */
    private void loadKLineData(int moveIndex) {
        // moveIndex is -1 for a fresh load and the current bar count for a history load. i_4 is
        // passed along, and a(Message) is where messages whose what is 1026 become chart data.
        if (period != 0) {
            RealtimeManager.getInstance().loadKLine(
                    stock,
                    period,
                    klineSettings.candleMode,
                    moveIndex,
                    MIN_KLINE_COUNT,
                    0L,
                    0L,
                    i_4);
        }
    }

    /**
     * 请求公式数据
     */
    public void requestFormulaData(Integer count) {
        // Null means 302. The request is skipped when a larger one has already been sent: after
        // 604, a call with 302 returns at once, while a repeat call with 604 is sent again.
        if (count == null) {
            count = MIN_KLINE_COUNT;
        }
        if (maxRequestedCount > count) {
            return;
        }
        maxRequestedCount = count;
        // The values for M, N and T are sent as "params" next to the expression that refers to
        // them.
        Map map = new HashMap<>();
        map.put("M", 10);
        map.put("N", 4);
        map.put("T", 30);
        // Candle mode 0 maps to data type 1 and every other mode to 2, unlike the index requests,
        // which also map 1024 to 3.
        int dataType = klineSettings.candleMode == 0 ? 1 : 2;
        // Sent verbatim as "exp". Each \\n in the Java source is a backslash followed by n, so the
        // statements are separated by those two characters rather than by newlines.
        String exp = "E7:EMA(C,7);\\n" +
                "E78:EMA(C,78);\\n" +
                "转向:=ZIG(3,M);\\n" +
                "A:=REF(BARSLASTCOUNT(转向>REF(转向,1)),1);\\n" +
                "B:=REF(BARSLASTCOUNT(转向<REF(转向,1)),1);\\n" +
                "T日高点:=HHV(H,T);\\n" +
                "T日高点量:=IF(HHV(H,T)=H,V,REF(V,BARSLAST(HHV(H,T)=H)));\\n" +
                "高点转向:=ZIG(1,M);\\n" +
                "小高点:=IF(H=高点转向 AND 高点转向>REF(高点转向,1),H,0);\\n" +
                "双头:小高点>0 AND BETWEEN(T日高点/小高点,1,1.1) AND V>T日高点量*1.2,COLORBLACK;\\n" +
                "高天数:=BARSLAST(REF(转向,2)<REF(转向,1) AND REF(转向,1)>转向);\\n" +
                "低天数:=BARSLAST(REF(转向,2)>REF(转向,1) AND REF(转向,1)<转向);\\n" +
                "高点:=IF(高天数=0 AND MAX(A,B)>4 AND  BETWEEN(MAX(O,C)/REF(MAX(O,C),REF(高天数,1)),1-N*0.01,1+N*0.01),1,0);\\n" +
                "低点:=IF(低天数=0 AND MAX(A,B)>4 AND  BETWEEN(MIN(O,C)/REF(MIN(O,C),REF(低天数,1)),1-N*0.01,1+N*0.01),1,0);\\n" +
                "高点天:=BARSLAST(高天数=0);\\n" +
                "低点天:=BARSLAST(低天数=0);\\n" +
                "低1:=REF(低天数,1)+1;\\n" +
                "测1:=REF(高天数,低1);\\n" +
                "高1:=REF(高天数,1)+1;\\n" +
                "测2:=REF(低天数,高1);\\n" +
                "前高:=MAX(REF(MAX(C,O),低1+测1+1),REF(HHV(MAX(C,O),15),低1));\\n" +
                "前低:=MIN(REF(MIN(C,O),高1+测2+1),REF(LLV(MIN(C,O),15),高1));\\n" +
                "高点1:=REF(MIN(O,C),低天数+1)>=前低*1-N*0.01;\\n" +
                "低点1:=REF(MAX(O,C),高天数+1)<=前高*1+N*0.01;\\n" +
                "高点2:=高点 AND 高点1;\\n" +
                "低点2:=低点 AND 低点1;\\n" +
                "高箱体内缩量:=高点2>0 AND REF(V,1)/REF(V,REF(高天数,1)+1)<=0.7;\\n" +
                "高箱体最低量1:=IF(高点2>0,LLV(V,BARSLAST(REF(高天数,1)=0)),0);\\n" +
                "高箱体最低量:=REF(高箱体最低量1,BARSLAST(高箱体最低量1<>0));\\n" +
                "低箱体内缩量:=低点2>0 AND REF(V,高天数+1)/REF(V,低1+测1+1)<=0.7;\\n" +
                "低箱体最低量1:=IF(低点2>0,LLV(V,BARSLAST(REF(低天数,1)=0)),0);\\n" +
                "低箱体最低量:=REF(低箱体最低量1,BARSLAST(低箱体最低量1<>0));\\n" +
                "前箱体最低量:=IF(MIN(REF(BARSLAST(高点2>0),1),REF(BARSLAST(低点2>0),1))=REF(BARSLAST(高点2>0),1),高箱体最低量,低箱体最低量);\\n" +
                "前箱体:=REF(BARSLAST(高点2>0 OR 低点2>0),1);\\n" +
                "统计数:=IF(REF(低点2,前箱体+1)>0,REF(低天数,前箱体+2),IF(REF(高点2,前箱体+1)>0,REF(高天数,前箱体+2),0));\\n" +
                "前高点:=REF(HHV(MAX(C,O),统计数),前箱体);\\n" +
                "前低点:=REF(LLV(MIN(C,O),统计数),前箱体);\\n" +
                "近高点:=IF(高点2>0,REF(MAX(O,C),1),IF(低点2>0,REF(MAX(O,C),高天数+1),0.001));\\n" +
                "近低点:=IF(高点2>0,REF(MIN(O,C),低天数+1),IF(低点2>0,REF(MIN(O,C),1),0.001));\\n" +
                "缩破前下沿:=CROSS(前低点,H) AND V<前箱体最低量;\\n" +
                "高建:=高点2>0 AND 近高点>前高点 AND 近低点>前低点 AND HHV(MAX(C,O),前箱体)=HHV(MAX(C,O),REF(高天数,1)+15) AND 高箱体内缩量 AND COUNT(缩破前下沿,前箱体)>0;\\n" +
                "低建:=低点2>0 AND 近高点>前高点 AND 近低点>前低点 AND HHV(MAX(C,O),前箱体)=HHV(MAX(C,O),REF(低天数,1)+15) AND 低箱体内缩量 AND COUNT(缩破前下沿,前箱体)>0;\\n" +
                "高普:=高点2>0 AND NOT(近高点>前高点 AND 近低点>前低点 AND HHV(MAX(C,O),前箱体)=HHV(MAX(C,O),REF(高天数,1)+15) AND 高箱体内缩量 AND COUNT(缩破前下沿,前箱体)>0);\\n" +
                "低普:=低点2>0 AND NOT(近高点>前高点 AND 近低点>前低点 AND HHV(MAX(C,O),前箱体)=HHV(MAX(C,O),REF(低天数,1)+15) AND 低箱体内缩量 AND COUNT(缩破前下沿,前箱体)>0);\\n" +
                "破周期:=MIN(BARSLAST(高建),MIN(BARSLAST(低建),MIN(BARSLAST(高普),BARSLAST(低普))));\\n" +
                "高建周期:=IF(BARSLAST(高建)=破周期,BARSLAST(高建),0);\\n" +
                "低建周期:=IF(BARSLAST(低建)=破周期,BARSLAST(低建),0);\\n" +
                "高普周期:=IF(BARSLAST(高普)=破周期,BARSLAST(高普),0);\\n" +
                "低普周期:=IF(BARSLAST(低普)=破周期,BARSLAST(低普),0);\\n" +
                "高高点量:=IF(高点2>0,(REF(V,1)+REF(V,REF(高天数,1)+1))/2,0);\\n" +
                "DDGL10:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+11)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+11),0);\\n" +
                "DDGL9:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+10)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+10),0);\\n" +
                "DDGL8:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+9)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+9),0);\\n" +
                "DDGL7:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+8)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+8),0);\\n" +
                "DDGL6:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+7)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+7),0);\\n" +
                "DDGL5:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+6)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+6),0);\\n" +
                "DDGL4:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+5)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+5),0);\\n" +
                "DDGL3:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+4)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+4),0);\\n" +
                "DDGL2:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+3)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+3),0);\\n" +
                "DDGL1:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数+2)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数+2),0);\\n" +
                "DDGLA:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-1)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-1),0);\\n" +
                "DDGLB:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数),0);\\n" +
                "DDGLC:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-9)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-9),0);\\n" +
                "DDGLD:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-8)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-8),0);\\n" +
                "DDGLE:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-7)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-7),0);\\n" +
                "DDGLF:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-6)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-6),0);\\n" +
                "DDGLG:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-5)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-5),0);\\n" +
                "DDGLH:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-4)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-4),0);\\n" +
                "DDGLI:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-3)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-3),0);\\n" +
                "DDGLJ:=IF(低点2>0 AND BETWEEN(REF(MAX(C,O),高天数-2)/REF(MAX(C,O),高天数+1),1-N*0.01,1+N*0.01),REF(V,高天数-2),0);\\n" +
                "DDGL101:=IF(DDGL10>0,1,0);\\n" +
                "DDGL91:=IF(DDGL9>0,1,0);\\n" +
                "DDGL81:=IF(DDGL8>0,1,0);\\n" +
                "DDGL71:=IF(DDGL7>0,1,0);\\n" +
                "DDGL61:=IF(DDGL6>0,1,0);\\n" +
                "DDGL51:=IF(DDGL5>0,1,0);\\n" +
                "DDGL41:=IF(DDGL4>0,1,0);\\n" +
                "DDGL31:=IF(DDGL3>0,1,0);\\n" +
                "DDGL21:=IF(DDGL2>0,1,0);\\n" +
                "DDGL11:=IF(DDGL1>0,1,0);\\n" +
                "DDGLA1:=IF(DDGLA>0,1,0);\\n" +
                "DDGLB1:=IF(DDGLB>0,1,0);\\n" +
                "DDGLC1:=IF(DDGLC>0,1,0);\\n" +
                "DDGLD1:=IF(DDGLD>0,1,0);\\n" +
                "DDGLE1:=IF(DDGLE>0,1,0);\\n" +
                "DDGLF1:=IF(DDGLF>0,1,0);\\n" +
                "DDGLG1:=IF(DDGLG>0,1,0);\\n" +
                "DDGLH1:=IF(DDGLH>0,1,0);\\n" +
                "DDGLI1:=IF(DDGLI>0,1,0);\\n" +
                "DDGLJ1:=IF(DDGLJ>0,1,0);\\n" +
                "低高点量:=IF(低点2>0,(DDGL10+DDGL9+DDGL8+DDGL7+DDGL6+DDGL5+DDGL4+DDGL3+DDGL2+DDGL1+DDGLA+DDGLB+DDGLC+DDGLD+DDGLE+DDGLF+DDGLG+DDGLH+DDGLI+DDGLJ)/(DDGL101+DDGL91+DDGL81+DDGL71+DDGL61+DDGL51+DDGL41+DDGL31+DDGL21+DDGL11+DDGLA1+DDGLB1+DDGLC1+DDGLD1+DDGLE1+DDGLF1+DDGLG1+DDGLH1+DDGLI1+DDGLJ1),0);\\n" +
                "高点均量:=REF(高高点量+低高点量,破周期);\\n" +
                "高低点量:=IF(高点2>0,REF(V,低天数+1),0);\\n" +
                "低低点量:=IF(低点2>0,(REF(V,1)+REF(V,低1+1))/2,0);\\n" +
                "低点量:=REF(高低点量+低低点量,破周期);\\n" +
                "高建下箱体:=IF(高建周期>0 AND COUNT(H<REF(REF(MIN(O,C),低天数+1),高建周期),高建周期)=0,REF(REF(MIN(O,C),低天数+1),高建周期),H);\\n" +
                "低建下箱体:=IF(低建周期>0 AND COUNT(H<REF(REF(MIN(O,C),1),低建周期),低建周期)=0,REF(REF(MIN(O,C),1),低建周期),H);\\n" +
                "高建上箱体:=IF(高建周期>0 AND COUNT(L>REF(REF(MAX(O,C),1),高建周期),高建周期)=0,REF(REF(MAX(O,C),1),高建周期),L);\\n" +
                "低建上箱体:=IF(低建周期>0 AND COUNT(L>REF(REF(MAX(O,C),高天数+1),低建周期),低建周期)=0,REF(REF(MAX(O,C),高天数+1),低建周期),L);\\n" +
                "高普下箱体:=IF(高普周期>0 AND COUNT(H<REF(REF(MIN(O,C),低天数+1),高普周期),高普周期)=0,REF(REF(MIN(O,C),低天数+1),高普周期),H);\\n" +
                "低普下箱体:=IF(低普周期>0 AND COUNT(H<REF(REF(MIN(O,C),1),低普周期),低普周期)=0,REF(REF(MIN(O,C),1),低普周期),H);\\n" +
                "高普上箱体:=IF(高普周期>0 AND COUNT(L>REF(REF(MAX(O,C),1),高普周期),高普周期)=0,REF(REF(MAX(O,C),1),高普周期),L);\\n" +
                "低普上箱体:=IF(低普周期>0 AND COUNT(L>REF(REF(MAX(O,C),高天数+1),低普周期),低普周期)=0,REF(REF(MAX(O,C),高天数+1),低普周期),L);\\n" +
                "放破普A:=IF((破周期=高普周期 AND CROSS(高普下箱体,H) AND H<=REF(高普下箱体,1) AND V>=低点量*1.2) OR (破周期=低普周期 AND H<=REF(低普下箱体,1) AND CROSS(低普下箱体,H) AND V>=低点量*1.2),1,0);\\n" +
                "缩破普A:=IF((破周期=高普周期 AND CROSS(高普下箱体,H) AND H<=REF(高普下箱体,1) AND V<低点量*1.2) OR (破周期=低普周期 AND H<=REF(低普下箱体,1) AND CROSS(低普下箱体,H) AND V<低点量*1.2),1,0);\\n" +
                "放破建:IF((破周期=高建周期 AND CROSS(高建下箱体,H) AND H<=REF(高建下箱体,1) AND V>=低点量*1.2) OR (破周期=低建周期 AND H<=REF(低建下箱体,1) AND CROSS(低建下箱体,H) AND V>=低点量*1.2),1,0),NODRAW,COLORBLACK;\\n" +
                "缩破建:IF((破周期=高建周期 AND CROSS(高建下箱体,H) AND H<=REF(高建下箱体,1) AND V<低点量*1.2) OR (破周期=低建周期 AND H<=REF(低建下箱体,1) AND CROSS(低建下箱体,H) AND V<低点量*1.2),1,0),NODRAW,COLORBLACK;\\n" +
                "放突普A:=IF((破周期=高普周期 AND CROSS(L,高普上箱体) AND L>=REF(高普上箱体,1) AND V>=高点均量*1.2) OR (破周期=低普周期 AND L>=REF(低普上箱体,1) AND CROSS(L,低普上箱体) AND V>=高点均量*1.2),1,0);\\n" +
                "缩突普A:=IF((破周期=高普周期 AND CROSS(L,高普上箱体) AND L>=REF(高普上箱体,1) AND V<高点均量*1.2) OR (破周期=低普周期 AND L>=REF(低普上箱体,1) AND CROSS(L,低普上箱体) AND V<高点均量*1.2),1,0);\\n" +
                "放突建:IF((破周期=高建周期 AND CROSS(L,高建上箱体) AND L>=REF(高建上箱体,1) AND V>=高点均量*1.2) OR (破周期=低建周期 AND L>=REF(低建上箱体,1) AND CROSS(L,低建上箱体) AND V>=高点均量*1.2),1,0),NODRAW,COLORBLACK;\\n" +
                "缩突建:IF((破周期=高建周期 AND CROSS(L,高建上箱体) AND L>=REF(高建上箱体,1) AND V<高点均量*1.2) OR (破周期=低建周期 AND L>=REF(低建上箱体,1) AND CROSS(L,低建上箱体) AND V<高点均量*1.2),1,0),NODRAW,COLORBLACK;\\n" +
                "GJX:=IF(高建周期>0 AND COUNT(C*1.03<REF(REF(MIN(O,C),低天数+1),高建周期),高建周期)=0,REF(REF(MIN(O,C),低天数+1),高建周期),C);\\n" +
                "DJX:=IF(低建周期>0 AND COUNT(C*1.03<REF(REF(MIN(O,C),1),低建周期),低建周期)=0,REF(REF(MIN(O,C),1),低建周期),C);\\n" +
                "GPX:=IF(高普周期>0 AND COUNT(C*1.03<REF(REF(MIN(O,C),低天数+1),高普周期),高普周期)=0,REF(REF(MIN(O,C),低天数+1),高普周期),C);\\n" +
                "DPX:=IF(低普周期>0 AND COUNT(C*1.03<REF(REF(MIN(O,C),1),低普周期),低普周期)=0,REF(REF(MIN(O,C),1),低普周期),C);\\n" +
                "破位前兆A:=IF((破周期=高普周期 AND BETWEEN(C,GPX*0.97,GPX) AND V>=低点量*1.5) OR (破周期=低普周期 AND BETWEEN(C,DPX*0.97,DPX) AND V>=低点量*1.5),1,0);\\n" +
                "破位前兆B:=IF((破周期=高建周期 AND BETWEEN(C,GJX*0.97,GJX) AND V>=低点量*1.5) OR (破周期=低建周期 AND BETWEEN(C,DJX*0.97,DJX) AND V>=低点量*1.5),1,0);\\n" +
                "破位前兆:破位前兆A OR 破位前兆B,NODRAW,COLORBLACK;\\n" +
                "过滤破:=破周期>0 AND (COUNT(放破普A,破周期)>0 OR COUNT(缩破普A,破周期)>0);\\n" +
                "过滤突:=破周期>0 AND (COUNT(放突普A,破周期)>0 OR COUNT(缩突普A,破周期)>0);\\n" +
                "放破普:放破普A>0 AND 过滤破+过滤突=1,NODRAW,COLORBLACK;\\n" +
                "缩破普:缩破普A>0 AND 过滤破+过滤突=1,NODRAW,COLORBLACK;\\n" +
                "放突普:放突普A>0 AND 过滤破+过滤突=1,NODRAW,COLORBLACK;\\n" +
                "缩突普:缩突普A>0 AND 过滤破+过滤突=1,NODRAW,COLORBLACK; \\n" +
                "最近阴价:=REF(H,BARSLAST(C<O));\\n" +
                "最近阴量:=REF(V,BARSLAST(C<O));\\n" +
                "跌破周期:=BARSLAST(放破普>0 OR 缩破普 OR 放破建 OR 缩破建);\\n" +
                "高建中间价:=IF(高建周期>0,(REF(REF(MIN(O,C),低天数+1),高建周期)+REF(REF(MAX(O,C),1),高建周期))/2,0);\\n" +
                "高普中间价:=IF(高普周期>0,(REF(REF(MIN(O,C),低天数+1),高普周期)+REF(REF(MAX(O,C),1),高普周期))/2,0);\\n" +
                "低建中间价:=IF(低建周期>0,(REF(REF(MIN(O,C),1),低建周期)+REF(REF(MAX(O,C),高天数+1),低建周期))/2,0);\\n" +
                "低普中间价:=IF(低普周期>0,(REF(REF(MIN(O,C),1),低普周期)+REF(REF(MAX(O,C),高天数+1),低普周期))/2,0);\\n" +
                "箱体中间价:=IF(高点2=1,(REF(MAX(O,C),1)+REF(MIN(O,C),低天数+1))/2,IF(低点2=1,(REF(MIN(O,C),1)+REF(MAX(O,C),高天数+1))/2,MAX(高建中间价,MAX(高普中间价,MAX(低建中间价,低普中间价)))));\\n" +
                "修正周期:=BARSLASTCOUNT(BARSLAST(箱体中间价<REF(箱体中间价,1))=BARSLAST(箱体中间价<>REF(箱体中间价,1)));\\n" +
                "修正中间价:=IF(修正周期>0 AND COUNT(CROSS(C,REF(箱体中间价,修正周期)),修正周期)=0,REF(箱体中间价,修正周期),箱体中间价);\\n" +
                "下跌通道:=COUNT(CROSS(C,REF(修正中间价,跌破周期)),跌破周期)=0 AND COUNT(放突普>0 OR 缩突普 OR 放突建 OR 缩突建,破周期)=0;\\n" +
                "修正价固定:=BARSLASTCOUNT(修正中间价=REF(修正中间价,1));\\n" +
                "下跌低点1:=IF(低天数=0,REF(L,1),0);\\n" +
                "下跌低点2:=REF(L,BARSLAST(下跌通道>0 AND 低天数=0)+1);\\n" +
                "下跌低点3:=IF(下跌通道>0 AND 下跌低点1>0 AND 下跌低点1=下跌低点2,下跌低点2,0);\\n" +
                "下跌低点:=REF(下跌低点3,BARSLAST(下跌低点3>0));\\n" +
                "下跌高量:=IF(下跌通道>0 AND COUNT(高点天=0,修正价固定)=2,REF(V,高天数+1),0);\\n" +
                "是否放量:=IF(下跌高量>0,下跌高量/REF(低点量,BARSLAST(下跌低点3>0)),0);\\n" +
                "反弹量比:=REF(是否放量,MIN(BARSLAST(是否放量>0),修正价固定));\\n" +
                "熊股:CROSS(下跌低点,C) AND 反弹量比>2,NODRAW,COLORBLACK;\\n" +
                "超跌:CROSS(下跌低点,C) AND BETWEEN(反弹量比,0.001,0.5),NODRAW,COLORBLACK;\\n" +
                "GJJD1:=高建周期>0 AND REF(L,1)=LLV(L,高建周期) AND C/REF(REF(MIN(O,C),低天数+1),高建周期)<0.9 AND C>O AND C>最近阴价 AND V<最近阴量 AND V/低点量<0.5;\\n" +
                "GPJD1:=高普周期>0 AND REF(L,1)=LLV(L,高普周期) AND C/REF(REF(MIN(O,C),低天数+1),高普周期)<0.9 AND C>O AND C>最近阴价 AND V<最近阴量 AND V/低点量<0.5;\\n" +
                "DPJD1:=低普周期>0 AND REF(L,1)=LLV(L,低普周期) AND C/REF(REF(MIN(O,C),1),低普周期)<0.9 AND C>O AND C>最近阴价 AND V<最近阴量 AND V/低点量<0.5;\\n" +
                "DJJD1:=低建周期>0 AND REF(L,1)=LLV(L,低建周期) AND C/REF(REF(MIN(O,C),1),低建周期)<0.9 AND C>O AND C>最近阴价 AND V<最近阴量 AND V/低点量<0.5;\\n" +
                "见底:GJJD1>0 OR DJJD1>0 OR GPJD1>0 OR DPJD1>0,NODRAW,COLORBLACK; \\n" +
                "普上:=MAX(REF(REF(MAX(O,C),1),高普周期),REF(REF(MAX(O,C),高天数+1),低普周期));\\n" +
                "处普:=破周期=MIN(BARSLAST(高普),BARSLAST(低普));\\n" +
                "建上:=MAX(REF(REF(MAX(O,C),1),高建周期),REF(REF(MAX(O,C),高天数+1),低建周期));\\n" +
                "处建:=破周期=MIN(BARSLAST(高建),BARSLAST(低建));\\n" +
                "前一阴:=IF(BARSLAST(C<REF(C,1))>0,BARSLAST(C<REF(C,1)),IF(BARSLAST(C<REF(C,1))=0 AND REF(BARSLAST(C<REF(C,1)),1)=0,1,REF(BARSLAST(C<REF(C,1)),1)+1));\\n" +
                "前一阳:=IF(BARSLAST(C>REF(C,1))>0,BARSLAST(C>REF(C,1)),IF(BARSLAST(C>REF(C,1))=0 AND REF(BARSLAST(C>REF(C,1)),1)=0,1,REF(BARSLAST(C>REF(C,1)),1)+1));\\n" +
                "阴:=C<REF(C,1) AND C<E7 AND E7>E78 AND V<REF(V,前一阴) AND L<>H;\\n" +
                "阳:=C>REF(C,1) AND C>E7*1.05 AND V<REF(V,前一阳) AND L<>H;\\n" +
                "假突破:=REF(C,1)>REF(E7,1)*1.05 AND BARSLASTCOUNT(C>O)>1 AND REF(C,1)>REF(C,2) AND REF(H,1)=HHV(H,20) AND V<REF(V,1);\\n" +
                "假突破S:=IF(BARSTATUS=2,0,假突破);\\n" +
                "放突普B:=处普 AND COUNT(放突普,MIN(BARSLAST(高普),BARSLAST(低普)))>0 AND L>普上 AND HHV(H,MIN(BARSLAST(高普),BARSLAST(低普)))/LLV(L,MIN(BARSLAST(高普),BARSLAST(低普)))<1.3;\\n" +
                "缩突建B:=处建 AND COUNT(缩突建,MIN(BARSLAST(高建),BARSLAST(低建)))>0 AND L>建上 AND HHV(H,MIN(BARSLAST(高建),BARSLAST(低建)))/LLV(L,MIN(BARSLAST(高建),BARSLAST(低建)))<1.4;\\n" +
                "放突建B:=处建 AND COUNT(放突建,MIN(BARSLAST(高建),BARSLAST(低建)))>0 AND L>建上 AND HHV(H,MIN(BARSLAST(高建),BARSLAST(低建)))/LLV(L,MIN(BARSLAST(高建),BARSLAST(低建)))<1.4;\\n" +
                "阴放突普:=阴 AND 放突普B;\\n" +
                "阳放突普:=阳 AND 放突普B;\\n" +
                "阴放突建:=阴 AND 放突建B;\\n" +
                "阳放突建:=阳 AND 放突建B;\\n" +
                "阴缩突建:=阴 AND 缩突建B;\\n" +
                "阳缩突建:=阳 AND 缩突建B;\\n" +
                "箱底B1:=COUNT((REF(转向,2)>REF(转向,1) AND REF(转向,1)<转向),5)>0 AND COUNT((REF(转向,2)<REF(转向,1) AND REF(转向,1)>转向),5)=0 AND C<REF(C,1) AND V<REF(V,前一阴) AND L<>H;\\n" +
                "箱顶S1:=COUNT((REF(转向,2)<REF(转向,1) AND REF(转向,1)>转向),5)>0 AND C>REF(C,1) AND V>REF(V,前一阳) AND L<>H  AND C/LLV(转向,5)<1*M*0.05;\\n" +
                "箱底B2:=COUNT((REF(转向,2)>REF(转向,1) AND REF(转向,1)<转向),5)>0 AND C<REF(C,1) AND 前高/前低>=1+M*0.01 AND COUNT(C<前低,BARSLAST(前低<>REF(前低,1))+1)<3 AND COUNT(C>前高,BARSLAST(前低<>REF(前低,1))+1)<1 AND BETWEEN(C/前低,1-N*0.01,1+N*0.01) AND C<REF(C,1) AND V<REF(V,前一阴) AND L<>H;\\n" +
                "箱顶S2:=COUNT((REF(转向,2)<REF(转向,1) AND REF(转向,1)>转向),5)>0 AND C>REF(C,1) AND 前高/前低>=1+M*0.01 AND COUNT(C>前高,BARSLAST(前高<>REF(前高,1))+1)<3 AND COUNT(C<前低,BARSLAST(前高<>REF(前高,1))+1)<1 AND BETWEEN(C/前高,1-N*0.01,1+N*0.01) AND C>REF(C,1) AND V>REF(V,前一阳) AND L<>H;\\n" +
                "箱底B:=箱底B1 OR 箱底B2;\\n" +
                "箱顶S:=箱顶S1 OR 箱顶S2;\\n" +
                "选B点:见底 OR 箱底B OR 阴放突普 OR 阴放突建 OR 阴缩突建,COLORBLACK;\\n" +
                "选S点:放破普 OR 破位前兆 OR 假突破S OR 箱顶S OR 缩破普 OR 放破建 OR 阳放突普 OR 阳放突建 OR 阳缩突建,NODRAW,COLORBLACK;\\n" +
                "STICKLINE(FILTER(COUNT(选B点,5)>=2,5),LLV(L,5),LLV(C,5),50,-2001),COLORRED,DOTLINE;\\n" +
                "STICKLINE(FILTER(COUNT(选S点,5)>=2,5),HHV(C,5),HHV(H,5),50,-2001),COLORGREEN,DOTLINE;\\n" +
                "DRAWTEXT(放破普,H,'S'),COLORGREEN;\\n" +
                "DRAWTEXT(破位前兆,H,'S'),COLORGREEN;\\n" +
                "DRAWTEXT(假突破S,H,'S'),COLORGREEN;\\n" +
                "DRAWTEXT(见底,L,'B'),COLORRED;\\n" +
                "DRAWTEXT(箱底B,L,'B'),COLORRED;\\n" +
                "DRAWTEXT(箱顶S,H,'S'),COLORGREEN;\\n" +
                "DRAWTEXT(缩破普,H,'S'),COLORGREEN;\\n" +
                "DRAWTEXT(缩破建,H,'S+'),COLORGREEN;\\n" +
                "DRAWTEXT(放破建,H,'S+'),COLORGREEN;\\n" +
                "DRAWTEXT(阴放突普,L,'B'),COLORRED;\\n" +
                "DRAWTEXT(阳放突普,H,'S'),COLORGREEN;\\n" +
                "DRAWTEXT(阴放突建,L,'B+'),COLORRED;\\n" +
                "DRAWTEXT(阳放突建,H,'S+'),COLORGREEN;\\n" +
                "DRAWTEXT(阴缩突建,L,'B+'),COLORRED;\\n" +
                "DRAWTEXT(阳缩突建,H,'S+'),COLORGREEN;\\n" +
                "DRAWTEXT(双头>0,H,'S'),COLORGREEN;\\n";
        // The stock code is sent as the code plus "." plus the market suffix for its code type,
        // together with the data type, count, expression and parameter map.
        e.loadStatus(StringMapper.a(
                "dataType", dataType)
                .put("stockCode", stock.getStockcode() + "." + NetworkState.getMarketSuffix(stock.getCodeType()))
                .put("count", count)
                .put("exp", exp)
                .put("params", map)
                .toString());
    }

    /**
     * 选择副图指标
     */
    private void selectSubIndex(final UIIndexInfo info) {
        //缓存选中的副图指标类型
        UserUtils.saveKlineSubIndex(info.getTouchId());
        // The raw id is cached before any remapping. For a period other than 16, an id that passes
        // isRegularIndex becomes 1000, so both the list lookup and the chart use the volume entry.
        int touchId = info.getTouchId();
        boolean isIndex = KLineView.isRegularIndex(touchId);
        if (period != 16 && isIndex) {
            touchId = 1000;
        }
        // For an id that passes isRegularIndex, the matching entry is selected in whichever list
        // the orientation shows.
        if (isIndex) {
            if (getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {
                if (vipIndexAdapter != null) {
                    //VIP副图指标
                    for (int i = 0; i < vipIndexAdapter.getData().size(); i++) {
                        UIIndexInfo tempInfo = vipIndexAdapter.getData().get(i);
                        if (tempInfo != null && touchId == tempInfo.getTouchId()) {
                            selectVipIndexItem(true, i);
                            break;
                        }
                    }
                }
            } else if (getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                //横屏的VIP副图指标
                if (featureIndexAdapter != null) {
                    for (int i = 0; i < featureIndexAdapter.getData().size(); i++) {
                        UIIndexInfo tempInfo = (UIIndexInfo) featureIndexAdapter.getData().get(i);
                        if (tempInfo != null && touchId == tempInfo.getTouchId()) {
                            selectFeatureIndexItem(featureIndexAdapter, tempInfo, i);
                            break;
                        }
                    }
                }
            }
        } else {
            // For any other id in portrait, the first selected sub entry with a different id is
            // deselected, and selectVipIndexItem then clears the chart's sub entries. In
            // landscape, the entry with the same id is selected instead.
            if (getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {
                if (vipIndexAdapter != null) {
                    //VIP副图指标
                    for (int i = 0; i < vipIndexAdapter.getData().size(); i++) {
                        UIIndexInfo tempInfo = vipIndexAdapter.getData().get(i);
                        if (tempInfo != null
                                && touchId != tempInfo.getTouchId()
                                && tempInfo.isSelect()
                                && !tempInfo.isMainIndex()) {
                            selectVipIndexItem(false, i);
                            break;
                        }
                    }
                }
            } else if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏的VIP副图指标
                if (featureIndexAdapter != null) {
                    for (int i = 0; i < featureIndexAdapter.getData().size(); i++) {
                        UIIndexInfo tempInfo = (UIIndexInfo) featureIndexAdapter.getData().get(i);
                        if (tempInfo != null
                                && touchId == tempInfo.getTouchId()) {
                            selectFeatureIndexItem(featureIndexAdapter, tempInfo, i);
                            break;
                        }
                    }
                }
            }
        }
        // The chart gets the remapped id, so the chart and the list stay on the same entry.
        kline_chart.setDeputyImgType(touchId);
    }

    /**
     * Period 16 only. The chart's current bar count is used as the request size, and an empty
     * chart gives 0, which the request methods turn into 302.
     */
    private void updateIndexRequest(final UIIndexInfo info) {
        if (period != 16) {
            return;
        }
        Integer lineCount = null;
        if (kline_chart != null) {
            lineCount = kline_chart.getTotalDataList().size();
        }
        if (info.isMainIndex()) {
            // Main id 2000 needs no server data, so no request is made.
            if (info.getTouchId() == 2000) {
                return;
            } else {
                boolean needsRefresh = true;
                // The same type sends hasChanged false and can be skipped. If lastRequestedCount
                // is 604 and the chart holds 302 bars, picking the same type sends nothing, while
                // a different type is sent with count 302.
                if (mainIndexType == info.getTouchId()) {
                    needsRefresh = false;
                }
                mainIndexType = info.getTouchId();
                requestMainIndexData(lineCount, needsRefresh);
            }
        } else {
            // Sub ids that fail isRegularIndex are drawn by the chart without a server request.
            if (KLineView.isRegularIndex(info.getTouchId())) {
                boolean needsRefresh = true;
                if (deputyIndexType == info.getTouchId()) {
                    needsRefresh = false;
                }
                deputyIndexType = info.getTouchId();
                requestSubIndexData(lineCount, needsRefresh);
            }
        }
    }

    /**
     * 请求VIP主图指标数据
     */
    private void requestMainIndexData(Integer count, boolean hasChanged) {
        // Period 16 only. A null or 0 count becomes 302.
        if (period != 16) {
            return;
        }
        if (count == null || count == 0) {
            count = MIN_KLINE_COUNT;
        }
        // Skipped only when a larger count was already sent and the type did not change; a sent
        // request records its count even if it is smaller than the previous one.
        if (lastRequestedCount > count && !hasChanged) {
            return;
        }
        lastRequestedCount = count;
        // Candle mode 512 maps to 2, 1024 maps to 3, and every other mode maps to 1.
        int dataType = 1;
        switch (klineSettings.candleMode) {
            case 512:
                dataType = 2;
                break;
            case 1024:
                dataType = 3;
                break;
        }
        // "exp" carries the main index id rather than an expression, and the trailing 1 marks the
        // main series; requestSubIndexData passes 2 in this position.
        e.loadByIndex(StringMapper.a(
                "dataType", dataType)
                .put("stockCode", stock.getStockcode() + "." + NetworkState.getMarketSuffix(stock.getCodeType()))
                .put("count", count)
                .put("exp", mainIndexType)
                .put("params", new HashMap<>())
                .toString(), 1);
    }

    /**
     * 请求VIP副图指标数据
     */
    private void requestSubIndexData(Integer count, boolean hasChanged) {
        if (period != 16) {
            return;
        }
        // Nothing is requested for a sub id that fails isRegularIndex; the count rules below match
        // requestMainIndexData.
        if (!KLineView.isRegularIndex(deputyIndexType)) {
            return;
        }
        if (count == null || count == 0) {
            count = MIN_KLINE_COUNT;
        }
        if (lastRequestedCount > count && !hasChanged) {
            return;
        }
        lastRequestedCount = count;
        int dataType = 1;
        switch (klineSettings.candleMode) {
            case 512:
                dataType = 2;
                break;
            case 1024:
                dataType = 3;
                break;
        }
        e.loadByIndex(StringMapper.a(
                "dataType", dataType)
                .put("stockCode", stock.getStockcode() + "." + NetworkState.getMarketSuffix(stock.getCodeType()))
                .put("count", count)
                .put("exp", deputyIndexType)
                .put("params", new HashMap<>())
                .toString(), 2);
    }

    /**
     * 请求指标数据
     */
    private void requestIndexData() {
        // The cached ids are copied into mainIndexType and deputyIndexType before requesting,
        // because both request methods read these fields. hasChanged true bypasses the
        // lastRequestedCount check.
        int deputyIndex = UserUtils.getKlineSubIndex();
        deputyIndexType = deputyIndex;
        if (KLineView.isRegularIndex(deputyIndex)) {
            requestSubIndexData(null, true);
        }
        int mainIndex = UserUtils.getKlineMainIndex();
        mainIndexType = mainIndex;
        if (2000 != mainIndex) {
            requestMainIndexData(null, true);
        }
    }

    /**
     * Only the bars are reloaded here; chart modes, lists and index data set up for the earlier
     * period stay as they were.
     */
    public void setPeriod(short period) {
        this.period = period;
        if (kline_chart != null) {
            kline_chart.clearAllData();
        }
        //reload data
        loadKLineData(-1);
    }

    /**
     * Kept so that a listener set before setupKLineChart runs can be attached there.
     */
    private OnTouchItemClickListener touchItemListener;

    /** The host's bar selection listener, told through the chart's touch listener; null removes it. */
    public void setOnSelectListener(KLineSelectListener listener) {
        setTouchItemListener(listener == null ? null : new OnTouchItemClickListener() {
            @Override
            public void onSelect(KLineEntity entity) {
                listener.onSelected(entity);
            }

            @Override
            public void onFinish() {
                listener.onCancel();
            }
        });
    }

    /**
     * Applies the listener at once when the chart exists; otherwise setupKLineChart attaches it
     * later.
     */
    public void setTouchItemListener(OnTouchItemClickListener touchItemListener) {
        this.touchItemListener = touchItemListener;
        if (kline_chart != null) {
            kline_chart.setOnTouchItemClickListener(this.touchItemListener);
        }
    }

    /**
     * A null or empty list does nothing. The conversion runs on the io scheduler, and the chart is
     * updated on the main thread while the fragment's lifecycle binding allows it.
     */
    private void handleKLineList(ArrayList<StockKLine> klines) {
        if (ListUtils.isNotEmpty(klines)) {
            Observable.just(klines)
                    .map(datas -> {
                        List<KLineEntity> klinesList = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            StockKLine kline = datas.get(i);
                            if (kline != null) {
                                KLineEntity entity = new KLineEntity();
                                //保存源数据
                                entity.setDate(kline.getDate());
                                entity.setTime(kline.getTime());
                                entity.setOpenPrice(kline.getOpenPrice());
                                entity.setClosePrice(kline.getClosePrice());
                                entity.setHighPrice(kline.getHighPrice());
                                entity.setLowPrice(kline.getLowPrice());
                                entity.setVolume(kline.getVolume());
                                entity.setMoney(kline.getMoney());
                                entity.setAtpVolume((double) kline.atpVolume);
                                entity.setAtpMoney((double) kline.atpMoney);
                                //计算涨跌额和涨跌幅
                                if (i > 0) {
                                    entity.setPreClosePrice(datas.get(i - 1).closePrice);
                                    entity.setChange(
                                            entity.getClosePrice() -
                                                    entity.getPreClosePrice());
                                    entity.setChangeRatio(
                                            entity.getChange() /
                                                    entity.getPreClosePrice());
                                }
                                klinesList.add(entity);
                            }
                        }
                        return klinesList;
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(klineList -> {
                        if (kline_chart == null) {
                            return;
                        }
                        // A batch of 302 or more bars marks the chart as having data; a smaller
                        // batch clears that mark.
                        kline_chart.setHaveData(klineList.size() >= MIN_KLINE_COUNT);
                        // The first batch ever goes to setInitialData; after that, a batch
                        // requested for history is prepended with addHistory, and any other batch
                        // replaces the entries through setEntries.
                        if (firstDataLoad) {
                            firstDataLoad = false;
                            kline_chart.setInitialData(klineList);
                        } else {
                            if (replaceDataNext) {
                                replaceDataNext = false;
                                kline_chart.addHistory(klineList, true);
                            } else {
                                kline_chart.setEntries(klineList, true);
                            }
                        }
                    });
        }
    }

    /**
     * Only what 1026 carries bars; every other message is ignored but still reported as handled by
     * returning true.
     */
    @Override
    public boolean a(Message message) {
        if (message.what == 1026) {
            handleKLineList((ArrayList<StockKLine>) message.obj);
        }
        return true;
    }

    /**
     * An empty or null list hides the VIP header and list and stops there. Otherwise selection
     * flags and positions are worked out on the io scheduler, then the portrait adapter, the index
     * popup, the landscape list and the chart are updated on the main thread.
     */
    @Override
    public void showIndexInfo(List<UIIndexInfo> vipIndexList, boolean isBackVisble) {
        if (!ListUtils.isNotEmpty(vipIndexList)) {
            if (tvVipIndex != null && tvVipIndex.getVisibility() != View.GONE) {
                tvVipIndex.setVisibility(View.GONE);
                rvVipIndex.setVisibility(View.GONE);
            }
            return;
        }
        if (rootView == null) {
            return;
        }
        if (tvVipIndex != null && tvVipIndex.getVisibility() != View.VISIBLE) {
            tvVipIndex.setVisibility(View.VISIBLE);
            rvVipIndex.setVisibility(View.VISIBLE);
        }
        // Disposing the previous stream keeps an older list from overwriting a newer one that
        // arrives while the first is still being processed.
        if (indexDisposable != null) {
            indexDisposable.dispose();
        }
        indexDisposable =
                Observable.just(vipIndexList)
                        .map(vipIndexLst -> {
                            //重置最后一次的选中状态
                            //之前用户缓存的VIP主图指标
                            int touchId = UserUtils.getKlineMainIndex();
                            //之前用户缓存VIP副图指标
                            int subId = UserUtils.getKlineSubIndex();
                            for (int i = 0; i < vipIndexLst.size(); i++) {
                                UIIndexInfo info = vipIndexLst.get(i);
                                // chartType 1 marks a main-chart entry and any other value marks a
                                // sub-chart entry. An entry is selected when its touchId equals
                                // the cached main id from UserUtils.getKlineMainIndex(), or the cached sub id from
                                // UserUtils.getKlineSubIndex().
                                int flag = info.getChartType();
                                //1-主图
                                boolean isMain = flag == 1;
                                info.setMainIndex(isMain);
                                if (info.isMainIndex()) {
                                    if (info.getTouchId() == touchId) {
                                        info.setSelect(true);
                                    } else {
                                        info.setSelect(false);
                                    }
                                    if (info.isSelect()) {
                                        //标记竖屏时候主图指标选中位置
                                        selectedMainVipPos = i;
                                        this.selectedMainVipIndex = i;
                                    }
                                } else {
                                    if (info.getTouchId() == subId) {
                                        info.setSelect(true);
                                    } else {
                                        info.setSelect(false);
                                    }
                                    if (info.isSelect()) {
                                        //标记竖屏时候副图指标选中位置
                                        this.selectedSubVipPos = i;
                                        this.selectedVipIndex = i;
                                    }
                                }
                            }
                            return vipIndexLst;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                        .subscribe(vipIndexLst -> {
                            // The adapters, the popup and the chart all receive the same list
                            // object, so selection flags changed later by one of them are seen by
                            // the others.
                            if (vipIndexAdapter != null) {
                                vipIndexAdapter.setNewData(vipIndexLst);
                            }
                            if (indexPopup != null && period == 16) {
                                indexPopup.setNewData(vipIndexLst);
                            }
                            //横屏显示的指标设置选中
                            if (getResources().getConfiguration().orientation
                                    == Configuration.ORIENTATION_LANDSCAPE
                                    && period == 16) {
                                refreshFeatureIndexes(vipIndexLst);
                            }
                            if (kline_chart != null) {
                                kline_chart.setIndexData(vipIndexLst, isBackVisble);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                        });
    }

    /**
     * Rebuilds the landscape list from the defaults and merges in the server entries. For period
     * 16 with two main and three sub entries, the result has eleven entries: main1, main2, the
     * 2000 entry, the five defaults, then sub1 to sub3.
     */
    private void refreshFeatureIndexes(List<UIIndexInfo> vipIndexLst) {
        //还原指标数据
        initData();
        final int touchId = UserUtils.getKlineMainIndex();
        final int subId = UserUtils.getKlineSubIndex();
        if (indexFilterDisposable != null) {
            indexFilterDisposable.dispose();
        }
        indexFilterDisposable =
                Observable.fromIterable(vipIndexLst)
                        .filter(vipIndex -> {
                            if (vipIndex.isMainIndex()) {
                                if (touchId == vipIndex.getTouchId()) {
                                    vipIndex.setSelect(true);
                                } else {
                                    vipIndex.setSelect(false);
                                }
                            } else {
                                if (subId == vipIndex.getTouchId()) {
                                    vipIndex.setSelect(true);
                                } else {
                                    vipIndex.setSelect(false);
                                }
                            }
                            // Sub entries are appended while the stream is filtered, and the main
                            // entries it lets through are then inserted at the front in one step.
                            if (ListUtils.isNotEmpty(indexList)
                                    && !vipIndex.isMainIndex()) {
                                indexList.add(vipIndex);
                            }
                            return vipIndex.isMainIndex();
                        })
                        .toList()
                        .map(mainIndexLst -> {
                            if (ListUtils.isNotEmpty(mainIndexLst)) {
                                indexList.addAll(0, mainIndexLst);
                            }
                            //标记选中
                            markSelectedIndexes(touchId, subId);
                            return indexList;
                        })
                        .toObservable()
                        .distinct()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) getContext()))
                        .subscribe(featureIndexes -> {
                            if (ListUtils.isNotEmpty(featureIndexes)) {
                                if (featureIndexAdapter != null) {
                                    featureIndexAdapter.setNewData(featureIndexes);
                                }
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                        });
    }

    /**
     * Only sets flags to true and never clears them, and a later match overwrites the stored
     * position. With main id 2000 and sub id 1001 in the defaults for period 16, positions 0 and 2
     * are marked.
     */
    private void markSelectedIndexes(int touchId, int subId) {
        for (int j = 0; j < indexList.size(); j++) {
            UIIndexInfo info = indexList.get(j);
            if (info != null) {
                if (info.isMainIndex()) {
                    if (touchId == info.getTouchId()) {
                        //标记横屏时候主图指标选中位置
                        selectedMainFeatureIndex = j;
                        info.setSelect(true);
                    }
                } else if (subId == info.getTouchId()) {
                    //标记横屏时候副图指标选中位置
                    selectedFeatureIndex = j;
                    info.setSelect(true);
                }
            }
        }
    }

    /**
     * Loads the series into the chart together with the current main index type; a null chart
     * drops the result.
     */
    @Override
    public void showStatus(Object object) {
        if (kline_chart != null) {
            kline_chart.loadMainData(object, mainIndexType);
        }
    }

    @Override
    public void onDeleteSuccess(Object object, int typeKlineUpdateMode) {
        if (kline_chart != null) {
            // Mode 2 goes to the deputy chart, and every other mode goes to the main chart. In
            // KLineView, loadMainData feeds the sub-chart and loadSecondaryData the main chart.
            if (typeKlineUpdateMode == 2) {
                kline_chart.loadMainData(object, mainIndexType);
            } else {
                kline_chart.loadSecondaryData(object, mainIndexType);
            }
        }
    }


    /**
     * popupView exists in both orientations once initSettingPopups has run; indexPopupView exists
     * only in portrait.
     */
    private BasePopupView popupView, indexPopupView;
    private KlineSettingPopup settingPopup;
    private KlineSettingRightPopup settingRightPopup;
    private KlineIndexPopup indexPopup;
    private Disposable indexDisposable;
    private Disposable indexFilterDisposable;
    private boolean pendingLoad;
    private boolean skipNextLoad = false;
    /**
     * Starts false, so the first click on vMore hides llController and shows the expand icon; the
     * second click shows llController again.
     */
    private boolean moreExpanded;

    /**
     * 竖屏VIP指标切换
     */
    private void selectVipIndexItem(boolean select, int position) {
        // Works on the selectedMainVipIndex and selectedVipIndex pair. Unlike onVipIndexSelected
        // it does not return early for the current position, so the entry is cleared and then
        // selected again.
        UIIndexInfo info = vipIndexAdapter.getData().get(position);
        if (info != null) {
            if (info.isMainIndex()) {
                //取消前一项的选中
                if (-1 != selectedMainVipIndex) {
                    BaseViewHolder helper =
                            (BaseViewHolder) rvVipIndex.findViewHolderForAdapterPosition(selectedMainVipIndex);
                    vipIndexAdapter.getData().get(selectedMainVipIndex).setSelect(false);
                    if (helper != null) {
                        ((TextView) helper.getView(R.id.tv_index_title)).setSelected(false);
                    } else {
                        vipIndexAdapter.notifyItemChanged(selectedMainVipIndex);
                    }
                }
                selectedMainVipIndex = position;
                info.setSelect(true);
                vipIndexAdapter.notifyItemChanged(selectedMainVipIndex);
            } else {
                //取消前一项的选中
                if (-1 != selectedVipIndex) {
                    BaseViewHolder helper =
                            (BaseViewHolder) rvVipIndex.findViewHolderForAdapterPosition(selectedVipIndex);
                    vipIndexAdapter.getData().get(selectedVipIndex).setSelect(false);
                    if (helper != null) {
                        ((TextView) helper.getView(R.id.tv_index_title)).setSelected(false);
                    } else {
                        vipIndexAdapter.notifyItemChanged(selectedVipIndex);
                    }
                }
                // With select false, the previous sub entry is cleared, the row at position loses
                // its highlight, and the chart's sub entries are emptied, leaving no sub
                // selection.
                if (!select) {
                    selectedVipIndex = -1;
                    BaseViewHolder holder =
                            (BaseViewHolder) rvVipIndex.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        ((TextView) holder.itemView.findViewById(R.id.tv_index_title)).setSelected(select);
                    } else {
                        vipIndexAdapter.notifyItemChanged(position);
                    }
                    kline_chart.clearSubEntries();
                    return;
                }
                selectedVipIndex = position;
                info.setSelect(true);
                vipIndexAdapter.notifyItemChanged(selectedVipIndex);
            }
        }
    }

    /**
     * 横屏指标切换
     */
    private void selectFeatureIndexItem(BaseQuickAdapter adapter, UIIndexInfo info, int position) {
        // Landscape counterpart of selectVipIndexItem. A visible previous row is recoloured to
        // blk_a directly; a row that is off screen is redrawn through notifyItemChanged, and the
        // new row is always redrawn.
        if (info != null) {
            if (info.isMainIndex()) {
                //取消前一项的选中
                if (-1 != selectedMainFeatureIndex) {
                    BaseViewHolder helper =
                            (BaseViewHolder)
                                    rvFeatureIndex.findViewHolderForAdapterPosition(selectedMainFeatureIndex);
                    ((UIIndexInfo) adapter.getData().get(selectedMainFeatureIndex)).setSelect(false);
                    if (helper != null) {
                        TextView textView = helper.getView(R.id.tv_index_name);
                        if (textView != null) {
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
                        }
                    } else {
                        adapter.notifyItemChanged(selectedMainFeatureIndex);
                    }
                }
                selectedMainFeatureIndex = position;
                info.setSelect(true);
                adapter.notifyItemChanged(selectedMainFeatureIndex);
            } else {
                //取消前一项的选中
                if (-1 != selectedFeatureIndex) {
                    BaseViewHolder helper =
                            (BaseViewHolder)
                                    rvFeatureIndex.findViewHolderForAdapterPosition(selectedFeatureIndex);
                    ((UIIndexInfo) adapter.getData().get(selectedFeatureIndex)).setSelect(false);
                    if (helper != null) {
                        TextView textView = helper.getView(R.id.tv_index_name);
                        if (textView != null) {
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_a));
                        }
                    } else {
                        adapter.notifyItemChanged(selectedFeatureIndex);
                    }
                }
                selectedFeatureIndex = position;
                info.setSelect(true);
                adapter.notifyItemChanged(selectedFeatureIndex);
            }
        }
    }

    /**
     * Injects this fragment's dependencies through a FragmentComponent built from the app
     * component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so showIndexInfo can skip work before the view exists.
        rootView = inflater.inflate(R.layout.fragment_other_stock_kline, container, false);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // readArguments must run first because setupKLineChart reads period to pick the chart mode
        // and the list to build.
        readArguments();
        setupKLineChart();

        com.jakewharton.rxbinding2.view.RxView.clicks(iv_setting)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Uses popupView, which only exists after O has called initSettingPopups.
                    if (!popupView.isShow()) {
                        popupView.show();
                    }
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(ivLayoutLandscape)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(vAdd)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    kline_chart.zoomIn();
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(vSub)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    kline_chart.zoomOut();
                });

        // Toggles moreExpanded after each click, swapping the vMore icon and the visibility of
        // llController together.
        com.jakewharton.rxbinding2.view.RxView.clicks(vMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    if (moreExpanded) {
                        vMore.setBackgroundResource(R.mipmap.ic_stock_sq);
                        llController.setVisibility(View.VISIBLE);
                    } else {
                        vMore.setBackgroundResource(R.mipmap.ic_stock_zk);
                        llController.setVisibility(View.GONE);
                    }
                    moreExpanded = !moreExpanded;
                });
    }

    @Override
    public void setData(@Nullable Object object) {
    }

    @Override
    public void onIndexError(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    public void updateRealtime(Realtime realtime) {

    }
}
