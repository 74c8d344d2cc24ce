/*
 * Binds PageOperationAnalyze's views and one resource by id. The constructor looks up twenty-one
 * views in the source view, which defaults to the activity window's decor view, and assigns them
 * to the target's fields. It also reads the fund_tab string array into stringArray. unbind clears
 * the same twenty-one view fields and marks the binding spent by nulling target.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.other.PieChartView;
import com.evvovik.android.stock.style.view.DinMediaTextView;
import com.jess.arms.widget.VerticalNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every lookup is required. A layout that lacks any of these ids, or holds a view of another class
 * under one, makes construction fail rather than leave a field null.
 */
public class PageOperationAnalyze_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which reads it to detect a repeated call.
     */
    private PageOperationAnalyze target;

    @UiThread
    public PageOperationAnalyze_ViewBinding(PageOperationAnalyze target) {
        // Uses the decor view, so the activity's layout must already be set when this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageOperationAnalyze_ViewBinding(PageOperationAnalyze target, View source) {
        this.target = target;

        // vwTopBar is bound as a plain View with no type check, unlike the typed lookups that
        // follow.
        target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
        target.llContentData = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'llContentData'", LinearLayout.class);
        target.llEarningInfo = Utils.findRequiredViewAsType(source, R.id.ll_earning_info, "field 'llEarningInfo'", LinearLayout.class);
        target.llFundDistribution = Utils.findRequiredViewAsType(source, R.id.ll_fund_distribution, "field 'llFundDistribution'", LinearLayout.class);
        target.pcFundChart = Utils.findRequiredViewAsType(source, R.id.pc_fund_chart, "field 'pcFundChart'", PieChartView.class);
        target.rvFundColor = Utils.findRequiredViewAsType(source, R.id.rv_fund_color, "field 'rvFundColor'", RecyclerView.class);
        target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
        target.uvEarningPager = Utils.findRequiredViewAsType(source, R.id.uv_earning_pager, "field 'uvEarningPager'", ViewPager.class);
        target.nvContentView = Utils.findRequiredViewAsType(source, R.id.nv_content_view, "field 'nvContentView'", VerticalNestedScrollView.class);
        // These DinMediaTextView fields are typed lookups, so each id must hold that class or a
        // subclass of it.
        target.qlWeekEarning = Utils.findRequiredViewAsType(source, R.id.ql_week_earning, "field 'qlWeekEarning'", DinMediaTextView.class);
        target.tvEarningValue = Utils.findRequiredViewAsType(source, R.id.tv_earning_value, "field 'tvEarningValue'", DinMediaTextView.class);
        target.tvMonthValue = Utils.findRequiredViewAsType(source, R.id.tv_month_value, "field 'tvMonthValue'", DinMediaTextView.class);
        target.tvYearValue = Utils.findRequiredViewAsType(source, R.id.tv_year_value, "field 'tvYearValue'", DinMediaTextView.class);
        target.tvRunDay = Utils.findRequiredViewAsType(source, R.id.tv_run_day, "field 'tvRunDay'", DinMediaTextView.class);
        target.tvPositionAvgTime = Utils.findRequiredViewAsType(source, R.id.tv_position_avg_time, "field 'tvPositionAvgTime'", DinMediaTextView.class);
        target.tvMaxEarning = Utils.findRequiredViewAsType(source, R.id.tv_max_earning, "field 'tvMaxEarning'", DinMediaTextView.class);
        target.tvMaxFeedback = Utils.findRequiredViewAsType(source, R.id.tv_max_feedback, "field 'tvMaxFeedback'", DinMediaTextView.class);
        target.tvSuccessRate = Utils.findRequiredViewAsType(source, R.id.tv_success_rate, "field 'tvSuccessRate'", DinMediaTextView.class);
        target.tvHandRate = Utils.findRequiredViewAsType(source, R.id.tv_hand_rate, "field 'tvHandRate'", DinMediaTextView.class);
        target.tvWinPeople = Utils.findRequiredViewAsType(source, R.id.tv_win_people, "field 'tvWinPeople'", TextView.class);
        target.slLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sl_layout_refresh, "field 'slLayoutRefresh'", SmartRefreshLayout.class);
        // The resources come from the source view's context. stringArray is a resource, not a
        // view, so it is read once here and unbind leaves it in place.
        Resources res = source.getContext().getResources();
        target.stringArray = res.getStringArray(R.array.fund_tab);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageOperationAnalyze target = this.target;
        // A second call throws IllegalStateException because the first call has already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the target's view fields are null, so any PageOperationAnalyze code
        // that runs after unbind must not touch them.
        target.vwTopBar = null;
        target.llContentData = null;
        target.llEarningInfo = null;
        target.llFundDistribution = null;
        target.pcFundChart = null;
        target.rvFundColor = null;
        target.miCenterTab = null;
        target.uvEarningPager = null;
        target.nvContentView = null;
        target.qlWeekEarning = null;
        target.tvEarningValue = null;
        target.tvMonthValue = null;
        target.tvYearValue = null;
        target.tvRunDay = null;
        target.tvPositionAvgTime = null;
        target.tvMaxEarning = null;
        target.tvMaxFeedback = null;
        target.tvSuccessRate = null;
        target.tvHandRate = null;
        target.tvWinPeople = null;
        target.slLayoutRefresh = null;
    }
}
