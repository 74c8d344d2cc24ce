/*
 * Shows one simulated trading account's orders for today in a paged, pull-to-refresh list and lets
 * the user cancel eligible orders. refreshData and loadMore set the refreshing flag, move the
 * injected PageHelper, and call requestEntrusts, which hands the presenter a serialized parameter
 * string. The presenter answers through showEntrusts, onLoadFailed, onActionSuccess or
 * onRequestFailed. showEntrusts reads refreshing to decide between replacing and appending rows,
 * so the flag must be set before each request. Order events for the same account and a successful
 * cancel both restart from the first page.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.NumberFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.PageLoadListener;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.http.ErrorMessage;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEntrust;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.di.component.DaggerTradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.service.ObserverManager;
import com.norvonix.sdk.simulation_trade.service.bean.EventOrder;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registered under this route so it can be opened by path; the account id arrives as the intent
 * extra mAnalogAccountId, which the ARouter injector copies into the field below.
 */
@Route(path = "/simulation/todayEntrust", extras = 6886)
public class PageTodayEntrust extends MvpActivity<TradePresenter>
        implements TradeView, PageLoadListener {

    /**
     * Page cursor supplied by the Dagger component built in setupComponent; refreshData resets it
     * and loadMore advances it.
     */
    @Inject
    PageHelper pagination;

    /**
     * True while the pending request came from refreshData, false when it came from loadMore;
     * showEntrusts uses it to replace or append rows and passes it to loadMoreEnd.
     */
    private boolean refreshing;

    /**
     * Account whose orders are listed; it is both the request filter and the key for matching
     * incoming order events.
     */
    @Autowired
    String mAnalogAccountId;

    @BindView(R2.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R2.id.rv_today_entrust)
    RecyclerView rvTodayEntrust;

    /**
     * Raw-typed adapter of UIEntrust rows, created in initRecyclerView and bound to
     * rvTodayEntrust.
     */
    private BaseQuickAdapter entrustAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_today_entrust;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Builds the trade component with this activity as the module's view so the presenter and
        // pagination fields get injected.
        DaggerTradeComponent
                .builder()
                .appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f(getString(R.string.todayOrders));
        // Wraps the list so loading, empty and error states can replace it; reloadData is the
        // retry action for those states.
        rootView = registerLoadSir(rvTodayEntrust, this::reloadData);
        // The adapter must exist before the first request, since showEntrusts writes into it.
        initRecyclerView();
        refreshData();
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // The spinner closes after 600 ms whether or not new data has arrived; results still
            // arrive through showEntrusts.
            refreshLayout.finishRefresh(600);
        });
    }

    @Subscribe
    public void onEventOrder(EventOrder orderEvent) {
        if (orderEvent == null) {
            return;
        }
        // Events for other accounts are ignored, so only a change to this account's orders reloads
        // the list from page one.
        if (mAnalogAccountId.equals(orderEvent.getAccountId())) {
            refreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ObserverManager.getObserver().observer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ObserverManager.getConnectObserver().openConnect();
    }

    private void requestEntrusts() {
        // Combines the current page parameters with fixed filters (empty start and end dates, type
        // "1") and the account id, then passes the serialized string to the presenter.
        presenter.loadEntrusts(StringMapper
                .fromPageParams(pagination)
                .put("startDate", "")
                .put("endDate", "")
                .put("type", "1")
                .put("analog_stock_account_id", mAnalogAccountId)
                .toString());
    }

    private void initRecyclerView() {
        RecyclerViewUtils.setLayoutManager(rvTodayEntrust, new LinearLayoutManager(this));
        entrustAdapter = new BaseQuickAdapter<UIEntrust, BaseViewHolder>(R.layout.item_today_entrust) {
            @Override
            protected void convert(BaseViewHolder helper, UIEntrust item) {
                final UIEntrust entrust = item;
                if (entrust != null) {
                    final boolean entrustBuy = entrust.getTradeType().equals("1");
                    final boolean entrustAllBusinessDeal = "3".equals(entrust.getState());
                    // Colour group: 2 when state is "3", else 0 for a buy (tradeType "1") and 1
                    // otherwise; e.g. a buy in state "3" gets 2, a sell in state "0" gets 1. The
                    // same value colours every text field in the row.
                    final int colorType = entrustAllBusinessDeal ? 2 : entrustBuy ? 0 : 1;
                    QMUIRoundButton flagTextView = helper.getView(R.id.qb_trade_flag);
                    // Name, order price and order time are written only when non-empty.
                    if (!TextUtils.isEmpty(entrust.getStockName())) {
                        helper.setText(R.id.tv_stock_name, entrust.getStockName());
                        EntrustColorUtils.setColor(mContext, helper.getView(R.id.tv_stock_name), colorType);
                    }
                    EntrustColorUtils.setTradeFlagColor(mContext, flagTextView, entrustBuy, colorType);
                    if (!TextUtils.isEmpty(entrust.getOrderPrice())) {
                        // Order price is formatted to 2 decimals; the average price below uses
                        // formatNumber, also with 2.
                        helper.setText(R.id.tv_entrust_price, NumberFormatter.format(entrust.getOrderPrice(), 2));
                        EntrustColorUtils.setColor(mContext, helper.getView(R.id.tv_entrust_price), colorType);
                    }
                    helper.setText(R.id.tv_avg_price, NumberFormatter.formatNumber(entrust.getAvgPrice(), 2));
                    EntrustColorUtils.setColor(mContext, helper.getView(R.id.tv_avg_price), colorType);
                    helper.setText(R.id.tv_entrust_amount, entrust.getOrderNum() + "");
                    EntrustColorUtils.setColor(mContext, helper.getView(R.id.tv_entrust_amount), colorType);
                    helper.setText(R.id.tv_business_amount, entrust.getTurnoverNum() + "");
                    EntrustColorUtils.setColor(mContext, helper.getView(R.id.tv_business_amount), colorType);
                    if (!TextUtils.isEmpty(entrust.getOrderTime())) {
                        helper.setText(R.id.tv_entrust_date, entrust.getOrderTime());
                        EntrustColorUtils.setColor(mContext, helper.getView(R.id.tv_entrust_date), colorType);
                    }
                    // State picks the status label; states "0" and "2" also get a bordered
                    // background and fixed text colour, and any value outside "0" to "6" sets no
                    // label.
                    switch (entrust.getState()) {
                        case "0":
                        case "2":
                            helper.getView(R.id.tv_entrust_state).setBackgroundResource(R.drawable.bg_entrust_state);
                            helper.setText(R.id.tv_entrust_state, getString(R.string.withdraw_order));
                            helper.setTextColor(R.id.tv_entrust_state, ContextCompat.getColor(mContext, R.color.login_text_color));
                            break;
                        case "1":
                            helper.setText(R.id.tv_entrust_state, getString(R.string.all_business));
                            break;
                        case "3":
                            helper.setText(R.id.tv_entrust_state, getString(R.string.all_order_not));
                            break;
                        case "4":
                            helper.setText(R.id.tv_entrust_state, getString(R.string.letter_order_business));
                            break;
                        case "5":
                            helper.setText(R.id.tv_entrust_state, getString(R.string.all_loser));
                            break;
                        case "6":
                            helper.setText(R.id.tv_entrust_state, getString(R.string.letter_loser));
                            break;
                    }


                    // Only states "0" and "2" get a click handler, which opens a cancel
                    // confirmation.
                    if (entrust.getState().equals("0") || entrust.getState().equals("2")) {
                        helper.getView(R.id.tv_entrust_state).setOnClickListener(v -> {
                            // Rapid repeated taps are dropped so only one dialog opens.
                            if (ClickUtils.isFastClick(v)) {
                                return;
                            }
                            showConfirmDialog("确认要撤销委托？",
                                    view -> {
                                        // Cancellation is sent only with a non-empty order number
                                        // and the dialog closes either way; the loading indicator
                                        // shown here is dismissed in onActionSuccess or
                                        // onRequestFailed.
                                        if (!TextUtils.isEmpty(entrust.getOrderNo())) {
                                            showLoading("", false);
                                            cancelOrder(entrust.getOrderNo());
                                        }
                                        closeConfirmDialog();
                                    },
                                    view -> {
                                        closeConfirmDialog();
                                    });
                        });
                    } else {
                        // Rows are recycled, so a holder that last showed a cancellable order must
                        // lose its click handler and background here.
                        helper.getView(R.id.tv_entrust_state).setOnClickListener(null);
                        helper.getView(R.id.tv_entrust_state).setBackgroundColor(Color.TRANSPARENT);
                        EntrustColorUtils.setColor(mContext, helper.getView(R.id.tv_entrust_state), colorType);
                    }

                }
            }
        };
        entrustAdapter.bindToRecyclerView(rvTodayEntrust);
        // The adapter starts loading more once the visible rows come within 15 items of the end.
        entrustAdapter.setPreLoadNumber(15);
        entrustAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {

        });
    }

    private void cancelOrder(String orderNo) {
        // Sends just the order number; on success onActionSuccess reloads the list.
        presenter.cancelEntrust(StringMapper.of("orderNo", orderNo).toString());
    }

    @Override
    public void loadMore() {
        // Append mode: showEntrusts will add the next page's rows after the existing ones.
        refreshing = false;
        pagination.nextPage();
        requestEntrusts();
    }

    @Override
    public void refreshData() {
        // Replace mode from the first page; also used after a cancel, on order events and by
        // pull-to-refresh.
        refreshing = true;
        pagination.reset();
        requestEntrusts();
    }

    @Override
    public void onRequestFailed(ErrorMessage error) {
        // Handles action failures such as a cancel: hides the loading dialog from the confirm step
        // and shows the server message.
        dismissLoading();
        showToast(error.getMessage(), 3);
    }

    @Override
    public void onLoadFailed(ErrorMessage error) {
        // Without a load-state root or a cursor there is nothing to roll back; the error state is
        // shown if the root exists.
        if (rootView == null || pagination == null) {
            if (rootView != null) {
                rootView.showCallback(ErrorCallback.class);
            }
            return;
        }
        // A failed later page keeps the rows already shown and rewinds the cursor so the next
        // loadMore asks for the same page again: a failure on page 3 sets page 2, and nextPage
        // brings it back to 3. A failed first page shows the error state.
        if (pagination.getPageIndex() > 1) {
            if (entrustAdapter != null) {
                pagination.setPage(pagination.getPageIndex() - 1);
                entrustAdapter.loadMoreFail();
            }
        } else {
            rootView.showCallback(ErrorCallback.class);
        }
    }

    public void reloadData(View view) {
        // Retry from the error or empty state: shows loading, then requests page one.
        rootView.showCallback(LoadingCallback.class);
        refreshData();
    }

    @Override
    public void onActionSuccess() {
        dismissLoading();
        showToast("操作成功", 2);
        refreshData();
    }

    @Override
    public void showEntrusts(BasePage<List<UIEntrust>> page) {
        // Null records count as zero rows.
        int count = page.getRecords() == null ? 0 : page.getRecords().size();
        if (refreshing) {
            // On refresh the list is replaced even by an empty or null page; in append mode an
            // empty page adds nothing.
            entrustAdapter.setNewData(page.getRecords());
        } else {
            if (count > 0) {
                entrustAdapter.addData(page.getRecords());
            }
        }
        // Fewer rows than a full page ends load-more; e.g. with page size 20 and 7 rows this calls
        // loadMoreEnd(true) after a refresh and loadMoreEnd(false) after a loadMore. A full page
        // defers to pagination.hasMore with the server's page count.
        if (count < pagination.getPageSize()) {
            entrustAdapter.loadMoreEnd(refreshing);
        } else {
            if (pagination.hasMore(page.getPages())) {
                entrustAdapter.loadMoreEnd();
            } else {
                entrustAdapter.loadMoreComplete();
            }
        }
        // The load state follows the adapter's total rows, not this page's count, so an empty
        // later page still shows the list.
        if (entrustAdapter.getData().size() > 0) {
            rootView.showSuccess();
        } else {
            rootView.showCallback(EmptyCallback.class);
        }
    }
}
