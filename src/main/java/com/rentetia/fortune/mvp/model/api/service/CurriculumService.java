/*
 * Declares the curriculum endpoints as Retrofit methods and holds no state of its own. Each method
 * takes a RequestBody that the caller builds; Retrofit sends it unchanged, without a converter, so
 * the caller sets the media type and content. Each method returns a cold Observable: nothing is
 * sent until it is subscribed, and every subscription makes a new POST. Responses take three
 * shapes: a typed entity or list, a BasePage wrapping a list, or a raw BaseResponse whose payload
 * has no declared type. The paths have no leading slash, so Retrofit appends them to the base
 * URL's path; a base ending in "v1/" gives "v1/curriculum/getTopic".
 */
package com.rentetia.fortune.mvp.model.api.service;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UIAdviserInfo;
import com.rentetia.fortune.mvp.model.entity.UIClassItem;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;
import com.rentetia.fortune.mvp.model.entity.UICurriculumType;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIInvestVideo;
import com.rentetia.fortune.mvp.model.entity.UIJumpQuery;
import com.rentetia.fortune.mvp.model.entity.UILiveDetail;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.model.entity.UILiveVideo;
import com.rentetia.fortune.mvp.model.entity.UIPhotoLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UITalkInfo;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UIUserBuyCurriculum;
import io.reactivex.Observable;
import java.util.List;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface of the curriculum requests of the MVP screens, reached through
 * IRepositoryManager by CurriculumModel. Every request posts its JSON body to "curriculum/" plus the method
 * name under the MVPArms base URL, and answers in the BaseResponse envelope.
 */
public interface CurriculumService {
    /**
     * The raw BaseResponse binds no payload type, so this call gives the caller only the envelope
     * and no curriculum entity.
     */
    @POST("curriculum/submitCurriculumAction")
    Observable<BaseResponse> submitCurriculumAction(@Body RequestBody body);

    @POST("curriculum/getPhotoLiveInfo")
    Observable<BaseResponse<UIPhotoLiveInfo>> getPhotoLiveInfo(@Body RequestBody body);

    @POST("curriculum/getTopic")
    Observable<BaseResponse<UITopic>> getTopic(@Body RequestBody body);

    /**
     * The payload is a bare String. Any structure inside the text is for the caller to parse.
     */
    @POST("curriculum/getCurriculumText")
    Observable<BaseResponse<String>> getCurriculumText(@Body RequestBody body);

    /**
     * The whole list comes back in one payload, not in a BasePage, so there is no page to request
     * and every message arrives at once.
     */
    @POST("curriculum/getLiveMessages")
    Observable<BaseResponse<List<LiveMsgBean>>> getLiveMessages(@Body RequestBody body);

    /**
     * This is a paged query, and its only input is the body. The page wanted must therefore be
     * carried in the RequestBody the caller builds.
     */
    @POST("curriculum/getTalkInfoPage")
    Observable<BaseResponse<BasePage<List<UITalkInfo>>>> getTalkInfoPage(@Body RequestBody body);

    @POST("curriculum/getLiveInfo")
    Observable<BaseResponse<UILiveInfo>> getLiveInfo(@Body RequestBody body);

    /**
     * Like the other raw calls, a subscriber learns only that the update was answered. No updated
     * entity comes back for the caller to use.
     */
    @POST("curriculum/updateCurriculum")
    Observable<BaseResponse> updateCurriculum(@Body RequestBody body);

    @POST("curriculum/getJumpQuery")
    Observable<BaseResponse<UIJumpQuery>> getJumpQuery(@Body RequestBody body);

    @POST("curriculum/getLiveVideos")
    Observable<BaseResponse<List<UILiveVideo>>> getLiveVideos(@Body RequestBody body);

    @POST("curriculum/deleteCurriculumAction")
    Observable<BaseResponse> deleteCurriculumAction(@Body RequestBody body);

    /**
     * The result is the BasePage form, as with getTalkInfoPage. Items arrive in a list inside the
     * page wrapper, not directly in the envelope.
     */
    @POST("curriculum/getCurriculumPage")
    Observable<BaseResponse<BasePage<List<UICurriculum>>>> getCurriculumPage(@Body RequestBody body);

    @POST("curriculum/getLiveDetail")
    Observable<BaseResponse<UILiveDetail>> getLiveDetail(@Body RequestBody body);

    @POST("curriculum/cancelCurriculumOrder")
    Observable<BaseResponse> cancelCurriculumOrder(@Body RequestBody body);

    /**
     * The list is returned unpaged, so all curriculum types come in one response.
     */
    @POST("curriculum/getCurriculumTypes")
    Observable<BaseResponse<List<UICurriculumType>>> getCurriculumTypes(@Body RequestBody body);

    @POST("curriculum/getUserBuyCurriculumPage")
    Observable<BaseResponse<BasePage<List<UIUserBuyCurriculum>>>> getUserBuyCurriculumPage(@Body RequestBody body);

    /**
     * One UICurriculumDetail is the payload. The body must identify which curriculum it is for,
     * since there is no other parameter.
     */
    @POST("curriculum/getCurriculumDetail")
    Observable<BaseResponse<UICurriculumDetail>> getCurriculumDetail(@Body RequestBody body);

    @POST("curriculum/subscribeCurriculum")
    Observable<BaseResponse> subscribeCurriculum(@Body RequestBody body);

    @POST("curriculum/getInvestVideo")
    Observable<BaseResponse<UIInvestVideo>> getInvestVideo(@Body RequestBody body);

    @POST("curriculum/getAdviserInfo")
    Observable<BaseResponse<UIAdviserInfo>> getAdviserInfo(@Body RequestBody body);

    /**
     * This call returns no typed result. If the subscriber needs the resulting state, it has to
     * read it through another call, such as getCurriculumStatus.
     */
    @POST("curriculum/buyCurriculum")
    Observable<BaseResponse> buyCurriculum(@Body RequestBody body);

    @POST("curriculum/collectCurriculum")
    Observable<BaseResponse> collectCurriculum(@Body RequestBody body);

    @POST("curriculum/rateCurriculum")
    Observable<BaseResponse> rateCurriculum(@Body RequestBody body);

    /**
     * This is another BasePage query, so paging works here the same way as in getCurriculumPage.
     */
    @POST("curriculum/getIntelligencePage")
    Observable<BaseResponse<BasePage<List<UIIntelligence>>>> getIntelligencePage(@Body RequestBody body);

    @POST("curriculum/getClassItemPage")
    Observable<BaseResponse<BasePage<List<UIClassItem>>>> getClassItemPage(@Body RequestBody body);

    /**
     * As with getCurriculumText, the status arrives as a plain String. Callers compare or parse
     * the value themselves.
     */
    @POST("curriculum/getCurriculumStatus")
    Observable<BaseResponse<String>> getCurriculumStatus(@Body RequestBody body);

    /**
     * The raw envelope closes the interface, as with the other state-changing posts above.
     */
    @POST("curriculum/unlockCurriculum")
    Observable<BaseResponse> unlockCurriculum(@Body RequestBody body);
}
