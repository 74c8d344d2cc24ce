/*
 * Defines the home-screen contract as two nested interfaces that share no state. A payload or
 * error reaches a page through a LiveHomeView callback. One alphabetical block of callbacks hands
 * the page itself and the arguments to a same-named HomeViewDelegates static method, and every
 * other callback is empty. On the Model side, each endpoint is one RxJava Observable built from a
 * caller-supplied okhttp3 RequestBody and wrapped in BaseResponse, with BasePage around lists that
 * arrive in pages.
 */
package com.rentetia.fortune.mvp.contract;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rentetia.fortune.mvp.model.entity.UIAIStockPoolInfo;
import com.rentetia.fortune.mvp.model.entity.UIAdvisterInfo;
import com.rentetia.fortune.mvp.model.entity.UIAiStock;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.model.entity.UIClientProfit;
import com.rentetia.fortune.mvp.model.entity.UIEventNugget;
import com.rentetia.fortune.mvp.model.entity.UIFollowSize;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeLive;
import com.rentetia.fortune.mvp.model.entity.UIHomeLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UIHotLive;
import com.rentetia.fortune.mvp.model.entity.UILiveMessageList;
import com.rentetia.fortune.mvp.model.entity.UILivePlan;
import com.rentetia.fortune.mvp.model.entity.UINewPosition;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.model.entity.UIQuikMews;
import com.rentetia.fortune.mvp.model.entity.UIResearch;
import com.rentetia.fortune.mvp.model.entity.UIStockPool;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UITrendPanel;
import com.rentetia.fortune.mvp.model.entity.UIUpdateApk;
import io.reactivex.Observable;
import java.util.List;
import okhttp3.RequestBody;

/**
 * MVP contract of the home screens: LiveHomeView is what HomePresenter may ask of a page
 * (every callback has a default, so a page overrides only those it shows), Model is what
 * HomeModel answers, one request a method.
 */
public interface HomeContract {
    /**
     * Adds only default methods to IView, so implementing it puts no new abstract method on a
     * page. Overriding a forwarding default replaces the forward; a page that still wants it can
     * call LiveHomeView.super.name(...) or HomeViewDelegates directly.
     */
    interface LiveHomeView extends IView {
        /**
         * This default and each one down to onUpdateRequestError pass this (the implementing page)
         * and the unchanged arguments to the same-named HomeViewDelegates method. Whatever happens
         * with the payload is decided there, not here.
         */
        default void onAiStocksLoaded(BasePage<List<UIAiStock>> data) {
            HomeViewDelegates.onAiStocksLoaded(this, data);
        }

        default void onAllDayNewsLoaded(BasePage<List<UIAllDayNews>> data) {
            HomeViewDelegates.onAllDayNewsLoaded(this, data);
        }

        /**
         * Both the list and the position are passed on as given. A null list is not checked at
         * this layer.
         */
        default void onBannerListLoaded(List<UIHomeBannerEntity> bannerResult, int position) {
            HomeViewDelegates.onBannerListLoaded(this, bannerResult, position);
        }

        default void onClientProfitLoaded(UIClientProfit data) {
            HomeViewDelegates.onClientProfitLoaded(this, data);
        }

        default void onEventNuggetsLoaded(List<UIEventNugget> data) {
            HomeViewDelegates.onEventNuggetsLoaded(this, data);
        }

        /**
         * The forwarded on…RequestError callbacks carry only the error. Only onRequestFailed(e_2,
         * String) adds a text.
         */
        default void onEventRequestError(e_2 error) {
            HomeViewDelegates.onEventRequestError(this, error);
        }

        default void onFollowRequestError(e_2 error) {
            HomeViewDelegates.onFollowRequestError(this, error);
        }

        default void onFollowSizeLoaded(UIFollowSize data) {
            HomeViewDelegates.onFollowSizeLoaded(this, data);
        }

        default void onHomeDataRequestError(e_2 error) {
            HomeViewDelegates.onHomeDataRequestError(this, error);
        }

        default void onHomeIconsLoaded(List<UIHomeIconEntity> data) {
            HomeViewDelegates.onHomeIconsLoaded(this, data);
        }

        /**
         * isVerify travels with the data unchanged, and nothing at this layer branches on it.
         */
        default void onHomeLiveInfoLoaded(UIHomeLiveInfo data, boolean isVerify) {
            HomeViewDelegates.onHomeLiveInfoLoaded(this, data, isVerify);
        }

        default void onHotLivesLoaded(BasePage<List<UIHotLive>> data) {
            HomeViewDelegates.onHotLivesLoaded(this, data);
        }

        default void onLiveMessagesLoaded(List<UILiveMessageList> data) {
            HomeViewDelegates.onLiveMessagesLoaded(this, data);
        }

        default void onLiveRequestError(e_2 error) {
            HomeViewDelegates.onLiveRequestError(this, error);
        }

        default void onMessageRequestError(e_2 error) {
            HomeViewDelegates.onMessageRequestError(this, error);
        }

        /**
         * Forwards a text and an int code as a pair. It has the same shape as the empty
         * showRequestResult(String, int) further down, which does not forward.
         */
        default void onMessageWithCode(String message, int code) {
            HomeViewDelegates.onMessageWithCode(this, message, code);
        }

        default void onMewsRequestError(e_2 error) {
            HomeViewDelegates.onMewsRequestError(this, error);
        }

        default void onNewPositionsLoaded(BasePage<List<UINewPosition>> data) {
            HomeViewDelegates.onNewPositionsLoaded(this, data);
        }

        default void onNewsRequestError(e_2 error) {
            HomeViewDelegates.onNewsRequestError(this, error);
        }

        default void onNuggetRequestError(e_2 error) {
            HomeViewDelegates.onNuggetRequestError(this, error);
        }

        default void onPageRequestError(e_2 error) {
            HomeViewDelegates.onPageRequestError(this, error);
        }

        default void onPanelRequestError(e_2 error) {
            HomeViewDelegates.onPanelRequestError(this, error);
        }

        default void onPoolRequestError(e_2 error) {
            HomeViewDelegates.onPoolRequestError(this, error);
        }

        default void onPositionRequestError(e_2 error) {
            HomeViewDelegates.onPositionRequestError(this, error);
        }

        default void onProfitRequestError(e_2 error) {
            HomeViewDelegates.onProfitRequestError(this, error);
        }

        default void onQuikMewsLoaded(BasePage<List<UIQuikMews>> data) {
            HomeViewDelegates.onQuikMewsLoaded(this, data);
        }

        default void onQuoteRequestError(e_2 error) {
            HomeViewDelegates.onQuoteRequestError(this, error);
        }

        /**
         * This is overloaded by argument count with the empty onRequestFailed(ErrorMessage). A
         * call with an e_2 and a String forwards, while a call with one ErrorMessage does nothing
         * unless a page overrides it.
         */
        default void onRequestFailed(e_2 error, String text) {
            HomeViewDelegates.onRequestFailed(this, error, text);
        }

        default void onResearchLoaded(BasePage<List<UIResearch>> data) {
            HomeViewDelegates.onResearchLoaded(this, data);
        }

        default void onResearchRequestError(e_2 error) {
            HomeViewDelegates.onResearchRequestError(this, error);
        }

        default void onStockPoolInfoLoaded(BasePage<List<UIAIStockPoolInfo>> data) {
            HomeViewDelegates.onStockPoolInfoLoaded(this, data);
        }

        /**
         * Takes a plain List, while onStockPoolInfoLoaded takes a BasePage. They are separate
         * callbacks, so a page showing both must override both.
         */
        default void onStockPoolsLoaded(List<UIStockPool> data) {
            HomeViewDelegates.onStockPoolsLoaded(this, data);
        }

        default void onTopicRequestError(e_2 error) {
            HomeViewDelegates.onTopicRequestError(this, error);
        }

        default void onTopicsLoaded(BasePage<List<UITopic>> data) {
            HomeViewDelegates.onTopicsLoaded(this, data);
        }

        default void onTrendPanelsLoaded(BasePage<List<UITrendPanel>> data, String minute) {
            HomeViewDelegates.onTrendPanelsLoaded(this, data, minute);
        }

        default void onUpdateApkLoaded(UIUpdateApk data) {
            HomeViewDelegates.onUpdateApkLoaded(this, data);
        }

        default void onUpdateRequestError(e_2 error) {
            HomeViewDelegates.onUpdateRequestError(this, error);
        }

        /**
         * From here to the end of the interface every default body is empty, so a callback a page
         * does not override drops its arguments, null or not.
         */
        default void showHomeBanners(List<UIHomeBannerEntity> arg0, int arg1) {
        }

        default void showHomeBannersError(e_2 msg) {
        }

        default void showAiStocks(BasePage<List<UIAiStock>> arg0) {
        }

        default void showAiStocksError(e_2 msg) {
        }

        default void showAllDayNews(BasePage<List<UIAllDayNews>> arg0) {
        }

        default void showAllDayNewsError(e_2 msg) {
        }

        default void showAiStockPools(BasePage<List<UIAIStockPoolInfo>> arg0) {
        }

        default void showAiStockPoolsError(e_2 msg) {
        }

        default void showAppUpdateError(e_2 msg) {
        }

        default void showClientProfit(UIClientProfit arg0) {
        }

        default void showClientProfitError(e_2 msg) {
        }

        default void showEventNuggets(List<UIEventNugget> arg0) {
        }

        default void showEventNuggetsError(e_2 msg) {
        }

        /**
         * This overloads showHomeBanners(List, int), and the compiler picks by argument count. A
         * page that overrides one still gets the empty body for the other.
         */
        default void showHomeBanners(List<UIHomeBannerEntity> arg0) {
        }

        default void showHomeIcons(List<UIHomeIconEntity> arg0) {
        }

        default void showHomeIconsError(e_2 msg) {
        }

        default void showHotLives(BasePage<List<UIHotLive>> arg0) {
        }

        default void showHotLivesError(e_2 msg) {
        }

        default void showTopics(BasePage<List<UITopic>> arg0) {
        }

        default void showTopicsError(e_2 msg) {
        }

        default void showHomeLives(BasePage<List<UIHomeLive>> arg0) {
        }

        default void showHomeLivesError(e_2 msg) {
        }

        default void showAdvisers(BasePage<List<UIAdvisterInfo>> arg0) {
        }

        default void showAdvisersError(e_2 msg) {
        }

        default void showLiveMessageList(List<UILiveMessageList> arg0) {
        }

        default void showLiveMessagesError(e_2 msg) {
        }

        default void showLivePlans(BasePage<List<UILivePlan>> arg0) {
        }

        default void showLivePlansError(e_2 msg) {
        }

        default void showNewPositions(BasePage<List<UINewPosition>> arg0) {
        }

        default void showNewPositionsError(e_2 msg) {
        }

        default void showFollowSize(UIFollowSize arg0) {
        }

        default void showFollowSizeError(e_2 msg) {
        }

        default void showStockPools(List<UIStockPool> arg0) {
        }

        default void showStockPoolsError(e_2 msg) {
        }

        default void showQuikMews(BasePage<List<UIQuikMews>> arg0) {
        }

        default void showQuikMewsError(e_2 msg) {
        }

        default void showResearch(BasePage<List<UIResearch>> arg0) {
        }

        default void showResearchError(e_2 msg) {
        }

        default void showHomeLiveInfoError(e_2 msg) {
        }

        /**
         * Has the same data-and-boolean pair as onHomeLiveInfoLoaded but, unlike it, does not
         * forward anywhere.
         */
        default void showHomeLiveInfo(UIHomeLiveInfo arg0, boolean arg1) {
        }

        default void showTrendPanels(BasePage<List<UITrendPanel>> arg0, String arg1) {
        }

        /**
         * Unlike the other show…Error callbacks it also takes a String, the same extra parameter
         * showTrendPanels carries.
         */
        default void showTrendPanelsError(e_2 msg, String arg1) {
        }

        default void showRequestResult(String arg0, int arg1) {
        }

        default void showRequestError(e_2 msg) {
        }

        default void initPresenter() {
        }

        default void showPlateUpdate(UIPlateListBean bean) {
        }

        default void showResponse(Object response) {
        }

        /**
         * This single-argument onRequestFailed shares its name with the forwarding two-argument
         * one. A page overriding only one of them leaves the other as it was.
         */
        default void onRequestFailed(ErrorMessage errorMessage) {
        }

        default void showNewsPage(BasePage<List<UIAllDayNews>> data) {
        }

        default void showResearchPage(BasePage<List<UIResearch>> data) {
        }

        default void onRequestException(ErrorMessage errorMessage) {
        }

        default void showNews(BasePage<List<UIAllDayNews>> list) {
        }

        default void showLoadError(e_2 errorMsg) {
        }

        default void showPlateInfo(UIPlateListBean uiPlateListBean) {
        }

        default void onHomeIconsError(e_2 err) {
        }

        default void onPlateInfoError(e_2 err) {
        }

        default void onQuikMewsError(e_2 ex) {
        }

        default void onResearchError(ErrorMessage message) {
        }

        default void onAllDayNewsError(ErrorMessage message) {
        }

        default void onHotTalkListError(ErrorMessage errorMessage) {
        }

        default void onHotTalkList(BasePage<List<UITopic>> pages) {
        }

        /**
         * Despite similar names, this and onLivePlansLoaded, onHomeLivesLoaded and
         * onAdvisersLoaded do not forward to HomeViewDelegates the way onBannerListLoaded and
         * onHotLivesLoaded do. A payload arriving here is dropped unless overridden.
         */
        default void onBannersLoaded(List<UIHomeBannerEntity> banners) {
        }

        default void onLivePlansLoaded(BasePage<List<UILivePlan>> data) {
        }

        default void onHomeLivesLoaded(BasePage<List<UIHomeLive>> data) {
        }

        default void onAdvisersLoaded(BasePage<List<UIAdvisterInfo>> data) {
        }

        /**
         * These four error callbacks are empty too, unlike onLiveRequestError and the other
         * forwarded on…RequestError methods, so nothing reaches HomeViewDelegates through them.
         */
        default void onHotLiveRequestError(e_2 error) {
        }

        default void onAdviserRequestError(e_2 error) {
        }

        default void onTrendRequestError(e_2 error) {
        }

        default void onStockRequestError(e_2 error) {
        }
    }

    /**
     * Each method takes one RequestBody, which the caller builds, and hands back an Observable.
     * The typed reply is delivered only to a subscriber of that Observable, not by the call
     * itself.
     */
    interface Model extends IModel {
        /**
         * A list wrapped straight in BaseResponse, like this one, comes whole. The …Page methods
         * add a BasePage layer, so callers unwrap two levels to reach the rows.
         */
        Observable<BaseResponse<List<UIHomeBannerEntity>>> getHomeBanners(RequestBody body);

        Observable<BaseResponse<BasePage<List<UINewPosition>>>> getNewPositionPage(RequestBody body);

        Observable<BaseResponse<List<UIStockPool>>> getStockPool(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIAdvisterInfo>>>> getAdviserPage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIAIStockPoolInfo>>>> getAiStockPoolPage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIHotLive>>>> getHotLivePage(RequestBody body);

        Observable<BaseResponse<List<UILiveMessageList>>> getLiveMessageList(RequestBody body);

        /**
         * This is the only method whose BaseResponse is raw. No payload type is declared, so a
         * subscriber gets no typed data and works with the raw type.
         */
        Observable<BaseResponse> postHomeAction(RequestBody body);

        /**
         * Single-object replies like this one, getClientProfit, getFollowSize and checkUpdateApk
         * carry one entity rather than a list or a page.
         */
        Observable<BaseResponse<UIHomeLiveInfo>> getHomeLiveInfo(RequestBody body);

        Observable<BaseResponse<List<UIEventNugget>>> getEventNuggets(RequestBody body);

        Observable<BaseResponse<UIClientProfit>> getClientProfit(RequestBody body);

        Observable<BaseResponse<List<UIHomeIconEntity>>> getHomeIcons(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIResearch>>>> getResearchPage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIAllDayNews>>>> getAllDayNewsPage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UITrendPanel>>>> getTrendPanelPage(RequestBody body);

        /**
         * Java generics are invariant, so an implementation must return exactly this type. For
         * example, an Observable of a BaseResponse of some subtype of BasePage<List<UIAiStock>>
         * does not satisfy it.
         */
        Observable<BaseResponse<BasePage<List<UIAiStock>>>> getAiStockPage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UITopic>>>> getTopicPage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIHomeLive>>>> getHomeLivePage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UIQuikMews>>>> getQuikMewsPage(RequestBody body);

        Observable<BaseResponse<BasePage<List<UILivePlan>>>> getLivePlanPage(RequestBody body);

        Observable<BaseResponse<UIFollowSize>> getFollowSize(RequestBody body);

        /**
         * Despite its name it has the same shape as the get methods: one RequestBody in, one
         * Observable of BaseResponse<UIUpdateApk> out.
         */
        Observable<BaseResponse<UIUpdateApk>> checkUpdateApk(RequestBody body);
    }
}
