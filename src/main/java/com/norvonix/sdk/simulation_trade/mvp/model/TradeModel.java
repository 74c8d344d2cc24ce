/*
 * Supplies the trade screens' presenter with its data source. Each method obtains the TradeApi
 * Retrofit service from the repository manager, forwards the caller's request body to the endpoint
 * of the same name, and returns that endpoint's Observable unchanged. No parsing, threading or
 * error handling is added here, so building the request body and subscribing are left to the
 * caller. Calls covering entrusts, deals, positions, funds, accounts, profit analysis, tactics,
 * strategy notes and search all share the one service interface.
 */
package com.norvonix.sdk.simulation_trade.mvp.model;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.norvonix.sdk.simulation_trade.mvp.model.api.service.TradeApi;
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
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeContractModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Scoped to an activity under the framework's dependency injection, so one instance is shared
 * within each activity-scoped component.
 */
@com.jess.arms.di.scope.ActivityScope
public class TradeModel extends BaseModel implements TradeContractModel {
    /**
     * Injected by Dagger. BaseModel keeps the repository manager as mRepositoryManager, and every
     * method here uses that field.
     */
    @Inject
    public TradeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取委托列表
     */
    @Override
    public Observable<BaseResponse<BasePage<List<UIEntrust>>>> getEntrustPage(RequestBody body) {
        // The service is looked up on every call rather than held in a field, so this model keeps
        // no state beyond the repository manager.
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getEntrustPage(body);
    }

    /**
     * 获取策略详情
     */
    @Override
    public Observable<BaseResponse<UITacticsDetail>> getTacticsDetail(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getTacticsDetail(body);
    }

    /**
     * 获取账户信息
     */
    @Override
    public Observable<BaseResponse<UIAccount>> getAccount(RequestBody date) {
        // The parameter is named date, but like the other parameters it is forwarded as the whole
        // request body.
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getAccount(date);
    }

    /**
     * Cancelling an entrust, revoking an entrust and cancelling an order are three separate
     * TradeApi calls with identical signatures, so picking the wrong one still compiles. Like the
     * other write calls, it declares a raw BaseResponse with no typed payload, so callers can read
     * only the wrapper's own fields.
     */
    @Override
    public Observable<BaseResponse> cancelEntrust(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).cancelEntrust(body);
    }

    @Override
    public Observable<BaseResponse<List<UIUserTradeAccount>>> getUserTradeAccounts(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getUserTradeAccounts(body);
    }

    @Override
    public Observable<BaseResponse<UIFundFound>> getFundFound(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getFundFound(body);
    }

    @Override
    public Observable<BaseResponse<UIProfitAnalyze>> getProfitAnalyze(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getProfitAnalyze(body);
    }

    /**
     * 发布交易策略
     */
    @Override
    public Observable<BaseResponse<UIAccount>> submitTactics(RequestBody body) {
        // Publishing tactics answers with account data rather than a bare BaseResponse.
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).submitTactics(body);
    }

    @Override
    public Observable<BaseResponse> deleteStrategyNote(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).deleteStrategyNote(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIStrategyNote>>>> getStrategyNotePage(RequestBody body) {
        // Paged results arrive wrapped twice: a BaseResponse around a BasePage around the item
        // list.
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getStrategyNotePage(body);
    }

    /**
     * 交易综合搜索
     */
    @Override
    public Observable<BaseResponse<BasePage<List<UISearchEntity>>>> getSearchPage(RequestBody body) {
        // The search result entity comes from the shared framework package rather than from this
        // module's entities.
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getSearchPage(body);
    }

    @Override
    public Observable<BaseResponse> updateAccount(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).updateAccount(body);
    }

    @Override
    public Observable<BaseResponse<List<UIPosition>>> getPositions(RequestBody body) {
        // Positions come back as a plain list rather than a page, so no paging fields are
        // available.
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getPositions(body);
    }

    /**
     * 删除交易策略
     */
    @Override
    public Observable<BaseResponse> deleteTactics(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).deleteTactics(body);
    }

    /**
     * 查询事件策略
     */
    @Override
    public Observable<BaseResponse<List<EventTactics>>> getEventTactics(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getEventTactics(body);
    }

    /**
     * 获取资金信息
     */
    @Override
    public Observable<BaseResponse<UIFund>> getFund(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getFund(body);
    }

    /**
     * 获取成交列表
     */
    @Override
    public Observable<BaseResponse<BasePage<List<UITradeDeal>>>> getTradeDealPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getTradeDealPage(body);
    }

    /**
     * 收益曲线
     */
    @Override
    public Observable<BaseResponse<UIEaringLine>> getEaringLine(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getEaringLine(body);
    }

    @Override
    public Observable<BaseResponse> cancelOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).cancelOrder(body);
    }

    /**
     * 获取账户盈亏分析信息
     */
    @Override
    public Observable<BaseResponse<UIAccountProfitAnalyze>> getAccountProfitAnalyze(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).getAccountProfitAnalyze(body);
    }

    @Override
    public Observable<BaseResponse> revokeEntrust(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).revokeEntrust(body);
    }

    @Override
    public Observable<BaseResponse> clearTradeAccounts(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).clearTradeAccounts(body);
    }

    /**
     * 委托下单
     */
    @Override
    public Observable<BaseResponse> submitEntrust(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).submitEntrust(body);
    }

    /**
     * 发布策略笔记
     */
    @Override
    public Observable<BaseResponse> submitStrategyNote(RequestBody body) {
        // With Retrofit's RxJava adapter, the request is sent only when the caller subscribes to
        // the returned Observable.
        return mRepositoryManager.obtainRetrofitService(TradeApi.class).submitStrategyNote(body);
    }
}
