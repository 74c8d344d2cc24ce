/*
 * Holds static bodies for the callbacks of UserContract.UserView, each taking the view as its
 * first argument so that a page's own override can hand the call here. Apart from showLoading and
 * hideLoading, which pass the view unchanged to c_2.a and c_2.b, every body is empty and ignores
 * its arguments. Delegating to one of the empty methods therefore adds no behavior, reads nothing
 * and stores nothing. The class has no fields, so calls share no state and may come in any order.
 * Callback arguments take three shapes: a single entity, string or flag; a List or BasePage of
 * entities; or an error given as e_2 or ErrorMessage.
 */
package com.rentetia.fortune.mvp.contract;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.c_2;
import com.rentetia.fortune.mvp.model.entity.EventAttent;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;
import com.rentetia.fortune.mvp.model.entity.UIFeedback;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeLive;
import com.rentetia.fortune.mvp.model.entity.UIHotLive;
import com.rentetia.fortune.mvp.model.entity.UIHotSearchEntity;
import com.rentetia.fortune.mvp.model.entity.UIHotStock;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIMessage;
import com.rentetia.fortune.mvp.model.entity.UIMessageCount;
import com.rentetia.fortune.mvp.model.entity.UIOrderInfo;
import com.rentetia.fortune.mvp.model.entity.UIOrderRefund;
import com.rentetia.fortune.mvp.model.entity.UIPlateSearch;
import com.rentetia.fortune.mvp.model.entity.UIRefund;
import com.rentetia.fortune.mvp.model.entity.UIRefundOrder;
import com.rentetia.fortune.mvp.model.entity.UIRefundProduct;
import com.rentetia.fortune.mvp.model.entity.UIServiceInfo;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UIUserInfo;
import java.util.List;

/**
 * Bodies of the default methods of UserContract.UserView (the form D8 gives interface default methods):
 * a page that overrides a callback may hand it back here. Callbacks a page does not show do
 * nothing; showLoading / hideLoading / killMyself do what IView does.
 */
public final class UserViewDispatcher {
    /**
     * The only constructor is private and the class is final, so it can be neither instantiated
     * nor subclassed. Every member is reached statically through the class name.
     */
    private UserViewDispatcher() {
    }

    /**
     * Overloads sharing a name are told apart by argument count and static type. e(view) lands
     * here, e(view, someE2) on the e_2 overload, and e(view, someRefundOrders) on the List
     * overload. Because these methods are static and never call back into the view, a page
     * override that forwards here cannot loop back into itself.
     */
    public static void e(UserContract.UserView view) {
    }

    public static void h(UserContract.UserView view) {
    }

    /**
     * The e_2 argument is never read. A null error, or a view whose page has already closed,
     * passes through with no effect and no exception.
     */
    public static void k(UserContract.UserView view, e_2 message) {
    }

    public static void u(UserContract.UserView view, e_2 message) {
    }

    public static void D(UserContract.UserView view, e_2 message) {
    }

    public static void i(UserContract.UserView view) {
    }

    public static void l(UserContract.UserView view) {
    }

    public static void j(UserContract.UserView view, e_2 message) {
    }

    public static void q(UserContract.UserView view, e_2 message) {
    }

    public static void e(UserContract.UserView view, e_2 message) {
    }

    public static void i(UserContract.UserView view, e_2 message) {
    }

    public static void w(UserContract.UserView view, e_2 message) {
    }

    public static void n(UserContract.UserView view, e_2 message) {
    }

    public static void A(UserContract.UserView view, e_2 message) {
    }

    public static void t(UserContract.UserView view, e_2 message) {
    }

    public static void o(UserContract.UserView view, e_2 message) {
    }

    public static void x(UserContract.UserView view, e_2 message) {
    }

    public static void h(UserContract.UserView view, e_2 message) {
    }

    public static void g(UserContract.UserView view, e_2 message) {
    }

    /**
     * Several reference-typed overloads share the name a, so a(view, null) does not compile. A
     * caller holding only a null must cast it first, for example a(view, (UIUserInfo) null), which
     * resolves to the UIUserInfo overload.
     */
    public static void a(UserContract.UserView view, UICodeLogin codeLogin) {
    }

    public static void a(UserContract.UserView view, UIMessageCount count) {
    }

    public static void a(UserContract.UserView view, UIServiceInfo serviceInfo) {
    }

    public static void a(UserContract.UserView view, UIUserInfo userInfo) {
    }

    /**
     * A primitive true or false resolves to this overload, since it is the only a that takes a
     * boolean. The value is discarded either way.
     */
    public static void a(UserContract.UserView view, boolean hasPwd) {
    }

    /**
     * A string literal resolves here. An empty string and any other text give the same result,
     * because the argument is not read.
     */
    public static void a(UserContract.UserView view, String cash) {
    }

    public static void b(UserContract.UserView view, UICodeLogin codeLogin) {
    }

    /**
     * b has UICodeLogin, e_2, List and BasePage overloads, so a bare null is ambiguous here too. A
     * caller must cast a null to e_2 to reach this one.
     */
    public static void b(UserContract.UserView view, e_2 message) {
    }

    public static void c(UserContract.UserView view, UICodeLogin codeLogin) {
    }

    public static void v(UserContract.UserView view, e_2 message) {
    }

    public static void E(UserContract.UserView view, e_2 message) {
    }

    public static void d(UserContract.UserView view, UICodeLogin codeLogin) {
    }

    public static void y(UserContract.UserView view, e_2 message) {
    }

    public static void s(UserContract.UserView view, e_2 message) {
    }

    public static void B(UserContract.UserView view, e_2 message) {
    }

    public static void c(UserContract.UserView view, e_2 message) {
    }

    /**
     * This is one of only two bodies that do anything. It passes the view on to c_2.b exactly as
     * received, so c_2.b alone decides what a null or stale view means.
     */
    public static void hideLoading(UserContract.UserView view) {
        c_2.b(view);
    }

    public static void d(UserContract.UserView view, e_2 message) {
    }

    public static void r(UserContract.UserView view, e_2 message) {
    }

    public static void c(UserContract.UserView view) {
    }

    public static void C(UserContract.UserView view, e_2 message) {
    }

    /**
     * The search BasePage overload is named b rather than a because of type erasure. a already
     * takes a BasePage of UIMessage lists, and after erasure both would have the signature
     * (UserView, BasePage), which Java rejects.
     */
    public static void b(UserContract.UserView view, BasePage<List<UISearchEntity>> searchEntityBasePage) {
    }

    public static void z(UserContract.UserView view, e_2 message) {
    }

    public static void d(UserContract.UserView view) {
    }

    public static void j(UserContract.UserView view) {
    }

    /**
     * Each single-letter name carries at most one List overload: a, b, c, d, e, f and g each take
     * a List of a different entity type. After erasure, two List parameters under one name would
     * clash, so a list of refunds can only go through b.
     */
    public static void b(UserContract.UserView view, List<UIRefund> list) {
    }

    public static void e(UserContract.UserView view, List<UIRefundOrder> list) {
    }

    /**
     * From here the callbacks are named by event rather than by letter, but they use the same
     * argument types. A UICodeLogin, e_2, ErrorMessage, List or BasePage is accepted and dropped
     * in the same way.
     */
    public static void onAccountBound(UserContract.UserView view, UICodeLogin account) {
    }

    public static void onAccountError(UserContract.UserView view, e_2 error) {
    }

    public static void onAutoLoginChanged(UserContract.UserView view, boolean autoLoginChanged) {
    }

    public static void onAutoLoginError(UserContract.UserView view, e_2 error) {
    }

    /**
     * ErrorMessage and e_2 are separate parameter types. The Failed callbacks in this group take
     * ErrorMessage, and the Error ones take e_2. Forwarding an e_2 to a Failed method therefore
     * does not compile unless the value's static type fits ErrorMessage.
     */
    public static void onAvatarUploadFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onAvatarUploadSuccess(UserContract.UserView view) {
    }

    public static void onBindError(UserContract.UserView view, e_2 error) {
    }

    public static void onBindPhoneFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onBindPhoneSuccess(UserContract.UserView view) {
    }

    public static void onCacheCleared(UserContract.UserView view) {
    }

    public static void onCancelled(UserContract.UserView view) {
    }

    public static void onChangeError(UserContract.UserView view, e_2 entity) {
    }

    public static void onCleared(UserContract.UserView view) {
    }

    public static void onCodeError(UserContract.UserView view, e_2 error) {
    }

    public static void onCodeLoginFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    /**
     * The UICodeLogin passed here is not inspected, so a null value or an empty one leaves nothing
     * changed.
     */
    public static void onCodeSent(UserContract.UserView view, UICodeLogin codeSent) {
    }

    public static void onCompleted(UserContract.UserView view) {
    }

    public static void onConfirmError(UserContract.UserView view, e_2 entity) {
    }

    public static void onConfirmed(UserContract.UserView view) {
    }

    public static void onCountError(UserContract.UserView view, e_2 error) {
    }

    /**
     * No-argument callbacks such as this one need no data. Calling one twice in a row is the same
     * as calling it once, since the body does nothing.
     */
    public static void onDataEmpty(UserContract.UserView view) {
    }

    public static void onDataLoaded(UserContract.UserView view) {
    }

    public static void onDeleteError(UserContract.UserView view, e_2 error) {
    }

    public static void onDeleted(UserContract.UserView view) {
    }

    public static void onDetailError(UserContract.UserView view, e_2 entity) {
    }

    public static void onEmptyState(UserContract.UserView view) {
    }

    public static void onFeedbackError(UserContract.UserView view, e_2 error) {
    }

    public static void onFeedbackListFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    /**
     * A null list, an empty list and a filled one all give the same outcome. The list is neither
     * read nor kept, so a caller may go on changing it after the call.
     */
    public static void onFeedbackListSuccess(UserContract.UserView view, List<UIFeedback> list) {
    }

    public static void onFeedbackSubmitFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onFeedbackSubmitSuccess(UserContract.UserView view) {
    }

    public static void onFeedbacks(UserContract.UserView view, List<UIFeedback> data) {
    }

    public static void onFinished(UserContract.UserView view) {
    }

    /**
     * The hot-search list is ignored here, as it is in onHotSearchListSuccess, setHotSearches and
     * g(view, List).
     */
    public static void onHotSearch(UserContract.UserView view, List<UIHotSearchEntity> data) {
    }

    public static void onHotSearchError(UserContract.UserView view, e_2 error) {
    }

    public static void onHotSearchListFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onHotSearchListSuccess(UserContract.UserView view, List<UIHotSearchEntity> list) {
    }

    public static void onInfoError(UserContract.UserView view, e_2 entity) {
    }

    public static void onKillSelf(UserContract.UserView view) {
    }

    public static void onListError(UserContract.UserView view, e_2 entity) {
    }

    public static void onLoadEnd(UserContract.UserView view) {
    }

    public static void onLoadError(UserContract.UserView view, e_2 error) {
    }

    public static void onLoadStart(UserContract.UserView view) {
    }

    /**
     * Cancel, failure and success of a login all receive a UICodeLogin, and each drops it. A
     * forwarding page must keep any login data it needs itself.
     */
    public static void onLoginCanceled(UserContract.UserView view, UICodeLogin loginCanceled) {
    }

    public static void onLoginError(UserContract.UserView view, e_2 entity) {
    }

    public static void onLoginFailed(UserContract.UserView view, UICodeLogin loginFailed) {
    }

    public static void onLoginSuccess(UserContract.UserView view, UICodeLogin loginSuccess) {
    }

    public static void onLogout(UserContract.UserView view) {
    }

    public static void onLogoutError(UserContract.UserView view, e_2 error) {
    }

    public static void onLogoutFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onLogoutSuccess(UserContract.UserView view) {
    }

    public static void onMessageCount(UserContract.UserView view, UIMessageCount entity) {
    }

    public static void onMessageCountFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onMessageCountSuccess(UserContract.UserView view, UIMessageCount uiMessageCount) {
    }

    public static void onMessageDeleteFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onMessageDeleteSuccess(UserContract.UserView view) {
    }

    public static void onMessageError(UserContract.UserView view, e_2 entity) {
    }

    public static void onMessagePageFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    /**
     * The BasePage wrapper and its inner list are never opened. A page with no items, a null page
     * and a full page are treated alike.
     */
    public static void onMessagePageSuccess(UserContract.UserView view, BasePage<List<UIMessage>> listBasePage) {
    }

    public static void onMessageReadFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onMessageReadSuccess(UserContract.UserView view) {
    }

    public static void onMessages(UserContract.UserView view, BasePage<List<UIMessage>> data) {
    }

    public static void onMessagesError(UserContract.UserView view, e_2 error) {
    }

    /**
     * The nickname is a String that is not read, so an empty name, a blank one or a null one
     * cannot cause an error here.
     */
    public static void onNicknameChanged(UserContract.UserView view, String newNickname) {
    }

    public static void onNicknameSaved(UserContract.UserView view, String nickname) {
    }

    public static void onNoticeError(UserContract.UserView view, e_2 error) {
    }

    public static void onOpenStateFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    /**
     * As with the other boolean callbacks, true and false are discarded alike. No flag survives
     * the call.
     */
    public static void onOpenStateSuccess(UserContract.UserView view, boolean isOpenWare) {
    }

    public static void onOrderError(UserContract.UserView view, e_2 entity) {
    }

    public static void onOrderInfoListFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onOrderInfoListSuccess(UserContract.UserView view, List<UIOrderInfo> list) {
    }

    public static void onOrderRefundError(UserContract.UserView view, e_2 error) {
    }

    public static void onOrderRefundListFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onOrderRefundListSuccess(UserContract.UserView view, List<UIOrderRefund> list) {
    }

    public static void onOrderRefunds(UserContract.UserView view, List<UIOrderRefund> data) {
    }

    public static void onOrders(UserContract.UserView view, List<UIOrderInfo> result) {
    }

    public static void onOrdersError(UserContract.UserView view, e_2 error) {
    }

    /**
     * The password callbacks take UICodeLogin, ErrorMessage, e_2 or nothing, matched by their
     * argument types. None of them keeps the argument.
     */
    public static void onPasswordChanged(UserContract.UserView view, UICodeLogin password) {
    }

    public static void onPasswordError(UserContract.UserView view, e_2 error) {
    }

    public static void onPasswordLoginFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onPasswordLoginSuccess(UserContract.UserView view, UICodeLogin uiCodeLogin) {
    }

    public static void onPasswordResetFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onPasswordResetSuccess(UserContract.UserView view) {
    }

    public static void onPayError(UserContract.UserView view, e_2 e) {
    }

    public static void onPaymentError(UserContract.UserView view, e_2 error) {
    }

    public static void onProfileError(UserContract.UserView view, e_2 error) {
    }

    public static void onRateError(UserContract.UserView view, e_2 error) {
    }

    public static void onRealNameError(UserContract.UserView view, e_2 error) {
    }

    public static void onReceiptError(UserContract.UserView view, e_2 entity) {
    }

    public static void onRefreshEnd(UserContract.UserView view) {
    }

    public static void onRefreshError(UserContract.UserView view, e_2 error) {
    }

    public static void onRefreshStart(UserContract.UserView view) {
    }

    public static void onRefreshing(UserContract.UserView view) {
    }

    public static void onRefundApplyFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundApplySuccess(UserContract.UserView view) {
    }

    public static void onRefundCancelFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundCancelSuccess(UserContract.UserView view) {
    }

    public static void onRefundError(UserContract.UserView view, e_2 entity) {
    }

    public static void onRefundListError(UserContract.UserView view, e_2 errorMessage) {
    }

    public static void onRefundListFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    /**
     * List callbacks for refunds, refund orders, order refunds and refund products each take their
     * own entity type. Passing a list of one entity type to another's callback does not compile.
     */
    public static void onRefundListSuccess(UserContract.UserView view, List<UIRefund> list) {
    }

    public static void onRefundOrderError(UserContract.UserView view, e_2 entity) {
    }

    public static void onRefundOrderListFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundOrderListSuccess(UserContract.UserView view, List<UIRefundOrder> list) {
    }

    public static void onRefundOrders(UserContract.UserView view, List<UIRefundOrder> data) {
    }

    public static void onRefundProductError(UserContract.UserView view, e_2 entity) {
    }

    public static void onRefundProductListFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onRefundProductListSuccess(UserContract.UserView view, List<UIRefundProduct> list) {
    }

    public static void onRefundProducts(UserContract.UserView view, List<UIRefundProduct> result) {
    }

    public static void onRefundProductsError(UserContract.UserView view, e_2 error) {
    }

    public static void onRefunds(UserContract.UserView view, List<UIRefund> data) {
    }

    public static void onRefundsError(UserContract.UserView view, e_2 error) {
    }

    public static void onRegisterError(UserContract.UserView view, e_2 entity) {
    }

    public static void onRegisterFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onRegisterSuccess(UserContract.UserView view) {
    }

    public static void onRemoveError(UserContract.UserView view, e_2 entity) {
    }

    public static void onReset(UserContract.UserView view) {
    }

    public static void onSaveError(UserContract.UserView view, e_2 entity) {
    }

    public static void onSaved(UserContract.UserView view) {
    }

    public static void onSearchError(UserContract.UserView view, e_2 error) {
    }

    public static void onSearchHistoryClearFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onSearchHistoryClearSuccess(UserContract.UserView view) {
    }

    public static void onSearchPageFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    /**
     * onSearchPageSuccess, onSearchResults, setSearchResults and b(view, BasePage) all accept the
     * same search BasePage type, and each leaves it unused.
     */
    public static void onSearchPageSuccess(UserContract.UserView view, BasePage<List<UISearchEntity>> listBasePage) {
    }

    public static void onSearchResults(UserContract.UserView view, BasePage<List<UISearchEntity>> basePage) {
    }

    public static void onSendCodeFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onSendCodeSuccess(UserContract.UserView view) {
    }

    public static void onServiceError(UserContract.UserView view, e_2 error) {
    }

    public static void onServiceInfo(UserContract.UserView view, UIServiceInfo entity) {
    }

    public static void onServiceInfoFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onStringResultFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    /**
     * The string result is not parsed or checked, so any text, including an empty string, is
     * accepted unchanged.
     */
    public static void onStringResultSuccess(UserContract.UserView view, String s) {
    }

    public static void onSubmitEnd(UserContract.UserView view) {
    }

    public static void onSubmitError(UserContract.UserView view, e_2 entity) {
    }

    public static void onSubmitStart(UserContract.UserView view) {
    }

    public static void onTokenError(UserContract.UserView view, e_2 e) {
    }

    public static void onUpdateError(UserContract.UserView view, e_2 error) {
    }

    public static void onUpdateUserInfoFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onUpdateUserInfoSuccess(UserContract.UserView view) {
    }

    public static void onUserInfo(UserContract.UserView view, UIUserInfo entity) {
    }

    public static void onUserInfoError(UserContract.UserView view, e_2 error) {
    }

    public static void onUserInfoFailed(UserContract.UserView view, ErrorMessage errorMessage) {
    }

    public static void onUserInfoSuccess(UserContract.UserView view, UIUserInfo uiUserInfo) {
    }

    public static void g(UserContract.UserView view) {
    }

    public static void p(UserContract.UserView view, e_2 message) {
    }

    public static void l(UserContract.UserView view, e_2 message) {
    }

    public static void a(UserContract.UserView view, e_2 message) {
    }

    /**
     * Despite the set prefix, the setters store nothing, because the class has no fields. A page
     * that forwards a setter here and later expects to read the value back must keep that value
     * itself.
     */
    public static void setAutoLogin(UserContract.UserView view, boolean isAutoLogin) {
    }

    public static void setFeedbacks(UserContract.UserView view, List<UIFeedback> feedbacks) {
    }

    public static void setHotSearches(UserContract.UserView view, List<UIHotSearchEntity> hotSearches) {
    }

    public static void setLoginInfo(UserContract.UserView view, UICodeLogin loginInfo) {
    }

    public static void setMessageCount(UserContract.UserView view, UIMessageCount messageCount) {
    }

    public static void setMessages(UserContract.UserView view, BasePage<List<UIMessage>> messages) {
    }

    public static void setOrderInfos(UserContract.UserView view, List<UIOrderInfo> orderInfos) {
    }

    public static void setRefunds(UserContract.UserView view, List<UIRefund> refunds) {
    }

    public static void setSearchResults(UserContract.UserView view, BasePage<List<UISearchEntity>> searchResults) {
    }

    public static void setServiceInfo(UserContract.UserView view, UIServiceInfo serviceInfo) {
    }

    public static void setUserInfo(UserContract.UserView view, UIUserInfo userInfo) {
    }

    /**
     * This is the other non-empty body. It hands the view unchanged to c_2.a, so any rule about
     * the view's state at this point comes from c_2.a.
     */
    public static void showLoading(UserContract.UserView view) {
        c_2.a(view);
    }

    /**
     * Only a has a List of UIFeedback overload. Through erasure this method has the signature
     * (UserView, List), which is why it can sit beside a(view, BasePage) below without a clash.
     */
    public static void a(UserContract.UserView view, List<UIFeedback> list) {
    }

    public static void f(UserContract.UserView view) {
    }

    /**
     * BasePage and List erase to different types, so this overload and the List one above can
     * share the name a. A caller passing a list wrapped in a BasePage resolves here.
     */
    public static void a(UserContract.UserView view, BasePage<List<UIMessage>> listBasePage) {
    }

    public static void m(UserContract.UserView view, e_2 message) {
    }

    public static void m(UserContract.UserView view) {
    }

    /**
     * Of the g overloads, only this one takes a list, so g(view, hotSearchList) is resolved by
     * argument count and then by the List type.
     */
    public static void g(UserContract.UserView view, List<UIHotSearchEntity> hotSearchList) {
    }

    public static void b(UserContract.UserView view) {
    }

    /**
     * f has overloads with no argument, with e_2 and with a List of refund products. A cast null
     * resolves to whichever type it is cast to.
     */
    public static void f(UserContract.UserView view, List<UIRefundProduct> list) {
    }

    public static void a(UserContract.UserView view) {
    }

    /**
     * c's List overload takes order infos. A null passed without a cast is ambiguous with the
     * UICodeLogin and e_2 overloads of c.
     */
    public static void c(UserContract.UserView view, List<UIOrderInfo> newOrderList) {
    }

    public static void k(UserContract.UserView view) {
    }

    /**
     * The d overloads likewise take UICodeLogin, e_2, a list of order refunds, or nothing, and
     * none of them reads its argument.
     */
    public static void d(UserContract.UserView view, List<UIOrderRefund> uiOrderRefunds) {
    }

    /**
     * Like every e_2 overload here, this one ignores the error, so an error forwarded from a page
     * override ends with this call.
     */
    public static void f(UserContract.UserView view, e_2 message) {
    }
}
