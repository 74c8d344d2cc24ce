/*
 * Entry page of the simulated-trade flow. It sends the user's id and the cached app key to look up
 * trade accounts, then picks the next page from the answer that comes back through the TradeView
 * callbacks. Existing accounts go to /simulation/tradeInfo. With none, the step trade type either
 * routes to /simulation/firstEnter or triggers an automatic account creation whose result is
 * forwarded to /simulation/tradeInfo as well. The routing branches and both failure callbacks end
 * with finish(); the creation request does not.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.c_2;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeViewHelper;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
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
import com.norvonix.sdk.simulation_trade.service.TradePushService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 校验页面，用于进入时验证
 */
@Route(path = "/simulation/splash")
public class PageSplash extends BaseActivity<TradePresenter> implements TradeView {


    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, so the splash closes without
        // a visible slide or fade.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void S() {
        // ImmersionBar draws the page under a transparent status bar with dark icons; the 0.2f is
        // the status-bar alpha the library applies where dark icons are not supported.
        g = ImmersionBar.with(this);
        g
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public int initView(@androidx.annotation.Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_splash;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the trade dependency graph on top of the app component, and TradeModule receives
        // this activity as the TradeView, so the injected TradePresenter is wired to this page as
        // its view.
        TradeComponent.builder()
                .appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build()
                .inject(this);
    }

    /**
     * The SDK's start: the trade push service (whose connection the trade pages open and close
     * through ObserverManager), then the account lookup. Everything else on this page runs from
     * the TradeView callbacks.
     */
    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        startService(new Intent(this, TradePushService.class));
        requestAppKeyInfo();
    }

    /**
     * Requests an account for a user who has none, sending the app key cached under CACHE_WEB_KEY
     * in the app component's extras together with the user's id, name and avatar. The fixed values
     * "3" and "1" are sent as given, and type is the only value put as a number, 2. When no key is
     * cached nothing is sent, and since the case "0" branch then neither navigates nor finishes,
     * the page remains open.
     */
    private void uploadTacticsInfo() {
        Object key = ArmsUtils.obtainAppComponentFromContext(this).extras().get("CACHE_WEB_KEY");
        if (key != null) {
            e.uploadTacticsInfo(StringMapper.a("clientId", UserUtils.getUserId())
                    .put("appkey", key)
                    .put("tacticsType", "3")
                    .put("tacticsName", UserUtils.getUserName())
                    .put("picture", UserUtils.getAvatar())
                    .put("introduce", "1")
                    .put("certificateNum", "1")
                    .put("belongTeacher", "1")
                    .put("type", 2)
                    .toString());
        }
    }

    /**
     * Starts the account lookup with only clientId and appkey. The i("") call runs before the key
     * check, so it happens even when CACHE_WEB_KEY is absent; in that case no request is made from
     * here.
     */
    private void requestAppKeyInfo() {
        i("");
        Object key = ArmsUtils.obtainAppComponentFromContext(this).extras().get("CACHE_WEB_KEY");
        if (key != null) {
            e.loadUserTradeAccounts(StringMapper.a(
                    "clientId",
                    UserUtils.getUserId())
                    .put("appkey", key)
                    .toString());
        }
    }

    @Override
    public void onUserTradeAccountsError(e_2 error) {
        // Both failure callbacks run the same three steps and end with finish(), so a failed
        // lookup or creation closes the splash instead of leaving it waiting.
        M();
        b(error.b(), 3);
        finish();
    }

    @Override
    public void onAccountCreateError(e_2 error) {
        M();
        b(error.b(), 3);
        finish();

    }


    @Override
    public void onUserTradeAccounts(List<UIUserTradeAccount> list) {
        // Routing is posted with a 150 ms delay rather than done inline, and every branch below
        // runs inside that delayed task.
        l_2.postDelayed(() -> {
            if (ListUtils.isNotEmpty(list)) {
                M();
                // The cast requires the list object to implement Serializable at run time, or it
                // throws ClassCastException; the trade info page receives it under the
                // mUserTradeAccountList extra.
                a("/simulation/tradeInfo", "mUserTradeAccountList", (Serializable) list);
                finish();
            } else {
                // With no accounts, the step trade type decides the route: null, empty and any
                // value other than "0" lead to /simulation/firstEnter, while "0" starts automatic
                // creation. For example, "1" falls to the default case and routes to firstEnter.
                String type = UserUtils.getStepTradeType();
                if (TextUtils.isEmpty(type)) {
                    M();
                    e("/simulation/firstEnter");
                    finish();
                    // The return keeps a null type out of the switch, since switching on a null
                    // String throws NullPointerException.
                    return;
                }
                switch (type) {

                    case "0":
                        // 解析appkey，自动创建账户
                        uploadTacticsInfo();
                        break;

                    default:
                        M();
                        e("/simulation/firstEnter");
                        finish();
                        break;
                }

            }
        }, 150);
    }

    /**
     * Wraps the new account as a one-item list so the trade info page gets the same extra it gets
     * for existing accounts. tacticsName reuses UserUtils.getUserName(), the value sent as tacticsName in
     * uploadTacticsInfo. A plain ArrayList is already Serializable, so no cast is needed.
     */
    @Override
    public void onAccountCreated(UIAccount account) {
        M();
        ArrayList<UIUserTradeAccount> list = new ArrayList<>();
        UIUserTradeAccount userAccount = new UIUserTradeAccount();
        // Only the account id is taken from the response; the other fields of the list entry are
        // set here or left at their defaults.
        userAccount.setAccountId(account.getAccountId());
        userAccount.setTacticsName(UserUtils.getUserName());
        userAccount.setShowType("1");
        list.add(userAccount);
        a("/simulation/tradeInfo", "mUserTradeAccountList", list);
        finish();
    }

    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void c() {
        c_2.c(this);
    }

    /**
     * Each on... callback from here to the end forwards to the TradeViewHelper static method of
     * the same name, passing this activity and any payload.
     */
    @Override
    public void onSellEntrusted() {
        TradeViewHelper.onSellEntrusted(this);
    }

    @Override
    public void onTacticsSaved() {
        TradeViewHelper.onTacticsSaved(this);
    }

    @Override
    public void onEntrustCancelled() {
        TradeViewHelper.onEntrustCancelled(this);
    }

    @Override
    public void onBuyEntrusted() {
        TradeViewHelper.onBuyEntrusted(this);
    }

    @Override
    public void onTacticsDeleted() {
        TradeViewHelper.onTacticsDeleted(this);
    }

    @Override
    public void onAccountReset() {
        TradeViewHelper.onAccountReset(this);
    }

    @Override
    public void a(@NonNull String message) {
        // This message display and the intent launch further down go through c_2 rather than
        // TradeViewHelper.
        c_2.showMessage(this, message);
    }

    @Override
    public void onPositions(List<UIPosition> positions) {
        TradeViewHelper.onPositions(this, positions);
    }

    @Override
    public void onEntrustPage(BasePage<List<UIEntrust>> pagelist) {
        TradeViewHelper.onEntrustPage(this, pagelist);
    }

    @Override
    public void onTradeDealPage(BasePage<List<UITradeDeal>> pagelist) {
        TradeViewHelper.onTradeDealPage(this, pagelist);
    }

    @Override
    public void onSearchPage(BasePage<List<UISearchEntity>> pagelist) {
        TradeViewHelper.onSearchPage(this, pagelist);
    }

    @Override
    public void onStrategyNotePage(BasePage<List<UIStrategyNote>> pagelist) {
        TradeViewHelper.onStrategyNotePage(this, pagelist);
    }

    @Override
    public void onStrategyNoteError(e_2 error) {
        TradeViewHelper.onStrategyNoteError(this, error);
    }

    @Override
    public void onProfitAnalyzeError(e_2 error) {
        TradeViewHelper.onProfitAnalyzeError(this, error);
    }

    @Override
    public void onAccountProfitAnalyzeError(e_2 error) {
        TradeViewHelper.onAccountProfitAnalyzeError(this, error);
    }

    @Override
    public void onEntrustError(e_2 error) {
        TradeViewHelper.onEntrustError(this, error);
    }

    @Override
    public void onEventTacticsError(e_2 error) {
        TradeViewHelper.onEventTacticsError(this, error);
    }

    @Override
    public void onPositionsError(e_2 error) {
        TradeViewHelper.onPositionsError(this, error);
    }

    @Override
    public void onCancelEntrustError(e_2 error) {
        TradeViewHelper.onCancelEntrustError(this, error);
    }

    @Override
    public void onFundFoundError(e_2 error) {
        TradeViewHelper.onFundFoundError(this, error);
    }

    @Override
    public void onTradeDealError(e_2 error) {
        TradeViewHelper.onTradeDealError(this, error);
    }

    @Override
    public void onResetAccountError(e_2 error) {
        TradeViewHelper.onResetAccountError(this, error);
    }

    @Override
    public void onSearchError(e_2 error) {
        TradeViewHelper.onSearchError(this, error);
    }

    @Override
    public void onSellError(e_2 error) {
        TradeViewHelper.onSellError(this, error);
    }

    @Override
    public void onEaringLineError(e_2 error) {
        TradeViewHelper.onEaringLineError(this, error);
    }

    @Override
    public void onFundError(e_2 error) {
        TradeViewHelper.onFundError(this, error);
    }

    @Override
    public void onTacticsDetailError(e_2 error) {
        TradeViewHelper.onTacticsDetailError(this, error);
    }

    @Override
    public void onSaveTacticsError(e_2 error) {
        TradeViewHelper.onSaveTacticsError(this, error);
    }

    @Override
    public void onBuyError(e_2 error) {
        TradeViewHelper.onBuyError(this, error);
    }

    @Override
    public void onDeleteTacticsError(e_2 error) {
        TradeViewHelper.onDeleteTacticsError(this, error);
    }

    @Override
    public void onEventTactics(List<EventTactics> list) {
        TradeViewHelper.onEventTactics(this, list);
    }

    @Override
    public void a(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    @Override
    public void onTacticsDetail(UITacticsDetail uiTacticsDetail) {
        TradeViewHelper.onTacticsDetail(this, uiTacticsDetail);
    }

    @Override
    public void onFund(UIFund uiFund) {
        TradeViewHelper.onFund(this, uiFund);
    }

    @Override
    public void onAccountProfitAnalyze(UIAccountProfitAnalyze uiAccountProfitAnalyze) {
        TradeViewHelper.onAccountProfitAnalyze(this, uiAccountProfitAnalyze);
    }

    @Override
    public void onEaringLine(UIEaringLine uiEaringLine) {
        TradeViewHelper.onEaringLine(this, uiEaringLine);
    }

    @Override
    public void onProfitAnalyze(UIProfitAnalyze uiProfitAnalyze) {
        TradeViewHelper.onProfitAnalyze(this, uiProfitAnalyze);
    }

    @Override
    public void onFundFound(UIFundFound uiFundFound) {
        TradeViewHelper.onFundFound(this, uiFundFound);
    }
}
