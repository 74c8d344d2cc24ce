/*
 * Connects an activity-scoped user screen to its model: each public request method passes its
 * parameter string into one mModel call and attaches a SubscriberHandler whose onErrorMsg and
 * onSuccess forward to view callbacks made for that request. The successful logins from
 * loginByCode, registerAccount, loginByThirdParty, codeLogin and tokenLogin first go through
 * saveLoginInfo. saveLoginInfo writes the returned fields to UserUtils, reopens the connect
 * observer, clears the HTTP cache and the "user_vip_permission" cache entry, and posts
 * EventLoginSuccess, all before the view is told. Several methods share one model call and differ
 * only in their callbacks. errorHandler comes from field injection or the three-argument
 * constructor and is cleared in onDestroy after the base teardown.
 */
package com.rentetia.fortune.mvp.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.HttpUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.SubscriberHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.ui.util.CacheHelper;
import com.rentetia.fortune.mvp.model.UserModel;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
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
import com.rentetia.fortune.service.ObserverManager;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Each request method sends one call and routes its outcome to a matching error or success
 * callback. Every callback checks mRootView for null first, so an outcome that arrives while mRootView is null is
 * dropped without error.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.UserView> {
    /**
     * Each SubscriberHandler created below is built with whatever value this field holds when its
     * request method runs, so the handler of a request started after onDestroy is built with null.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Injection entry point: model and view go straight to BasePresenter, and errorHandler is not
     * set here but is left to field injection.
     */
    @Inject
    public UserPresenter(UserContract.Model model, UserContract.UserView rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then errorHandler is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Manual construction path that takes a concrete UserModel and supplies errorHandler directly
     * instead of relying on field injection.
     */
    public UserPresenter(UserModel model, UserContract.UserView rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.errorHandler = handler;
    }

    /**
     * Sends the parameter through mModel.submitUserDelete. Success reaches onSubmitCodeSuccess
     * only when both the view and the response are non-null, and no data from the response is
     * passed on.
     */
    public void submitCode(String para) {
        a(mModel.submitUserDelete(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onSubmitCodeError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onSubmitCodeSuccess();
                        }
                    }
                });
    }

    /**
     * Requests the hot-search list through mModel.getHotSearches and hands whatever resp.getData()
     * returns straight to showHotSearches. The success branch here checks only the view.
     */
    public void loadHotSearch(String para) {
        a(mModel.getHotSearches(a(para)),
                new SubscriberHandler<BaseResponse<List<UIHotSearchEntity>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onHotSearchError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIHotSearchEntity>> resp) {
                        if (mRootView != null) {
                            mRootView.showHotSearches(resp.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the user profile through mModel.getUserInfo and passes the UIUserInfo payload to
     * showUserInfo when the view and the response are present.
     */
    public void loadUserInfo(String para) {
        a(mModel.getUserInfo(a(para)),
                new SubscriberHandler<BaseResponse<UIUserInfo>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onUserInfoError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UIUserInfo> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.showUserInfo(resp.getData());
                        }
                    }
                });
    }

    /**
     * Runs a paged user search through mModel.searchUserPage. The whole BasePage wrapper, not only
     * its list, goes to showSearchResults, so the view gets the page data along with the entities.
     */
    public void loadSearchResults(String para) {
        a(mModel.searchUserPage(a(para)),
                new SubscriberHandler<BaseResponse<BasePage<List<UISearchEntity>>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onSearchResultsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<BasePage<List<UISearchEntity>>> resp) {
                        if (mRootView != null) {
                            mRootView.showSearchResults(resp.getData());
                        }
                    }
                });
    }

    /**
     * 保存用户的信息
     */
    public void saveLoginInfo(UICodeLogin pResponse) {
        // A null login result is ignored entirely: nothing is stored, no observer is opened, no
        // cache is cleared and no event is posted.
        if (pResponse != null) {
            // Each string field is written only when it is non-empty, so a partial response keeps
            // earlier stored values. For example, a response with a token but an empty name
            // updates the token and leaves the previously saved name in place.
            if (!TextUtils.isEmpty(pResponse.getPushToken())) {
                UserUtils.savePushToken(pResponse.getPushToken());
            }

            if (!TextUtils.isEmpty(pResponse.getId())) {
                UserUtils.saveUserId(pResponse.getId());
            }

            if (!TextUtils.isEmpty(pResponse.getName())) {
                UserUtils.saveUserName(pResponse.getName());
            }

            if (!TextUtils.isEmpty(pResponse.getAvatar())) {
                UserUtils.saveAvatar(pResponse.getAvatar());
            }

            if (!TextUtils.isEmpty(pResponse.getToken())) {
                UserUtils.saveToken(pResponse.getToken());
            }

            if (!TextUtils.isEmpty(pResponse.getRongToken())) {
                UserUtils.saveRongToken(pResponse.getRongToken());
            }

            if (!TextUtils.isEmpty(pResponse.getCustomerRongId())) {
                UserUtils.saveCustomerRongId(pResponse.getCustomerRongId());
            }

            if (!TextUtils.isEmpty(pResponse.getUserRongId())) {
                UserUtils.saveUserRongId(pResponse.getUserRongId());
            }

            if (!TextUtils.isEmpty(pResponse.getIdentityType())) {
                UserUtils.saveIdentityType(pResponse.getIdentityType());
            }

            // Runs only after all the identifier and token stores above. Nothing happens when no
            // connect observer is registered.
            if (ObserverManager.getConnectObserver() != null) {
                ObserverManager.getConnectObserver().openConnect();
            }

            // Unlike the string fields, these two are saved every time, turned to text by
            // concatenation with an empty string; a value of 2 is stored as "2".
            UserUtils.saveLevel2Type("" + pResponse.getLevel2Type());
            UserUtils.saveStepTradeType("" + pResponse.getStepTradeType());
            // Both the HTTP cache and the "user_vip_permission" entry are cleared on every stored
            // login. A failed removal raises IOException, which is caught here, so the event below
            // is still posted.
            HttpUtils.clearCache();
            try {
                CacheHelper.removeCache(AppManager.getAppManager().getApplication(), "user_vip_permission");
            } catch (IOException pE) {
                pE.printStackTrace();
            }
            // Posted only after every store and cache clear above has run, so a subscriber that
            // reads UserUtils when it receives EventLoginSuccess gets the new values.
            EventBus.getDefault().post(new EventLoginSuccess());

            if (pResponse.getAvatar() != null) {
                Uri.parse(pResponse.getAvatar());
            }
        }
    }

    /**
     * Calls mModel.submitUserSettings. On success only the fact of success reaches the view,
     * through onUnbindAccountSuccess.
     */
    public void unbindAccount(String para) {
        a(mModel.submitUserSettings(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onUnbindAccountError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onUnbindAccountSuccess();
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserCancel. Success needs a non-null view and response before
     * onClearNotificationsSuccess fires.
     */
    public void clearNotifications(String para) {
        a(mModel.submitUserCancel(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onClearNotificationsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onClearNotificationsSuccess();
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserSync, the same model call that modifyUserStock uses. The two differ
     * only in which view callbacks they reach.
     */
    public void changePassword(String para) {
        a(mModel.submitUserSync(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onChangePasswordError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onChangePasswordSuccess();
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserAction, which saveSearchRecord shares. Only the callbacks
     * onUpdateProfileError and onUpdateProfileSuccess tie the result to this screen action.
     */
    public void updateProfile(String para) {
        a(mModel.submitUserAction(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onUpdateProfileError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onUpdateProfileSuccess();
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserPayment. No response data is passed on; the view learns only success
     * or the error message.
     */
    public void confirmPayment(String para) {
        a(mModel.submitUserPayment(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onConfirmPaymentError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onConfirmPaymentSuccess();
                        }
                    }
                });
    }

    /**
     * Uses mModel.sendLoginCode, the same call as getVerifyCode and getRegisterCode. Only this
     * method stores the returned login and hands the UICodeLogin to the view.
     */
    public void loginByCode(String para) {
        a(mModel.sendLoginCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onLoginByCodeError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (mRootView != null && resp != null) {
                            // The login is saved before the view is notified, so
                            // onLoginByCodeSuccess runs with UserUtils already updated and
                            // EventLoginSuccess already posted.
                            saveLoginInfo(resp.getData());
                            mRootView.onLoginByCodeSuccess(resp.getData());
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserNotify and reports through onBindPhoneError or onBindPhoneSuccess.
     */
    public void bindPhone(String para) {
        a(mModel.submitUserNotify(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onBindPhoneError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onBindPhoneSuccess();
                        }
                    }
                });
    }

    /**
     * Fetches the feedback list through mModel.getFeedbacks and passes the list payload to
     * showFeedbackList when the view and the response are present.
     */
    public void loadFeedbackList(String para) {
        a(mModel.getFeedbacks(a(para)),
                new SubscriberHandler<BaseResponse<List<UIFeedback>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onFeedbackListError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIFeedback>> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.showFeedbackList(resp.getData());
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserBase. Its success branch is the only one in this class that calls the
     * global ObserverManager observer.
     */
    public void subscribeObserver(String para) {
        a(mModel.submitUserBase(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onSubscribeObserverError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        // The observer is triggered on every success, even when mRootView is null, and
                        // before the view is notified.
                        if (ObserverManager.getObserver() != null) {
                            ObserverManager.getObserver().observer();
                        }
                        if (mRootView != null) {
                            mRootView.onSubscribeObserverSuccess();
                        }
                    }
                });
    }

    /**
     * Calls mModel.loginByPassword and hands the UICodeLogin to onLoginByPasswordSuccess. Unlike
     * the other login paths here, it does not call saveLoginInfo, so nothing is stored and no
     * EventLoginSuccess is posted by this method.
     */
    public void loginByPassword(String para) {
        a(mModel.loginByPassword(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onLoginByPasswordError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onLoginByPasswordSuccess(resp.getData());
                        }
                    }
                });
    }

    /**
     * Calls mModel.bindCodeLogin. A successful result is stored through saveLoginInfo before
     * onRegisterAccountSuccess receives the same UICodeLogin.
     */
    public void registerAccount(String para) {
        a(mModel.bindCodeLogin(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onRegisterAccountError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (mRootView != null && resp != null) {
                            saveLoginInfo(resp.getData());
                            mRootView.onRegisterAccountSuccess(resp.getData());
                        }
                    }
                });
    }

    /**
     * Calls mModel.loginByCode, the same model call as codeLogin and tokenLogin. Each stores the
     * login and then tells the view, and they differ in their callbacks and null checks.
     */
    public void loginByThirdParty(String para) {
        a(mModel.loginByCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onThirdPartyLoginError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        // This handler does not check the response for null. It stores and
                        // notifies only when mRootView is present, so nothing is saved when mRootView is null.
                        if (mRootView != null) {
                            saveLoginInfo(resp.getData());
                            mRootView.onThirdPartyLoginSuccess(resp.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the refund list through mModel.getRefunds and passes resp.getData() to showRefunds.
     * The success branch checks only the view.
     */
    public void loadRefunds(String para) {
        a(mModel.getRefunds(a(para)),
                new SubscriberHandler<BaseResponse<List<UIRefund>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onRefundsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIRefund>> resp) {
                        if (mRootView != null) {
                            mRootView.showRefunds(resp.getData());
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserReset, which checkResetCode also uses. This variant reports a bare
     * success through onSubmitRealNameSuccess.
     */
    public void submitRealName(String para) {
        a(mModel.submitUserReset(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onSubmitRealNameError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onSubmitRealNameSuccess();
                        }
                    }
                });
    }

    /**
     * Fetches the unread-message counts through mModel.getMessageCount and forwards the
     * UIMessageCount payload to showMessageCount.
     */
    public void loadMessageCount(String para) {
        a(mModel.getMessageCount(a(para)),
                new SubscriberHandler<BaseResponse<UIMessageCount>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onMessageCountError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<UIMessageCount> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.showMessageCount(resp.getData());
                        }
                    }
                });
    }

    /**
     * Fetches one page of messages through mModel.getMessagePage. The BasePage wrapper is
     * forwarded whole to showMessages.
     */
    public void loadMessages(String para) {
        a(mModel.getMessagePage(a(para)),
                new SubscriberHandler<BaseResponse<BasePage<List<UIMessage>>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onMessagesError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<BasePage<List<UIMessage>>> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.showMessages(resp.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the order list through mModel.getOrderInfos and forwards it to showOrders when the
     * view and the response are present.
     */
    public void loadOrders(String para) {
        a(mModel.getOrderInfos(a(para)),
                new SubscriberHandler<BaseResponse<List<UIOrderInfo>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onOrdersError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIOrderInfo>> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.showOrders(resp.getData());
                        }
                    }
                });
    }

    /**
     * Fetches order refunds through mModel.getOrderRefunds. The result goes to showOrderRefunds,
     * separate from the lists that loadRefunds and loadRefundOrders fetch.
     */
    public void loadOrderRefunds(String para) {
        a(mModel.getOrderRefunds(a(para)),
                new SubscriberHandler<BaseResponse<List<UIOrderRefund>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onOrderRefundsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIOrderRefund>> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.showOrderRefunds(resp.getData());
                        }
                    }
                });
    }

    /**
     * Fetches refund orders through mModel.getRefundOrders and forwards the list to
     * showRefundOrders.
     */
    public void loadRefundOrders(String para) {
        a(mModel.getRefundOrders(a(para)),
                new SubscriberHandler<BaseResponse<List<UIRefundOrder>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onRefundOrdersError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIRefundOrder>> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.showRefundOrders(resp.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the products that can be refunded through mModel.getRefundProducts and forwards the
     * list to showRefundProducts.
     */
    public void loadRefundProducts(String para) {
        a(mModel.getRefundProducts(a(para)),
                new SubscriberHandler<BaseResponse<List<UIRefundProduct>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onRefundProductsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIRefundProduct>> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.showRefundProducts(resp.getData());
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserUpdate and reports through onDeleteAccountError or
     * onDeleteAccountSuccess. Nothing stored in UserUtils is cleared here.
     */
    public void deleteAccount(String para) {
        a(mModel.submitUserUpdate(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onDeleteAccountError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onDeleteAccountSuccess();
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserFeedbackBase. Success is reported whenever the view is present,
     * whatever the response holds.
     */
    public void removeFavorite(String para) {
        a(mModel.submitUserFeedbackBase(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onRemoveFavoriteError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null) {
                            mRootView.onRemoveFavoriteSuccess();
                        }
                    }
                });
    }

    /**
     * Fetches customer-service details through mModel.getServiceInfo and only shows them. Storing
     * them is a separate step through saveServiceInfo.
     */
    public void loadServiceInfo(String para) {
        a(mModel.getServiceInfo(a(para)),
                new SubscriberHandler<BaseResponse<UIServiceInfo>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onServiceInfoError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UIServiceInfo> resp) {
                        if (mRootView != null) {
                            mRootView.showServiceInfo(resp.getData());
                        }
                    }
                });
    }

    /**
     * Calls mModel.submitUserExtra and reports a bare success or the error message to the view.
     */
    public void confirmReceipt(String para) {
        a(mModel.submitUserExtra(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onConfirmReceiptError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onConfirmReceiptSuccess();
                        }
                    }
                });
    }

    /**
     * Calls mModel.postUserRaw and reports through onRateOrderError or onRateOrderSuccess.
     */
    public void rateOrder(String para) {
        a(mModel.postUserRaw(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onRateOrderError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onRateOrderSuccess();
                        }
                    }
                });
    }

    /**
     * Stores the three customer-service fields as given, without the emptiness checks of
     * saveLoginInfo, so empty values are passed on to UserUtils unchanged. info must be non-null
     * because its getters are called directly. It also writes the customer Rong id that
     * saveLoginInfo stores, so the value from whichever runs later remains.
     */
    public void saveServiceInfo(UIServiceInfo info) {
        UserUtils.saveCustomerServiceName(info.getCustomerServiceName());
        UserUtils.saveCustomerRongId(info.getCustomerRongId());
        UserUtils.saveCustomerServiceAvatar(info.getCustomerServiceAvatar());
    }

    /**
     * enable is not sent by this method; the request content comes only from para. enable is
     * captured by the callback and echoed to onAutoLoginSet after a successful
     * mModel.submitUserRegister call, so on failure the view gets only the error message.
     */
    public void setAutoLogin(String para, boolean enable) {
        a(mModel.submitUserRegister(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onAutoLoginError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onAutoLoginSet(enable);
                        }
                    }
                });
    }

    /**
     * nickName is captured and echoed to onNicknameSet once mModel.submitUserLogout succeeds. The
     * success branch checks only the view, not the response.
     */
    public void setNickname(String para, String nickName) {
        a(mModel.submitUserLogout(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onNicknameError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null) {
                            mRootView.onNicknameSet(nickName);
                        }
                    }
                });
    }

    // The verification-code page: code for binding or resetting (sign "1" / "0"), code for registering,
    // login with the code, and the reset code check (the checked code goes on to the set-password page).
    public void getVerifyCode(String para) {
        // Shares mModel.sendLoginCode with loginByCode and getRegisterCode, but discards the
        // returned UICodeLogin and stores nothing. The view learns only that the code was sent.
        a(mModel.sendLoginCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onVerifyCodeFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onVerifyCodeSent();
                        }
                    }
                });
    }

    public void getRegisterCode(String para) {
        // Same model call as getVerifyCode. It differs only in firing onRegisterCodeFailed and
        // onRegisterCodeSent, so the page can tell the two code requests apart.
        a(mModel.sendLoginCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onRegisterCodeFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onRegisterCodeSent();
                        }
                    }
                });
    }

    public void codeLogin(String para) {
        // Shares mModel.loginByCode with loginByThirdParty and tokenLogin. The login is stored
        // through saveLoginInfo before onCodeLoginSuccess gets the same data.
        a(mModel.loginByCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onCodeLoginFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (mRootView != null && resp != null) {
                            saveLoginInfo(resp.getData());
                            mRootView.onCodeLoginSuccess(resp.getData());
                        }
                    }
                });
    }

    public void checkResetCode(String para, final String code) {
        // code is captured by the callback and passed to onResetCodeChecked only after
        // mModel.submitUserReset succeeds with a non-null response. A rejected code reaches the
        // view only as the error message.
        a(mModel.submitUserReset(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onCheckResetCodeFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onResetCodeChecked(code);
                        }
                    }
                });
    }

    /** One-key login: the login request with the carrier token; the login is stored before the view is told. */
    public void tokenLogin(String para) {
        // Same model call as codeLogin and loginByThirdParty. Only the view callbacks make this
        // the one-key path.
        a(mModel.loginByCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onTokenLoginFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (mRootView != null && resp != null) {
                            saveLoginInfo(resp.getData());
                            mRootView.onTokenLoginSuccess(resp.getData());
                        }
                    }
                });
    }

    // The edited watch list goes up as the user's stock list; a searched stock is kept as a search record.
    public void modifyUserStock(String para) {
        // Calls mModel.submitUserSync, shared with changePassword. The result goes to
        // onModifyUserStockFailed or onModifyUserStockSuccess.
        a(mModel.submitUserSync(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onModifyUserStockFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onModifyUserStockSuccess();
                        }
                    }
                });
    }

    public void saveSearchRecord(String para) {
        // Calls mModel.submitUserAction, shared with updateProfile. The generic onSaveError and
        // onSaved callbacks are this method's only link to the view.
        a(mModel.submitUserAction(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (mRootView != null) {
                            mRootView.onSaveError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (mRootView != null && resp != null) {
                            mRootView.onSaved();
                        }
                    }
                });
    }
}
