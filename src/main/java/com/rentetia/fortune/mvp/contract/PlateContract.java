/*
 * Declares what the market pages and their data source exchange. Model turns each RequestBody into
 * an RxJava Observable of a BaseResponse, and MarketView receives the typed results and failures.
 * In MarketView, most single-letter defaults pass the view itself and their argument to a static
 * method of FragmentViewHelper, while most named callbacks have empty bodies. Four named callbacks
 * (showDetail, showSummary, onOrderSuccess and onSubmitSuccess) call the single-letter methods d,
 * b, e and c, so overriding one of those letters also changes the named callback.
 */
package com.rentetia.fortune.mvp.contract;

import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.rentetia.fortune.mvp.model.entity.EventAttent;
import com.rentetia.fortune.mvp.model.entity.UIConcernStock;
import com.rentetia.fortune.mvp.model.entity.UIFundFlow;
import com.rentetia.fortune.mvp.model.entity.UIFundIn;
import com.rentetia.fortune.mvp.model.entity.UIFundInfo;
import com.rentetia.fortune.mvp.model.entity.UIFundItem;
import com.rentetia.fortune.mvp.model.entity.UIHotStock;
import com.rentetia.fortune.mvp.model.entity.UIPlateIngredient;
import com.rentetia.fortune.mvp.model.entity.UIPlateKLine;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.model.entity.UIPlateSearch;
import com.rentetia.fortune.mvp.model.entity.UIStockReal;
import com.rentetia.fortune.mvp.model.entity.UIUpDownCount;
import io.reactivex.Observable;
import java.util.List;
import okhttp3.RequestBody;

/**
 * MVP contract of the market screens: MarketView is what MarketPresenter may ask of a page
 * (every callback has a default, so a page overrides only those it shows), Model is what
 * MarketModel answers, one request a method.
 */
public interface PlateContract {
    /**
     * Error callbacks mostly come in pairs: one overload takes ErrorMessage and one takes e_2, and
     * both forward to the same FragmentViewHelper method name. For example, A(ErrorMessage) and
     * A(e_2) both go to FragmentViewHelper.y. Which overload runs is fixed at compile time by the
     * declared type of the argument.
     */
    interface MarketView extends IView {
        default void A(ErrorMessage message) {
            FragmentViewHelper.y(this, message);
        }

        default void A(e_2 errorMessage) {
            FragmentViewHelper.y(this, errorMessage);
        }

        default void B(ErrorMessage message) {
            FragmentViewHelper.l(this, message);
        }

        default void B(e_2 errorMessage) {
            FragmentViewHelper.l(this, errorMessage);
        }

        default void C(ErrorMessage message) {
            FragmentViewHelper.q(this, message);
        }

        default void C(e_2 errorMessage) {
            FragmentViewHelper.q(this, errorMessage);
        }

        /**
         * Java picks among the overloads of a by the static type of the argument. A value held in
         * an Object variable therefore always reaches a(Object), even when it is a UIFundFlow at
         * run time.
         */
        default void a(BasePage<List<UIPlateListBean>> listBasePage, String value) {
            FragmentViewHelper.a(this, listBasePage, value);
        }

        default void a(BasePage<List<UIPlateSearch>> listBasePage) {
            FragmentViewHelper.b(this, listBasePage);
        }

        /**
         * Takes a raw BaseResponse, the same untyped form that the Model's submit methods emit.
         */
        default void a(BaseResponse response) {
            FragmentViewHelper.a(this, response);
        }

        default void a(ErrorMessage message) {
            FragmentViewHelper.b(this, message);
        }

        default void a(EventAttent message) {
            FragmentViewHelper.a(this, message);
        }

        default void a(Integer data) {
            FragmentViewHelper.a(this, data);
        }

        /**
         * Each one-argument List overload sits under its own letter (a, b, c, d, e, f, g, h)
         * because Java erases the element type. Two methods named a that each took a single List
         * would have the same erasure and would not compile. A new list callback therefore needs a
         * letter that has no single-List overload yet.
         */
        default void a(List<List<Integer>> data) {
            FragmentViewHelper.h(this, data);
        }

        default void a(List<UIIndexInfo> data, boolean isMinute) {
            FragmentViewHelper.a(this, data, isMinute);
        }

        /**
         * a(Object) and a(Object, int) differ only by arity. The second passes the extra int on
         * unchanged as the helper's third argument.
         */
        default void a(Object value) {
            FragmentViewHelper.c(this, value);
        }

        default void a(Object data, int type) {
            FragmentViewHelper.a(this, data, type);
        }

        default void a(UIFundFlow data) {
            FragmentViewHelper.a(this, data);
        }

        default void a(UIFundInfo data) {
            FragmentViewHelper.a(this, data);
        }

        default void a(UIFundItem data) {
            FragmentViewHelper.a(this, data);
        }

        default void a(UIPlateListBean data) {
            FragmentViewHelper.a(this, data);
        }

        default void a(UIStockReal data) {
            FragmentViewHelper.a(this, data);
        }

        default void a(UIUpDownCount data) {
            FragmentViewHelper.a(this, data);
        }

        default void a(e_2 errorMessage) {
            FragmentViewHelper.b(this, errorMessage);
        }

        /**
         * BasePage and List erase to different types, so b can hold both the hot-stock page and
         * the concern-stock list without a clash.
         */
        default void b(BasePage<List<UIHotStock>> data) {
            FragmentViewHelper.a(this, data);
        }

        default void b(ErrorMessage message) {
            FragmentViewHelper.f(this, message);
        }

        default void b(EventAttent message) {
            FragmentViewHelper.b(this, message);
        }

        default void b(List<UIConcernStock> listBasePage) {
            FragmentViewHelper.a(this, listBasePage);
        }

        default void b(Object response) {
            FragmentViewHelper.d(this, response);
        }

        default void b(UIPlateListBean data) {
            FragmentViewHelper.b(this, data);
        }

        default void b(e_2 errorMessage) {
            FragmentViewHelper.f(this, errorMessage);
        }

        default void c(ErrorMessage message) {
            FragmentViewHelper.a(this, message);
        }

        default void c(List<UIPlateTimeLine> data) {
            FragmentViewHelper.f(this, data);
        }

        default void c(Object response) {
            FragmentViewHelper.b(this, response);
        }

        default void c(e_2 errorMessage) {
            FragmentViewHelper.a(this, errorMessage);
        }

        default void d() {
            FragmentViewHelper.a(this);
        }

        default void d(ErrorMessage message) {
            FragmentViewHelper.C(this, message);
        }

        default void d(List<UIPlateIngredient> uiPlateIngredients) {
            FragmentViewHelper.d(this, uiPlateIngredients);
        }

        default void d(Object response) {
            FragmentViewHelper.a(this, response);
        }

        default void e() {
            FragmentViewHelper.b(this);
        }

        default void e(ErrorMessage message) {
            FragmentViewHelper.v(this, message);
        }

        default void e(List<UIFundIn> listBasePage) {
            FragmentViewHelper.c(this, listBasePage);
        }

        default void e(Object response) {
            FragmentViewHelper.e(this, response);
        }

        default void e(e_2 errorMessage) {
            FragmentViewHelper.v(this, errorMessage);
        }

        default void f(ErrorMessage message) {
            FragmentViewHelper.n(this, message);
        }

        default void f(List<UIPlateListBean> data) {
            FragmentViewHelper.b(this, data);
        }

        default void f(e_2 errorMessage) {
            FragmentViewHelper.n(this, errorMessage);
        }

        default void g(ErrorMessage message) {
            FragmentViewHelper.s(this, message);
        }

        default void g(List<List<Object>> data) {
            FragmentViewHelper.g(this, data);
        }

        default void g(e_2 errorMessage) {
            FragmentViewHelper.s(this, errorMessage);
        }

        default void h(ErrorMessage message) {
            FragmentViewHelper.t(this, message);
        }

        default void h(List<UIPlateKLine.StockCompDayDataExBean> data) {
            FragmentViewHelper.e(this, data);
        }

        default void h(e_2 errorMessage) {
            FragmentViewHelper.t(this, errorMessage);
        }

        default void i(ErrorMessage message) {
            FragmentViewHelper.o(this, message);
        }

        default void i(e_2 errorMessage) {
            FragmentViewHelper.o(this, errorMessage);
        }

        default void j(ErrorMessage message) {
            FragmentViewHelper.h(this, message);
        }

        default void j(e_2 errorMessage) {
            FragmentViewHelper.h(this, errorMessage);
        }

        default void k(ErrorMessage message) {
            FragmentViewHelper.r(this, message);
        }

        default void k(e_2 errorMessage) {
            FragmentViewHelper.r(this, errorMessage);
        }

        default void l(ErrorMessage message) {
            FragmentViewHelper.A(this, message);
        }

        default void l(e_2 errorMessage) {
            FragmentViewHelper.A(this, errorMessage);
        }

        default void m(ErrorMessage message) {
            FragmentViewHelper.e(this, message);
        }

        default void n(ErrorMessage message) {
            FragmentViewHelper.d(this, message);
        }

        default void n(e_2 errorMessage) {
            FragmentViewHelper.d(this, errorMessage);
        }

        default void o(ErrorMessage message) {
            FragmentViewHelper.k(this, message);
        }

        default void o(e_2 errorMessage) {
            FragmentViewHelper.k(this, errorMessage);
        }

        default void p(ErrorMessage message) {
            FragmentViewHelper.m(this, message);
        }

        default void p(e_2 errorMessage) {
            FragmentViewHelper.m(this, errorMessage);
        }

        default void q(ErrorMessage message) {
            FragmentViewHelper.c(this, message);
        }

        default void q(e_2 errorMessage) {
            FragmentViewHelper.c(this, errorMessage);
        }

        default void r(ErrorMessage message) {
            FragmentViewHelper.u(this, message);
        }

        default void r(e_2 errorMessage) {
            FragmentViewHelper.u(this, errorMessage);
        }

        default void s(ErrorMessage message) {
            FragmentViewHelper.i(this, message);
        }

        default void s(e_2 errorMessage) {
            FragmentViewHelper.i(this, errorMessage);
        }

        default void t(ErrorMessage message) {
            FragmentViewHelper.x(this, message);
        }

        default void t(e_2 errorMessage) {
            FragmentViewHelper.x(this, errorMessage);
        }

        default void u(ErrorMessage message) {
            FragmentViewHelper.w(this, message);
        }

        default void u(e_2 errorMessage) {
            FragmentViewHelper.w(this, errorMessage);
        }

        default void v(ErrorMessage message) {
            FragmentViewHelper.B(this, message);
        }

        default void w(ErrorMessage message) {
            FragmentViewHelper.z(this, message);
        }

        default void w(e_2 errorMessage) {
            FragmentViewHelper.z(this, errorMessage);
        }

        default void x(ErrorMessage message) {
            FragmentViewHelper.j(this, message);
        }

        default void x(e_2 errorMessage) {
            FragmentViewHelper.j(this, errorMessage);
        }

        default void y(ErrorMessage message) {
            FragmentViewHelper.p(this, message);
        }

        default void y(e_2 errorMessage) {
            FragmentViewHelper.p(this, errorMessage);
        }

        /**
         * z(ErrorMessage) is the only z overload that forwards. The empty z(e_2) further down runs
         * whenever the argument is declared as e_2.
         */
        default void z(ErrorMessage message) {
            FragmentViewHelper.g(this, message);
        }

        /**
         * From here on, most callbacks are named and empty. Each onXError(e_2) and showX(...) pair
         * does nothing unless a page overrides it, so a result routed to one of them has no
         * visible effect by default.
         */
        default void onDetailError(e_2 msg) {
        }

        /**
         * showDetail passes its argument on as an Object, so the call binds to d(Object) even if
         * the value is a List<UIPlateIngredient> at run time. Overriding d(Object) in a page
         * therefore also changes what showDetail does.
         */
        default void showDetail(Object arg0) {
            d(arg0);
        }

        default void onSummaryError(e_2 msg) {
        }

        /**
         * showSummary follows the same pattern: it goes to b(Object) and from there to
         * FragmentViewHelper.d, never to b(List<UIConcernStock>) or b(UIPlateListBean).
         */
        default void showSummary(Object arg0) {
            b(arg0);
        }

        default void onAttentionError(e_2 msg) {
        }

        /**
         * onAddAttention and onRemoveAttention are empty, as are onToggleAttention and
         * onClearAttention further down. By contrast, a(EventAttent) and b(EventAttent) forward
         * the same event type to FragmentViewHelper.
         */
        default void onAddAttention(EventAttent arg0) {
        }

        default void onRemoveAttention() {
        }

        default void onConcernStocksError(e_2 msg) {
        }

        default void showConcernStocks(List<UIConcernStock> arg0) {
        }

        default void onOrderError(e_2 msg) {
        }

        /**
         * onOrderSuccess runs e(Object), which hands the value to FragmentViewHelper.e. A page
         * that overrides only onOrderSuccess bypasses that helper entirely.
         */
        default void onOrderSuccess(Object arg0) {
            e(arg0);
        }

        default void onCountError(e_2 msg) {
        }

        /**
         * showCount takes an Integer, which may be null. The empty body cannot fail on null, but
         * an override that unboxes it to int would throw a NullPointerException.
         */
        default void showCount(Integer arg0) {
        }

        default void onSubmitError(e_2 msg) {
        }

        /**
         * onSubmitSuccess runs c(Object), which reaches FragmentViewHelper.b.
         */
        default void onSubmitSuccess(Object arg0) {
            c(arg0);
        }

        default void onHotStocksError(e_2 msg) {
        }

        default void showHotStocks(BasePage<List<UIHotStock>> arg0) {
        }

        default void onPlateListError(e_2 msg) {
        }

        default void showPlateList(UIPlateListBean arg0) {
        }

        default void onPlateRankingError(e_2 msg) {
        }

        default void showPlateRanking(UIPlateListBean arg0) {
        }

        default void onKLineError(e_2 msg) {
        }

        /**
         * showKLine takes the list of day data, not the UIPlateKLine that Model.getPlateKLine and
         * getPlateKLineDetail emit. The list has to be taken out of the UIPlateKLine before this
         * is called.
         */
        default void showKLine(List<UIPlateKLine.StockCompDayDataExBean> arg0) {
        }

        default void onTimeLineError(e_2 msg) {
        }

        default void showTimeLine(List<UIPlateTimeLine> arg0) {
        }

        default void onFundFlowError(e_2 msg) {
        }

        default void showFundFlow(UIFundFlow arg0) {
        }

        default void onFundInfoError(e_2 msg) {
        }

        default void showFundInfo(UIFundInfo arg0) {
        }

        default void onPlateSectorsError(e_2 msg) {
        }

        default void showPlateSectors(List<UIPlateListBean> arg0) {
        }

        default void onIngredientsError(e_2 msg) {
        }

        default void showIngredients(List<UIPlateIngredient> arg0) {
        }

        default void onFundInflowError(e_2 msg) {
        }

        default void showFundInflow(List<UIFundIn> arg0) {
        }

        default void onSearchError(e_2 msg) {
        }

        default void showSearchResult(BasePage<List<UIPlateSearch>> arg0) {
        }

        default void onFundItemError(e_2 msg) {
        }

        default void showFundItem(UIFundItem arg0) {
        }

        default void onTableError(e_2 msg) {
        }

        default void showTable(List<List<Object>> arg0) {
        }

        default void onStatusError(e_2 msg) {
        }

        default void showStatus(Object arg0) {
        }

        default void onRealQuoteError(e_2 msg) {
        }

        default void showRealQuote(UIStockReal arg0) {
        }

        default void onUpDownError(e_2 msg) {
        }

        default void showUpDownCount(UIUpDownCount arg0) {
        }

        default void onHeatmapError(e_2 msg) {
        }

        default void showHeatmap(List<List<Integer>> arg0) {
        }

        default void onToggleError(e_2 msg) {
        }

        default void onToggleAttention(EventAttent arg0) {
        }

        default void onClearAttention() {
        }

        default void onPlateListPageError(e_2 msg) {
        }

        /**
         * showPlateListPage ignores both the page and the String, whereas a(BasePage, String)
         * forwards both to FragmentViewHelper.a.
         */
        default void showPlateListPage(BasePage<List<UIPlateListBean>> arg0, String arg1) {
        }

        default void onIndexError(e_2 msg) {
        }

        default void showIndexInfo(List<UIIndexInfo> arg0, boolean arg1) {
        }

        default void onDeleteError(e_2 msg) {
        }

        /**
         * onDeleteSuccess has the same parameters as a(Object, int) but drops both arguments.
         */
        default void onDeleteSuccess(Object arg0, int arg1) {
        }

        default void showErrorMessage(e_2 message) {
        }

        default void showMessage(e_2 errorMessage) {
        }

        default void updateTrendData(List<List<Integer>> resp) {
        }

        default void showTrendData(List<UIPlateTimeLine> uiPlateTimeLines) {
        }

        default void clearData(Object tag) {
        }

        default void onRemoveConcernError(e_2 msg) {
        }

        default void onAddConcernError(e_2 msg) {
        }

        default void onRemoveConcernSuccess() {
        }

        default void onAddConcernSuccess() {
        }

        default void onHotStocks(BasePage<List<UIHotStock>> page) {
        }

        default void onConcernStocks(List<UIConcernStock> stockInfos) {
        }

        default void showFundInChart(List<UIFundIn> list) {
        }

        default void onPlateRecordsLoaded(BasePage<List<UIPlateListBean>> page, String category) {
        }

        default void onRequestError(e_2 error) {
        }

        default void onDataError(e_2 error) {
        }

        default void onLoadIndexError(e_2 errorMessage) {
        }

        default void onLoadFormulaError(e_2 errorMessage) {
        }

        default void onVipIndex(List<UIIndexInfo> vipIndexList, boolean isBackVisble) {
        }

        default void updateStorckData(Object object) {
        }

        default void updateKlineData(Object object, int typeKlineUpdateMode) {
        }

        default void onLoadIndexInfoError(e_2 errorMessage) {
        }

        /**
         * This overload and the next three empty e_2 overloads (z, d, m and v) are partners of
         * ErrorMessage overloads that do forward, to FragmentViewHelper.g, C, e and B. For these
         * four letters an ErrorMessage reaches a helper, but an e_2 reaches none.
         */
        default void z(e_2 errorMessage) {
        }

        default void d(e_2 errorMessage) {
        }

        default void m(e_2 errorMessage) {
        }

        default void v(e_2 errorMessage) {
        }

        /**
         * showPlateList is overloaded on UIPlateListBean and on List<UIPlateListBean>. These erase
         * to different types, so both can exist, and the declared type of the argument picks which
         * empty body runs.
         */
        default void showPlateList(List<UIPlateListBean> list) {
        }

        default void showLoadError(e_2 msg) {
        }

        default void onError(e_2 error) {
        }

        default void onKLineData(List<UIPlateKLine.StockCompDayDataExBean> data) {
        }

        default void showDeleteError(e_2 errorMessage) {
        }

        /**
         * The fully qualified java.util.List here is the same List type used elsewhere in the
         * file.
         */
        default void showPlateBeans(java.util.List<UIPlateListBean> list) {
        }

        default void showError(e_2 errorMessage) {
        }

        default void showFundInfoError(e_2 error) {
        }

        default void showFundFlowError(e_2 error) {
        }

        default void showFlowChart(List<List<Object>> data) {
        }

        default void onPlateIngredientsError(e_2 error) {
        }

        default void showPlateIngredients(List<UIPlateIngredient> list) {
        }

        default void onAddOptionalSuccess() {
        }

        default void onStockReal(UIStockReal stockReal) {
        }

        default void onQueryError(e_2 errorMessage) {
        }

        default void onRemoveOptionalSuccess() {
        }

        default void onLoadError(e_2 message) {
        }

        default void onOptionalStatus(Integer isAttention) {
        }

        default void onPlateDetailFail(e_2 error) {
        }

        /**
         * This is the last of the empty defaults. A page that does not override onPlateUpdated
         * leaves the updated UIPlateListBean unshown.
         */
        default void onPlateUpdated(UIPlateListBean bean) {
        }
    }

    /**
     * Each Model method takes the request parameters as an OkHttp RequestBody and returns an
     * Observable whose BaseResponse wraps a typed result. That result type matches a view
     * callback's parameter; for example, getFundFlow's UIFundFlow matches a(UIFundFlow).
     */
    interface Model extends IModel {
        Observable<BaseResponse<UIFundFlow>> getFundFlow(RequestBody body);

        Observable<BaseResponse<Object>> getMarketStatus(RequestBody body);

        Observable<BaseResponse<UIPlateListBean>> getPlateList(RequestBody body);

        Observable<BaseResponse<UIFundItem>> getFundItem(RequestBody body);

        Observable<BaseResponse<Object>> getPlateStatus(RequestBody body);

        Observable<BaseResponse<List<UIPlateTimeLine>>> getPlateTimeLines(RequestBody body);

        Observable<BaseResponse<List<UIPlateListBean>>> getPlateListAll(RequestBody body);

        /**
         * submitMarketRequest, submitMarketBase and submitMarketExtra use a raw BaseResponse with
         * no type argument, so their payload is untyped. The view's a(BaseResponse) takes the same
         * raw type.
         */
        Observable<BaseResponse> submitMarketRequest(RequestBody body);

        Observable<BaseResponse<List<UIPlateIngredient>>> getPlateIngredients(RequestBody body);

        Observable<BaseResponse<UIPlateKLine>> getPlateKLine(RequestBody body);

        Observable<BaseResponse<Integer>> getMarketCount(RequestBody body);

        /**
         * getHotStocks nests a BasePage inside the BaseResponse, which gives one page of hot
         * stocks in the same shape that b(BasePage<List<UIHotStock>>) takes.
         */
        Observable<BaseResponse<BasePage<List<UIHotStock>>>> getHotStocks(RequestBody body);

        Observable<BaseResponse<UIUpDownCount>> getUpDownCount(RequestBody body);

        Observable<BaseResponse<UIPlateListBean>> getPlateListDetail(RequestBody body);

        Observable<BaseResponse<List<UIConcernStock>>> getConcernStocks(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIPlateListBean>>>> getPlateListPage(RequestBody body);

        Observable<BaseResponse<Object>> updateMarketObject(RequestBody body);

        Observable<BaseResponse<UIPlateKLine>> getPlateKLineDetail(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIPlateSearch>>>> searchPlates(RequestBody body);

        /**
         * getIndexInfos carries only the list. The boolean that a(List<UIIndexInfo>, boolean) and
         * showIndexInfo also take is not part of this response.
         */
        Observable<BaseResponse<List<UIIndexInfo>>> getIndexInfos(RequestBody body);

        Observable<BaseResponse<List<List<Object>>>> getMarketGridData(RequestBody body);

        Observable<BaseResponse<UIStockReal>> getStockReal(RequestBody body);

        Observable<BaseResponse<UIFundInfo>> getFundInfo(RequestBody body);

        Observable<BaseResponse> submitMarketBase(RequestBody body);

        Observable<BaseResponse<List<UIFundIn>>> getFundInflows(RequestBody body);

        Observable<BaseResponse<Object>> updateMarketSetting(RequestBody body);

        Observable<BaseResponse<Object>> deleteMarketItem(RequestBody body);

        Observable<BaseResponse> submitMarketExtra(RequestBody body);

        Observable<BaseResponse<Object>> saveMarketState(RequestBody body);

        /**
         * getIntegerGrid and getMarketGridData both return nested lists, of Integer and of Object.
         * Their element types match a(List<List<Integer>>) and g(List<List<Object>>).
         */
        Observable<BaseResponse<List<List<Integer>>>> getIntegerGrid(RequestBody body);
    }
}
