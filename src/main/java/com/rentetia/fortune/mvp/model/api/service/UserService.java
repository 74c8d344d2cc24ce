/*
 * Declares the user and account endpoints as Retrofit methods with no state between calls. Each
 * method takes a RequestBody that Retrofit sends unchanged, returns a cold Observable, and posts
 * only when subscribed. Four methods (loginByCode, sendLoginCode, bindCodeLogin and
 * loginByPassword) share the UICodeLogin payload, so one handler type can process all four
 * answers. Some paged queries use types from MVPArms' base packages, such as UISearchEntity,
 * rather than this app's entity package. Many submit-style calls return a raw BaseResponse with no
 * typed payload.
 */
package com.rentetia.fortune.mvp.model.api.service;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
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
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface of the user requests of the MVP screens, reached through
 * IRepositoryManager by UserModel. Every request posts its JSON body to "user/" plus the method
 * name under the MVPArms base URL, and answers in the BaseResponse envelope.
 */
public interface UserService {
    /**
     * UICodeLogin is the payload here, the same type that the other three login-related calls
     * return.
     */
    @POST("user/loginByCode")
    Observable<BaseResponse<UICodeLogin>> loginByCode(@Body RequestBody requestBody);

    /**
     * This raw BaseResponse leaves the payload untyped. The subscriber gets the envelope and no
     * user entity.
     */
    @POST("user/submitUserBase")
    Observable<BaseResponse> submitUserBase(@Body RequestBody requestBody);

    /**
     * The refunds come back whole in one list, with no paging.
     */
    @POST("user/getOrderRefunds")
    Observable<BaseResponse<List<UIOrderRefund>>> getOrderRefunds(@Body RequestBody requestBody);

    @POST("user/postUserRaw")
    Observable<BaseResponse> postUserRaw(@Body RequestBody requestBody);

    /**
     * Even though this call sends a code rather than logging in, its payload is typed as
     * UICodeLogin, the same as loginByCode.
     */
    @POST("user/sendLoginCode")
    Observable<BaseResponse<UICodeLogin>> sendLoginCode(@Body RequestBody requestBody);

    /**
     * The payload is one UIMessageCount object, not a boxed number.
     */
    @POST("user/getMessageCount")
    Observable<BaseResponse<UIMessageCount>> getMessageCount(@Body RequestBody requestBody);

    @POST("user/submitUserLogout")
    Observable<BaseResponse> submitUserLogout(@Body RequestBody requestBody);

    /**
     * The payload type is the same as for both login calls, so whatever handles a login answer can
     * handle this one too.
     */
    @POST("user/bindCodeLogin")
    Observable<BaseResponse<UICodeLogin>> bindCodeLogin(@Body RequestBody requestBody);

    /**
     * A single UIUserInfo is the payload. The body must identify the user, since it is the only
     * input.
     */
    @POST("user/getUserInfo")
    Observable<BaseResponse<UIUserInfo>> getUserInfo(@Body RequestBody requestBody);

    @POST("user/submitUserAction")
    Observable<BaseResponse> submitUserAction(@Body RequestBody requestBody);

    @POST("user/submitUserSettings")
    Observable<BaseResponse> submitUserSettings(@Body RequestBody requestBody);

    /**
     * This is a paged query, the first in this interface. The messages sit in a list inside
     * BasePage.
     */
    @POST("user/getMessagePage")
    Observable<BaseResponse<BasePage<List<UIMessage>>>> getMessagePage(@Body RequestBody requestBody);

    @POST("user/submitUserFeedbackBase")
    Observable<BaseResponse> submitUserFeedbackBase(@Body RequestBody requestBody);

    /**
     * Search results are paged, and UISearchEntity comes from MVPArms' event package, not this
     * app's entity package.
     */
    @POST("user/searchUserPage")
    Observable<BaseResponse<BasePage<List<UISearchEntity>>>> searchUserPage(@Body RequestBody requestBody);

    @POST("user/getServiceInfo")
    Observable<BaseResponse<UIServiceInfo>> getServiceInfo(@Body RequestBody requestBody);

    @POST("user/getRefunds")
    Observable<BaseResponse<List<UIRefund>>> getRefunds(@Body RequestBody requestBody);

    @POST("user/submitUserExtra")
    Observable<BaseResponse> submitUserExtra(@Body RequestBody requestBody);

    /**
     * The order information arrives as one unpaged list.
     */
    @POST("user/getOrderInfos")
    Observable<BaseResponse<List<UIOrderInfo>>> getOrderInfos(@Body RequestBody requestBody);

    @POST("user/getRefundOrders")
    Observable<BaseResponse<List<UIRefundOrder>>> getRefundOrders(@Body RequestBody requestBody);

    @POST("user/submitUserPayment")
    Observable<BaseResponse> submitUserPayment(@Body RequestBody requestBody);

    @POST("user/submitUserUpdate")
    Observable<BaseResponse> submitUserUpdate(@Body RequestBody requestBody);

    /**
     * All feedback entries come back in a single list.
     */
    @POST("user/getFeedbacks")
    Observable<BaseResponse<List<UIFeedback>>> getFeedbacks(@Body RequestBody requestBody);

    @POST("user/submitUserDelete")
    Observable<BaseResponse> submitUserDelete(@Body RequestBody requestBody);

    /**
     * The refund products come back as a list, in the same unpaged form as getRefunds and
     * getRefundOrders.
     */
    @POST("user/getRefundProducts")
    Observable<BaseResponse<List<UIRefundProduct>>> getRefundProducts(@Body RequestBody requestBody);

    @POST("user/submitUserSync")
    Observable<BaseResponse> submitUserSync(@Body RequestBody requestBody);

    @POST("user/submitUserNotify")
    Observable<BaseResponse> submitUserNotify(@Body RequestBody requestBody);

    @POST("user/submitUserRegister")
    Observable<BaseResponse> submitUserRegister(@Body RequestBody requestBody);

    @POST("user/submitUserReset")
    Observable<BaseResponse> submitUserReset(@Body RequestBody requestBody);

    /**
     * This is the fourth call that returns UICodeLogin.
     */
    @POST("user/loginByPassword")
    Observable<BaseResponse<UICodeLogin>> loginByPassword(@Body RequestBody requestBody);

    @POST("user/submitUserCancel")
    Observable<BaseResponse> submitUserCancel(@Body RequestBody requestBody);

    /**
     * The hot searches come as a plain list, not a BasePage, so all of them arrive in one payload.
     */
    @POST("user/getHotSearches")
    Observable<BaseResponse<List<UIHotSearchEntity>>> getHotSearches(@Body RequestBody requestBody);
}
