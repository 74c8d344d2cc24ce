/*
 * Implements PlateContract.Model as a thin set of network calls for market data. Each method takes
 * an okhttp RequestBody that the caller has already built, asks the injected repository manager
 * for the MarketService interface, and hands back that service's Observable unchanged. No state is
 * kept here beyond the repository manager inherited from BaseModel, and no method calls another,
 * so the calls can be made in any order. Subscribing, choosing threads and checking each
 * BaseResponse are all left to the caller.
 */
package com.rentetia.fortune.mvp.model;

import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.model.api.service.MarketService;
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

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * With this Dagger scope, the component that carries it hands out one instance for its lifetime
 * instead of building a new model for each injection point.
 */
@com.jess.arms.di.scope.ActivityScope
public class MarketModel extends BaseModel implements PlateContract.Model {

    /**
     * Dagger builds the model through this constructor, so no module has to provide it.
     */
    @Inject
    public MarketModel(IRepositoryManager repositoryManager) {
        // Passes the manager to BaseModel, which is where the mRepositoryManager field read by
        // every method below comes from.
        super(repositoryManager);
    }


    /**
     * The service is looked up again on every call rather than kept in a field, so any reuse of
     * service instances is up to the repository manager.
     */
    @Override
    public Observable<BaseResponse<UIFundFlow>> getFundFlow(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getFundFlow(body);
    }

    /**
     * The payload is typed only as Object, so a caller that needs the data must check its runtime
     * type and cast it.
     */
    @Override
    public Observable<BaseResponse<Object>> getMarketStatus(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getMarketStatus(body);
    }

    @Override
    public Observable<BaseResponse<UIPlateListBean>> getPlateList(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateList(body);
    }

    @Override
    public Observable<BaseResponse<UIFundItem>> getFundItem(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getFundItem(body);
    }

    @Override
    public Observable<BaseResponse<Object>> getPlateStatus(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateStatus(body);
    }

    /**
     * The list element type comes from the chart library's bean package, so the response data can
     * go to a timeline chart without being mapped first.
     */
    @Override
    public Observable<BaseResponse<List<UIPlateTimeLine>>> getPlateTimeLines(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateTimeLines(body);
    }

    @Override
    public Observable<BaseResponse<List<UIPlateListBean>>> getPlateListAll(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateListAll(body);
    }

    /**
     * This returns a raw BaseResponse, so the compiler checks nothing about the payload; reading
     * its data needs an unchecked cast, and the call suits requests where only the status matters.
     */
    @Override
    public Observable<BaseResponse> submitMarketRequest(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).submitMarketRequest(body);
    }

    @Override
    public Observable<BaseResponse<List<UIPlateIngredient>>> getPlateIngredients(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateIngredients(body);
    }

    @Override
    public Observable<BaseResponse<UIPlateKLine>> getPlateKLine(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateKLine(body);
    }

    /**
     * The data is a boxed Integer, so unboxing it straight into an int throws NullPointerException
     * when the response carries no value.
     */
    @Override
    public Observable<BaseResponse<Integer>> getMarketCount(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getMarketCount(body);
    }

    /**
     * The list arrives inside a BasePage, so callers unwrap twice: first the response's data, then
     * the page's list.
     */
    @Override
    public Observable<BaseResponse<BasePage<List<UIHotStock>>>> getHotStocks(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getHotStocks(body);
    }

    @Override
    public Observable<BaseResponse<UIUpDownCount>> getUpDownCount(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getUpDownCount(body);
    }

    @Override
    public Observable<BaseResponse<UIPlateListBean>> getPlateListDetail(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateListDetail(body);
    }

    @Override
    public Observable<BaseResponse<List<UIConcernStock>>> getConcernStocks(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getConcernStocks(body);
    }

    /**
     * This has the same element type as getPlateListAll but is wrapped in a BasePage, so code
     * written for one cannot read the other's result.
     */
    @Override
    public Observable<BaseResponse<BasePage<List<UIPlateListBean>>>> getPlateListPage(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateListPage(body);
    }

    @Override
    public Observable<BaseResponse<Object>> updateMarketObject(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).updateMarketObject(body);
    }

    @Override
    public Observable<BaseResponse<UIPlateKLine>> getPlateKLineDetail(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getPlateKLineDetail(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIPlateSearch>>>> searchPlates(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).searchPlates(body);
    }

    /**
     * The element type comes from the k-line SDK's index package, so the data matches what that
     * SDK's index views expect.
     */
    @Override
    public Observable<BaseResponse<List<UIIndexInfo>>> getIndexInfos(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getIndexInfos(body);
    }

    /**
     * Each inner list is a row of untyped cells, so every cell must be type-checked and cast when
     * it is read.
     */
    @Override
    public Observable<BaseResponse<List<List<Object>>>> getMarketGridData(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getMarketGridData(body);
    }

    @Override
    public Observable<BaseResponse<UIStockReal>> getStockReal(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getStockReal(body);
    }

    @Override
    public Observable<BaseResponse<UIFundInfo>> getFundInfo(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getFundInfo(body);
    }

    /**
     * This also uses a raw BaseResponse, so the same unchecked-cast rule applies as for
     * submitMarketRequest.
     */
    @Override
    public Observable<BaseResponse> submitMarketBase(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).submitMarketBase(body);
    }

    @Override
    public Observable<BaseResponse<List<UIFundIn>>> getFundInflows(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getFundInflows(body);
    }

    @Override
    public Observable<BaseResponse<Object>> updateMarketSetting(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).updateMarketSetting(body);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteMarketItem(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).deleteMarketItem(body);
    }

    @Override
    public Observable<BaseResponse> submitMarketExtra(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).submitMarketExtra(body);
    }

    @Override
    public Observable<BaseResponse<Object>> saveMarketState(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).saveMarketState(body);
    }


    /**
     * Each row is a list of boxed Integers, so any null cell throws NullPointerException when it
     * is unboxed.
     */
    @Override
    public Observable<BaseResponse<List<List<Integer>>>> getIntegerGrid(RequestBody body) {
        return this.mRepositoryManager.obtainRetrofitService(MarketService.class).getIntegerGrid(body);
    }
}
