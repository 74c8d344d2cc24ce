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
 * callback. Every callback checks d for null first, so an outcome that arrives while d is null is
 * dropped without error.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.UserView> {
    /**
     * Set by field injection when the injected constructor is used. Under javax.inject, fields are
     * filled after the constructor returns, so it is still null inside that constructor.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Leaves errorHandler to field injection; see the field above.
     */
    @Inject
    public UserPresenter(UserContract.Model model, UserContract.UserView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any request method called after this builds its subscriber with a null handler, because
        // every subscriber takes the field's value at the moment the call is made.
        this.errorHandler = null;
    }

    /**
     * Sets the handler directly, so objects built this way do not rely on field injection.
     */
    public UserPresenter(UserModel model, UserContract.UserView rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.errorHandler = handler;
    }

    public void submitCode(String para) {
        a(c.submitUserDelete(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onSubmitCodeError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        // The success callback fires only when a response object arrived; a null
                        // response is silently ignored.
                        if (d != null && resp != null) {
                            d.onSubmitCodeSuccess();
                        }
                    }
                });
    }

    public void loadHotSearch(String para) {
        a(c.getHotSearches(a(para)),
                new SubscriberHandler<BaseResponse<List<UIHotSearchEntity>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onHotSearchError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIHotSearchEntity>> resp) {
                        if (d != null) {
                            // Data is passed on as received, so the view must accept a null or
                            // empty list.
                            d.showHotSearches(resp.getData());
                        }
                    }
                });
    }

    public void loadUserInfo(String para) {
        a(c.getUserInfo(a(para)),
                new SubscriberHandler<BaseResponse<UIUserInfo>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onUserInfoError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UIUserInfo> resp) {
                        // The view gets getData() as is; a response whose data is null still
                        // reaches showUserInfo.
                        if (d != null && resp != null) {
                            d.showUserInfo(resp.getData());
                        }
                    }
                });
    }

    public void loadSearchResults(String para) {
        a(c.searchUserPage(a(para)),
                new SubscriberHandler<BaseResponse<BasePage<List<UISearchEntity>>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onSearchResultsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<BasePage<List<UISearchEntity>>> resp) {
                        if (d != null) {
                            // The page object goes to the view unchanged; paging fields are not
                            // read here.
                            d.showSearchResults(resp.getData());
                        }
                    }
                });
    }

    /**
     * 保存用户的信息
     */
    public void saveLoginInfo(UICodeLogin pResponse) {
        // A null response writes nothing, opens no connection and posts no event.
        if (pResponse != null) {
            // Each field is stored only when non-empty. A blank or missing value keeps whatever an
            // earlier login stored, so values can mix across two logins.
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
                // This setter is also called by saveServiceInfo, so whichever of the two runs last
                // decides the stored value.
                UserUtils.saveCustomerRongId(pResponse.getCustomerRongId());
            }

            if (!TextUtils.isEmpty(pResponse.getUserRongId())) {
                UserUtils.saveUserRongId(pResponse.getUserRongId());
            }

            if (!TextUtils.isEmpty(pResponse.getIdentityType())) {
                UserUtils.saveIdentityType(pResponse.getIdentityType());
            }

            // Runs only after every token field above has been written. Moving it earlier would
            // open the connection before this login's values are stored.
            if (ObserverManager.getConnectObserver() != null) {
                ObserverManager.getConnectObserver().openConnect();
            }

            // These two are written on every login, even when unset. Concatenation turns a number
            // 2 into "2" and a null object into the text "null".
            UserUtils.saveLevel2Type("" + pResponse.getLevel2Type());
            UserUtils.saveStepTradeType("" + pResponse.getStepTradeType());
            HttpUtils.clearCache();
            // The cache entry under this key is dropped on every login. A failed removal is only
            // printed, and the login flow still goes on.
            try {
                CacheHelper.removeCache(AppManager.getAppManager().getApplication(), "user_vip_permission");
            } catch (IOException pE) {
                pE.printStackTrace();
            }
            // Posted after all stores and the cache removal, so subscribers that read stored
            // values see this login's data.
            EventBus.getDefault().post(new EventLoginSuccess());

            if (pResponse.getAvatar() != null) {
                Uri.parse(pResponse.getAvatar());
            }
        }
    }

    public void unbindAccount(String para) {
        a(c.submitUserSettings(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onUnbindAccountError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onUnbindAccountSuccess();
                        }
                    }
                });
    }

    public void clearNotifications(String para) {
        a(c.submitUserCancel(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onClearNotificationsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onClearNotificationsSuccess();
                        }
                    }
                });
    }

    public void changePassword(String para) {
        a(c.submitUserSync(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onChangePasswordError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onChangePasswordSuccess();
                        }
                    }
                });
    }

    public void updateProfile(String para) {
        a(c.submitUserAction(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onUpdateProfileError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onUpdateProfileSuccess();
                        }
                    }
                });
    }

    public void confirmPayment(String para) {
        a(c.submitUserPayment(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onConfirmPaymentError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onConfirmPaymentSuccess();
                        }
                    }
                });
    }

    public void loginByCode(String para) {
        a(c.sendLoginCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onLoginByCodeError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (d != null && resp != null) {
                            // Stores login data before the view is told, so the view already sees
                            // the new values. A null data object is skipped by saveLoginInfo but
                            // is still passed to the view.
                            saveLoginInfo(resp.getData());
                            d.onLoginByCodeSuccess(resp.getData());
                        }
                    }
                });
    }

    public void bindPhone(String para) {
        a(c.submitUserNotify(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onBindPhoneError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onBindPhoneSuccess();
                        }
                    }
                });
    }

    public void loadFeedbackList(String para) {
        a(c.getFeedbacks(a(para)),
                new SubscriberHandler<BaseResponse<List<UIFeedback>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onFeedbackListError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIFeedback>> resp) {
                        if (d != null && resp != null) {
                            d.showFeedbackList(resp.getData());
                        }
                    }
                });
    }

    public void subscribeObserver(String para) {
        a(c.submitUserBase(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onSubscribeObserverError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        // The observer is triggered on every success, even when d is null, and
                        // before the view is notified.
                        if (ObserverManager.getObserver() != null) {
                            ObserverManager.getObserver().observer();
                        }
                        // This handler does not check the response for null.
                        if (d != null) {
                            d.onSubscribeObserverSuccess();
                        }
                    }
                });
    }

    public void loginByPassword(String para) {
        a(c.loginByPassword(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onLoginByPasswordError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (d != null && resp != null) {
                            // Unlike the code and register logins, nothing is stored here; the
                            // data goes to the view unchanged.
                            d.onLoginByPasswordSuccess(resp.getData());
                        }
                    }
                });
    }

    public void registerAccount(String para) {
        a(c.bindCodeLogin(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onRegisterAccountError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (d != null && resp != null) {
                            // Same order as loginByCode: store first, then notify the view.
                            saveLoginInfo(resp.getData());
                            d.onRegisterAccountSuccess(resp.getData());
                        }
                    }
                });
    }

    public void loginByThirdParty(String para) {
        a(c.loginByCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onThirdPartyLoginError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        // This handler does not check the response for null. It stores and
                        // notifies only when d is present, so nothing is saved when d is null.
                        if (d != null) {
                            saveLoginInfo(resp.getData());
                            d.onThirdPartyLoginSuccess(resp.getData());
                        }
                    }
                });
    }

    public void loadRefunds(String para) {
        a(c.getRefunds(a(para)),
                new SubscriberHandler<BaseResponse<List<UIRefund>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onRefundsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIRefund>> resp) {
                        if (d != null) {
                            d.showRefunds(resp.getData());
                        }
                    }
                });
    }

    public void submitRealName(String para) {
        a(c.submitUserReset(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onSubmitRealNameError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onSubmitRealNameSuccess();
                        }
                    }
                });
    }

    public void loadMessageCount(String para) {
        a(c.getMessageCount(a(para)),
                new SubscriberHandler<BaseResponse<UIMessageCount>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onMessageCountError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<UIMessageCount> resp) {
                        if (d != null && resp != null) {
                            // The count object is passed through unchanged; its content is not
                            // checked here.
                            d.showMessageCount(resp.getData());
                        }
                    }
                });
    }

    public void loadMessages(String para) {
        a(c.getMessagePage(a(para)),
                new SubscriberHandler<BaseResponse<BasePage<List<UIMessage>>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onMessagesError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<BasePage<List<UIMessage>>> resp) {
                        if (d != null && resp != null) {
                            d.showMessages(resp.getData());
                        }
                    }
                });
    }

    public void loadOrders(String para) {
        a(c.getOrderInfos(a(para)),
                new SubscriberHandler<BaseResponse<List<UIOrderInfo>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onOrdersError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIOrderInfo>> resp) {
                        if (d != null && resp != null) {
                            d.showOrders(resp.getData());
                        }
                    }
                });
    }

    public void loadOrderRefunds(String para) {
        a(c.getOrderRefunds(a(para)),
                new SubscriberHandler<BaseResponse<List<UIOrderRefund>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onOrderRefundsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIOrderRefund>> resp) {
                        if (d != null && resp != null) {
                            d.showOrderRefunds(resp.getData());
                        }
                    }
                });
    }

    public void loadRefundOrders(String para) {
        a(c.getRefundOrders(a(para)),
                new SubscriberHandler<BaseResponse<List<UIRefundOrder>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onRefundOrdersError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIRefundOrder>> resp) {
                        if (d != null && resp != null) {
                            d.showRefundOrders(resp.getData());
                        }
                    }
                });
    }

    public void loadRefundProducts(String para) {
        a(c.getRefundProducts(a(para)),
                new SubscriberHandler<BaseResponse<List<UIRefundProduct>>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onRefundProductsError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UIRefundProduct>> resp) {
                        if (d != null && resp != null) {
                            d.showRefundProducts(resp.getData());
                        }
                    }
                });
    }

    public void deleteAccount(String para) {
        a(c.submitUserUpdate(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onDeleteAccountError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onDeleteAccountSuccess();
                        }
                    }
                });
    }

    public void removeFavorite(String para) {
        a(c.submitUserFeedbackBase(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onRemoveFavoriteError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        // A success is reported whether or not a response object arrived.
                        if (d != null) {
                            d.onRemoveFavoriteSuccess();
                        }
                    }
                });
    }

    public void loadServiceInfo(String para) {
        a(c.getServiceInfo(a(para)),
                new SubscriberHandler<BaseResponse<UIServiceInfo>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onServiceInfoError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UIServiceInfo> resp) {
                        if (d != null) {
                            d.showServiceInfo(resp.getData());
                        }
                    }
                });
    }

    public void confirmReceipt(String para) {
        a(c.submitUserExtra(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onConfirmReceiptError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onConfirmReceiptSuccess();
                        }
                    }
                });
    }

    public void rateOrder(String para) {
        a(c.postUserRaw(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onRateOrderError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onRateOrderSuccess();
                        }
                    }
                });
    }

    /**
     * info must not be null. The three values are written even when empty, unlike the non-empty
     * checks in saveLoginInfo.
     */
    public void saveServiceInfo(UIServiceInfo info) {
        UserUtils.saveCustomerServiceName(info.getCustomerServiceName());
        // Shares its setter with saveLoginInfo's customer id, so the later of the two calls
        // overwrites the earlier.
        UserUtils.saveCustomerRongId(info.getCustomerRongId());
        UserUtils.saveCustomerServiceAvatar(info.getCustomerServiceAvatar());
    }

    /**
     * enable is captured by the callback and reported only on success; on error the view gets only
     * the message.
     */
    public void setAutoLogin(String para, boolean enable) {
        a(c.submitUserRegister(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onAutoLoginError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            // Echoes the caller's flag, not a value from the response.
                            d.onAutoLoginSet(enable);
                        }
                    }
                });
    }

    /**
     * nickName is not sent by this method itself; it is echoed back to the view once the request
     * succeeds.
     */
    public void setNickname(String para, String nickName) {
        a(c.submitUserLogout(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onNicknameError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse resp) {
                        // Unlike setAutoLogin, this reports success without checking the response
                        // for null.
                        if (d != null) {
                            d.onNicknameSet(nickName);
                        }
                    }
                });
    }

    // The verification-code page: code for binding or resetting (sign "1" / "0"), code for registering,
    // login with the code, and the reset code check (the checked code goes on to the set-password page).
    public void getVerifyCode(String para) {
        a(c.sendLoginCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onVerifyCodeFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (d != null && resp != null) {
                            d.onVerifyCodeSent();
                        }
                    }
                });
    }

    public void getRegisterCode(String para) {
        a(c.sendLoginCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onRegisterCodeFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (d != null && resp != null) {
                            d.onRegisterCodeSent();
                        }
                    }
                });
    }

    public void codeLogin(String para) {
        a(c.loginByCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onCodeLoginFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (d != null && resp != null) {
                            saveLoginInfo(resp.getData());
                            d.onCodeLoginSuccess(resp.getData());
                        }
                    }
                });
    }

    public void checkResetCode(String para, final String code) {
        a(c.submitUserReset(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onCheckResetCodeFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onResetCodeChecked(code);
                        }
                    }
                });
    }

    /** One-key login: the login request with the carrier token; the login is stored before the view is told. */
    public void tokenLogin(String para) {
        a(c.loginByCode(a(para)),
                new SubscriberHandler<BaseResponse<UICodeLogin>>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onTokenLoginFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse<UICodeLogin> resp) {
                        if (d != null && resp != null) {
                            saveLoginInfo(resp.getData());
                            d.onTokenLoginSuccess(resp.getData());
                        }
                    }
                });
    }

    // The edited watch list goes up as the user's stock list; a searched stock is kept as a search record.
    public void modifyUserStock(String para) {
        a(c.submitUserSync(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onModifyUserStockFailed(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onModifyUserStockSuccess();
                        }
                    }
                });
    }

    public void saveSearchRecord(String para) {
        a(c.submitUserAction(a(para)),
                new SubscriberHandler<BaseResponse>(errorHandler) {
                    @Override
                    public void onErrorMsg(e_2 msg) {
                        if (d != null) {
                            d.onSaveError(msg);
                        }
                    }
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        if (d != null && resp != null) {
                            d.onSaved();
                        }
                    }
                });
    }
}
