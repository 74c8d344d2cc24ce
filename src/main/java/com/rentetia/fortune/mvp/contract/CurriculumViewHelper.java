/*
 * Supplies static, do-nothing handlers for the CurriculumContract.CurriculumView callbacks, each
 * taking the view as its first argument and, for most, one payload such as a page, list, id, text
 * or error. Every public method returns void and has an empty body, so neither the view nor the
 * payload is read, stored or passed on. The class holds no fields, so no state is shared between
 * calls, and the handlers can be called in any order, any number of times, with the same effect.
 * Many handlers share a name and differ only in the type of their second argument, so Java picks
 * one by that argument's static type when the code is compiled.
 */
package com.rentetia.fortune.mvp.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jess.arms.base.BasePage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.c_2;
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
import java.util.List;

/**
 * Bodies of the default methods of CurriculumContract.CurriculumView (the form D8 gives interface default methods):
 * a page that overrides a callback may hand it back here. Callbacks a page does not show do
 * nothing; showLoading / hideLoading / killMyself do what IView does.
 */
public final class CurriculumViewHelper {
    /**
     * The private constructor stops the class from being instantiated. Callers reach every handler
     * through the class name, and since no instance is ever built, no per-page state can exist
     * here.
     */
    private CurriculumViewHelper() {
    }

    /**
     * An empty body means the view and the message are never dereferenced, so passing null for
     * either raises no NullPointerException and the call returns at once. The same holds for the
     * other single-letter handlers that take one message argument in this block.
     */
    public static void w(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void n(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The name d has three overloads: this one without a payload, one taking the message type and
     * one taking a BasePage. A call written as d(view, null) will not compile, because Java cannot
     * choose between the two reference overloads; the caller must cast the null to one of them.
     */
    public static void d(CurriculumContract.CurriculumView view) {
    }

    public static void t(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void p(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void k(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The name a has many overloads, one per payload type. Java chooses among them by the static
     * type of the second argument. For example, a(view, (UITopic) null) goes to the topic
     * overload, while an uncast null fails to compile as ambiguous. Whichever overload is chosen,
     * nothing happens.
     */
    public static void a(CurriculumContract.CurriculumView view, UIAdviserInfo info) {
    }

    /**
     * The invest video argument is not inspected, so a half-filled or null object has the same
     * result as a complete one: the method returns without effect.
     */
    public static void a(CurriculumContract.CurriculumView view, UIInvestVideo investVideo) {
    }

    public static void a(CurriculumContract.CurriculumView view, UIJumpQuery jumpQuery) {
    }

    /**
     * As with every overload of a, the detail object is ignored, so callers need not check it
     * before the call.
     */
    public static void a(CurriculumContract.CurriculumView view, UILiveDetail liveDetail) {
    }

    public static void a(CurriculumContract.CurriculumView view, UILiveInfo liveInfo) {
    }

    public static void a(CurriculumContract.CurriculumView view, UIPhotoLiveInfo livePhotoInfo) {
    }

    public static void a(CurriculumContract.CurriculumView view, UITopic topic) {
    }

    /**
     * This overload takes a primitive int. A byte, short or char argument widens to int and lands
     * here, while a long will not compile without a cast. An Integer argument is unboxed at the
     * call site, so a null Integer throws there, before this method runs.
     */
    public static void b(CurriculumContract.CurriculumView view, int count) {
    }

    /**
     * The name g also has a no-argument overload below. Since only one overload takes a second
     * argument, g(view, null) compiles and resolves to this message overload.
     */
    public static void g(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * A call such as a(view, 7) picks this int overload over every reference overload of a,
     * because a literal int needs no conversion. The value is ignored, so 0, negative numbers and
     * Integer.MAX_VALUE all give the same result.
     */
    public static void a(CurriculumContract.CurriculumView view, int flag) {
    }

    /**
     * The text is never read, so an empty string, a very long one or a cast null all give the same
     * result. The String overload of b below behaves the same way.
     */
    public static void a(CurriculumContract.CurriculumView view, String message) {
    }

    public static void b(CurriculumContract.CurriculumView view, String content) {
    }

    public static void l(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void c(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void i(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void o(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * This overload takes only the view. Java keeps it apart from g(view, message) by parameter
     * count, so adding a further single-argument g would clash with it.
     */
    public static void g(CurriculumContract.CurriculumView view) {
    }

    public static void v(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The name f has this view-only form and a message form near the end of the class. Because
     * only one overload takes a second argument, f(view, null) resolves to the message form.
     */
    public static void f(CurriculumContract.CurriculumView view) {
    }

    public static void s(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void b(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void a(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void d(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void q(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void j(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The name e has just this overload and the BasePage form that follows. A call e(view, null)
     * therefore compiles and goes to the BasePage form, since no other two-argument e exists.
     */
    public static void e(CurriculumContract.CurriculumView view) {
    }

    /**
     * The page and its list are not read, so an empty page, a page holding a null list, or a null
     * page all end the same way.
     */
    public static void e(CurriculumContract.CurriculumView view, BasePage<List<UIUserBuyCurriculum>> basePage) {
    }

    /**
     * The failure handlers with descriptive names start here. Each takes the view and a message
     * and ignores both, so reporting a failure through them shows nothing to the user.
     */
    public static void onAddFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onAdvert(CurriculumContract.CurriculumView view, String advert) {
    }

    /**
     * Only one overload of this name exists, so a bare null for the error compiles and is accepted
     * without effect.
     */
    public static void onAdvertError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onAdviserInfo(CurriculumContract.CurriculumView view, UIAdviserInfo uiAdviserInfo) {
    }

    /**
     * This overload takes an ErrorMessage, while the next takes the message type written with its
     * full package name. The full name refers to the same type that is imported as e_2, so the two
     * are separate overloads. A bare null fails to compile as ambiguous.
     */
    public static void onAdviserInfoError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onAdviserInfoError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The id is a primitive int and is neither stored nor checked, so 0 or a negative id is
     * accepted like any other.
     */
    public static void onArchiveId(CurriculumContract.CurriculumView view, int archiveId) {
    }

    public static void onArchiveIdError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onAuthFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onBanFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * Despite its name, this handler takes an int rather than a boolean, and a boolean argument
     * will not compile. Any int value, including 0 and 1, is ignored.
     */
    public static void onBoolResult(CurriculumContract.CurriculumView view, int code) {
    }

    public static void onCancelFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onCheckFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onClassItemError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The page type is generic, but the type argument is erased when the code is compiled. This
     * overload is therefore told apart from others only by its name and its BasePage parameter.
     */
    public static void onClassItemPage(CurriculumContract.CurriculumView view, BasePage<List<UIClassItem>> uiClassItemBasePage) {
    }

    public static void onClassItemPageError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    /**
     * Like the other class item page handlers, this one leaves the page unread. The caller keeps
     * sole use of the object and may change it after the call.
     */
    public static void onClassItems(CurriculumContract.CurriculumView view, BasePage<List<UIClassItem>> info) {
    }

    public static void onClassPage(CurriculumContract.CurriculumView view, BasePage<List<UIClassItem>> page) {
    }

    /**
     * This handler takes no payload and has no effect, so calling it several times in a row is the
     * same as calling it once.
     */
    public static void onClosed(CurriculumContract.CurriculumView view) {
    }

    public static void onCollectError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onCollectSuccess(CurriculumContract.CurriculumView view) {
    }

    public static void onCommentFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * The count is not range-checked, and a negative or overflowed value is ignored the same way
     * as a valid one.
     */
    public static void onCount(CurriculumContract.CurriculumView view, int res) {
    }

    public static void onCountError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The detail object is neither cached nor shown, so a later call to an error handler leaves
     * nothing behind that needs clearing.
     */
    public static void onCurriculumDetail(CurriculumContract.CurriculumView view, UICurriculumDetail uiCurriculumDetail) {
    }

    /**
     * The two onCurriculumDetailError overloads differ only in their error type, so an uncast null
     * argument fails to compile. Casting to either type reaches a body that does nothing.
     */
    public static void onCurriculumDetailError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onCurriculumDetailError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onCurriculumError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The list page and the curriculum page handlers share one parameter type but have different
     * names, so both can coexist. Neither reads its page.
     */
    public static void onCurriculumListPage(CurriculumContract.CurriculumView view, BasePage<List<UICurriculum>> page) {
    }

    public static void onCurriculumPage(CurriculumContract.CurriculumView view, BasePage<List<UICurriculum>> uiTalkInfoBasePage) {
    }

    public static void onCurriculumPageError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onCurriculumTypeError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The list is not iterated, so null elements, an empty list or one being changed on another
     * thread cause no exception here.
     */
    public static void onCurriculumTypes(CurriculumContract.CurriculumView view, List<UICurriculumType> list) {
    }

    public static void onCurriculumTypesError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onCurriculums(CurriculumContract.CurriculumView view, BasePage<List<UICurriculum>> info) {
    }

    /**
     * No data is held in this class, so a clear signal has nothing to clear, and the call changes
     * no state.
     */
    public static void onDataCleared(CurriculumContract.CurriculumView view) {
    }

    public static void onDetailFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onEmptyRefresh(CurriculumContract.CurriculumView view) {
    }

    public static void onEmptyResult(CurriculumContract.CurriculumView view) {
    }

    public static void onExitFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * The favorite handlers for add and remove, in both their error and success forms, are
     * independent no-ops. Calling a success after an error, or the reverse, leaves nothing
     * inconsistent.
     */
    public static void onFavoriteAddError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onFavoriteAdded(CurriculumContract.CurriculumView view) {
    }

    public static void onFavoriteFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onFavoriteRemoveError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onFavoriteRemoved(CurriculumContract.CurriculumView view) {
    }

    /**
     * The two onFollowError overloads again differ only by error type, so an uncast null is
     * ambiguous. Other follow and unfollow handlers carry the same rule where they come in pairs.
     */
    public static void onFollowError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onFollowError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onFollowSuccess(CurriculumContract.CurriculumView view) {
    }

    public static void onFollowed(CurriculumContract.CurriculumView view) {
    }

    public static void onGroupFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * The int result is dropped without a check, so any value, including Integer.MIN_VALUE,
     * returns normally.
     */
    public static void onIntResult(CurriculumContract.CurriculumView view, int val) {
    }

    public static void onIntelligenceError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onIntelligencePage(CurriculumContract.CurriculumView view, BasePage<List<UIIntelligence>> basePage) {
    }

    public static void onIntelligencePageError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onIntelligences(CurriculumContract.CurriculumView view, BasePage<List<UIIntelligence>> info) {
    }

    /**
     * The invest video handler and its two error overloads do nothing. A success followed by an
     * error, or an error alone, leaves the same result.
     */
    public static void onInvestVideo(CurriculumContract.CurriculumView view, UIInvestVideo uiInvestVideo) {
    }

    public static void onInvestVideoError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onInvestVideoError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The jump query payload is not followed or parsed, so no navigation happens whatever fields
     * it holds.
     */
    public static void onJumpQuery(CurriculumContract.CurriculumView view, UIJumpQuery jumpQuery) {
    }

    public static void onJumpQueryError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onJumpQueryError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * Like is covered by two error overloads, a failure handler and two success handlers, all
     * empty, so any combination of calls has the same total effect as none.
     */
    public static void onLikeError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onLikeError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onLikeFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onLikeSuccess(CurriculumContract.CurriculumView view) {
    }

    public static void onLiked(CurriculumContract.CurriculumView view) {
    }

    /**
     * The live detail and live info handlers ignore their objects, and their error handlers ignore
     * the error, whichever of the two error types is passed.
     */
    public static void onLiveDetail(CurriculumContract.CurriculumView view, UILiveDetail uiLiveDetail) {
    }

    public static void onLiveDetailError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onLiveInfo(CurriculumContract.CurriculumView view, UILiveInfo uiLiveInfo) {
    }

    public static void onLiveInfoError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onLiveMessageError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The message list is not copied or held, so the caller may reuse or clear the list straight
     * after the call.
     */
    public static void onLiveMessages(CurriculumContract.CurriculumView view, List<LiveMsgBean> messages) {
    }

    public static void onLiveVideoError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onLiveVideos(CurriculumContract.CurriculumView view, List<UILiveVideo> uiLiveVideos) {
    }

    public static void onLiveVideosError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onLoadDone(CurriculumContract.CurriculumView view) {
    }

    public static void onLoginFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * The message text is not shown or logged, so an empty string and null are handled alike.
     */
    public static void onMessage(CurriculumContract.CurriculumView view, String message) {
    }

    public static void onMessageError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onMuteFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * No network state is tracked here, so this signal can arrive without a matching loss signal
     * and still causes nothing.
     */
    public static void onNetworkRestored(CurriculumContract.CurriculumView view) {
    }

    public static void onOrderFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onPayFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onPhotoLiveInfo(CurriculumContract.CurriculumView view, UIPhotoLiveInfo uiPhotoLiveInfo) {
    }

    public static void onPhotoLiveInfoError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onPhotoLiveInfoError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onRefreshDone(CurriculumContract.CurriculumView view) {
    }

    public static void onRegisterFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * The index and the position are plain ints with no bounds check, so -1 or a value past the
     * end of any list raises no IndexOutOfBoundsException.
     */
    public static void onRelayIndex(CurriculumContract.CurriculumView view, int index) {
    }

    public static void onRelayPosition(CurriculumContract.CurriculumView view, int position) {
    }

    /**
     * Both relay text handlers discard their text argument, so callers may pass null or an empty
     * string.
     */
    public static void onRelayText1(CurriculumContract.CurriculumView view, String text) {
    }

    public static void onRelayText2(CurriculumContract.CurriculumView view, String text) {
    }

    /**
     * The seven numbered relay handlers with no payload are all empty. Each must be called by its
     * own name, since this class maps no number to a handler.
     */
    public static void onRelayVoid1(CurriculumContract.CurriculumView view) {
    }

    public static void onRelayVoid2(CurriculumContract.CurriculumView view) {
    }

    public static void onRelayVoid3(CurriculumContract.CurriculumView view) {
    }

    public static void onRelayVoid4(CurriculumContract.CurriculumView view) {
    }

    public static void onRelayVoid5(CurriculumContract.CurriculumView view) {
    }

    public static void onRelayVoid6(CurriculumContract.CurriculumView view) {
    }

    public static void onRelayVoid7(CurriculumContract.CurriculumView view) {
    }

    public static void onRemoveFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onReplyFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onReportFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * These request error and failure handlers take the message type under the parameter name
     * error, and ignore it as the other message handlers do.
     */
    public static void onRequestA0Error(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestA0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestD0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestD1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestE0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestF1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    /**
     * Each numbered failure handler is a separate method with the same empty body, so picking the
     * wrong one changes nothing at run time, only which name the caller uses.
     */
    public static void onRequestFailure1(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure16(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure2(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure23(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure26(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure27(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure28(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure29(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure30(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure31(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure32(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure33(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure34(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure35(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure36(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure38(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure39(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure40(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure41(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure42(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure43(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure44(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure45(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure46(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure47(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure8(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The single-letter request handlers without a payload are no-ops, and no call order is
     * required among them or between them and their failure forms.
     */
    public static void onRequestH(CurriculumContract.CurriculumView view) {
    }

    public static void onRequestH1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestI(CurriculumContract.CurriculumView view) {
    }

    public static void onRequestI0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestI1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestJ(CurriculumContract.CurriculumView view) {
    }

    public static void onRequestJ1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestK1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestL0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestM1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestN0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestN1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestO(CurriculumContract.CurriculumView view) {
    }

    public static void onRequestO1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestP0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestQ(CurriculumContract.CurriculumView view) {
    }

    public static void onRequestQ0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestQ1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestR(CurriculumContract.CurriculumView view) {
    }

    public static void onRequestR1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestS1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestT0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestT1Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestU0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestV0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestW0Failed(CurriculumContract.CurriculumView view, e_2 error) {
    }

    public static void onRequestZ(CurriculumContract.CurriculumView view) {
    }

    public static void onSaveFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onShareFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * The state value is an unchecked int, so unknown states pass through without a default branch
     * or an exception.
     */
    public static void onState(CurriculumContract.CurriculumView view, int state) {
    }

    public static void onStateError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The string given to the delete and save handlers is not looked up or persisted, so deleting
     * a string that was never saved is not an error.
     */
    public static void onStringDeleted(CurriculumContract.CurriculumView view, String str) {
    }

    public static void onStringSaved(CurriculumContract.CurriculumView view, String str) {
    }

    public static void onSubmitFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onSubscribeError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onSubscribed(CurriculumContract.CurriculumView view) {
    }

    public static void onTalkInfoError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The talk info page handlers, like the other page handlers, accept an empty page or a null
     * page without effect.
     */
    public static void onTalkInfoPage(CurriculumContract.CurriculumView view, BasePage<List<UITalkInfo>> uiTalkInfoBasePage) {
    }

    public static void onTalkInfoPageError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onTalkInfos(CurriculumContract.CurriculumView view, BasePage<List<UITalkInfo>> info) {
    }

    public static void onTalkPage(CurriculumContract.CurriculumView view, BasePage<List<UITalkInfo>> page) {
    }

    public static void onText(CurriculumContract.CurriculumView view, String text) {
    }

    public static void onTextError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onTokenFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onTopic(CurriculumContract.CurriculumView view, UITopic uiTopic) {
    }

    public static void onTopicError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onTopicError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    /**
     * The uid is an int that is not validated. A value of 0 is treated like any other.
     */
    public static void onUid(CurriculumContract.CurriculumView view, int uid) {
    }

    public static void onUidError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onUncollectError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUncollectSuccess(CurriculumContract.CurriculumView view) {
    }

    public static void onUnfollowError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onUnfollowError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUnfollowSuccess(CurriculumContract.CurriculumView view) {
    }

    public static void onUnfollowed(CurriculumContract.CurriculumView view) {
    }

    public static void onUnlikeError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUnlikeSuccess(CurriculumContract.CurriculumView view) {
    }

    public static void onUploadFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    public static void onUserBuyCurriculumError(CurriculumContract.CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUserBuyCurriculumPage(CurriculumContract.CurriculumView view, BasePage<List<UIUserBuyCurriculum>> basePage) {
    }

    public static void onUserBuyCurriculumPageError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onUserBuyCurriculums(CurriculumContract.CurriculumView view, BasePage<List<UIUserBuyCurriculum>> info) {
    }

    /**
     * The JSON text is never parsed, so malformed or empty JSON raises no parse exception here.
     */
    public static void onVideoJson(CurriculumContract.CurriculumView view, String videoJsonStr) {
    }

    public static void onVideoJsonError(CurriculumContract.CurriculumView view, ErrorMessage error) {
    }

    public static void onVoteFailed(CurriculumContract.CurriculumView view, e_2 msg) {
    }

    /**
     * This is the only overload of b that takes a List. A second List overload of b with another
     * element type would not compile, because both would erase to the same signature.
     */
    public static void b(CurriculumContract.CurriculumView view, List<LiveMsgBean> dataList) {
    }

    /**
     * The view-only b means b(view) has no ambiguity. It is told apart from the int, String, List,
     * BasePage and message forms of b by parameter count.
     */
    public static void b(CurriculumContract.CurriculumView view) {
    }

    /**
     * This is the only List overload of a, so the erasure rule given above for b also limits a.
     */
    public static void a(CurriculumContract.CurriculumView view, List<UICurriculumType> curriculumTypeList) {
    }

    public static void h(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void u(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The no-argument a completes the overload set. A call with just the view always resolves
     * here.
     */
    public static void a(CurriculumContract.CurriculumView view) {
    }

    /**
     * With message, int, String, List and BasePage forms of b all present, b(view, null) is
     * ambiguous among the reference types and must be cast.
     */
    public static void b(CurriculumContract.CurriculumView view, BasePage<List<UIClassItem>> classItemBasePage) {
    }

    /**
     * Java names are case-sensitive, so A is a separate name from a and does not join its overload
     * set. A(view, null) therefore compiles unambiguously.
     */
    public static void A(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void y(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The intelligence page overload of c is told apart from the List and message forms of c by
     * its erased BasePage parameter.
     */
    public static void c(CurriculumContract.CurriculumView view, BasePage<List<UIIntelligence>> listBasePage) {
    }

    public static void z(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The show handlers begin here. Each ignores its payload, so no view is updated and no error
     * text is displayed.
     */
    public static void showAdviserInfo(CurriculumContract.CurriculumView view, UIAdviserInfo adviserInfo) {
    }

    public static void showAttendError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showBookError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showBoughtCurriculums(CurriculumContract.CurriculumView view, BasePage<List<UIUserBuyCurriculum>> data) {
    }

    public static void showBuyCurriculumList(CurriculumContract.CurriculumView view, BasePage<List<UIUserBuyCurriculum>> results) {
    }

    public static void showCancelError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showCategories(CurriculumContract.CurriculumView view, List<UICurriculumType> list) {
    }

    public static void showChatError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showCheckinError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showClassItems(CurriculumContract.CurriculumView view, BasePage<List<UIClassItem>> uiClassItem) {
    }

    public static void showClassList(CurriculumContract.CurriculumView view, BasePage<List<UIClassItem>> results) {
    }

    public static void showCollectError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showCommentError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The empty-state handlers, such as empty content, list, tips and view, take only the view and
     * do nothing, so they can be called even when data is present.
     */
    public static void showContentEmpty(CurriculumContract.CurriculumView view) {
    }

    public static void showCount(CurriculumContract.CurriculumView view, int count) {
    }

    public static void showCurriculumDetail(CurriculumContract.CurriculumView view, UICurriculumDetail detail) {
    }

    public static void showCurriculumError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showCurriculumList(CurriculumContract.CurriculumView view, BasePage<List<UICurriculum>> results) {
    }

    public static void showCurriculumTypes(CurriculumContract.CurriculumView view, List<UICurriculumType> results) {
    }

    public static void showCurriculums(CurriculumContract.CurriculumView view, BasePage<List<UICurriculum>> uiCurriculum) {
    }

    public static void showEmptyList(CurriculumContract.CurriculumView view) {
    }

    public static void showEmptyTips(CurriculumContract.CurriculumView view) {
    }

    public static void showEmptyView(CurriculumContract.CurriculumView view) {
    }

    /**
     * The error code and message id handlers take ints without checking their range. Any value,
     * including 0, is accepted.
     */
    public static void showErrorCode(CurriculumContract.CurriculumView view, int code) {
    }

    public static void showFavoriteError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showFollowError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showHistoryError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showIntelligence(CurriculumContract.CurriculumView view, BasePage<List<UIIntelligence>> page) {
    }

    public static void showIntelligenceList(CurriculumContract.CurriculumView view, BasePage<List<UIIntelligence>> results) {
    }

    public static void showInvestVideo(CurriculumContract.CurriculumView view, UIInvestVideo invVideo) {
    }

    public static void showJumpQuery(CurriculumContract.CurriculumView view, UIJumpQuery jumpQuery) {
    }

    public static void showLikeError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showLiveDetail(CurriculumContract.CurriculumView view, UILiveDetail liveDetail) {
    }

    public static void showLiveError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showLiveInfo(CurriculumContract.CurriculumView view, UILiveInfo liveInfo) {
    }

    public static void showLiveMessages(CurriculumContract.CurriculumView view, List<LiveMsgBean> messages) {
    }

    public static void showLiveVideos(CurriculumContract.CurriculumView view, List<UILiveVideo> videos) {
    }

    public static void showMessageId(CurriculumContract.CurriculumView view, int id) {
    }

    public static void showNoNetwork(CurriculumContract.CurriculumView view) {
    }

    /**
     * The notice, tip and warning handlers ignore their strings, so nothing appears for any text,
     * including null.
     */
    public static void showNotice(CurriculumContract.CurriculumView view, String msg) {
    }

    public static void showOrderError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showPayError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showPhotoLiveInfo(CurriculumContract.CurriculumView view, UIPhotoLiveInfo photoLiveInfo) {
    }

    public static void showQuitError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showRateError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showRefundError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showReportError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showRetry(CurriculumContract.CurriculumView view) {
    }

    public static void showShareError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showSignError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showSignupError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The tab index is not compared with any tab count, so an index past the last tab causes no
     * exception.
     */
    public static void showTabIndex(CurriculumContract.CurriculumView view, int tabIndex) {
    }

    public static void showTalkError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showTalkInfo(CurriculumContract.CurriculumView view, BasePage<List<UITalkInfo>> uiTalkInfo) {
    }

    public static void showTalkList(CurriculumContract.CurriculumView view, BasePage<List<UITalkInfo>> results) {
    }

    public static void showTalks(CurriculumContract.CurriculumView view, BasePage<List<UITalkInfo>> data) {
    }

    public static void showTicketError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showTip(CurriculumContract.CurriculumView view, String tip) {
    }

    public static void showTopic(CurriculumContract.CurriculumView view, UITopic topic) {
    }

    public static void showUnlockError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showVideoError(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void showWarning(CurriculumContract.CurriculumView view, String msg) {
    }

    /**
     * This BasePage overload of d is what makes d(view, null) ambiguous next to the message
     * overload of d.
     */
    public static void d(CurriculumContract.CurriculumView view, BasePage<List<UITalkInfo>> listBasePage) {
    }

    public static void f(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void x(CurriculumContract.CurriculumView view, e_2 message) {
    }

    public static void m(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The a overloads that take a List and a BasePage coexist because their erased parameter types
     * differ, whatever their type arguments.
     */
    public static void a(CurriculumContract.CurriculumView view, BasePage<List<UICurriculum>> listBasePage) {
    }

    public static void r(CurriculumContract.CurriculumView view, e_2 message) {
    }

    /**
     * The video list is left untouched, so an empty list, a null list or one with null entries
     * returns alike.
     */
    public static void c(CurriculumContract.CurriculumView view, List<UILiveVideo> liveVideoList) {
    }

    /**
     * The view-only c closes the class. Like every other handler here, it reads nothing, writes
     * nothing and returns at once.
     */
    public static void c(CurriculumContract.CurriculumView view) {
    }
}
