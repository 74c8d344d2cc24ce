/*
 * Collects the callback bodies a home page gets when it does not handle a result itself. Every
 * method is static, takes the HomeContract.LiveHomeView as its first argument followed by that
 * callback's data, and returns without touching either. Nothing here reads or stores state, so
 * these methods can be called in any order and any number of times, with null data or a null view,
 * and no call throws on its own.
 */
package com.rentetia.fortune.mvp.contract;

import com.jess.arms.base.BasePage;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.c_2;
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
import java.util.List;

/**
 * Bodies of the default methods of HomeContract.LiveHomeView (the form D8 gives interface default methods):
 * a page that overrides a callback may hand it back here. Callbacks a page does not show do
 * nothing; showLoading / hideLoading / killMyself do what IView does.
 */
public final class HomeViewDelegates {
    /**
     * The private constructor leaves the class with no instances, so callers reach the methods
     * only through the class name, as in HomeViewDelegates.onAiStocksLoaded(view, page).
     */
    private HomeViewDelegates() {
    }

    /**
     * Paged results arrive as a BasePage wrapping the list. The body reads neither the page nor
     * the list, so an empty or null page has the same outcome as a full one.
     */
    public static void onAiStocksLoaded(HomeContract.LiveHomeView view, BasePage<List<UIAiStock>> data) {
    }

    public static void onAllDayNewsLoaded(HomeContract.LiveHomeView view, BasePage<List<UIAllDayNews>> data) {
    }

    /**
     * The position argument is neither range-checked nor used, so -1 or a value past
     * bannerResult's size behaves exactly like 0.
     */
    public static void onBannerListLoaded(HomeContract.LiveHomeView view, List<UIHomeBannerEntity> bannerResult, int position) {
    }

    public static void onClientProfitLoaded(HomeContract.LiveHomeView view, UIClientProfit data) {
    }

    public static void onEventNuggetsLoaded(HomeContract.LiveHomeView view, List<UIEventNugget> data) {
    }

    /**
     * Each of the ...RequestError delegates drops its error argument. A page that wants to show a
     * failure for this request has to override the callback rather than rely on this body.
     */
    public static void onEventRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onFollowRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onFollowSizeLoaded(HomeContract.LiveHomeView view, UIFollowSize data) {
    }

    public static void onHomeDataRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onHomeIconsLoaded(HomeContract.LiveHomeView view, List<UIHomeIconEntity> data) {
    }

    /**
     * isVerify is ignored along with data, so true and false lead to the same empty outcome.
     */
    public static void onHomeLiveInfoLoaded(HomeContract.LiveHomeView view, UIHomeLiveInfo data, boolean isVerify) {
    }

    public static void onHotLivesLoaded(HomeContract.LiveHomeView view, BasePage<List<UIHotLive>> data) {
    }

    public static void onLiveMessagesLoaded(HomeContract.LiveHomeView view, List<UILiveMessageList> data) {
    }

    public static void onLiveRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onMessageRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    /**
     * Neither the message text nor the code is inspected, so a code of 0 and any nonzero code are
     * treated alike.
     */
    public static void onMessageWithCode(HomeContract.LiveHomeView view, String message, int code) {
    }

    public static void onMewsRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onNewPositionsLoaded(HomeContract.LiveHomeView view, BasePage<List<UINewPosition>> data) {
    }

    public static void onNewsRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onNuggetRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onPageRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onPanelRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onPoolRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onPositionRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onProfitRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onQuikMewsLoaded(HomeContract.LiveHomeView view, BasePage<List<UIQuikMews>> data) {
    }

    public static void onQuoteRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    /**
     * Unlike the single-argument error delegates, this one also receives a text, which is
     * discarded together with the error.
     */
    public static void onRequestFailed(HomeContract.LiveHomeView view, e_2 error, String text) {
    }

    public static void onResearchLoaded(HomeContract.LiveHomeView view, BasePage<List<UIResearch>> data) {
    }

    public static void onResearchRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onStockPoolInfoLoaded(HomeContract.LiveHomeView view, BasePage<List<UIAIStockPoolInfo>> data) {
    }

    public static void onStockPoolsLoaded(HomeContract.LiveHomeView view, List<UIStockPool> data) {
    }

    public static void onTopicRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }

    public static void onTopicsLoaded(HomeContract.LiveHomeView view, BasePage<List<UITopic>> data) {
    }

    /**
     * The minute string is not parsed here, so any value, including an empty or malformed one, is
     * accepted without effect.
     */
    public static void onTrendPanelsLoaded(HomeContract.LiveHomeView view, BasePage<List<UITrendPanel>> data, String minute) {
    }

    public static void onUpdateApkLoaded(HomeContract.LiveHomeView view, UIUpdateApk data) {
    }

    /**
     * This is the last of the error delegates. Like the rest, it returns at once, so this failure
     * goes unreported unless the page overrides its callback.
     */
    public static void onUpdateRequestError(HomeContract.LiveHomeView view, e_2 error) {
    }
}
