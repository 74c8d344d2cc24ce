/*
 * Lets the user review, reorder and save the list of simulated trade accounts shown in a
 * drag-enabled RecyclerView. Loading runs through requestCache, which needs a "CACHE_WEB_KEY"
 * entry in the app component's extras and passes it with the user id to e.loadUserTradeAccounts.
 * The answer arrives in showAccountList or showLoadError, which switch k_3 between its success,
 * empty and error states. List setup and the first load wait for an idle handler registered in
 * initData, and pull-to-refresh, k_3's retry callback and EventRefreshAccount all reload through
 * the same requestCache. Saving builds parallel id and show-type lists off the main thread in
 * buildAccountInfo; when at least one account has show type "1", it sends them through
 * e.updateTacticsInfo, and onTradeSaved then posts the adapter data as an EventTradeChange. Most
 * remaining TradeView callbacks forward to TradeViewHelper with this activity.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.b.a.h.OnItemDragListener;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.c_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeViewHelper;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.AccountInfo;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventRefreshAccount;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventShowEdit;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTactics;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTradeChange;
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
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.AccountAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/simulation/editType", extras = 6886)
public class PageTradeEdit extends BaseActivity<TradePresenter> implements TradeView {

    /**
     * Filled by PageTradeEdit_ViewBinding from R.id.rv_trade_list; holds the draggable account
     * rows and is also handed to a(...) when k_3 is built.
     */
    @BindView(R2.id.rv_trade_list)
    RecyclerView      rvTradeList;
    /**
     * Filled by PageTradeEdit_ViewBinding; its refresh listener is set in initData and its enabled
     * state changes during item drags.
     */
    @BindView(R2.id.sl_layout_refresh)
    SmartRefreshLayout slLayoutRefresh;
    /**
     * Created once in initTradeList; buildAccountInfo reads its data in the current order, and
     * onEventShowEdit looks up rows in it by position.
     */
    private AccountAdapter accountAdapter;

    /**
     * Runs only from the idle handler set up in initData, so accountAdapter stays null until the
     * main queue first goes idle.
     */
    private void initTradeList() {
        ArmsUtils.configRecyclerView(rvTradeList, new LinearLayoutManager(this));
        accountAdapter = new AccountAdapter(null);
        // ItemTouchHelper routes touch gestures to the adapter through ItemDragAndSwipeCallback;
        // buildAccountInfo later reads the adapter's data in whatever order it then holds.
        ItemDragAndSwipeCallback wrapper = new ItemDragAndSwipeCallback(accountAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(wrapper);
        itemTouchHelper.attachToRecyclerView(rvTradeList);
        // Dragging is tied to the view with id iv_drag_img inside each row.
        accountAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag_img, true);
        accountAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                // Refresh is switched on when a drag starts and off when it ends, so once any drag
                // has finished, pull-to-refresh stays disabled until the next drag begins.
                slLayoutRefresh.setEnableRefresh(true);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                slLayoutRefresh.setEnableRefresh(false);
            }
        });
        // Attaches the adapter to rvTradeList after the touch helper and drag listener are already
        // in place.
        accountAdapter.bindToRecyclerView(rvTradeList);

        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }


    /**
     * A reload happens only if the extras hold "CACHE_WEB_KEY"; without it nothing is sent and k_3
     * and the list stay as they are. The request argument is the string form of a StringMapper
     * holding clientId, the current user id, and appkey.
     */
    private void requestCache() {
        Object cacheKey = ArmsUtils.obtainAppComponentFromContext(this).extras().get("CACHE_WEB_KEY");
        if (cacheKey != null) {
            e.loadUserTradeAccounts(StringMapper.a("clientId", UserUtils.getUserId()).put("appkey", cacheKey).toString());
        }
    }

    private void submitAccounts() {
        // buildAccountInfo runs on an io thread and the result is handled on the main thread; the
        // lifecycle binding ends the stream with the activity, and an exception thrown while
        // building reaches the error handler, which prints the stack trace.
        Observable.create((ObservableOnSubscribe<AccountInfo>) e -> {
            try {
                e.onNext(buildAccountInfo());
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        })//
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(accountInfo -> {
                    List<String> accountIdList = accountInfo.getAccountIdList();
                    List<String> showTypeList = accountInfo.getShowTypeList();
                    // isNotAccount is true when any row has show type "1". For show types ["0",
                    // "1"] the update is sent, while ["0", "0"] or an empty list calls M(), shows
                    // the message with 4 and returns without a request.
                    if (!accountInfo.isNotAccount()) {
                        M();
                        b("至少保留一个策略账号", 4);
                        return;
                    }
                    // Both lists keep the adapter's row order and stay aligned by index, so the
                    // saved order is the order currently shown.
                    e.updateTacticsInfo(StringMapper.a("accounts", accountIdList).put("showTypes", showTypeList).toString());
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onTradeSaved() {
        // Posts the adapter's current list, in its edited order, after M() and before e0().
        M();
        EventBusManager.getInstance().post(new EventTradeChange(accountAdapter.getData()));
        e0();
    }

    @Override
    public void onRequestError(e_2 errorMessage) {
        // The text comes from errorMessage.b() and is passed to b(...) with 3.
        M();
        b(errorMessage.b(), 3);
    }

    /**
     * 构建账号信息
     *
     * @return 账号信息
     */
    public AccountInfo buildAccountInfo() {
        // Rows that are null are skipped in both lists, so accountIdList and showTypeList always
        // have the same length and line up by index. A null show type is still added and does not
        // count as "1". With a null adapter or null data, both lists are empty and notAccount
        // stays false.
        AccountInfo accountInfo = new AccountInfo();
        boolean notAccount = false;
        List<String> accountIdList = new ArrayList<>();
        List<String> showTypeList = new ArrayList<>();
        if (accountAdapter != null && accountAdapter.getData() != null) {
            for (int i = 0; i < accountAdapter.getData().size(); i++) {
                UIUserTradeAccount tradeAccount = accountAdapter.getData().get(i);
                if (tradeAccount != null) {
                    String accountId = tradeAccount.getAccountId();
                    String showType = tradeAccount.getShowType();
                    if ("1".equals(showType)) {
                        notAccount = true;
                    }
                    showTypeList.add(showType);
                    accountIdList.add(accountId);
                }
            }
        }
        accountInfo.setNotAccount(notAccount);
        accountInfo.setShowTypeList(showTypeList);
        accountInfo.setAccountIdList(accountIdList);
        return accountInfo;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_trade_edit;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TradeComponent.builder().appComponent(appComponent).tradeModule(new TradeModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        UITitleBar titleBar = this.g(getString(R.string.edit));

        titleBar.addTextAction(new UITitleBar.TitleBarListener() {
            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return getString(R.string.save);
            }

            @Override
            public void onClick(View v) {
                // i("") runs before the save; the blocked-save branch, onTradeSaved and
                // onRequestError each call M() afterwards.
                i("");
                submitAccounts();
            }
        });

        titleBar.addViewAction(new UITitleBar.TitleBarListener() {
            @Override
            public int getDrawable() {
                // For this action getDrawable supplies a layout resource rather than a drawable,
                // and getText returns the fixed string "ACTION_TYPE_VIEW".
                return R.layout.title_right_add;
            }

            @Override
            public String getText() {
                return "ACTION_TYPE_VIEW";
            }

            @Override
            public void onClick(View v) {
                // Opens "/simulation/firstEnter" through a(...) with isAddAccount set to true.
                a("/simulation/firstEnter", "isAddAccount", true);
            }
        });


        // k_3's retry callback reloads through requestCache; showAccountList and showLoadError
        // later set k_3's state.
        k_3 = a(rvTradeList, v -> requestCache());

        // 初始化列表
        Looper.myQueue().addIdleHandler(() -> {
            initTradeList();
            requestCache();
            return false;
        });

        // Pull-to-refresh reloads through requestCache and then calls finishRefresh(600) on the layout.
        slLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            requestCache();
            // finishRefresh is called right after requestCache returns, so the indicator closes on
            // its 600 ms delay whatever the request's result.
            refreshLayout.finishRefresh(600);
        });

    }


    /**
     * This callback and the other forwarding ones below pass this activity to TradeViewHelper;
     * this screen adds no handling of its own for them.
     */
    @Override
    public void onRevokeSuccess() {
        TradeViewHelper.onRevokeSuccess(this);
    }

    @Override
    public void onRevokeError(e_2 errorMessage) {
        TradeViewHelper.onRevokeError(this, errorMessage);
    }

    @Override
    public void onDeleteSuccess() {
        TradeViewHelper.onDeleteSuccess(this);
    }

    @Override
    public void onDeleteError(e_2 errorMessage) {
        TradeViewHelper.onDeleteError(this, errorMessage);
    }

    @Override
    public void onAccountError(e_2 errorMessage) {
        TradeViewHelper.onAccountError(this, errorMessage);
    }

    @Override
    public void onEntrustsError(e_2 errorMessage) {
        TradeViewHelper.onEntrustsError(this, errorMessage);
    }

    @Override
    public void onPositionsError(e_2 errorMessage) {
        TradeViewHelper.onPositionsError(this, errorMessage);
    }

    @Override
    public void onFundError(e_2 errorMessage) {
        TradeViewHelper.onFundError(this, errorMessage);
    }

    @Override
    public void onEventTacticsError(e_2 errorMessage) {
        TradeViewHelper.onEventTacticsError(this, errorMessage);
    }

    @Override
    public void onTradeDealsError(e_2 errorMessage) {
        TradeViewHelper.onTradeDealsError(this, errorMessage);
    }

    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    @Override
    public void onAccountLoaded(UIAccount tradeAccount) {
        TradeViewHelper.onAccountLoaded(this, tradeAccount);
    }

    @Override
    public void onAccountProfitAnalyzeLoaded(UIAccountProfitAnalyze tradeAccountAnalyze) {
        TradeViewHelper.onAccountProfitAnalyzeLoaded(this, tradeAccountAnalyze);
    }

    @Override
    public void onEaringLineLoaded(UIEaringLine eaningLine) {
        TradeViewHelper.onEaringLineLoaded(this, eaningLine);
    }

    @Override
    public void onFundLoaded(UIFund fund) {
        TradeViewHelper.onFundLoaded(this, fund);
    }

    @Override
    public void onFundFoundLoaded(UIFundFound fundFound) {
        TradeViewHelper.onFundFoundLoaded(this, fundFound);
    }

    @Override
    public void onProfitAnalyzeLoaded(UIProfitAnalyze profitAnalyze) {
        TradeViewHelper.onProfitAnalyzeLoaded(this, profitAnalyze);
    }

    @Override
    public void onTacticsDetailLoaded(UITacticsDetail tacticsDetail) {
        TradeViewHelper.onTacticsDetailLoaded(this, tacticsDetail);
    }

    @Override
    public void showMessage(@NonNull String message) {
        c_2.showMessage(this, message);
    }

    @Override
    public void onProfitError(e_2 errorMessage) {
        TradeViewHelper.onProfitError(this, errorMessage);
    }

    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void onProfitAnalyzeError(e_2 errorMessage) {
        TradeViewHelper.onProfitAnalyzeError(this, errorMessage);
    }

    @Override
    public void c() {
        c_2.c(this);
    }

    @Override
    public void onUserAccountsError(e_2 errorMessage) {
        TradeViewHelper.onUserAccountsError(this, errorMessage);
    }

    @Override
    public void onStrategyNotesError(e_2 errorMessage) {
        TradeViewHelper.onStrategyNotesError(this, errorMessage);
    }

    @Override
    public void onLoadFinished() {
        TradeViewHelper.onLoadFinished(this);
    }

    @Override
    public void onSearchLoaded(BasePage<List<UISearchEntity>> searchInfo) {
        TradeViewHelper.onSearchLoaded(this, searchInfo);
    }

    @Override
    public void onDeleteStrategyError(e_2 errorMessage) {
        TradeViewHelper.onDeleteStrategyError(this, errorMessage);
    }

    @Override
    public void onSearchError(e_2 errorMessage) {
        TradeViewHelper.onSearchError(this, errorMessage);

    }

    @Override
    public void onStrategyNotesLoaded(BasePage<List<UIStrategyNote>> notes) {
        TradeViewHelper.onStrategyNotesLoaded(this, notes);
    }

    @Override
    public void onEntrustsLoaded(BasePage<List<UIEntrust>> entrusts) {
        TradeViewHelper.onEntrustsLoaded(this, entrusts);
    }

    @Override
    public void onPositionsLoaded(List<UIPosition> uiPositions) {
        TradeViewHelper.onPositionsLoaded(this, uiPositions);
    }

    @Override
    public void onEntrustsCleared() {
        TradeViewHelper.onEntrustsCleared(this);
    }

    @Override
    public void onTacticsLoaded(List<EventTactics> uiTacticsDetails) {
        TradeViewHelper.onTacticsLoaded(this, uiTacticsDetails);
    }

    @Override
    public void onTradeDealsCleared() {
        TradeViewHelper.onTradeDealsCleared(this);
    }

    @Override
    public void onTacticsError(e_2 errorMessage) {
        TradeViewHelper.onTacticsError(this, errorMessage);
    }

    @Override
    public void onTradeDealsLoaded(BasePage<List<UITradeDeal>> tradeDeals) {
        TradeViewHelper.onTradeDealsLoaded(this, tradeDeals);
    }

    @Override
    public void onCancelOrderError(e_2 errorMessage) {
        TradeViewHelper.onCancelOrderError(this, errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showAccountList(List<UIUserTradeAccount> accountList) {
        // A non-empty list replaces the adapter data and calls k_3.showSuccess(). A null or empty list shows
        // EmptyCallback instead.
        if (ListUtils.isNotEmpty(accountList)) {
            // setNewData replaces the whole list, so any drag order not yet saved is lost when a
            // reload answers.
            accountAdapter.setNewData(accountList);
            k_3.showSuccess();
        } else {
            k_3.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showLoadError(e_2 errorMessage) {
        // errorMessage is not read; only the error state is shown.
        k_3.showCallback(ErrorCallback.class);
    }

    @Override
    public void onFundFoundError(e_2 errorMessage) {
        TradeViewHelper.onFundFoundError(this, errorMessage);
    }

    @Override
    public void onSaveError(e_2 errorMessage) {
        TradeViewHelper.onSaveError(this, errorMessage);
    }

    @Subscribe
    public void onEventRefreshAccount(EventRefreshAccount eventRefreshAccount) {
        requestCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowEdit(EventShowEdit eventShowEdit) {
        if (eventShowEdit != null && accountAdapter != null) {
            UIUserTradeAccount tradeAccount = accountAdapter.getData().get(eventShowEdit.getPosition());
            if (tradeAccount != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/simulation/editAccount").withString("mAnalogAccountId", tradeAccount.getAccountId()).withTransition(0, 0).navigation(this);
            }
        }
    }

}
