/*
 * Declares the home-screen endpoints for Retrofit as stateless methods, one per path. Each method
 * sends the RequestBody it is given as-is and returns a cold Observable; subscribing performs the
 * POST, and subscribing again repeats it. The results come in four forms: a list of entities
 * delivered whole, a BasePage around a list for paged feeds, a single entity, or a raw
 * BaseResponse. Because the paths are relative, the base URL must end in a slash for "home/" to be
 * appended to its path rather than replace its last segment.
 */
package com.rentetia.fortune.mvp.model.api.service;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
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
import io.reactivex.Observable;
import java.util.List;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface of the home requests of the MVP screens, reached through
 * IRepositoryManager by HomeModel. Every request posts its JSON body to "home/" plus the method
 * name under the MVPArms base URL, and answers in the BaseResponse envelope.
 */
public interface HomeService {
    /**
     * The banners come as a plain list in one payload, with no paging.
     */
    @POST("home/getHomeBanners")
    Observable<BaseResponse<List<UIHomeBannerEntity>>> getHomeBanners(@Body RequestBody body);

    /**
     * This is the first paged feed here; the list sits inside BasePage. Paging input can only
     * travel in the body, since there is no other parameter.
     */
    @POST("home/getNewPositionPage")
    Observable<BaseResponse<BasePage<List<UINewPosition>>>> getNewPositionPage(@Body RequestBody body);

    @POST("home/getStockPool")
    Observable<BaseResponse<List<UIStockPool>>> getStockPool(@Body RequestBody body);

    @POST("home/getAdviserPage")
    Observable<BaseResponse<BasePage<List<UIAdvisterInfo>>>> getAdviserPage(@Body RequestBody body);

    @POST("home/getAiStockPoolPage")
    Observable<BaseResponse<BasePage<List<UIAIStockPoolInfo>>>> getAiStockPoolPage(@Body RequestBody body);

    @POST("home/getHotLivePage")
    Observable<BaseResponse<BasePage<List<UIHotLive>>>> getHotLivePage(@Body RequestBody body);

    /**
     * Even though the name suggests a feed, the messages arrive unpaged as one list.
     */
    @POST("home/getLiveMessageList")
    Observable<BaseResponse<List<UILiveMessageList>>> getLiveMessageList(@Body RequestBody body);

    /**
     * A raw BaseResponse has no payload type, so the caller gets the envelope and nothing typed.
     */
    @POST("home/postHomeAction")
    Observable<BaseResponse> postHomeAction(@Body RequestBody body);

    /**
     * A single UIHomeLiveInfo is the payload, not a list.
     */
    @POST("home/getHomeLiveInfo")
    Observable<BaseResponse<UIHomeLiveInfo>> getHomeLiveInfo(@Body RequestBody body);

    @POST("home/getEventNuggets")
    Observable<BaseResponse<List<UIEventNugget>>> getEventNuggets(@Body RequestBody body);

    /**
     * The payload is one UIClientProfit object.
     */
    @POST("home/getClientProfit")
    Observable<BaseResponse<UIClientProfit>> getClientProfit(@Body RequestBody body);

    @POST("home/getHomeIcons")
    Observable<BaseResponse<List<UIHomeIconEntity>>> getHomeIcons(@Body RequestBody body);

    /**
     * The research items are paged, in the same BasePage form as getNewPositionPage.
     */
    @POST("home/getResearchPage")
    Observable<BaseResponse<BasePage<List<UIResearch>>>> getResearchPage(@Body RequestBody body);

    @POST("home/getAllDayNewsPage")
    Observable<BaseResponse<BasePage<List<UIAllDayNews>>>> getAllDayNewsPage(@Body RequestBody body);

    @POST("home/getTrendPanelPage")
    Observable<BaseResponse<BasePage<List<UITrendPanel>>>> getTrendPanelPage(@Body RequestBody body);

    @POST("home/getAiStockPage")
    Observable<BaseResponse<BasePage<List<UIAiStock>>>> getAiStockPage(@Body RequestBody body);

    /**
     * The topic entities are paged here. The same UITopic type also comes back as a single object
     * from CurriculumService.getTopic.
     */
    @POST("home/getTopicPage")
    Observable<BaseResponse<BasePage<List<UITopic>>>> getTopicPage(@Body RequestBody body);

    @POST("home/getHomeLivePage")
    Observable<BaseResponse<BasePage<List<UIHomeLive>>>> getHomeLivePage(@Body RequestBody body);

    /**
     * This is a paged feed. The path keeps the method's spelling exactly, because Retrofit sends
     * the annotated string as written.
     */
    @POST("home/getQuikMewsPage")
    Observable<BaseResponse<BasePage<List<UIQuikMews>>>> getQuikMewsPage(@Body RequestBody body);

    @POST("home/getLivePlanPage")
    Observable<BaseResponse<BasePage<List<UILivePlan>>>> getLivePlanPage(@Body RequestBody body);

    /**
     * This call returns a single UIFollowSize object, not a count wrapped in a page.
     */
    @POST("home/getFollowSize")
    Observable<BaseResponse<UIFollowSize>> getFollowSize(@Body RequestBody body);

    /**
     * The result is one UIUpdateApk object. Any version comparison is left to the caller, since
     * the interface sends only what the body holds.
     */
    @POST("home/checkUpdateApk")
    Observable<BaseResponse<UIUpdateApk>> checkUpdateApk(@Body RequestBody body);
}
