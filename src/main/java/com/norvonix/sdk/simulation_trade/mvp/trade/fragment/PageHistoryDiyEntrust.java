/*
 * Shows the order history of one simulated trading account for a date range, in a paged
 * RecyclerView with pull-to-refresh and load-more. The fragment arguments give the account id and
 * a position that picks a 7, 30 or 90 day range. At position 2, rvDiyPanel is shown and a date
 * picker is built so the user can set the range and confirm it. K and J both end in
 * requestEntrustList, and each sets isRefreshing first so showEntrustList knows whether to replace
 * or append rows. Rows in state "0" or "2" can be tapped to cancel, and a successful cancel or a
 * matching EventOrder reloads the list through K.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.evvovik.android.stock.style.decoration.GroupHeaderDecoration;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.NumberFormatUtil;
import com.evvovik.android.stock.util.TextViewUtil;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.di.component.DaggerTradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEntrust;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.service.bean.EventOrder;
import com.norvonix.sdk.simulation_trade.utils.TradeColorUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Description :模拟交易-委托列表-历史委托-自定义委托
 */
public class PageHistoryDiyEntrust extends BaseFragment<TradePresenter> implements TradeContract.TradeView, k0 {
    /**
     * 账户ID
     */
    private String accountId;
    /**
     * 账户类型 0-周 1-月 2-季
     */
    private int accountPosition;
    /**
     * 委托列表的适配器
     */
    private BaseQuickAdapter adapter;
    /**
     * Each page shown in showEntrustList hands the adapter's full data to this decoration, so the
     * group headers follow the current rows.
     */
    private GroupHeaderDecoration itemDecoration;
    @BindView(R.id.rv_today_deal)
    RecyclerView rvTodayDeal;
    private View rootView;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @Inject
    PageHelper pager;
    /**
     * Set by K and J before each request and read by showEntrustList: true replaces every row,
     * false appends the page.
     */
    private boolean isRefreshing;
    @BindView(R.id.qb_confirm_item)
    QMUIRoundButton qbConfirmItem;
    /**
     * Range bounds sent with every request as yyyy-MM-dd strings; setDateRange fills them, and at
     * position 2 the confirm button overwrites them from the date text views.
     */
    private String startDate;
    private String endDate;
    /**
     * Set just before the picker is shown, and read by the picker callback to choose which text
     * view receives the picked date.
     */
    private String dateType;
//时间选择器  1-开始时间 2-结束时间
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rv_diy_panel)
    RelativeLayout rvDiyPanel;
    /**
     * Built only when accountPosition is 2; the start and end click handlers show it.
     */
    private com.bigkoo.pickerview.view.BasePickerView datePicker;

    /**
     * A picked date only changes the text of the start or end view; the startDate and endDate
     * fields stay as they were until the confirm button copies the texts over, so picking alone
     * sends no request.
     */
    private void initDatePicker() {
        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            // A null dateType, or one other than "1" or "2", leaves both views unchanged.
            if (!TextUtils.isEmpty(dateType) && date != null) {
                if (dateType.equals("1"))
                    tvStartDate.setText(TimeFormatter.format("yyyy-MM-dd", date));
                else if (dateType.equals("2")) {
                    tvEndDate.setText(TimeFormatter.format("yyyy-MM-dd", date));
                }
            }
        }).setSubmitColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red_a)).setCancelColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red_a)).build();
    }

    /**
     * Builds the query from pager's state plus the date range, an empty type and the account id,
     * and passes it to e.loadEntrusts as one string. The reply comes back through showEntrustList,
     * handleLoadError or showError.
     */
    private void requestEntrustList() {
        e.loadEntrusts(StringMapper.a(pager)
                .put("startDate", startDate)
                .put("endDate", endDate)
                .put("type", "")
                .put("analog_stock_account_id", accountId)
                .toString());

    }

    /**
     * 根据账户类型筛选日期段
     */
    private void applyDateRangeByPosition() {
        // Example: position 1 sets endDate to today and startDate to 30 days earlier; any value
        // outside 0–2 leaves both dates untouched.
        switch (accountPosition) {
            case 0:
                setDateRange(7);
                break;
            case 1:
                setDateRange(30);
                break;
            case 2:
                setDateRange(90);
                break;
            default:
                break;
        }
    }

    /**
     * Called from both S and initData; reading the arguments twice gives the same values, and a
     * new PageHelper is made only when injection left pager null.
     */
    private void initArgsAndPager() {
        if (getArguments() != null) {
            accountPosition = getArguments().getInt("BUNDLE_ACCOUNT_POSITION");
            accountId = getArguments().getString("BUNDLE_ACCOUNT_ID");
        }
        if (pager == null)
            pager = new PageHelper();
    }

    /**
     * The order matters: the arguments must be read before the range is chosen, and the adapter
     * must exist before K starts a request whose reply fills it.
     */
    @Override
    protected void S() {
        initArgsAndPager();
        applyDateRangeByPosition();
        initAdapter();
        K();
    }

    /**
     * 取消委托
     */
    private void cancelOrder(String orderNo) {
        // Only the order number is sent; the result arrives through onOperationSuccess or
        // showError.
        e.cancelEntrust(StringMapper.a("orderNo", orderNo).toString());
    }

    private void initAdapter() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvTodayDeal, new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter(R.layout.item_today_entrust) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
                // mode picks the color set: 2 for state "3", otherwise 0 when getTradeType() is
                // "1" and 1 for any other type, so a state "3" row gets the same colors on either
                // side.
                UIEntrust itemObj = (UIEntrust) item;
                if (itemObj != null) {
                    boolean isBuy = itemObj.getTradeType().equals("1");
                    boolean OutState = "3".equals(itemObj.getState());
                    int mode = 0;
                    if (OutState)
                        mode = 2;//废单
                    else {
                        if (isBuy)
                            mode = 0;//买入
                        else
                            mode = 1;//卖出
                    }
                    QMUIRoundButton roundButton = helper.getView(R.id.qb_trade_flag);
                    // Name, order price and order time are written only when they are not empty;
                    // the average price and both quantities are always written.
                    if (!TextUtils.isEmpty(itemObj.getStockName())) {
                        helper.setText(R.id.tv_stock_name, itemObj.getStockName());
                        TradeColorUtil.applyModeColor(d_4, helper.getView(R.id.tv_stock_name), mode);
                    }
                    TradeColorUtil.applyTradeFlag(d_4, roundButton, isBuy, mode);
                    if (!TextUtils.isEmpty(itemObj.getOrderPrice())) {
                        // The order price goes through formatString and the average price below
                        // through formatNumber, both with 2 decimals.
                        helper.setText(R.id.tv_entrust_price, NumberFormatUtil.formatString(itemObj.getOrderPrice(), 2));
                        TradeColorUtil.applyModeColor(d_4, helper.getView(R.id.tv_entrust_price), mode);
                    }
                    helper.setText(R.id.tv_avg_price, NumberFormatUtil.formatNumber(itemObj.getAvgPrice(), 2));
                    TradeColorUtil.applyModeColor(d_4, helper.getView(R.id.tv_avg_price), mode);

                    helper.setText(R.id.tv_entrust_amount, String.valueOf(itemObj.getOrderNum()));
                    TradeColorUtil.applyModeColor(d_4, helper.getView(R.id.tv_entrust_amount), mode);

                    helper.setText(R.id.tv_business_amount, String.valueOf(itemObj.getTurnoverNum()));
                    TradeColorUtil.applyModeColor(d_4, helper.getView(R.id.tv_business_amount), mode);
                    if (!TextUtils.isEmpty(itemObj.getOrderTime())) {
                        helper.setText(R.id.tv_entrust_date, itemObj.getOrderTime());
                        TradeColorUtil.applyModeColor(d_4, helper.getView(R.id.tv_entrust_date), mode);
                    }
                    // States "0" and "2" get the same label and background and are the only states
                    // made cancelable below; any state outside "0"–"6" sets no label here.
                    switch (itemObj.getState()) {
                        case "0":
                            helper.getView(R.id.tv_entrust_state).setBackgroundResource(R.drawable.bg_entrust_state);
                            helper.setText(R.id.tv_entrust_state, getString(R.string.withdraw_order));
                            helper.setTextColor(R.id.tv_entrust_state, androidx.core.content.ContextCompat.getColor(d_4, R.color.login_text_color));
                            break;
                        case "2":
                            helper.getView(R.id.tv_entrust_state).setBackgroundResource(R.drawable.bg_entrust_state);
                            helper.setText(R.id.tv_entrust_state, getString(R.string.withdraw_order));
                            helper.setTextColor(R.id.tv_entrust_state, androidx.core.content.ContextCompat.getColor(d_4, R.color.login_text_color));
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
                        default:
                            break;
                    }
                    // Rows are recycled, so states that cannot be cancelled clear any listener and
                    // background that a cancelable row may have left on this view.
                    if (!itemObj.getState().equals("0") && !itemObj.getState().equals("2")) {
                        helper.getView(R.id.tv_entrust_state).setOnClickListener(null);
                        helper.getView(R.id.tv_entrust_state).setBackgroundColor(Color.TRANSPARENT);
                        TradeColorUtil.applyModeColor(d_4, helper.getView(R.id.tv_entrust_state), mode);
                    } else {
                        helper.getView(R.id.tv_entrust_state).setOnClickListener(v -> {
                            // Quick repeated taps are dropped by ClickUtils.isFastClick. The first
                            // listener passed to b is the confirm branch: it calls i and
                            // cancelOrder only when the order number is not empty, and both
                            // branches end with N.
                            if (ClickUtils.isFastClick(v)) return;
                            ((BaseActivity) d_4).b("确认要撤销委托？", v1 -> {
                                if (!TextUtils.isEmpty(itemObj.getOrderNo())) {
                                    ((BaseActivity) d_4).i("");
                                    cancelOrder(itemObj.getOrderNo());
                                }
                                ((BaseActivity) d_4).N();
                            }, v1 -> ((BaseActivity) d_4).N());
                        });
                    }
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The holder is cast to the library's view holder type so that its typed super
                // method does the binding.
                super.onBindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }
        };
        adapter.bindToRecyclerView(rvTodayDeal);
        // Scrolling to the end of rvTodayDeal calls J, which requests the next page.
        adapter.setOnLoadMoreListener(this::J, rvTodayDeal);
        // The sizes are converted from dp to pixels: 16 for the constructor's second argument, 12
        // for the text size and 20 for the left padding.
        itemDecoration = new GroupHeaderDecoration(getContext(), DensityUtil.dp2px(getContext(), 16), null);
        itemDecoration.setTextSize(DensityUtil.dp2px(getContext(), 12));
        itemDecoration.setTextPaddingLeft(DensityUtil.dp2px(getContext(), 20));
        itemDecoration.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.login_text_color));
        rvTodayDeal.addItemDecoration(itemDecoration);
    }

    /**
     * Leaves isRefreshing false so that the reply is appended, and calls pager.d() before the
     * request reads pager.
     */
    @Override
    public void J() {
        isRefreshing = false;
        pager.d();
        requestEntrustList();
    }

    /**
     * Sets isRefreshing so that the reply replaces all rows, and calls pager.e() before the
     * request reads pager.
     */
    @Override
    public void K() {
        isRefreshing = true;
        pager.e();
        requestEntrustList();
    }

    @Override
    public void showError(com.jess.arms.http.e_2 error) {
        ((BaseActivity) getActivity()).M();
        ((BaseActivity) getActivity()).b(error.b(), 3);
    }

    /**
     * When pager.b() is above 1, pager.c(0) is called, the failure shows on the load-more footer
     * and the rows already shown stay. Otherwise, including when pager is null, the whole list
     * switches to ErrorCallback; a null h skips both.
     */
    @Override
    public void handleLoadError(com.jess.arms.http.e_2 error) {
        ((BaseActivity) getActivity()).M();
        if (h != null) {
            if (pager != null) {
                if (pager.b() > 1) {
                    if (adapter != null) {
                        pager.c(0);
                        adapter.loadMoreFail();
                    }
                } else {
                    h.showCallback(ErrorCallback.class);
                }
            } else {
                h.showCallback(ErrorCallback.class);
            }
        }
    }

    /**
     * After a cancel succeeds, the list is reloaded through K so the row shows its new state.
     */
    @Override
    public void onOperationSuccess() {
        ((BaseActivity) getActivity()).M();
        ((BaseActivity) getActivity()).b("操作成功", 2);
        K();
    }

    /**
     * EventBus handler; events for other accounts are ignored, so only this account's list
     * reloads.
     */
    @Subscribe
    public void onEventOrder(EventOrder order) {
        if (order != null) {
            if (accountId.equals(order.getAccountId()))
                K();
        }
    }

    @Override
    public void showEntrustList(BasePage<List<UIEntrust>> listBasePage) {
        ((BaseActivity) getActivity()).M();
        // Null records count as zero rows: a refresh then passes null to setNewData, and an append
        // adds nothing.
        int size = listBasePage.getRecords() == null ? 0 : listBasePage.getRecords().size();
        if (isRefreshing) {
            adapter.setNewData(listBasePage.getRecords());
        } else {//加载数据
            if (size > 0) {
                adapter.addData(listBasePage.getRecords());
            }
        }
        // Example: if pager.c() returns 20 and 12 rows arrive, 12 < 20, so load-more ends at once.
        // With a full page of 20 rows, pager.b(getPages()) decides between ending and allowing
        // another page.
        if (size < pager.c()) {//当返回的数据小于请求的条数
            adapter.loadMoreEnd(isRefreshing);
        } else {
            if (pager.b(listBasePage.getPages())) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
        // The check uses every row the adapter holds, not just this page, so an empty later page
        // still shows success.
        if (adapter.getData().size() > 0) {
            if (itemDecoration != null) {
                itemDecoration.setData(adapter.getData());
            }
            h.showSuccess();
        } else {
            h.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills pager; if it leaves pager null, initArgsAndPager makes its own.
        DaggerTradeComponent
                .builder()
                .appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build()
                .inject(this);
    }

    /**
     * 设置日期段
     *
     * @param days 天数
     */
    private void setDateRange(int days) {
        // Example: with days 7, endDate is today and startDate is 7 days earlier, both as
        // yyyy-MM-dd; the text views are updated only when startDate formats to a non-empty
        // string.
        endDate = TimeFormatter.formatNow("yyyy-MM-dd");
        Date date = TimeFormatter.addDays(new Date(), -days);
        startDate = TimeFormatter.format("yyyy-MM-dd", date);
        if (!TextUtils.isEmpty(startDate)) {
            tvStartDate.setText(startDate);
            tvEndDate.setText(endDate);
        }
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept. On reuse it is removed from its old parent, because
        // Android refuses to attach a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_history_entrust, container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // h is created with a callback that calls K.
        h = a(rvTodayDeal, view -> K());
        initArgsAndPager();
        // Only position 2 shows the custom range panel and builds the picker that the date clicks
        // use.
        rvDiyPanel.setVisibility(accountPosition == 2 ? View.VISIBLE : View.GONE);
        if (accountPosition == 2) {
            initDatePicker();
        }
        // The refresh indicator closes after 600 ms whenever the request finishes, and K then
        // reloads from the start.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            //刷新中
            refreshLayout.finishRefresh(600);
            K();
        });
        // throttleFirst keeps only the first click in each 500 ms window, and the lifecycle
        // binding ties the subscription to the fragment.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvStartDate).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this)).subscribe(o -> {
            dateType = "1";
            datePicker.show();
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(tvEndDate).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this)).subscribe(o -> {
            dateType = "2";
            datePicker.show();
        });
        // Confirm copies the text of both date views into startDate and endDate and reloads; K
        // repeats the pager.e() call and the isRefreshing flag set here.
        com.jakewharton.rxbinding2.view.RxView.clicks(qbConfirmItem).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this)).subscribe(o -> {
            ((BaseActivity) getActivity()).i("");
            pager.e();
            isRefreshing = true;
            //开始日期
            startDate = TextViewUtil.getText(tvStartDate);
            //结束日期
            endDate = TextViewUtil.getText(tvEndDate);
            K();
        });
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
