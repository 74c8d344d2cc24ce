/*
 * Routes each trade result or error through a fixed fan-out: a top-level show callback calls, in a
 * set order, every alias name on the same view. Most aliases end in empty bodies, so only the
 * names a page overrides have any effect. Each call goes back through the view. An override
 * therefore replaces the matching body here and stops its fan-out, unless the override calls back
 * into this class. A few alias bodies chain one level further; for example, cancel success passes
 * through onCancelEntrustSuccess to onEntrustCancelled, then to onActionSuccess and
 * onOperationSuccess. The class holds no state, and every method takes the view it acts on as its
 * first argument.
 */
package com.norvonix.sdk.simulation_trade.mvp.contract;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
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
import com.jess.arms.mvp.c_2;

import java.util.List;

/**
 * Bodies of the default methods of TradeContract.TradeView (the form D8 gives interface default
 * methods): a page that overrides a callback may hand it back here. Callbacks a page does not
 * show do nothing; the loading ones do what IView does. The pages name the results of one request
 * differently (onPositions, onPositionsLoaded, onQueryPositionsSuccess, ...): the callback
 * TradePresenter calls hands its result on to each of those names, so it reaches whichever one a
 * page overrides.
 */
public final class TradeViewHelper {
    /**
     * Private and empty so the class is never instantiated; with every member static and the view
     * passed in, nothing carries over from one call to the next.
     */
    private TradeViewHelper() {
    }

    /**
     * The page itself is the argument to c_2.a. This method and hideLoading, with c_2.b, are the
     * only bodies here that call anything other than the view.
     */
    public static void showLoading(TradeContract.TradeView view) {
        c_2.a(view);
    }

    public static void hideLoading(TradeContract.TradeView view) {
        c_2.b(view);
    }

    /**
     * Leaves closing to the page's own killMyself; nothing else runs before it.
     */
    public static void killPage(TradeContract.TradeView view) {
        view.killMyself();
    }

    public static void cacheProfitAnalyze(TradeContract.TradeView view, UIProfitAnalyze p0) {
    }

    public static void handleLoadError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void hideEmptyState(TradeContract.TradeView view) {
    }

    public static void hideKeyboard(TradeContract.TradeView view) {
    }

    public static void hideLoadingState(TradeContract.TradeView view) {
    }

    public static void hideTradeLoading(TradeContract.TradeView view) {
    }

    /**
     * A creation error goes to onLoadAccountError, so a page that handles only load errors also
     * sees a failed creation. That target is empty by default, so with neither method overridden
     * the error goes nowhere.
     */
    public static void onAccountCreateError(TradeContract.TradeView view, e_2 p0) {
        view.onLoadAccountError(p0);
    }

    /**
     * A new account goes to onLoadAccount, the same name showAccount feeds. A page that draws its
     * account in one override therefore updates it after both a query and a creation.
     */
    public static void onAccountCreated(TradeContract.TradeView view, UIAccount p0) {
        view.onLoadAccount(p0);
    }

    public static void onAccountError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onAccountFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onAccountLoaded(TradeContract.TradeView view, UIAccount p0) {
    }

    public static void onAccountProfitAnalyze(TradeContract.TradeView view, UIAccountProfitAnalyze p0) {
    }

    public static void onAccountProfitAnalyzeError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onAccountProfitAnalyzeLoaded(TradeContract.TradeView view, UIAccountProfitAnalyze p0) {
    }

    public static void onAccountReset(TradeContract.TradeView view) {
    }

    public static void onActionSuccess(TradeContract.TradeView view) {
    }

    public static void onBindFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onBuyEntrusted(TradeContract.TradeView view) {
    }

    public static void onBuyError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onCancelEntrustError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onCancelEntrustFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    /**
     * Cancel success chains one level deeper than most. It calls onEntrustCancelled, whose default
     * calls onActionSuccess and then onOperationSuccess. Example: a page that overrides only
     * onOperationSuccess runs it once per cancellation. A page that overrides onEntrustCancelled
     * without calling back here cuts off both later names.
     */
    public static void onCancelEntrustSuccess(TradeContract.TradeView view) {
        view.onEntrustCancelled();
    }

    public static void onCancelError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onCancelFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onCancelOrderError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onCancelOrderSuccess(TradeContract.TradeView view) {
    }

    public static void onClearTradeAccountsSuccess(TradeContract.TradeView view) {
    }

    public static void onComplete(TradeContract.TradeView view) {
    }

    public static void onConnectError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onCreateFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onDataError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onDeleteError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onDeleteFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onDeleteNoteFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onDeleteNoteSuccess(TradeContract.TradeView view) {
    }

    public static void onDeleteStrategyError(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * One deleted strategy is reported as a deleted note first and then as a generic delete. A
     * page that overrides both runs two handlers for the same deletion.
     */
    public static void onDeleteStrategySuccess(TradeContract.TradeView view) {
        view.onDeleteNoteSuccess();
        view.onDeleteSuccess();
    }

    public static void onDeleteSuccess(TradeContract.TradeView view) {
    }

    public static void onDeleteTacticsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onDeleteTacticsSuccess(TradeContract.TradeView view) {
    }

    public static void onEaringLine(TradeContract.TradeView view, UIEaringLine p0) {
    }

    public static void onEaringLineError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onEaringLineLoaded(TradeContract.TradeView view, UIEaringLine p0) {
    }

    /**
     * Reached by default from onCancelEntrustSuccess. Both generic success names run,
     * onActionSuccess first, and both are empty unless overridden.
     */
    public static void onEntrustCancelled(TradeContract.TradeView view) {
        view.onActionSuccess();
        view.onOperationSuccess();
    }

    /**
     * Two paths here feed this name: showEntrustsError for a failed entrust query and
     * onSubmitEntrustFail for a rejected order. An override cannot tell the two apart from the
     * call alone.
     */
    public static void onEntrustError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onEntrustPage(TradeContract.TradeView view, BasePage<List<UIEntrust>> p0) {
    }

    public static void onEntrustSuccess(TradeContract.TradeView view) {
    }

    public static void onEntrustsCleared(TradeContract.TradeView view) {
    }

    public static void onEntrustsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onEntrustsLoaded(TradeContract.TradeView view, BasePage<List<UIEntrust>> p0) {
    }

    public static void onError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onEventTactics(TradeContract.TradeView view, List<EventTactics> p0) {
    }

    public static void onEventTacticsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onFetchFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onFinish(TradeContract.TradeView view) {
    }

    public static void onFollowTacticsFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onFollowTacticsSuccess(TradeContract.TradeView view) {
    }

    public static void onFund(TradeContract.TradeView view, UIFund p0) {
    }

    public static void onFundError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onFundFound(TradeContract.TradeView view, UIFundFound p0) {
    }

    public static void onFundFoundError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onFundFoundLoaded(TradeContract.TradeView view, UIFundFound p0) {
    }

    public static void onFundLoaded(TradeContract.TradeView view, UIFund p0) {
    }

    /**
     * Both onAccountCreated and showAccount pass their account here. A page that overrides this
     * and also onAccountLoaded or onQueryAccountSuccess gets the same account twice from one
     * showAccount call.
     */
    public static void onLoadAccount(TradeContract.TradeView view, UIAccount p0) {
    }

    public static void onLoadAccountError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onLoadError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onLoadEventTactics(TradeContract.TradeView view, List<EventTactics> p0) {
    }

    public static void onLoadEventTacticsError(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * The two onLoadFailed forms differ only in error type. A call binds to a form by the static
     * type of its argument, so an override of one form never catches calls made with the other.
     */
    public static void onLoadFailed(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onLoadFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onLoadFinished(TradeContract.TradeView view) {
    }

    public static void onLoginError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onLogoutFailed(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * A modify success is reported under onTradeSaved. That body is empty, so only a page that
     * overrides one of the two names sees the event.
     */
    public static void onModifySuccess(TradeContract.TradeView view) {
        view.onTradeSaved();
    }

    public static void onNetError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onOpenAccountFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onOpenAccountSuccess(TradeContract.TradeView view) {
    }

    public static void onOperationSuccess(TradeContract.TradeView view) {
    }

    public static void onPaginationError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onParseError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onPositions(TradeContract.TradeView view, List<UIPosition> p0) {
    }

    public static void onPositionsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onPositionsLoaded(TradeContract.TradeView view, List<UIPosition> p0) {
    }

    public static void onPostFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onProfitAnalyze(TradeContract.TradeView view, UIProfitAnalyze p0) {
    }

    public static void onProfitAnalyzeError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onProfitAnalyzeLoaded(TradeContract.TradeView view, UIProfitAnalyze p0) {
    }

    public static void onProfitError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onQueryAccountFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryAccountProfitAnalyzeFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryAccountProfitAnalyzeSuccess(TradeContract.TradeView view, UIAccountProfitAnalyze p0) {
    }

    public static void onQueryAccountSuccess(TradeContract.TradeView view, UIAccount p0) {
    }

    public static void onQueryEarningLineFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryEarningLineSuccess(TradeContract.TradeView view, UIEaringLine p0) {
    }

    public static void onQueryEntrustsFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryEntrustsSuccess(TradeContract.TradeView view, BasePage<List<UIEntrust>> p0) {
    }

    public static void onQueryError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onQueryFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onQueryFundFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryFundFoundFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryFundFoundSuccess(TradeContract.TradeView view, UIFundFound p0) {
    }

    public static void onQueryFundSuccess(TradeContract.TradeView view, UIFund p0) {
    }

    public static void onQueryPositionsFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryPositionsSuccess(TradeContract.TradeView view, List<UIPosition> p0) {
    }

    public static void onQueryProfitAnalyzeFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryProfitAnalyzeSuccess(TradeContract.TradeView view, UIProfitAnalyze p0) {
    }

    public static void onQueryStrategyNotesFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryStrategyNotesSuccess(TradeContract.TradeView view, BasePage<List<UIStrategyNote>> p0) {
    }

    public static void onQueryTacticsDetailFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryTacticsDetailSuccess(TradeContract.TradeView view, UITacticsDetail p0) {
    }

    public static void onQueryTacticsFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryTacticsSuccess(TradeContract.TradeView view, List<EventTactics> p0) {
    }

    public static void onQueryTradeDealsFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryTradeDealsSuccess(TradeContract.TradeView view, BasePage<List<UITradeDeal>> p0) {
    }

    public static void onQueryUserTradeAccountsFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onQueryUserTradeAccountsSuccess(TradeContract.TradeView view, List<UIUserTradeAccount> p0) {
    }

    public static void onRefreshError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onRefreshFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onReloadFinished(TradeContract.TradeView view) {
    }

    public static void onRemoveFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onRequestError(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * This ErrorMessage form is the one showCancelEntrustError reaches, through its cast. The e_2
     * form below is not called from this class.
     */
    public static void onRequestFailed(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onRequestFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onResetAccountError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onResetAccountFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onResetAccountSuccess(TradeContract.TradeView view) {
    }

    public static void onRetryError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onRevokeEntrustSuccess(TradeContract.TradeView view) {
    }

    public static void onRevokeError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onRevokeSuccess(TradeContract.TradeView view) {
    }

    public static void onSaveError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onSaveFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onSaveTacticsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onSearchError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onSearchFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onSearchLoaded(TradeContract.TradeView view, BasePage<List<UISearchEntity>> p0) {
    }

    public static void onSearchPage(TradeContract.TradeView view, BasePage<List<UISearchEntity>> p0) {
    }

    public static void onSearchResult(TradeContract.TradeView view, BasePage<List<UISearchEntity>> p0) {
    }

    public static void onSearchStockFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onSearchStockSuccess(TradeContract.TradeView view, BasePage<List<UISearchEntity>> p0) {
    }

    public static void onSellEntrusted(TradeContract.TradeView view) {
    }

    public static void onSellError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onSocketError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onStrategyNoteError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onStrategyNotePage(TradeContract.TradeView view, BasePage<List<UIStrategyNote>> p0) {
    }

    public static void onStrategyNotesError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onStrategyNotesLoaded(TradeContract.TradeView view, BasePage<List<UIStrategyNote>> p0) {
    }

    /**
     * Only an error that is an e_2 is forwarded, cast to fit the e_2-typed callbacks. Any other
     * ErrorMessage reaches none of them, and unless this method is overridden the failure shows
     * nowhere. No trade side is passed, so the one error goes to the buy, sell and general entrust
     * names alike, in that order.
     */
    public static void onSubmitEntrustFail(TradeContract.TradeView view, ErrorMessage p0) {
        if (p0 instanceof e_2) {
            view.onBuyError((e_2) p0);
            view.onSellError((e_2) p0);
            view.onEntrustError((e_2) p0);
        }
    }

    /**
     * Success mirrors the failure path: the same three kinds of name in the same order, with no
     * side given. A page that overrides both onBuyEntrusted and onEntrustSuccess runs both for one
     * order.
     */
    public static void onSubmitEntrustSuccess(TradeContract.TradeView view) {
        view.onBuyEntrusted();
        view.onSellEntrusted();
        view.onEntrustSuccess();
    }

    public static void onSubmitError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onSwitchFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onSyncError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onTacticsDeleted(TradeContract.TradeView view) {
    }

    public static void onTacticsDetail(TradeContract.TradeView view, UITacticsDetail p0) {
    }

    public static void onTacticsDetailError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onTacticsDetailLoaded(TradeContract.TradeView view, UITacticsDetail p0) {
    }

    public static void onTacticsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onTacticsLoaded(TradeContract.TradeView view, List<EventTactics> p0) {
    }

    public static void onTacticsSaved(TradeContract.TradeView view) {
    }

    public static void onTimeoutError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onTokenError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onTradeDealError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onTradeDealPage(TradeContract.TradeView view, BasePage<List<UITradeDeal>> p0) {
    }

    public static void onTradeDealsCleared(TradeContract.TradeView view) {
    }

    public static void onTradeDealsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onTradeDealsLoaded(TradeContract.TradeView view, BasePage<List<UITradeDeal>> p0) {
    }

    public static void onTradeFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onTradeSaved(TradeContract.TradeView view) {
    }

    public static void onTradeStart(TradeContract.TradeView view) {
    }

    public static void onTradeStop(TradeContract.TradeView view) {
    }

    public static void onUnfollowTacticsFail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void onUnfollowTacticsSuccess(TradeContract.TradeView view) {
    }

    public static void onUnlockFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onUpdateError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onUpdateFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onUserAccountsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onUserTradeAccounts(TradeContract.TradeView view, List<UIUserTradeAccount> p0) {
    }

    public static void onUserTradeAccountsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onVerifyError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void onVerifyFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void refreshTacticsList(TradeContract.TradeView view, List<EventTactics> p0) {
    }

    /**
     * Sends the account to three names in a fixed order: onAccountLoaded, onLoadAccount,
     * onQueryAccountSuccess. Whichever of them a page overrides is what runs; the rest stay empty.
     */
    public static void showAccount(TradeContract.TradeView view, UIAccount p0) {
        view.onAccountLoaded(p0);
        view.onLoadAccount(p0);
        view.onQueryAccountSuccess(p0);
    }

    /**
     * Error counterpart of showAccount, with four receivers. onQueryAccountFail takes its error in
     * the ErrorMessage form, so pages written against either error type are reached.
     */
    public static void showAccountError(TradeContract.TradeView view, e_2 p0) {
        view.onAccountError(p0);
        view.onLoadAccountError(p0);
        view.onQueryAccountFail(p0);
        view.onAccountFailed(p0);
    }

    public static void showAccountList(TradeContract.TradeView view, List<UIUserTradeAccount> p0) {
    }

    public static void showAccountPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showAccountPage(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * The last call binds, by the static type UIAccountProfitAnalyze, to the empty account
     * overload of showProfitAnalyze. It does not reach the UIProfitAnalyze overload that fans out
     * further, so an account analysis never gets to onProfitAnalyze or its sibling names from
     * here.
     */
    public static void showAccountProfitAnalyze(TradeContract.TradeView view, UIAccountProfitAnalyze p0) {
        view.onAccountProfitAnalyze(p0);
        view.onAccountProfitAnalyzeLoaded(p0);
        view.onQueryAccountProfitAnalyzeSuccess(p0);
        view.showProfitAnalyze(p0);
    }

    /**
     * Unlike the success path, no show-style name receives the error. onAccountProfitAnalyzeError
     * and the ErrorMessage-typed onQueryAccountProfitAnalyzeFail are the only receivers.
     */
    public static void showAccountProfitAnalyzeError(TradeContract.TradeView view, e_2 p0) {
        view.onAccountProfitAnalyzeError(p0);
        view.onQueryAccountProfitAnalyzeFail(p0);
    }

    public static void showAccounts(TradeContract.TradeView view, List<UIUserTradeAccount> p0) {
    }

    /**
     * Four receivers in order. The last one casts the error to ErrorMessage, so the call binds to
     * onRequestFailed(ErrorMessage) and not to the separate e_2 overload. A page that handles
     * generic request failures must override the ErrorMessage form to see cancellation errors.
     */
    public static void showCancelEntrustError(TradeContract.TradeView view, e_2 p0) {
        view.onCancelEntrustError(p0);
        view.onCancelEntrustFail(p0);
        view.onCancelError(p0);
        view.onRequestFailed((ErrorMessage) p0);
    }

    public static void showCancelOrderError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showClearTradeAccountsError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showConnectError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showContent(TradeContract.TradeView view) {
    }

    public static void showDealDetail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showDealDetail(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showDealPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showDealPage(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showDeals(TradeContract.TradeView view, BasePage<List<UITradeDeal>> p0) {
    }

    /**
     * Reports a failed strategy delete under the strategy name first, then the note name, then the
     * generic delete name. This follows the note-then-generic order of onDeleteStrategySuccess.
     */
    public static void showDeleteStrategyError(TradeContract.TradeView view, e_2 p0) {
        view.onDeleteStrategyError(p0);
        view.onDeleteNoteFailed(p0);
        view.onDeleteError(p0);
    }

    public static void showDeleteTacticsError(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * Four names, with showEarningLine third, between the loaded name and the query-success name.
     * A page that overrides several of them sees them run in that order, each with the same
     * object.
     */
    public static void showEaringLine(TradeContract.TradeView view, UIEaringLine p0) {
        view.onEaringLine(p0);
        view.onEaringLineLoaded(p0);
        view.showEarningLine(p0);
        view.onQueryEarningLineSuccess(p0);
    }

    /**
     * Error counterpart with two receivers; the second takes the error in its ErrorMessage form.
     */
    public static void showEaringLineError(TradeContract.TradeView view, e_2 p0) {
        view.onEaringLineError(p0);
        view.onQueryEarningLineFail(p0);
    }

    public static void showEarningCurve(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showEarningCurve(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showEarningLine(TradeContract.TradeView view, UIEaringLine p0) {
    }

    public static void showEarningPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showEarningPage(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showEmpty(TradeContract.TradeView view) {
    }

    public static void showEmptyList(TradeContract.TradeView view) {
    }

    public static void showEmptyState(TradeContract.TradeView view) {
    }

    public static void showEntrustList(TradeContract.TradeView view, BasePage<List<UIEntrust>> p0) {
    }

    public static void showEntrustPage(TradeContract.TradeView view, BasePage<List<UIEntrust>> p0) {
    }

    public static void showEntrustPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showEntrustPage(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * Five names for one page of entrusts. By the argument's type, showEntrustPage binds to its
     * BasePage overload, leaving the ErrorMessage and e_2 overloads of that name alone. Each
     * override that is present receives the same BasePage reference.
     */
    public static void showEntrusts(TradeContract.TradeView view, BasePage<List<UIEntrust>> p0) {
        view.onEntrustPage(p0);
        view.onEntrustsLoaded(p0);
        view.onQueryEntrustsSuccess(p0);
        view.showEntrustList(p0);
        view.showEntrustPage(p0);
    }

    /**
     * onEntrustError here also receives submit failures from onSubmitEntrustFail, so that one name
     * collects errors from both the entrust query and order submission.
     */
    public static void showEntrustsError(TradeContract.TradeView view, e_2 p0) {
        view.onEntrustError(p0);
        view.onEntrustsError(p0);
        view.onQueryEntrustsFail(p0);
    }

    public static void showError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showErrorNotice(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showErrorView(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * Six names, second only to the search fan-out. refreshTacticsList runs last, so a page that
     * rebuilds its list there does so after every earlier override has run.
     */
    public static void showEventTactics(TradeContract.TradeView view, List<EventTactics> p0) {
        view.onEventTactics(p0);
        view.showTactics(p0);
        view.onTacticsLoaded(p0);
        view.onLoadEventTactics(p0);
        view.onQueryTacticsSuccess(p0);
        view.refreshTacticsList(p0);
    }

    /**
     * Four error names in the same order as the success path, without showTactics and
     * refreshTacticsList.
     */
    public static void showEventTacticsError(TradeContract.TradeView view, e_2 p0) {
        view.onEventTacticsError(p0);
        view.onTacticsError(p0);
        view.onLoadEventTacticsError(p0);
        view.onQueryTacticsFail(p0);
    }

    public static void showFailureNotice(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showFeedPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showFeedPage(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * Three names, and none of them is show-style. A page must override one of these, or showFund
     * itself, to see a fund.
     */
    public static void showFund(TradeContract.TradeView view, UIFund p0) {
        view.onFund(p0);
        view.onFundLoaded(p0);
        view.onQueryFundSuccess(p0);
    }

    public static void showFundDetail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showFundError(TradeContract.TradeView view, e_2 p0) {
        view.onFundError(p0);
        view.onQueryFundFail(p0);
    }

    public static void showFundFound(TradeContract.TradeView view, UIFundFound p0) {
        view.onFundFound(p0);
        view.onFundFoundLoaded(p0);
        view.onQueryFundFoundSuccess(p0);
    }

    /**
     * Two error receivers, the ErrorMessage-typed query name last, the same pattern as
     * showFundError.
     */
    public static void showFundFoundError(TradeContract.TradeView view, e_2 p0) {
        view.onFundFoundError(p0);
        view.onQueryFundFoundFail(p0);
    }

    public static void showFundPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showFundPage(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showLoadError(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showLoadError(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showLoadFailed(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showLoadingState(TradeContract.TradeView view) {
    }

    public static void showNoteDetail(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showNoteDetail(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showNotePage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showNotePage(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showNotes(TradeContract.TradeView view, BasePage<List<UIStrategyNote>> p0) {
    }

    public static void showPositionPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showPositionPage(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * Positions go to three names. A page that overrides both onPositions and
     * onQueryPositionsSuccess handles each update twice. The list is passed on as is, with no
     * check for null or empty.
     */
    public static void showPositions(TradeContract.TradeView view, List<UIPosition> p0) {
        view.onPositions(p0);
        view.onPositionsLoaded(p0);
        view.onQueryPositionsSuccess(p0);
    }

    /**
     * Error counterpart; the ErrorMessage form onQueryPositionsFail receives the same e_2
     * reference.
     */
    public static void showPositionsError(TradeContract.TradeView view, e_2 p0) {
        view.onPositionsError(p0);
        view.onQueryPositionsFail(p0);
    }

    /**
     * Account-analysis overload. It is the last receiver of showAccountProfitAnalyze and is empty
     * by default, which keeps account analyses out of the UIProfitAnalyze fan-out below.
     */
    public static void showProfitAnalyze(TradeContract.TradeView view, UIAccountProfitAnalyze p0) {
    }

    /**
     * Plain-analysis overload with its own three-name fan-out. Overload choice follows the
     * argument's static type, so this class never sends a UIAccountProfitAnalyze here.
     */
    public static void showProfitAnalyze(TradeContract.TradeView view, UIProfitAnalyze p0) {
        view.onProfitAnalyze(p0);
        view.onProfitAnalyzeLoaded(p0);
        view.onQueryProfitAnalyzeSuccess(p0);
    }

    /**
     * Three error names, with onProfitError between the two analysis-specific ones.
     */
    public static void showProfitAnalyzeError(TradeContract.TradeView view, e_2 p0) {
        view.onProfitAnalyzeError(p0);
        view.onProfitError(p0);
        view.onQueryProfitAnalyzeFail(p0);
    }

    public static void showRefreshDone(TradeContract.TradeView view) {
    }

    public static void showRetry(TradeContract.TradeView view) {
    }

    public static void showRevokeEntrustError(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * The widest fan-out here, seven names, with onSearchStockSuccess last. showSearchPage binds
     * to its BasePage overload. A page that overrides several of these runs each override with the
     * same page of results.
     */
    public static void showSearchEntities(TradeContract.TradeView view, BasePage<List<UISearchEntity>> p0) {
        view.onSearchPage(p0);
        view.onSearchLoaded(p0);
        view.onSearchResult(p0);
        view.showSearchResult(p0);
        view.showSearchResults(p0);
        view.showSearchPage(p0);
        view.onSearchStockSuccess(p0);
    }

    /**
     * Three error names in a fixed order, with the ErrorMessage-typed onSearchStockFail last.
     */
    public static void showSearchEntitiesError(TradeContract.TradeView view, e_2 p0) {
        view.onSearchError(p0);
        view.onSearchFailed(p0);
        view.onSearchStockFail(p0);
    }

    public static void showSearchPage(TradeContract.TradeView view, BasePage<List<UISearchEntity>> p0) {
    }

    public static void showSearchPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showSearchPage(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showSearchResult(TradeContract.TradeView view, BasePage<List<UISearchEntity>> p0) {
    }

    public static void showSearchResults(TradeContract.TradeView view, BasePage<List<UISearchEntity>> p0) {
    }

    /**
     * Five names. showNotes and the BasePage form of showStrategyPage run between the loaded name
     * and the query-success name, which comes last.
     */
    public static void showStrategyNotes(TradeContract.TradeView view, BasePage<List<UIStrategyNote>> p0) {
        view.onStrategyNotePage(p0);
        view.onStrategyNotesLoaded(p0);
        view.showNotes(p0);
        view.showStrategyPage(p0);
        view.onQueryStrategyNotesSuccess(p0);
    }

    /**
     * Three error names; onQueryStrategyNotesFail receives the e_2 through its ErrorMessage
     * parameter.
     */
    public static void showStrategyNotesError(TradeContract.TradeView view, e_2 p0) {
        view.onStrategyNoteError(p0);
        view.onStrategyNotesError(p0);
        view.onQueryStrategyNotesFail(p0);
    }

    public static void showStrategyPage(TradeContract.TradeView view, BasePage<List<UIStrategyNote>> p0) {
    }

    public static void showStrategyPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showStrategyPage(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showTactics(TradeContract.TradeView view, List<EventTactics> p0) {
    }

    /**
     * Three names for one detail object and, unlike the list fan-outs, no show-style receiver.
     */
    public static void showTacticsDetail(TradeContract.TradeView view, UITacticsDetail p0) {
        view.onTacticsDetail(p0);
        view.onTacticsDetailLoaded(p0);
        view.onQueryTacticsDetailSuccess(p0);
    }

    /**
     * Two error receivers, the same pattern as the fund and earning-line errors.
     */
    public static void showTacticsDetailError(TradeContract.TradeView view, e_2 p0) {
        view.onTacticsDetailError(p0);
        view.onQueryTacticsDetailFail(p0);
    }

    public static void showTacticsPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showTacticsPage(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showTradeDeal(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showTradeDeal(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * Five names in the same layout as showStrategyNotes: two on-style names, then showDeals and
     * the BasePage form of showTradePage, then the query-success name last.
     */
    public static void showTradeDeals(TradeContract.TradeView view, BasePage<List<UITradeDeal>> p0) {
        view.onTradeDealPage(p0);
        view.onTradeDealsLoaded(p0);
        view.showDeals(p0);
        view.showTradePage(p0);
        view.onQueryTradeDealsSuccess(p0);
    }

    /**
     * Three error names in on, on, query-fail order, like showStrategyNotesError.
     */
    public static void showTradeDealsError(TradeContract.TradeView view, e_2 p0) {
        view.onTradeDealError(p0);
        view.onTradeDealsError(p0);
        view.onQueryTradeDealsFail(p0);
    }

    public static void showTradeInfo(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showTradeInfo(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showTradePage(TradeContract.TradeView view, BasePage<List<UITradeDeal>> p0) {
    }

    public static void showUserAccounts(TradeContract.TradeView view, List<UIUserTradeAccount> p0) {
    }

    public static void showUserInfo(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showUserInfo(TradeContract.TradeView view, e_2 p0) {
    }

    public static void showUserPage(TradeContract.TradeView view, ErrorMessage p0) {
    }

    public static void showUserPage(TradeContract.TradeView view, e_2 p0) {
    }

    /**
     * Four show-style and on-style names come before onQueryUserTradeAccountsSuccess.
     * showAccounts, showAccountList and showUserAccounts are all empty by default, so a page
     * overrides whichever one it uses to draw the list.
     */
    public static void showUserTradeAccounts(TradeContract.TradeView view, List<UIUserTradeAccount> p0) {
        view.onUserTradeAccounts(p0);
        view.showAccounts(p0);
        view.showAccountList(p0);
        view.showUserAccounts(p0);
        view.onQueryUserTradeAccountsSuccess(p0);
    }

    /**
     * Three error names in the same pattern; the last takes the error in its ErrorMessage form.
     */
    public static void showUserTradeAccountsError(TradeContract.TradeView view, e_2 p0) {
        view.onUserTradeAccountsError(p0);
        view.onUserAccountsError(p0);
        view.onQueryUserTradeAccountsFail(p0);
    }
}
