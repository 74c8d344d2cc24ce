/*
 * Shows an account's profit statistics, a fund-allocation pie chart with a color legend, and a
 * tabbed pager of fund fragments, all keyed by the account id injected from the launching intent.
 * initData builds the title bar and listeners at once, then defers pager setup, card styling and
 * three presenter requests to the main looper's first idle moment; pull-to-refresh repeats the
 * same three requests. The presenter answers through TradeView callbacks: showProfitAnalyze fills
 * the statistic texts, and showFundFound reshapes fund rows off the main thread, then hands ratios
 * to the pie and names to the legend. chartColors is shared by pie and legend, so equal indexes
 * get equal colors. Scrolling past 100dp switches the transparent header to an opaque white style
 * and back.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.chartview.other.PieChartView;
import com.evvovik.android.stock.style.view.DinMediaTextView;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.widget.VerticalNestedScrollView;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeViewHelper;
import com.norvonix.sdk.simulation_trade.common.widget.CardStyle;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTactics;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIAccount;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIAccountProfitAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEaringLine;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEntrust;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIFund;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIFundFound;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIPosition;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIProfitAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIStrategyNote;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITacticsDetail;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITradeDeal;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIUserTradeAccount;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.fragment.PageTradeFundFragment;
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.TradeFragmentAdapter;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;

import org.xclcharts.chart.PieData;

/**
 * Description: <业绩详情><br>
 */
@Route(path = "/simulation/analyze", extras = 6886)
public class PageOperationAnalyze extends MvpActivity<TradePresenter> implements TradeContract.TradeView {
    /**
     * Filled by the generated ARouter injector from the intent extra of the same name; it is sent
     * with every presenter request and handed to each fund fragment, and stays null if the extra
     * was not supplied.
     */
    @Autowired String mAnalogAccountId;
    @BindView(R2.id.vw_top_bar) View vwTopBar;
    @BindView(R2.id.nv_content_view) VerticalNestedScrollView nvContentView;
    @BindView(R2.id.sl_layout_refresh) SmartRefreshLayout slLayoutRefresh;
    @BindView(R2.id.mi_center_tab) MagicIndicator miCenterTab;
    @BindView(R2.id.uv_earning_pager) ViewPager uvEarningPager;
    @BindView(3787) DinMediaTextView tvYearValue;
    @BindView(R2.id.ll_content_data) LinearLayout llContentData;
    @BindView(3725) DinMediaTextView tvMonthValue;
    @BindView(R2.id.ql_week_earning) DinMediaTextView qlWeekEarning;
    @BindView(R2.id.tv_earning_value) DinMediaTextView tvEarningValue;
    @BindView(R2.id.tv_win_people) TextView tvWinPeople;
    @BindView(R2.id.tv_run_day) DinMediaTextView tvRunDay;
    @BindView(R2.id.tv_max_earning) DinMediaTextView tvMaxEarning;
    @BindView(R2.id.tv_max_feedback) DinMediaTextView tvMaxFeedback;
    @BindView(R2.id.tv_success_rate) DinMediaTextView tvSuccessRate;
    @BindView(R2.id.tv_position_avg_time) DinMediaTextView tvPositionAvgTime;
    @BindView(R2.id.tv_hand_rate) DinMediaTextView tvHandRate;
    @BindView(R2.id.ll_earning_info) LinearLayout llEarningInfo;
    @BindView(R2.id.pc_fund_chart) PieChartView pcFundChart;
    @BindView(R2.id.rv_fund_color) RecyclerView rvFundColor;
    @BindView(R2.id.ll_fund_distribution) LinearLayout llFundDistribution;
    /**
     * Tab titles for the fund pager: their count sets both the number of pages and the number of
     * indicator tabs.
     */
    @BindArray(86) String[] stringArray;
    /**
     * Nine colors, indexed by slice position in renderFundPie and by item position in the legend
     * adapter, so a legend row and its slice match by index.
     */
    private ArrayList<Integer> chartColors;
    /**
     * Remembers which header style is applied, so the scroll listener restyles only when the 100dp
     * threshold is crossed, not on every scroll event.
     */
    private boolean titleBarOpaque = false;
    private UITitleBar titleBar;
    private BaseQuickAdapter fundColorAdapter;
    /**
     * The title bar's back arrow, tinted dark while the header is opaque and untinted over the
     * transparent header.
     */
    private ImageView backIcon;

    /**
     * 创建资金页
     */
    private BaseFragment createFundFragment(int position) {
        BaseFragment fragment = new PageTradeFundFragment();
        Bundle bundle = new Bundle();
        // The first tab sends an empty code and later tabs send their position plus one, so
        // positions 0, 1, 2 give "", "2", "3".
        bundle.putString("mQuartarCode", position == 0 ? "" : String.valueOf(position + 1));
        bundle.putString("BUNDLE_ACCOUNT_ID", mAnalogAccountId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Builds the trade component with a TradeModule bound to this view and injects this
        // activity, which supplies the presenter used by the request methods.
        TradeComponent.builder()
                .appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_operation_analyze;
    }

    @Override protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        // Starts with light status-bar text over the transparent header; the scroll listener
        // switches to dark text once the header turns white.
        immersionBar.statusBarView(vwTopBar).statusBarDarkFont(false,0.2f).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar = EntrustColorUtils.createTitleBar(this, getString(R.string.panel_analyze));
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        // Assumes the first child of the title bar's left layout is an ImageView; any other view
        // there makes this cast throw.
        backIcon = (ImageView) titleBar.getLeftLayout().getChildAt(0);
        // The load-service retry re-sends only the account profit request, not the fund or
        // profit-analyze requests.
        rootView = setupLoadService(nvContentView, (Callback.OnReloadListener) v -> {
            requestEarningLine();
        });
        // Runs once the main looper has no pending messages, so pager creation, card shadows and
        // the network requests come after the initial layout work.
        Looper.myQueue().addIdleHandler(() -> {
            initCenterPager();
            initCardStyle();
            requestEarningLine();
            requestYearProfit();
            requestProfitAnalyze();
            // Returning false unregisters the idle handler, so this block runs a single time.
            return false;
        });
        // Runs synchronously, before the idle handler, so chartColors and fundColorAdapter already
        // exist when any fund response reaches showFundFound.
        initChartColors();
        initFundColorList();
        slLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // Closes the refresh header after 600 ms, independent of when the three requests
            // finish.
            refreshLayout.finishRefresh(600);
            requestEarningLine();
            requestYearProfit();
            requestProfitAnalyze();
        });
        // Scroll offset in pixels past which the header turns opaque; 100dp is 300px on a
        // 3x-density screen.
        int maxMarginTop = DensityUtil.dpToPx(this, 100);
        nvContentView.setOnScrollListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if(scrollY > maxMarginTop) {
                // Restyle only on the transparent-to-opaque transition: dark status text, tinted
                // back arrow, white backgrounds and a 0.5dp divider.
                if(!titleBarOpaque) {
                    titleBarOpaque = true;
                    immersionBar.statusBarDarkFont(true, 0.2f).init();
                    backIcon.setColorFilter(ContextCompat.getColor(PageOperationAnalyze.this, R.color.blue_grey_900));
                    vwTopBar.setBackgroundColor(Color.WHITE);
                    titleBar.setTitleColor(ContextCompat.getColor(PageOperationAnalyze.this, R.color.blk_a));
                    titleBar.setBackgroundColor(Color.WHITE);
                    titleBar.setDividerHeight(DensityUtil.dpToPx(this, 0.5f));
                    titleBar.setDividerColor(ContextCompat.getColor(this, R.color.line_d));
                }
            } else if(titleBarOpaque){
                titleBarOpaque = false;
                backIcon.clearColorFilter();
                vwTopBar.setBackgroundColor(Color.TRANSPARENT);
                immersionBar.statusBarDarkFont(false, 0.2f).init();
                titleBar.setTitleColor(Color.WHITE);
                titleBar.setBackgroundColor(Color.TRANSPARENT);
                titleBar.setDividerColor(Color.TRANSPARENT);
                titleBar.setDividerHeight(0);
            }
        });
    }

    @Override protected void onDestroy() {
        // Clears any sticky UIProfitAnalyze event so it is not delivered to subscribers after this
        // screen is gone.
        EventBusManager.getInstance().removeStickyEvent(UIProfitAnalyze.class);
        super.onDestroy();
    }

    /**
     * The order here fixes the slice and legend color for each index: index 0 is blue, and the
     * last entry is used for index 8.
     */
    private void initChartColors() {
        chartColors = new ArrayList<>();
        chartColors.add(ContextCompat.getColor(this,R.color.chart_blue_color));
        chartColors.add(ContextCompat.getColor(this,R.color.chart_purple_color));
        chartColors.add(ContextCompat.getColor(this,R.color.chart_dark_blue_color));
        chartColors.add(ContextCompat.getColor(this,R.color.chart_yellow_color));
        chartColors.add(ContextCompat.getColor(this,R.color.chart_green_color));
        chartColors.add(ContextCompat.getColor(this,R.color.chart_light_blue_color));
        chartColors.add(ContextCompat.getColor(this,R.color.chart_dark_yellow_color));
        chartColors.add(ContextCompat.getColor(this,R.color.chart_palm_color));
        chartColors.add(ContextCompat.getColor(this,R.color.chart_other_color));
    }

    private void initCenterPager() {
        TradeFragmentAdapter pagerAdapter = new TradeFragmentAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment createFragment(int position) {
                return createFundFragment(position);
            }
        };
        // The same title array drives both the adapter's page titles and the navigator's tabs,
        // keeping their counts equal.
        pagerAdapter.setTitles(stringArray);
        uvEarningPager.setAdapter(pagerAdapter);
        initCenterTab(stringArray);
    }

    private void initCenterTab(String[] stringArray) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null or empty title array yields zero tabs instead of throwing.
                return stringArray != null && stringArray.length > 0 ? stringArray.length : 0;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 13));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setYOffset(UIUtil.dip2px(context, 8));
                indicator.setColors(ContextCompat.getColor(context, R.color.red_a));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                colorFlipPagerTitleView.setSelectTextSize(18);
                colorFlipPagerTitleView.setUnSelectTextSize(14);
                colorFlipPagerTitleView.setIsBold(true);
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blk_a));
                // Tapping a tab moves the pager; the indicator follows through the bind call
                // below.
                colorFlipPagerTitleView.setOnClickListener(v -> {
                    uvEarningPager.setCurrentItem(index);
                });
                colorFlipPagerTitleView.setText(stringArray[index]);
                return colorFlipPagerTitleView;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager swipes and scroll offsets.
        ViewPagerHelper.bind(miCenterTab, uvEarningPager);
    }

    /**
     * 渲染资金配置比例
     */
    private void renderFundPie(List<List<String>> data) {
        // Index 0 holds the ratio strings, as built by showFundFound; the list must be non-empty
        // or get(0) throws.
        List<String> firstData = data.get(0);
        LinkedList<PieData> chartData = new LinkedList<>();
        BigDecimal digit = BigDecimal.valueOf(100);
        for(int i = 0; i < firstData.size(); i++) {
            String rate = firstData.get(i);
            // Blank ratios are skipped, but i still counts them, so later slices keep the color of
            // their original index.
            if(!TextUtils.isEmpty(rate)) {
                // Ratios are fractions scaled to percent: "0.12345" becomes 12.345, rounded
                // half-up to 12.35, with the label "12.35%".
                BigDecimal decimal = new BigDecimal(rate).multiply(digit);
                double rateValue = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                PieData mData = new PieData("",rateValue + "%",rateValue, chartColors.get(i));
                // The flag passed is true only for slices above 5 percent.
                mData.b(rateValue > 5);
                chartData.add(mData);
            }
        }
        pcFundChart.setChartData(chartData);
    }

    private void initFundColorList() {
        // Three legend entries per row; the position % 3 logic in convert relies on this column
        // count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        RecyclerViewUtils.setLayoutManager(rvFundColor, layoutManager);
        fundColorAdapter = new BaseQuickAdapter(R.layout.item_fund_color) {
            @Override
            protected void convert(BaseViewHolder viewHolder, Object object) {
                String fundName = (String) object;
                int position = viewHolder.getAdapterPosition();
                // Takes the color at the item's adapter position from chartColors, the same index
                // rule renderFundPie uses.
                viewHolder.setBackgroundColor(R.id.vw_color_rect, chartColors.get(position));
                LinearLayout ll_content_panel = viewHolder.getView(R.id.ll_content_panel);
                TextView tv_fund_name = viewHolder.getView(R.id.tv_fund_name);
                if(!TextUtils.isEmpty(fundName)) {
                    tv_fund_name.setText(fundName);
                }
                ((RelativeLayout.LayoutParams) ll_content_panel.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ((RelativeLayout.LayoutParams) ll_content_panel.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
                ((RelativeLayout.LayoutParams) ll_content_panel.getLayoutParams()).removeRule(RelativeLayout.CENTER_IN_PARENT);
                // The three removeRule calls above clear rules left by a recycled holder from
                // another column. Then column 0 centers vertically at the left, column 1 centers
                // in the cell and column 2 centers vertically at the right; for example, position
                // 5 is column 2.
                if(position % 3 == 0) {
                    ((RelativeLayout.LayoutParams) ll_content_panel.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                } else if(position % 3 == 1) {
                    ((RelativeLayout.LayoutParams) ll_content_panel.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                } else if(position % 3 == 2){
                    ((RelativeLayout.LayoutParams) ll_content_panel.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                    ((RelativeLayout.LayoutParams) ll_content_panel.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };
        // Binds the adapter to the legend list; setNewData later replaces its items with fund
        // names.
        fundColorAdapter.bindToRecyclerView(rvFundColor);
    }

    private void initCardStyle() {
        CardStyle cardStyle = new CardStyle.CardStyleBuilder()
                .setShapeRadius(UIUtil.dip2px(this, 2))
                .setOffsetY(UIUtil.dip2px(this, 6))
                .setShadowRadius(UIUtil.dip2px(this, 8))
                .setBgColor(ContextCompat.getColor(this, R.color.white_c))
                .setShadowColor(Color.parseColor("#1A23262A"))
                .build();
        // The same rounded, shadowed white card style is applied to the three content sections.
        CardStyle.apply(llContentData, cardStyle);
        CardStyle.apply(llEarningInfo, cardStyle);
        CardStyle.apply(llFundDistribution, cardStyle);
    }

    private void requestEarningLine() {
        // Each request sends only the account id, built as a string map; the three requests differ
        // only in the presenter method they call.
        String params = StringMapper.of("accountId", mAnalogAccountId).toString();
        presenter.loadAccountProfitAnalyze(params);
    }

    private void requestYearProfit() {
        String params = StringMapper.of("accountId", mAnalogAccountId).toString();
        presenter.loadFundFound(params);
    }

    private void requestProfitAnalyze() {
        String params = StringMapper.of("accountId", mAnalogAccountId).toString();
        presenter.loadProfitAnalyze(params);
    }

    @Override
    public void hideLoading() {
        TradeViewHelper.hideLoading(this);
    }

    @Override
    public void showLoadError(ErrorMessage message) {
        // Any load error replaces the content area with the error callback, whose retry calls
        // requestEarningLine.
        rootView.showCallback(ErrorCallback.class);
    }

    @Override
    public void showLoading() {
        TradeViewHelper.showLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        MvpHelper.showMessage(this,message);
    }

    /**
     * This and most of the remaining TradeView callbacks forward straight to TradeViewHelper or
     * MvpHelper with this activity and keep no state here.
     */
    @Override
    public void showAccounts(List<UIUserTradeAccount> userTradeAccounts) {
        TradeViewHelper.showAccounts(this, userTradeAccounts);
    }

    @Override
    public void showAccount(UIAccount account) {
        TradeViewHelper.showAccount(this, account);
    }

    @Override
    public void showEarningLine(UIEaringLine earingLine) {
        TradeViewHelper.showEarningLine(this, earingLine);
    }

    @Override
    public void showEarningPage(ErrorMessage errorMessage) {
        // Only the message text is shown, with the same display code as showEarningCurve.
        showErrorMessage(errorMessage.getMessage(), 3);
    }

    @Override
    public void showEarningCurve(ErrorMessage errorMessage) {
        showErrorMessage(errorMessage.getMessage(), 3);
    }

    @Override
    public void showPositions(List<UIPosition> mSecurityPositionBeans) {
        TradeViewHelper.showPositions(this, mSecurityPositionBeans);
    }

    @Override
    public void showFund(UIFund account) {
        TradeViewHelper.showFund(this, account);
    }

    @Override
    public void showUserInfo(ErrorMessage errorMessage) {
        TradeViewHelper.showUserInfo(this, errorMessage);
    }

    @Override
    public void showTradeDeal(ErrorMessage errorMessage) {
        TradeViewHelper.showTradeDeal(this, errorMessage);
    }

    @Override
    public void showDeals(BasePage<List<UITradeDeal>> page) {
        TradeViewHelper.showDeals(this, page);
    }

    @Override
    public void showNotes(BasePage<List<UIStrategyNote>> page) {
        TradeViewHelper.showNotes(this, page);
    }

    @Override
    public void showEntrusts(BasePage<List<UIEntrust>> page) {
        TradeViewHelper.showEntrusts(this, page);
    }

    @Override
    public void showFundFound(UIFundFound mFundFound) {
        if(mFundFound != null) {
            // Reshapes the fund rows on the IO scheduler and delivers them on the main thread; the
            // lifecycle transformer ties the stream to this activity.
            Observable.just(mFundFound).map(fundFound -> {
                List<List<String>> filterBeans = new ArrayList<>();
                //显示的基金名称
                List<String> fundNames = new ArrayList<>();
                //基金的占比
                List<String> fundRatios = new ArrayList<>();
                for(List<String> fundBean : fundFound.getData()) {
                    // Empty rows are skipped; a row adds a name from index 0 and a ratio from
                    // index 2 independently, each only when that entry is non-blank.
                    if(ListUtils.isNotEmpty(fundBean)) {
                        if(!TextUtils.isEmpty(fundBean.get(0))) {
                            StringBuilder showName = new StringBuilder(fundBean.get(0));
                            // Names shorter than four characters get one four-space block per
                            // missing character: "AB" gets two blocks, ending with eight spaces,
                            // while "ABCD" is unchanged.
                            if(showName.length() < 4) {
                                int wideWidth = 4 - showName.length();
                                for(int i = 0; i < wideWidth; i++) {
                                    showName.append("    ");
                                }
                            }
                            fundNames.add(showName.toString());
                        }
                        if(fundBean.size() >= 3 && !TextUtils.isEmpty(fundBean.get(2))) {
                            fundRatios.add(fundBean.get(2));
                        }
                    }
                }
                // Order matters: renderFundPie reads ratios from index 0 and the legend gets names
                // from index 1.
                filterBeans.add(fundRatios);
                filterBeans.add(fundNames);
                return filterBeans;
            }).compose(RxUtils.lifecycleTransformer((ActivityTransformer) this))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(fundBeans -> {
                  if(ListUtils.isNotEmpty(fundBeans)) {
                      renderFundPie(fundBeans);
                      // The legend items are the padded names, so each legend text includes the
                      // added spaces.
                      fundColorAdapter.setNewData(fundBeans.get(1));
                  }
              }, Throwable::printStackTrace);
        }
    }

    @Override
    public void showFundDetail(ErrorMessage errorMessage) {
        TradeViewHelper.showFundDetail(this, errorMessage);
    }

    @Override
    public void showProfitAnalyze(UIAccountProfitAnalyze profitAnalyze) {
        // Any profit response, even a null one, switches the load service to its success view.
        rootView.showSuccess();
        if(profitAnalyze != null) {
            // Each field is set only when its value is non-blank, so blank values leave the
            // previous text in place.
            if(!TextUtils.isEmpty(profitAnalyze.getProfitRate())) {
                tvEarningValue.setText(profitAnalyze.getProfitRate());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getYearProfitRate())) {
                tvYearValue.setText(profitAnalyze.getYearProfitRate());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getMonthProfitRate())) {
                tvMonthValue.setText(profitAnalyze.getMonthProfitRate());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getWeekProfitRate())) {
                qlWeekEarning.setText(profitAnalyze.getWeekProfitRate());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getWinMsg())) {
                tvWinPeople.setText(profitAnalyze.getWinMsg());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getRunningDay())) {
                tvRunDay.setText(profitAnalyze.getRunningDay());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getShareCycle())) {
                tvPositionAvgTime.setText(profitAnalyze.getShareCycle());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getMaxProfit())) {
                tvMaxEarning.setText(profitAnalyze.getMaxProfit());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getReturnRate())) {
                tvMaxFeedback.setText(profitAnalyze.getReturnRate());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getSuccessRate())) {
                tvSuccessRate.setText(profitAnalyze.getSuccessRate());
            }
            if(!TextUtils.isEmpty(profitAnalyze.getTurnoverRate())) {
                tvHandRate.setText(profitAnalyze.getTurnoverRate());
            }
        }
    }

    @Override
    public void cacheProfitAnalyze(UIProfitAnalyze profitAnalyze) {
        // Hands the profit data to other event-bus subscribers instead of showing it here;
        // onDestroy removes the sticky copy.
        EventBusManager.getInstance().post(profitAnalyze);
    }

    @Override
    public void showTacticsDetail(UITacticsDetail tacticsDetail) {
        TradeViewHelper.showTacticsDetail(this, tacticsDetail);
    }

    @Override
    public void showTacticsPage(ErrorMessage message) {
        TradeViewHelper.showTacticsPage(this, message);
    }

    @Override
    public void showEmptyList() {
        TradeViewHelper.showEmptyList(this);
    }

    @Override
    public void showTradeInfo(ErrorMessage message) {
        TradeViewHelper.showTradeInfo(this, message);
    }

    @Override
    public void showTactics(List<EventTactics> tradeTacticsBeans) {
        TradeViewHelper.showTactics(this, tradeTacticsBeans);
    }

    @Override
    public void showRetry() {
        TradeViewHelper.showRetry(this);
    }

    @Override
    public void killPage() {
        // Closing the page is handled by MvpHelper with this activity.
        MvpHelper.killPage(this);
    }

    @Override
    public void showEntrustPage(ErrorMessage message) {
        TradeViewHelper.showEntrustPage(this, message);
    }

    @Override
    public void showFundPage(ErrorMessage message) {
        TradeViewHelper.showFundPage(this, message);
    }

    @Override
    public void hideKeyboard() {
        MvpHelper.hideKeyboard(this);
    }

    @Override
    public void showDealPage(ErrorMessage message) {
        TradeViewHelper.showDealPage(this, message);
    }

    @Override
    public void showDealDetail(ErrorMessage message) {
        TradeViewHelper.showDealDetail(this, message);
    }

    @Override
    public void showStrategyPage(ErrorMessage message) {
        TradeViewHelper.showStrategyPage(this, message);
    }

    @Override
    public void showNoteDetail(ErrorMessage message) {
        TradeViewHelper.showNoteDetail(this, message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Intent handling is passed to MvpHelper and does not reread mAnalogAccountId.
        MvpHelper.handleIntent(this, intent);
    }

    @Override
    public void showAccountPage(ErrorMessage message) {
        TradeViewHelper.showAccountPage(this, message);
    }

    @Override
    public void showPositionPage(ErrorMessage message) {
        TradeViewHelper.showPositionPage(this, message);
    }

    @Override
    public void showRefreshDone() {
        // Refresh completion is reported through TradeViewHelper; the pull-to-refresh header
        // already closes itself after 600 ms.
        TradeViewHelper.showRefreshDone(this);
    }

    @Override
    public void showEmpty() {
        TradeViewHelper.showEmpty(this);
    }

    @Override
    public void showFeedPage(ErrorMessage message) {
        TradeViewHelper.showFeedPage(this, message);
    }

    @Override
    public void showNotePage(ErrorMessage message) {
        TradeViewHelper.showNotePage(this, message);
    }

    @Override
    public void showSearchResult(BasePage<List<UISearchEntity>> page) {
        TradeViewHelper.showSearchResult(this, page);
    }

    @Override
    public void showSearchPage(ErrorMessage message) {
        TradeViewHelper.showSearchPage(this, message);
    }

    @Override
    public void showContent() {
        // Content display goes through MvpHelper, separately from the load-service success view
        // that showProfitAnalyze shows.
        MvpHelper.showContent(this);
    }

    @Override
    public void showUserPage(ErrorMessage message) {
        TradeViewHelper.showUserPage(this, message);
    }
}
