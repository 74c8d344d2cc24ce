/*
 * Gives the home screen's presenter one method per backend call. Each method forwards the caller's
 * RequestBody to the same-named HomeService method obtained from the repository manager and
 * returns its Observable unchanged. Results come in three shapes: a single object, a bare list, or
 * a list inside BasePage for paged endpoints. postHomeAction's raw BaseResponse has no payload
 * type. No state is kept between calls, and no call order is required.
 */
package com.rentetia.fortune.mvp.model;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rentetia.fortune.mvp.model.api.service.HomeService;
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
import com.rentetia.fortune.mvp.model.entity.UIQuikMews;
import com.rentetia.fortune.mvp.model.entity.UIResearch;
import com.rentetia.fortune.mvp.model.entity.UIStockPool;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UITrendPanel;
import com.rentetia.fortune.mvp.model.entity.UIUpdateApk;
import com.rentetia.fortune.mvp.contract.HomeContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * ================================================
 * 首页模块的 Model, 通过 {@link IRepositoryManager} 获取 {@link HomeService} 来请求接口
 */
@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    public HomeModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<UIHomeBannerEntity>>> getHomeBanners(RequestBody body) {
        // Each call fetches the service afresh through obtainRetrofitService, so whether the same
        // proxy comes back is up to the repository manager.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeBanners(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UINewPosition>>>> getNewPositionPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getNewPositionPage(body);
    }

    @Override
    public Observable<BaseResponse<List<UIStockPool>>> getStockPool(RequestBody body) {
        // Stock pools come back as one unpaged list, while getAiStockPoolPage below wraps its
        // entries in BasePage, so the two need different handling.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getStockPool(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIAdvisterInfo>>>> getAdviserPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAdviserPage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIAIStockPoolInfo>>>> getAiStockPoolPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAiStockPoolPage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIHotLive>>>> getHotLivePage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHotLivePage(body);
    }

    @Override
    public Observable<BaseResponse<List<UILiveMessageList>>> getLiveMessageList(RequestBody body) {
        // Message lists arrive in one response, with no BasePage.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getLiveMessageList(body);
    }

    @Override
    public Observable<BaseResponse> postHomeAction(RequestBody body) {
        // The only method here returning raw BaseResponse, so the caller gets the envelope without
        // a typed data field.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).postHomeAction(body);
    }

    @Override
    public Observable<BaseResponse<UIHomeLiveInfo>> getHomeLiveInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeLiveInfo(body);
    }

    @Override
    public Observable<BaseResponse<List<UIEventNugget>>> getEventNuggets(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getEventNuggets(body);
    }

    @Override
    public Observable<BaseResponse<UIClientProfit>> getClientProfit(RequestBody body) {
        // Client profit comes as a single object rather than a list.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getClientProfit(body);
    }

    @Override
    public Observable<BaseResponse<List<UIHomeIconEntity>>> getHomeIcons(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeIcons(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIResearch>>>> getResearchPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getResearchPage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIAllDayNews>>>> getAllDayNewsPage(RequestBody body) {
        // Paged like the other ...Page methods; page number and size can only come from body, the
        // method's sole input.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAllDayNewsPage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UITrendPanel>>>> getTrendPanelPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTrendPanelPage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIAiStock>>>> getAiStockPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAiStockPage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UITopic>>>> getTopicPage(RequestBody body) {
        // Topics come paged here, whereas CurriculumModel.getTopic returns a single UITopic.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTopicPage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIHomeLive>>>> getHomeLivePage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeLivePage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIQuikMews>>>> getQuikMewsPage(RequestBody body) {
        // Paged list of UIQuikMews entries, wrapped the same way as the other pages.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQuikMewsPage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UILivePlan>>>> getLivePlanPage(RequestBody body) {
        // Live plans follow the same three-layer BaseResponse, BasePage and list shape.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getLivePlanPage(body);
    }

    @Override
    public Observable<BaseResponse<UIFollowSize>> getFollowSize(RequestBody body) {
        // One UIFollowSize object, not a list.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getFollowSize(body);
    }

    @Override
    public Observable<BaseResponse<UIUpdateApk>> checkUpdateApk(RequestBody body) {
        // Returns the update information as a UIUpdateApk. This method only passes the Observable
        // on, so deciding whether to prompt or download is left to the caller. A null body is not
        // checked here and reaches the service as is.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).checkUpdateApk(body);
    }
}
