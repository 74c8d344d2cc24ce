/*
 * Shows one simulated trading account's fund summary and its current positions, keyed by an
 * account id and title read from the fragment arguments. Position and fund requests go out through
 * e, and their results come back through showPositions and showFund. Pushed UIFund objects and
 * EventPosition events also refresh the summary, but only when their account id matches this
 * fragment's. updateFundInfo is the one method that writes the summary text views, the gain/loss
 * state icon and the attached popup. Throttled click handlers open the note, analysis and trading
 * panel routes, each carrying the account id.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentetia.fortune.mvp.ui.widget.suspension.LineItemDecoration;
import com.evvovik.android.stock.style.view.DinMediaTextView;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.Transport;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventPosition;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIFund;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIPosition;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.PositionAdapter;
import com.norvonix.sdk.simulation_trade.mvp.trade.popup.CustomAttachPopup;
import com.norvonix.sdk.simulation_trade.mvp.widget.DragFloatActionLayout;
import com.norvonix.sdk.simulation_trade.service.ObserverManager;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;
import com.norvonix.sdk.simulation_trade.utils.ShadowDrawableUtil;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageTradeFragment extends BaseFragment<TradePresenter> implements TradeView {

    @BindView(R2.id.vw_left_model)
    View vwLeftModel;
    @BindView(R2.id.vw_line_model)
    View vwLineModel;
    @BindView(R2.id.vw_right_model)
    View vwRightModel;
    @BindView(R2.id.gl_one_line)
    Guideline glOneLine;
    @BindView(R2.id.gl_two_line)
    Guideline glTwoLine;
    @BindView(R2.id.sl_layout_refresh)
    SmartRefreshLayout slLayoutRefresh;
    @BindView(R2.id.tv_total_earnings_key)
    TextView tvTotalEarningsKey;
    @BindView(R2.id.tv_total_earnings)
    DinMediaTextView tvTotalEarnings;
    @BindView(R2.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R2.id.tv_position_market)
    DinMediaTextView tvPositionMarket;
    @BindView(R2.id.ll_trade_buy)
    LinearLayout llTradeBuy;
    @BindView(R2.id.ll_trade_sell)
    LinearLayout llTradeSell;
    @BindView(R2.id.ll_trade_query)
    LinearLayout llTradeQuery;
    @BindView(R2.id.ll_panel_analyze)
    LinearLayout llPanelAnalyze;
    @BindView(R2.id.ll_trade_note)
    LinearLayout llTradeNote;
    @BindView(R2.id.iv_trade_state)
    ImageView ivTradeState;
    @BindView(R2.id.tv_usr_fund)
    DinMediaTextView tvUsrFund;
    @BindView(R2.id.cl_profit_panel)
    ConstraintLayout clProfitPanel;
    @BindView(R2.id.tv_today_profit_value)
    DinMediaTextView tvTodayProfitValue;
    @BindView(R2.id.tv_today_profit_rate)
    TextView tvTodayProfitRate;
    @BindView(R2.id.ll_right_note)
    DragFloatActionLayout llRightNote;

    @BindView(R2.id.tv_now_position)
    TextView tvNowPosition;

    @BindView(R2.id.rv_now_position)
    RecyclerView rvNowPosition;

    /**
     * Whether the last parsed total profit was negative; updateFundInfo compares it with the new
     * sign so the state icon is reloaded only when the sign flips. It is not reset in
     * onDestroyView, so it carries over when the view is rebuilt.
     */
    private boolean wasLossState;

    private PositionAdapter positionAdapter;

    /**
     * Set once by initArguments, and only while still empty, so later calls keep the first value.
     * It is used both in request parameters and as the filter for pushed events.
     */
    private String accountId;
    private String accountTitle;
    /**
     * Kept across onDestroyView so that initView can hand back the same inflated hierarchy instead
     * of inflating it again.
     */
    private View rootView;

    /**
     * True until the first profit value after the view is created; onDestroyView sets it back so
     * the next value applies the icon rules for a first value.
     */
    private boolean isFirstProfit = true;

    /**
     * Held apart from popupView so that updateFundInfo can pass total assets and initial money to
     * the popup content directly.
     */
    private CustomAttachPopup attachPopup;
    private BasePopupView popupView;

    @Override
    public boolean L() {
        return true;
    }

    /**
     * Runs initArguments first because the requests and adapter setters below read accountId and
     * accountTitle.
     */
    @Override
    protected void S() {
        initArguments();
        requestPositions();
        requestFundInfo();
        initAdapter();
        //设置阴影
        Looper.myQueue().addIdleHandler(() -> {
            // Runs from an idle handler, after the queue has drained its pending messages;
            // returning false removes the handler, so the shadow is applied only once.
            initShadowBackground();
            return false;
        });
        initAttachPopup();
    }

    private void initArguments() {
        if (TextUtils.isEmpty(accountId)) {
            accountId = getArguments().getString("BUNDLE_ACCOUNT_ID", null);
            accountTitle = getArguments().getString("BUNDLE_ACCOUNT_TITLE", null);
        }
    }

    /**
     * Anchors the popup under tvTotalEarningsKey, offset 12 dp down, without taking focus. It is
     * built once here and only shown later from the click handler in initData.
     */
    private void initAttachPopup() {
        attachPopup = new CustomAttachPopup(getContext());
        popupView = new XPopup.Builder(getContext())
                .isRequestFocus(false)
                .atView(tvTotalEarningsKey)
                .offsetY(DensityUtil.dp2px(getContext(), 12))
                .asCustom(attachPopup);
    }

    private void initShadowBackground() {
        ShadowDrawableUtil shadowDrawable = new ShadowDrawableUtil
                .Builder()
                .setColor(ContextCompat.getColor(getContext(), R.color.white_c))
                .setCornerRadius(100)
                .setShadowColor("#24000000")
                .setShadowRadius(6)
                .setOffsetY(DensityUtil.dp2px(getContext(), 4))
                .setShape(3)
                .setType(ShadowDrawableUtil.TypeEnum.LEFT_BOTTOM)
                .build();
        llRightNote.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(llRightNote, shadowDrawable);
    }

    private void startConnect() {
        // The account id is stored in EntrustColorUtils before the connection is opened. The open
        // call is skipped when no connect observer is registered.
        EntrustColorUtils.setAccountId(accountId);
        if (ObserverManager.getConnectObserver() != null) {
            ObserverManager.getConnectObserver().openConnect();
        }
    }
    private void requestPositions() {
        // An empty account id sends no position request, so the list keeps whatever it last
        // showed.
        if (!TextUtils.isEmpty(accountId)) {
            e.loadPositions(StringMapper.a("analog_stock_account_id", accountId)
                    .toString());
        }
    }

    private void requestFundInfo() {
        // Unlike requestPositions, this sends the request even when accountId is empty.
        e.loadFund(StringMapper.a("analog_stock_account_id", accountId).toString());
    }

    /**
     * The adapter starts with no data; showPositions fills it later through setNewData. It
     * receives the account id and title so it can pass them on.
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvNowPosition, new LinearLayoutManager(getActivity()));
        positionAdapter = new PositionAdapter(null);
        positionAdapter.bindToRecyclerView(rvNowPosition);
        positionAdapter.setEnableLoadMore(true);
        positionAdapter.setAccountId(accountId);
        positionAdapter.setAccountTitle(accountTitle);
        rvNowPosition.addItemDecoration(new LineItemDecoration(getActivity(), DensityUtil.dp2px(getActivity(), 0.5f), R.color.line_d, RecyclerView.VERTICAL));
    }

    @Override
    public void I() {
        super.I();
    }

    @Override
    public void showErrorView(e_2 error) {
        h.showCallback(ErrorCallback.class);
    }

    //加载失败时提示重试
    @Override
    public void showLoadFailed(e_2 error) {
        // The retry action re-requests only the positions and not the fund info. Both actions call
        // N() on the activity first.
        if (!((BaseActivity) getActivity()).W()) {
            ((BaseActivity) getActivity()).b("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u662f\u5426\u91cd\u8bd5", view -> {
                ((BaseActivity) getActivity()).N();
                requestPositions();
            }, view -> ((BaseActivity) getActivity()).N());
        }
    }

    @Override
    public void N() {
        // Passing null to removeCallbacksAndMessages clears every pending callback and message on
        // i_4, not just one token.
        i_4.removeCallbacksAndMessages(null);
        ObserverManager.getObserver().observer();
    }

    @Override
    public void P() {
        startConnect();
    }

    @Override
    public void onDestroyView() {
        // Resets only isFirstProfit. wasLossState and rootView survive, so a rebuilt view keeps
        // the old icon until the profit sign changes.
        super.onDestroyView();
        isFirstProfit = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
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
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        // A reused root view may still be attached to the container from the previous view
        // creation. Android throws if a view that already has a parent is added again, so it is
        // detached here first.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_trade_main, container, false);
        } else {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (group != null) {
                group.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initArguments();
        // h is assigned only here, so showErrorView and showPositions rely on initData having run
        // before them. onReload is passed as the reload action.
        h = a(rvNowPosition, this::onReload);
        slLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(600) ends the pull-to-refresh animation after 600 ms, whether or not
            // the two requests have finished by then.
            refreshLayout.finishRefresh(600);
            requestPositions();
            requestFundInfo();
        });
        // Every click stream keeps only the first click in each 500 ms window, so a fast double
        // tap opens one page or popup. The lifecycle binding ends the subscription together with
        // the fragment.
        RxView.clicks(tvTotalEarningsKey)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // The isShow check stops a second show call while the popup is already on
                    // screen.
                    if (!popupView.isShow()) {
                        popupView.show();
                    }
                });
        //跳转笔记
        RxView.clicks(llRightNote)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> a(
                        "/simulation/noteWrite",
                        "mAnalogAccountId",
                        accountId));
        //账户笔记
        RxView.clicks(llTradeNote)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> a("/simulation/accountNote",
                        "mAnalogAccountId",
                        accountId));
        //利润分析
        RxView.clicks(llPanelAnalyze)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> a("/simulation/analyze", "mAnalogAccountId", accountId));
        //交易买入
        RxView.clicks(llTradeBuy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/simulation/panel").withString("mAnalogAccountId", accountId).withString("BUNDLE_ACCOUNT_TITLE", accountTitle).navigation(getActivity()));

        //交易卖出
        RxView.clicks(llTradeSell)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/simulation/panel")
                        .withString("mAnalogAccountId", accountId)
                        .withString("BUNDLE_ACCOUNT_TITLE", accountTitle)
                        .withString("KEY_sopType", "SELL")
                        .withTransition(com.jess.arms.R.anim.move_right_in, com.jess.arms.R.anim.move_left_out)
                        .navigation(d_4));

        //交易查询
        RxView.clicks(llTradeQuery)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/simulation/panel")
                        .withString("mAnalogAccountId", accountId)
                        .withString("BUNDLE_ACCOUNT_TITLE", accountTitle)
                        .withString("KEY_sopType", "QUERY")
                        .withTransition(com.jess.arms.R.anim.move_right_in, com.jess.arms.R.anim.move_left_out)
                        .navigation(d_4));
    }

    public void onReload(View v) {
        // A reload refreshes only the fund summary; positions are refreshed by pull-to-refresh or
        // the retry action.
        requestFundInfo();
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    @Subscribe
    public void onEventPosition(EventPosition event) {
        // Delivered on the posting thread because no threadMode is given. Only events for this
        // account trigger a fund request, and that request's result comes back through showFund.
        if (event !=null ){
            if (accountId.equals(event.getAccountId())){
                requestFundInfo();
            }
        }
    }
    @Override
    public void showFund(UIFund data) {
        if (data != null) {
            updateFundInfo(data);
        }
    }


    @Override
    public void showPositions(List<UIPosition> data) {
        // With a non-empty list the adapter is refilled and the success state is shown. Otherwise
        // the empty state is shown with a Transport whose order does nothing, so the empty view
        // gets no extra setup.
        if(ListUtils.isNotEmpty(data)){
            if(positionAdapter!=null){
                positionAdapter.setNewData(data);
            }
            h.showSuccess();
        }else{
            h.showCallback(EmptyCallback.class);
            h.setCallBack(EmptyCallback.class, new Transport() {
                @Override
                public void order(Context context, View onRetryView) {

                }
            });
        }
    }

    /**
     * Delivered on the main thread because updateFundInfo writes to views. Pushes without an
     * account id, or for another account, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIPushProfit(UIFund data) {
        if (!TextUtils.isEmpty(data.getAccountId())) {
            if (accountId.equals(data.getAccountId())) {
                updateFundInfo(data);
            }
        }
    }

    /**
     * Each field is written only when its string is non-empty, so a partial push leaves the other
     * values as they were.
     */
    private void updateFundInfo(UIFund data) {
        //刷新总收益
        if (!TextUtils.isEmpty(data.getTotalAssets())) {
            tvTotalEarnings.setText(data.getTotalAssets());
        }
        if (!TextUtils.isEmpty(data.getTotalProfit())) {
            // A non-numeric profit string makes parseDouble throw NumberFormatException, and the
            // rest of the update is then skipped. Zero counts as a gain.
            if (Double.valueOf(Double.parseDouble(data.getTotalProfit())) >= 0) {
                // On the first value after the view is created, a gain restores the gain icon only
                // if the last state was a loss, while a loss sets the loss icon at once.
                if (isFirstProfit) {
                    //如果是第一次获取收益 且之前不是亏损 则不刷新背景
                    isFirstProfit = false;
                    if (wasLossState) {
                        setStateIcon(R.mipmap.bg_mnjy_zhang);
                    }
                } else {
                    if (wasLossState) {
                        setStateIcon(R.mipmap.bg_mnjy_zhang);
                    }
                }
                wasLossState = false;
            } else {
                // Example: the first value "-12.50" sets the loss icon at once. A later "3.00"
                // finds wasLossState true, sets the gain icon and clears the flag. A further
                // "5.00" finds the flag false and loads nothing.
                if (isFirstProfit) {
                    isFirstProfit = false;
                    setStateIcon(R.mipmap.bg_mnjy_die);
                } else {
                    if (!wasLossState) {
                        setStateIcon(R.mipmap.bg_mnjy_die);
                    }
                }
                wasLossState = true;
            }
        }
        if (!TextUtils.isEmpty(data.getTotalProfitRate())) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // Example: a profit of "120.00" and a rate of "1.2%" give "120.00 (1.2%)". With a null
            // profit the text becomes " (1.2%)".
            sb.append(data.getTotalProfit() == null ? "" : data.getTotalProfit());
            sb.append(" (");
            sb.append(data.getTotalProfitRate()).append(")");
            tvTotalProfit.setText(sb);
        }
        if (!TextUtils.isEmpty(data.getSharesValue())) {
            tvPositionMarket.setText(data.getSharesValue());
        }
        if (!TextUtils.isEmpty(data.getBalance())) {
            tvUsrFund.setText(data.getBalance());
        }
        if (!TextUtils.isEmpty(data.getTodayProfit())) {
            tvTodayProfitValue.setText(data.getTodayProfit());
        }
        if (!TextUtils.isEmpty(data.getTodayProfitRate())) {
            // The rate fills the format string from the today_value resource.
            String value = String.format(getString(R.string.today_value), data.getTodayProfitRate());
            tvTodayProfitRate.setText(value);
        }
        if (attachPopup != null) {
            // The popup is updated even when these values are empty, since it skips the emptiness
            // checks used above.
            attachPopup.showFundInfo(data.getTotalAssets(), data.getInitMoney());
        }
    }

    /**
     * Loads the resource through Glide with animation turned off, so the image swaps in without a
     * fade when the sign flips.
     */
    private void setStateIcon(int res) {
        GlideArms.with(getActivity())
                .load(res)
                .dontAnimate()
                .into(ivTradeState);
    }


}
