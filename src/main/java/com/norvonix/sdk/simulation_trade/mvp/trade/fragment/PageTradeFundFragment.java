/*
 * Shows a simulated trading account's profit analysis for one period as a profit line chart plus
 * four summary figures. The account and period come from fragment arguments; requestProfitData
 * sends them to load the earning line, and the result comes back through showEarningLine, which
 * fills the chart. The four summary figures arrive separately as a sticky EventBus UIProfitAnalyze
 * event. They are cached in fields chosen by period and written to the text views once those are
 * bound. quarterCode must be read by initArguments before initChart or onUIProfitAnalyze switch on
 * it, since a switch on a null String throws NullPointerException.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvovik.android.stock.style.chartview.ProfitLineChartView;
import com.evvovik.android.stock.style.view.DinMediaTextView;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEaringLine;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIProfitAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageTradeFundFragment extends BaseFragment<TradePresenter>
    implements TradeView {
    @BindView(R2.id.chart_view)
    ProfitLineChartView chartView;

    @BindView(R2.id.tv_account_profit)
    DinMediaTextView tvAccountProfit;
    @BindView(R2.id.tv_max_feedback)
    DinMediaTextView tvMaxFeedback;
    @BindView(R2.id.tv_position_avg_scale)
    DinMediaTextView tvPositionAvgScale;
    @BindView(R2.id.tv_max_earning)
    DinMediaTextView tvMaxEarning;
    /**
     * Inflated once and reused when the fragment's view is recreated; see initView.
     */
    private View rootView;
    /**
     * Period code from the arguments; it selects the chart title, the request parameter and which
     * UIProfitAnalyze getters are read.
     */
    private String quarterCode;

    /**
     * Takes two series colors from the current top activity through AppManager, so an activity
     * must be on top when this runs. Sets two legend entries to match the two colors and picks the
     * title by period code; a code with no case leaves the title at its initial value.
     */
    private void initChart() {
        List<Integer> mLineColor = new ArrayList<>();
        Activity activity = AppManager.getAppManager().getTopActivity();
        mLineColor.add(ContextCompat.getColor(activity, R.color.blue_a));
        mLineColor.add(ContextCompat.getColor(activity, R.color.red_a));

        chartView.setLinesColor(mLineColor);
        chartView.setShowAnimator(true);

        List<String> mLegendTxt = new ArrayList<>();
        mLegendTxt.add("");
        mLegendTxt.add("");
        chartView.setLegendsTxt(mLegendTxt);

        String title = "";
        switch (quarterCode) {
            case "":
                title = "";
                break;
            case "2":
                title = "";
                break;
            case "3":
                title = "";
                break;
            case "4":
                title = "";
                break;
            case "5":
                title = "";
                break;
            case "6":
                title = "";
                break;
        }
        chartView.setTitle(title);
        chartView.setIsPercentage(true);
    }

    private String accountId;

    /**
     * Needs an arguments Bundle on the fragment, because getArguments() is dereferenced directly;
     * a missing key leaves the matching field null.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        accountId = bundle.getString("BUNDLE_ACCOUNT_ID");
        quarterCode = bundle.getString("mQuartarCode");
    }

    private void requestProfitData() {
        // Code 5 is sent as 6 and every other code is sent unchanged, so 3 is sent as 3. The
        // request is the accountId and quartarCode pairs turned into a string.
        String newCode = quarterCode.equals("5") ? "6" : quarterCode;
        e.loadEaringLine(StringMapper.a("accountId", accountId).put("quartarCode", newCode).toString());
    }

    /**
     * Summary values from the last matching event, cached so they can be shown once the views
     * exist even if the event arrived first.
     */
    String profitRate = "";
    String avgTotalAssert = "";
    String maxProfitRate = "";
    String returnRate = "";

    /**
     * Sets up the chart, shows the cached summary values, then reads the arguments and requests
     * the earning line. initChart already switches on quarterCode, so it relies on the arguments
     * having been read earlier, as initData does when accountId is unset.
     */
    @Override
    protected void S() {
        initChart();
        showProfitSummary(profitRate, avgTotalAssert, maxProfitRate, returnRate);
        initArguments();
        requestProfitData();
    }

    @Override
    public void showConnectError(e_2 error) {
        h.showCallback(ErrorCallback.class);
    }

    /**
     * Sticky, so the most recent UIProfitAnalyze posted before this fragment registered is still
     * delivered, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUIProfitAnalyze(UIProfitAnalyze uiProfitAnalyze) {
        if (uiProfitAnalyze == null) {
            return;
        }
        // The event can be handled before the arguments have been read, so they are read here on
        // demand.
        if (TextUtils.isEmpty(quarterCode)) {
            initArguments();
        }
        // Each code picks a matching set of four getters; for example code 3 reads the month
        // profit rate, average month assets, max month profit rate and month return rate. Code 6
        // has no case, so the cached values stay unchanged.
        switch (quarterCode) {
            case "4":
                profitRate = uiProfitAnalyze.getQuarterProfitRate();
                avgTotalAssert = uiProfitAnalyze.getAvgQuarterTatolAssert();
                maxProfitRate = uiProfitAnalyze.getMaxQuarterProfitRate();
                returnRate = uiProfitAnalyze.getQuarterReturnRate();
                break;
            case "3":
                profitRate = uiProfitAnalyze.getMonthProfitRate();
                avgTotalAssert = uiProfitAnalyze.getAvgMonthTatolAssert();
                maxProfitRate = uiProfitAnalyze.getMaxMonthProfitRate();
                returnRate = uiProfitAnalyze.getMonthReturnRate();
                break;
            case "2":
                profitRate = uiProfitAnalyze.getWeekProfitRate();//周盈利率
                avgTotalAssert = uiProfitAnalyze.getAvgWeekTatolAssert();//周平均总资产
                maxProfitRate = uiProfitAnalyze.getMaxWeekProfitRate();
                returnRate = uiProfitAnalyze.getWeekReturnRate();
                break;
            case "":
                profitRate = uiProfitAnalyze.getProfitRate();
                avgTotalAssert = uiProfitAnalyze.getAvgTatolAssert();
                maxProfitRate = uiProfitAnalyze.getMaxProfitRate();
                returnRate = uiProfitAnalyze.getReturnRate();
                break;
            case "5":
                profitRate = uiProfitAnalyze.getYearProfitRate();
                avgTotalAssert = uiProfitAnalyze.getAvgYearTatolAssert();
                maxProfitRate = uiProfitAnalyze.getMaxYearProfitRate();
                returnRate = uiProfitAnalyze.getYearReturnRate();
                break;
        }
        // If the views are not bound yet, the values stay cached for S to display later.
        if (tvAccountProfit == null) {
            return;
        }
        showProfitSummary(profitRate, avgTotalAssert, maxProfitRate, returnRate);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        TradeComponent
            .builder()
            .appComponent(appComponent)
            .tradeModule(new TradeModule(this))
            .build()
            .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When reusing the cached root, it must first be detached from its previous parent,
        // because Android throws IllegalStateException when a view that already has a parent is
        // added to another.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fund_pager_info, container, false);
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
        h = a(chartView, view -> requestProfitData());
        // Reads the arguments only while accountId is still unset, so an earlier read from
        // onUIProfitAnalyze is not repeated.
        if (TextUtils.isEmpty(accountId)) initArguments();
    }

    /**
     * Parameter order matches the cached fields: profit rate, average total assets, max profit
     * rate and return rate go to tvAccountProfit, tvPositionAvgScale, tvMaxEarning and
     * tvMaxFeedback.
     */
    private void showProfitSummary(String profitRate, String avgTotalAssert, String s, String returnRate) {
        tvAccountProfit.setText(profitRate);
        tvPositionAvgScale.setText(avgTotalAssert);
        tvMaxEarning.setText(s);
        tvMaxFeedback.setText(returnRate);
    }

    @Override
    public void showEarningLine(UIEaringLine uiEaringLine) {
        // A null result leaves the chart and its state as they were.
        if (uiEaringLine == null) {
            return;
        }
        // With no points, one placeholder point dated today with two zero values is plotted, so
        // the chart never receives an empty list; the loop body runs exactly once.
        if (ListUtils.isNotEmpty(uiEaringLine.getData())) {
            chartView.setData(uiEaringLine.getData());
        } else {
            //填充假数据
            List<Object[]> items = new ArrayList<>();
            for (int i = 0; i < 1; i++) {
                Object[] itemObject = {TimeFormatter.getCurrentDate(), 0, 0};
                items.add(itemObject);
            }
            chartView.setData(items);
        }
        h.showSuccess();
    }

    /**
     * Does nothing; data passed here is ignored.
     */
    @Override
    public void setData(@Nullable Object data) {
    }
}
