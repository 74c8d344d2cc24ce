/*
 * Shows the detail screen for one market plate: a quote header, a pager with an intraday page and
 * a K-line page, and, in portrait, a collapsing header over two bottom tabs. initData reads the
 * stock from the retained instance or the intent, requests plate data from the presenter, then
 * binds and builds views for the current orientation. Each response arrives in showPlateList,
 * which keeps the latest bean, refreshes the header through updateQuote and posts the bean as a
 * sticky EventBus event. While the user touches the K-line chart, showKlinePoint fills the header
 * from that candle instead, and live values wait until the drag flag clears. A runnable posted in
 * onResume and removed in onPause re-requests data every 3000 ms.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.style.autofit.AutoSizeTypefaceTextView;
import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.view.LoadingHelper;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.StringUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.AppManager;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.model.entity.FinancialItem;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.KlinePlateStockFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.KlineStockFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PagePlateHandicapFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PagePlateIngredientFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.TimePlateFragment;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;
import com.rentetia.fortune.mvp.ui.widget.PlatePopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 行情板块详情页
 */
@Route(path = "/trade/plateDetail")
public class PagePlateDetail extends BaseActivity<MarketPresenter>
        implements View.OnClickListener, PlateContract.MarketView, CancelAdapt {


    /**
     * Each orientation binds its own subset of these views, bindTopViews in landscape and
     * bindLandscapeViews in portrait. Fields the chosen branch does not bind stay null, so
     * showKlinePoint and updateQuote check each view before writing to it.
     */
    MagicIndicator lineIndicator;
    ViewPager contentPager;
    TextView stockNameText;
    TextView stockCodeText;
    AutoSizeTypefaceTextView amountText;
    TextView maxPriceText;
    TextView minPriceText;
    AutoSizeTypefaceTextView currentPriceText;
    TextView priceRiseText;
    AutoSizeTypefaceTextView todayPriceValueText;
    AutoSizeTypefaceTextView foreheadValueText;//昨收
    AutoSizeTypefaceTextView turnoverRateValueText;//成交额
    TextView pricePercentText;
    ImageView closeButton;
    RelativeLayout contentLayout;
    ImageView backButton;
    LinearLayout backPopLayout;
    LinearLayout klineParent;
    ImageView landscapeButton;
    ConstraintLayout stockPanel;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingBar;
    AutoSizeTypefaceTextView highPriceValueText;
    AutoSizeTypefaceTextView lowPriceValueText;
    TextView turnoverText;
    ImageView moreStockButton;
    LinearLayout noticeList;
    MagicIndicator centerTabIndicator;
    ViewPager newsPager;

    /**
     * Marks the periodic refresh message; a(Message) acts only on messages carrying this code.
     * Being static final, it is obtained once when the class loads.
     */
    private final static int refreshWhat = AppManager.k();
    private FragmentManager fragmentManager;
    private LinearLayout contentView;
    private TimePlateFragment timeFragment;
    /**
     * Null until setupContentPager runs inside the idle handler, which is why onPageSelected
     * checks it before resetting the chart.
     */
    private KlinePlateStockFragment klineFragment;
    /**
     * Passed to every child fragment, through arguments or setStock. It is kept across
     * configuration changes by onRetainCustomNonConfigurationInstance and read back in
     * readStockFromIntent.
     */
    private Stock stock;
    private PlatePopWindow popWindow;
    private View popView;
    /**
     * Latest bean from showPlateList. updateQuote reapplies it when the page or the K-line
     * settings change, so the header returns from a touched candle to live values. Before the
     * first response it is null, and those calls then do nothing.
     */
    private UIPlateListBean plateBean;
    /**
     * Assigned from the intent only when no retained stock exists. It is also saved to and
     * restored from the instance state under "key_stock_code".
     */
    private String stockCode;
    // 是否在拖动K线
    private boolean klinePointSelected = false;

    /**
     * Sends refreshWhat through l_2 rather than requesting directly, so both the request and the
     * next scheduling happen in a(Message). onResume posts it and onPause removes it.
     */
    private Runnable refreshRunnable = () -> l_2.sendEmptyMessage(refreshWhat);

    /**
     * Puts the intraday fragment at position 0 and the K-line fragment at position 1. These
     * positions must match the tag positions that createTimeFragment and createKlineFragment look
     * up.
     */
    private void setupContentPager(String[] titles) {
        List<Fragment> fragments = new ArrayList<>();

        timeFragment = createTimeFragment();
        klineFragment = createKlineFragment("0x0010");

        fragments.add(timeFragment);
        fragments.add(klineFragment);

        CurriculumFragmentAdapter adapter = new CurriculumFragmentAdapter(fragmentManager, titles, fragments);
        contentPager.setAdapter(adapter);
        // An offscreen limit equal to the title count keeps every page alive, so switching tabs
        // does not recreate the chart fragments.
        contentPager.setOffscreenPageLimit(titles.length);
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages ends any K-line touch. The flag is cleared so later responses
                // update the header again, the header is redrawn from the last bean, and the chart
                // is reset.
                klinePointSelected = false;
                updateQuote(plateBean);
                if (klineFragment != null) {
                    klineFragment.resetKline();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 使用MagicIndicator构建符合自己标准的导航
     */
    private void setupTitleNavigator(String[] titleItems) {
        // MODE_EXACTLY gives the underline a fixed width of 23 dp whatever the title width.
        // Tapping a title moves contentPager to the same index.
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleItems == null ? 0 : titleItems.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));//线条高度
                indicator.setLineWidth(UIUtil.dip2px(context, 23));//线条宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));//线条两头圆角大小
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titleItems[index]);
                titleView.setIsBold(true);
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                titleView.setOnClickListener(v -> contentPager.setCurrentItem(index));
                return titleView;
            }
        });
        // ViewPagerHelper.bind forwards pager scroll events to the indicator, so the underline and
        // the title colors follow swipes.
        lineIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(lineIndicator, contentPager);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger FragmentComponent from the app component with a FragmentModule bound
        // to this activity, then injects this activity's fields.
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns only the layout resource. View lookups and setup happen later, in
        // setupOrientation.
        return R.layout.activity_page_plate_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        // Order matters. The stock must exist before requestPlateInfo reads its code and before
        // setupOrientation builds fragments that receive it.
        readStockFromIntent();
        initData();
        setupOrientation();
    }

    private void initData() {
        // Issues only the first request. Later requests come from the refresh loop in a(Message).
        requestPlateInfo();
    }

    /**
     * Portrait-only setup. It runs after bindLandscapeViews has bound the panel, the collapsing
     * bar and the bottom pager used here.
     */
    private void initView() {
        showStockHeader();
        setupBottomTabs();
        // Must run before the click subscription below, whose subscriber dereferences popWindow.
        initPopWindow();
        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // opens the popup once. The subscription is bound to this activity's lifecycle.
        // backPopLayout is handed to the popup with the anchor, and the dismiss listener from
        // initPopWindow hides it again.
        RxView.clicks(stockPanel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(aVoid -> popWindow.showAsDropDownWithExtra(stockPanel, 0, 0, backPopLayout));
    }

    /**
     * Reuses any fragment the fragment manager already holds under the pager's position-1 tag, so
     * a restored instance gets fresh arguments and a fresh listener instead of a second copy being
     * made. The period string goes through unchanged as the "period" argument.
     */
    private KlinePlateStockFragment createKlineFragment(String period) {
        KlinePlateStockFragment fragment;
        String fragmentTag = fragmentTag(contentPager.getId(), 1);
        if (fragmentManager.findFragmentByTag(fragmentTag) != null)
            fragment = (KlinePlateStockFragment) fragmentManager.findFragmentByTag(fragmentTag);
        else
            fragment = new KlinePlateStockFragment();

        Bundle bundle = new Bundle();
        bundle.putString("period", period);
        bundle.putSerializable("stock", stock);
        fragment.setArguments(bundle);
        // The listener is set on every call, so even a restored fragment reports to this activity
        // instance.
        fragment.setActionListener(new KlineStockFragment.KlineActionListener() {
            @Override
            public void onSlideData(KLineChart.KLineData klineData) {
                // A null candle is ignored, leaving both the flag and the header unchanged.
                // Setting the flag stops showPlateList from overwriting the touched candle with
                // live data.
                if (klineData != null) {
                    klinePointSelected = true;
                    showKlinePoint(klineData);
                }
            }

            @Override
            public void onSettingsChanged() {
                // After a settings change the touched candle is dropped, and the header goes back
                // to the last live bean.
                klinePointSelected = false;
                updateQuote(plateBean);
            }
        });

        return fragment;
    }

    /**
     * Uses the same lookup as createKlineFragment but with position 0. The stock is given through
     * setStock rather than arguments.
     */
    private TimePlateFragment createTimeFragment() {
        TimePlateFragment fragment;
        String fragmentTag = fragmentTag(contentPager.getId(), 0);
        if (fragmentManager.findFragmentByTag(fragmentTag) != null)
            fragment = (TimePlateFragment) fragmentManager.findFragmentByTag(fragmentTag);
        else
            fragment = new TimePlateFragment();
        fragment.setStock(stock);
        return fragment;
    }

    /**
     * getLastCustomNonConfigurationInstance returns what onRetainCustomNonConfigurationInstance
     * returned before a configuration change, so the same Stock object survives it. Only when
     * there is none is the stock built from BUNDLE_PLATE_STOCK_CODE and BUNDLE_PLATE_STOCK_NAME.
     * An empty name leaves the name unset, and stockCode is assigned only on this path.
     */
    private void readStockFromIntent() {
        Stock stockBak = (Stock) getLastCustomNonConfigurationInstance();
        if (stockBak == null) {
            stockCode = getIntent().getStringExtra("BUNDLE_PLATE_STOCK_CODE");
            String stockName = getIntent().getStringExtra("BUNDLE_PLATE_STOCK_NAME");
            stock = new Stock();
            stock.setStockcode(stockCode);
            if (!TextUtils.isEmpty(stockName))
                stock.setStockName(stockName);
        } else
            stock = stockBak;
    }

    /**
     * Runs in both orientations as the last step of setupOrientation. fragmentManager must be
     * assigned before the idle handler fires, because setupContentPager looks up restored
     * fragments through it.
     */
    private void initTopTabs() {
        String[] tabTitles = getResources().getStringArray(R.array.plate_title_kline);
        setupTitleNavigator(tabTitles);
        fragmentManager = getSupportFragmentManager();
        // Returning false removes the idle handler after one run. The pager is therefore built
        // once, when the main queue first has no pending work after the current setup.
        Looper.myQueue().addIdleHandler(() -> {
            setupContentPager(tabTitles);
            return false;
        });
    }

    /**
     * Landscape binding covers only the header values, the pager and the close button.
     */
    private void bindTopViews() {
        lineIndicator = findViewById(R.id.ps_line_list);
        contentPager = findViewById(R.id.vw_stock_content);
        stockNameText = findViewById(R.id.tv_stock_name);
        stockCodeText = findViewById(R.id.tv_stock_code);
        contentView = findViewById(R.id.ll_content_view);
        amountText = findViewById(R.id.tv_amount_ten);
        maxPriceText = findViewById(R.id.tv_max_price);
        minPriceText = findViewById(R.id.tv_min_price);
        currentPriceText = findViewById(R.id.tv_current_price);
        priceRiseText = findViewById(R.id.tv_price_rise);
        todayPriceValueText = findViewById(R.id.tv_today_price_value);
        foreheadValueText = findViewById(R.id.tv_turnover_rate_value);
        turnoverRateValueText = findViewById(R.id.tv_stock_forehead_value);
        pricePercentText = findViewById(R.id.tv_price_percentage);
        closeButton = findViewById(R.id.iv_close_h);
        contentLayout = findViewById(R.id.rv_stock_content);

        closeButton.setOnClickListener(this);
        // New RelativeLayout params with MATCH_PARENT width and height replace the pager's own, so
        // it takes the whole parent area in this layout.
        RelativeLayout.LayoutParams contentParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentPager.setLayoutParams(contentParam);
    }

    /**
     * Clearing every pending callback and message on l_2 first means no refresh and no delayed
     * call queued before this setup fires while the views are being rebound.
     */
    private void setupOrientation() {
        if (l_2 != null) {
            l_2.removeCallbacksAndMessages(null);
        }
        // Landscape hides the system bars and binds only the header views. Portrait shows the
        // status bar, binds the full layout and builds the popup and the bottom tabs. Any other
        // orientation value skips both branches and only gets the top tabs.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏，全屏显示
            if (g != null) {
                g.fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init();
            }
            a(() -> l_2.postDelayed(() -> g.fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init(), 3500));
            bindTopViews();

            // When a navigation bar is present, the content view gets a left margin equal to the
            // bar's width so the content starts beside it. The existing params object is changed
            // in place.
            if (ImmersionBar.hasNavigationBar(this)) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                params.leftMargin = ImmersionBar.getNavigationBarWidth(this);
            }
            showStockHeader();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (g != null) {
                ImmersionBar.showStatusBar(getWindow());
            }
            bindLandscapeViews();
            initView();
        }

        initTopTabs();
    }

    /**
     * The popup is focusable and is dismissed by outside touches. Its content view is kept in
     * popView because updateQuote binds data into it. Dismissal hides backPopLayout.
     */
    private void initPopWindow() {
        popView = LayoutInflater.from(this).inflate(R.layout.item_pop_plate, null);
        popWindow = new PlatePopWindow.PopupWindowBuilder(this)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .contentView(popView)
                .focusable(true)
                .outsideTouchable(true)
                .build();
        popWindow.setDismissListener(() -> backPopLayout.setVisibility(View.GONE));
    }

    /**
     * Portrait binding, which includes the bottom pager, the collapsing bar and the stock panel
     * that initView needs. Here only the landscape and back buttons get this activity as their
     * click listener.
     */
    private void bindLandscapeViews() {
        lineIndicator = findViewById(R.id.ps_line_list);
        contentPager = findViewById(R.id.vw_stock_content);
        centerTabIndicator = findViewById(R.id.mi_center_tab);
        newsPager = findViewById(R.id.vp_news_notice);
        stockNameText = findViewById(R.id.tv_stock_name);
        stockCodeText = findViewById(R.id.tv_stock_code);
        backButton = findViewById(R.id.tv_details_back);
        backPopLayout = findViewById(R.id.ll_back_pop);
        currentPriceText = findViewById(R.id.tv_current_price);
        priceRiseText = findViewById(R.id.tv_price_rise);
        pricePercentText = findViewById(R.id.tv_price_percentage);
        amountText = findViewById(R.id.tv_amount_ten);
        landscapeButton = findViewById(R.id.iv_layout_landscape);
        moreStockButton = findViewById(R.id.iv_more_stock);
        contentLayout = findViewById(R.id.rv_stock_content);
        klineParent = findViewById(R.id.ll_kline_parent);
        noticeList = findViewById(R.id.ll_notice_list);
        appBarLayout = findViewById(R.id.appbar_layout);
        collapsingBar = findViewById(R.id.cp_top_bar);
        stockPanel = findViewById(R.id.cl_stock_panel);
        highPriceValueText = findViewById(R.id.tv_max_price_value);
        lowPriceValueText = findViewById(R.id.tv_min_price_value);
        todayPriceValueText = findViewById(R.id.tv_today_price_value);
        foreheadValueText = findViewById(R.id.tv_turnover_rate_value);
        turnoverRateValueText = findViewById(R.id.tv_stock_forehead_value);
        landscapeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Assumes bindLandscapeViews has already bound collapsingBar and newsPager. noticeList is
     * null-checked, but collapsingBar is used without a check.
     */
    private void setupBottomTabs() {
        if (noticeList != null) {
            noticeList.setVisibility(View.VISIBLE);
        }
        // SCROLL together with EXIT_UNTIL_COLLAPSED lets the header scroll away with the content
        // until it reaches its collapsed height.
        AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) collapsingBar.getLayoutParams();
        toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        fragmentManager = getSupportFragmentManager();
        // Deferred to the first idle moment, like the top pager. Both bottom fragments are new on
        // each run and receive the stock as "stockDetails".
        Looper.myQueue().addIdleHandler(() -> {
            String[] tabs = getResources().getStringArray(R.array.plate_bottom_list);
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(createBottomFragment(0));
            fragments.add(createBottomFragment(1));
            CurriculumFragmentAdapter adapter = new CurriculumFragmentAdapter(fragmentManager, tabs, fragments);
            newsPager.setAdapter(adapter);
            newsPager.setOffscreenPageLimit(tabs.length);

            setupBottomNavigator(tabs);
            return false;
        });
    }

    /**
     * The name is written only when non-empty, otherwise the layout's text stays. The code is
     * written whenever a stock exists, even if it is empty.
     */
    private void showStockHeader() {
        if (stock != null) {
            if (!TextUtils.isEmpty(stock.getStockName())) {
                stockNameText.setText(stock.getStockName());
            }
            stockCodeText.setText(stock.getStockcode());
        }
    }

    /**
     * Skipped when there is no stock code, so a missing intent extra means no request and no
     * refreshed data. The code is sent to the presenter under the "classiCode" key through
     * StringMapper.
     */
    private void requestPlateInfo() {
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            e.loadPlateList(StringMapper.a("classiCode", stock.getStockcode()).toString());
        }
    }

    @Override
    public void onPlateListError(com.jess.arms.http.e_2 error) {
        b(error.b(), 3);
    }

    @Override
    public void onClick(View v) {
        // Each orientation button requests the other orientation only when the screen is in the
        // opposite one, so repeated taps do nothing.
        switch (v.getId()) {
            case R.id.iv_layout_landscape:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.iv_close_h:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.tv_details_back:
                e0();
                break;
            case R.id.tv_details_search:
                e("/search/details");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LoadingHelper is dismissed only if it is showing, then always released.
        if (LoadingHelper.isShowing()) {
            LoadingHelper.dismiss();
        }
        LoadingHelper.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled. In landscape it returns to portrait
        // instead of leaving, and in portrait it goes back. Key repeats and other keys go to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the refresh loop while the screen is paused. onResume starts it again with a 3000
        // ms delay.
        l_2.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // stockCode is read before calling super, so it is already set while the base restoration
        // runs.
        stockCode = savedInstanceState.getString("key_stock_code");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first refresh comes 3000 ms after resuming, and each refresh then schedules the next
        // from a(Message).
        l_2.postDelayed(refreshRunnable, 3000);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // This object is handed back to readStockFromIntent after a configuration change.
        return stock;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_stock_code", stockCode);
    }

    /**
     * Uses the same indicator style as the top tabs, but the selected title gets text size 15
     * against 14 for the others. Tapping a title moves newsPager.
     */
    private void setupBottomNavigator(String[] tabs) {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 23));//线条宽度
                indicator.setLineHeight(UIUtil.dip2px(context, 2));//线条高度
                indicator.setRoundRadius(DensityUtil.dp2px(context, 1));//线条两头圆角大小
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(PagePlateDetail.this, R.color.tab_select_text_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(tabs[index]);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                titleView.setSelectTextSize(15);
                titleView.setUnSelectTextSize(14);
                titleView.setIsBold(true);
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                titleView.setOnClickListener(v -> newsPager.setCurrentItem(index));
                return titleView;
            }
        });
        centerTabIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(centerTabIndicator, newsPager);
    }

    /**
     * Builds the tag in the form FragmentPagerAdapter uses for the fragments it adds. For a pager
     * id of 2131 and position 1 the result is "android:switcher:2131:1".
     */
    private static String fragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void showPlateList(UIPlateListBean bean) {
        // The bean is stored even during a K-line touch, so it can be restored later. The header
        // is written only when no candle is selected, while the sticky post always hands the same
        // bean to EventBus subscribers, including ones that register later.
        plateBean = bean;
        if (!klinePointSelected) {
            updateQuote(bean);
        }
        EventBus.getDefault().postSticky(bean);
    }

    /**
     * Called only with 0 and 1: 0 gives PagePlateIngredientFragment and 1 gives
     * PagePlateHandicapFragment. Each call makes a new instance.
     */
    private Fragment createBottomFragment(int index) {
        Fragment fragment = null;
        if (index == 0) {
            fragment = new PagePlateIngredientFragment();
        } else if (index == 1) {
            fragment = new PagePlateHandicapFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("stockDetails", stock);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public boolean a(Message message) {
        // Only refreshWhat is handled. It requests new data, then schedules the next refresh 3000
        // ms later, which gives a fixed loop while the screen is resumed. Every message returns
        // true.
        if (message.what == refreshWhat) {
            requestPlateInfo();
            l_2.postDelayed(refreshRunnable, 3000);
        }
        return true;
    }

    /**
     * Fills the header from a touched candle instead of live data. Price, change and percent take
     * their color from changeRate. The percent is changeRate times 100, so 0.0342 becomes 3.42
     * before formatting and the "%" suffix.
     */
    private void showKlinePoint(KLineChart.KLineData klineData) {
        if (currentPriceText != null) {
            currentPriceText.setTextColor(ChangeColorUtil.getChangeColor(this, klineData.changeRate));
            currentPriceText.setAutoSizeText(PriceFormatter.formatPrice(klineData.close, false));
        }
        if (priceRiseText != null) {
            priceRiseText.setTextColor(ChangeColorUtil.getChangeColor(this, klineData.changeRate));
            priceRiseText.setText(PriceFormatter.formatChange(klineData.change, false));
        }
        if (pricePercentText != null) {
            pricePercentText.setTextColor(ChangeColorUtil.getChangeColor(this, klineData.changeRate));
            pricePercentText.setText(PriceFormatter.formatChange(klineData.changeRate * 100, false) + "%");
        }

        if (todayPriceValueText != null) {
            todayPriceValueText.setAutoSizeText(PriceFormatter.formatPrice(klineData.open, false));
        }
        if (foreheadValueText != null) {
            foreheadValueText.setAutoSizeText( klineData.preClose + "");
        }
        if (highPriceValueText != null) {
            highPriceValueText.setAutoSizeText(PriceFormatter.formatPrice(klineData.high, false));
            highPriceValueText.setTextColor(ChangeColorUtil.getChangeColor(this, klineData.high - klineData.preClose));
        }

        if (lowPriceValueText != null) {
            lowPriceValueText.setAutoSizeText(PriceFormatter.formatPrice(klineData.low, false));
            lowPriceValueText.setTextColor(ChangeColorUtil.getChangeColor(this, klineData.low - klineData.preClose));
        }
        // Without a positive pre-close the open has no reference, so its text gets the fixed blk_a
        // color. Otherwise the color follows open minus pre-close.
        if (klineData.preClose <= 0) {
            if (todayPriceValueText != null)
                todayPriceValueText.setTextColor(getResources().getColor(R.color.blk_a));

        } else if (todayPriceValueText != null) {
            // setScale(2, 4) rounds half-up to two decimals, so float residue such as 0.0000003
            // becomes 0.00 before the color is chosen. For an open of 10.30 and a pre-close of
            // 10.00 the value is 0.30.
            BigDecimal b = new BigDecimal(klineData.open - klineData.preClose);
            todayPriceValueText.setTextColor(ChangeColorUtil.getChangeColor(this, b.setScale(2, 4).floatValue()));
        }

        if (maxPriceText != null) {
            maxPriceText.setText(PriceFormatter.formatPrice(klineData.high, false));
            BigDecimal b = new BigDecimal(klineData.high - klineData.preClose);
            maxPriceText.setTextColor(ChangeColorUtil.getChangeColor(this, b.setScale(2, 4).floatValue()));
        }

        // 最低价，根据昨收处理颜色
        if (minPriceText != null) {
            minPriceText.setText(PriceFormatter.formatPrice(klineData.low, false));

            BigDecimal b = new BigDecimal(klineData.low - klineData.preClose);
            minPriceText.setTextColor(ChangeColorUtil.getChangeColor(PagePlateDetail.this, b.setScale(2, 4).floatValue()));
        }

        // Volume below 10000 is shown as a whole number. Below 100000000 it is divided by 10000
        // and given "万", and above that it is divided by 100000000 and given "亿". For example,
        // 56789 becomes 5.6789, formatted to two decimals, plus "万".
        if (klineData.volume < 10000) {
            if (amountText != null) {
                amountText.setAutoSizeText(StringUtil.toDisplayText(NumberFormatter.format(klineData.volume, 0)));
            }
        } else if (klineData.volume >= 10000 && klineData.volume < 100000000) {
            if (amountText != null) {
                String amountString = NumberFormatter.format(klineData.volume / 10000f, 2);
                amountText.setAutoSizeText(StringUtil.toDisplayText(amountString + "万"));
            }
        } else {
            if (amountText != null) {
                String amountString = NumberFormatter.format(klineData.volume / 100000000f, 2);
                amountText.setAutoSizeText(StringUtil.toDisplayText(amountString + "亿"));
            }
        }
        // 换手率--k线item中没有换手率字段，用默认值
        if (turnoverText != null) {
            turnoverText.setText("--");
        }

        // 成交额，同控制台处理
        if (turnoverRateValueText != null) {
            // The K-line turnover is in fen, so it is divided by 100 into yuan first. For example,
            // 25000000 gives 250000, which then shows as 25.00 followed by "万".
            float volume= klineData.turnover / 100;
            if (volume < 10000) {
                turnoverRateValueText.setAutoSizeText(StringUtil.toDisplayText(volume + ""));
            } else if (volume >= 10000 && volume < 100000000) {
                String amountString = StringUtil.toDisplayText(NumberFormatter.format(volume / 10000, 2));
                turnoverRateValueText.setAutoSizeText(StringUtil.toDisplayText(amountString + "万"));
            } else {
                String amountString = StringUtil.toDisplayText(NumberFormatter.format(volume / 100000000, 2));
                turnoverRateValueText.setAutoSizeText(amountString + "亿");
            }
        }
    }

    /**
     * Writes live plate data into whichever header views exist and into the popup. A null bean or
     * an empty change rate leaves everything as it was. All parsing sits in one try block, so a
     * bad number stops at that point: views written before it keep the new values and the rest
     * keep their old ones.
     */
    private void updateQuote(UIPlateListBean bean) {
        if (bean == null) {
            return;
        }

        StringBuffer mBuffer = new StringBuffer();
        if (TextUtils.isEmpty(bean.getPxChangeRate())) {
            return;
        }


        try {
            float px, changeValue, preClose;
            double newPx, openPx, highPx, lowPx, preClosePx, amount;

            // The change rate arrives as a fraction and becomes a percent, so "0.0125" gives 1.25.
            // This value colors the current price and the percent text.
            px = NumberFormatter.toFloat(bean.getPxChangeRate()) * 100;
            if (!TextUtils.isEmpty(bean.getLastPx())) {
                // Prices in the bean are divided by 100, so "1234" shows as 12.34. Without a last
                // price, the pre-close is shown as the current price. With neither, the current
                // price text is left unchanged.
                newPx = Double.valueOf(bean.getLastPx()) / 100;
                String newPxStr = PriceFormatter.formatPrice(newPx, false);
                if (currentPriceText != null) {
                    currentPriceText.setAutoSizeText(newPxStr);
                    currentPriceText.setTextColor(ChangeColorUtil.getChangeColor(this, px));
                }
                mBuffer.append(newPxStr);
            } else if (!TextUtils.isEmpty(bean.getPreClose())) {
                newPx = Double.valueOf(bean.getPreClose()) / 100;
                String newPxStr = PriceFormatter.formatPrice(newPx, false);
                if (currentPriceText != null) {
                    currentPriceText.setAutoSizeText(newPxStr);
                    currentPriceText.setTextColor(ChangeColorUtil.getChangeColor(this, px));
                }
                mBuffer.append(newPxStr);
            }

            //涨跌价格
            changeValue = TextUtils.isEmpty(bean.getPxChange()) ? 0 : Float.parseFloat(bean.getPxChange()) / 100;
            //换手率
            if (turnoverText != null && !TextUtils.isEmpty(bean.getTurnoverRatio())) {
                try {
                    // The ratio is shown as a percent with two decimals, so "0.0345" gives 3.45
                    // plus "%". A bad number here is caught locally, so the rest still updates.
                    turnoverText.setText(NumberFormatter.format(Double.valueOf(bean.getTurnoverRatio()) * 100, 2) + "%");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // changeValue is 0 when the change is empty and is otherwise divided by 100 like the
            // prices.
            if (priceRiseText != null) {
                priceRiseText.setTextColor(ChangeColorUtil.getChangeColor(PagePlateDetail.this, changeValue));
                priceRiseText.setText(PriceFormatter.formatChange(changeValue, false));
            }
            if (pricePercentText != null) {
                pricePercentText.setTextColor(ChangeColorUtil.getChangeColor(PagePlateDetail.this, px));
                pricePercentText.setText(PriceFormatter.formatChange(px, false) + "%");
            }
            //昨收，用于最高、最低、今开的颜色
            preClose = TextUtils.isEmpty(bean.getPreClose()) ? 0 : Float.parseFloat(bean.getPreClose()) / 100;

            //最高
            if (highPriceValueText != null && !TextUtils.isEmpty(bean.getHighPx())) {
                // The float preClose computed just above, 0 when empty, is the reference for the
                // high, low and open value colors. Each difference is rounded half-up to two
                // decimals, so float noise cannot change the color.
                highPx = Double.parseDouble(bean.getHighPx()) / 100;
                highPriceValueText.setAutoSizeText(PriceFormatter.formatPrice(highPx, false));
                BigDecimal b = new BigDecimal(highPx - preClose);
                highPriceValueText.setTextColor(ChangeColorUtil.getChangeColor(PagePlateDetail.this, b.setScale(2, 4).floatValue()));
            }
            //最低
            if (lowPriceValueText != null && !TextUtils.isEmpty(bean.getLowPx())) {
                lowPx = Double.parseDouble(bean.getLowPx()) / 100;
                lowPriceValueText.setAutoSizeText(PriceFormatter.formatPrice(lowPx, false));
                BigDecimal b = new BigDecimal(lowPx - preClose);
                lowPriceValueText.setTextColor(ChangeColorUtil.getChangeColor(PagePlateDetail.this, b.setScale(2, 4).floatValue()));
            }
            //今开
            openPx = 0;
            // openPx stays 0 unless the open view exists and a value is given. That same value
            // goes into the popup data.
            if (todayPriceValueText != null && !TextUtils.isEmpty(bean.getOpenPx())) {
                openPx = Double.parseDouble(bean.getOpenPx()) / 100;
                todayPriceValueText.setAutoSizeText(PriceFormatter.formatPrice(openPx, false));
                BigDecimal b = new BigDecimal(openPx - preClose);
                todayPriceValueText.setTextColor(ChangeColorUtil.getChangeColor(PagePlateDetail.this, b.setScale(2, 4).floatValue()));
            }
            //昨收
            if (foreheadValueText != null && !TextUtils.isEmpty(bean.getPreClose())) {
                preClosePx = Double.parseDouble(bean.getPreClose()) / 100;
                foreheadValueText.setAutoSizeText(PriceFormatter.formatPrice(preClosePx, false));
            } else {
                // preClosePx is 0 when the pre-close view is absent or the value is empty. It is
                // the reference for the maxPriceText and minPriceText colors, which use the
                // unrounded difference.
                preClosePx = 0;
            }

            // High and low are parsed again whichever views exist, because the popup data below
            // needs them. Empty values give 0.
            highPx = TextUtils.isEmpty(bean.getHighPx()) ? 0 : Double.parseDouble(bean.getHighPx()) / 100;
            if(maxPriceText != null){
                maxPriceText.setText(PriceFormatter.formatPrice(highPx, false));
                maxPriceText.setTextColor(ChangeColorUtil.getChangeColor(PagePlateDetail.this, (float) (highPx - preClosePx)));
            }

            lowPx = TextUtils.isEmpty(bean.getLowPx()) ? 0 : Double.parseDouble(bean.getLowPx()) / 100;
            if(minPriceText != null){
                minPriceText.setText(PriceFormatter.formatPrice(lowPx, false));
                minPriceText.setTextColor(ChangeColorUtil.getChangeColor(PagePlateDetail.this, (float) (lowPx - preClosePx)));
            }

            //成交额
            if (turnoverRateValueText != null && !TextUtils.isEmpty(bean.getBusinessBalance())) {
                // The business balance is used as given, with no division by 100.
                float volume = Float.parseFloat(bean.getBusinessBalance());
                // Thresholds are 10000 and 100000000. For example, 250000 / 10000 gives 25.00
                // followed by "万", and 300000000 / 100000000 gives 3.00 followed by "亿".
                if (volume < 10000) {
                    turnoverRateValueText.setAutoSizeText(StringUtil.toDisplayText(volume + ""));
                } else if (volume >= 10000 && volume < 100000000) {
                    String amountString = StringUtil.toDisplayText(NumberFormatter.format(volume / 10000, 2));
                    turnoverRateValueText.setAutoSizeText(StringUtil.toDisplayText(amountString + "万"));
                } else {
                    String amountString = StringUtil.toDisplayText(NumberFormatter.format(volume / 100000000, 2));
                    turnoverRateValueText.setAutoSizeText(amountString + "亿");
                }
            }

            //成交量
            if (amountText != null && !TextUtils.isEmpty(bean.getBusinessAmount())) {
                // Volume follows the same three ranges as the K-line volume, computed in double.
                // When the view is absent or the value is empty, amount is 0 for the popup.
                amount = Double.parseDouble(bean.getBusinessAmount());
                if (amount < 10000) {
                    if (amountText != null) {
                        amountText.setAutoSizeText(StringUtil.toDisplayText(NumberFormatter.format(amount, 0)));
                    }
                } else if (amount >= 10000 && amount < 100000000) {
                    if (amountText != null) {
                        String amountString = NumberFormatter.format(amount / 10000d, 2);
                        amountText.setAutoSizeText(StringUtil.toDisplayText(amountString + "万"));
                    }
                } else {
                    if (amountText != null) {
                        String amountString = NumberFormatter.format(amount / 100000000d, 2);
                        amountText.setAutoSizeText(StringUtil.toDisplayText(amountString + "亿"));
                    }
                }
            } else {
                amount = 0;
            }
            //弹窗展示数据

            Realtime realtime = new Realtime();
            // Collects high, low, pre-close, open, volume and total money, plus market and
            // circulation values, for the popup. The plate name and code replace the realtime
            // stock fields only when they are present. The popup is bound only if it exists, which
            // the shown code arranges only on the portrait path.
            realtime.setHighPrice(highPx);
            realtime.setLowPrice(lowPx);
            realtime.setPreClosePrice(preClose);
            realtime.setOpenPrice(openPx);
            realtime.setPriceChange(amount + "");
            realtime.setTotalMoney((float) (TextUtils.isEmpty(bean.getBusinessBalance()) ? 0 : Double.parseDouble(bean.getBusinessBalance())));

            FinancialItem item = new FinancialItem();
            item.setMarketValue(PriceFormatter.formatValue(bean.getMarketValue()));
            item.setCirculationValue(PriceFormatter.formatValue(bean.getCirculationValue()));

            if (!TextUtils.isEmpty(bean.getConceptualClassiName()))
                realtime.getStock().setStockName(bean.getConceptualClassiName());

            if (!TextUtils.isEmpty(bean.getConceptualClassiCode()))
                realtime.getStock().setStockcode(bean.getConceptualClassiCode());

            if (popWindow != null) {
                popWindow.bindRealtime(popView, realtime, item, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
