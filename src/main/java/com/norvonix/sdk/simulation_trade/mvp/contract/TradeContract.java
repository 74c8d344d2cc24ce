/*
 * Defines the two sides the simulated-trade presenter works between. TradeView holds the callbacks
 * a presenter may call on a page, and TradeContractModel holds the requests it may make. Each
 * TradeView callback is a default method that passes the page itself, plus any argument, to the
 * same-named static method of TradeViewHelper. A page therefore compiles without overriding
 * anything and changes behaviour only for the callbacks it overrides. Each model request takes a
 * ready-built okhttp3 RequestBody and returns an RxJava Observable of a BaseResponse.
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
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * MVP contract of the simulated-trade pages: TradeView is what TradePresenter and the pages may
 * call on a page (every callback has a default, so a page overrides only those it shows; the
 * bodies are in TradeViewHelper), TradeContractModel is what TradeModel answers, one request a
 * method.
 */
public interface TradeContract {
    /**
     * Every default here has the same form: TradeViewHelper.<same name>(this, argument). An
     * override in a page replaces that forwarding entirely, unless the override itself calls
     * TradeView.super.<name>(...). Callbacks come in four shapes: a payload on success, no
     * argument on a plain success, an e_2 on failure, or an ErrorMessage on failure.
     */
    interface TradeView extends IView {
        /**
         * This takes only the page; TradeViewHelper receives it as the TradeView, not as the
         * concrete activity or fragment type.
         */
        default void killPage() {
            TradeViewHelper.killPage(this);
        }

        /**
         * The UIProfitAnalyze is handed on unchanged. This is the only cache-named callback; the
         * display-side siblings are onProfitAnalyze, onProfitAnalyzeLoaded,
         * onQueryProfitAnalyzeSuccess and showProfitAnalyze.
         */
        default void cacheProfitAnalyze(UIProfitAnalyze p0) {
            TradeViewHelper.cacheProfitAnalyze(this, p0);
        }

        /**
         * This is the first of the many callbacks that take an e_2. Each one forwards to its own
         * TradeViewHelper method, so overriding this one does not change onLoadError, onLoadFailed
         * or any other e_2 callback.
         */
        default void handleLoadError(e_2 p0) {
            TradeViewHelper.handleLoadError(this, p0);
        }

        /**
         * The empty and loading state toggles take no argument. Overriding only one of a pair,
         * such as hideEmptyState and showEmptyState, leaves the other on TradeViewHelper's
         * default.
         */
        default void hideEmptyState() {
            TradeViewHelper.hideEmptyState(this);
        }

        default void hideKeyboard() {
            TradeViewHelper.hideKeyboard(this);
        }

        default void hideLoadingState() {
            TradeViewHelper.hideLoadingState(this);
        }

        default void hideTradeLoading() {
            TradeViewHelper.hideTradeLoading(this);
        }

        /**
         * The account callbacks below are separate names for the same kinds of outcome. A page
         * must override the exact name its caller uses; overriding a sibling with the same
         * argument type has no effect.
         */
        default void onAccountCreateError(e_2 p0) {
            TradeViewHelper.onAccountCreateError(this, p0);
        }

        /**
         * onAccountCreated, onAccountLoaded, onLoadAccount, onQueryAccountSuccess and showAccount
         * all take a UIAccount, but each reaches a different TradeViewHelper method.
         */
        default void onAccountCreated(UIAccount p0) {
            TradeViewHelper.onAccountCreated(this, p0);
        }

        default void onAccountError(e_2 p0) {
            TradeViewHelper.onAccountError(this, p0);
        }

        default void onAccountFailed(e_2 p0) {
            TradeViewHelper.onAccountFailed(this, p0);
        }

        default void onAccountLoaded(UIAccount p0) {
            TradeViewHelper.onAccountLoaded(this, p0);
        }

        default void onAccountProfitAnalyze(UIAccountProfitAnalyze p0) {
            TradeViewHelper.onAccountProfitAnalyze(this, p0);
        }

        default void onAccountProfitAnalyzeError(e_2 p0) {
            TradeViewHelper.onAccountProfitAnalyzeError(this, p0);
        }

        default void onAccountProfitAnalyzeLoaded(UIAccountProfitAnalyze p0) {
            TradeViewHelper.onAccountProfitAnalyzeLoaded(this, p0);
        }

        default void onAccountReset() {
            TradeViewHelper.onAccountReset(this);
        }

        /**
         * The callbacks without a payload only report that an action finished. Any data the page
         * needs afterwards must come from a later request.
         */
        default void onActionSuccess() {
            TradeViewHelper.onActionSuccess(this);
        }

        default void onBindFailed(e_2 p0) {
            TradeViewHelper.onBindFailed(this, p0);
        }

        default void onBuyEntrusted() {
            TradeViewHelper.onBuyEntrusted(this);
        }

        default void onBuyError(e_2 p0) {
            TradeViewHelper.onBuyError(this, p0);
        }

        default void onCancelEntrustError(e_2 p0) {
            TradeViewHelper.onCancelEntrustError(this, p0);
        }

        /**
         * This failure takes an ErrorMessage rather than an e_2. There is no e_2 overload of
         * onCancelEntrustFail, so a call with an e_2 does not compile here.
         */
        default void onCancelEntrustFail(ErrorMessage p0) {
            TradeViewHelper.onCancelEntrustFail(this, p0);
        }

        default void onCancelEntrustSuccess() {
            TradeViewHelper.onCancelEntrustSuccess(this);
        }

        default void onCancelError(e_2 p0) {
            TradeViewHelper.onCancelError(this, p0);
        }

        default void onCancelFailed(e_2 p0) {
            TradeViewHelper.onCancelFailed(this, p0);
        }

        default void onCancelOrderError(e_2 p0) {
            TradeViewHelper.onCancelOrderError(this, p0);
        }

        default void onCancelOrderSuccess() {
            TradeViewHelper.onCancelOrderSuccess(this);
        }

        default void onClearTradeAccountsSuccess() {
            TradeViewHelper.onClearTradeAccountsSuccess(this);
        }

        default void onComplete() {
            TradeViewHelper.onComplete(this);
        }

        default void onConnectError(e_2 p0) {
            TradeViewHelper.onConnectError(this, p0);
        }

        default void onCreateFailed(e_2 p0) {
            TradeViewHelper.onCreateFailed(this, p0);
        }

        default void onDataError(e_2 p0) {
            TradeViewHelper.onDataError(this, p0);
        }

        default void onDeleteError(e_2 p0) {
            TradeViewHelper.onDeleteError(this, p0);
        }

        default void onDeleteFailed(e_2 p0) {
            TradeViewHelper.onDeleteFailed(this, p0);
        }

        default void onDeleteNoteFailed(e_2 p0) {
            TradeViewHelper.onDeleteNoteFailed(this, p0);
        }

        default void onDeleteNoteSuccess() {
            TradeViewHelper.onDeleteNoteSuccess(this);
        }

        default void onDeleteStrategyError(e_2 p0) {
            TradeViewHelper.onDeleteStrategyError(this, p0);
        }

        default void onDeleteStrategySuccess() {
            TradeViewHelper.onDeleteStrategySuccess(this);
        }

        default void onDeleteSuccess() {
            TradeViewHelper.onDeleteSuccess(this);
        }

        default void onDeleteTacticsError(e_2 p0) {
            TradeViewHelper.onDeleteTacticsError(this, p0);
        }

        default void onDeleteTacticsSuccess() {
            TradeViewHelper.onDeleteTacticsSuccess(this);
        }

        default void onEaringLine(UIEaringLine p0) {
            TradeViewHelper.onEaringLine(this, p0);
        }

        default void onEaringLineError(e_2 p0) {
            TradeViewHelper.onEaringLineError(this, p0);
        }

        default void onEaringLineLoaded(UIEaringLine p0) {
            TradeViewHelper.onEaringLineLoaded(this, p0);
        }

        default void onEntrustCancelled() {
            TradeViewHelper.onEntrustCancelled(this);
        }

        default void onEntrustError(e_2 p0) {
            TradeViewHelper.onEntrustError(this, p0);
        }

        /**
         * Several callbacks take BasePage<List<UIEntrust>>: onEntrustPage, onEntrustsLoaded,
         * onQueryEntrustsSuccess, showEntrustList, showEntrustPage and showEntrusts. The method
         * name, not the argument type, decides which helper method runs.
         */
        default void onEntrustPage(BasePage<List<UIEntrust>> p0) {
            TradeViewHelper.onEntrustPage(this, p0);
        }

        default void onEntrustSuccess() {
            TradeViewHelper.onEntrustSuccess(this);
        }

        default void onEntrustsCleared() {
            TradeViewHelper.onEntrustsCleared(this);
        }

        default void onEntrustsError(e_2 p0) {
            TradeViewHelper.onEntrustsError(this, p0);
        }

        default void onEntrustsLoaded(BasePage<List<UIEntrust>> p0) {
            TradeViewHelper.onEntrustsLoaded(this, p0);
        }

        default void onError(e_2 p0) {
            TradeViewHelper.onError(this, p0);
        }

        /**
         * A List<EventTactics> is accepted by onEventTactics, onLoadEventTactics,
         * onQueryTacticsSuccess, onTacticsLoaded, refreshTacticsList, showEventTactics and
         * showTactics, each with its own forwarding.
         */
        default void onEventTactics(List<EventTactics> p0) {
            TradeViewHelper.onEventTactics(this, p0);
        }

        default void onEventTacticsError(e_2 p0) {
            TradeViewHelper.onEventTacticsError(this, p0);
        }

        default void onFetchFailed(e_2 p0) {
            TradeViewHelper.onFetchFailed(this, p0);
        }

        default void onFinish() {
            TradeViewHelper.onFinish(this);
        }

        default void onFollowTacticsFail(ErrorMessage p0) {
            TradeViewHelper.onFollowTacticsFail(this, p0);
        }

        default void onFollowTacticsSuccess() {
            TradeViewHelper.onFollowTacticsSuccess(this);
        }

        default void onFund(UIFund p0) {
            TradeViewHelper.onFund(this, p0);
        }

        default void onFundError(e_2 p0) {
            TradeViewHelper.onFundError(this, p0);
        }

        default void onFundFound(UIFundFound p0) {
            TradeViewHelper.onFundFound(this, p0);
        }

        default void onFundFoundError(e_2 p0) {
            TradeViewHelper.onFundFoundError(this, p0);
        }

        default void onFundFoundLoaded(UIFundFound p0) {
            TradeViewHelper.onFundFoundLoaded(this, p0);
        }

        default void onFundLoaded(UIFund p0) {
            TradeViewHelper.onFundLoaded(this, p0);
        }

        default void onLoadAccount(UIAccount p0) {
            TradeViewHelper.onLoadAccount(this, p0);
        }

        default void onLoadAccountError(e_2 p0) {
            TradeViewHelper.onLoadAccountError(this, p0);
        }

        default void onLoadError(e_2 p0) {
            TradeViewHelper.onLoadError(this, p0);
        }

        default void onLoadEventTactics(List<EventTactics> p0) {
            TradeViewHelper.onLoadEventTactics(this, p0);
        }

        default void onLoadEventTacticsError(e_2 p0) {
            TradeViewHelper.onLoadEventTacticsError(this, p0);
        }

        /**
         * onLoadFailed is overloaded. The version is picked at compile time from the argument's
         * static type, so a page that overrides only the ErrorMessage form still gets the default
         * for an e_2. A bare null argument matches both versions and does not compile; it needs a
         * cast.
         */
        default void onLoadFailed(ErrorMessage p0) {
            TradeViewHelper.onLoadFailed(this, p0);
        }

        /**
         * This is the e_2 counterpart of the method above. Both forward to
         * TradeViewHelper.onLoadFailed, where overload resolution again picks by the argument's
         * type.
         */
        default void onLoadFailed(e_2 p0) {
            TradeViewHelper.onLoadFailed(this, p0);
        }

        default void onLoadFinished() {
            TradeViewHelper.onLoadFinished(this);
        }

        default void onLoginError(e_2 p0) {
            TradeViewHelper.onLoginError(this, p0);
        }

        default void onLogoutFailed(e_2 p0) {
            TradeViewHelper.onLogoutFailed(this, p0);
        }

        default void onModifySuccess() {
            TradeViewHelper.onModifySuccess(this);
        }

        default void onNetError(e_2 p0) {
            TradeViewHelper.onNetError(this, p0);
        }

        default void onOpenAccountFail(ErrorMessage p0) {
            TradeViewHelper.onOpenAccountFail(this, p0);
        }

        default void onOpenAccountSuccess() {
            TradeViewHelper.onOpenAccountSuccess(this);
        }

        default void onOperationSuccess() {
            TradeViewHelper.onOperationSuccess(this);
        }

        default void onPaginationError(e_2 p0) {
            TradeViewHelper.onPaginationError(this, p0);
        }

        default void onParseError(e_2 p0) {
            TradeViewHelper.onParseError(this, p0);
        }

        default void onPositions(List<UIPosition> p0) {
            TradeViewHelper.onPositions(this, p0);
        }

        default void onPositionsError(e_2 p0) {
            TradeViewHelper.onPositionsError(this, p0);
        }

        default void onPositionsLoaded(List<UIPosition> p0) {
            TradeViewHelper.onPositionsLoaded(this, p0);
        }

        default void onPostFailed(e_2 p0) {
            TradeViewHelper.onPostFailed(this, p0);
        }

        default void onProfitAnalyze(UIProfitAnalyze p0) {
            TradeViewHelper.onProfitAnalyze(this, p0);
        }

        default void onProfitAnalyzeError(e_2 p0) {
            TradeViewHelper.onProfitAnalyzeError(this, p0);
        }

        default void onProfitAnalyzeLoaded(UIProfitAnalyze p0) {
            TradeViewHelper.onProfitAnalyzeLoaded(this, p0);
        }

        default void onProfitError(e_2 p0) {
            TradeViewHelper.onProfitError(this, p0);
        }

        default void onQueryAccountFail(ErrorMessage p0) {
            TradeViewHelper.onQueryAccountFail(this, p0);
        }

        default void onQueryAccountProfitAnalyzeFail(ErrorMessage p0) {
            TradeViewHelper.onQueryAccountProfitAnalyzeFail(this, p0);
        }

        default void onQueryAccountProfitAnalyzeSuccess(UIAccountProfitAnalyze p0) {
            TradeViewHelper.onQueryAccountProfitAnalyzeSuccess(this, p0);
        }

        default void onQueryAccountSuccess(UIAccount p0) {
            TradeViewHelper.onQueryAccountSuccess(this, p0);
        }

        default void onQueryEarningLineFail(ErrorMessage p0) {
            TradeViewHelper.onQueryEarningLineFail(this, p0);
        }

        default void onQueryEarningLineSuccess(UIEaringLine p0) {
            TradeViewHelper.onQueryEarningLineSuccess(this, p0);
        }

        default void onQueryEntrustsFail(ErrorMessage p0) {
            TradeViewHelper.onQueryEntrustsFail(this, p0);
        }

        default void onQueryEntrustsSuccess(BasePage<List<UIEntrust>> p0) {
            TradeViewHelper.onQueryEntrustsSuccess(this, p0);
        }

        default void onQueryError(e_2 p0) {
            TradeViewHelper.onQueryError(this, p0);
        }

        default void onQueryFailed(e_2 p0) {
            TradeViewHelper.onQueryFailed(this, p0);
        }

        default void onQueryFundFail(ErrorMessage p0) {
            TradeViewHelper.onQueryFundFail(this, p0);
        }

        default void onQueryFundFoundFail(ErrorMessage p0) {
            TradeViewHelper.onQueryFundFoundFail(this, p0);
        }

        default void onQueryFundFoundSuccess(UIFundFound p0) {
            TradeViewHelper.onQueryFundFoundSuccess(this, p0);
        }

        default void onQueryFundSuccess(UIFund p0) {
            TradeViewHelper.onQueryFundSuccess(this, p0);
        }

        default void onQueryPositionsFail(ErrorMessage p0) {
            TradeViewHelper.onQueryPositionsFail(this, p0);
        }

        default void onQueryPositionsSuccess(List<UIPosition> p0) {
            TradeViewHelper.onQueryPositionsSuccess(this, p0);
        }

        default void onQueryProfitAnalyzeFail(ErrorMessage p0) {
            TradeViewHelper.onQueryProfitAnalyzeFail(this, p0);
        }

        default void onQueryProfitAnalyzeSuccess(UIProfitAnalyze p0) {
            TradeViewHelper.onQueryProfitAnalyzeSuccess(this, p0);
        }

        default void onQueryStrategyNotesFail(ErrorMessage p0) {
            TradeViewHelper.onQueryStrategyNotesFail(this, p0);
        }

        default void onQueryStrategyNotesSuccess(BasePage<List<UIStrategyNote>> p0) {
            TradeViewHelper.onQueryStrategyNotesSuccess(this, p0);
        }

        default void onQueryTacticsDetailFail(ErrorMessage p0) {
            TradeViewHelper.onQueryTacticsDetailFail(this, p0);
        }

        default void onQueryTacticsDetailSuccess(UITacticsDetail p0) {
            TradeViewHelper.onQueryTacticsDetailSuccess(this, p0);
        }

        default void onQueryTacticsFail(ErrorMessage p0) {
            TradeViewHelper.onQueryTacticsFail(this, p0);
        }

        default void onQueryTacticsSuccess(List<EventTactics> p0) {
            TradeViewHelper.onQueryTacticsSuccess(this, p0);
        }

        default void onQueryTradeDealsFail(ErrorMessage p0) {
            TradeViewHelper.onQueryTradeDealsFail(this, p0);
        }

        default void onQueryTradeDealsSuccess(BasePage<List<UITradeDeal>> p0) {
            TradeViewHelper.onQueryTradeDealsSuccess(this, p0);
        }

        default void onQueryUserTradeAccountsFail(ErrorMessage p0) {
            TradeViewHelper.onQueryUserTradeAccountsFail(this, p0);
        }

        default void onQueryUserTradeAccountsSuccess(List<UIUserTradeAccount> p0) {
            TradeViewHelper.onQueryUserTradeAccountsSuccess(this, p0);
        }

        default void onRefreshError(e_2 p0) {
            TradeViewHelper.onRefreshError(this, p0);
        }

        default void onRefreshFailed(e_2 p0) {
            TradeViewHelper.onRefreshFailed(this, p0);
        }

        default void onReloadFinished() {
            TradeViewHelper.onReloadFinished(this);
        }

        default void onRemoveFailed(e_2 p0) {
            TradeViewHelper.onRemoveFailed(this, p0);
        }

        default void onRequestError(e_2 p0) {
            TradeViewHelper.onRequestError(this, p0);
        }

        /**
         * This is the same overload pattern as onLoadFailed. Calling onRequestFailed(null) without
         * a cast is ambiguous between ErrorMessage and e_2 and fails to compile.
         */
        default void onRequestFailed(ErrorMessage p0) {
            TradeViewHelper.onRequestFailed(this, p0);
        }

        default void onRequestFailed(e_2 p0) {
            TradeViewHelper.onRequestFailed(this, p0);
        }

        default void onResetAccountError(e_2 p0) {
            TradeViewHelper.onResetAccountError(this, p0);
        }

        default void onResetAccountFail(ErrorMessage p0) {
            TradeViewHelper.onResetAccountFail(this, p0);
        }

        default void onResetAccountSuccess() {
            TradeViewHelper.onResetAccountSuccess(this);
        }

        default void onRetryError(e_2 p0) {
            TradeViewHelper.onRetryError(this, p0);
        }

        default void onRevokeEntrustSuccess() {
            TradeViewHelper.onRevokeEntrustSuccess(this);
        }

        default void onRevokeError(e_2 p0) {
            TradeViewHelper.onRevokeError(this, p0);
        }

        default void onRevokeSuccess() {
            TradeViewHelper.onRevokeSuccess(this);
        }

        default void onSaveError(e_2 p0) {
            TradeViewHelper.onSaveError(this, p0);
        }

        default void onSaveFailed(e_2 p0) {
            TradeViewHelper.onSaveFailed(this, p0);
        }

        default void onSaveTacticsError(e_2 p0) {
            TradeViewHelper.onSaveTacticsError(this, p0);
        }

        default void onSearchError(e_2 p0) {
            TradeViewHelper.onSearchError(this, p0);
        }

        default void onSearchFailed(e_2 p0) {
            TradeViewHelper.onSearchFailed(this, p0);
        }

        /**
         * onSearchLoaded, onSearchPage, onSearchResult, onSearchStockSuccess, showSearchEntities,
         * showSearchPage, showSearchResult and showSearchResults all take
         * BasePage<List<UISearchEntity>>. Each forwards to its own helper method.
         */
        default void onSearchLoaded(BasePage<List<UISearchEntity>> p0) {
            TradeViewHelper.onSearchLoaded(this, p0);
        }

        default void onSearchPage(BasePage<List<UISearchEntity>> p0) {
            TradeViewHelper.onSearchPage(this, p0);
        }

        default void onSearchResult(BasePage<List<UISearchEntity>> p0) {
            TradeViewHelper.onSearchResult(this, p0);
        }

        default void onSearchStockFail(ErrorMessage p0) {
            TradeViewHelper.onSearchStockFail(this, p0);
        }

        default void onSearchStockSuccess(BasePage<List<UISearchEntity>> p0) {
            TradeViewHelper.onSearchStockSuccess(this, p0);
        }

        default void onSellEntrusted() {
            TradeViewHelper.onSellEntrusted(this);
        }

        default void onSellError(e_2 p0) {
            TradeViewHelper.onSellError(this, p0);
        }

        default void onSocketError(e_2 p0) {
            TradeViewHelper.onSocketError(this, p0);
        }

        default void onStrategyNoteError(e_2 p0) {
            TradeViewHelper.onStrategyNoteError(this, p0);
        }

        default void onStrategyNotePage(BasePage<List<UIStrategyNote>> p0) {
            TradeViewHelper.onStrategyNotePage(this, p0);
        }

        default void onStrategyNotesError(e_2 p0) {
            TradeViewHelper.onStrategyNotesError(this, p0);
        }

        default void onStrategyNotesLoaded(BasePage<List<UIStrategyNote>> p0) {
            TradeViewHelper.onStrategyNotesLoaded(this, p0);
        }

        default void onSubmitEntrustFail(ErrorMessage p0) {
            TradeViewHelper.onSubmitEntrustFail(this, p0);
        }

        default void onSubmitEntrustSuccess() {
            TradeViewHelper.onSubmitEntrustSuccess(this);
        }

        default void onSubmitError(e_2 p0) {
            TradeViewHelper.onSubmitError(this, p0);
        }

        default void onSwitchFailed(e_2 p0) {
            TradeViewHelper.onSwitchFailed(this, p0);
        }

        default void onSyncError(e_2 p0) {
            TradeViewHelper.onSyncError(this, p0);
        }

        default void onTacticsDeleted() {
            TradeViewHelper.onTacticsDeleted(this);
        }

        default void onTacticsDetail(UITacticsDetail p0) {
            TradeViewHelper.onTacticsDetail(this, p0);
        }

        default void onTacticsDetailError(e_2 p0) {
            TradeViewHelper.onTacticsDetailError(this, p0);
        }

        default void onTacticsDetailLoaded(UITacticsDetail p0) {
            TradeViewHelper.onTacticsDetailLoaded(this, p0);
        }

        default void onTacticsError(e_2 p0) {
            TradeViewHelper.onTacticsError(this, p0);
        }

        default void onTacticsLoaded(List<EventTactics> p0) {
            TradeViewHelper.onTacticsLoaded(this, p0);
        }

        default void onTacticsSaved() {
            TradeViewHelper.onTacticsSaved(this);
        }

        default void onTimeoutError(e_2 p0) {
            TradeViewHelper.onTimeoutError(this, p0);
        }

        default void onTokenError(e_2 p0) {
            TradeViewHelper.onTokenError(this, p0);
        }

        default void onTradeDealError(e_2 p0) {
            TradeViewHelper.onTradeDealError(this, p0);
        }

        /**
         * The parameterised BasePage arguments erase to the same BasePage type. Adding, for
         * example, showEntrustPage(BasePage<List<UITradeDeal>>) next to the UIEntrust version
         * would be a compile-time name clash, which is why each payload kind has its own method
         * names.
         */
        default void onTradeDealPage(BasePage<List<UITradeDeal>> p0) {
            TradeViewHelper.onTradeDealPage(this, p0);
        }

        default void onTradeDealsCleared() {
            TradeViewHelper.onTradeDealsCleared(this);
        }

        default void onTradeDealsError(e_2 p0) {
            TradeViewHelper.onTradeDealsError(this, p0);
        }

        default void onTradeDealsLoaded(BasePage<List<UITradeDeal>> p0) {
            TradeViewHelper.onTradeDealsLoaded(this, p0);
        }

        default void onTradeFailed(e_2 p0) {
            TradeViewHelper.onTradeFailed(this, p0);
        }

        default void onTradeSaved() {
            TradeViewHelper.onTradeSaved(this);
        }

        default void onTradeStart() {
            TradeViewHelper.onTradeStart(this);
        }

        default void onTradeStop() {
            TradeViewHelper.onTradeStop(this);
        }

        default void onUnfollowTacticsFail(ErrorMessage p0) {
            TradeViewHelper.onUnfollowTacticsFail(this, p0);
        }

        default void onUnfollowTacticsSuccess() {
            TradeViewHelper.onUnfollowTacticsSuccess(this);
        }

        default void onUnlockFailed(e_2 p0) {
            TradeViewHelper.onUnlockFailed(this, p0);
        }

        default void onUpdateError(e_2 p0) {
            TradeViewHelper.onUpdateError(this, p0);
        }

        default void onUpdateFailed(e_2 p0) {
            TradeViewHelper.onUpdateFailed(this, p0);
        }

        default void onUserAccountsError(e_2 p0) {
            TradeViewHelper.onUserAccountsError(this, p0);
        }

        default void onUserTradeAccounts(List<UIUserTradeAccount> p0) {
            TradeViewHelper.onUserTradeAccounts(this, p0);
        }

        default void onUserTradeAccountsError(e_2 p0) {
            TradeViewHelper.onUserTradeAccountsError(this, p0);
        }

        default void onVerifyError(e_2 p0) {
            TradeViewHelper.onVerifyError(this, p0);
        }

        default void onVerifyFailed(e_2 p0) {
            TradeViewHelper.onVerifyFailed(this, p0);
        }

        default void refreshTacticsList(List<EventTactics> p0) {
            TradeViewHelper.refreshTacticsList(this, p0);
        }

        default void showAccount(UIAccount p0) {
            TradeViewHelper.showAccount(this, p0);
        }

        default void showAccountError(e_2 p0) {
            TradeViewHelper.showAccountError(this, p0);
        }

        default void showAccountList(List<UIUserTradeAccount> p0) {
            TradeViewHelper.showAccountList(this, p0);
        }

        /**
         * showAccountPage has an ErrorMessage form and an e_2 form and no payload form. Other
         * page-style callbacks that take errors follow the same pairing, among them showDealPage,
         * showEarningPage, showFeedPage, showFundPage, showNotePage, showPositionPage,
         * showTradeDeal, showTradeInfo, showUserInfo and showUserPage.
         */
        default void showAccountPage(ErrorMessage p0) {
            TradeViewHelper.showAccountPage(this, p0);
        }

        default void showAccountPage(e_2 p0) {
            TradeViewHelper.showAccountPage(this, p0);
        }

        default void showAccountProfitAnalyze(UIAccountProfitAnalyze p0) {
            TradeViewHelper.showAccountProfitAnalyze(this, p0);
        }

        default void showAccountProfitAnalyzeError(e_2 p0) {
            TradeViewHelper.showAccountProfitAnalyzeError(this, p0);
        }

        default void showAccounts(List<UIUserTradeAccount> p0) {
            TradeViewHelper.showAccounts(this, p0);
        }

        default void showCancelEntrustError(e_2 p0) {
            TradeViewHelper.showCancelEntrustError(this, p0);
        }

        default void showCancelOrderError(e_2 p0) {
            TradeViewHelper.showCancelOrderError(this, p0);
        }

        default void showClearTradeAccountsError(e_2 p0) {
            TradeViewHelper.showClearTradeAccountsError(this, p0);
        }

        default void showConnectError(e_2 p0) {
            TradeViewHelper.showConnectError(this, p0);
        }

        default void showContent() {
            TradeViewHelper.showContent(this);
        }

        /**
         * Overriding showDealDetail(ErrorMessage) does not override showDealDetail(e_2). Each
         * overload is a separate default method and must be overridden on its own.
         */
        default void showDealDetail(ErrorMessage p0) {
            TradeViewHelper.showDealDetail(this, p0);
        }

        default void showDealDetail(e_2 p0) {
            TradeViewHelper.showDealDetail(this, p0);
        }

        default void showDealPage(ErrorMessage p0) {
            TradeViewHelper.showDealPage(this, p0);
        }

        default void showDealPage(e_2 p0) {
            TradeViewHelper.showDealPage(this, p0);
        }

        default void showDeals(BasePage<List<UITradeDeal>> p0) {
            TradeViewHelper.showDeals(this, p0);
        }

        default void showDeleteStrategyError(e_2 p0) {
            TradeViewHelper.showDeleteStrategyError(this, p0);
        }

        default void showDeleteTacticsError(e_2 p0) {
            TradeViewHelper.showDeleteTacticsError(this, p0);
        }

        default void showEaringLine(UIEaringLine p0) {
            TradeViewHelper.showEaringLine(this, p0);
        }

        default void showEaringLineError(e_2 p0) {
            TradeViewHelper.showEaringLineError(this, p0);
        }

        default void showEarningCurve(ErrorMessage p0) {
            TradeViewHelper.showEarningCurve(this, p0);
        }

        default void showEarningCurve(e_2 p0) {
            TradeViewHelper.showEarningCurve(this, p0);
        }

        default void showEarningLine(UIEaringLine p0) {
            TradeViewHelper.showEarningLine(this, p0);
        }

        default void showEarningPage(ErrorMessage p0) {
            TradeViewHelper.showEarningPage(this, p0);
        }

        default void showEarningPage(e_2 p0) {
            TradeViewHelper.showEarningPage(this, p0);
        }

        default void showEmpty() {
            TradeViewHelper.showEmpty(this);
        }

        default void showEmptyList() {
            TradeViewHelper.showEmptyList(this);
        }

        default void showEmptyState() {
            TradeViewHelper.showEmptyState(this);
        }

        default void showEntrustList(BasePage<List<UIEntrust>> p0) {
            TradeViewHelper.showEntrustList(this, p0);
        }

        /**
         * showEntrustPage has three overloads: page data, ErrorMessage and e_2. A
         * BasePage<List<UIEntrust>> argument picks this one; an error argument picks one of the
         * two below.
         */
        default void showEntrustPage(BasePage<List<UIEntrust>> p0) {
            TradeViewHelper.showEntrustPage(this, p0);
        }

        default void showEntrustPage(ErrorMessage p0) {
            TradeViewHelper.showEntrustPage(this, p0);
        }

        default void showEntrustPage(e_2 p0) {
            TradeViewHelper.showEntrustPage(this, p0);
        }

        default void showEntrusts(BasePage<List<UIEntrust>> p0) {
            TradeViewHelper.showEntrusts(this, p0);
        }

        default void showEntrustsError(e_2 p0) {
            TradeViewHelper.showEntrustsError(this, p0);
        }

        default void showError(e_2 p0) {
            TradeViewHelper.showError(this, p0);
        }

        default void showErrorNotice(e_2 p0) {
            TradeViewHelper.showErrorNotice(this, p0);
        }

        default void showErrorView(e_2 p0) {
            TradeViewHelper.showErrorView(this, p0);
        }

        default void showEventTactics(List<EventTactics> p0) {
            TradeViewHelper.showEventTactics(this, p0);
        }

        default void showEventTacticsError(e_2 p0) {
            TradeViewHelper.showEventTacticsError(this, p0);
        }

        default void showFailureNotice(e_2 p0) {
            TradeViewHelper.showFailureNotice(this, p0);
        }

        default void showFeedPage(ErrorMessage p0) {
            TradeViewHelper.showFeedPage(this, p0);
        }

        default void showFeedPage(e_2 p0) {
            TradeViewHelper.showFeedPage(this, p0);
        }

        default void showFund(UIFund p0) {
            TradeViewHelper.showFund(this, p0);
        }

        /**
         * Unlike most of the ...Page and ...Detail callbacks, showFundDetail has only an
         * ErrorMessage form. A caller that holds an e_2 has no matching overload.
         */
        default void showFundDetail(ErrorMessage p0) {
            TradeViewHelper.showFundDetail(this, p0);
        }

        default void showFundError(e_2 p0) {
            TradeViewHelper.showFundError(this, p0);
        }

        default void showFundFound(UIFundFound p0) {
            TradeViewHelper.showFundFound(this, p0);
        }

        default void showFundFoundError(e_2 p0) {
            TradeViewHelper.showFundFoundError(this, p0);
        }

        default void showFundPage(ErrorMessage p0) {
            TradeViewHelper.showFundPage(this, p0);
        }

        default void showFundPage(e_2 p0) {
            TradeViewHelper.showFundPage(this, p0);
        }

        default void showLoadError(ErrorMessage p0) {
            TradeViewHelper.showLoadError(this, p0);
        }

        default void showLoadError(e_2 p0) {
            TradeViewHelper.showLoadError(this, p0);
        }

        default void showLoadFailed(e_2 p0) {
            TradeViewHelper.showLoadFailed(this, p0);
        }

        default void showLoadingState() {
            TradeViewHelper.showLoadingState(this);
        }

        default void showNoteDetail(ErrorMessage p0) {
            TradeViewHelper.showNoteDetail(this, p0);
        }

        default void showNoteDetail(e_2 p0) {
            TradeViewHelper.showNoteDetail(this, p0);
        }

        default void showNotePage(ErrorMessage p0) {
            TradeViewHelper.showNotePage(this, p0);
        }

        default void showNotePage(e_2 p0) {
            TradeViewHelper.showNotePage(this, p0);
        }

        default void showNotes(BasePage<List<UIStrategyNote>> p0) {
            TradeViewHelper.showNotes(this, p0);
        }

        default void showPositionPage(ErrorMessage p0) {
            TradeViewHelper.showPositionPage(this, p0);
        }

        default void showPositionPage(e_2 p0) {
            TradeViewHelper.showPositionPage(this, p0);
        }

        default void showPositions(List<UIPosition> p0) {
            TradeViewHelper.showPositions(this, p0);
        }

        default void showPositionsError(e_2 p0) {
            TradeViewHelper.showPositionsError(this, p0);
        }

        /**
         * showProfitAnalyze is overloaded on two payload types. A UIAccountProfitAnalyze picks
         * this version and a UIProfitAnalyze picks the one below; the choice is made at compile
         * time.
         */
        default void showProfitAnalyze(UIAccountProfitAnalyze p0) {
            TradeViewHelper.showProfitAnalyze(this, p0);
        }

        default void showProfitAnalyze(UIProfitAnalyze p0) {
            TradeViewHelper.showProfitAnalyze(this, p0);
        }

        default void showProfitAnalyzeError(e_2 p0) {
            TradeViewHelper.showProfitAnalyzeError(this, p0);
        }

        default void showRefreshDone() {
            TradeViewHelper.showRefreshDone(this);
        }

        default void showRetry() {
            TradeViewHelper.showRetry(this);
        }

        default void showRevokeEntrustError(e_2 p0) {
            TradeViewHelper.showRevokeEntrustError(this, p0);
        }

        default void showSearchEntities(BasePage<List<UISearchEntity>> p0) {
            TradeViewHelper.showSearchEntities(this, p0);
        }

        default void showSearchEntitiesError(e_2 p0) {
            TradeViewHelper.showSearchEntitiesError(this, p0);
        }

        default void showSearchPage(BasePage<List<UISearchEntity>> p0) {
            TradeViewHelper.showSearchPage(this, p0);
        }

        default void showSearchPage(ErrorMessage p0) {
            TradeViewHelper.showSearchPage(this, p0);
        }

        default void showSearchPage(e_2 p0) {
            TradeViewHelper.showSearchPage(this, p0);
        }

        default void showSearchResult(BasePage<List<UISearchEntity>> p0) {
            TradeViewHelper.showSearchResult(this, p0);
        }

        default void showSearchResults(BasePage<List<UISearchEntity>> p0) {
            TradeViewHelper.showSearchResults(this, p0);
        }

        default void showStrategyNotes(BasePage<List<UIStrategyNote>> p0) {
            TradeViewHelper.showStrategyNotes(this, p0);
        }

        default void showStrategyNotesError(e_2 p0) {
            TradeViewHelper.showStrategyNotesError(this, p0);
        }

        /**
         * showStrategyPage follows the three-way overload of showEntrustPage, taking a
         * BasePage<List<UIStrategyNote>>, an ErrorMessage or an e_2.
         */
        default void showStrategyPage(BasePage<List<UIStrategyNote>> p0) {
            TradeViewHelper.showStrategyPage(this, p0);
        }

        default void showStrategyPage(ErrorMessage p0) {
            TradeViewHelper.showStrategyPage(this, p0);
        }

        default void showStrategyPage(e_2 p0) {
            TradeViewHelper.showStrategyPage(this, p0);
        }

        default void showTactics(List<EventTactics> p0) {
            TradeViewHelper.showTactics(this, p0);
        }

        default void showTacticsDetail(UITacticsDetail p0) {
            TradeViewHelper.showTacticsDetail(this, p0);
        }

        default void showTacticsDetailError(e_2 p0) {
            TradeViewHelper.showTacticsDetailError(this, p0);
        }

        default void showTacticsPage(ErrorMessage p0) {
            TradeViewHelper.showTacticsPage(this, p0);
        }

        default void showTacticsPage(e_2 p0) {
            TradeViewHelper.showTacticsPage(this, p0);
        }

        default void showTradeDeal(ErrorMessage p0) {
            TradeViewHelper.showTradeDeal(this, p0);
        }

        default void showTradeDeal(e_2 p0) {
            TradeViewHelper.showTradeDeal(this, p0);
        }

        default void showTradeDeals(BasePage<List<UITradeDeal>> p0) {
            TradeViewHelper.showTradeDeals(this, p0);
        }

        default void showTradeDealsError(e_2 p0) {
            TradeViewHelper.showTradeDealsError(this, p0);
        }

        default void showTradeInfo(ErrorMessage p0) {
            TradeViewHelper.showTradeInfo(this, p0);
        }

        default void showTradeInfo(e_2 p0) {
            TradeViewHelper.showTradeInfo(this, p0);
        }

        default void showTradePage(BasePage<List<UITradeDeal>> p0) {
            TradeViewHelper.showTradePage(this, p0);
        }

        /**
         * onUserTradeAccounts, onQueryUserTradeAccountsSuccess, showAccountList, showAccounts,
         * showUserAccounts and showUserTradeAccounts all take a List<UIUserTradeAccount> and
         * forward separately.
         */
        default void showUserAccounts(List<UIUserTradeAccount> p0) {
            TradeViewHelper.showUserAccounts(this, p0);
        }

        default void showUserInfo(ErrorMessage p0) {
            TradeViewHelper.showUserInfo(this, p0);
        }

        default void showUserInfo(e_2 p0) {
            TradeViewHelper.showUserInfo(this, p0);
        }

        default void showUserPage(ErrorMessage p0) {
            TradeViewHelper.showUserPage(this, p0);
        }

        default void showUserPage(e_2 p0) {
            TradeViewHelper.showUserPage(this, p0);
        }

        default void showUserTradeAccounts(List<UIUserTradeAccount> p0) {
            TradeViewHelper.showUserTradeAccounts(this, p0);
        }

        default void showUserTradeAccountsError(e_2 p0) {
            TradeViewHelper.showUserTradeAccountsError(this, p0);
        }
    }

    /**
     * Every request takes a RequestBody that the caller has already built, so the fields sent are
     * set outside this interface. Methods that return a raw BaseResponse declare no payload type;
     * reading any data from them needs a cast and produces unchecked-conversion warnings where the
     * result is assigned to a parameterised type.
     */
    interface TradeContractModel extends IModel {
        /**
         * Paged requests return BasePage wrapping the list inside BaseResponse, so the caller
         * unwraps two levels before reaching the items.
         */
        Observable<BaseResponse<BasePage<List<UIEntrust>>>> getEntrustPage(RequestBody body);

        Observable<BaseResponse<UITacticsDetail>> getTacticsDetail(RequestBody body);

        Observable<BaseResponse<UIAccount>> getAccount(RequestBody body);

        /**
         * This is raw: the caller can only inspect the response itself, with no typed payload.
         * deleteStrategyNote, updateAccount, deleteTactics, cancelOrder, revokeEntrust,
         * clearTradeAccounts, submitEntrust and submitStrategyNote are the same.
         */
        Observable<BaseResponse> cancelEntrust(RequestBody body);

        Observable<BaseResponse<List<UIUserTradeAccount>>> getUserTradeAccounts(RequestBody body);

        Observable<BaseResponse<UIFundFound>> getFundFound(RequestBody body);

        Observable<BaseResponse<UIProfitAnalyze>> getProfitAnalyze(RequestBody body);

        /**
         * Unlike submitEntrust and submitStrategyNote, this submission is typed to return a
         * UIAccount in its response.
         */
        Observable<BaseResponse<UIAccount>> submitTactics(RequestBody body);

        Observable<BaseResponse> deleteStrategyNote(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIStrategyNote>>>> getStrategyNotePage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UISearchEntity>>>> getSearchPage(RequestBody body);

        Observable<BaseResponse> updateAccount(RequestBody body);

        Observable<BaseResponse<List<UIPosition>>> getPositions(RequestBody body);

        Observable<BaseResponse> deleteTactics(RequestBody body);

        Observable<BaseResponse<List<EventTactics>>> getEventTactics(RequestBody body);

        Observable<BaseResponse<UIFund>> getFund(RequestBody body);

        Observable<BaseResponse<BasePage<List<UITradeDeal>>>> getTradeDealPage(RequestBody body);

        Observable<BaseResponse<UIEaringLine>> getEaringLine(RequestBody body);

        Observable<BaseResponse> cancelOrder(RequestBody body);

        /**
         * The account-level profit analysis uses UIAccountProfitAnalyze, a different type from
         * getProfitAnalyze's UIProfitAnalyze. That is why TradeView has a showProfitAnalyze
         * overload for each.
         */
        Observable<BaseResponse<UIAccountProfitAnalyze>> getAccountProfitAnalyze(RequestBody body);

        Observable<BaseResponse> revokeEntrust(RequestBody body);

        Observable<BaseResponse> clearTradeAccounts(RequestBody body);

        Observable<BaseResponse> submitEntrust(RequestBody body);

        Observable<BaseResponse> submitStrategyNote(RequestBody body);
    }
}
