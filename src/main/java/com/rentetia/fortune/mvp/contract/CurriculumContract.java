/*
 * Declares both sides of the curriculum screens' MVP exchange: a large view callback interface and
 * a request interface for the model. Most view callbacks pass this view and their argument on to a
 * static method of CurriculumViewHelper. A later run of callbacks has empty bodies and does
 * nothing unless a page overrides it. Many callbacks are overloaded by payload type or by error
 * type (ErrorMessage or e_2). Java picks among them by the static argument type, so the overload a
 * presenter calls decides whether helper code runs at all. The model interface turns a RequestBody
 * into an Observable of BaseResponse, typed with the same page and entity types the view callbacks
 * receive.
 */
package com.rentetia.fortune.mvp.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UIAdviserInfo;
import com.rentetia.fortune.mvp.model.entity.UIClassItem;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;
import com.rentetia.fortune.mvp.model.entity.UICurriculumType;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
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

/**
 * MVP contract of the curriculum screens: CurriculumView is what CurriculumPresenter may ask of a page
 * (every callback has a default, so a page overrides only those it shows), CurriculumModel2 is what
 * CurriculumModel answers, one request a method.
 */
public interface CurriculumContract {
    /**
     * A page that overrides a forwarding default replaces the helper call for that page only.
     * Pages that don't override it keep the helper behaviour, so changing a default here changes
     * every such page at once.
     */
    interface CurriculumView extends IView {
        /**
         * Each default from here down to z() is one static call on CurriculumViewHelper with this
         * as the first argument. What happens is decided in the helper, not in the view.
         */
        default void A0(e_2 message) {
            CurriculumViewHelper.w(this, message);
        }

        /**
         * Helper targets don't follow the view method's name. D0 goes to the helper's n, A0 to its
         * w, so each pair has to be read as written before either side is renamed.
         */
        default void D0(e_2 message) {
            CurriculumViewHelper.n(this, message);
        }

        /**
         * H() passes only this, which reaches the one-argument helper d. m1 reaches a different d
         * overload, the one that also takes an e_2.
         */
        default void H() {
            CurriculumViewHelper.d(this);
        }

        default void I0(e_2 message) {
            CurriculumViewHelper.t(this, message);
        }

        default void P0(e_2 message) {
            CurriculumViewHelper.p(this, message);
        }

        default void W0(e_2 message) {
            CurriculumViewHelper.k(this, message);
        }

        /**
         * Seven overloads named a start here, told apart by parameter type. Java chooses at
         * compile time from the argument's declared type, so a call with a bare null is ambiguous
         * and does not compile.
         */
        default void a(UIAdviserInfo info) {
            CurriculumViewHelper.a(this, info);
        }

        default void a(UIInvestVideo investVideo) {
            CurriculumViewHelper.a(this, investVideo);
        }

        default void a(UIJumpQuery jumpQuery) {
            CurriculumViewHelper.a(this, jumpQuery);
        }

        default void a(UILiveDetail liveDetail) {
            CurriculumViewHelper.a(this, liveDetail);
        }

        default void a(UILiveInfo liveInfo) {
            CurriculumViewHelper.a(this, liveInfo);
        }

        default void a(UIPhotoLiveInfo livePhotoInfo) {
            CurriculumViewHelper.a(this, livePhotoInfo);
        }

        default void a(UITopic topic) {
            CurriculumViewHelper.a(this, topic);
        }

        /**
         * The names cross over. a(int) forwards to the helper's b, and b(int) below forwards to
         * the helper's a, so a change to either helper method shows up under the other view name.
         */
        default void a(int count) {
            CurriculumViewHelper.b(this, count);
        }

        default void a0(e_2 message) {
            CurriculumViewHelper.g(this, message);
        }

        default void b(int flag) {
            CurriculumViewHelper.a(this, flag);
        }

        /**
         * c and d both take a String and reach the helper's a and b. Among the many a and b
         * overloads there, the String parameter selects the one called.
         */
        default void c(String message) {
            CurriculumViewHelper.a(this, message);
        }

        default void d(String content) {
            CurriculumViewHelper.b(this, content);
        }

        /**
         * The one- and two-letter callbacks that take an e_2 (A0, D0, d1, e0, and so on) each map
         * to a different single-letter helper method. The helper letters run from a to A, with
         * none repeated among these e_2 calls.
         */
        default void d1(e_2 message) {
            CurriculumViewHelper.l(this, message);
        }

        default void e0(e_2 message) {
            CurriculumViewHelper.c(this, message);
        }

        default void f1(e_2 message) {
            CurriculumViewHelper.i(this, message);
        }

        default void h1(e_2 message) {
            CurriculumViewHelper.o(this, message);
        }

        /**
         * i(), j() and o() take no argument and reach the helper's no-argument g, f and e. The
         * helper's g, f and e with an e_2 (a0, t0, I0) are other overloads.
         */
        default void i() {
            CurriculumViewHelper.g(this);
        }

        default void i1(e_2 message) {
            CurriculumViewHelper.v(this, message);
        }

        default void j() {
            CurriculumViewHelper.f(this);
        }

        default void j1(e_2 message) {
            CurriculumViewHelper.s(this, message);
        }

        default void k1(e_2 message) {
            CurriculumViewHelper.b(this, message);
        }

        default void l0(e_2 message) {
            CurriculumViewHelper.a(this, message);
        }

        default void m1(e_2 message) {
            CurriculumViewHelper.d(this, message);
        }

        default void n0(e_2 message) {
            CurriculumViewHelper.q(this, message);
        }

        default void n1(e_2 message) {
            CurriculumViewHelper.j(this, message);
        }

        default void o() {
            CurriculumViewHelper.e(this);
        }

        /**
         * o() and o(BasePage) differ by arity and reach different helper e overloads, one with
         * only this and one with the page.
         */
        default void o(BasePage<List<UIUserBuyCurriculum>> basePage) {
            CurriculumViewHelper.e(this, basePage);
        }

        /**
         * From here the named callbacks forward to helper methods with the same name and argument,
         * so the pair for onX is CurriculumViewHelper.onX(this, arg).
         */
        default void onAddFailed(e_2 msg) {
            CurriculumViewHelper.onAddFailed(this, msg);
        }

        default void onAdvert(String advert) {
            CurriculumViewHelper.onAdvert(this, advert);
        }

        /**
         * Error callbacks come in two parameter types, ErrorMessage and e_2. They are separate
         * methods, so overriding one leaves the other's default in place.
         */
        default void onAdvertError(ErrorMessage error) {
            CurriculumViewHelper.onAdvertError(this, error);
        }

        default void onAdviserInfo(UIAdviserInfo uiAdviserInfo) {
            CurriculumViewHelper.onAdviserInfo(this, uiAdviserInfo);
        }

        /**
         * onAdviserInfoError exists for both error types, and each forwards to its own helper
         * overload. Which one runs depends on the type the presenter passes.
         */
        default void onAdviserInfoError(ErrorMessage error) {
            CurriculumViewHelper.onAdviserInfoError(this, error);
        }

        /**
         * The fully qualified com.jess.arms.http.e_2 names the same type as the imported e_2. The
         * qualification changes nothing about which method this is.
         */
        default void onAdviserInfoError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onAdviserInfoError(this, msg);
        }

        default void onArchiveId(int archiveId) {
            CurriculumViewHelper.onArchiveId(this, archiveId);
        }

        default void onArchiveIdError(ErrorMessage error) {
            CurriculumViewHelper.onArchiveIdError(this, error);
        }

        default void onAuthFailed(e_2 msg) {
            CurriculumViewHelper.onAuthFailed(this, msg);
        }

        default void onBanFailed(e_2 msg) {
            CurriculumViewHelper.onBanFailed(this, msg);
        }

        default void onBoolResult(int code) {
            CurriculumViewHelper.onBoolResult(this, code);
        }

        default void onCancelFailed(e_2 msg) {
            CurriculumViewHelper.onCancelFailed(this, msg);
        }

        default void onCheckFailed(e_2 msg) {
            CurriculumViewHelper.onCheckFailed(this, msg);
        }

        default void onClassItemError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onClassItemError(this, msg);
        }

        /**
         * Several callbacks take the same BasePage<List<UIClassItem>> (onClassItemPage,
         * onClassItems, onClassPage, r, showClassItems, showClassList). Each reaches its own
         * helper method, so a page overrides the one its presenter calls.
         */
        default void onClassItemPage(BasePage<List<UIClassItem>> uiClassItemBasePage) {
            CurriculumViewHelper.onClassItemPage(this, uiClassItemBasePage);
        }

        default void onClassItemPageError(ErrorMessage error) {
            CurriculumViewHelper.onClassItemPageError(this, error);
        }

        default void onClassItems(BasePage<List<UIClassItem>> info) {
            CurriculumViewHelper.onClassItems(this, info);
        }

        default void onClassPage(BasePage<List<UIClassItem>> page) {
            CurriculumViewHelper.onClassPage(this, page);
        }

        default void onClosed() {
            CurriculumViewHelper.onClosed(this);
        }

        default void onCollectError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onCollectError(this, msg);
        }

        default void onCollectSuccess() {
            CurriculumViewHelper.onCollectSuccess(this);
        }

        default void onCommentFailed(e_2 msg) {
            CurriculumViewHelper.onCommentFailed(this, msg);
        }

        default void onCount(int res) {
            CurriculumViewHelper.onCount(this, res);
        }

        default void onCountError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onCountError(this, msg);
        }

        default void onCurriculumDetail(UICurriculumDetail uiCurriculumDetail) {
            CurriculumViewHelper.onCurriculumDetail(this, uiCurriculumDetail);
        }

        default void onCurriculumDetailError(ErrorMessage error) {
            CurriculumViewHelper.onCurriculumDetailError(this, error);
        }

        default void onCurriculumDetailError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onCurriculumDetailError(this, msg);
        }

        default void onCurriculumError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onCurriculumError(this, msg);
        }

        /**
         * onCurriculumListPage, onCurriculumPage, onCurriculums, v, showCurriculumList and
         * showCurriculums all carry a BasePage<List<UICurriculum>>. They differ only in the helper
         * method reached.
         */
        default void onCurriculumListPage(BasePage<List<UICurriculum>> page) {
            CurriculumViewHelper.onCurriculumListPage(this, page);
        }

        default void onCurriculumPage(BasePage<List<UICurriculum>> uiTalkInfoBasePage) {
            CurriculumViewHelper.onCurriculumPage(this, uiTalkInfoBasePage);
        }

        default void onCurriculumPageError(ErrorMessage error) {
            CurriculumViewHelper.onCurriculumPageError(this, error);
        }

        default void onCurriculumTypeError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onCurriculumTypeError(this, msg);
        }

        default void onCurriculumTypes(List<UICurriculumType> list) {
            CurriculumViewHelper.onCurriculumTypes(this, list);
        }

        default void onCurriculumTypesError(ErrorMessage error) {
            CurriculumViewHelper.onCurriculumTypesError(this, error);
        }

        default void onCurriculums(BasePage<List<UICurriculum>> info) {
            CurriculumViewHelper.onCurriculums(this, info);
        }

        default void onDataCleared() {
            CurriculumViewHelper.onDataCleared(this);
        }

        default void onDetailFailed(e_2 msg) {
            CurriculumViewHelper.onDetailFailed(this, msg);
        }

        default void onEmptyRefresh() {
            CurriculumViewHelper.onEmptyRefresh(this);
        }

        default void onEmptyResult() {
            CurriculumViewHelper.onEmptyResult(this);
        }

        default void onExitFailed(e_2 msg) {
            CurriculumViewHelper.onExitFailed(this, msg);
        }

        /**
         * Favorite and follow results arrive as separate no-argument callbacks for added and
         * removed, with errors typed ErrorMessage or e_2 depending on the method.
         */
        default void onFavoriteAddError(ErrorMessage error) {
            CurriculumViewHelper.onFavoriteAddError(this, error);
        }

        default void onFavoriteAdded() {
            CurriculumViewHelper.onFavoriteAdded(this);
        }

        default void onFavoriteFailed(e_2 msg) {
            CurriculumViewHelper.onFavoriteFailed(this, msg);
        }

        default void onFavoriteRemoveError(ErrorMessage error) {
            CurriculumViewHelper.onFavoriteRemoveError(this, error);
        }

        default void onFavoriteRemoved() {
            CurriculumViewHelper.onFavoriteRemoved(this);
        }

        default void onFollowError(ErrorMessage error) {
            CurriculumViewHelper.onFollowError(this, error);
        }

        default void onFollowError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onFollowError(this, msg);
        }

        default void onFollowSuccess() {
            CurriculumViewHelper.onFollowSuccess(this);
        }

        default void onFollowed() {
            CurriculumViewHelper.onFollowed(this);
        }

        default void onGroupFailed(e_2 msg) {
            CurriculumViewHelper.onGroupFailed(this, msg);
        }

        /**
         * onIntResult, onCount, onState, onUid and onArchiveId each carry a bare int. What the
         * number means is decided by the presenter that calls them and the helper that receives
         * them.
         */
        default void onIntResult(int val) {
            CurriculumViewHelper.onIntResult(this, val);
        }

        default void onIntelligenceError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onIntelligenceError(this, msg);
        }

        default void onIntelligencePage(BasePage<List<UIIntelligence>> basePage) {
            CurriculumViewHelper.onIntelligencePage(this, basePage);
        }

        default void onIntelligencePageError(ErrorMessage error) {
            CurriculumViewHelper.onIntelligencePageError(this, error);
        }

        default void onIntelligences(BasePage<List<UIIntelligence>> info) {
            CurriculumViewHelper.onIntelligences(this, info);
        }

        default void onInvestVideo(UIInvestVideo uiInvestVideo) {
            CurriculumViewHelper.onInvestVideo(this, uiInvestVideo);
        }

        default void onInvestVideoError(ErrorMessage error) {
            CurriculumViewHelper.onInvestVideoError(this, error);
        }

        default void onInvestVideoError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onInvestVideoError(this, msg);
        }

        default void onJumpQuery(UIJumpQuery jumpQuery) {
            CurriculumViewHelper.onJumpQuery(this, jumpQuery);
        }

        default void onJumpQueryError(ErrorMessage error) {
            CurriculumViewHelper.onJumpQueryError(this, error);
        }

        default void onJumpQueryError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onJumpQueryError(this, msg);
        }

        default void onLikeError(ErrorMessage error) {
            CurriculumViewHelper.onLikeError(this, error);
        }

        default void onLikeError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onLikeError(this, msg);
        }

        default void onLikeFailed(e_2 msg) {
            CurriculumViewHelper.onLikeFailed(this, msg);
        }

        default void onLikeSuccess() {
            CurriculumViewHelper.onLikeSuccess(this);
        }

        default void onLiked() {
            CurriculumViewHelper.onLiked(this);
        }

        default void onLiveDetail(UILiveDetail uiLiveDetail) {
            CurriculumViewHelper.onLiveDetail(this, uiLiveDetail);
        }

        /**
         * This ErrorMessage overload forwards to the helper. The e_2 overload of onLiveDetailError
         * further down has an empty body, so a presenter passing an e_2 reaches no helper code.
         */
        default void onLiveDetailError(ErrorMessage error) {
            CurriculumViewHelper.onLiveDetailError(this, error);
        }

        default void onLiveInfo(UILiveInfo uiLiveInfo) {
            CurriculumViewHelper.onLiveInfo(this, uiLiveInfo);
        }

        /**
         * Here the e_2 overload forwards, while the ErrorMessage overload of onLiveInfoError
         * further down is empty. This is the reverse of onLiveDetailError.
         */
        default void onLiveInfoError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onLiveInfoError(this, msg);
        }

        default void onLiveMessageError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onLiveMessageError(this, msg);
        }

        default void onLiveMessages(List<LiveMsgBean> messages) {
            CurriculumViewHelper.onLiveMessages(this, messages);
        }

        default void onLiveVideoError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onLiveVideoError(this, msg);
        }

        default void onLiveVideos(List<UILiveVideo> uiLiveVideos) {
            CurriculumViewHelper.onLiveVideos(this, uiLiveVideos);
        }

        default void onLiveVideosError(ErrorMessage error) {
            CurriculumViewHelper.onLiveVideosError(this, error);
        }

        default void onLoadDone() {
            CurriculumViewHelper.onLoadDone(this);
        }

        default void onLoginFailed(e_2 msg) {
            CurriculumViewHelper.onLoginFailed(this, msg);
        }

        default void onMessage(String message) {
            CurriculumViewHelper.onMessage(this, message);
        }

        default void onMessageError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onMessageError(this, msg);
        }

        default void onMuteFailed(e_2 msg) {
            CurriculumViewHelper.onMuteFailed(this, msg);
        }

        default void onNetworkRestored() {
            CurriculumViewHelper.onNetworkRestored(this);
        }

        default void onOrderFailed(e_2 msg) {
            CurriculumViewHelper.onOrderFailed(this, msg);
        }

        default void onPayFailed(e_2 msg) {
            CurriculumViewHelper.onPayFailed(this, msg);
        }

        default void onPhotoLiveInfo(UIPhotoLiveInfo uiPhotoLiveInfo) {
            CurriculumViewHelper.onPhotoLiveInfo(this, uiPhotoLiveInfo);
        }

        default void onPhotoLiveInfoError(ErrorMessage error) {
            CurriculumViewHelper.onPhotoLiveInfoError(this, error);
        }

        default void onPhotoLiveInfoError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onPhotoLiveInfoError(this, msg);
        }

        default void onRefreshDone() {
            CurriculumViewHelper.onRefreshDone(this);
        }

        default void onRegisterFailed(e_2 msg) {
            CurriculumViewHelper.onRegisterFailed(this, msg);
        }

        /**
         * The onRelay callbacks pass an int, a String or nothing straight through, each to its own
         * helper method.
         */
        default void onRelayIndex(int index) {
            CurriculumViewHelper.onRelayIndex(this, index);
        }

        default void onRelayPosition(int position) {
            CurriculumViewHelper.onRelayPosition(this, position);
        }

        default void onRelayText1(String text) {
            CurriculumViewHelper.onRelayText1(this, text);
        }

        default void onRelayText2(String text) {
            CurriculumViewHelper.onRelayText2(this, text);
        }

        /**
         * onRelayVoid1 to onRelayVoid7 carry no data and differ only by number. Each reaches the
         * helper method with the same number.
         */
        default void onRelayVoid1() {
            CurriculumViewHelper.onRelayVoid1(this);
        }

        default void onRelayVoid2() {
            CurriculumViewHelper.onRelayVoid2(this);
        }

        default void onRelayVoid3() {
            CurriculumViewHelper.onRelayVoid3(this);
        }

        default void onRelayVoid4() {
            CurriculumViewHelper.onRelayVoid4(this);
        }

        default void onRelayVoid5() {
            CurriculumViewHelper.onRelayVoid5(this);
        }

        default void onRelayVoid6() {
            CurriculumViewHelper.onRelayVoid6(this);
        }

        default void onRelayVoid7() {
            CurriculumViewHelper.onRelayVoid7(this);
        }

        default void onRemoveFailed(e_2 msg) {
            CurriculumViewHelper.onRemoveFailed(this, msg);
        }

        default void onReplyFailed(e_2 msg) {
            CurriculumViewHelper.onReplyFailed(this, msg);
        }

        default void onReportFailed(e_2 msg) {
            CurriculumViewHelper.onReportFailed(this, msg);
        }

        /**
         * onRequestA0Error and onRequestA0Failed take the same e_2 but are different callbacks
         * reaching different helper methods.
         */
        default void onRequestA0Error(e_2 error) {
            CurriculumViewHelper.onRequestA0Error(this, error);
        }

        default void onRequestA0Failed(e_2 error) {
            CurriculumViewHelper.onRequestA0Failed(this, error);
        }

        default void onRequestD0Failed(e_2 error) {
            CurriculumViewHelper.onRequestD0Failed(this, error);
        }

        default void onRequestD1Failed(e_2 error) {
            CurriculumViewHelper.onRequestD1Failed(this, error);
        }

        default void onRequestE0Failed(e_2 error) {
            CurriculumViewHelper.onRequestE0Failed(this, error);
        }

        default void onRequestF1Failed(e_2 error) {
            CurriculumViewHelper.onRequestF1Failed(this, error);
        }

        /**
         * The numbered onRequestFailure callbacks skip some numbers. onRequestFailure37 is
         * declared near the end with an empty body and reaches no helper.
         */
        default void onRequestFailure1(e_2 message) {
            CurriculumViewHelper.onRequestFailure1(this, message);
        }

        default void onRequestFailure16(e_2 message) {
            CurriculumViewHelper.onRequestFailure16(this, message);
        }

        default void onRequestFailure2(e_2 message) {
            CurriculumViewHelper.onRequestFailure2(this, message);
        }

        default void onRequestFailure23(e_2 message) {
            CurriculumViewHelper.onRequestFailure23(this, message);
        }

        default void onRequestFailure26(e_2 message) {
            CurriculumViewHelper.onRequestFailure26(this, message);
        }

        default void onRequestFailure27(e_2 message) {
            CurriculumViewHelper.onRequestFailure27(this, message);
        }

        default void onRequestFailure28(e_2 message) {
            CurriculumViewHelper.onRequestFailure28(this, message);
        }

        default void onRequestFailure29(e_2 message) {
            CurriculumViewHelper.onRequestFailure29(this, message);
        }

        default void onRequestFailure30(e_2 message) {
            CurriculumViewHelper.onRequestFailure30(this, message);
        }

        default void onRequestFailure31(e_2 message) {
            CurriculumViewHelper.onRequestFailure31(this, message);
        }

        default void onRequestFailure32(e_2 message) {
            CurriculumViewHelper.onRequestFailure32(this, message);
        }

        default void onRequestFailure33(e_2 message) {
            CurriculumViewHelper.onRequestFailure33(this, message);
        }

        default void onRequestFailure34(e_2 message) {
            CurriculumViewHelper.onRequestFailure34(this, message);
        }

        default void onRequestFailure35(e_2 message) {
            CurriculumViewHelper.onRequestFailure35(this, message);
        }

        default void onRequestFailure36(e_2 message) {
            CurriculumViewHelper.onRequestFailure36(this, message);
        }

        default void onRequestFailure38(e_2 message) {
            CurriculumViewHelper.onRequestFailure38(this, message);
        }

        default void onRequestFailure39(e_2 message) {
            CurriculumViewHelper.onRequestFailure39(this, message);
        }

        default void onRequestFailure40(e_2 message) {
            CurriculumViewHelper.onRequestFailure40(this, message);
        }

        default void onRequestFailure41(e_2 message) {
            CurriculumViewHelper.onRequestFailure41(this, message);
        }

        default void onRequestFailure42(e_2 message) {
            CurriculumViewHelper.onRequestFailure42(this, message);
        }

        default void onRequestFailure43(e_2 message) {
            CurriculumViewHelper.onRequestFailure43(this, message);
        }

        default void onRequestFailure44(e_2 message) {
            CurriculumViewHelper.onRequestFailure44(this, message);
        }

        default void onRequestFailure45(e_2 message) {
            CurriculumViewHelper.onRequestFailure45(this, message);
        }

        default void onRequestFailure46(e_2 message) {
            CurriculumViewHelper.onRequestFailure46(this, message);
        }

        default void onRequestFailure47(e_2 message) {
            CurriculumViewHelper.onRequestFailure47(this, message);
        }

        default void onRequestFailure8(e_2 message) {
            CurriculumViewHelper.onRequestFailure8(this, message);
        }

        /**
         * The no-argument onRequest callbacks (H, I, J, O, Q, R, Z) each call one helper method
         * with only this.
         */
        default void onRequestH() {
            CurriculumViewHelper.onRequestH(this);
        }

        default void onRequestH1Failed(e_2 error) {
            CurriculumViewHelper.onRequestH1Failed(this, error);
        }

        default void onRequestI() {
            CurriculumViewHelper.onRequestI(this);
        }

        default void onRequestI0Failed(e_2 error) {
            CurriculumViewHelper.onRequestI0Failed(this, error);
        }

        default void onRequestI1Failed(e_2 error) {
            CurriculumViewHelper.onRequestI1Failed(this, error);
        }

        default void onRequestJ() {
            CurriculumViewHelper.onRequestJ(this);
        }

        default void onRequestJ1Failed(e_2 error) {
            CurriculumViewHelper.onRequestJ1Failed(this, error);
        }

        default void onRequestK1Failed(e_2 error) {
            CurriculumViewHelper.onRequestK1Failed(this, error);
        }

        default void onRequestL0Failed(e_2 error) {
            CurriculumViewHelper.onRequestL0Failed(this, error);
        }

        default void onRequestM1Failed(e_2 error) {
            CurriculumViewHelper.onRequestM1Failed(this, error);
        }

        default void onRequestN0Failed(e_2 error) {
            CurriculumViewHelper.onRequestN0Failed(this, error);
        }

        default void onRequestN1Failed(e_2 error) {
            CurriculumViewHelper.onRequestN1Failed(this, error);
        }

        default void onRequestO() {
            CurriculumViewHelper.onRequestO(this);
        }

        default void onRequestO1Failed(e_2 error) {
            CurriculumViewHelper.onRequestO1Failed(this, error);
        }

        default void onRequestP0Failed(e_2 error) {
            CurriculumViewHelper.onRequestP0Failed(this, error);
        }

        default void onRequestQ() {
            CurriculumViewHelper.onRequestQ(this);
        }

        default void onRequestQ0Failed(e_2 error) {
            CurriculumViewHelper.onRequestQ0Failed(this, error);
        }

        default void onRequestQ1Failed(e_2 error) {
            CurriculumViewHelper.onRequestQ1Failed(this, error);
        }

        default void onRequestR() {
            CurriculumViewHelper.onRequestR(this);
        }

        /**
         * onRequestR1Failed forwards, while onRequestR0Failed is declared near the end with an
         * empty body.
         */
        default void onRequestR1Failed(e_2 error) {
            CurriculumViewHelper.onRequestR1Failed(this, error);
        }

        default void onRequestS1Failed(e_2 error) {
            CurriculumViewHelper.onRequestS1Failed(this, error);
        }

        default void onRequestT0Failed(e_2 error) {
            CurriculumViewHelper.onRequestT0Failed(this, error);
        }

        default void onRequestT1Failed(e_2 error) {
            CurriculumViewHelper.onRequestT1Failed(this, error);
        }

        default void onRequestU0Failed(e_2 error) {
            CurriculumViewHelper.onRequestU0Failed(this, error);
        }

        default void onRequestV0Failed(e_2 error) {
            CurriculumViewHelper.onRequestV0Failed(this, error);
        }

        default void onRequestW0Failed(e_2 error) {
            CurriculumViewHelper.onRequestW0Failed(this, error);
        }

        default void onRequestZ() {
            CurriculumViewHelper.onRequestZ(this);
        }

        default void onSaveFailed(e_2 msg) {
            CurriculumViewHelper.onSaveFailed(this, msg);
        }

        default void onShareFailed(e_2 msg) {
            CurriculumViewHelper.onShareFailed(this, msg);
        }

        default void onState(int state) {
            CurriculumViewHelper.onState(this, state);
        }

        default void onStateError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onStateError(this, msg);
        }

        default void onStringDeleted(String str) {
            CurriculumViewHelper.onStringDeleted(this, str);
        }

        default void onStringSaved(String str) {
            CurriculumViewHelper.onStringSaved(this, str);
        }

        default void onSubmitFailed(e_2 msg) {
            CurriculumViewHelper.onSubmitFailed(this, msg);
        }

        /**
         * The ErrorMessage overload of onSubscribeError forwards to the helper. The e_2 overload
         * further down does nothing.
         */
        default void onSubscribeError(ErrorMessage error) {
            CurriculumViewHelper.onSubscribeError(this, error);
        }

        default void onSubscribed() {
            CurriculumViewHelper.onSubscribed(this);
        }

        default void onTalkInfoError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onTalkInfoError(this, msg);
        }

        default void onTalkInfoPage(BasePage<List<UITalkInfo>> uiTalkInfoBasePage) {
            CurriculumViewHelper.onTalkInfoPage(this, uiTalkInfoBasePage);
        }

        default void onTalkInfoPageError(ErrorMessage error) {
            CurriculumViewHelper.onTalkInfoPageError(this, error);
        }

        default void onTalkInfos(BasePage<List<UITalkInfo>> info) {
            CurriculumViewHelper.onTalkInfos(this, info);
        }

        default void onTalkPage(BasePage<List<UITalkInfo>> page) {
            CurriculumViewHelper.onTalkPage(this, page);
        }

        default void onText(String text) {
            CurriculumViewHelper.onText(this, text);
        }

        default void onTextError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onTextError(this, msg);
        }

        default void onTokenFailed(e_2 msg) {
            CurriculumViewHelper.onTokenFailed(this, msg);
        }

        default void onTopic(UITopic uiTopic) {
            CurriculumViewHelper.onTopic(this, uiTopic);
        }

        default void onTopicError(ErrorMessage error) {
            CurriculumViewHelper.onTopicError(this, error);
        }

        default void onTopicError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onTopicError(this, msg);
        }

        default void onUid(int uid) {
            CurriculumViewHelper.onUid(this, uid);
        }

        default void onUidError(ErrorMessage error) {
            CurriculumViewHelper.onUidError(this, error);
        }

        default void onUncollectError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onUncollectError(this, msg);
        }

        default void onUncollectSuccess() {
            CurriculumViewHelper.onUncollectSuccess(this);
        }

        default void onUnfollowError(ErrorMessage error) {
            CurriculumViewHelper.onUnfollowError(this, error);
        }

        default void onUnfollowError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onUnfollowError(this, msg);
        }

        default void onUnfollowSuccess() {
            CurriculumViewHelper.onUnfollowSuccess(this);
        }

        default void onUnfollowed() {
            CurriculumViewHelper.onUnfollowed(this);
        }

        default void onUnlikeError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onUnlikeError(this, msg);
        }

        default void onUnlikeSuccess() {
            CurriculumViewHelper.onUnlikeSuccess(this);
        }

        default void onUploadFailed(e_2 msg) {
            CurriculumViewHelper.onUploadFailed(this, msg);
        }

        default void onUserBuyCurriculumError(com.jess.arms.http.e_2 msg) {
            CurriculumViewHelper.onUserBuyCurriculumError(this, msg);
        }

        default void onUserBuyCurriculumPage(BasePage<List<UIUserBuyCurriculum>> basePage) {
            CurriculumViewHelper.onUserBuyCurriculumPage(this, basePage);
        }

        default void onUserBuyCurriculumPageError(ErrorMessage error) {
            CurriculumViewHelper.onUserBuyCurriculumPageError(this, error);
        }

        default void onUserBuyCurriculums(BasePage<List<UIUserBuyCurriculum>> info) {
            CurriculumViewHelper.onUserBuyCurriculums(this, info);
        }

        default void onVideoJson(String videoJsonStr) {
            CurriculumViewHelper.onVideoJson(this, videoJsonStr);
        }

        default void onVideoJsonError(ErrorMessage error) {
            CurriculumViewHelper.onVideoJsonError(this, error);
        }

        default void onVoteFailed(e_2 msg) {
            CurriculumViewHelper.onVoteFailed(this, msg);
        }

        /**
         * p receives the same List<LiveMsgBean> type as onLiveMessages and showLiveMessages, but
         * reaches the helper's b instead.
         */
        default void p(List<LiveMsgBean> dataList) {
            CurriculumViewHelper.b(this, dataList);
        }

        default void q() {
            CurriculumViewHelper.b(this);
        }

        /**
         * q() and q(List) share a name but reach different helpers, b with only this and a with
         * the list.
         */
        default void q(List<UICurriculumType> curriculumTypeList) {
            CurriculumViewHelper.a(this, curriculumTypeList);
        }

        default void q0(e_2 message) {
            CurriculumViewHelper.h(this, message);
        }

        default void q1(e_2 message) {
            CurriculumViewHelper.u(this, message);
        }

        default void r() {
            CurriculumViewHelper.a(this);
        }

        default void r(BasePage<List<UIClassItem>> classItemBasePage) {
            CurriculumViewHelper.b(this, classItemBasePage);
        }

        default void r0(e_2 message) {
            CurriculumViewHelper.A(this, message);
        }

        default void r1(e_2 message) {
            CurriculumViewHelper.y(this, message);
        }

        default void s(BasePage<List<UIIntelligence>> listBasePage) {
            CurriculumViewHelper.c(this, listBasePage);
        }

        default void s1(e_2 message) {
            CurriculumViewHelper.z(this, message);
        }

        /**
         * The show callbacks below forward to helper methods of the same name. Their payload types
         * repeat those of the on callbacks above, so the presenter's choice of name decides which
         * helper method runs.
         */
        default void showAdviserInfo(UIAdviserInfo adviserInfo) {
            CurriculumViewHelper.showAdviserInfo(this, adviserInfo);
        }

        default void showAttendError(e_2 message) {
            CurriculumViewHelper.showAttendError(this, message);
        }

        default void showBookError(e_2 message) {
            CurriculumViewHelper.showBookError(this, message);
        }

        default void showBoughtCurriculums(BasePage<List<UIUserBuyCurriculum>> data) {
            CurriculumViewHelper.showBoughtCurriculums(this, data);
        }

        default void showBuyCurriculumList(BasePage<List<UIUserBuyCurriculum>> results) {
            CurriculumViewHelper.showBuyCurriculumList(this, results);
        }

        default void showCancelError(e_2 message) {
            CurriculumViewHelper.showCancelError(this, message);
        }

        default void showCategories(List<UICurriculumType> list) {
            CurriculumViewHelper.showCategories(this, list);
        }

        default void showChatError(e_2 message) {
            CurriculumViewHelper.showChatError(this, message);
        }

        default void showCheckinError(e_2 message) {
            CurriculumViewHelper.showCheckinError(this, message);
        }

        default void showClassItems(BasePage<List<UIClassItem>> uiClassItem) {
            CurriculumViewHelper.showClassItems(this, uiClassItem);
        }

        default void showClassList(BasePage<List<UIClassItem>> results) {
            CurriculumViewHelper.showClassList(this, results);
        }

        default void showCollectError(e_2 message) {
            CurriculumViewHelper.showCollectError(this, message);
        }

        default void showCommentError(e_2 message) {
            CurriculumViewHelper.showCommentError(this, message);
        }

        /**
         * showContentEmpty, showEmptyList, showEmptyTips and showEmptyView all take no argument
         * and are four separate helper calls.
         */
        default void showContentEmpty() {
            CurriculumViewHelper.showContentEmpty(this);
        }

        default void showCount(int count) {
            CurriculumViewHelper.showCount(this, count);
        }

        default void showCurriculumDetail(UICurriculumDetail detail) {
            CurriculumViewHelper.showCurriculumDetail(this, detail);
        }

        default void showCurriculumError(e_2 message) {
            CurriculumViewHelper.showCurriculumError(this, message);
        }

        default void showCurriculumList(BasePage<List<UICurriculum>> results) {
            CurriculumViewHelper.showCurriculumList(this, results);
        }

        default void showCurriculumTypes(List<UICurriculumType> results) {
            CurriculumViewHelper.showCurriculumTypes(this, results);
        }

        default void showCurriculums(BasePage<List<UICurriculum>> uiCurriculum) {
            CurriculumViewHelper.showCurriculums(this, uiCurriculum);
        }

        default void showEmptyList() {
            CurriculumViewHelper.showEmptyList(this);
        }

        default void showEmptyTips() {
            CurriculumViewHelper.showEmptyTips(this);
        }

        default void showEmptyView() {
            CurriculumViewHelper.showEmptyView(this);
        }

        default void showErrorCode(int code) {
            CurriculumViewHelper.showErrorCode(this, code);
        }

        default void showFavoriteError(e_2 message) {
            CurriculumViewHelper.showFavoriteError(this, message);
        }

        default void showFollowError(e_2 message) {
            CurriculumViewHelper.showFollowError(this, message);
        }

        default void showHistoryError(e_2 message) {
            CurriculumViewHelper.showHistoryError(this, message);
        }

        default void showIntelligence(BasePage<List<UIIntelligence>> page) {
            CurriculumViewHelper.showIntelligence(this, page);
        }

        default void showIntelligenceList(BasePage<List<UIIntelligence>> results) {
            CurriculumViewHelper.showIntelligenceList(this, results);
        }

        default void showInvestVideo(UIInvestVideo invVideo) {
            CurriculumViewHelper.showInvestVideo(this, invVideo);
        }

        default void showJumpQuery(UIJumpQuery jumpQuery) {
            CurriculumViewHelper.showJumpQuery(this, jumpQuery);
        }

        default void showLikeError(e_2 message) {
            CurriculumViewHelper.showLikeError(this, message);
        }

        default void showLiveDetail(UILiveDetail liveDetail) {
            CurriculumViewHelper.showLiveDetail(this, liveDetail);
        }

        default void showLiveError(e_2 message) {
            CurriculumViewHelper.showLiveError(this, message);
        }

        default void showLiveInfo(UILiveInfo liveInfo) {
            CurriculumViewHelper.showLiveInfo(this, liveInfo);
        }

        default void showLiveMessages(List<LiveMsgBean> messages) {
            CurriculumViewHelper.showLiveMessages(this, messages);
        }

        default void showLiveVideos(List<UILiveVideo> videos) {
            CurriculumViewHelper.showLiveVideos(this, videos);
        }

        default void showMessageId(int id) {
            CurriculumViewHelper.showMessageId(this, id);
        }

        default void showNoNetwork() {
            CurriculumViewHelper.showNoNetwork(this);
        }

        default void showNotice(String msg) {
            CurriculumViewHelper.showNotice(this, msg);
        }

        default void showOrderError(e_2 message) {
            CurriculumViewHelper.showOrderError(this, message);
        }

        default void showPayError(e_2 message) {
            CurriculumViewHelper.showPayError(this, message);
        }

        default void showPhotoLiveInfo(UIPhotoLiveInfo photoLiveInfo) {
            CurriculumViewHelper.showPhotoLiveInfo(this, photoLiveInfo);
        }

        default void showQuitError(e_2 message) {
            CurriculumViewHelper.showQuitError(this, message);
        }

        default void showRateError(e_2 message) {
            CurriculumViewHelper.showRateError(this, message);
        }

        default void showRefundError(e_2 message) {
            CurriculumViewHelper.showRefundError(this, message);
        }

        default void showReportError(e_2 message) {
            CurriculumViewHelper.showReportError(this, message);
        }

        default void showRetry() {
            CurriculumViewHelper.showRetry(this);
        }

        default void showShareError(e_2 message) {
            CurriculumViewHelper.showShareError(this, message);
        }

        default void showSignError(e_2 message) {
            CurriculumViewHelper.showSignError(this, message);
        }

        default void showSignupError(e_2 message) {
            CurriculumViewHelper.showSignupError(this, message);
        }

        default void showTabIndex(int tabIndex) {
            CurriculumViewHelper.showTabIndex(this, tabIndex);
        }

        default void showTalkError(e_2 message) {
            CurriculumViewHelper.showTalkError(this, message);
        }

        default void showTalkInfo(BasePage<List<UITalkInfo>> uiTalkInfo) {
            CurriculumViewHelper.showTalkInfo(this, uiTalkInfo);
        }

        default void showTalkList(BasePage<List<UITalkInfo>> results) {
            CurriculumViewHelper.showTalkList(this, results);
        }

        default void showTalks(BasePage<List<UITalkInfo>> data) {
            CurriculumViewHelper.showTalks(this, data);
        }

        default void showTicketError(e_2 message) {
            CurriculumViewHelper.showTicketError(this, message);
        }

        default void showTip(String tip) {
            CurriculumViewHelper.showTip(this, tip);
        }

        default void showTopic(UITopic topic) {
            CurriculumViewHelper.showTopic(this, topic);
        }

        default void showUnlockError(e_2 message) {
            CurriculumViewHelper.showUnlockError(this, message);
        }

        default void showVideoError(e_2 message) {
            CurriculumViewHelper.showVideoError(this, message);
        }

        default void showWarning(String msg) {
            CurriculumViewHelper.showWarning(this, msg);
        }

        /**
         * The single-letter callbacks t, v, y and z forward to the helper's d, a, c and c
         * overloads, again chosen by parameter type and count.
         */
        default void t(BasePage<List<UITalkInfo>> listBasePage) {
            CurriculumViewHelper.d(this, listBasePage);
        }

        default void t0(e_2 message) {
            CurriculumViewHelper.f(this, message);
        }

        default void t1(e_2 message) {
            CurriculumViewHelper.x(this, message);
        }

        default void u0(e_2 message) {
            CurriculumViewHelper.m(this, message);
        }

        default void v(BasePage<List<UICurriculum>> listBasePage) {
            CurriculumViewHelper.a(this, listBasePage);
        }

        default void v0(e_2 message) {
            CurriculumViewHelper.r(this, message);
        }

        default void y(List<UILiveVideo> liveVideoList) {
            CurriculumViewHelper.c(this, liveVideoList);
        }

        default void z() {
            CurriculumViewHelper.c(this);
        }

        /**
         * From here each default has an empty body. A page that does not override one of these
         * ignores the call, and nothing reaches CurriculumViewHelper.
         */
        default void onProgressUpdated(int arg0) {
        }

        default void onUpdateProgressFailed(e_2 msg) {
        }

        default void onLessonMarkedDone(int arg0) {
        }

        default void onMarkLessonDoneFailed(e_2 msg) {
        }

        default void onLoadAdviserInfoFailed(e_2 msg) {
        }

        default void onLoadInvestVideoFailed(e_2 msg) {
        }

        default void onPurchaseConfirmed() {
        }

        default void onConfirmPurchaseFailed(e_2 msg) {
        }

        default void onLoadCurriculumDetailFailed(e_2 msg) {
        }

        default void onLoadCurriculumListFailed(e_2 msg) {
        }

        /**
         * This is the only default in the empty run that does anything: it calls
         * showSubmitSuccess. That method is empty by default, so a page sees the cancellation only
         * if it overrides one of the two.
         */
        default void onSubscriptionCancelled() {
            showSubmitSuccess();
        }

        default void onCancelSubscriptionFailed(e_2 msg) {
        }

        default void onLoadCurriculumTypesFailed(e_2 msg) {
        }

        default void onLiveJoined() {
        }

        default void onJoinLiveFailed(e_2 msg) {
        }

        default void onLoadClassItemsFailed(e_2 msg) {
        }

        default void showShareUrl(String arg0) {
        }

        default void onLoadShareUrlFailed(e_2 msg) {
        }

        default void onLoadIntelligenceListFailed(e_2 msg) {
        }

        default void onLoadTalkListFailed(e_2 msg) {
        }

        default void onLoadJumpQueryFailed(e_2 msg) {
        }

        default void onLoadLiveDetailFailed(e_2 msg) {
        }

        default void onLoadLiveInfoFailed(e_2 msg) {
        }

        default void onLoadLiveMessagesFailed(e_2 msg) {
        }

        default void onSessionIdLoaded(String arg0) {
        }

        default void onSaveSessionIdFailed(e_2 msg) {
        }

        default void onCurriculumUnlocked() {
        }

        default void onUnlockCurriculumFailed(e_2 msg) {
        }

        default void onLoadLiveVideosFailed(e_2 msg) {
        }

        default void onLoadPhotoLiveInfoFailed(e_2 msg) {
        }

        default void onCurriculumDeleted() {
        }

        default void onDeleteCurriculumFailed(e_2 msg) {
        }

        default void onRemoveFavoriteFailed(e_2 msg) {
        }

        default void onLoadTopicFailed(e_2 msg) {
        }

        default void showPurchasedCurriculum(BasePage<List<UIUserBuyCurriculum>> arg0) {
        }

        default void onLoadPurchasedCurriculumFailed(e_2 msg) {
        }

        default void onLearningReported() {
        }

        default void onReportLearningFailed(e_2 msg) {
        }

        /**
         * onRequestError, showFailMessage and showRequestFailMessage take an e_2 and do nothing
         * unless overridden.
         */
        default void onRequestError(e_2 errorMessage) {
        }

        default void showFailMessage(e_2 errorMessage) {
        }

        default void showRequestFailMessage(e_2 errorMessage) {
        }

        default void onJumpSucceeded(int itemPosition) {
        }

        default void onJumpCancelled(int itemPosition) {
        }

        default void user_home_curriculum(BasePage<List<UIIntelligence>> list) {
        }

        /**
         * This overload takes a position and does nothing. The no-argument onLikeSuccess above
         * forwards to the helper, so which one a presenter calls changes the outcome.
         */
        default void onLikeSuccess(int pos) {
        }

        default void onJumpCancelSuccess(int pos) {
        }

        /**
         * showRequestError is overloaded for ErrorMessage here and for e_2 further down. Both are
         * empty.
         */
        default void showRequestError(ErrorMessage errorMessage) {
        }

        default void onOperateError(ErrorMessage errorMessage) {
        }

        default void onSubmitError(ErrorMessage errorMessage) {
        }

        default void releaseVideoPlayer() {
        }

        default void onCancelLike(int position) {
        }

        default void onTopicDetailError(ErrorMessage errorMessage) {
        }

        default void onCancelLikeError(ErrorMessage errorMessage) {
        }

        default void onIntelligenceListLoaded(BasePage<List<UIIntelligence>> basePage) {
        }

        default void onTopicLoaded(UITopic topic) {
        }

        default void onLike(int position) {
        }

        default void onMessageSent() {
        }

        default void onPublishError(ErrorMessage msg) {
        }

        default void onHistoryLoaded(List<LiveMsgBean> liveMsgList) {
        }

        default void onRateError(ErrorMessage msg) {
        }

        /**
         * onQueryError exists for ErrorMessage here and for e_2 further down, and both are empty.
         */
        default void onQueryError(ErrorMessage msg) {
        }

        default void onRoomError(ErrorMessage msg) {
        }

        default void onLiveInfoLoaded(UILiveInfo liveInfo) {
        }

        default void onActionSuccess() {
        }

        default void showLoadError(e_2 errorMessage) {
        }

        default void showRequestFailure(e_2 errorMessage) {
        }

        default void showRequestError(e_2 errorMessage) {
        }

        default void showCurriculumPage(BasePage<List<UICurriculum>> data) {
        }

        default void onReserveSuccess() {
        }

        /**
         * This empty e_2 overload sits beside a forwarding ErrorMessage overload of the same name,
         * so an e_2 error for a live detail is dropped by default.
         */
        default void onLiveDetailError(e_2 msg) {
        }

        default void onReserveError(e_2 msg) {
        }

        default void onSendMessageSuccess() {
        }

        default void onSendMessageError(ErrorMessage errorMessage) {
        }

        /**
         * This empty ErrorMessage overload sits beside the forwarding e_2 overload of
         * onLiveInfoError, so here an ErrorMessage is the one dropped.
         */
        default void onLiveInfoError(ErrorMessage errorMessage) {
        }

        default void onLiveMessagesError(ErrorMessage errorMessage) {
        }

        default void onSendFailed(e_2 msg) {
        }

        default void onQueryFailed(e_2 msg) {
        }

        default void showLiveInfoError(e_2 error) {
        }

        default void onLiveInfoRequestFailed(e_2 error) {
        }

        default void onInfoRequestFailed(e_2 error) {
        }

        default void onTalkError(e_2 error) {
        }

        default void onPraiseError(e_2 error) {
        }

        default void onShareError(e_2 error) {
        }

        default void onLoadMoreError(e_2 error) {
        }

        default void onQueryError(e_2 error) {
        }

        default void onUpdateError(e_2 error) {
        }

        default void onEmptyList() {
        }

        default void onDetailError(e_2 error) {
        }

        default void onRetry() {
        }

        default void onDataLoaded() {
        }

        /**
         * The e_2 overload of onSubscribeError is empty, unlike the ErrorMessage one.
         */
        default void onSubscribeError(e_2 error) {
        }

        default void onPlayStateChanged(int resPlayIcon) {
        }

        default void onUnsubscribeError(e_2 error) {
        }

        default void onDeleteError(e_2 errorList) {
        }

        default void onReplyError(e_2 error) {
        }

        default void onCancelError(e_2 error) {
        }

        default void onCommentError(e_2 error) {
        }

        default void onCommitError(e_2 error) {
        }

        default void onLiveError(e_2 error) {
        }

        default void onVideoError(e_2 error) {
        }

        default void onEmptyView() {
        }

        default void showUserMessage(String msgId) {
        }

        default void showAdviserMessage(String msgId) {
        }

        default void showIntelligences(BasePage<List<UIIntelligence>> pager) {
        }

        default void showUserBuyCurriculums(BasePage<List<UIUserBuyCurriculum>> pager) {
        }

        default void onLoadComplete() {
        }

        default void onPlayError(e_2 error) {
        }

        default void onUserBuyError(e_2 error) {
        }

        default void showListError(e_2 error) {
        }

        default void showStatus(String url) {
        }

        default void onTalkListLoaded(BasePage<List<UITalkInfo>> pageData) {
        }

        default void onLikeQueryError(ErrorMessage errorMessage) {
        }

        default void onSendTalkError(ErrorMessage errorMessage) {
        }

        default void onTalkListError(ErrorMessage errorMessage) {
        }

        default void onLikeQueryLoaded(UIJumpQuery jumpQuery) {
        }

        /**
         * The int passed on a cancelled like is ignored unless a page overrides this.
         */
        default void onCancelLikeSuccess(int resultCode) {
        }

        default void onSendTalkSuccess() {
        }

        default void showErrorMessage(e_2 message) {
        }

        default void showSubmitSuccess() {
        }

        default void showBuyCurriculums(BasePage<List<UIUserBuyCurriculum>> uiUserBuyCurriculum) {
        }

        default void onRequestR0Failed(e_2 error) {
        }

        default void onRequestFailure37(e_2 message) {
        }

        default void loadBanners() {
        }

        default void showBanners(List<UIHomeBannerEntity> data) {
        }

        /**
         * showLoadError and showErrorMessage each have an e_2 and an ErrorMessage overload in this
         * block. All four are empty.
         */
        default void showLoadError(ErrorMessage errorMessage) {
        }

        default void showErrorMessage(ErrorMessage errorMessage) {
        }

        /**
         * Left empty here, so a page that needs setup from AppComponent has to override it.
         */
        default void setupComponent(AppComponent appComponent) {
        }

        /**
         * Returns null unless a page overrides it, so any caller has to treat null as having no
         * content view.
         */
        default View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return null;
        }

        default void onCurriculumListFailed(e_2 errorMessage) {
        }
    }

    /**
     * Each method takes a prepared RequestBody and returns an Observable of BaseResponse. Methods
     * using the raw BaseResponse declare no payload type. The typed ones carry the entities and
     * pages that the view callbacks above receive.
     */
    interface CurriculumModel2 extends IModel {
        Observable<BaseResponse> submitCurriculumAction(RequestBody body);

        /**
         * The UIPhotoLiveInfo here is the type accepted by onPhotoLiveInfo, a(UIPhotoLiveInfo) and
         * showPhotoLiveInfo.
         */
        Observable<BaseResponse<UIPhotoLiveInfo>> getPhotoLiveInfo(RequestBody body);

        Observable<BaseResponse<UITopic>> getTopic(RequestBody body);

        /**
         * The payload is a plain String, the type taken by onText and the other String callbacks.
         */
        Observable<BaseResponse<String>> getCurriculumText(RequestBody body);

        /**
         * The message list matches onLiveMessages, p and showLiveMessages.
         */
        Observable<BaseResponse<List<LiveMsgBean>>> getLiveMessages(RequestBody body);

        /**
         * A paged list, matching onTalkInfoPage, t and showTalkInfo.
         */
        Observable<BaseResponse<BasePage<List<UITalkInfo>>>> getTalkInfoPage(RequestBody body);

        Observable<BaseResponse<UILiveInfo>> getLiveInfo(RequestBody body);

        Observable<BaseResponse> updateCurriculum(RequestBody body);

        Observable<BaseResponse<UIJumpQuery>> getJumpQuery(RequestBody body);

        Observable<BaseResponse<List<UILiveVideo>>> getLiveVideos(RequestBody body);

        Observable<BaseResponse> deleteCurriculumAction(RequestBody body);

        /**
         * Its BasePage<List<UICurriculum>> is the type of onCurriculumPage and the other
         * curriculum page callbacks.
         */
        Observable<BaseResponse<BasePage<List<UICurriculum>>>> getCurriculumPage(RequestBody body);

        Observable<BaseResponse<UILiveDetail>> getLiveDetail(RequestBody body);

        Observable<BaseResponse> cancelCurriculumOrder(RequestBody body);

        /**
         * The payload is a plain list, not a page, matching onCurriculumTypes, q(List) and
         * showCurriculumTypes.
         */
        Observable<BaseResponse<List<UICurriculumType>>> getCurriculumTypes(RequestBody body);

        /**
         * A page of bought curricula, the type of onUserBuyCurriculumPage, o(BasePage) and
         * showBoughtCurriculums.
         */
        Observable<BaseResponse<BasePage<List<UIUserBuyCurriculum>>>> getUserBuyCurriculumPage(RequestBody body);

        Observable<BaseResponse<UICurriculumDetail>> getCurriculumDetail(RequestBody body);

        Observable<BaseResponse> subscribeCurriculum(RequestBody body);

        Observable<BaseResponse<UIInvestVideo>> getInvestVideo(RequestBody body);

        Observable<BaseResponse<UIAdviserInfo>> getAdviserInfo(RequestBody body);

        Observable<BaseResponse> buyCurriculum(RequestBody body);

        Observable<BaseResponse> collectCurriculum(RequestBody body);

        Observable<BaseResponse> rateCurriculum(RequestBody body);

        /**
         * A page of UIIntelligence items, the type of onIntelligencePage, s and showIntelligence.
         */
        Observable<BaseResponse<BasePage<List<UIIntelligence>>>> getIntelligencePage(RequestBody body);

        /**
         * A page of UIClassItem items, the type of onClassItemPage, r and showClassItems.
         */
        Observable<BaseResponse<BasePage<List<UIClassItem>>>> getClassItemPage(RequestBody body);

        /**
         * Returns a String payload, as getCurriculumText does. The two differ only in the request
         * they stand for.
         */
        Observable<BaseResponse<String>> getCurriculumStatus(RequestBody body);

        Observable<BaseResponse> unlockCurriculum(RequestBody body);
    }
}
