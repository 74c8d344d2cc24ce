/*
 * Declares the market endpoints as Retrofit methods that keep no state. Each takes a caller-built
 * RequestBody, which is sent without conversion, and returns a cold Observable that posts when
 * subscribed. Besides the app's own entities, some payloads use types from the chart and K-line
 * packages (UIPlateTimeLine, UIIndexInfo). Others carry untyped Object values, a boxed Integer, or
 * nested lists that form a grid. With the RxJava2 adapter, a non-2xx HTTP status reaches the
 * subscriber as an HttpException through onError, not as an emitted BaseResponse.
 */
package com.rentetia.fortune.mvp.model.api.service;

import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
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
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface of the market requests of the MVP screens, reached through
 * IRepositoryManager by MarketModel. Every request posts its JSON body to "market/" plus the method
 * name under the MVPArms base URL, and answers in the BaseResponse envelope.
 */
public interface MarketService {
    /**
     * The payload is one UIFundFlow object.
     */
    @POST("market/getFundFlow")
    Observable<BaseResponse<UIFundFlow>> getFundFlow(@Body RequestBody body);

    /**
     * The payload is declared as Object, so no entity type is bound. The caller must check the
     * runtime type that the converter produced before using it.
     */
    @POST("market/getMarketStatus")
    Observable<BaseResponse<Object>> getMarketStatus(@Body RequestBody body);

    /**
     * A single UIPlateListBean is returned here. The same type comes as a list from
     * getPlateListAll and as a page from getPlateListPage.
     */
    @POST("market/getPlateList")
    Observable<BaseResponse<UIPlateListBean>> getPlateList(@Body RequestBody body);

    @POST("market/getFundItem")
    Observable<BaseResponse<UIFundItem>> getFundItem(@Body RequestBody body);

    @POST("market/getPlateStatus")
    Observable<BaseResponse<Object>> getPlateStatus(@Body RequestBody body);

    /**
     * The time-line entities belong to the chart-view package, so this response can feed that
     * chart's types without any mapping.
     */
    @POST("market/getPlateTimeLines")
    Observable<BaseResponse<List<UIPlateTimeLine>>> getPlateTimeLines(@Body RequestBody body);

    @POST("market/getPlateListAll")
    Observable<BaseResponse<List<UIPlateListBean>>> getPlateListAll(@Body RequestBody body);

    /**
     * The raw BaseResponse carries no typed payload. Only the envelope is available to the
     * subscriber.
     */
    @POST("market/submitMarketRequest")
    Observable<BaseResponse> submitMarketRequest(@Body RequestBody body);

    @POST("market/getPlateIngredients")
    Observable<BaseResponse<List<UIPlateIngredient>>> getPlateIngredients(@Body RequestBody body);

    /**
     * getPlateKLine and getPlateKLineDetail both return one UIPlateKLine and differ only in path.
     */
    @POST("market/getPlateKLine")
    Observable<BaseResponse<UIPlateKLine>> getPlateKLine(@Body RequestBody body);

    /**
     * The count arrives as a boxed Integer. If the payload is absent, unboxing it to int throws
     * NullPointerException, so callers should check it first.
     */
    @POST("market/getMarketCount")
    Observable<BaseResponse<Integer>> getMarketCount(@Body RequestBody body);

    /**
     * The hot stocks come paged inside BasePage. Any paging input goes in the body.
     */
    @POST("market/getHotStocks")
    Observable<BaseResponse<BasePage<List<UIHotStock>>>> getHotStocks(@Body RequestBody body);

    @POST("market/getUpDownCount")
    Observable<BaseResponse<UIUpDownCount>> getUpDownCount(@Body RequestBody body);

    @POST("market/getPlateListDetail")
    Observable<BaseResponse<UIPlateListBean>> getPlateListDetail(@Body RequestBody body);

    @POST("market/getConcernStocks")
    Observable<BaseResponse<List<UIConcernStock>>> getConcernStocks(@Body RequestBody body);

    @POST("market/getPlateListPage")
    Observable<BaseResponse<BasePage<List<UIPlateListBean>>>> getPlateListPage(@Body RequestBody body);

    /**
     * Like the other Object payloads, the value has no entity type for the caller to read.
     */
    @POST("market/updateMarketObject")
    Observable<BaseResponse<Object>> updateMarketObject(@Body RequestBody body);

    @POST("market/getPlateKLineDetail")
    Observable<BaseResponse<UIPlateKLine>> getPlateKLineDetail(@Body RequestBody body);

    @POST("market/searchPlates")
    Observable<BaseResponse<BasePage<List<UIPlateSearch>>>> searchPlates(@Body RequestBody body);

    /**
     * UIIndexInfo comes from the K-line package, so the list can be handed straight to that
     * library's index code.
     */
    @POST("market/getIndexInfos")
    Observable<BaseResponse<List<UIIndexInfo>>> getIndexInfos(@Body RequestBody body);

    /**
     * The grid is a list of rows, and each row is a list of untyped cells. Both the width of a row
     * and the type of each cell are for the caller to check.
     */
    @POST("market/getMarketGridData")
    Observable<BaseResponse<List<List<Object>>>> getMarketGridData(@Body RequestBody body);

    @POST("market/getStockReal")
    Observable<BaseResponse<UIStockReal>> getStockReal(@Body RequestBody body);

    @POST("market/getFundInfo")
    Observable<BaseResponse<UIFundInfo>> getFundInfo(@Body RequestBody body);

    @POST("market/submitMarketBase")
    Observable<BaseResponse> submitMarketBase(@Body RequestBody body);

    /**
     * All the fund inflows come back together as one unpaged list.
     */
    @POST("market/getFundInflows")
    Observable<BaseResponse<List<UIFundIn>>> getFundInflows(@Body RequestBody body);

    @POST("market/updateMarketSetting")
    Observable<BaseResponse<Object>> updateMarketSetting(@Body RequestBody body);

    @POST("market/deleteMarketItem")
    Observable<BaseResponse<Object>> deleteMarketItem(@Body RequestBody body);

    @POST("market/submitMarketExtra")
    Observable<BaseResponse> submitMarketExtra(@Body RequestBody body);

    @POST("market/saveMarketState")
    Observable<BaseResponse<Object>> saveMarketState(@Body RequestBody body);

    /**
     * The rows of this grid hold boxed Integer cells, so a null cell throws if unboxed to int.
     */
    @POST("market/getIntegerGrid")
    Observable<BaseResponse<List<List<Integer>>>> getIntegerGrid(@Body RequestBody body);
}
