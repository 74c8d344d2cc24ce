/*
 * Declares a callback interface that a user-facing page implements and a request interface whose
 * methods each send one RequestBody and return an RxJava Observable of BaseResponse. The callback
 * defaults come in two kinds. The earlier ones hand the page itself, plus their argument, to a
 * method of UserViewDispatcher; the later ones have empty bodies, and onDoneClick returns false.
 * Many names are overloaded, so which default runs is fixed at compile time by the count and
 * declared types of the arguments. Neither interface has fields, so nothing is shared between
 * calls at this level.
 */
package com.rentetia.fortune.mvp.contract;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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
import io.reactivex.Observable;
import java.util.List;
import okhttp3.RequestBody;

/**
 * MVP contract of the user screens: UserView is what UserPresenter may ask of a page
 * (every callback has a default, so a page overrides only those it shows), Model is what
 * UserModel answers, one request a method.
 */
public interface UserContract {
    /**
     * Anything implementing UserView inherits these defaults. An override in the page replaces the
     * default outright, and the dispatcher is reached again only if the override itself calls
     * UserView.super with the same method name, from a class that implements UserView directly. A
     * page that handles a callback itself therefore takes over whatever the forwarding default
     * would have done for it.
     */
    interface UserView extends IView {
        /**
         * Dispatcher names don't track the view's names. A() calls UserViewDispatcher.e(this),
         * K0(e_2) calls e(this, message) and o(List<UIRefundOrder>) calls e(this, list): three
         * different dispatcher overloads, picked by the extra argument. Before renaming or moving
         * anything, follow the call rather than the letter.
         */
        default void A() {
            UserViewDispatcher.e(this);
        }

        /**
         * B() and X0(e_2) both reach dispatcher h, one with only the page and one with the page
         * plus the message, so a change to one h overload leaves the callers of the other
         * untouched.
         */
        default void B() {
            UserViewDispatcher.h(this);
        }

        /**
         * Each forwarding callback passes its argument on as received, with no check, copy or
         * wrapper in between, so a null handed in by a presenter arrives at the dispatcher as
         * null.
         */
        default void B0(e_2 message) {
            UserViewDispatcher.k(this, message);
        }

        default void C0(e_2 message) {
            UserViewDispatcher.u(this, message);
        }

        /**
         * D(e_2) lands on a dispatcher method also called D, one of the few such matches. c1 goes
         * to E, f0 to B and R0 to A, so no mapping between the two naming schemes can be relied
         * on.
         */
        default void D(e_2 message) {
            UserViewDispatcher.D(this, message);
        }

        /**
         * F() and L0(e_2) both end in dispatcher i, the first with just the page and the second
         * with the message as well.
         */
        default void F() {
            UserViewDispatcher.i(this);
        }

        default void G() {
            UserViewDispatcher.l(this);
        }

        default void G0(e_2 message) {
            UserViewDispatcher.j(this, message);
        }

        default void H0(e_2 message) {
            UserViewDispatcher.q(this, message);
        }

        default void K0(e_2 message) {
            UserViewDispatcher.e(this, message);
        }

        default void L0(e_2 message) {
            UserViewDispatcher.i(this, message);
        }

        default void O0(e_2 message) {
            UserViewDispatcher.w(this, message);
        }

        default void Q0(e_2 message) {
            UserViewDispatcher.n(this, message);
        }

        default void R0(e_2 message) {
            UserViewDispatcher.A(this, message);
        }

        default void S0(e_2 message) {
            UserViewDispatcher.t(this, message);
        }

        default void T0(e_2 message) {
            UserViewDispatcher.o(this, message);
        }

        default void U0(e_2 message) {
            UserViewDispatcher.x(this, message);
        }

        default void X0(e_2 message) {
            UserViewDispatcher.h(this, message);
        }

        default void Z0(e_2 message) {
            UserViewDispatcher.g(this, message);
        }

        /**
         * Five overloads named a sit together here, each carrying a different payload type to a
         * dispatcher overload of a that takes that same type. Java chooses among them at compile
         * time from the argument's declared type. A sixth form, a(UICurriculumDetail), sits at the
         * end with an empty body and reaches no dispatcher method.
         */
        default void a(UICodeLogin codeLogin) {
            UserViewDispatcher.a(this, codeLogin);
        }

        default void a(UIMessageCount count) {
            UserViewDispatcher.a(this, count);
        }

        default void a(UIServiceInfo serviceInfo) {
            UserViewDispatcher.a(this, serviceInfo);
        }

        default void a(UIUserInfo userInfo) {
            UserViewDispatcher.a(this, userInfo);
        }

        /**
         * hasPwd is a primitive boolean, so a presenter that passes a Boolean object holding null
         * throws a NullPointerException on unboxing before this body runs. The same holds for
         * setAutoLogin, onAutoLoginChanged and onOpenStateSuccess.
         */
        default void a(boolean hasPwd) {
            UserViewDispatcher.a(this, hasPwd);
        }

        /**
         * b(String) forwards to the dispatcher's a, not b, while b(UICodeLogin) just below
         * forwards to b. The two overloads of one view name therefore end in differently named
         * dispatcher methods.
         */
        default void b(String cash) {
            UserViewDispatcher.a(this, cash);
        }

        default void b(UICodeLogin codeLogin) {
            UserViewDispatcher.b(this, codeLogin);
        }

        default void b0(e_2 message) {
            UserViewDispatcher.b(this, message);
        }

        /**
         * a, b, c and d each take a UICodeLogin and forward it to the dispatcher method of the
         * same letter. Since the payloads are alike, only the letter the presenter calls decides
         * the route.
         */
        default void c(UICodeLogin codeLogin) {
            UserViewDispatcher.c(this, codeLogin);
        }

        default void c0(e_2 message) {
            UserViewDispatcher.v(this, message);
        }

        default void c1(e_2 message) {
            UserViewDispatcher.E(this, message);
        }

        default void d(UICodeLogin codeLogin) {
            UserViewDispatcher.d(this, codeLogin);
        }

        default void d0(e_2 message) {
            UserViewDispatcher.y(this, message);
        }

        default void e1(e_2 message) {
            UserViewDispatcher.s(this, message);
        }

        default void f0(e_2 message) {
            UserViewDispatcher.B(this, message);
        }

        default void g0(e_2 message) {
            UserViewDispatcher.c(this, message);
        }

        /**
         * hideLoading and showLoading both forward. A page that overrides only one of them keeps
         * the other on the dispatcher path, so the two halves of one loading cycle then run in
         * different places.
         */
        default void hideLoading() {
            UserViewDispatcher.hideLoading(this);
        }

        default void i0(e_2 message) {
            UserViewDispatcher.d(this, message);
        }

        default void j0(e_2 message) {
            UserViewDispatcher.r(this, message);
        }

        /**
         * k() goes to dispatcher c with only the page, k0(e_2) goes to C, and c(UICodeLogin) goes
         * to c with a login. Java names are case-sensitive, so c and C are unrelated dispatcher
         * methods.
         */
        default void k() {
            UserViewDispatcher.c(this);
        }

        default void k0(e_2 message) {
            UserViewDispatcher.C(this, message);
        }

        /**
         * l hands the search page to dispatcher b, which is also reached from w(), b(UICodeLogin),
         * b0(e_2) and n(List<UIRefund>). Those five b overloads differ only in their second
         * parameter, or, for w(), in having none.
         */
        default void l(BasePage<List<UISearchEntity>> searchEntityBasePage) {
            UserViewDispatcher.b(this, searchEntityBasePage);
        }

        default void l1(e_2 message) {
            UserViewDispatcher.z(this, message);
        }

        default void m() {
            UserViewDispatcher.d(this);
        }

        default void n() {
            UserViewDispatcher.j(this);
        }

        /**
         * Two dispatcher overloads of one name can't differ only by a List's element type, because
         * List<UIRefund> and List<UIFeedback> erase to the same List. Here each list type reaches
         * its own dispatcher letter: UIFeedback to a, UIRefund to b, UIOrderInfo to c,
         * UIOrderRefund to d, UIRefundOrder to e, UIRefundProduct to f and UIHotSearchEntity to g.
         */
        default void n(List<UIRefund> list) {
            UserViewDispatcher.b(this, list);
        }

        default void o(List<UIRefundOrder> list) {
            UserViewDispatcher.e(this, list);
        }

        /**
         * onAccountBound has a second, no-argument form near the end with an empty body. A
         * presenter calling onAccountBound() reaches nothing unless the page overrides that form,
         * while this form forwards the login payload.
         */
        default void onAccountBound(UICodeLogin account) {
            UserViewDispatcher.onAccountBound(this, account);
        }

        default void onAccountError(e_2 error) {
            UserViewDispatcher.onAccountError(this, error);
        }

        default void onAutoLoginChanged(boolean autoLoginChanged) {
            UserViewDispatcher.onAutoLoginChanged(this, autoLoginChanged);
        }

        default void onAutoLoginError(e_2 error) {
            UserViewDispatcher.onAutoLoginError(this, error);
        }

        /**
         * Failure callbacks take one of two types, ErrorMessage or e_2, fixed by each signature.
         * For names declared with both types, Java binds a call to one form at compile time from
         * the argument's declared type, so the kind of error object a presenter holds decides
         * which default runs.
         */
        default void onAvatarUploadFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onAvatarUploadFailed(this, errorMessage);
        }

        default void onAvatarUploadSuccess() {
            UserViewDispatcher.onAvatarUploadSuccess(this);
        }

        /**
         * Only this e_2 form of onBindError forwards; the ErrorMessage overload near the end is
         * empty. Calling onBindError with an ErrorMessage variable therefore skips the dispatcher
         * entirely, and overriding just one form in a page leaves calls to the other form
         * unchanged.
         */
        default void onBindError(e_2 error) {
            UserViewDispatcher.onBindError(this, error);
        }

        /**
         * Here the split runs the other way from onBindError. This ErrorMessage form forwards,
         * while onBindPhoneFailed(e_2) near the end has an empty body.
         */
        default void onBindPhoneFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onBindPhoneFailed(this, errorMessage);
        }

        default void onBindPhoneSuccess() {
            UserViewDispatcher.onBindPhoneSuccess(this);
        }

        default void onCacheCleared() {
            UserViewDispatcher.onCacheCleared(this);
        }

        default void onCancelled() {
            UserViewDispatcher.onCancelled(this);
        }

        default void onChangeError(e_2 entity) {
            UserViewDispatcher.onChangeError(this, entity);
        }

        default void onCleared() {
            UserViewDispatcher.onCleared(this);
        }

        default void onCodeError(e_2 error) {
            UserViewDispatcher.onCodeError(this, error);
        }

        /**
         * As with onBindPhoneFailed, only this ErrorMessage form reaches the dispatcher;
         * onCodeLoginFailed(e_2) further down does nothing by default.
         */
        default void onCodeLoginFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onCodeLoginFailed(this, errorMessage);
        }

        default void onCodeSent(UICodeLogin codeSent) {
            UserViewDispatcher.onCodeSent(this, codeSent);
        }

        default void onCompleted() {
            UserViewDispatcher.onCompleted(this);
        }

        default void onConfirmError(e_2 entity) {
            UserViewDispatcher.onConfirmError(this, entity);
        }

        default void onConfirmed() {
            UserViewDispatcher.onConfirmed(this);
        }

        default void onCountError(e_2 error) {
            UserViewDispatcher.onCountError(this, error);
        }

        default void onDataEmpty() {
            UserViewDispatcher.onDataEmpty(this);
        }

        default void onDataLoaded() {
            UserViewDispatcher.onDataLoaded(this);
        }

        default void onDeleteError(e_2 error) {
            UserViewDispatcher.onDeleteError(this, error);
        }

        default void onDeleted() {
            UserViewDispatcher.onDeleted(this);
        }

        default void onDetailError(e_2 entity) {
            UserViewDispatcher.onDetailError(this, entity);
        }

        default void onEmptyState() {
            UserViewDispatcher.onEmptyState(this);
        }

        default void onFeedbackError(e_2 error) {
            UserViewDispatcher.onFeedbackError(this, error);
        }

        default void onFeedbackListFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onFeedbackListFailed(this, errorMessage);
        }

        default void onFeedbackListSuccess(List<UIFeedback> list) {
            UserViewDispatcher.onFeedbackListSuccess(this, list);
        }

        default void onFeedbackSubmitFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onFeedbackSubmitFailed(this, errorMessage);
        }

        default void onFeedbackSubmitSuccess() {
            UserViewDispatcher.onFeedbackSubmitSuccess(this);
        }

        /**
         * List<UIFeedback> can reach a page through several callbacks. onFeedbackListSuccess,
         * onFeedbacks, setFeedbacks and t forward to the dispatcher, while showFeedbackList,
         * onFeedbacksLoaded and onFeedbackTitles are empty. What a page must override depends on
         * which name its presenter calls, not on the payload type.
         */
        default void onFeedbacks(List<UIFeedback> data) {
            UserViewDispatcher.onFeedbacks(this, data);
        }

        default void onFinished() {
            UserViewDispatcher.onFinished(this);
        }

        /**
         * Hot-search lists split the same way. onHotSearch, onHotSearchListSuccess, setHotSearches
         * and v(List) forward, while showHotSearches and onHotSearchLoaded have empty bodies.
         */
        default void onHotSearch(List<UIHotSearchEntity> data) {
            UserViewDispatcher.onHotSearch(this, data);
        }

        default void onHotSearchError(e_2 error) {
            UserViewDispatcher.onHotSearchError(this, error);
        }

        default void onHotSearchListFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onHotSearchListFailed(this, errorMessage);
        }

        default void onHotSearchListSuccess(List<UIHotSearchEntity> list) {
            UserViewDispatcher.onHotSearchListSuccess(this, list);
        }

        default void onInfoError(e_2 entity) {
            UserViewDispatcher.onInfoError(this, entity);
        }

        default void onKillSelf() {
            UserViewDispatcher.onKillSelf(this);
        }

        default void onListError(e_2 entity) {
            UserViewDispatcher.onListError(this, entity);
        }

        default void onLoadEnd() {
            UserViewDispatcher.onLoadEnd(this);
        }

        default void onLoadError(e_2 error) {
            UserViewDispatcher.onLoadError(this, error);
        }

        /**
         * Start and end callbacks such as onLoadStart with onLoadEnd, and onSubmitStart with
         * onSubmitEnd, are independent defaults. Nothing here requires an end to follow a start,
         * so the pairing rests entirely on the order in which the caller invokes them.
         */
        default void onLoadStart() {
            UserViewDispatcher.onLoadStart(this);
        }

        default void onLoginCanceled(UICodeLogin loginCanceled) {
            UserViewDispatcher.onLoginCanceled(this, loginCanceled);
        }

        default void onLoginError(e_2 entity) {
            UserViewDispatcher.onLoginError(this, entity);
        }

        default void onLoginFailed(UICodeLogin loginFailed) {
            UserViewDispatcher.onLoginFailed(this, loginFailed);
        }

        default void onLoginSuccess(UICodeLogin loginSuccess) {
            UserViewDispatcher.onLoginSuccess(this, loginSuccess);
        }

        /**
         * Logout has four forwarding callbacks of different shapes. onLogout and onLogoutSuccess
         * take nothing, onLogoutFailed takes an ErrorMessage and onLogoutError takes an e_2. A
         * fifth, onLogoutError(ErrorMessage), is empty.
         */
        default void onLogout() {
            UserViewDispatcher.onLogout(this);
        }

        default void onLogoutError(e_2 error) {
            UserViewDispatcher.onLogoutError(this, error);
        }

        default void onLogoutFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onLogoutFailed(this, errorMessage);
        }

        default void onLogoutSuccess() {
            UserViewDispatcher.onLogoutSuccess(this);
        }

        /**
         * A UIMessageCount reaches the dispatcher through onMessageCount, onMessageCountSuccess,
         * setMessageCount or a(UIMessageCount), each under its own dispatcher name.
         * showMessageCount, near the end, has an empty body.
         */
        default void onMessageCount(UIMessageCount entity) {
            UserViewDispatcher.onMessageCount(this, entity);
        }

        default void onMessageCountFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onMessageCountFailed(this, errorMessage);
        }

        default void onMessageCountSuccess(UIMessageCount uiMessageCount) {
            UserViewDispatcher.onMessageCountSuccess(this, uiMessageCount);
        }

        default void onMessageDeleteFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onMessageDeleteFailed(this, errorMessage);
        }

        default void onMessageDeleteSuccess() {
            UserViewDispatcher.onMessageDeleteSuccess(this);
        }

        default void onMessageError(e_2 entity) {
            UserViewDispatcher.onMessageError(this, entity);
        }

        default void onMessagePageFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onMessagePageFailed(this, errorMessage);
        }

        /**
         * A page of UIMessage arrives through onMessagePageSuccess, onMessages, setMessages or
         * u(BasePage), all of which forward. showMessages, onMessagesLoaded and showMessageList
         * take the same type but are empty.
         */
        default void onMessagePageSuccess(BasePage<List<UIMessage>> listBasePage) {
            UserViewDispatcher.onMessagePageSuccess(this, listBasePage);
        }

        default void onMessageReadFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onMessageReadFailed(this, errorMessage);
        }

        default void onMessageReadSuccess() {
            UserViewDispatcher.onMessageReadSuccess(this);
        }

        default void onMessages(BasePage<List<UIMessage>> data) {
            UserViewDispatcher.onMessages(this, data);
        }

        default void onMessagesError(e_2 error) {
            UserViewDispatcher.onMessagesError(this, error);
        }

        /**
         * onNicknameChanged(String) forwards the new value, while onNicknameChanged() near the end
         * takes no argument and is empty. onNicknameSaved forwards a String, but onNicknameSet
         * does not.
         */
        default void onNicknameChanged(String newNickname) {
            UserViewDispatcher.onNicknameChanged(this, newNickname);
        }

        default void onNicknameSaved(String nickname) {
            UserViewDispatcher.onNicknameSaved(this, nickname);
        }

        default void onNoticeError(e_2 error) {
            UserViewDispatcher.onNoticeError(this, error);
        }

        default void onOpenStateFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onOpenStateFailed(this, errorMessage);
        }

        default void onOpenStateSuccess(boolean isOpenWare) {
            UserViewDispatcher.onOpenStateSuccess(this, isOpenWare);
        }

        default void onOrderError(e_2 entity) {
            UserViewDispatcher.onOrderError(this, entity);
        }

        default void onOrderInfoListFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onOrderInfoListFailed(this, errorMessage);
        }

        /**
         * Order lists come through onOrderInfoListSuccess, onOrders, setOrderInfos and x(List),
         * which forward, or through showOrders and onOrdersLoaded, which are empty.
         */
        default void onOrderInfoListSuccess(List<UIOrderInfo> list) {
            UserViewDispatcher.onOrderInfoListSuccess(this, list);
        }

        default void onOrderRefundError(e_2 error) {
            UserViewDispatcher.onOrderRefundError(this, error);
        }

        default void onOrderRefundListFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onOrderRefundListFailed(this, errorMessage);
        }

        /**
         * Lists of UIOrderRefund reach the dispatcher from onOrderRefundListSuccess,
         * onOrderRefunds and z. setOrderRefunds, showOrderRefunds and onOrderRefundsLoaded drop
         * them unless overridden.
         */
        default void onOrderRefundListSuccess(List<UIOrderRefund> list) {
            UserViewDispatcher.onOrderRefundListSuccess(this, list);
        }

        default void onOrderRefunds(List<UIOrderRefund> data) {
            UserViewDispatcher.onOrderRefunds(this, data);
        }

        default void onOrders(List<UIOrderInfo> result) {
            UserViewDispatcher.onOrders(this, result);
        }

        default void onOrdersError(e_2 error) {
            UserViewDispatcher.onOrdersError(this, error);
        }

        /**
         * This form carries a UICodeLogin to the dispatcher. The no-argument onPasswordChanged()
         * at the end is a separate, empty method that a presenter reaches only by calling it
         * without an argument.
         */
        default void onPasswordChanged(UICodeLogin password) {
            UserViewDispatcher.onPasswordChanged(this, password);
        }

        default void onPasswordError(e_2 error) {
            UserViewDispatcher.onPasswordError(this, error);
        }

        default void onPasswordLoginFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onPasswordLoginFailed(this, errorMessage);
        }

        default void onPasswordLoginSuccess(UICodeLogin uiCodeLogin) {
            UserViewDispatcher.onPasswordLoginSuccess(this, uiCodeLogin);
        }

        default void onPasswordResetFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onPasswordResetFailed(this, errorMessage);
        }

        default void onPasswordResetSuccess() {
            UserViewDispatcher.onPasswordResetSuccess(this);
        }

        /**
         * onPayError and onPaymentError both take an e_2 and forward to different dispatcher
         * methods, so a page overriding one still lets the other reach the dispatcher.
         * onPayError(ErrorMessage) is a third, empty form.
         */
        default void onPayError(e_2 e) {
            UserViewDispatcher.onPayError(this, e);
        }

        default void onPaymentError(e_2 error) {
            UserViewDispatcher.onPaymentError(this, error);
        }

        default void onProfileError(e_2 error) {
            UserViewDispatcher.onProfileError(this, error);
        }

        default void onRateError(e_2 error) {
            UserViewDispatcher.onRateError(this, error);
        }

        default void onRealNameError(e_2 error) {
            UserViewDispatcher.onRealNameError(this, error);
        }

        default void onReceiptError(e_2 entity) {
            UserViewDispatcher.onReceiptError(this, entity);
        }

        default void onRefreshEnd() {
            UserViewDispatcher.onRefreshEnd(this);
        }

        default void onRefreshError(e_2 error) {
            UserViewDispatcher.onRefreshError(this, error);
        }

        /**
         * onRefreshStart, onRefreshing, onRefreshEnd and onRefreshError(e_2) forward, while
         * onRefreshed and onRefreshError(ErrorMessage) near the end are empty. A presenter can end
         * a refresh through either kind of path.
         */
        default void onRefreshStart() {
            UserViewDispatcher.onRefreshStart(this);
        }

        default void onRefreshing() {
            UserViewDispatcher.onRefreshing(this);
        }

        default void onRefundApplyFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onRefundApplyFailed(this, errorMessage);
        }

        default void onRefundApplySuccess() {
            UserViewDispatcher.onRefundApplySuccess(this);
        }

        default void onRefundCancelFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onRefundCancelFailed(this, errorMessage);
        }

        default void onRefundCancelSuccess() {
            UserViewDispatcher.onRefundCancelSuccess(this);
        }

        default void onRefundError(e_2 entity) {
            UserViewDispatcher.onRefundError(this, entity);
        }

        /**
         * The parameter is an e_2 despite its name; it is not the ErrorMessage type taken by
         * onRefundListFailed just below.
         */
        default void onRefundListError(e_2 errorMessage) {
            UserViewDispatcher.onRefundListError(this, errorMessage);
        }

        default void onRefundListFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onRefundListFailed(this, errorMessage);
        }

        /**
         * UIRefund lists have seven entry points. onRefundListSuccess, onRefunds, setRefunds and
         * n(List) forward; showRefunds, onRefundsLoaded and showRefundList are empty.
         */
        default void onRefundListSuccess(List<UIRefund> list) {
            UserViewDispatcher.onRefundListSuccess(this, list);
        }

        default void onRefundOrderError(e_2 entity) {
            UserViewDispatcher.onRefundOrderError(this, entity);
        }

        default void onRefundOrderListFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onRefundOrderListFailed(this, errorMessage);
        }

        /**
         * Refund-order lists forward through onRefundOrderListSuccess, onRefundOrders and o(List).
         * setRefundOrders, showRefundOrders and onRefundOrdersLoaded take the same
         * List<UIRefundOrder> but do nothing by default.
         */
        default void onRefundOrderListSuccess(List<UIRefundOrder> list) {
            UserViewDispatcher.onRefundOrderListSuccess(this, list);
        }

        default void onRefundOrders(List<UIRefundOrder> data) {
            UserViewDispatcher.onRefundOrders(this, data);
        }

        default void onRefundProductError(e_2 entity) {
            UserViewDispatcher.onRefundProductError(this, entity);
        }

        default void onRefundProductListFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onRefundProductListFailed(this, errorMessage);
        }

        /**
         * Refund-product lists forward through onRefundProductListSuccess, onRefundProducts and
         * w(List). setRefundProducts, showRefundProducts and onRefundProductsLoaded are empty.
         */
        default void onRefundProductListSuccess(List<UIRefundProduct> list) {
            UserViewDispatcher.onRefundProductListSuccess(this, list);
        }

        default void onRefundProducts(List<UIRefundProduct> result) {
            UserViewDispatcher.onRefundProducts(this, result);
        }

        default void onRefundProductsError(e_2 error) {
            UserViewDispatcher.onRefundProductsError(this, error);
        }

        default void onRefunds(List<UIRefund> data) {
            UserViewDispatcher.onRefunds(this, data);
        }

        default void onRefundsError(e_2 error) {
            UserViewDispatcher.onRefundsError(this, error);
        }

        default void onRegisterError(e_2 entity) {
            UserViewDispatcher.onRegisterError(this, entity);
        }

        default void onRegisterFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onRegisterFailed(this, errorMessage);
        }

        default void onRegisterSuccess() {
            UserViewDispatcher.onRegisterSuccess(this);
        }

        default void onRemoveError(e_2 entity) {
            UserViewDispatcher.onRemoveError(this, entity);
        }

        default void onReset() {
            UserViewDispatcher.onReset(this);
        }

        default void onSaveError(e_2 entity) {
            UserViewDispatcher.onSaveError(this, entity);
        }

        default void onSaved() {
            UserViewDispatcher.onSaved(this);
        }

        default void onSearchError(e_2 error) {
            UserViewDispatcher.onSearchError(this, error);
        }

        default void onSearchHistoryClearFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onSearchHistoryClearFailed(this, errorMessage);
        }

        default void onSearchHistoryClearSuccess() {
            UserViewDispatcher.onSearchHistoryClearSuccess(this);
        }

        default void onSearchPageFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onSearchPageFailed(this, errorMessage);
        }

        /**
         * Search pages forward through onSearchPageSuccess, onSearchResults, setSearchResults and
         * l. showSearchResults and onSearchStockSuccess carry the same BasePage type with empty
         * bodies.
         */
        default void onSearchPageSuccess(BasePage<List<UISearchEntity>> listBasePage) {
            UserViewDispatcher.onSearchPageSuccess(this, listBasePage);
        }

        default void onSearchResults(BasePage<List<UISearchEntity>> basePage) {
            UserViewDispatcher.onSearchResults(this, basePage);
        }

        default void onSendCodeFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onSendCodeFailed(this, errorMessage);
        }

        default void onSendCodeSuccess() {
            UserViewDispatcher.onSendCodeSuccess(this);
        }

        default void onServiceError(e_2 error) {
            UserViewDispatcher.onServiceError(this, error);
        }

        /**
         * Service info forwards through onServiceInfo, setServiceInfo and a(UIServiceInfo), and
         * its failure through onServiceInfoFailed(ErrorMessage). onServiceInfoSuccess,
         * showServiceInfo and onServiceInfoError(e_2) further down are empty.
         */
        default void onServiceInfo(UIServiceInfo entity) {
            UserViewDispatcher.onServiceInfo(this, entity);
        }

        default void onServiceInfoFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onServiceInfoFailed(this, errorMessage);
        }

        default void onStringResultFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onStringResultFailed(this, errorMessage);
        }

        /**
         * A plain String result forwards here under the same dispatcher name. onTextResult(String)
         * at the end is empty, and b(String) reaches dispatcher a.
         */
        default void onStringResultSuccess(String s) {
            UserViewDispatcher.onStringResultSuccess(this, s);
        }

        default void onSubmitEnd() {
            UserViewDispatcher.onSubmitEnd(this);
        }

        default void onSubmitError(e_2 entity) {
            UserViewDispatcher.onSubmitError(this, entity);
        }

        default void onSubmitStart() {
            UserViewDispatcher.onSubmitStart(this);
        }

        default void onTokenError(e_2 e) {
            UserViewDispatcher.onTokenError(this, e);
        }

        default void onUpdateError(e_2 error) {
            UserViewDispatcher.onUpdateError(this, error);
        }

        default void onUpdateUserInfoFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onUpdateUserInfoFailed(this, errorMessage);
        }

        default void onUpdateUserInfoSuccess() {
            UserViewDispatcher.onUpdateUserInfoSuccess(this);
        }

        /**
         * UIUserInfo forwards through onUserInfo, onUserInfoSuccess, setUserInfo and
         * a(UIUserInfo); showUserInfo is the empty counterpart.
         */
        default void onUserInfo(UIUserInfo entity) {
            UserViewDispatcher.onUserInfo(this, entity);
        }

        default void onUserInfoError(e_2 error) {
            UserViewDispatcher.onUserInfoError(this, error);
        }

        default void onUserInfoFailed(ErrorMessage errorMessage) {
            UserViewDispatcher.onUserInfoFailed(this, errorMessage);
        }

        default void onUserInfoSuccess(UIUserInfo uiUserInfo) {
            UserViewDispatcher.onUserInfoSuccess(this, uiUserInfo);
        }

        /**
         * p() shares dispatcher g with Z0(e_2) and v(List<UIHotSearchEntity>), three overloads
         * told apart by their second argument or its absence.
         */
        default void p() {
            UserViewDispatcher.g(this);
        }

        default void p0(e_2 message) {
            UserViewDispatcher.p(this, message);
        }

        default void p1(e_2 message) {
            UserViewDispatcher.l(this, message);
        }

        default void s0(e_2 message) {
            UserViewDispatcher.a(this, message);
        }

        /**
         * setAutoLogin and onAutoLoginChanged both forward a boolean, while
         * onAutoLoginSet(boolean) near the end is empty. The three are distinct methods whatever
         * the value passed.
         */
        default void setAutoLogin(boolean isAutoLogin) {
            UserViewDispatcher.setAutoLogin(this, isAutoLogin);
        }

        default void setFeedbacks(List<UIFeedback> feedbacks) {
            UserViewDispatcher.setFeedbacks(this, feedbacks);
        }

        default void setHotSearches(List<UIHotSearchEntity> hotSearches) {
            UserViewDispatcher.setHotSearches(this, hotSearches);
        }

        default void setLoginInfo(UICodeLogin loginInfo) {
            UserViewDispatcher.setLoginInfo(this, loginInfo);
        }

        default void setMessageCount(UIMessageCount messageCount) {
            UserViewDispatcher.setMessageCount(this, messageCount);
        }

        default void setMessages(BasePage<List<UIMessage>> messages) {
            UserViewDispatcher.setMessages(this, messages);
        }

        default void setOrderInfos(List<UIOrderInfo> orderInfos) {
            UserViewDispatcher.setOrderInfos(this, orderInfos);
        }

        default void setRefunds(List<UIRefund> refunds) {
            UserViewDispatcher.setRefunds(this, refunds);
        }

        default void setSearchResults(BasePage<List<UISearchEntity>> searchResults) {
            UserViewDispatcher.setSearchResults(this, searchResults);
        }

        default void setServiceInfo(UIServiceInfo serviceInfo) {
            UserViewDispatcher.setServiceInfo(this, serviceInfo);
        }

        default void setUserInfo(UIUserInfo userInfo) {
            UserViewDispatcher.setUserInfo(this, userInfo);
        }

        default void showLoading() {
            UserViewDispatcher.showLoading(this);
        }

        default void t(List<UIFeedback> list) {
            UserViewDispatcher.a(this, list);
        }

        /**
         * u() and u(BasePage) share a view name but land on unrelated dispatcher methods, f and a;
         * the number of arguments alone decides which one runs.
         */
        default void u() {
            UserViewDispatcher.f(this);
        }

        default void u(BasePage<List<UIMessage>> listBasePage) {
            UserViewDispatcher.a(this, listBasePage);
        }

        default void u1(e_2 message) {
            UserViewDispatcher.m(this, message);
        }

        default void v() {
            UserViewDispatcher.m(this);
        }

        default void v(List<UIHotSearchEntity> hotSearchList) {
            UserViewDispatcher.g(this, hotSearchList);
        }

        default void w() {
            UserViewDispatcher.b(this);
        }

        default void w(List<UIRefundProduct> list) {
            UserViewDispatcher.f(this, list);
        }

        /**
         * x() reaches dispatcher a with only the page, while x(List<UIOrderInfo>) reaches c with
         * the orders, so the overload chosen changes both the dispatcher method and what it
         * receives.
         */
        default void x() {
            UserViewDispatcher.a(this);
        }

        default void x(List<UIOrderInfo> newOrderList) {
            UserViewDispatcher.c(this, newOrderList);
        }

        /**
         * y() goes to dispatcher k, which is also the target of B0(e_2).
         */
        default void y() {
            UserViewDispatcher.k(this);
        }

        default void z(List<UIOrderRefund> uiOrderRefunds) {
            UserViewDispatcher.d(this, uiOrderRefunds);
        }

        /**
         * z0 is the last forwarding default. Every UserView method below has an empty body, except
         * onDoneClick, which returns a constant.
         */
        default void z0(e_2 message) {
            UserViewDispatcher.f(this, message);
        }

        default void onSubmitCodeError(e_2 msg) {
        }

        default void onSubmitCodeSuccess() {
        }

        default void showHotSearches(List<UIHotSearchEntity> arg0) {
        }

        default void showUserInfo(UIUserInfo arg0) {
        }

        default void onSearchResultsError(e_2 msg) {
        }

        default void showSearchResults(BasePage<List<UISearchEntity>> arg0) {
        }

        default void onUnbindAccountError(e_2 msg) {
        }

        default void onUnbindAccountSuccess() {
        }

        default void onClearNotificationsError(e_2 msg) {
        }

        default void onClearNotificationsSuccess() {
        }

        default void onChangePasswordError(e_2 msg) {
        }

        default void onChangePasswordSuccess() {
        }

        default void onUpdateProfileError(e_2 msg) {
        }

        default void onUpdateProfileSuccess() {
        }

        default void onConfirmPaymentError(e_2 msg) {
        }

        default void onConfirmPaymentSuccess() {
        }

        /**
         * The login-by-code, login-by-password, account-register and third-party pairs all report
         * success with a UICodeLogin and failure with an e_2. None of them forwards, so a page
         * learns these outcomes only by overriding them.
         */
        default void onLoginByCodeError(e_2 msg) {
        }

        default void onLoginByCodeSuccess(UICodeLogin arg0) {
        }

        default void onBindPhoneError(e_2 msg) {
        }

        default void onFeedbackListError(e_2 msg) {
        }

        default void showFeedbackList(List<UIFeedback> arg0) {
        }

        default void onSubscribeObserverError(e_2 msg) {
        }

        default void onSubscribeObserverSuccess() {
        }

        default void onLoginByPasswordError(e_2 msg) {
        }

        default void onLoginByPasswordSuccess(UICodeLogin arg0) {
        }

        default void onRegisterAccountError(e_2 msg) {
        }

        default void onRegisterAccountSuccess(UICodeLogin arg0) {
        }

        default void onThirdPartyLoginError(e_2 msg) {
        }

        default void onThirdPartyLoginSuccess(UICodeLogin arg0) {
        }

        default void showRefunds(List<UIRefund> arg0) {
        }

        default void onSubmitRealNameError(e_2 msg) {
        }

        default void onSubmitRealNameSuccess() {
        }

        default void onMessageCountError(e_2 msg) {
        }

        default void showMessageCount(UIMessageCount arg0) {
        }

        default void showMessages(BasePage<List<UIMessage>> arg0) {
        }

        default void showOrders(List<UIOrderInfo> arg0) {
        }

        default void onOrderRefundsError(e_2 msg) {
        }

        default void showOrderRefunds(List<UIOrderRefund> arg0) {
        }

        default void onRefundOrdersError(e_2 msg) {
        }

        default void showRefundOrders(List<UIRefundOrder> arg0) {
        }

        default void showRefundProducts(List<UIRefundProduct> arg0) {
        }

        default void onDeleteAccountError(e_2 msg) {
        }

        default void onDeleteAccountSuccess() {
        }

        default void onRemoveFavoriteError(e_2 msg) {
        }

        default void onRemoveFavoriteSuccess() {
        }

        default void onServiceInfoError(e_2 msg) {
        }

        default void showServiceInfo(UIServiceInfo arg0) {
        }

        default void onConfirmReceiptError(e_2 msg) {
        }

        default void onConfirmReceiptSuccess() {
        }

        default void onRateOrderError(e_2 msg) {
        }

        default void onRateOrderSuccess() {
        }

        default void onAutoLoginSet(boolean arg0) {
        }

        default void onNicknameError(e_2 msg) {
        }

        default void onNicknameSet(String arg0) {
        }

        default void onProductError(e_2 error) {
        }

        default void onTypeError(e_2 error) {
        }

        default void setRefundOrders(List<UIRefundOrder> orders) {
        }

        default void onApplyError(e_2 error) {
        }

        default void setRefundProducts(List<UIRefundProduct> products) {
        }

        default void onRefundSuccess() {
        }

        default void setOrderRefunds(List<UIOrderRefund> res) {
        }

        default void showError(e_2 error) {
        }

        default void onPasswordUpdateSuccess() {
        }

        /**
         * onSendVerificationCodeError and onSendVerificationCodeFailed take the same e_2 type yet
         * are distinct methods. Overriding one has no effect on calls to the other.
         */
        default void onVerificationCodeSent() {
        }

        default void onSendVerificationCodeError(e_2 msg) {
        }

        default void onSendVerificationCodeFailed(e_2 error) {
        }

        default void onSendVerificationCodeSuccess() {
        }

        default void onOtherLoginSuccess(UICodeLogin arg0) {
        }

        default void onCodeLoginSuccess(UICodeLogin arg0) {
        }

        default void onOtherLoginFailed(ErrorMessage message) {
        }

        default void onTokenLoginFailed(ErrorMessage message) {
        }

        default void onTokenLoginSuccess(UICodeLogin arg0) {
        }

        default void onServiceInfoSuccess(UIServiceInfo uiServiceInfo) {
        }

        default void onModifySuccess() {
        }

        default void onBindWechatSuccess() {
        }

        /**
         * Several of these ErrorMessage forms, such as onBindError, onLoadError, onLoginError and
         * onOrderError, share a name with an e_2 form higher up that forwards; these do nothing by
         * default. Switching a presenter's error variable from e_2 to ErrorMessage therefore
         * silently moves its calls onto an empty default.
         */
        default void onBindError(ErrorMessage error) {
        }

        default void onRebindError(ErrorMessage error) {
        }

        default void onLogoutError(ErrorMessage error) {
        }

        default void onRefreshError(ErrorMessage error) {
        }

        default void onAccountBound() {
        }

        default void onDeleteError(ErrorMessage error) {
        }

        default void onCommitError(ErrorMessage error) {
        }

        default void onLoadError(ErrorMessage error) {
        }

        default void onPasswordChanged() {
        }

        default void onPhoneBound() {
        }

        default void onSubmitError(ErrorMessage error) {
        }

        default void onUploadError(ErrorMessage error) {
        }

        default void onPayError(ErrorMessage error) {
        }

        default void onRemoveError(ErrorMessage error) {
        }

        default void onRateError(ErrorMessage error) {
        }

        default void onReceiptError(ErrorMessage error) {
        }

        default void onCancelError(ErrorMessage error) {
        }

        default void onChangeError(ErrorMessage error) {
        }

        default void onSaveError(ErrorMessage error) {
        }

        default void onFetchError(ErrorMessage error) {
        }

        default void onQueryError(ErrorMessage error) {
        }

        default void onFeedError(ErrorMessage error) {
        }

        default void onSendError(ErrorMessage error) {
        }

        default void onVerifyError(ErrorMessage error) {
        }

        default void onRegisterError(ErrorMessage error) {
        }

        default void onLoginError(ErrorMessage error) {
        }

        default void onAvatarError(ErrorMessage error) {
        }

        default void onOrderError(ErrorMessage error) {
        }

        default void onRefreshed() {
        }

        default void onMessageError(ErrorMessage error) {
        }

        default void onNicknameChanged() {
        }

        default void onRefundsLoaded(List<UIRefund> refunds) {
        }

        default void onRefundOrdersLoaded(List<UIRefundOrder> orders) {
        }

        default void onRefundError(ErrorMessage error) {
        }

        default void onSettingError(ErrorMessage error) {
        }

        default void onThirdPartyError(ErrorMessage error) {
        }

        default void onFeedbacksLoaded(List<UIFeedback> feedbacks) {
        }

        default void onFeedbackSubmitted() {
        }

        default void onMessagesLoaded(BasePage<List<UIMessage>> messages) {
        }

        default void onCodeError(ErrorMessage error) {
        }

        default void onDeviceError(ErrorMessage error) {
        }

        default void onHotSearchLoaded(List<UIHotSearchEntity> entities) {
        }

        default void onDataCleared() {
        }

        default void onRefundProductsLoaded(List<UIRefundProduct> products) {
        }

        default void onRealNameSubmitted() {
        }

        default void onOrdersLoaded(List<UIOrderInfo> orders) {
        }

        default void onProfileUpdated() {
        }

        default void onOrderSubmitted() {
        }

        default void onOrderRefundsLoaded(List<UIOrderRefund> refunds) {
        }

        default void onShow() {
        }

        default void onHide() {
        }

        default void onLoginInfoSaved(UICodeLogin data) {
        }

        default void showToast(String message) {
        }

        default void onCodeLogin(UICodeLogin data) {
        }

        default void onTextResult(String data) {
        }

        default void onCodeSaved(UICodeLogin data) {
        }

        default void onCodeFailed(UICodeLogin data) {
        }

        default void onVerifyCodeSent() {
        }

        default void onLoginResult(UICodeLogin result) {
        }

        default void onVerifyCodeError(e_2 err) {
        }

        default void onSetPasswordSuccess() {
        }

        default void showErrorMessage(e_2 error) {
        }

        default void onFeedbackTitlesError(ErrorMessage errorMessage) {
        }

        default void onFeedbackTitles(List<UIFeedback> feedback) {
        }

        default void onFeedbackSubmitError(ErrorMessage errorMessage) {
        }

        default void onResetCodeChecked(String msg) {
        }

        /**
         * Here the empty form is the e_2 one. A presenter passing an e_2 to onBindPhoneFailed or
         * onCodeLoginFailed reaches nothing unless the page overrides this exact signature, while
         * passing an ErrorMessage reaches the dispatcher.
         */
        default void onBindPhoneFailed(e_2 err) {
        }

        default void onCodeLoginFailed(e_2 err) {
        }

        default void onCheckResetCodeFailed(e_2 err) {
        }

        default void onRegisterCodeFailed(e_2 err) {
        }

        default void onVerifyCodeFailed(e_2 err) {
        }

        default void onRegisterCodeSent() {
        }

        default void showMessageList(BasePage<List<UIMessage>> result) {
        }

        default void onMarkReadError(e_2 errorResponse) {
        }

        default void onAllReadResult(boolean allGood) {
        }

        default void showRefundList(List<UIRefund> uiRefunds) {
        }

        default void onHotStockSuccess(BasePage<List<UIHotStock>> page) {
        }

        default void onSearchStockSuccess(BasePage<List<UISearchEntity>> page) {
        }

        default void onSearchPlateSuccess(BasePage<List<UIPlateSearch>> data) {
        }

        /**
         * onAddConcernSuccess and onCancelConcernSuccess each exist with and without an
         * EventAttent, and all four forms are empty. A page overriding only one form sees only the
         * calls made with that argument count.
         */
        default void onAddConcernSuccess(EventAttent data) {
        }

        default void onCancelConcernSuccess(EventAttent data) {
        }

        default void onCancelConcernFailed(e_2 errorMessage) {
        }

        default void onAddConcernFailed(e_2 errorMessage) {
        }

        default void onSearchPlateFailed(e_2 errorMessage) {
        }

        default void onHotStockFailed(e_2 errorMessage) {
        }

        default void onSearchStockFailed(e_2 errorMessage) {
        }

        default void onCancelLikeError(e_2 errorMsg) {
        }

        default void onHotTopicsError(e_2 errorMsg) {
        }

        /**
         * onIntelligenceListError exists for both e_2 and ErrorMessage, both empty, so a page that
         * handles one type still ignores calls made with the other.
         */
        default void onIntelligenceListError(e_2 errorMsg) {
        }

        default void onHotLivesError(e_2 errorMsg) {
        }

        default void onHomeBannersError(e_2 errorMsg) {
        }

        default void onHomeIconsError(e_2 errorMsg) {
        }

        default void onHotLives(BasePage<List<UIHotLive>> records) {
        }

        default void onHomeBanners(List<UIHomeBannerEntity> list) {
        }

        default void onHomeIcons(List<UIHomeIconEntity> list) {
        }

        default void onIntelligenceList(BasePage<List<UIIntelligence>> data) {
        }

        default void onHotTopics(BasePage<List<UITopic>> data) {
        }

        /**
         * position is a plain int with no check here; an overriding page that indexes a list with
         * it gets only that list's own bounds checking.
         */
        default void onLikeSuccess(int position) {
        }

        default void onCancelLikeSuccess(int position) {
        }

        default void onAddConcernSuccess() {
        }

        default void onCancelConcernSuccess() {
        }

        default void onAiStockPoolError(e_2 msg) {
        }

        default void onHomeIconError(e_2 msg) {
        }

        default void onAddConcernError(e_2 msg) {
        }

        default void onBannerError(e_2 msg) {
        }

        default void onCancelConcernError(e_2 msg) {
        }

        /**
         * Banner lists of UIHomeBannerEntity can arrive through onHomeBanners, showBanners,
         * showBannerList, showHomeBanner or showBannerByType. All are empty, so each one a
         * presenter uses needs its own override.
         */
        default void showBanners(List<UIHomeBannerEntity> list) {
        }

        /**
         * UIHomeLiveInfo is written with its full package because it isn't among the imports. The
         * extra boolean is part of the signature, so an override must declare both parameters.
         */
        default void showHomeLive(com.rentetia.fortune.mvp.model.entity.UIHomeLiveInfo data, boolean withOutImg) {
        }

        default void onHomeLiveError(e_2 msg) {
        }

        /**
         * Unlike the other error callbacks, this one also takes a String. An override with only
         * the e_2 parameter would be a new overload rather than an override, and calls would still
         * reach this empty default.
         */
        default void onTrendPanelsError(e_2 msg, String type) {
        }

        default void showBannerList(List<UIHomeBannerEntity> list) {
        }

        default void handleUserInfoFailure(e_2 errorMessage) {
        }

        default void handleBannerFailure(e_2 errorMessage) {
        }

        default void showHomeBanner(List<UIHomeBannerEntity> adInfo) {
        }

        default void showHotTopics(BasePage<List<UITopic>> topicList) {
        }

        default void showHomeLiveList(BasePage<List<UIHomeLive>> liveList) {
        }

        default void onEventNuggetError(e_2 exception) {
        }

        default void onHomeTopBannerError(e_2 exception) {
        }

        default void onHomeAdError(e_2 exception) {
        }

        default void onHomeEntryError(e_2 exception) {
        }

        default void onHomeRecommendError(e_2 exception) {
        }

        default void onTodayHotError(e_2 exception) {
        }

        default void onUserLiveError(e_2 exception) {
        }

        default void onLiveMessageError(e_2 exception) {
        }

        default void onRemoveConcernError(e_2 exception) {
        }

        default void showBannerByType(List<UIHomeBannerEntity> bannerList, int type) {
        }

        default void onRemoveConcernSuccess() {
        }

        default void onIntelligenceListError(ErrorMessage errorMessage) {
        }

        default void onJumpIntelligenceError(ErrorMessage errorMessage) {
        }

        default void onIntelligenceListLoaded(BasePage<List<UIIntelligence>> response) {
        }

        default void onCancelJumpIntelligenceError(ErrorMessage errorMessage) {
        }

        default void onCancelJumpIntelligenceSuccess(int position) {
        }

        default void onJumpIntelligenceSuccess(int position) {
        }

        /**
         * o1 takes an e_2 like p1, l1 and u1 above, but it has an empty body and reaches no
         * dispatcher method.
         */
        default void o1(e_2 message) {
        }

        /**
         * Unlike the other a overloads, this one forwards nothing, so a UICurriculumDetail passed
         * to a is dropped unless the page overrides this form.
         */
        default void a(UICurriculumDetail curriculum) {
        }

        default void onModifyUserStockFailed(ErrorMessage errorMessage) {
        }

        /**
         * The only default with a result: every page that doesn't override it answers false to its
         * caller.
         */
        default boolean onDoneClick() {
            return false;
        }

        default void onModifyUserStockSuccess() {
        }
    }

    /**
     * Each request takes an okhttp3 RequestBody that the caller has already built, so the content
     * type and encoding are chosen by the caller. Where BaseResponse has a type argument, the
     * payload comes back typed; elsewhere BaseResponse is used as a raw type, so any generic
     * payload it carries is erased for the caller.
     */
    interface Model extends IModel {
        /**
         * loginByCode, sendLoginCode, bindCodeLogin and loginByPassword all answer with a
         * UICodeLogin. The view's UICodeLogin callbacks can therefore take the result of any of
         * the four, and the presenter decides which result feeds which callback.
         */
        Observable<BaseResponse<UICodeLogin>> loginByCode(RequestBody requestBody);

        /**
         * A raw BaseResponse gives the compiler no payload type. The submit and post methods below
         * share this shape, so their callers can rely only on the wrapper itself.
         */
        Observable<BaseResponse> submitUserBase(RequestBody requestBody);

        Observable<BaseResponse<List<UIOrderRefund>>> getOrderRefunds(RequestBody requestBody);

        /**
         * RxJava 2 forbids null items, so each emission here is a BaseResponse object, and a
         * missing payload can only show up inside it. Threading is left to subscribeOn and
         * observeOn, so these signatures fix no thread.
         */
        Observable<BaseResponse> postUserRaw(RequestBody requestBody);

        Observable<BaseResponse<UICodeLogin>> sendLoginCode(RequestBody requestBody);

        /**
         * The UIMessageCount returned here matches the type taken by the view's message-count
         * callbacks, so it can be passed to them without conversion.
         */
        Observable<BaseResponse<UIMessageCount>> getMessageCount(RequestBody requestBody);

        Observable<BaseResponse> submitUserLogout(RequestBody requestBody);

        Observable<BaseResponse<UICodeLogin>> bindCodeLogin(RequestBody requestBody);

        /**
         * The UIUserInfo payload matches onUserInfo, onUserInfoSuccess, setUserInfo and
         * a(UIUserInfo) in the view.
         */
        Observable<BaseResponse<UIUserInfo>> getUserInfo(RequestBody requestBody);

        Observable<BaseResponse> submitUserAction(RequestBody requestBody);

        Observable<BaseResponse> submitUserSettings(RequestBody requestBody);

        /**
         * The result nests three layers: BaseResponse around BasePage around a List of UIMessage.
         * The BasePage the view's message callbacks expect is the payload one level in.
         */
        Observable<BaseResponse<BasePage<List<UIMessage>>>> getMessagePage(RequestBody requestBody);

        Observable<BaseResponse> submitUserFeedbackBase(RequestBody requestBody);

        /**
         * The result has the same layering as getMessagePage, with UISearchEntity as the element
         * type; the inner BasePage matches the view's search-page callbacks.
         */
        Observable<BaseResponse<BasePage<List<UISearchEntity>>>> searchUserPage(RequestBody requestBody);

        Observable<BaseResponse<UIServiceInfo>> getServiceInfo(RequestBody requestBody);

        /**
         * The List<UIRefund> payload matches n and the refund-list callbacks of the view.
         */
        Observable<BaseResponse<List<UIRefund>>> getRefunds(RequestBody requestBody);

        Observable<BaseResponse> submitUserExtra(RequestBody requestBody);

        Observable<BaseResponse<List<UIOrderInfo>>> getOrderInfos(RequestBody requestBody);

        /**
         * getRefundOrders yields UIRefundOrder, while getOrderRefunds above yields UIOrderRefund.
         * These are different entity types, and the view likewise keeps separate callbacks for
         * each: o for the first, z for the second.
         */
        Observable<BaseResponse<List<UIRefundOrder>>> getRefundOrders(RequestBody requestBody);

        Observable<BaseResponse> submitUserPayment(RequestBody requestBody);

        Observable<BaseResponse> submitUserUpdate(RequestBody requestBody);

        /**
         * The List<UIFeedback> payload is the type taken by t and by the feedback-list callbacks
         * of the view.
         */
        Observable<BaseResponse<List<UIFeedback>>> getFeedbacks(RequestBody requestBody);

        Observable<BaseResponse> submitUserDelete(RequestBody requestBody);

        /**
         * The List<UIRefundProduct> payload matches w(List) and the refund-product callbacks of
         * the view.
         */
        Observable<BaseResponse<List<UIRefundProduct>>> getRefundProducts(RequestBody requestBody);

        Observable<BaseResponse> submitUserSync(RequestBody requestBody);

        Observable<BaseResponse> submitUserNotify(RequestBody requestBody);

        Observable<BaseResponse> submitUserRegister(RequestBody requestBody);

        Observable<BaseResponse> submitUserReset(RequestBody requestBody);

        Observable<BaseResponse<UICodeLogin>> loginByPassword(RequestBody requestBody);

        Observable<BaseResponse> submitUserCancel(RequestBody requestBody);

        /**
         * The List<UIHotSearchEntity> payload matches v(List) and the hot-search callbacks, which
         * reach dispatcher g or their own names depending on the callback the presenter calls.
         */
        Observable<BaseResponse<List<UIHotSearchEntity>>> getHotSearches(RequestBody requestBody);
    }
}
