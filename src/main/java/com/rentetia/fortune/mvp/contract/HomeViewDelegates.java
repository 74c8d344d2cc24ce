package com.rentetia.fortune.mvp.contract;

import com.jess.arms.base.BasePage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.c_2;
import com.rentetia.fortune.mvp.model.entity.UIAIStockPoolInfo;
import com.rentetia.fortune.mvp.model.entity.UIAiStock;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.model.entity.UIClientProfit;
import com.rentetia.fortune.mvp.model.entity.UIEventNugget;
import com.rentetia.fortune.mvp.model.entity.UIFollowSize;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UIHotLive;
import com.rentetia.fortune.mvp.model.entity.UILiveMessageList;
import com.rentetia.fortune.mvp.model.entity.UINewPosition;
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
    private HomeViewDelegates() {
    }

    public static void onAiStocksLoaded(LiveHomeView view, BasePage<List<UIAiStock>> data) {
    }

    public static void onAllDayNewsLoaded(LiveHomeView view, BasePage<List<UIAllDayNews>> data) {
    }

    public static void onBannerListLoaded(LiveHomeView view, List<UIHomeBannerEntity> bannerResult, int position) {
    }

    public static void onClientProfitLoaded(LiveHomeView view, UIClientProfit data) {
    }

    public static void onEventNuggetsLoaded(LiveHomeView view, List<UIEventNugget> data) {
    }

    public static void onEventRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onFollowRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onFollowSizeLoaded(LiveHomeView view, UIFollowSize data) {
    }

    public static void onHomeDataRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onHomeIconsLoaded(LiveHomeView view, List<UIHomeIconEntity> data) {
    }

    public static void onHomeLiveInfoLoaded(LiveHomeView view, UIHomeLiveInfo data, boolean isVerify) {
    }

    public static void onHotLivesLoaded(LiveHomeView view, BasePage<List<UIHotLive>> data) {
    }

    public static void onLiveMessagesLoaded(LiveHomeView view, List<UILiveMessageList> data) {
    }

    public static void onLiveRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onMessageRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onMessageWithCode(LiveHomeView view, String message, int code) {
    }

    public static void onMewsRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onNewPositionsLoaded(LiveHomeView view, BasePage<List<UINewPosition>> data) {
    }

    public static void onNewsRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onNuggetRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onPageRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onPanelRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onPoolRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onPositionRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onProfitRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onQuikMewsLoaded(LiveHomeView view, BasePage<List<UIQuikMews>> data) {
    }

    public static void onQuoteRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onRequestFailed(LiveHomeView view, e_2 error, String text) {
    }

    public static void onResearchLoaded(LiveHomeView view, BasePage<List<UIResearch>> data) {
    }

    public static void onResearchRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onStockPoolInfoLoaded(LiveHomeView view, BasePage<List<UIAIStockPoolInfo>> data) {
    }

    public static void onStockPoolsLoaded(LiveHomeView view, List<UIStockPool> data) {
    }

    public static void onTopicRequestError(LiveHomeView view, e_2 error) {
    }

    public static void onTopicsLoaded(LiveHomeView view, BasePage<List<UITopic>> data) {
    }

    public static void onTrendPanelsLoaded(LiveHomeView view, BasePage<List<UITrendPanel>> data, String minute) {
    }

    public static void onUpdateApkLoaded(LiveHomeView view, UIUpdateApk data) {
    }

    public static void onUpdateRequestError(LiveHomeView view, e_2 error) {
    }
}
