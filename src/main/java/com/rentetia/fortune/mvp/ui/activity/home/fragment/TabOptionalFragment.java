/*
 * Shows the user's followed stocks, a paged three-column grid of hot stocks with a rotating
 * summary panel, and a tappable index panel whose popup draws the index trend, all kept current by
 * QuoteService requests and pushes. Three stock lists are shared state: userStocks holds the
 * followed stocks, refreshStocks the index plus loaded hot-page stocks for one-shot quote loads,
 * and pushStocks every stock that should keep receiving pushed quotes. a(Message) receives Message
 * payloads and replaces or patches the adapters, the index panel and the popup by stock code.
 * initData must run first to build the adapters, pageHelper, the default index and the popup; P()
 * then loads data and starts a 3-second tick that N() removes. Sort choices are kept in local
 * state and reported to QuoteService, and EventBus events re-request data or switch the index.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.callback.StockEmptyCallback;
import com.jess.arms.callback.UserStockNotLoginCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.entity.EventEditChange;
import com.rentetia.fortune.mvp.model.entity.EventIndexRequest;
import com.rentetia.fortune.mvp.model.entity.EventOption;
import com.rentetia.fortune.mvp.model.entity.EventStockQuote;
import com.rentetia.fortune.mvp.model.entity.UIConcernStock;
import com.rentetia.fortune.mvp.model.entity.EventAttent;
import com.rentetia.fortune.mvp.model.entity.UIHotStock;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.adapter.OptionStockAdapter;
import com.rentetia.fortune.mvp.ui.adapter.HotStockAdapter;
import com.rentetia.fortune.mvp.ui.widget.OptionStockPopupView;
import com.rentetia.fortune.mvp.ui.widget.OptionItemAnimator;
import com.rentetia.fortune.mvp.ui.widget.PopupShowNameAnimator;
import com.rentetia.fortune.mvp.ui.widget.PopupDismissNameAnimator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;

public class TabOptionalFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {

    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.cl_market_info)
    ConstraintLayout clMarketInfo;
    @BindView(R.id.rv_option_list)
    RecyclerView rvOptionList;
    @BindView(R.id.tv_change_more)
    TextView tvChangeMore;
    @BindView(R.id.rv_hot_market)
    RecyclerView rvHotMarket;

    @BindView(R.id.cl_bottom_view)
    ConstraintLayout clBottomView;
    @BindView(R.id.ll_research)
    LinearLayout llResearch;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_fund)
    LinearLayout llFund;
    @BindView(R.id.iv_pack_up)
    ImageView ivPackUp;
    @BindView(R.id.ll_bottom_content)
    LinearLayout llBottomContent;
    @BindView(R.id.cl_content_view)
    ConstraintLayout clContentView;

    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_price_change)
    TextView tvPriceChange;
    @BindView(R.id.tv_price_change_rate)
    TextView tvPriceChangeRate;
    @BindView(R.id.tv_stock_name)
    TextView tvStockName;

    @BindView(R.id.ll_public_news)
    LinearLayout llPublicNews;

    @BindView(R.id.cl_index_content)
    ConstraintLayout clIndexContent;
    @BindView(R.id.tv_index_name)
    TextView tvIndexName;
    @BindView(R.id.tv_index_price)
    TextView tvIndexPrice;
    @BindView(R.id.tv_index_rate)
    TextView tvIndexRate;
    @BindView(R.id.tv_stock_newprice)
    TextView tvStockNewPrice;
    @BindView(R.id.tv_tobottom_float)
    TextView tvToBottomFloat;
    @BindView(R.id.tv_cancel_sort)
    TextView tvCancelSort;

    /**
     * Message code that refreshRunnable sends and that the tick branch of a(Message) matches.
     */
    private static final int REFRESH_MESSAGE_WHAT = AppManager.k();
    private HotStockAdapter hotAdapter;
    private OptionStockAdapter optionAdapter;
    /**
     * Stocks handed to autoPushRealTimeExt: the current index, followed stocks and hot-page
     * stocks. showHotStocks and showConcernStocks add only after a contains() check, as judged by
     * Stock.equals; only the change-more handler and onStockQuote remove entries.
     */
    private ArrayList<Stock> pushStocks = new ArrayList<>();
    /**
     * Followed stocks, rebuilt by showConcernStocks; passed in bundles by the left title action,
     * the llFund click and option row taps, and read by reportSortOrder and loadUserStockRealtime.
     */
    private ArrayList<Stock> userStocks = new ArrayList<>();
    /**
     * Stocks for one-shot loadRealTime calls: the current index first, then the records of every
     * hot page loaded since the last change-more tap.
     */
    private ArrayList<Stock> refreshStocks = new ArrayList<>();
    private List<Realtime> realtimeList = new ArrayList<>();
    /**
     * Compared with pageHelper.b() when change more is tapped, to choose which pageHelper call
     * runs before the next request.
     */
    private int totalPages; // 总页数
    private boolean sortActive = false; // true代表执行了排序并缓存了给后台的排序条件
    private int sortField; // 上报排序条件的字段
    private boolean sortDescending; // 上报排序条件：降序还是升序
    /**
     * Hot-grid position whose follow state was last toggled through onEventOption; -1 means
     * nothing pending. onAddAttention and onRemoveAttention read it and set it back to -1.
     */
    private int concernPosition = -1;

    /**
     * Records of the latest hot page; the 513 branch of a(Message) attaches realtime quotes to
     * them before handing them to hotAdapter.
     */
    private List<UIHotStock> hotStocks;
    /**
     * Pending index-switch check from onStockQuote; disposed before a new one starts, so only the
     * newest switch completes.
     */
    private Disposable quoteDisposable;
    private Disposable concernDisposable;
    /**
     * Index shown in the index panel and popup, replaced by onStockQuote. It is kept in both stock
     * lists so its quotes keep arriving.
     */
    private Stock currentStock;
    private LoadService hotLoadService;
    private int priceSortState; // 0-未排序或已降序 1-已升序
    private int changeSortState; // 0-未排序或已降序 1-已升序
    private BasePopupView indexStockPopup;
    private OptionStockPopupView popupView;
    private PageHelper pageHelper;
    /**
     * Position of the hot stock shown in the summary panel; advanceHotStock moves it on each tick
     * and the 513 branch resets it to 0.
     */
    private int hotIndex;
    /**
     * Neutral sort icon whose bounds are set in initData, because setCompoundDrawables draws a
     * drawable at its own bounds and one with empty bounds is not visible.
     */
    private Drawable defaultSortIcon;
    /**
     * Inflated once and kept, so the same view tree is returned each time initView runs.
     */
    private View rootView;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout; later calls reuse the tree after detaching it from
        // its old parent, since Android throws when a view that still has a parent is added to
        // another container.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_tab_option, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public boolean L() {
        return true;
    }

    @Override
    public void I() {
        // Gives the status bar the white_c colour with dark font, 0.2f being the alpha argument of
        // that request, and lets the content fit the system windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white_c)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds FragmentComponent with a FragmentModule wrapping this fragment and injects this
        // fragment.
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initAdapter binds optionAdapter, currentStock must exist before
        // addToStockLists puts it in both lists, and initHotMarket creates pageHelper before its
        // own logPageParams call reads it.
        h = a(rvOptionList, this::onOptionListReload);
        UITitleBar bar = a(getString(R.string.option), rootView);
        bar.setDividerColor(ContextCompat.getColor(getContext(), R.color.system_line_color));
        bar.setDividerHeight(UIUtil.dip2px(getContext(), 0.5d));
        bar.setLeftAction(new UITitleBar.TitleBarListener() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getDrawable() {
                return R.mipmap.ic_bianji;
            }

            @Override
            public void onClick(View v) {
                // When Q() is true the followed list goes to the edit route under ATTENTION_STOCK;
                // otherwise g is called with LOGIN_BACK.
                if (Q()) {
                    if (userStocks != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ATTENTION_STOCK", userStocks);
                        a("/market/operationCompile", bundle);
                    }
                } else {
                    g("LOGIN_BACK");
                }
            }
        });
        bar.setRightAction(new UITitleBar.TitleBarListener() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getDrawable() {
                return R.mipmap.ic_search;
            }

            @Override
            public void onClick(View v) {
                f("/search/details");
            }
        });
        // Pull-to-refresh re-requests the followed list only when Q() is true and otherwise shows
        // UserStockNotLoginCallback on h; the hot grid is not reloaded here. finishRefresh(600)
        // ends the spinner after 600 ms whether or not the request has returned.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            if (Q()) {
                requestConcernList();
            } else {
                h.showCallback(UserStockNotLoginCallback.class);
            }
            refreshLayout.finishRefresh(600);
        });
        initAdapter();
        // Default index, used until an EventStockQuote with fromType 1 selects another.
        currentStock = new Stock("1A0001", 4352);
        addToStockLists();
        initHotMarket();
        defaultSortIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu);
        defaultSortIcon.setBounds(0, 0,
                defaultSortIcon.getMinimumWidth(),
                defaultSortIcon.getMinimumHeight());

        initPopup();
        bindListeners();
    }

    /**
     * Adds currentStock to pushStocks and refreshStocks without a contains() check; it is called
     * right after refreshStocks is created or cleared.
     */
    private void addToStockLists() {
        pushStocks.add(currentStock);
        refreshStocks.add(currentStock);
    }

    private void initPopup() {
        popupView = new OptionStockPopupView(getContext());
        // Builds the index popup anchored at clIndexContent and centred horizontally; back press
        // does not dismiss it, a touch outside does, and it does not take focus. Its content is
        // popupView, which a(Message) and updateIndexPanel feed with trend and quote data.
        indexStockPopup = new XPopup.Builder(getContext()).dismissOnBackPressed(Boolean.valueOf(false))
                .dismissOnTouchOutside(Boolean.valueOf(true))
                .isRequestFocus(false)
                .isCenterHorizontal(true).atView(clIndexContent)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    // Reverses the show animations started by the clIndexContent click: the name
                    // plays PopupDismissNameAnimator and gets Typeface.DEFAULT back when it ends,
                    // while price and rate slide back in from below and from the right, all over
                    // 300 ms.
                    @Override
                    public void onDismiss() {
                        YoYo.with(new PopupDismissNameAnimator())
                                .duration(300)
                                .onEnd(animator -> tvIndexName.setTypeface(Typeface.DEFAULT))
                                .playOn(tvIndexName);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(300)
                                .playOn(tvIndexPrice);
                        YoYo.with(Techniques.SlideInRight)
                                .duration(300)
                                .playOn(tvIndexRate);
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void beforeDismiss() {

                    }
                }).asCustom(popupView);
    }

    private void bindListeners() {
        // Each click stream keeps only the first tap in any 500 ms window and is composed with
        // RxLifecycleUtils.bindToLifecycle, so a quick double tap opens a route once.
        RxView.clicks(clBottomView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Tapping the bottom bar only expands clContentView and ivPackUp only
                    // collapses it; each handler acts only when the visibility actually changes.
                    if (clContentView.getVisibility() == View.GONE) {
                        clContentView.setVisibility(View.VISIBLE);
                    }
                });
        RxView.clicks(llFund)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // llFund passes the followed list under BUNDLE_STOCK_LIST; the three news rows
                    // below share one route and differ only in the mInforMationType string "1",
                    // "2" or "3".
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_STOCK_LIST", userStocks);
                    a("/trade/userStockInner", bundle);
                });
        RxView.clicks(llNews)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("mInforMationType", "1");
                    a("/trade/stockNewsAll", bundle);
                });
        RxView.clicks(llPublicNews)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("mInforMationType", "2");
                    a("/trade/stockNewsAll", bundle);
                });
        RxView.clicks(llResearch)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("mInforMationType", "3");
                    a("/trade/stockNewsAll", bundle);
                });
        RxView.clicks(clIndexContent)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Start the show animations and open the popup only while indexStockPopup.isShow()
                    // is false, so a second tap does not replay them.
                    if (indexStockPopup != null && !indexStockPopup.isShow()) {
                        YoYo.with(new PopupShowNameAnimator())
                                .duration(300)
                                .withListener(new IndexNameAnimatorListener(this))
                                .playOn(tvIndexName);
                        YoYo.with(Techniques.SlideOutDown)
                                .duration(300)
                                .playOn(tvIndexPrice);
                        YoYo.with(Techniques.SlideOutRight)
                                .duration(300)
                                .playOn(tvIndexRate);
                        indexStockPopup.show();
                    }
                });
        RxView.clicks(ivPackUp)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    if (clContentView.getVisibility() == View.VISIBLE) {
                        clContentView.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(tvChangeMore)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Watchlist stocks keep their push even when they were on the old hot page.
                    refreshStocks.removeAll(userStocks);
                    // With refreshStocks [index, A, B], userStocks [B, C] and pushStocks [index,
                    // A, B, C]: after the line above refreshStocks is [index, A], this line leaves
                    // pushStocks [B, C], clear() empties refreshStocks, and addToStockLists gives
                    // pushStocks [B, C, index] and refreshStocks [index]. The new page joins once
                    // showHotStocks runs.
                    pushStocks.removeAll(refreshStocks);
                    refreshStocks.clear();
                    addToStockLists();
                    startRealtimePush();
                    // Which pageHelper method runs depends on whether totalPages equals
                    // pageHelper.b(); logPageParams then requests the hot list with the updated
                    // helper.
                    if (totalPages == pageHelper.b()) {
                        pageHelper.e();
                    } else {
                        pageHelper.d();
                    }
                    logPageParams();
                });
        RxView.clicks(tvStockNewPrice)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Sorting by the new-price header: sortField becomes 10049, both header icons
                    // drop back to neutral and changeSortState is reset, so only this column shows
                    // a direction.
                    sortField = 10049;
                    tvStockNewPrice.setCompoundDrawables(null, null, defaultSortIcon, null);
                    tvToBottomFloat.setCompoundDrawables(null, null, defaultSortIcon, null);
                    changeSortState = 0;
                    setSortCancelVisible(true);
                    // State 0 sorts ascending with the up icon and moves to 1; state 1 sorts
                    // descending with the down icon and moves back to 0. Taps therefore go
                    // ascending, descending, ascending, and tapping the other header in between
                    // restarts this column at ascending. Each tap reports the order through
                    // reportSortOrder at once.
                    switch (priceSortState) {
                        case 0:
                            priceSortState = 1;
                            sortDescending = false;
                            Drawable top = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu_t);
                            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                            tvStockNewPrice.setCompoundDrawables(null, null, top, null);
                            sortActive = true;
                            reportSortOrder();
                            break;
                        case 1:
                            priceSortState = 0;
                            sortDescending = true;
                            Drawable bottom = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu_b);
                            bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
                            tvStockNewPrice.setCompoundDrawables(null, null, bottom, null);
                            sortActive = true;
                            reportSortOrder();
                            break;
                    }
                });
        RxView.clicks(tvToBottomFloat)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Mirrors the price header with sortField 10057 and changeSortState, resetting
                    // priceSortState instead.
                    sortField = 10057;
                    tvStockNewPrice.setCompoundDrawables(null, null, defaultSortIcon, null);
                    tvToBottomFloat.setCompoundDrawables(null, null, defaultSortIcon, null);
                    priceSortState = 0;
                    setSortCancelVisible(true);
                    switch (changeSortState) {
                        case 0:
                            changeSortState = 1;
                            sortDescending = false;
                            Drawable top = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu_t);
                            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                            tvToBottomFloat.setCompoundDrawables(null, null, top, null);
                            sortActive = true;
                            reportSortOrder();
                            break;
                        case 1:
                            changeSortState = 0;
                            sortDescending = true;
                            Drawable bottom = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu_b);
                            bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
                            tvToBottomFloat.setCompoundDrawables(null, null, bottom, null);
                            sortActive = true;
                            reportSortOrder();
                            break;
                    }
                });
        RxView.clicks(tvCancelSort)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Acts only while a sort is active: both states and sortDescending return to
                    // their defaults, the neutral icon comes back on both headers, the unsorted
                    // list is reloaded through loadUserStockRealtime, and the cancel button is
                    // hidden. A fresh drawable is loaded here and needs the same setBounds call as
                    // defaultSortIcon.
                    if (sortActive) {
                        sortActive = false;
                        priceSortState = 0;
                        changeSortState = 0;
                        sortDescending = true;
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvToBottomFloat.setCompoundDrawables(null, null, drawable, null);
                        tvStockNewPrice.setCompoundDrawables(null, null, drawable, null);
                        loadUserStockRealtime();
                        setSortCancelVisible(false);
                    }
                });
    }

    private void setSortCancelVisible(boolean visible) {
        if (visible) {
            tvCancelSort.setVisibility(View.VISIBLE);
        } else {
            tvCancelSort.setVisibility(View.GONE);
        }
    }

    /**
     * Converts each followed stock to a CodeInfo in list order and reports sortField and the
     * direction for all of them, with (short) 2048, 0 and the list size as the other arguments.
     * showConcernStocks calls it only with a non-empty list; the header taps call it even when
     * userStocks is empty.
     */
    private void reportSortOrder() {
        ArrayList<CodeInfo> codeList = new ArrayList<>();
        for (Stock stock : userStocks) {
            codeList.add(QuoteService.getInstance().toCodeInfo(stock));
        }
        QuoteService.getInstance().reportSort((short) 2048
                , sortField, 0, codeList.size(), sortDescending
                , codeList, i_4);
    }

    /**
     * 请求自选股列表
     */
    private void requestConcernList() {
        e.loadConcernStocks("{}");
    }

    /**
     * 加载自选股的实时信息
     */
    private void loadUserStockRealtime() {
        // Uses the Ext realtime call on the followed list, while loadStockRealtime below uses the
        // plain call on refreshStocks; both pass i_4.
        QuoteService.getInstance().loadRealTimeExt(userStocks, i_4);
    }

    private void loadStockRealtime() {
        QuoteService.getInstance().loadRealTime(refreshStocks, i_4);
    }

    /**
     * 请求当前指数的分时走势
     */
    private void loadIndexTrend() {
        QuoteService.getInstance().loadTrend(currentStock, i_4);
    }

    private void startRealtimePush() {
        // Registers the whole pushStocks list in one call, so callers that change pushStocks call
        // this again afterwards.
        QuoteService.getInstance().autoPushRealTimeExt(
                pushStocks, (short) 0, i_4);
    }

    @Override
    public void N() {
        // Undoes what P() sets up: the pending refreshRunnable is removed from i_4, which ends the
        // chain of 3-second reposts, and cancelAutoPushRealTimeExt is called with null.
        i_4.removeCallbacks(refreshRunnable);
        QuoteService.getInstance().cancelAutoPushRealTimeExt(null);
    }

    /**
     * Sends REFRESH_MESSAGE_WHAT on i_4; the matching branch of a(Message) posts this runnable
     * again after 3000 ms, which keeps the tick going.
     */
    private Runnable refreshRunnable = () -> i_4.sendEmptyMessage(REFRESH_MESSAGE_WHAT);

    @Override
    public void P() {
        // Reloads what the tab shows: the followed list and hot page when Q() is true, otherwise
        // the not-logged-in state on h; then one-shot quotes for refreshStocks and a restarted
        // push for pushStocks.
        if (Q()) {
            requestConcernList();
            logPageParams();
        } else {
            h.showCallback(UserStockNotLoginCallback.class);
        }
        if (ListUtils.isNotEmpty(refreshStocks)) {
            loadStockRealtime();
        }
        if (ListUtils.isNotEmpty(pushStocks)) {
            startRealtimePush();
        }
        // Removing before posting means repeated P() calls do not stack extra 3-second ticks.
        i_4.removeCallbacks(refreshRunnable);
        i_4.postDelayed(refreshRunnable, 3000);
    }

    public void onOptionListReload(View view) {
        // Only switches h to LoadingCallback; no request is made here.
        h.showCallback(LoadingCallback.class);
    }

    public void onHotListReload(View view) {
        h.showCallback(LoadingCallback.class);
        logPageParams();
    }

    private void initAdapter() {
        ArmsUtils.configureRecyclerView(rvOptionList, new LinearLayoutManager(getContext()));
        optionAdapter = new OptionStockAdapter(null);
        optionAdapter.bindToRecyclerView(rvOptionList);
        OptionItemAnimator itemAnimator = new OptionItemAnimator();
        rvOptionList.setItemAnimator(itemAnimator);
        addAddStockFooter();
        // A row tap opens stock detail for that row's stock with "0" and false. The list passed is
        // a new ArrayList filled from userStocks, so a later userStocks.clear() in
        // showConcernStocks leaves it unchanged. Taps on an empty list or a null row are ignored.
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ListUtils.isNotEmpty(adapter.getData())) {
                Realtime realtime = (Realtime) adapter.getData().get(position);
                if (realtime != null) {
                    Stock stock = realtime.getStock();
                    List<Stock> list = new ArrayList<>();
                    list.addAll(userStocks);
                    a("/market/stockDetail",
                            PageStockDetail.createBundleWithList(stock.getStockcode(), stock.getCodeType(),
                                    list, "0", false));
                }
            }
        });
    }

    private void addAddStockFooter() {
        // Inflated with no parent, so layout params are set here: full width and 45 dp tall. The
        // click calls f with the same search route as the title bar's right action.
        View botton = LayoutInflater.from(getContext()).inflate(R.layout.item_add_stock, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 45));
        botton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_select_color));
        botton.setLayoutParams(layoutParams);
        botton.setOnClickListener(v -> {
            f("/search/details");
        });
        optionAdapter.setFooterView(botton);
    }

    private void initHotMarket() {
        // pageHelper must exist before the logPageParams call further down in this method reads
        // it.
        pageHelper = new PageHelper();
        pageHelper.f(3);
        hotLoadService = a(rvHotMarket, this::onHotListReload);
        ArmsUtils.configureRecyclerView(rvHotMarket, new GridLayoutManager(getContext(), 3));
        // Zero change duration, so notifyItemChanged from each pushed quote redraws a cell without
        // the default cross-fade.
        rvHotMarket.getItemAnimator().setChangeDuration(0);
        // Each cell gets a third of the screen width to match the 3-span grid; on a 1080 px screen
        // that is 360 px, with integer division dropping any remainder.
        int itemWidth = DensityUtil.getScreenWidth(getContext()) / 3;
        hotAdapter = new HotStockAdapter(null, itemWidth, getContext());
        hotAdapter.bindToRecyclerView(rvHotMarket);
        logPageParams();
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIHotStock qStock = (UIHotStock) adapter.getData().get(position);
                // Only records that already carry a realtime quote open detail, since code and
                // type come from that quote; a cell tapped before quotes arrive does nothing.
                if (qStock != null && qStock.getRealtime() != null) {
                    Stock stock = qStock.getRealtime().getStock();
                    a("/market/stockDetail",
                            PageStockDetail.createBundle(stock.getStockcode(), stock.getCodeType(), "0",
                                    false));
                }
            }
        });
    }

    private void logPageParams() {
        // Serialises pageHelper through StringMapper.a and passes the string to e.loadHotStocks;
        // every hot-page request in this class goes through here.
        e.loadHotStocks(StringMapper.a(pageHelper).toString());
    }

    @Subscribe
    public void onEventEditChange(EventEditChange msg) {
        // Re-requests the hot page 200 ms after an edit-change event, posted on i_4.
        i_4.postDelayed(() -> logPageParams(), 200L);
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect msg) {
        // Same reload as P(), but nothing is shown on h when Q() is false and the tick is not
        // restarted.
        if (Q()) {
            requestConcernList();
        }
        if (ListUtils.isNotEmpty(refreshStocks)) {
            loadStockRealtime();
        }
        if (ListUtils.isNotEmpty(pushStocks)) {
            startRealtimePush();
        }
    }

    @Subscribe
    public void onEventIndexRequest(EventIndexRequest msg) {
        loadIndexTrend();
    }

    /**
     * Both error callbacks cast getActivity() to BaseActivity, so the host activity must be one or
     * a ClassCastException follows.
     */
    @Override
    public void onAttentionError(e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    @Override
    public void onAddConcernError(e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    @Override
    public void onHotStocksError(e_2 error) {
        if (hotLoadService != null) {
            hotLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onRemoveAttention() {
        // Uses the position stored by onEventOption: the record's flag becomes "0", that cell
        // redraws, the position is cleared so a repeated callback changes nothing, and the
        // followed list is re-requested. If the record at that position is null, the position
        // stays set.
        if (concernPosition != -1) {
            UIHotStock qStock = hotAdapter.getData().get(concernPosition);
            if (qStock != null) {
                qStock.setIsConcern("0");
                hotAdapter.notifyItemChanged(concernPosition);
                concernPosition = -1;
                requestConcernList();
            }
        }
    }

    @Override
    public void onAddAttention(EventAttent attent) {
        // Same as onRemoveAttention but sets the flag to "1".
        if (concernPosition != -1) {
            UIHotStock qStock = hotAdapter.getData().get(concernPosition);
            if (qStock != null) {
                qStock.setIsConcern("1");
                hotAdapter.notifyItemChanged(concernPosition);
                concernPosition = -1;
                requestConcernList();
            }
        }
    }

    @Override
    public void showHotStocks(BasePage<List<UIHotStock>> page) {
        // totalPages is updated even for an empty page. hotAdapter is not filled here; the 513
        // branch of a(Message) does that once quotes arrive.
        hotStocks = page.getRecords();
        totalPages = page.getPages();
        if (ListUtils.isNotEmpty(hotStocks)) {
            for (UIHotStock stock : hotStocks) {
                if (stock != null) {
                    // getMarket() must be numeric, otherwise Integer.parseInt throws
                    // NumberFormatException and the rest of the page is not processed.
                    Integer market = Integer.parseInt(stock.getMarket());
                    Stock qStock = new Stock(stock.getStockCode(), market);
                    qStock.setStockName(stock.getStockName());
                    if (!pushStocks.contains(qStock)) {
                        pushStocks.add(qStock);
                    }
                    // Every new Stock joins refreshStocks, while pushStocks only gains it when
                    // absent; one quote load and one push restart then cover the whole page.
                    refreshStocks.add(qStock);
                }
            }
            loadStockRealtime();
            startRealtimePush();
            hotLoadService.showSuccess();
        } else {
            hotLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showConcernStocks(List<UIConcernStock> stockInfos) {
        // Disposing the previous pipeline first keeps two responses from both appending into
        // userStocks.
        if (concernDisposable != null) {
            concernDisposable.dispose();
        }
        // userStocks is emptied at once, so until the new list is added, reportSortOrder and the
        // bundles built from it see an empty list; an empty response leaves it empty.
        userStocks.clear();
        if (ListUtils.isNotEmpty(stockInfos)) {
            // Entries missing a code or a market are dropped, and each remaining one becomes a
            // Stock whose code goes through QuoteService.formatCode with its parsed market; for
            // example three entries, one with an empty market, give two Stocks. Each is added to
            // pushStocks if absent. After toList the Stocks are added to userStocks, the sort is
            // reported again when sortActive is true and plain Ext quotes are loaded otherwise,
            // and the push is restarted with the new members.
            concernDisposable = Observable.fromIterable(stockInfos)
                    .filter(info -> !TextUtils.isEmpty(info.getStockCode()) && !TextUtils.isEmpty(info.getMarket()))
                    .map(info -> {
                        Integer market = Integer.parseInt(info.getMarket());
                        Stock stock = new Stock(QuoteService.getInstance().formatCode(info.getStockCode(),
                                Integer.parseInt(info.getMarket())), market);
                        stock.setStockName(info.getStockName());
                        if (!pushStocks.contains(stock)) {
                            pushStocks.add(stock);
                        }
                        return stock;
                    })
                    .toList()
                    .map(list -> {
                        userStocks.addAll(list);
                        if (ListUtils.isNotEmpty(userStocks)) {
                            if (sortActive) {
                                reportSortOrder();
                            } else {
                                loadUserStockRealtime();
                            }
                        }
                        startRealtimePush();
                        return list;
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> h.showSuccess(), throwable -> throwable.printStackTrace());
        } else {
            // An empty response shows StockEmptyCallback on h.
            h.showCallback(StockEmptyCallback.class);
        }
    }

    @Override
    public void onConcernStocksError(e_2 errorMessage) {
        h.showCallback(ErrorCallback.class);
    }

    @Subscribe
    public void onEventOption(EventOption event) {
        if (event != null) {
            // Ignored unless both the concern flag and the stock info are non-empty; "1" follows,
            // any other value unfollows. The position is stored before the request so the add or
            // remove callback can update that grid cell. When Q() is false, g is called with
            // LOGIN_BACK instead.
            if (Q()) {
                if (!TextUtils.isEmpty(event.getmIsConcern())
                        && !TextUtils.isEmpty(event.getmStockInfo())) {
                    concernPosition = event.getmPositon();
                    if (event.getmIsConcern().equals("1")) {
                        logAddAttention(event.getmStockInfo());
                    } else {
                        logRemoveAttention(event.getmStockInfo());
                    }
                }
            } else {
                g("LOGIN_BACK");
            }
        }
    }

    @Subscribe
    public void onStockQuote(EventStockQuote msg) {
        // Switches the index only for events with fromType 1, a non-empty code, and a code
        // different from currentStock's.
        if (msg != null && 1 == msg.getFromType()
                && !TextUtils.isEmpty(msg.getStockCode())) {
            if (currentStock.getStockcode().equals(msg.getStockCode())) {
                return; // 已是当前指数
            }
            if (quoteDisposable != null) {
                quoteDisposable.dispose();
            }
            popupView.setPreClosePrice(-1F);
            // 查找当前指数是否在自选股中，如果是，就不删除，否则删除
            quoteDisposable = Observable.just(optionAdapter.getData())
                    .map(list -> {
                        if (ListUtils.isNotEmpty(list)) {
                            for (Realtime r : list) {
                                if (r != null && r.getStock() != null && r.getStock()
                                        .getStockcode().equals(currentStock.getStockcode())) {
                                    return true; // 属于自选股，不删除指数信息
                                }
                            }
                        }
                        return false;
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(find -> {
                        // If the old index is not an option row it is dropped from both lists; the
                        // new index is then appended and quotes, push and trend are requested for
                        // it. Example: with index X not followed, switching to Y leaves both lists
                        // with Y at the end and no X; if X is followed, both keep X and gain Y.
                        if (!find) {
                            pushStocks.remove(currentStock);
                            refreshStocks.remove(currentStock);
                        }
                        currentStock = new Stock(msg.getStockCode(), msg.getCodeType());
                        pushStocks.add(currentStock);
                        refreshStocks.add(currentStock);
                        loadStockRealtime();
                        startRealtimePush();
                        loadIndexTrend();
                    });
        }
    }


    @Override
    public boolean a(Message msg) {
        // 527 and 515 both replace every option row with the payload list, which also becomes
        // realtimeList.
        if (msg.what == 527) {
            realtimeList = (ArrayList<Realtime>) msg.obj;
            if (optionAdapter != null) {
                optionAdapter.setNewData(realtimeList);
            }
        } else if (msg.what == 2575) {
            // Quotes are merged one by one: a match on currentStock refreshes the index panel,
            // option rows with the same stock code are replaced in place, and hot cells whose
            // quote has the same original stock code take the new quote. Each change redraws only
            // that cell, and entries without a stock are skipped.
            ArrayList<Realtime> realtimes = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(realtimes)) {
                for (Realtime r : realtimes) {
                    if (r == null || r.getStock() == null) {
                        continue;
                    }
                    if (currentStock.getStockcode().equals(r.getStock().getStockcode())) {
                        updateIndexPanel(r);
                    }

                    // 自选股推送
                    for (int i = 0; i < optionAdapter.getData().size(); i++) {
                        Realtime re = optionAdapter.getData().get(i);
                        if (re != null) {
                            String stockCode = re.getStock().getStockcode();
                            if (!TextUtils.isEmpty(stockCode)
                                    && stockCode.equals(r.getStock().getStockcode())) {
                                optionAdapter.getData().set(i, r);
                                optionAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                    // 热门推送
                    if (ListUtils.isNotEmpty(hotAdapter.getData())) {
                        for (int i = 0; i < hotAdapter.getData().size(); i++) {
                            UIHotStock qStock = hotAdapter.getData().get(i);
                            if (qStock != null && qStock.getRealtime() != null) {
                                String stockCode = qStock.getRealtime().getStock().getOriginalStockcode();
                                if (!TextUtils.isEmpty(stockCode)
                                        && stockCode.equals(r.getStock().getStockcode())) {
                                    qStock.setRealtime(r);
                                    hotAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        } else if (msg.what == 515) {
            realtimeList = (ArrayList<Realtime>) msg.obj;
            if (optionAdapter != null) {
                optionAdapter.setNewData(realtimeList);
            }
        } else if (msg.what == 513) {
            // Each quote refreshes the index panel when it matches currentStock and is attached to
            // the first hotStocks record whose formatCode(code, market) equals its code.
            // Afterwards the whole page is set on hotAdapter and the summary panel starts again at
            // the first record.
            ArrayList<Realtime> realtimes = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(realtimes)) {
                for (Realtime r : realtimes) {
                    if (currentStock.getStockcode().equals(r.getStock().getStockcode())) {
                        updateIndexPanel(r);
                    }
                    // 在热门列表中找到对应股票并保存其实时行情
                    if (ListUtils.isNotEmpty(hotStocks)) {
                        for (UIHotStock qStock : hotStocks) {
                            if (qStock != null) {
                                String stockCode = qStock.getStockCode();
                                if (!TextUtils.isEmpty(stockCode)) {
                                    if (r.getStock() != null) {
                                        String refreshCode = QuoteService.getInstance()
                                                .formatCode(stockCode, Integer.parseInt(qStock.getMarket()));
                                        if (refreshCode.equals(r.getStock().getStockcode())) { // 刷新热门收集行情信息
                                            qStock.setRealtime(r);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                hotAdapter.setNewData(hotStocks);
                hotIndex = 0; // 重置轮询序号为0
                if (ListUtils.isNotEmpty(hotStocks)) {
                    UIHotStock qStock = hotStocks.get(hotIndex);
                    if (qStock != null) {
                        updateHotStockPanel(qStock);
                    }
                }
            }
        } else if (msg.what == REFRESH_MESSAGE_WHAT) {
            // The carousel moves on every 3 seconds. The index trend is reloaded only while
            // connected and indexStockPopup.isShow() is true.
            advanceHotStock();
            if (NetworkState.isConnected()) {
                if (indexStockPopup != null && indexStockPopup.isShow()) {
                    loadIndexTrend(); // 弹窗显示时刷新指数分时
                }
            }
            // The tick reposts itself after every refresh message, whatever the network state.
            i_4.postDelayed(refreshRunnable, 3000);
        } else if (msg.what == 769) {
            // 769 carries trend data for popupView; an empty list keeps the previous trend.
            List list = (List) msg.obj;
            if (ListUtils.isNotEmpty(list) && popupView != null) {
                popupView.setTrendData(list);
            }
        }
        // Every message is reported as handled.
        return true;
    }

    /**
     * 更新指数面板
     *
     * @param r 指数的实时行情
     */
    private void updateIndexPanel(Realtime r) {
        // Fills popupView and the index panel from one quote; a missing stock or an empty name
        // shows default_str.
        if (popupView != null) {
            popupView.setRealtime(r);
        }
        if (r.getStock() != null) {
            if (!TextUtils.isEmpty(r.getStock().getStockName())) {
                tvIndexName.setText(r.getStock().getStockName());
            } else {
                tvIndexName.setText(getString(R.string.default_str));
            }
        } else {
            tvIndexName.setText(getString(R.string.default_str));
        }

        // Rate text and colour come from the price change: positive shows "+" plus the percent in
        // red, negative shows the change string itself in green, zero with a new price of 0 shows
        // default_str, and other zero or unparseable values keep the change string in blk_a.
        // Example: change "12.5" with percent "0.42%" gives "+0.42%" in red, and the price takes
        // the same colour.
        String change = r.getPriceChange();
        int changeColor = R.color.blk_a;
        if (!TextUtils.isEmpty(change)) {
            try {
                double value = Double.parseDouble(change);
                if (value > 0) {
                    change = "+" + (r.getPriceChangePercent());
                    changeColor = R.color.red_color;
                } else if (value < 0) {
                    changeColor = R.color.green_color;
                } else if (r.getNewPrice() == 0) {
                    change = getString(R.string.default_str);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else {
            change = getString(R.string.default_str);
        }
        tvIndexRate.setText(change);
        tvIndexRate.setTextColor(ContextCompat.getColor(getContext(), changeColor));
        tvIndexPrice.setText(PriceFormatter.formatPrice(r.getNewPrice(), false));
        tvIndexPrice.setTextColor(ContextCompat.getColor(getContext(), changeColor));
    }

    /**
     * 更新热门股票面板
     *
     * @param qStock 要显示的热门股票
     */
    private void updateHotStockPanel(UIHotStock qStock) {
        // The name is set even without a quote; price, change and rate are redrawn only once the
        // record has a realtime quote.
        tvStockName.setText(qStock.getStockName());
        if (qStock.getRealtime() != null) {
            // "%" is stripped so ChangeColorUtil gets a bare number, e.g. "1.23%" becomes "1.23",
            // and that value also picks the colour shared by price and change. A zero new price is
            // passed to the formatters as a flag. getPriceChangePercent must not return null here.
            String change = qStock.getRealtime().getPriceChangePercent().replaceAll("%","");
            ChangeColorUtil.setChangeText(getContext(), tvPriceChangeRate, change
                    , qStock.getRealtime().getNewPrice() == 0, false, true,true);
            int textColor = ChangeColorUtil.getChangeColor(getContext(), change);
            tvNewPrice.setText(PriceFormatter.formatPrice(qStock.getRealtime().getNewPrice(), false));
            tvPriceChange.setText(PriceFormatter.formatChange(
                    qStock.getRealtime().getPriceChange(), false,
                    qStock.getRealtime().getNewPrice() == 0));
            tvNewPrice.setTextColor(textColor);
            tvPriceChange.setTextColor(textColor);
        }
    }

    /**
     * Moves the carousel to the next hot cell and shows it, wrapping after the last. With six
     * cells (lastIndex 5), hotIndex 2 becomes 3, 5 becomes 0, and a stale 7 left from a longer
     * page becomes 0. Because the 513 branch shows record 0 and resets hotIndex to 0, the next
     * tick shows record 1.
     */
    private void advanceHotStock() {
        if (hotAdapter != null && ListUtils.isNotEmpty(hotAdapter.getData())) {
            int lastIndex = hotAdapter.getData().size() - 1;
            if (hotIndex <= lastIndex) {
                for (int i = 0; i < hotAdapter.getData().size(); i++) {
                    if (i == hotIndex) {
                        if (i != lastIndex) { // 不是最后一项则后移，否则重置序号为0
                            hotIndex++;
                        } else {
                            hotIndex = 0;
                        }
                        break;
                    }
                }
            } else {
                hotIndex = 0;
            }
            UIHotStock qStock = hotAdapter.getData().get(hotIndex);
            updateHotStockPanel(qStock);
        }
    }

    private void logAddAttention(String info) {
        // Sends the stock info under the key "target" to e.addAttention, with null as the second
        // argument.
        e.addAttention(StringMapper.a("target", info).toString(), null);
    }

    private void logRemoveAttention(String info) {
        // Same mapping as logAddAttention, sent to e.removeAttention.
        e.removeAttention(StringMapper.a("target", info).toString());
    }
}
