/*
 * Implements UserContract.Model as a thin set of network calls for accounts, messages, orders,
 * refunds, feedback and search. Each method passes the caller's prepared RequestBody to the
 * matching UserService method, which it gets from the injected repository manager, and returns the
 * resulting Observable with no mapping, caching or error handling. The repository manager from
 * BaseModel is the only state, and no method depends on another having run first. Any needed
 * order, such as requesting a code before logging in with it, is up to the caller.
 */
package com.rentetia.fortune.mvp.model;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.model.api.service.UserService;
import com.rentetia.fortune.mvp.model.entity.UIFeedback;
import com.rentetia.fortune.mvp.model.entity.UIHotSearchEntity;
import com.rentetia.fortune.mvp.model.entity.UIMessage;
import com.rentetia.fortune.mvp.model.entity.UIMessageCount;
import com.rentetia.fortune.mvp.model.entity.UIOrderInfo;
import com.rentetia.fortune.mvp.model.entity.UIOrderRefund;
import com.rentetia.fortune.mvp.model.entity.UIRefund;
import com.rentetia.fortune.mvp.model.entity.UIRefundOrder;
import com.rentetia.fortune.mvp.model.entity.UIRefundProduct;
import com.rentetia.fortune.mvp.model.entity.UIServiceInfo;
import com.rentetia.fortune.mvp.model.entity.UIUserInfo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Scoped so that the component carrying this annotation reuses a single UserModel for its
 * lifetime.
 */
@com.jess.arms.di.scope.ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    /**
     * Dagger builds the model through this constructor, so no provider method is needed.
     */
    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        // Hands the manager to BaseModel, which is where the mRepositoryManager field used by
        // every call below comes from.
        super(repositoryManager);
    }


    /**
     * Four endpoints here (loginByCode, sendLoginCode, bindCodeLogin and loginByPassword) share
     * the UICodeLogin payload type, so one response handler can parse all of them.
     */
    @Override
    public Observable<BaseResponse<UICodeLogin>> loginByCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).loginByCode(requestBody);
    }

    /**
     * The raw BaseResponse leaves the payload type unchecked; callers that only test the response
     * status need no cast, but reading any data needs an unchecked cast.
     */
    @Override
    public Observable<BaseResponse> submitUserBase(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserBase(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<UIOrderRefund>>> getOrderRefunds(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getOrderRefunds(requestBody);
    }

    /**
     * The body is passed on exactly as the caller built it; this model adds no fields, headers or
     * encoding of its own.
     */
    @Override
    public Observable<BaseResponse> postUserRaw(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).postUserRaw(requestBody);
    }

    @Override
    public Observable<BaseResponse<UICodeLogin>> sendLoginCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendLoginCode(requestBody);
    }

    /**
     * The service is looked up again on each call and not kept in a field, so any reuse of service
     * instances is up to the repository manager.
     */
    @Override
    public Observable<BaseResponse<UIMessageCount>> getMessageCount(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getMessageCount(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserLogout(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserLogout(requestBody);
    }

    @Override
    public Observable<BaseResponse<UICodeLogin>> bindCodeLogin(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindCodeLogin(requestBody);
    }

    @Override
    public Observable<BaseResponse<UIUserInfo>> getUserInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserAction(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserAction(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserSettings(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserSettings(requestBody);
    }

    /**
     * Messages arrive inside a BasePage, so callers unwrap the response data and then the page's
     * list.
     */
    @Override
    public Observable<BaseResponse<BasePage<List<UIMessage>>>> getMessagePage(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getMessagePage(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserFeedbackBase(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserFeedbackBase(requestBody);
    }

    /**
     * The result element type, UISearchEntity, comes from the framework's event package rather
     * than this app's entity package, so changing this call means working with that shared type.
     */
    @Override
    public Observable<BaseResponse<BasePage<List<UISearchEntity>>>> searchUserPage(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).searchUserPage(requestBody);
    }

    /**
     * The service info returns a single object, not a list or a page, so an empty result shows up
     * as a missing data value rather than an empty collection.
     */
    @Override
    public Observable<BaseResponse<UIServiceInfo>> getServiceInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getServiceInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<UIRefund>>> getRefunds(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getRefunds(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserExtra(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserExtra(requestBody);
    }

    /**
     * Order and refund calls return plain lists with no page wrapper, so each response holds the
     * whole set the service sends back.
     */
    @Override
    public Observable<BaseResponse<List<UIOrderInfo>>> getOrderInfos(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getOrderInfos(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<UIRefundOrder>>> getRefundOrders(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getRefundOrders(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserPayment(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserPayment(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserUpdate(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserUpdate(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<UIFeedback>>> getFeedbacks(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getFeedbacks(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserDelete(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserDelete(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<UIRefundProduct>>> getRefundProducts(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getRefundProducts(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserSync(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserSync(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserNotify(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserNotify(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserRegister(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserRegister(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserReset(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserReset(requestBody);
    }

    /**
     * This returns the same UICodeLogin type as loginByCode, so whatever handles the login result
     * can serve both ways of signing in.
     */
    @Override
    public Observable<BaseResponse<UICodeLogin>> loginByPassword(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).loginByPassword(requestBody);
    }

    @Override
    public Observable<BaseResponse> submitUserCancel(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).submitUserCancel(requestBody);
    }

    /**
     * Hot searches come as a plain list of this app's own entity type, unlike searchUserPage,
     * which returns a page of the framework's UISearchEntity.
     */
    @Override
    public Observable<BaseResponse<List<UIHotSearchEntity>>> getHotSearches(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getHotSearches(requestBody);
    }
}
