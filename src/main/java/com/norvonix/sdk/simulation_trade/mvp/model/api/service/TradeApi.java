/*
 * Declares the simulated-trade endpoints as Retrofit methods, each taking a caller-built OkHttp
 * RequestBody and returning an RxJava Observable of the decoded BaseResponse envelope. Queries
 * type the envelope's payload with an entity, and paged queries nest the list inside BasePage.
 * Actions such as cancel, delete, update, submit and clear return the raw envelope, so callers
 * read only its status fields. The interface holds no state: Retrofit builds its implementation,
 * and each request is sent only when its Observable is subscribed, once per subscription. The
 * media type comes from the RequestBody itself, as no Content-Type header is declared.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.api.service;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.event.UISearchEntity;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit interface of the simulated-trade requests, reached through IRepositoryManager by
 * TradeModel. Every request posts its JSON body to "analog/" plus the method name on the
 * "tradeApi" domain (zfxf-trade/) and answers in the BaseResponse envelope.
 */
public interface TradeApi {
    /**
     * The body is the only input, so paging values and the account to query must be put in its
     * JSON; the answer nests the entrust list in BasePage.
     */
    @Headers("Domain-Name:tradeApi")
    @POST("analog/getEntrustPage")
    Observable<BaseResponse<BasePage<List<UIEntrust>>>> getEntrustPage(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getTacticsDetail")
    Observable<BaseResponse<UITacticsDetail>> getTacticsDetail(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getAccount")
    Observable<BaseResponse<UIAccount>> getAccount(@Body RequestBody body);

    /**
     * Answers with a raw BaseResponse, so no payload is decoded, and success can only be judged
     * from the envelope's own fields.
     */
    @Headers("Domain-Name:tradeApi")
    @POST("analog/cancelEntrust")
    Observable<BaseResponse> cancelEntrust(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getUserTradeAccounts")
    Observable<BaseResponse<List<UIUserTradeAccount>>> getUserTradeAccounts(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getFundFound")
    Observable<BaseResponse<UIFundFound>> getFundFound(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getProfitAnalyze")
    Observable<BaseResponse<UIProfitAnalyze>> getProfitAnalyze(@Body RequestBody body);

    /**
     * Unlike the other submit calls, this one decodes a UIAccount from the answer, so the caller
     * gets back the account the server returns.
     */
    @Headers("Domain-Name:tradeApi")
    @POST("analog/submitTactics")
    Observable<BaseResponse<UIAccount>> submitTactics(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/deleteStrategyNote")
    Observable<BaseResponse> deleteStrategyNote(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getStrategyNotePage")
    Observable<BaseResponse<BasePage<List<UIStrategyNote>>>> getStrategyNotePage(@Body RequestBody body);

    /**
     * Search results use UISearchEntity from the shared base event package rather than a trade
     * entity.
     */
    @Headers("Domain-Name:tradeApi")
    @POST("analog/getSearchPage")
    Observable<BaseResponse<BasePage<List<UISearchEntity>>>> getSearchPage(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/updateAccount")
    Observable<BaseResponse> updateAccount(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getPositions")
    Observable<BaseResponse<List<UIPosition>>> getPositions(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/deleteTactics")
    Observable<BaseResponse> deleteTactics(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getEventTactics")
    Observable<BaseResponse<List<EventTactics>>> getEventTactics(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getFund")
    Observable<BaseResponse<UIFund>> getFund(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getTradeDealPage")
    Observable<BaseResponse<BasePage<List<UITradeDeal>>>> getTradeDealPage(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getEaringLine")
    Observable<BaseResponse<UIEaringLine>> getEaringLine(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/cancelOrder")
    Observable<BaseResponse> cancelOrder(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/getAccountProfitAnalyze")
    Observable<BaseResponse<UIAccountProfitAnalyze>> getAccountProfitAnalyze(@Body RequestBody body);

    /**
     * cancelEntrust, cancelOrder and revokeEntrust post to three different paths, and each reaches
     * only its own endpoint.
     */
    @Headers("Domain-Name:tradeApi")
    @POST("analog/revokeEntrust")
    Observable<BaseResponse> revokeEntrust(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/clearTradeAccounts")
    Observable<BaseResponse> clearTradeAccounts(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/submitEntrust")
    Observable<BaseResponse> submitEntrust(@Body RequestBody body);

    @Headers("Domain-Name:tradeApi")
    @POST("analog/submitStrategyNote")
    Observable<BaseResponse> submitStrategyNote(@Body RequestBody body);
}
