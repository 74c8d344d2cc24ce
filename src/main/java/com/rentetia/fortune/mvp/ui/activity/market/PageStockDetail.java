/*
 * Shows the detail page of one security: a quote header, a pager with one intraday chart and five
 * K-line charts, and, in portrait, a second pager of information pages. initData(Bundle) builds
 * the working Stock in parseIntentArguments. initData() then requests a realtime snapshot, finance
 * data, the push subscription, the watch-list status and the detail, and applyOrientationLayout
 * builds the views for the current orientation. Realtime messages come into a(Message), are
 * filtered to the current stock by findRealtimeForStock, are drawn into the header by
 * updateStockInfo and are forwarded to the chart fragments. The fields stock, realtime,
 * preClosePrice, isIndex, isFund and suppressRealtimeUpdate are shared by all these paths, and
 * onPause stops the push and clears pending work on l_2 until onResume restarts it.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.style.autofit.AutoSizeTypefaceTextView;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.view.LoadingHelper;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.StockConstants;
import com.evvovik.android.stock.util.StringUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.w;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.AppManager;
import com.norvonix.sdk.kline.kline.KLineEntity;
import com.norvonix.sdk.kline.kline.KLineSelectListener;
import com.selrobex.sdk.message.YRMarket;
import com.selrobex.sdk.message.entity.AnsFinanceData;
import com.selrobex.sdk.message.entity.RealTimeComplement;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.DaggerFragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.jess.arms.quote.RealtimeManager;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.EventStockChange;
import com.rentetia.fortune.mvp.model.entity.EventUserStockChange;
import com.rentetia.fortune.mvp.model.entity.UIStockEntity;
import com.rentetia.fortune.mvp.model.entity.UIStockReal;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageStockUserOptional;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.KlineStockOtherFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageBriefing;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageF10Page;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageFundCart;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.TimeShareFragment;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;
import com.rentetia.fortune.mvp.ui.adapter.TabPagerAdapter;
import com.rentetia.fortune.mvp.ui.widget.CustomPopWindow;
import com.rentetia.fortune.mvp.ui.widget.RepairBugViewPager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeCompat;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/market/stockDetail")
public class PageStockDetail  extends BaseActivity<MarketPresenter> implements  View.OnClickListener, PlateContract.MarketView {
    /**
     * The what code of the periodic refresh message: refreshRunnable sends it, and the matching
     * branch of a(Message) reloads the snapshot and posts refreshRunnable again.
     */
    private static final int REFRESH_MESSAGE_WHAT = AppManager.k();
    @BindView(R.id.appbar_layout)@Nullable AppBarLayout appbar_layout;
    @BindView(R.id.ll_kline_parent)@Nullable LinearLayout ll_kline_parent;
    @BindView(R.id.tv_index_attensions) @Nullable TextView tv_index_attensions;
    @BindView(R.id.cp_top_bar) @Nullable CollapsingToolbarLayout cp_top_bar;
    @BindView(R.id.tv_details_back) @Nullable ImageView tv_details_back;
    @BindView(R.id.iv_index_att) @Nullable ImageView iv_index_att;
    @BindView(R.id.tv_details_search) @Nullable ImageView tv_details_search;
    @BindView(R.id.iv_more_stock) @Nullable ImageView iv_more_stock;
    @BindView(R.id.tv_stock_name) @Nullable TextView tv_stock_name;
    @BindView(R.id.tv_stock_info) @Nullable TextView tv_stock_info;
    @BindView(R.id.iv_left_stock) @Nullable ImageView iv_left_stock;
    @BindView(R.id.iv_right_stock) @Nullable ImageView iv_right_stock;
    @BindView(R.id.tv_stock_code) @Nullable TextView tv_stock_code;
    @BindView(R.id.ll_back_pop) @Nullable LinearLayout ll_back_pop;
    @BindView(R.id.cl_stock_panel) @Nullable ConstraintLayout cl_stock_panel;
    @BindView(R.id.tv_turnover_rate_value) @Nullable AutoSizeTypefaceTextView tv_turnover_rate_value;
    @BindView(R.id.tv_amount_ten) @Nullable AutoSizeTypefaceTextView tv_amount_ten;
    @BindView(R.id.tv_stock_forehead) @Nullable TextView tv_stock_forehead;
    @BindView(R.id.tv_stock_forehead_value) @Nullable AutoSizeTypefaceTextView tv_stock_forehead_value;
    @BindView(R.id.tv_today_price_value) @Nullable AutoSizeTypefaceTextView tv_today_price_value;
    @BindView(R.id.tv_min_price_value) @Nullable AutoSizeTypefaceTextView tv_min_price_value;
    @BindView(R.id.tv_max_price_value) @Nullable AutoSizeTypefaceTextView tv_max_price_value;
    @BindView(R.id.tv_open_price) @Nullable TextView tv_open_price;
    @BindView(R.id.tv_close_price) @Nullable TextView tv_close_price;
    @BindView(R.id.tv_current_price) @Nullable TextView tv_current_price;
    @BindView(R.id.tv_price_rise) @Nullable TextView tv_price_rise;
    @BindView(R.id.tv_price_percentage) @Nullable TextView tv_price_percentage;
    @BindView(R.id.iv_close_h) @Nullable ImageView iv_close_h;
    @BindView(R.id.vp_news_notice) @Nullable ViewPager vp_news_notice;
    @BindView(R.id.magic_indicator) @Nullable MagicIndicator magic_indicator;
    @BindView(R.id.vw_stock_content) @Nullable RepairBugViewPager vw_stock_content;
    @BindView(R.id.rl_content_tab) @Nullable RelativeLayout rl_content_tab;
    @BindView(R.id.stockMagicIndicator) @Nullable MagicIndicator stockMagicIndicator;
    @BindView(R.id.rv_stock_content) @Nullable ConstraintLayout rv_stock_content;
    @BindView(R.id.ll_bottom_panel) @Nullable LinearLayout ll_bottom_panel;
    @BindView(R.id.ll_content_view) @Nullable LinearLayout ll_content_view;
    /**
     * Argument key under which createPageFragment stores the current Stock for every information
     * page.
     */
    public static final String STOCK_DETAILS_KEY = "stockDetails";
    TextView tv_price_info;
    /**
     * Pager page 0. The five K-line fragments below fill pages 1 to 5 in order, and those indices
     * also form the fragment tags built by makeSwitcherTag.
     */
    private TimeShareFragment timeShareFragment;
    private KlineStockOtherFragment klineFragmentPeriod1;
    private KlineStockOtherFragment klineFragmentPeriod2;
    private KlineStockOtherFragment klineFragmentPeriod3;
    private KlineStockOtherFragment klineFragmentPeriod4;
    /**
     * The only K-line page whose period can change after creation, through selectPeriod from the
     * minute-period picker.
     */
    private KlineStockOtherFragment klineFragmentPeriod5;
    /**
     * Raw values from the extras, saved and restored with the instance state; the charts and
     * requests work from stock instead.
     */
    private String stockCode;
    private int stockType;
    /**
     * The working security. It is built in parseIntentArguments, its code type may be replaced by
     * requestStockCodeAndLoad, and updateStockInfo refreshes its name and alias from each quote.
     */
    private Stock stock;
    /**
     * Optional list walked by switchStock; when it is null, initView() hides the left and right
     * arrows.
     */
    private List<Stock> stockList;
    /**
     * Extra value where "1" marks a fund. updateStockInfo derives isFund from it on every quote,
     * and isFund selects fund formatting in the price formatters.
     */
    private String fundFlag;
    private String selectedPeriodName;
    /**
     * Set by onPause. The next onResume clears it and restarts loading, and while it is set
     * onEventMarketConnect reloads data without restarting the push.
     */
    boolean paused;
    private CustomPopWindow stockPopWindow;
    private CustomPopWindow periodPopWindow;
    /**
     * Single-entry list rebuilt by loadRealtimeData and reused by startRealtimePush. It stays null
     * until the first load, which is why startRealtimePush checks it.
     */
    private ArrayList<Stock> realtimeStockList;
    private FragmentManager fragmentManager;
    /**
     * Last accepted quote for the current stock. Cancelling a K-line selection or changing the
     * chart page redraws the header from it.
     */
    private Realtime realtime;
    /**
     * Previous close used as the colour baseline for open, high and low. Every snapshot and every
     * updateStockInfo call sets it, and a value of 0 turns those colours neutral.
     */
    private float preClosePrice;
    private View popupView;
    private String[] klineTitles;
    private String[] stockDetailTitles;
    /**
     * Position of the current stock in stockList; switchStock looks it up again before each move.
     */
    int currentStockIndex = 0;
    /**
     * First taken from the extras, then recomputed from the code type in initView(), onNewIntent
     * and updateRealtimeViews. It switches the layout and decides whether amounts and volumes are
     * rescaled.
     */
    private boolean isIndex;
    private boolean isFund = false;
    /**
     * True while the user holds a K-line point. updateStockInfo still stores incoming quotes but
     * skips redrawing the header until onCancel or a page change clears the flag.
     */
    private boolean suppressRealtimeUpdate = false;


    /**
     * Each run sends REFRESH_MESSAGE_WHAT on l_2. The matching branch of a(Message) posts this
     * runnable again after 5000 ms, so the poll continues until the callbacks on l_2 are removed.
     */
    Runnable refreshRunnable = () -> l_2.sendEmptyMessage(REFRESH_MESSAGE_WHAT);

    /**
     * Looks up the security by its original code through YRMarket on the io scheduler. If the
     * first result reports a code type different from the stock's own and its code differs from
     * mCode2, that code type is adopted before e is asked for the detail. There is no observeOn,
     * so setCodeType and the detail request also run on the io thread. An error is only printed,
     * and then no detail is requested.
     */
    private void requestStockCodeAndLoad() {
        Observable.just(stock.getOriginalStockcode())
                .map(it -> {
                    if (!TextUtils.isEmpty(it)) {
                        String[] codes = new String[]{it};
                        return YRMarket.getInstance().findByArgs(codes);
                    }
                    // An empty code gives an empty list, which leads to the -1 sentinel and a
                    // request with the unchanged code type.
                    return new ArrayList<RealTimeComplement>();
                })
                .flatMap(list -> {
                    if (ListUtils.isNotEmpty(list)) {
                        RealTimeComplement complement = list.get(0);
                        // Example: with a stock code type of 10, a result type of "12" and a code
                        // unequal to mCode2, the chain emits 12. A result type of "10" matches the
                        // stock's own type as text, so it emits -1.
                        if (complement != null && !complement.getCode().equals(complement.getmCode2()) && !complement.getCodeType().equals(stock.getCodeType() + "")) {
                            // parseInt throws on a non-numeric code type, which ends the chain in
                            // the error handler.
                            return Observable.just(Integer.parseInt(complement.getCodeType()));
                        }
                    }
                    return Observable.just(-1);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(it -> {
                    // -1 means the current code type is kept.
                    if (it != -1) {
                        stock.setCodeType(it);
                    }
                    e.requestStockDetail(StringMapper.a("stockCode", stock.getStockcode()).put("codeType", stock.getCodeType()).toString());
                }, Throwable::printStackTrace);
    }

    /**
     * Order matters. The period picker must exist before the chart tabs can show it, and
     * loadRealtimeData must build realtimeStockList before startRealtimePush, which returns early
     * while that list is null.
     */
    private void initData() {
        setupPeriodPopWindow();
        loadRealtimeData();
        startRealtimePush();
        queryAttentionStatus();
        requestStockCodeAndLoad();
    }

    /**
     * Portrait-only layout for the header and charts, called from applyOrientationLayout and again
     * from onNewIntent. Non-index stocks get a collapsing header and a fixed 412 dp chart area.
     * Index stocks get a full-height app bar that does not collapse and no more-stock icon. It
     * ends by building the stock popup, whose layout depends on the code type.
     */
    private void initView() {
        // The arrows are only ever hidden here; when a list exists they keep the visibility from
        // the layout.
        if (stockList == null) {
            iv_left_stock.setVisibility(View.GONE);
            iv_right_stock.setVisibility(View.GONE);
        }


        // Here only code types 4352 and 4608 count as an index, overriding the extra; onNewIntent
        // and updateRealtimeViews use NetworkState.isIndexType instead.
        if(stock.getCodeType()==4352||stock.getCodeType()==4608){
            isIndex=true;
        }else {
            isIndex=false;
        }

        if(!isIndex){
            AppBarLayout.LayoutParams layoutParams=(AppBarLayout.LayoutParams)cp_top_bar.getLayoutParams();
            // Scroll plus exit-until-collapsed lets the header scroll away while the collapsed
            // toolbar stays, and the offset listener added in initData(Bundle) reacts to that
            // scrolling.
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // dip2px turns the 412 dp height into pixels for this screen, for example 1236 px at
            // density 3.
            LinearLayout.LayoutParams contentParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 412));
            appbar_layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rv_stock_content.setLayoutParams(contentParams);
            ll_kline_parent.setLayoutParams(params);
            iv_more_stock.setVisibility(View.VISIBLE);
        }else{
            iv_more_stock.setVisibility(View.GONE);
            // Full-size parameters, so the chart pager fills the screen for an index.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ConstraintLayout.LayoutParams contentParams=new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            appbar_layout.getLayoutParams().height=ViewGroup.LayoutParams.MATCH_PARENT;
            AppBarLayout.LayoutParams layoutParams=(AppBarLayout.LayoutParams)cp_top_bar.getLayoutParams();
            // no scroll flags: the index layout does not collapse
            layoutParams.setScrollFlags(0);
            rv_stock_content.setLayoutParams(params);
            vw_stock_content.setLayoutParams(contentParams);
            ll_kline_parent.setLayoutParams(params);
        }


        // Needs stock to be set already, because setupPopWindow picks the popup layout from its
        // code type.
        setupPopWindow();

    }

    /**
     * Subscribes realtimeStockList to pushes, passing l_2. It does nothing until loadRealtimeData
     * has created the list.
     */
    private void startRealtimePush() {
        if(realtimeStockList==null){
            return;
        }
       RealtimeManager.getInstance().autoPushRealTimeExt(realtimeStockList, (short) 0, l_2);
    }

    /**
     * Reuses the time-share fragment that the fragment manager may have restored under the pager
     * tag for position 0, so a recreated activity does not get a second copy. Either way the
     * current stock and index flag are set on it. fragmentManager must be assigned first, as
     * setupTabs does.
     */
    private TimeShareFragment getTimeShareFragment(){
        String timeLineTag = makeSwitcherTag(vw_stock_content.getId(), 0);
        TimeShareFragment timeShare;
        if (fragmentManager.findFragmentByTag(timeLineTag) != null) {
            timeShare = (TimeShareFragment) fragmentManager.findFragmentByTag(timeLineTag);
        }else{
            timeShare=new TimeShareFragment();
        }
        timeShare.setStockAndHidden(stock,isIndex);
        return timeShare;

    }

    private void stopRealtimePush() {
        // Cancels with a null argument; this runs on pause and before switching stock.
        RealtimeManager.getInstance().cancelAutoPushRealTimeExt(null);
    }


    /**
     * Extras of this page for one stock: its code and code type, the fund flag ("1" = fund) and
     * whether it is an index.
     */
    public static Bundle createBundle(String stockCode, int stockType, String fundFlag, boolean isIndex) {
        return createBundleWithList(stockCode, stockType, null, fundFlag, isIndex);
    }

    /** As createBundle, with the list of stocks the page can move through (null for none). */
    public static Bundle createBundleWithList(String stockCode, int stockType, List<Stock> stocks, String fundFlag, boolean isIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("key_stock_code", stockCode);
        bundle.putInt("key_stock_type", stockType);
        bundle.putBoolean("key_is_index", isIndex);
        // The list is copied into a new ArrayList, so the value passed to putSerializable is
        // Serializable whatever List the caller gave. With no list the key is left out, and
        // parseIntentArguments then reads null.
        if (stocks != null) {
            bundle.putSerializable("key_stock", new java.util.ArrayList<>(stocks));
        }
        bundle.putString("key_is_fund", fundFlag);
        return bundle;
    }

    /**
     * A UIStockEntity kept across a configuration change takes precedence over the extras, so the
     * Stock object survives rotation together with any code type adopted by
     * requestStockCodeAndLoad. Otherwise the extras are read and a fresh Stock is built from the
     * code and type. With an empty code, stock stays null, which initData(Bundle) checks, and b
     * gets a click handler that calls N() and then onBackPressed.
     */
    private void parseIntentArguments() {
        UIStockEntity entity = (UIStockEntity) getLastCustomNonConfigurationInstance();
        if (entity == null) {
            Bundle argument = getIntent().getExtras();
            stockCode = argument.getString("key_stock_code");
            stockType = argument.getInt("key_stock_type");
            isIndex = argument.getBoolean("key_is_index");
            stockList = (List<Stock>) argument.getSerializable("key_stock");
            if (TextUtils.isEmpty(stockCode)) {
                b("重要参数未取得", view -> {
                    N();
                    onBackPressed();
                });
                return;
            }
            fundFlag = argument.getString("key_is_fund");
            // Only "1" sets isFund; any other value, including null, leaves it as it was.
            if("1".equals(fundFlag)){
                isFund=true;
            }
            stock = new Stock(stockCode, stockType);
        } else {
            stock = entity.getStock();
            stockList = entity.getStocks();
            isIndex = entity.isIndex();
        }
    }

    /**
     * Information pager for portrait. Its pages come from createPageFragment by position, and an
     * offscreen limit equal to the title count keeps every page alive once built.
     */
    private void setupNewsPager() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragmentManager) {
            @Override
            public BaseFragment createFragment(int index) {
                return createPageFragment(index);
            }
        };
        pagerAdapter.setTitles(stockDetailTitles);
        vp_news_notice.setAdapter(pagerAdapter);
        vp_news_notice.setOffscreenPageLimit(stockDetailTitles.length);
    }

    /**
     * fragmentManager must be set before the fragment lookups that follow. K-line indices 1 to 5
     * match the pager positions, so the tags find restored fragments. The pager adapters are
     * installed from an idle handler that returns false, so they are set once, after the main
     * queue goes idle; the tab navigators are built right away.
     */
    private void setupTabs() {
        fragmentManager = getSupportFragmentManager();
        timeShareFragment=getTimeShareFragment();
        klineFragmentPeriod1=createKlineFragment((short) 16,1);
        klineFragmentPeriod2=createKlineFragment((short) 128,2);
        klineFragmentPeriod3=createKlineFragment((short) 144,3);
        klineFragmentPeriod4=createKlineFragment((short) 224,4);
        klineFragmentPeriod5=createKlineFragment((short) 96,5);
        klineTitles = getResources().getStringArray(R.array.title_kline);
        stockDetailTitles = getResources().getStringArray(R.array.mvp_stock_detail_list);
        Looper.myQueue().addIdleHandler(() -> {
            setupContentPager();
            // The information pager and its tabs exist only in portrait, checked through the
            // getResources override.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setupNewsPager();
            }
            return false;
        });

        setupKlineNavigator(klineTitles);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setupTitleNavigator(stockDetailTitles);
        }


    }

    /**
     * List order is pager order and must match the tag indices used when the fragments were
     * created. Selecting any page clears suppressRealtimeUpdate and redraws the header from the
     * last quote, so a K-line selection does not stay on screen after leaving its chart.
     */
    private void setupContentPager() {
        List<Fragment> list=new ArrayList<>();
        list.add(timeShareFragment);
        list.add(klineFragmentPeriod1);
        list.add(klineFragmentPeriod2);
        list.add(klineFragmentPeriod3);
        list.add(klineFragmentPeriod4);
        list.add(klineFragmentPeriod5);

        CurriculumFragmentAdapter curriculumFragmentAdapter=new CurriculumFragmentAdapter(fragmentManager,klineTitles,list);
        vw_stock_content.setAdapter(curriculumFragmentAdapter);
        // An offscreen limit equal to the title count keeps every chart page alive once it has
        // been created.
        vw_stock_content.setOffscreenPageLimit(klineTitles.length);
        vw_stock_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                suppressRealtimeUpdate = false;
                updateStockInfo(realtime);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * In landscape the chart pager fills the content, and the tab strip is two-thirds of the
     * screen width and 40 dp high. With a 1080 px screen, 1080 / 3 * 2 gives 720 px, because the
     * integer division happens first.
     */
    private void setupLandscapeLayout() {
        iv_close_h.setOnClickListener(this::onClick);
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int width = DensityUtil.getScreenWidth(this) / 3 * 2;
        ConstraintLayout.LayoutParams tab_param = new ConstraintLayout.LayoutParams(width, DensityUtil.dp2px(this, 40));
        stockMagicIndicator.setLayoutParams(tab_param);
        vw_stock_content.setLayoutParams(param);

    }


    /**
     * Clears pending work on l_2 first, including a scheduled refresh, then builds the layout for
     * the current orientation. Landscape hides the bars through g immediately and again 3500 ms
     * later from the callback passed to a. It also sets a left margin for a navigation bar and
     * sizes the landscape views. Portrait shows the status bar, wires up the panel and runs
     * initView(). Both branches end in setupTabs.
     */
    private void applyOrientationLayout() {
        if (l_2 != null) {
            l_2.removeCallbacksAndMessages(null);
        }

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (g != null) {
                g.fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init();
            }
            a(() -> {
                l_2.postDelayed(() -> g.fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init(), 3500);
            });

            // The left margin is set to the navigation bar's width, and only when the device has
            // one.
            if (ImmersionBar.hasNavigationBar(this)) {
                ((ViewGroup.MarginLayoutParams) ll_content_view.getLayoutParams()).leftMargin = ImmersionBar.getNavigationBarWidth(this);
            }
            setupLandscapeLayout();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (g != null) {
                ImmersionBar.showStatusBar(getWindow());
            }
            setupPanelListeners();
            initView();
        }
        setupTabs();
    }

    /**
     * Code types 4367 and 4358 get the alternate popup layout at 295 dp high; all other types get
     * the standard one at 247 dp. The popup is focusable and closes on an outside touch. Its
     * dismiss callback hides ll_back_pop, which showAsDropDownWithTip receives when onClick opens
     * the popup.
     */
    private void setupPopWindow() {
        int height;
        if (stock.getCodeType() == 4367  || stock.getCodeType() == 4358) {
            popupView = LayoutInflater.from(this).inflate(R.layout.item_pop_coutrn_stock, null);
            height = DensityUtil.dp2px(this, 295);
        } else {
            popupView = LayoutInflater.from(this).inflate(R.layout.item_pop_stock, null);
            height = DensityUtil.dp2px(this, 247);
        }
        stockPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, height)
                .setContentView(popupView)
                .setFocusable(true)
                .enableOutsideTouchableDissmiss(true)
                .build();
        stockPopWindow.setDismissCallback(() -> ll_back_pop.setVisibility(View.GONE));

    }

    /**
     * Connects the arrows, back, panel and search buttons to onClick and styles the bottom panel
     * through w. Bottom-panel clicks are throttled to one per 500 ms and are bound to the activity
     * lifecycle.
     */
    private void setupPanelListeners() {
        iv_left_stock.setOnClickListener(this);
        iv_right_stock.setOnClickListener(this);
        tv_details_back.setOnClickListener(this);
        cl_stock_panel.setOnClickListener(this);
        tv_details_search.setOnClickListener(this);
        w.a()
                .c(-DensityUtil.dp2px(this, 4))
                .b("#08000000")
                .g(16)
                .f(DensityUtil.dp2px(this, 8))
                .a(ll_bottom_panel);
        RxView.clicks(ll_bottom_panel).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(unit -> {
                    // When T() holds, the target is "<original code>.<code type>"; for example,
                    // code 000001 with type 10 gives "000001.10". The label text decides the
                    // action: it reads add_option after onOptionalStatus(0) or
                    // onRemoveOptionalSuccess, so a click adds, and otherwise a click removes.
                    // When T() is false, h gets "LOGIN_BACK".
                    if (T()) {
                        String target = stock.getOriginalStockcode() + "." + stock.getCodeType();
                        StringMapper map = new StringMapper();
                        map.put("target",target);
                        if(tv_index_attensions.getText().equals(getString(R.string.add_option))){
                            addAttention(map);
                        }else{
                            e.removeOptional(map.toString());
                        }
                    } else {
                        h("LOGIN_BACK");
                    }
                });

    }

    /**
     * Each of the five picker rows stores its label in selectedPeriodName and passes a period code
     * to selectPeriod, which renames the last K-line tab and switches klineFragmentPeriod5. The
     * sixty_min row passes 96, the same code that setupTabs creates klineFragmentPeriod5 with.
     */
    private void setupPeriodPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_fs, null);
        contentView.findViewById(R.id.ll_one_min).setOnClickListener(v -> {
            selectedPeriodName = getString(R.string.one_min);
            selectPeriod(selectedPeriodName, (short) 192);
        });
        contentView.findViewById(R.id.ll_five_min).setOnClickListener(v -> {
            selectedPeriodName = getString(R.string.five_min);
            selectPeriod(selectedPeriodName, (short) 48);
        });
        contentView.findViewById(R.id.ll_fifty_min).setOnClickListener(v -> {
            selectedPeriodName = getString(R.string.fifteen_min);
            selectPeriod(selectedPeriodName, (short) 64);
        });
        contentView.findViewById(R.id.ll_thirty_min).setOnClickListener(v -> {
            selectedPeriodName = getString(R.string.thirty_min);
            selectPeriod(selectedPeriodName, (short) 80);
        });
        contentView.findViewById(R.id.ll_sixty_min).setOnClickListener(v -> {
            selectedPeriodName = getString(R.string.sixty_min);
            selectPeriod(selectedPeriodName, (short) 96);
        });
        periodPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(DensityUtil.dp2px(this, 60), DensityUtil.dp2px(this, 154))
                .setContentView(contentView)
                .setFocusable(true)
                .enableOutsideTouchableDissmiss(true)
                .build();
        // In landscape the bars are hidden again through g after the picker closes.
        periodPopWindow.setDismissCallback(() -> {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                g.fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init();
            }
        });
    }

    /**
     * Requests finance data for the current stock alone; a(Message) hands 0x040C messages to
     * stockPopWindow.setFinanceData.
     */
    private void loadFinanceData() {
        ArrayList<Stock> list=new ArrayList<>();
        list.add(stock);
        RealtimeManager.getInstance().loadFinance(list, l_2);
    }

    /**
     * The list is reused and cleared, so it always holds exactly one entry. Code type 4367 is
     * requested as the same code with type 4358; findRealtimeForStock compares codes only, so the
     * reply still matches the stock. Finance data is requested along with each snapshot.
     */
    private void loadRealtimeData() {
        if (stock == null) {
            return; // opened without a stock code, the message shown instead
        }
        if (realtimeStockList == null) {
            realtimeStockList = new ArrayList<>();
        }
        realtimeStockList.clear();
        Stock realStock;
        if (stock.getCodeType() == 4367) {
            realStock =  new Stock(stock.getStockcode(), 4358);
        } else {
            realStock = stock;
        }
        realtimeStockList.add(realStock);
        loadFinanceData();
       RealtimeManager.getInstance().loadRealTimeExt(realtimeStockList, l_2);
    }

    /**
     * Runs only when T() holds and the code is not empty. The target uses the same "<original
     * code>.<code type>" format as the add and remove calls.
     */
    private void queryAttentionStatus(){
        if(T()&&!TextUtils.isEmpty(stock.getStockcode())){
            String target = stock.getOriginalStockcode() + "." + stock.getCodeType();
            e.queryOptional(StringMapper.a("target", target).toString());
        }
    }

    /**
     * On every call, portrait applies the AutoSize global density adaptation and landscape cancels
     * it. Every orientation check in this class goes through this method, so each check also
     * re-applies that setting.
     */
    @Override
    public Resources getResources() {
        if (super.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } else {
            AutoSizeCompat.cancelAdapt(super.getResources());
        }
        return super.getResources();
    }


        /**
         * The arrows call switchStock with 0 for the previous stock and 1 for the next. The panel
         * opens the stock popup and refreshes the detail for non-index stocks only. The landscape
         * close button does nothing except return to portrait.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.iv_left_stock:
                    switchStock(0);
                    break;
                case R.id.iv_right_stock:
                    switchStock(1);
                    break;
                case R.id.tv_details_back:
                    onBackPressed();
                    break;
                case R.id.cl_stock_panel:
                    if(!isIndex){
                        stockPopWindow.showAsDropDownWithTip(cl_stock_panel, 0, 0, ll_back_pop);
                        requestStockCodeAndLoad();
                    }
                    break;
                case R.id.tv_details_search:
                    e("/search/details");
                    break;
                case R.id.iv_close_h:
                    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
            }
        }

        /**
         * A loading dialog that is still showing is dismissed and then released. After that,
         * everything still posted on l_2, including the refresh poll, is removed.
         */
        @Override
        protected void onDestroy() {
            if (LoadingHelper.isShowing()) {
                LoadingHelper.dismiss();
            }
            LoadingHelper.release();
            super.onDestroy();
            l_2.removeCallbacksAndMessages(null);
        }

        /**
         * On EventLoginSuccess the watch-list status is queried again, so the add or remove label
         * can follow the new state.
         */
        @Subscribe
        public void onEventLoginSuccess(EventLoginSuccess loginSuccess) {
            queryAttentionStatus();
        }


        /**
         * The snapshot is reloaded at once. The push restarts only when the page is not paused,
         * because onResume restarts it after a pause.
         */
        @Subscribe
        public void onEventMarketConnect(EventMarketConnect connect) {
            loadRealtimeData();
            if(!paused){
                startRealtimePush();
            }
        }

    /**
     * In landscape a first back press turns the screen to portrait and is consumed; only in
     * portrait does it leave the page. Checking for a repeat count of 0 ignores the auto-repeats
     * of a held key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

        /**
         * setIntent comes first because the extras branch of parseIntentArguments reads
         * getIntent(). In portrait, the layout is rebuilt for the new stock and a refresh is
         * posted after 2000 ms. Every chart fragment gets the new stock both through its arguments
         * and directly, and EventStockChange is posted with 1. In landscape only the data is
         * reloaded.
         */
        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            setIntent(intent);
            parseIntentArguments();
            initData();
            queryAttentionStatus();
            suppressRealtimeUpdate = false;
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if(NetworkState.isIndexType(stock.getCodeType())){
                    isIndex=true;
                }else{
                    isIndex=false;
                }
                initView();
                l_2.postDelayed(refreshRunnable, 2000);
                timeShareFragment.showStock(stock,isIndex);
                // Updating the arguments as well as calling switchStock means a fragment that
                // rebuilds from its arguments also uses the new stock.
                updateFragmentStock(klineFragmentPeriod1,stock);
                updateFragmentStock(klineFragmentPeriod2,stock);
                updateFragmentStock(klineFragmentPeriod3,stock);
                updateFragmentStock(klineFragmentPeriod4,stock);
                updateFragmentStock(klineFragmentPeriod5,stock);
                klineFragmentPeriod1.switchStock(stock);
                klineFragmentPeriod2.switchStock(stock);
                klineFragmentPeriod3.switchStock(stock);
                klineFragmentPeriod4.switchStock(stock);
                klineFragmentPeriod5.switchStock(stock);
                EventBusManager.getInstance().post(new EventStockChange(stock,1));
            }
        }

        @Override
        protected void onPause() {
            super.onPause();
            paused  = true;
            stopRealtimePush();
            l_2.removeCallbacksAndMessages(null);
        }

        /**
         * Restores the four raw values written by onSaveInstanceState before the views restore
         * their own state.
         */
        @Override
        protected void onRestoreInstanceState(Bundle savedInstanceState) {
            stockCode = savedInstanceState.getString("key_stock_code");
            stockType = savedInstanceState.getInt("key_stock_type");
            fundFlag = savedInstanceState.getString("key_is_fund");
            isIndex = savedInstanceState.getBoolean("key_is_index");
            super.onRestoreInstanceState(savedInstanceState);
        }

        /**
         * On the first resume nothing is reloaded, because initData already did it. After a
         * pause, the quote is reloaded and the push restarted. The 5000 ms refresh poll is
         * scheduled on every resume.
         */
        @Override
        protected void onResume() {
            super.onResume();
            if (paused) {
                paused = false;
                loadRealtimeData();
                startRealtimePush();
            }
            // The poll posted here is removed again by onPause.
            l_2.postDelayed(refreshRunnable, 5000);
        }

        /**
         * Hands the working Stock, the list and the index flag to the instance recreated after a
         * configuration change, where parseIntentArguments prefers them over the extras.
         */
        @Override
        public Object onRetainCustomNonConfigurationInstance() {
            UIStockEntity entity = new UIStockEntity();
            entity.setStock(stock);
            entity.setStocks(stockList);
            entity.setIndex(isIndex);
            return entity;
        }

        /**
         * Only the raw extras are saved here. The list and any adopted code type cross a rotation
         * through onRetainCustomNonConfigurationInstance instead.
         */
        @Override
        protected void onSaveInstanceState(Bundle outState) {
            outState.putString("key_stock_code", stockCode);
            outState.putInt("key_stock_type", stockType);
            outState.putString("key_is_fund", fundFlag);
            outState.putBoolean("key_is_index", isIndex);
            super.onSaveInstanceState(outState);
        }


        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
        }


        @Override
        public void onRequestError(e_2 message) {
            b(message.b(), 3);
        }

    /**
     * Moves to the previous entry of stockList (flag 0) or the next one (flag 1), wrapping at both
     * ends. It reopens the page through startWithStockList with fund flag "0" and isIndex false,
     * and the new page works out the index flag again. A list with fewer than two entries does
     * nothing, and the push is stopped before the move.
     */
    private void switchStock(int flag) {
        if (stockList == null || stockList.size() == 0) {
            return;
        }
        if (stockList.size() == 1) {
            return;
        }
        Stock newStock = null;
        stopRealtimePush();
        int i = -1;
        // A linear search by equals in which the last match wins. Example: with four stocks and
        // the current one at 0, flag 0 moves to 3; at 3, flag 1 moves to 0.
        for (int j = 0; j < stockList.size(); j++) {
            if (stockList.get(j).equals(stock)) {
                i = j;
            }
        }
        currentStockIndex = i;
        if (flag == 0) {
            if (currentStockIndex == 0) {
                currentStockIndex = stockList.size() - 1;
                newStock = stockList.get(stockList.size() - 1);
            } else {
                currentStockIndex = currentStockIndex - 1;
                newStock = stockList.get(currentStockIndex);
            }
        } else if (flag == 1) {
            if (currentStockIndex == stockList.size() - 1) {
                currentStockIndex = 0;
            } else {
                currentStockIndex = currentStockIndex + 1;
            }
            newStock = stockList.get(currentStockIndex);
        }
        stock = null;
        stock =  newStock;
        stockCode = stock.getStockcode();
        stockType = stock.getCodeType();
        startWithStockList(this, stockCode, stockType, stockList,"0",false);
    }
        /**
         * EventUserStockChange is posted for other subscribers. The label switches to already_add,
         * so the next bottom-panel click removes the stock.
         */
        @Override
        public void onAddOptionalSuccess() {
            EventBusManager.getInstance().post(new EventUserStockChange());
            b("添加自选股票成功",2);
            if(iv_index_att!=null){
                iv_index_att.setImageResource(R.mipmap.ic_deletezixuan);
            }
            if(tv_index_attensions!=null){
                tv_index_attensions.setText(getString(R.string.already_add));
                tv_index_attensions.setTextColor(ContextCompat.getColor(this, R.color.gray_a));
            }
        }

        /**
         * Hands the stock detail to the stock popup; a null result or a missing popup is ignored.
         */
        @Override
        public void onStockReal(UIStockReal stockReal) {
            if (stockReal != null) {
                if (this.stockPopWindow != null) {
                    stockPopWindow.setStockData(stockReal);
                }
            }
        }

    /**
     * Sets the same extras as buildArguments and starts the page directly, with no stock list.
     */
    public static void startWithFundFlag(Context context, String stockCode, int stockType, String isFund, boolean isIndex) {
        Intent intent = new Intent(context, PageStockDetail.class);
        intent.putExtra("key_stock_code", stockCode);
        intent.putExtra("key_stock_type", stockType);
        intent.putExtra("key_is_fund",isFund);
        intent.putExtra("key_is_index", isIndex);
        context.startActivity(intent);
    }

     /**
      * Builds the chart tab strip with tabs that share the width evenly and a 13 dp red line
      * indicator, bound to vw_stock_content. Each title selects its own page.
      */
     private void setupKlineNavigator(String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 13));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.red_a));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blk_a));

                // the last tab also opens the minute-period picker
                if (index == titles.length-1) {
                    simplePagerTitleView.setOnClickListener(view -> {
                        vw_stock_content.setCurrentItem(index);
                        if (PageStockDetail.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // Example: a 1080 px screen gives a 720 px strip, and 720 - 720 / 6 =
                            // 600 px, plus 20 dp, is the x offset of the picker.
                            int contentWidth = DensityUtil.getScreenWidth(PageStockDetail.this) / 3 * 2;
                            int location = contentWidth - contentWidth / 6 + UIUtil.dip2px(PageStockDetail.this, 20);
                            periodPopWindow.showAsDropDownAt(stockMagicIndicator, location, 0);
                        } else {
                            // The portrait offset is the screen width less 70 dp, for example 1080
                            // - 210 = 870 px at density 3.
                            int location = DensityUtil.getScreenWidth(PageStockDetail.this) - DensityUtil.dp2px(PageStockDetail.this, 70);
                            periodPopWindow.showAsDropDownAt(stockMagicIndicator, location, 0);
                        }
                    });
                } else {
                    simplePagerTitleView.setOnClickListener(view -> vw_stock_content.setCurrentItem(index));
                }
                return simplePagerTitleView;
            }
        });
        stockMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(stockMagicIndicator, vw_stock_content);
    }

        @Override
        public void onQueryError(e_2 errorMessage) {
            b(errorMessage.b(), 3);
        }

        /**
         * The list is cast to Serializable, so it must be a Serializable list such as ArrayList.
         * switchStock passes stockList exactly as it was read from the extras.
         */
        public static void startWithStockList(Context context, String stockCode, int stockType, List<Stock> stockList,String isFund,boolean isIndex) {
            Intent intent = new Intent(context, PageStockDetail.class);
            intent.putExtra("key_stock_code", stockCode);
            intent.putExtra("key_stock_type", stockType);
            intent.putExtra("key_stock", (Serializable) stockList);
            intent.putExtra("key_is_fund",isFund);
            intent.putExtra("key_is_index", isIndex);
            context.startActivity(intent);
        }



    /**
     * Draws a quote into the header. A halted stock (TRADE_STATUS_STOP) shows the previous close
     * in grey, with the halt label and no percentage. Otherwise price, change and percentage are
     * coloured by the sign of the change. High, low and open are coloured by their difference from
     * preClosePrice rounded to two places. The stock popup is bound even when realtime is null.
     */
    private void updateRealtimeViews(Realtime realtime) {
        if (realtime != null) {
            StringBuffer priceInfoText = new StringBuffer();
            final boolean fund = isFund;
            if(realtime.getTradeStatus() == StockConstants.TRADE_STATUS_STOP){
                if (null != tv_current_price) {
                    tv_current_price.setTextColor(getResources().getColor(R.color.gray_a));
                    tv_current_price.setText(preClosePrice+"");
                }
                if (null != tv_price_rise) {
                    tv_price_rise.setTextColor(getResources().getColor(R.color.gray_a));
                    tv_price_rise.setText(getString(R.string.stop_pai));
                    tv_price_rise.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                if (null != tv_price_percentage) {
                    tv_price_percentage.setText("");
                }
                priceInfoText.append(preClosePrice);
            }else{
                if (null != tv_current_price) {
                    tv_current_price.setTextColor(ChangeColorUtil.getColor(this, NumberFormatter
                            .toFloat(realtime.getPriceChange())));
                    tv_current_price
                            .setText(PriceFormatter.formatPrice(realtime.getNewPrice(), fund));
                }
                if (null != tv_price_rise) {
                    tv_price_rise.setTextColor(ChangeColorUtil.getColor(this, NumberFormatter
                            .toFloat(realtime.getPriceChange())));
                    tv_price_rise.setText(PriceFormatter.formatChange(realtime.getPriceChange(), fund, (realtime.getNewPrice()==0)));
                    tv_price_rise.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                }

                if (null != tv_price_percentage) {
                    tv_price_percentage.setText(PriceFormatter.formatChange(realtime.getPriceChangePercent(), fund, (realtime.getNewPrice()==0)));
                }
                if (null != tv_stock_info) {
                    tv_stock_info.setTextColor(ChangeColorUtil.getColor(this, NumberFormatter.toFloat(realtime.getPriceChange())));
                }
                priceInfoText.append(PriceFormatter.formatPrice(realtime.getNewPrice(), fund))   ;
            }

            if(null != tv_stock_info){
                String allInfo = PriceFormatter.formatPriceText(realtime.getNewPrice() + "", fund, false) + " " + PriceFormatter
                        .formatAmplitude(realtime.getPriceChangePercent(), fund, false);
                tv_stock_info.setText(allInfo);
            }

            if (null != tv_today_price_value) {
                tv_today_price_value.setAutoSizeText(PriceFormatter.formatPrice(realtime.getOpenPrice(), fund));
            }
            // The compact line is the price followed, in parentheses, by the change (3 decimals
            // for funds, 2 otherwise) and the percentage exactly as the quote gives it.
            priceInfoText.append("(")
                    .append(NumberFormatter.format(realtime.getPriceChange(), fund ? 3 : 2))
                    .append(" ")
                    .append(realtime.getPriceChangePercent())
                    .append(")");
            if (null != tv_max_price_value) {
                tv_max_price_value.setAutoSizeText(PriceFormatter.formatPrice(realtime.getHighPrice(), fund));
                if (realtime.getNewPrice() != 0) {
                    if (preClosePrice == 0) {
                        tv_max_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                        tv_min_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                    } else {
                        // Example: a high of 10.56 and a previous close of 10.50 give 0.06 after
                        // HALF_UP rounding, so the high takes the colour of a rise; a difference
                        // of 0.004 rounds to 0.00.
                        BigDecimal b1 = BigDecimal.valueOf(realtime.getHighPrice() - preClosePrice);
                        tv_max_price_value.setTextColor(ChangeColorUtil.getColor(this, b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                        BigDecimal b2 = BigDecimal.valueOf(realtime.getLowPrice() - preClosePrice);
                        tv_min_price_value.setTextColor(ChangeColorUtil.getColor(this, b2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                    }
                } else {
                    tv_max_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                    tv_min_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                }
            }
            if (null != tv_min_price_value) {
                tv_min_price_value.setAutoSizeText(PriceFormatter.formatPrice(realtime.getLowPrice(), fund));
            }

            // isIndex follows the quote's own code type here, before the amount and volume below
            // use it.
            if(realtime.getStock()!=null){
                if(NetworkState.isIndexType(realtime.getStock().getCodeType())){
                    isIndex=true;
                }else{
                    isIndex=false;
                }
            }

            if (null != tv_open_price) {
                tv_open_price.setText(PriceFormatter.formatPrice(realtime.getOpenPrice(), fund));
                BigDecimal b3 = new BigDecimal(realtime.getOpenPrice() - preClosePrice);
                tv_open_price.setTextColor(ChangeColorUtil.getColor(this, b3.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
            }
            if (null != tv_close_price) {
                tv_close_price.setText(PriceFormatter.formatPrice(realtime.getPreClosePrice(), fund));
            }

            if(realtime.getNewPrice()!=0){
                if(null != tv_price_info){
                    tv_price_info.setTextColor(ChangeColorUtil.getColor(this, NumberFormatter.toFloat(realtime.getPriceChange())));
                }
                if(null != tv_price_percentage){
                    tv_price_percentage.setTextColor(ChangeColorUtil.getColor(this, NumberFormatter.toFloat(realtime.getPriceChange())));
                }
                if (preClosePrice == 0) {
                    if (null != tv_today_price_value) {
                        tv_today_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                    }
                } else {
                    if (null != tv_today_price_value) {
                        BigDecimal b = new BigDecimal(realtime.getOpenPrice() - preClosePrice);
                        tv_today_price_value.setTextColor(ChangeColorUtil.getColor(this, b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                    }
                }
            }else{
                if(null != tv_price_info){
                    tv_price_info.setTextColor(getResources().getColor(R.color.blk_a));
                }
                if(null != tv_price_percentage){
                    tv_price_percentage.setTextColor(getResources().getColor(R.color.blk_a));
                }
            }
            if (null != tv_price_info) {
                tv_price_info.setText(priceInfoText);
            }

            if (null != tv_turnover_rate_value) {
                // This field is given the previous close.
                tv_turnover_rate_value.setAutoSizeText(PriceFormatter.formatPrice(realtime.getPreClosePrice(), fund));
            }

            if (null != tv_stock_forehead_value) {
                double amount = realtime.getTotalMoney();
                // Index amounts are multiplied by 100 before formatting.
                if(isIndex){
                    amount=amount*100;
                }
                // Zero shows "--". Below 10000 the amount is shown as is; below 100000000 it is
                // divided by 10000, formatted to two places and given "万"; above that it is
                // divided by 100000000 and given "亿". For example, 56789 is shown from 5.6789
                // formatted to two places, with 万.
                if(amount==0.0){
                    tv_stock_forehead_value.setAutoSizeText("--");
                }else{
                    if (amount < 10000) {
                        tv_stock_forehead_value.setAutoSizeText(StringUtil.formatNumber(amount + ""));
                    } else if (amount >= 10000 && amount < 100000000) {
                        String amountStr = StringUtil.formatNumber(NumberFormatter.format(Double.valueOf(amount / 10000), 2));
                        tv_stock_forehead_value.setAutoSizeText(StringUtil.formatNumber(amountStr + "万"));
                    } else {
                        String amountStr = StringUtil.formatNumber(NumberFormatter.format(Double.valueOf(amount / 100000000), 2));
                        tv_stock_forehead_value.setAutoSizeText(amountStr + "亿");
                    }
                }
            }

            if (null != tv_amount_ten) {
                setVolumeText(tv_amount_ten, realtime.getTotalVolume());
            }
        }
        if (stockPopWindow!=null) {
            stockPopWindow.bindRealtime(popupView, realtime, isFund);
        }
    }

    /**
     * Sends the accepted quote to the time-share page and to every existing K-line page, and marks
     * each K-line page for a refresh. timeShareFragment is not null-checked, so setupTabs must
     * have built it before the first quote arrives.
     */
    private void dispatchRealtimeToFragments(Realtime realtime) {
        timeShareFragment.updateRealtime(realtime);
        if(klineFragmentPeriod1!=null){
            klineFragmentPeriod1.updateRealtime(realtime);
            klineFragmentPeriod1.markNeedsRefresh();
        }
        if(klineFragmentPeriod2!=null){
            klineFragmentPeriod2.updateRealtime(realtime);
            klineFragmentPeriod2.markNeedsRefresh();
        }
        if(klineFragmentPeriod3!=null){
            klineFragmentPeriod3.updateRealtime(realtime);
            klineFragmentPeriod3.markNeedsRefresh();
        }
        if(klineFragmentPeriod4!=null){
            klineFragmentPeriod4.updateRealtime(realtime);
            klineFragmentPeriod4.markNeedsRefresh();
        }
        if(klineFragmentPeriod5!=null) {
            klineFragmentPeriod5.updateRealtime(realtime);
            klineFragmentPeriod5.markNeedsRefresh();
        }
    }

        /**
         * Uses the same keys that parseIntentArguments reads, for callers that build the extras
         * themselves.
         */
        public static Bundle buildArguments(String code, int codeType,String isFund,boolean isIndex) {
            Bundle args = new Bundle();
            args.putString("key_stock_code", code);
            args.putInt("key_stock_type", codeType);
            args.putString("key_is_fund", isFund);
            args.putBoolean("key_is_index", isIndex);
            return args;
        }
        /**
         * As buildArguments, plus the list used for switching. The list is cast to Serializable,
         * as in startWithStockList.
         */
        public static Bundle buildArgumentsWithList(String code, int codeType, List<Stock> stockList,String isFund,boolean isIndex) {
            Bundle args = new Bundle();
            args.putString("key_stock_code", code);
            args.putInt("key_stock_type", codeType);
            args.putString("key_is_fund", isFund);
            args.putSerializable("key_stock",(Serializable) stockList);
            args.putBoolean("key_is_index", isIndex);
            return args;
        }

    /**
     * Mirror of onAddOptionalSuccess: the label goes back to add_option, so the next bottom-panel
     * click adds the stock.
     */
    @Override
    public void onRemoveOptionalSuccess() {
        EventBusManager.getInstance().post(new EventUserStockChange());
        b("取消自选股票成功",2);
        if(iv_index_att!=null){
            iv_index_att.setImageResource(R.mipmap.ic_stock_add);
        }
        if(tv_index_attensions!=null){
            tv_index_attensions.setText(getString(R.string.add_option));
            tv_index_attensions.setTextColor(ContextCompat.getColor(this, R.color.tab_select_text_color));
        }
    }

    /**
     * Tab strip for the portrait information pager. Clicking a title smooth-scrolls
     * vp_news_notice, and the selected title grows from size 14 to 15. Nothing is bound when
     * magic_indicator is absent.
     */
    private void setupTitleNavigator(String[] destTitles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return destTitles == null ? 0 : destTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(context, 23));
                linePagerIndicator.setRoundRadius(DensityUtil.dp2px(context, 1));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(PageStockDetail.this, R.color.red_a));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(destTitles[index]);
                titleView.setUnSelectTextSize(14);
                titleView.setSelectTextSize(15);
                titleView.setIsBold(true);
                titleView.setNormalColor(ContextCompat.getColor(PageStockDetail.this, R.color.blk_a));
                titleView.setSelectedColor(ContextCompat.getColor(PageStockDetail.this, R.color.tab_select_text_color));
                titleView.setOnClickListener(v -> vp_news_notice.setCurrentItem(index, true));
                return titleView;
            }
        });
        if (magic_indicator != null) {
            magic_indicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magic_indicator, vp_news_notice);
        }
    }

    /**
     * Index 5 is the last title of the chart strip, the tab for klineFragmentPeriod5. The cast
     * holds because setupKlineNavigator builds SimplePagerTitleView titles. The new period goes to
     * that fragment, and then the picker closes.
     */
    private void selectPeriod(String target, short targetPeriod) {
        if (stockMagicIndicator != null) {
            IPagerNavigator navigator = stockMagicIndicator.getNavigator();
            if (navigator != null) {
                SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) navigator.getView(5);
                if (simplePagerTitleView != null) {
                    simplePagerTitleView.setText(target);
                }
            }
        }
        klineFragmentPeriod5.setPeriod(targetPeriod);
        periodPopWindow.dismiss();
    }

    // same tag format the ViewPager fragment adapter gives its fragments
    private static String makeSwitcherTag(int id, long index) {
        // Example: pager id 42 and index 3 give "android:switcher:42:3".
        return "android:switcher:" + id + ":" + index;
    }

    private void addAttention(StringMapper map){
        // Checks T() again, so a call from any other path is gated the same way.
        if(T()){
            e.addOptional(map.toString());
        }
    }

    /**
     * Reuses a fragment restored under the pager tag for this index, dropping its old listener, or
     * otherwise creates a new one. Either way, fresh arguments carry the period code and the
     * current stock. The new listener shows a selected candle in the header and blocks realtime
     * redraws; cancelling the selection lifts the block and redraws from the last quote.
     */
    private KlineStockOtherFragment createKlineFragment(short period,int index){
        String klineTag = makeSwitcherTag(vw_stock_content.getId(), index);
        KlineStockOtherFragment klineFragment;
        Bundle bundle=new Bundle();
        if (fragmentManager.findFragmentByTag(klineTag) != null) {
            klineFragment = (KlineStockOtherFragment) fragmentManager.findFragmentByTag(klineTag);
            klineFragment.setOnSelectListener((KLineSelectListener) null);
        }else{
            klineFragment = new KlineStockOtherFragment();
        }
        bundle.putShort("period",period);
        bundle.putSerializable("stock",stock);
        klineFragment.setArguments(bundle);
        klineFragment.setOnSelectListener(new KLineSelectListener() {
            @Override
            public void onSelected(KLineEntity entity) {
                if (entity != null) {
                    suppressRealtimeUpdate = true;
                    updateKlineInfo(entity);
                }
            }

            @Override
            public void onCancel() {
                suppressRealtimeUpdate = false;
                updateStockInfo(realtime);
            }
        });
        return klineFragment;
    }

    private void updateFragmentStock(KlineStockOtherFragment klineFragment,Stock stock){
        // Fragments without arguments are left as they are; the switchStock calls that follow in
        // onNewIntent update them directly.
        if (klineFragment.getArguments() != null) {
            klineFragment.getArguments().putSerializable("stock", stock);
        }
    }

        /**
         * Handles four message kinds and returns true for all messages, including ones it does not
         * recognise. The refresh branch reloads only when NetworkState.shouldRefresh() allows it,
         * but it always posts the poll again.
         */
        @Override
        public boolean a(Message msg) {
            if (msg.what == 2575) {
                // pushed realtime update
                ArrayList<Realtime> realtimes = (ArrayList<Realtime>) msg.obj;
                Realtime effectiveRealtime = findRealtimeForStock(realtimes);
                // Quotes for other stocks are dropped. Each accepted push also reloads finance
                // data for the popup.
                if (effectiveRealtime != null) {
                    loadFinanceData();
                    updateStockInfo(effectiveRealtime);
                    dispatchRealtimeToFragments(effectiveRealtime);
                }
            } else if (msg.what == 0x020F) {
                // realtime snapshot
                ArrayList<Realtime> realtimes = (ArrayList<Realtime>) msg.obj;
                Realtime effectiveRealtime = findRealtimeForStock(realtimes);
                if (effectiveRealtime != null) {
                    // A snapshot sets the colour baseline before drawing, so open, high and low
                    // are coloured against this quote's previous close.
                    preClosePrice = (float) effectiveRealtime.getPreClosePrice();
                    updateStockInfo(effectiveRealtime);
                    dispatchRealtimeToFragments(effectiveRealtime);
                }
            } else if (msg.what == REFRESH_MESSAGE_WHAT) {
                if (NetworkState.shouldRefresh()) {
                    loadRealtimeData();
                }
                l_2.postDelayed(refreshRunnable, 5000);
            } else if (msg.what == 0x040C) {
                // finance data
                if(stockPopWindow!=null) {
                    stockPopWindow.setFinanceData((AnsFinanceData) msg.obj);
                }
            }
            return true;
        }

        /**
         * Returns the first quote whose stock code equals the current stock's code, ignoring the
         * code type. It returns null for a null or empty list, or when no stock is set.
         */
        private Realtime findRealtimeForStock(List<Realtime> realtimes) {
            if (ListUtils.isNotEmpty(realtimes)) {
                for (Realtime realTime : realtimes) {
                    if (realTime != null && realTime.getStock() != null && stock!=null) {
                        if (realTime.getStock().getStockcode().equals(stock.getStockcode())) {
                            return realTime;
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Position maps to page: 0 is PageFundCart, 1 to 3 are PageStockUserOptional with the
         * position as BUNDLE_INFOMATION_INFO, 4 is PageBriefing, and 5 is PageF10Page. The order
         * of mvp_stock_detail_list must follow this.
         */
        private BaseFragment createPageFragment(int index) {
            BaseFragment fragment = null;
            Bundle bundle = new Bundle();
            // Every page gets type 1 under BUNDLE_INFOMATION_INFO_TYPE and the stock as it is when
            // the page is created. Positions 1 to 3 also get BUNDLE_STOCK_NEW_TYPE 0.
            bundle.putInt("BUNDLE_INFOMATION_INFO_TYPE", 1);
            switch (index) {
                case 0:
                    fragment = new PageFundCart();
                    break;
                case 1:
                case 2:
                case 3:
                    PageStockUserOptional stockPage = new PageStockUserOptional();
                    bundle.putString("BUNDLE_INFOMATION_INFO", index + "");
                    bundle.putInt("BUNDLE_STOCK_NEW_TYPE", 0);
                    fragment=stockPage;
                    break;
                case 4:
                    fragment = new PageBriefing();
                    break;
                case 5:
                    fragment = new PageF10Page();
                    break;
                default:
                    break;
            }
            bundle.putSerializable(STOCK_DETAILS_KEY, stock);
            fragment.setArguments(bundle);
            return fragment;
        }


        /**
         * Stores the quote's name and alias on stock and derives isFund again. The previous close
         * and the quote are kept in fields even while suppressRealtimeUpdate holds, so the redraw
         * after a cancelled selection uses the newest data. The views are drawn only when updates
         * are not suppressed, and null input is ignored.
         */
        public void updateStockInfo(Realtime realtime) {
            if (realtime == null) {
                return;
            }
            if(null != tv_stock_name){
                tv_stock_name.setText(realtime.getStock().getStockName());
            }
            if(null != tv_stock_code){
                // The alias is copied only when the code view exists.
                stock.setAliasCode(realtime.getStock().getAliasCode());
                tv_stock_code.setText(realtime.getStock().getOriginalStockcode());
            }
            stock.setStockName(realtime.getStock().getStockName());
            isFund="1".equals(fundFlag);
            preClosePrice = (float) realtime.getPreClosePrice();
            this.realtime = realtime;
            if (!suppressRealtimeUpdate) {
                updateRealtimeViews(realtime);
            }
        }

        /**
         * Shows the selected candle in the header instead of the live quote, colouring open and
         * the price line against the candle's own previous close. Example: a ratio of 0.0123 shows
         * as "1.23%" in the price line. Volume is multiplied by 100 for non-index stocks and
         * setVolumeText divides it by 100 again, so 12345.0 is shown from 1.23 with 万.
         */
        private void updateKlineInfo(KLineEntity entity){
            final boolean fund = isFund;
            if (null != tv_price_info) {
                StringBuffer priceInfo = new StringBuffer();
                priceInfo.append(PriceFormatter.formatPrice(entity.getClosePrice(), fund))
                        .append("(")
                        .append(PriceFormatter.formatPrice(entity.getChange(), fund))
                        .append(" ")
                        .append(String.format("%.2f%%",entity.getChangeRatio()*100.0))
                        .append(")");
                tv_price_info.setTextColor(ChangeColorUtil.getColor(this, (float) entity.getChange()));
                tv_price_info.setText(priceInfo);
            }

            if (null != tv_current_price) {
                tv_current_price.setTextColor(ChangeColorUtil.getColor(this, (float) entity.getChange()));
                tv_current_price.setText(PriceFormatter.formatPrice(entity.getClosePrice(), fund));
            }


            if (null != tv_price_rise) {
                tv_price_rise.setTextColor(ChangeColorUtil.getColor(this, (float) entity.getChange()));
                if(realtime != null) {
                    tv_price_rise.setText(PriceFormatter.formatChange("" + entity.getChange(), fund, (realtime.getNewPrice()==0)));
                } else {
                    tv_price_rise.setText(PriceFormatter.formatChange("" + entity.getChange(), fund, false));
                }
                tv_price_rise.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }

            if (null != tv_open_price){
                tv_open_price.setText(PriceFormatter.formatPrice(entity.getOpenPrice(), fund));
            }

            if (null != tv_close_price){
                tv_close_price.setText(PriceFormatter.formatPrice(entity.getPreClosePrice(), fund));
            }


            if (null != tv_max_price_value) {
                // High and low colours are set only when a live quote exists. The neutral case
                // still checks the field preClosePrice, while the coloured case uses the candle's
                // previous close.
                if(realtime != null) {
                    if (realtime.getNewPrice() != 0) {
                        if (preClosePrice == 0) {
                            tv_max_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                            tv_min_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                        } else {
                            BigDecimal b1 = BigDecimal.valueOf(entity.getHighPrice() - entity.getPreClosePrice());
                            tv_max_price_value.setTextColor(ChangeColorUtil.getColor(this, b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                            BigDecimal b2 = BigDecimal.valueOf(entity.getLowPrice() - entity.getPreClosePrice());
                            tv_min_price_value.setTextColor(ChangeColorUtil.getColor(this, b2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                        }
                    } else {
                        tv_max_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                        tv_min_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                    }
                }
            }

            // A previous close of zero or below leaves the open price neutral.
            if(entity.getPreClosePrice() <= 0) {
                if(null != tv_open_price){
                    tv_open_price.setTextColor(getResources().getColor(R.color.blk_a));
                }
            } else {
                if(null != tv_open_price){
                    BigDecimal b3 = new BigDecimal(entity.getOpenPrice() - entity.getPreClosePrice());
                    tv_open_price.setTextColor(ChangeColorUtil.getColor(this, b3.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                }
            }
            if (null != tv_price_percentage) {
                tv_price_percentage.setTextColor(ChangeColorUtil.getColor(this, (float) entity.getChangeRatio()));
                tv_price_percentage.setText(PriceFormatter.formatChange(entity.getChangeRatio()*100.0 + "%", false, (realtime != null && realtime.getNewPrice()==0)));
            }


            if (null != tv_max_price_value) {
                tv_max_price_value.setAutoSizeText(PriceFormatter.formatPrice(entity.getHighPrice(), fund));
            }

            if (null != tv_min_price_value) {
                tv_min_price_value.setAutoSizeText(PriceFormatter.formatPrice(entity.getLowPrice(), fund));
            }


            if (null != tv_today_price_value) {
                tv_today_price_value.setAutoSizeText(PriceFormatter.formatPrice(entity.getOpenPrice(), fund));
            }

            if (null != tv_turnover_rate_value) {
                tv_turnover_rate_value.setAutoSizeText(PriceFormatter.formatPrice(entity.getPreClosePrice(), fund));
            }

            if (entity.getPreClosePrice() == 0) {
                if (null != tv_today_price_value) {
                    tv_today_price_value.setTextColor(getResources().getColor(R.color.blk_a));
                }
            } else {
                if (null != tv_today_price_value) {
                    BigDecimal b = new BigDecimal(entity.getOpenPrice() - entity.getPreClosePrice());
                    tv_today_price_value.setTextColor(ChangeColorUtil.getColor(this, b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                }
            }

            if (null != tv_amount_ten) {
                long totalVolume;
                if(isIndex){
                    totalVolume = (long) entity.getVolume() ;
                }else{
                    totalVolume = (long) (entity.getVolume() * 100);
                }
                setVolumeText(tv_amount_ten, totalVolume);
            }

            if (null != tv_stock_forehead_value) {
                float amount = entity.getAmount();
                // The thresholds differ from updateRealtimeViews: here amounts below 100000 are
                // shown as is, so 50000 appears unscaled here but is scaled by 10000 in the live
                // header.
                if (amount < 100000) {
                    tv_stock_forehead_value.setAutoSizeText(StringUtil.formatNumber(amount + ""));
                } else if (amount >= 100000 && amount < 100000000) {
                    String amountStr = StringUtil.formatNumber(NumberFormatter.format(Float.valueOf(amount / 10000), 2));
                    tv_stock_forehead_value.setAutoSizeText(StringUtil.formatNumber(amountStr + "万"));
                } else {
                    String amountStr = StringUtil.formatNumber(NumberFormatter.format(Float.valueOf(amount / 100000000), 2));
                    tv_stock_forehead_value.setAutoSizeText(amountStr + "亿");
                }
            }
        }

        /**
         * Non-index volume is divided by 100 in long arithmetic, which drops the remainder (12399
         * becomes 123). Below 10000 the result is shown as is; below 100000000 it is shown in
         * units of 10000 with two HALF_UP places and 万; above that it is shown in units of
         * 100000000 with 亿.
         */
        private void setVolumeText(AutoSizeTypefaceTextView textView, long volume) {
            BigDecimal volumeDecimal;
            if (isIndex) {
                volumeDecimal = new BigDecimal(volume);
            } else {
                volumeDecimal = new BigDecimal(volume / 100);
            }
            BigDecimal baseUnit = new BigDecimal(10000);
            BigDecimal baseUnit2 = new BigDecimal(100000000);
            if (volumeDecimal.compareTo(baseUnit) == -1) {
                textView.setAutoSizeText(PriceFormatter.formatVolume(volumeDecimal.doubleValue()));
            } else if (volumeDecimal.compareTo(baseUnit) >= 0 && volumeDecimal.compareTo(baseUnit2) == -1) {
                String amountStr = volumeDecimal.divide(baseUnit, 2, RoundingMode.HALF_UP).toString();
                if(textView!=null) {
                    textView.setAutoSizeText(StringUtil.formatNumber(amountStr + "万"));
                }
            } else {
                String amountStr = volumeDecimal.divide(baseUnit2, 2, RoundingMode.HALF_UP).toString();
                textView.setAutoSizeText(StringUtil.formatNumber(amountStr + "亿"));
            }
        }

        /**
         * Builds the Dagger component with a FragmentModule for this view and injects the
         * activity.
         */
        @Override
        public void setupActivityComponent(AppComponent appComponent) {
            DaggerFragmentComponent
                    .builder()
                    .appComponent(appComponent)
                    .fragmentModule(new FragmentModule(this))
                    .build()
                    .inject(this);
        }

        @Override
        public int initView(Bundle savedInstanceState) {
        return R.layout.activity_page_stock_detail;
        }

        /**
         * Entry point. It clears the window background, then reads the arguments; without a stock
         * nothing else runs. Data requests start before applyOrientationLayout builds the views.
         * The app bar offset listener then swaps the code line for the compact price line once the
         * header has scrolled 65 dp.
         */
        @Override
        public void initData(Bundle savedInstanceState) {
            getWindow().setBackgroundDrawable(null);
            parseIntentArguments();
            if (stock == null) {
                return; // no stock code: only the message shows, and its button leaves the page
            }
            initData();
            applyOrientationLayout();
            if (appbar_layout != null) {
                final int triggerCollapseThreshold = UIUtil.dip2px(this, 65);
                // collapsed header shows the compact price line instead of the code
                appbar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
                // Example: at density 3 the threshold is 195 px, so an offset of -200 shows
                // tv_stock_info and hides tv_stock_code. The visibility checks avoid repeating the
                // same change on every scroll step.
                if (Math.abs(verticalOffset) >= triggerCollapseThreshold) {
                            if(tv_stock_info!=null&&tv_stock_info.getVisibility()==View.GONE){
                                tv_stock_info.setVisibility(View.VISIBLE);
                            }
                            if(tv_stock_code!=null&&tv_stock_code.getVisibility()==View.VISIBLE){
                                tv_stock_code.setVisibility(View.GONE);
                            }
                        } else {
                            if(tv_stock_info!=null&&tv_stock_info.getVisibility()==View.VISIBLE){
                                tv_stock_info.setVisibility(View.GONE);
                            }
                            if(tv_stock_code!=null&&tv_stock_code.getVisibility()==View.GONE){
                                tv_stock_code.setVisibility(View.VISIBLE);
                            }
                        }
                });
            }
        }

    @Override
    public void onSubmitError(e_2 errorMessage) {
            b(errorMessage.b(),3);
    }

    @Override
    public void onLoadError(e_2 message) {
            b(message.b(),3);
    }

    /**
     * A status of 0 shows add_option with the add icon, and 1 shows already_add with the remove
     * icon. Null or any other value leaves both unchanged, and the label then decides what the
     * next bottom-panel click does.
     */
    @Override
    public void onOptionalStatus(Integer isAttention) {
        if(isAttention!=null){
            if(isAttention==0){
                if(iv_index_att!=null){
                    iv_index_att.setImageResource(R.mipmap.ic_stock_add);
                }
                if(tv_index_attensions!=null) {
                    tv_index_attensions.setText(getString(R.string.add_option));
                    tv_index_attensions.setTextColor(ContextCompat.getColor(this, R.color.tab_select_text_color));
                }
            }else if(isAttention==1){
                if(tv_index_attensions!=null) {
                    tv_index_attensions.setText(getString(R.string.already_add));
                    tv_index_attensions.setTextColor(ContextCompat.getColor(this, R.color.gray_a));
                }
                if(iv_index_att!=null) {
                    iv_index_att.setImageResource(R.mipmap.ic_deletezixuan);
                }
            }
        }
    }
}
