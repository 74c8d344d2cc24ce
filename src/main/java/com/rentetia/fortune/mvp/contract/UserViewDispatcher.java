package com.rentetia.fortune.mvp.contract;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.c_2;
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
import java.util.List;

/**
 * Bodies of the default methods of UserContract.UserView (the form D8 gives interface default methods):
 * a page that overrides a callback may hand it back here. Callbacks a page does not show do
 * nothing; showLoading / hideLoading / killMyself do what IView does.
 */
public final class UserViewDispatcher {
    private UserViewDispatcher() {
    }

    public static void e(UserView view) {
    }

    public static void h(UserView view) {
    }

    public static void k(UserView view, e_2 message) {
    }

    public static void u(UserView view, e_2 message) {
    }

    public static void D(UserView view, e_2 message) {
    }

    public static void i(UserView view) {
    }

    public static void l(UserView view) {
    }

    public static void j(UserView view, e_2 message) {
    }

    public static void q(UserView view, e_2 message) {
    }

    public static void e(UserView view, e_2 message) {
    }

    public static void i(UserView view, e_2 message) {
    }

    public static void w(UserView view, e_2 message) {
    }

    public static void n(UserView view, e_2 message) {
    }

    public static void A(UserView view, e_2 message) {
    }

    public static void t(UserView view, e_2 message) {
    }

    public static void o(UserView view, e_2 message) {
    }

    public static void x(UserView view, e_2 message) {
    }

    public static void h(UserView view, e_2 message) {
    }

    public static void g(UserView view, e_2 message) {
    }

    public static void a(UserView view, UICodeLogin codeLogin) {
    }

    public static void a(UserView view, UIMessageCount count) {
    }

    public static void a(UserView view, UIServiceInfo serviceInfo) {
    }

    public static void a(UserView view, UIUserInfo userInfo) {
    }

    public static void a(UserView view, boolean hasPwd) {
    }

    public static void a(UserView view, String cash) {
    }

    public static void b(UserView view, UICodeLogin codeLogin) {
    }

    public static void b(UserView view, e_2 message) {
    }

    public static void c(UserView view, UICodeLogin codeLogin) {
    }

    public static void v(UserView view, e_2 message) {
    }

    public static void E(UserView view, e_2 message) {
    }

    public static void d(UserView view, UICodeLogin codeLogin) {
    }

    public static void y(UserView view, e_2 message) {
    }

    public static void s(UserView view, e_2 message) {
    }

    public static void B(UserView view, e_2 message) {
    }

    public static void c(UserView view, e_2 message) {
    }

    public static void hideLoading(UserView view) {
        c_2.b(view);
    }

    public static void d(UserView view, e_2 message) {
    }

    public static void r(UserView view, e_2 message) {
    }

    public static void c(UserView view) {
    }

    public static void C(UserView view, e_2 message) {
    }

    public static void b(UserView view, BasePage<List<UISearchEntity>> searchEntityBasePage) {
    }

    public static void z(UserView view, e_2 message) {
    }

    public static void d(UserView view) {
    }

    public static void j(UserView view) {
    }

    public static void b(UserView view, List<UIRefund> list) {
    }

    public static void e(UserView view, List<UIRefundOrder> list) {
    }

    public static void onAccountBound(UserView view, UICodeLogin account) {
    }

    public static void onAccountError(UserView view, e_2 error) {
    }

    public static void onAutoLoginChanged(UserView view, boolean autoLoginChanged) {
    }

    public static void onAutoLoginError(UserView view, e_2 error) {
    }

    public static void onAvatarUploadFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onAvatarUploadSuccess(UserView view) {
    }

    public static void onBindError(UserView view, e_2 error) {
    }

    public static void onBindPhoneFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onBindPhoneSuccess(UserView view) {
    }

    public static void onCacheCleared(UserView view) {
    }

    public static void onCancelled(UserView view) {
    }

    public static void onChangeError(UserView view, e_2 entity) {
    }

    public static void onCleared(UserView view) {
    }

    public static void onCodeError(UserView view, e_2 error) {
    }

    public static void onCodeLoginFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onCodeSent(UserView view, UICodeLogin codeSent) {
    }

    public static void onCompleted(UserView view) {
    }

    public static void onConfirmError(UserView view, e_2 entity) {
    }

    public static void onConfirmed(UserView view) {
    }

    public static void onCountError(UserView view, e_2 error) {
    }

    public static void onDataEmpty(UserView view) {
    }

    public static void onDataLoaded(UserView view) {
    }

    public static void onDeleteError(UserView view, e_2 error) {
    }

    public static void onDeleted(UserView view) {
    }

    public static void onDetailError(UserView view, e_2 entity) {
    }

    public static void onEmptyState(UserView view) {
    }

    public static void onFeedbackError(UserView view, e_2 error) {
    }

    public static void onFeedbackListFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onFeedbackListSuccess(UserView view, List<UIFeedback> list) {
    }

    public static void onFeedbackSubmitFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onFeedbackSubmitSuccess(UserView view) {
    }

    public static void onFeedbacks(UserView view, List<UIFeedback> data) {
    }

    public static void onFinished(UserView view) {
    }

    public static void onHotSearch(UserView view, List<UIHotSearchEntity> data) {
    }

    public static void onHotSearchError(UserView view, e_2 error) {
    }

    public static void onHotSearchListFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onHotSearchListSuccess(UserView view, List<UIHotSearchEntity> list) {
    }

    public static void onInfoError(UserView view, e_2 entity) {
    }

    public static void onKillSelf(UserView view) {
    }

    public static void onListError(UserView view, e_2 entity) {
    }

    public static void onLoadEnd(UserView view) {
    }

    public static void onLoadError(UserView view, e_2 error) {
    }

    public static void onLoadStart(UserView view) {
    }

    public static void onLoginCanceled(UserView view, UICodeLogin loginCanceled) {
    }

    public static void onLoginError(UserView view, e_2 entity) {
    }

    public static void onLoginFailed(UserView view, UICodeLogin loginFailed) {
    }

    public static void onLoginSuccess(UserView view, UICodeLogin loginSuccess) {
    }

    public static void onLogout(UserView view) {
    }

    public static void onLogoutError(UserView view, e_2 error) {
    }

    public static void onLogoutFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onLogoutSuccess(UserView view) {
    }

    public static void onMessageCount(UserView view, UIMessageCount entity) {
    }

    public static void onMessageCountFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onMessageCountSuccess(UserView view, UIMessageCount uiMessageCount) {
    }

    public static void onMessageDeleteFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onMessageDeleteSuccess(UserView view) {
    }

    public static void onMessageError(UserView view, e_2 entity) {
    }

    public static void onMessagePageFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onMessagePageSuccess(UserView view, BasePage<List<UIMessage>> listBasePage) {
    }

    public static void onMessageReadFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onMessageReadSuccess(UserView view) {
    }

    public static void onMessages(UserView view, BasePage<List<UIMessage>> data) {
    }

    public static void onMessagesError(UserView view, e_2 error) {
    }

    public static void onNicknameChanged(UserView view, String newNickname) {
    }

    public static void onNicknameSaved(UserView view, String nickname) {
    }

    public static void onNoticeError(UserView view, e_2 error) {
    }

    public static void onOpenStateFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onOpenStateSuccess(UserView view, boolean isOpenWare) {
    }

    public static void onOrderError(UserView view, e_2 entity) {
    }

    public static void onOrderInfoListFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onOrderInfoListSuccess(UserView view, List<UIOrderInfo> list) {
    }

    public static void onOrderRefundError(UserView view, e_2 error) {
    }

    public static void onOrderRefundListFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onOrderRefundListSuccess(UserView view, List<UIOrderRefund> list) {
    }

    public static void onOrderRefunds(UserView view, List<UIOrderRefund> data) {
    }

    public static void onOrders(UserView view, List<UIOrderInfo> result) {
    }

    public static void onOrdersError(UserView view, e_2 error) {
    }

    public static void onPasswordChanged(UserView view, UICodeLogin password) {
    }

    public static void onPasswordError(UserView view, e_2 error) {
    }

    public static void onPasswordLoginFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onPasswordLoginSuccess(UserView view, UICodeLogin uiCodeLogin) {
    }

    public static void onPasswordResetFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onPasswordResetSuccess(UserView view) {
    }

    public static void onPayError(UserView view, e_2 e) {
    }

    public static void onPaymentError(UserView view, e_2 error) {
    }

    public static void onProfileError(UserView view, e_2 error) {
    }

    public static void onRateError(UserView view, e_2 error) {
    }

    public static void onRealNameError(UserView view, e_2 error) {
    }

    public static void onReceiptError(UserView view, e_2 entity) {
    }

    public static void onRefreshEnd(UserView view) {
    }

    public static void onRefreshError(UserView view, e_2 error) {
    }

    public static void onRefreshStart(UserView view) {
    }

    public static void onRefreshing(UserView view) {
    }

    public static void onRefundApplyFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundApplySuccess(UserView view) {
    }

    public static void onRefundCancelFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundCancelSuccess(UserView view) {
    }

    public static void onRefundError(UserView view, e_2 entity) {
    }

    public static void onRefundListError(UserView view, e_2 errorMessage) {
    }

    public static void onRefundListFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundListSuccess(UserView view, List<UIRefund> list) {
    }

    public static void onRefundOrderError(UserView view, e_2 entity) {
    }

    public static void onRefundOrderListFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundOrderListSuccess(UserView view, List<UIRefundOrder> list) {
    }

    public static void onRefundOrders(UserView view, List<UIRefundOrder> data) {
    }

    public static void onRefundProductError(UserView view, e_2 entity) {
    }

    public static void onRefundProductListFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundProductListSuccess(UserView view, List<UIRefundProduct> list) {
    }

    public static void onRefundProducts(UserView view, List<UIRefundProduct> result) {
    }

    public static void onRefundProductsError(UserView view, e_2 error) {
    }

    public static void onRefunds(UserView view, List<UIRefund> data) {
    }

    public static void onRefundsError(UserView view, e_2 error) {
    }

    public static void onRegisterError(UserView view, e_2 entity) {
    }

    public static void onRegisterFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onRegisterSuccess(UserView view) {
    }

    public static void onRemoveError(UserView view, e_2 entity) {
    }

    public static void onReset(UserView view) {
    }

    public static void onSaveError(UserView view, e_2 entity) {
    }

    public static void onSaved(UserView view) {
    }

    public static void onSearchError(UserView view, e_2 error) {
    }

    public static void onSearchHistoryClearFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onSearchHistoryClearSuccess(UserView view) {
    }

    public static void onSearchPageFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onSearchPageSuccess(UserView view, BasePage<List<UISearchEntity>> listBasePage) {
    }

    public static void onSearchResults(UserView view, BasePage<List<UISearchEntity>> basePage) {
    }

    public static void onSendCodeFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onSendCodeSuccess(UserView view) {
    }

    public static void onServiceError(UserView view, e_2 error) {
    }

    public static void onServiceInfo(UserView view, UIServiceInfo entity) {
    }

    public static void onServiceInfoFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onStringResultFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onStringResultSuccess(UserView view, String s) {
    }

    public static void onSubmitEnd(UserView view) {
    }

    public static void onSubmitError(UserView view, e_2 entity) {
    }

    public static void onSubmitStart(UserView view) {
    }

    public static void onTokenError(UserView view, e_2 e) {
    }

    public static void onUpdateError(UserView view, e_2 error) {
    }

    public static void onUpdateUserInfoFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onUpdateUserInfoSuccess(UserView view) {
    }

    public static void onUserInfo(UserView view, UIUserInfo entity) {
    }

    public static void onUserInfoError(UserView view, e_2 error) {
    }

    public static void onUserInfoFailed(UserView view, ErrorMessage errorMessage) {
    }

    public static void onUserInfoSuccess(UserView view, UIUserInfo uiUserInfo) {
    }

    public static void g(UserView view) {
    }

    public static void p(UserView view, e_2 message) {
    }

    public static void l(UserView view, e_2 message) {
    }

    public static void a(UserView view, e_2 message) {
    }

    public static void setAutoLogin(UserView view, boolean isAutoLogin) {
    }

    public static void setFeedbacks(UserView view, List<UIFeedback> feedbacks) {
    }

    public static void setHotSearches(UserView view, List<UIHotSearchEntity> hotSearches) {
    }

    public static void setLoginInfo(UserView view, UICodeLogin loginInfo) {
    }

    public static void setMessageCount(UserView view, UIMessageCount messageCount) {
    }

    public static void setMessages(UserView view, BasePage<List<UIMessage>> messages) {
    }

    public static void setOrderInfos(UserView view, List<UIOrderInfo> orderInfos) {
    }

    public static void setRefunds(UserView view, List<UIRefund> refunds) {
    }

    public static void setSearchResults(UserView view, BasePage<List<UISearchEntity>> searchResults) {
    }

    public static void setServiceInfo(UserView view, UIServiceInfo serviceInfo) {
    }

    public static void setUserInfo(UserView view, UIUserInfo userInfo) {
    }

    public static void showLoading(UserView view) {
        c_2.a(view);
    }

    public static void a(UserView view, List<UIFeedback> list) {
    }

    public static void f(UserView view) {
    }

    public static void a(UserView view, BasePage<List<UIMessage>> listBasePage) {
    }

    public static void m(UserView view, e_2 message) {
    }

    public static void m(UserView view) {
    }

    public static void g(UserView view, List<UIHotSearchEntity> hotSearchList) {
    }

    public static void b(UserView view) {
    }

    public static void f(UserView view, List<UIRefundProduct> list) {
    }

    public static void a(UserView view) {
    }

    public static void c(UserView view, List<UIOrderInfo> newOrderList) {
    }

    public static void k(UserView view) {
    }

    public static void d(UserView view, List<UIOrderRefund> uiOrderRefunds) {
    }

    public static void f(UserView view, e_2 message) {
    }
}
