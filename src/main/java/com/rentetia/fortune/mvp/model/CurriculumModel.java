/*
 * Gives the course screens' presenter one method per backend call, each a thin pass-through to
 * CurriculumService. Every method asks the repository manager for the Retrofit service, calls the
 * same-named method with the caller's RequestBody and returns that Observable as is. Request
 * content, threading, error handling and unwrapping of BaseResponse are all left to the caller.
 * The methods share no state beyond the inherited repository manager, and none needs another
 * called first.
 */
package com.rentetia.fortune.mvp.model;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rentetia.fortune.mvp.model.api.service.CurriculumService;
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
import com.rentetia.fortune.mvp.contract.CurriculumContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * ================================================
 * 课程模块的 Model, 通过 {@link IRepositoryManager} 获取 {@link CurriculumService} 来请求接口
 */
@ActivityScope
public class CurriculumModel extends BaseModel implements CurriculumContract.CurriculumModel2 {

    @Inject
    public CurriculumModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitCurriculumAction(RequestBody body) {
        // The service is looked up on every call rather than held in a field, so whether the same
        // Retrofit proxy is reused is up to the repository manager. The raw BaseResponse type
        // declares no payload type.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).submitCurriculumAction(body);
    }

    @Override
    public Observable<BaseResponse<UIPhotoLiveInfo>> getPhotoLiveInfo(RequestBody body) {
        // Returns the service's Observable untouched; this method adds no scheduler, so the
        // subscriber decides which thread the call runs on.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getPhotoLiveInfo(body);
    }

    @Override
    public Observable<BaseResponse<UITopic>> getTopic(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getTopic(body);
    }

    @Override
    public Observable<BaseResponse<String>> getCurriculumText(RequestBody body) {
        // The payload arrives as a plain String; any further parsing is the caller's job.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getCurriculumText(body);
    }

    @Override
    public Observable<BaseResponse<List<LiveMsgBean>>> getLiveMessages(RequestBody body) {
        // A bare list without BasePage, so all messages come in one response with no paging data
        // alongside.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getLiveMessages(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UITalkInfo>>>> getTalkInfoPage(RequestBody body) {
        // Paged results nest three deep: BaseResponse around BasePage around the list. The page to
        // fetch can only be chosen through the body, since it is the method's sole input.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getTalkInfoPage(body);
    }

    @Override
    public Observable<BaseResponse<UILiveInfo>> getLiveInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getLiveInfo(body);
    }

    @Override
    public Observable<BaseResponse> updateCurriculum(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).updateCurriculum(body);
    }

    @Override
    public Observable<BaseResponse<UIJumpQuery>> getJumpQuery(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getJumpQuery(body);
    }

    @Override
    public Observable<BaseResponse<List<UILiveVideo>>> getLiveVideos(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getLiveVideos(body);
    }

    @Override
    public Observable<BaseResponse> deleteCurriculumAction(RequestBody body) {
        // Like submit, update, cancel, subscribe, buy, collect, rate and unlock, this returns raw
        // BaseResponse, so the caller gets the envelope without a typed data field.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).deleteCurriculumAction(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UICurriculum>>>> getCurriculumPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getCurriculumPage(body);
    }

    @Override
    public Observable<BaseResponse<UILiveDetail>> getLiveDetail(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getLiveDetail(body);
    }

    @Override
    public Observable<BaseResponse> cancelCurriculumOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).cancelCurriculumOrder(body);
    }

    @Override
    public Observable<BaseResponse<List<UICurriculumType>>> getCurriculumTypes(RequestBody body) {
        // Course types come as an unpaged list, unlike the paged course list from
        // getCurriculumPage.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getCurriculumTypes(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIUserBuyCurriculum>>>> getUserBuyCurriculumPage(RequestBody body) {
        // Purchased courses use the same BasePage wrapping, so paging code written for
        // getCurriculumPage fits this result too.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getUserBuyCurriculumPage(body);
    }

    @Override
    public Observable<BaseResponse<UICurriculumDetail>> getCurriculumDetail(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getCurriculumDetail(body);
    }

    @Override
    public Observable<BaseResponse> subscribeCurriculum(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).subscribeCurriculum(body);
    }

    @Override
    public Observable<BaseResponse<UIInvestVideo>> getInvestVideo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getInvestVideo(body);
    }

    @Override
    public Observable<BaseResponse<UIAdviserInfo>> getAdviserInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getAdviserInfo(body);
    }

    @Override
    public Observable<BaseResponse> buyCurriculum(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).buyCurriculum(body);
    }

    @Override
    public Observable<BaseResponse> collectCurriculum(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).collectCurriculum(body);
    }

    @Override
    public Observable<BaseResponse> rateCurriculum(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).rateCurriculum(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIIntelligence>>>> getIntelligencePage(RequestBody body) {
        // Paged like getCurriculumPage; only the list element type differs in shape.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getIntelligencePage(body);
    }

    @Override
    public Observable<BaseResponse<BasePage<List<UIClassItem>>>> getClassItemPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getClassItemPage(body);
    }

    @Override
    public Observable<BaseResponse<String>> getCurriculumStatus(RequestBody body) {
        // Status comes back as a String, not a typed object, so the caller compares the text
        // itself.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).getCurriculumStatus(body);
    }

    @Override
    public Observable<BaseResponse> unlockCurriculum(RequestBody body) {
        // As with every method here, a null or badly built body reaches the service unchanged,
        // since nothing is checked before the call.
        return mRepositoryManager.obtainRetrofitService(CurriculumService.class).unlockCurriculum(body);
    }
}
