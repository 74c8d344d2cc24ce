/*
 * Shows one account's paginated trade-deal history over a date range that is picked by the
 * fragment's arguments. initData reads those arguments, shows the custom date panel only when
 * dateRangeType is 2, and wires pull-to-refresh, the two date fields and the confirm button. S()
 * sets the preset range, builds the adapter and starts the first load through K(). K() starts a
 * reload and J() fetches the next page; both go through requestDeals with the shared pager,
 * startDate, endDate and accountId. The refreshing flag, set before each request, tells showDeals
 * whether to replace or append rows, and onError decides between an in-list failure and a
 * whole-area error. Most TradeView callbacks are forwarded to TradeViewHelper.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvovik.android.stock.style.decoration.SpacingItemDecoration;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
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
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.DealHistoryAdapter;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeViewHelper;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 历史成交分页组件
 */
public class PageHistoryDiyDeal extends BaseFragment<TradePresenter> implements TradeView, k0 {
    /**
     * Cached root view, so repeated initView calls reuse one inflated layout instead of inflating
     * again.
     */
    private View rootView;
    @Inject
    PageHelper pager;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.qb_confirm_item)
    QMUIRoundButton qbConfirmItem;
    @BindView(R.id.rv_diy_panel)
    RelativeLayout rvDiyPanel;
    @BindView(R.id.rv_today_deal)
    RecyclerView rvTodayDeal;
    /**
     * Read from the arguments: 0 gives the last 7 days, 1 the last 30 and 2 the last 90 plus the
     * custom date panel; any other value leaves the dates unset.
     */
    private int dateRangeType;
    private String accountId;
    /**
     * Holds "1" for the start field or "2" for the end field; a click handler sets it just before
     * the picker opens, and the picker callback reads it.
     */
    private String pickerTarget;
    private TimePickerView datePicker;
    private DealHistoryAdapter dealAdapter;
    /**
     * Dates in yyyy-MM-dd form sent with every request; setDateRange fills them, and confirm
     * replaces them with the text of the two date fields.
     */
    private String startDate;
    private String endDate;
    private SpacingItemDecoration itemDecoration;
    /**
     * True when the next showDeals must replace the list, false when it appends a page; every
     * request path sets it first.
     */
    private boolean refreshing;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so a cached view is detached from its old container
        // before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_history_deal, container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        h = a(rvTodayDeal, this::onReload);
        // Must run before the visibility check below, because dateRangeType comes from the
        // arguments.
        initArguments();
        rvDiyPanel.setVisibility(dateRangeType == 2 ? View.VISIBLE : View.GONE);
        // The picker is built only in the case where the custom panel is shown.
        if (dateRangeType == 2) {
            initDatePicker();
        }


        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The pull animation ends after 600 ms whatever the request returns; K() then reloads
            // from the first page.
            refreshLayout.finishRefresh(600);
            K();
        });

        // throttleFirst drops repeat taps within 500 ms, and the subscription is bound to the
        // fragment's lifecycle.
        RxView.clicks(tvStartDate).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    pickerTarget = "1";
                    datePicker.show();
                });

        RxView.clicks(tvEndDate).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    pickerTarget = "2";
                    datePicker.show();
                });
        RxView.clicks(qbConfirmItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    ((BaseActivity) getActivity()).i("");
                    // The custom range takes the current text of both fields, so it overrides the
                    // preset from setDateRange; K() then repeats the reset and the refreshing flag
                    // before it requests.
                    pager.e();
                    refreshing = true;
                    startDate = EditTextUtils.getText(tvStartDate);
                    endDate = EditTextUtils.getText(tvEndDate);
                    K();
                });
    }

    @Override
    public void onTradeStart() {
        // Like most TradeView callbacks below, this passes the fragment to the matching
        // TradeViewHelper static method.
        TradeViewHelper.onTradeStart(this);
    }

    @Override
    public void onTradeStop() {
        TradeViewHelper.onTradeStop(this);
    }


    @Override
    public void onDeleteError(e_2 e) {
        TradeViewHelper.onDeleteError(this, e);
    }

    @Override
    public void hideTradeLoading() {
        TradeViewHelper.hideTradeLoading(this);
    }

    @Override
    public void onQueryError(e_2 e) {
        TradeViewHelper.onQueryError(this, e);
    }

    @Override
    public void onUpdateError(e_2 e) {
        TradeViewHelper.onUpdateError(this, e);
    }

    @Override
    public void onCancelError(e_2 e) {
        TradeViewHelper.onCancelError(this, e);
    }

    @Override
    public void onSubmitError(e_2 e) {
        TradeViewHelper.onSubmitError(this, e);
    }

    @Override
    public void onLoadError(e_2 e) {
        TradeViewHelper.onLoadError(this, e);
    }

    @Override
    public void onRefreshError(e_2 e) {
        TradeViewHelper.onRefreshError(this, e);
    }

    @Override
    public void onSyncError(e_2 e) {
        TradeViewHelper.onSyncError(this, e);
    }

    @Override
    public void a() {
        com.jess.arms.mvp.c_2.b(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.mvp.c_2.launchActivity(this, intent);
    }

    @Override
    public void showAccount(UIAccount account) {
        TradeViewHelper.showAccount(this, account);
    }

    @Override
    public void showAccountProfitAnalyze(UIAccountProfitAnalyze account) {
        TradeViewHelper.showAccountProfitAnalyze(this, account);
    }

    @Override
    public void showEarningLine(UIEaringLine earingLine) {
        TradeViewHelper.showEarningLine(this, earingLine);
    }

    @Override
    public void showFund(UIFund fund) {
        TradeViewHelper.showFund(this, fund);
    }

    @Override
    public void showFundFound(UIFundFound found) {
        TradeViewHelper.showFundFound(this, found);
    }

    @Override
    public void showProfitAnalyze(UIProfitAnalyze analyze) {
        TradeViewHelper.showProfitAnalyze(this, analyze);
    }

    @Override
    public void showTacticsDetail(UITacticsDetail detail) {
        TradeViewHelper.showTacticsDetail(this, detail);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.mvp.c_2.showMessage(this, message);
    }

    @Override
    public void onTokenError(e_2 e) {
        TradeViewHelper.onTokenError(this, e);
    }

    @Override
    public void b() {
        com.jess.arms.mvp.c_2.a(this);
    }


    @Override
    public void onVerifyError(e_2 e) {
        TradeViewHelper.onVerifyError(this, e);
    }


    @Override
    public void c() {
        com.jess.arms.mvp.c_2.c(this);
    }


    /**
     * Left empty, so data passed in here is ignored.
     */
    @Override
    public void setData(@Nullable Object t) {

    }

    @Override
    public void onRetryError(e_2 e) {
        TradeViewHelper.onRetryError(this, e);
    }

    @Override
    public void onPaginationError(e_2 e) {
        TradeViewHelper.onPaginationError(this, e);
    }

    @Override
    public void onReloadFinished() {
        TradeViewHelper.onReloadFinished(this);
    }

    @Override
    public void showSearchResults(BasePage<List<UISearchEntity>> page) {
        TradeViewHelper.showSearchResults(this, page);
    }

    @Override
    public void onDataError(e_2 e) {
        TradeViewHelper.onDataError(this, e);
    }

    @Override
    public void onConnectError(e_2 e) {
        TradeViewHelper.onConnectError(this, e);
    }

    @Override
    public void showStrategyNotes(BasePage<List<UIStrategyNote>> page) {
        TradeViewHelper.showStrategyNotes(this, page);
    }

    @Override
    public void showEntrusts(BasePage<List<UIEntrust>> page) {
        TradeViewHelper.showEntrusts(this, page);
    }

    @Override
    public void showPositions(List<UIPosition> uiPositions) {
        TradeViewHelper.showPositions(this, uiPositions);
    }

    @Override
    public void onComplete() {
        TradeViewHelper.onComplete(this);
    }

    @Override
    public void showTactics(List<EventTactics> variableTactics) {
        TradeViewHelper.showTactics(this, variableTactics);
    }

    @Override
    public void onFinish() {
        TradeViewHelper.onFinish(this);
    }

    @Override
    public void showUserAccounts(List<UIUserTradeAccount> accounts) {
        TradeViewHelper.showUserAccounts(this, accounts);
    }

    @Override
    public void onLoginError(e_2 e) {
        TradeViewHelper.onLoginError(this, e);
    }

    @Override
    public void onNetError(e_2 e) {
        TradeViewHelper.onNetError(this, e);
    }

    @Override
    public void onParseError(e_2 e) {
        TradeViewHelper.onParseError(this, e);
    }

    @Override
    public void onSocketError(e_2 e) {
        TradeViewHelper.onSocketError(this, e);
    }

    @Override
    public void onTimeoutError(e_2 e) {
        TradeViewHelper.onTimeoutError(this, e);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject fields, pager among them, and gives TradeModule this fragment as its
        // view.
        TradeComponent
                .builder()
                .appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build()
                .inject(this);
    }

    /**
     * 读取账户参数
     */
    private void initArguments() {
        // With no arguments, dateRangeType stays 0 (the 7-day preset) and accountId stays null.
        if (getArguments() != null) {
            dateRangeType = getArguments().getInt("BUNDLE_ACCOUNT_POSITION");
            accountId = getArguments().getString("BUNDLE_ACCOUNT_ID");
        }
        // Both initData and S() call this method; the null check makes sure a second call keeps
        // the existing pager and its paging state.
        if (pager == null) {
            pager = new PageHelper();
        }
    }

    private void applyDateRange() {
        // For example, type 1 calls setDateRange(30), so startDate is 30 days before today and
        // endDate is today. An unmatched type leaves both dates as they were.
        switch (dateRangeType) {
            case 0:
                setDateRange(7);
                break;
            case 1:
                setDateRange(30);
                break;
            case 2:
                setDateRange(90);
                break;
        }
    }


    /**
     * 初始化datepicker
     */
    private void initDatePicker() {
        // The chosen date is written only into the field named by pickerTarget and is skipped when
        // the target is empty or the date is null. startDate and endDate change only when confirm
        // is tapped.
        datePicker = new TimePickerBuilder(getContext(), (date, v) -> {
            if (!TextUtils.isEmpty(pickerTarget) && date != null) {
                if (pickerTarget.equals("1")) {//开始日期
                    tvStartDate.setText(TimeFormatter.format("yyyy-MM-dd", date));
                } else if (pickerTarget.equals("2")) {//结束日期
                    tvEndDate.setText(TimeFormatter.format("yyyy-MM-dd", date));
                }
            }
        }).setSubmitColor(ContextCompat.getColor(getActivity(), R.color.red_a))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.red_a))
                .build();

    }

    @Override
    protected void S() {
        // Order matters: the arguments give dateRangeType for the preset, and the adapter must
        // exist before K() so that showDeals can fill it.
        initArguments();
        applyDateRange();
        initAdapter();
        K();
    }

    public void onReload(View v) {
        K();
    }

    @Override
    public void J() {
        // Load-more path: clearing refreshing makes showDeals append this page to the rows already
        // shown.
        refreshing = false;
        pager.d();
        requestDeals();
    }

    @Override
    public void K() {
        // Reload path: setting refreshing makes the next showDeals replace the whole list.
        refreshing = true;
        pager.e();
        requestDeals();
    }

    private void requestDeals() {
        // Query string made from the pager's parameters plus the date range, an empty type and the
        // account id.
        e.loadTradeDeals(
                StringMapper.a(pager)
                        .put("startDate", startDate)
                        .put("endDate", endDate)
                        .put("type", "")
                        .put("analog_stock_account_id", accountId)
                        .toString());
    }

    /**
     * 初始化recyclerview
     */
    private void initAdapter() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvTodayDeal, new LinearLayoutManager(getContext()));
        dealAdapter = new DealHistoryAdapter(null);
        dealAdapter.bindToRecyclerView(rvTodayDeal);
        // Item clicks are taken but do nothing.
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Reaching the end of rvTodayDeal calls J() to fetch the next page.
        dealAdapter.setOnLoadMoreListener(this::J, rvTodayDeal);
        // Rows are spaced 16 dp apart and padded 12 dp on the left and 20 dp on the right;
        // showDeals passes the adapter's rows to this decoration.
        itemDecoration = new SpacingItemDecoration(
                getContext(), DensityUtil.dp2px(getContext(), 16.0F), null);
        itemDecoration.setLeftPadding(DensityUtil.dp2px(getContext(), 12.0F));
        itemDecoration.setRightPadding(DensityUtil.dp2px(getContext(), 20.0F));
        itemDecoration.setDividerColor(ContextCompat.getColor(getContext(), R.color.login_text_color));
        rvTodayDeal.addItemDecoration(itemDecoration);
    }

    /**
     * 设置日期区间
     *
     * @param days 几日
     */
    private void setDateRange(int days) {
        // Both ends use yyyy-MM-dd; with days = 7 the start is the date seven days before today.
        // The fields are updated only if the start date formatted to a non-empty string.
        endDate = TimeFormatter.formatNow("yyyy-MM-dd");
        startDate = TimeFormatter.format("yyyy-MM-dd",
                TimeFormatter.addDays(new Date(), -days));
        if (!TextUtils.isEmpty(startDate)) {
            tvStartDate.setText(startDate);
            tvEndDate.setText(endDate);
        }
    }

    @Override
    public void showDeals(BasePage<List<UITradeDeal>> page) {
        ((BaseActivity) getActivity()).M();
        // Null records count as size 0.
        int size = page.getRecords() == null ? 0 : page.getRecords().size();
        // A reload replaces the rows, even with null; a load-more appends only a non-empty page.
        if (refreshing) {
            dealAdapter.setNewData(page.getRecords());
        } else {
            if (size > 0) {
                dealAdapter.addData(page.getRecords());
            }
        }
        // A short page ends loading; for example, if pager.c() returns 20 and 13 records arrive,
        // loadMoreEnd is called with the refreshing flag. On a full page, pager.b(getPages())
        // chooses between end and complete.
        if (size < pager.c()) {
            dealAdapter.loadMoreEnd(refreshing);
        } else {
            if (pager.b(page.getPages())) {
                dealAdapter.loadMoreEnd();
            } else {
                dealAdapter.loadMoreComplete();
            }
        }
        // The decoration always gets the full list; an empty list switches the area to
        // EmptyCallback.
        if (dealAdapter.getData().size() > 0) {
            if (itemDecoration != null) {
                itemDecoration.setData(dealAdapter.getData());
            }
            h.showSuccess();
        } else {
            h.showCallback(EmptyCallback.class);
        }
    }


    @Override
    public void onError(e_2 errorMessage) {
        ((BaseActivity) getActivity()).M();
        // There is no callback target before initData assigns h, so the error is dropped.
        if (h == null) {
            return;
        }

        // Only when pager.b() exceeds 1 is the failure kept inside the list, via pager.c(0) and
        // dealAdapter.loadMoreFail(). Otherwise the whole area switches to IndexErrorCallback.
        if (pager != null) {
            if (pager.b() > 1) {
                if (dealAdapter != null) {
                    pager.c(0);
                    dealAdapter.loadMoreFail();
                }
            } else {
                h.showCallback(IndexErrorCallback.class);
            }
        } else {
            // With no pager at all, the whole area shows the error callback.
            h.showCallback(IndexErrorCallback.class);
        }
    }
}
