package com.rentetia.fortune.mvp.contract;

import com.jess.arms.base.BasePage;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.c_2;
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
import java.util.List;

/**
 * Bodies of the default methods of CurriculumContract.CurriculumView (the form D8 gives interface default methods):
 * a page that overrides a callback may hand it back here. Callbacks a page does not show do
 * nothing; showLoading / hideLoading / killMyself do what IView does.
 */
public final class CurriculumViewHelper {
    private CurriculumViewHelper() {
    }

    public static void w(CurriculumView view, e_2 message) {
    }

    public static void n(CurriculumView view, e_2 message) {
    }

    public static void d(CurriculumView view) {
    }

    public static void t(CurriculumView view, e_2 message) {
    }

    public static void p(CurriculumView view, e_2 message) {
    }

    public static void k(CurriculumView view, e_2 message) {
    }

    public static void a(CurriculumView view, UIAdviserInfo info) {
    }

    public static void a(CurriculumView view, UIInvestVideo investVideo) {
    }

    public static void a(CurriculumView view, UIJumpQuery jumpQuery) {
    }

    public static void a(CurriculumView view, UILiveDetail liveDetail) {
    }

    public static void a(CurriculumView view, UILiveInfo liveInfo) {
    }

    public static void a(CurriculumView view, UIPhotoLiveInfo livePhotoInfo) {
    }

    public static void a(CurriculumView view, UITopic topic) {
    }

    public static void b(CurriculumView view, int count) {
    }

    public static void g(CurriculumView view, e_2 message) {
    }

    public static void a(CurriculumView view, int flag) {
    }

    public static void a(CurriculumView view, String message) {
    }

    public static void b(CurriculumView view, String content) {
    }

    public static void l(CurriculumView view, e_2 message) {
    }

    public static void c(CurriculumView view, e_2 message) {
    }

    public static void i(CurriculumView view, e_2 message) {
    }

    public static void o(CurriculumView view, e_2 message) {
    }

    public static void g(CurriculumView view) {
    }

    public static void v(CurriculumView view, e_2 message) {
    }

    public static void f(CurriculumView view) {
    }

    public static void s(CurriculumView view, e_2 message) {
    }

    public static void b(CurriculumView view, e_2 message) {
    }

    public static void a(CurriculumView view, e_2 message) {
    }

    public static void d(CurriculumView view, e_2 message) {
    }

    public static void q(CurriculumView view, e_2 message) {
    }

    public static void j(CurriculumView view, e_2 message) {
    }

    public static void e(CurriculumView view) {
    }

    public static void e(CurriculumView view, BasePage<List<UIUserBuyCurriculum>> basePage) {
    }

    public static void onAddFailed(CurriculumView view, e_2 msg) {
    }

    public static void onAdvert(CurriculumView view, String advert) {
    }

    public static void onAdvertError(CurriculumView view, ErrorMessage error) {
    }

    public static void onAdviserInfo(CurriculumView view, UIAdviserInfo uiAdviserInfo) {
    }

    public static void onAdviserInfoError(CurriculumView view, ErrorMessage error) {
    }

    public static void onAdviserInfoError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onArchiveId(CurriculumView view, int archiveId) {
    }

    public static void onArchiveIdError(CurriculumView view, ErrorMessage error) {
    }

    public static void onAuthFailed(CurriculumView view, e_2 msg) {
    }

    public static void onBanFailed(CurriculumView view, e_2 msg) {
    }

    public static void onBoolResult(CurriculumView view, int code) {
    }

    public static void onCancelFailed(CurriculumView view, e_2 msg) {
    }

    public static void onCheckFailed(CurriculumView view, e_2 msg) {
    }

    public static void onClassItemError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onClassItemPage(CurriculumView view, BasePage<List<UIClassItem>> uiClassItemBasePage) {
    }

    public static void onClassItemPageError(CurriculumView view, ErrorMessage error) {
    }

    public static void onClassItems(CurriculumView view, BasePage<List<UIClassItem>> info) {
    }

    public static void onClassPage(CurriculumView view, BasePage<List<UIClassItem>> page) {
    }

    public static void onClosed(CurriculumView view) {
    }

    public static void onCollectError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onCollectSuccess(CurriculumView view) {
    }

    public static void onCommentFailed(CurriculumView view, e_2 msg) {
    }

    public static void onCount(CurriculumView view, int res) {
    }

    public static void onCountError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onCurriculumDetail(CurriculumView view, UICurriculumDetail uiCurriculumDetail) {
    }

    public static void onCurriculumDetailError(CurriculumView view, ErrorMessage error) {
    }

    public static void onCurriculumDetailError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onCurriculumError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onCurriculumListPage(CurriculumView view, BasePage<List<UICurriculum>> page) {
    }

    public static void onCurriculumPage(CurriculumView view, BasePage<List<UICurriculum>> uiTalkInfoBasePage) {
    }

    public static void onCurriculumPage(CurriculumView view, BasePage<List<UIUserBuyCurriculum>> page) {
    }

    public static void onCurriculumPageError(CurriculumView view, ErrorMessage error) {
    }

    public static void onCurriculumTypeError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onCurriculumTypes(CurriculumView view, List<UICurriculumType> list) {
    }

    public static void onCurriculumTypesError(CurriculumView view, ErrorMessage error) {
    }

    public static void onCurriculums(CurriculumView view, BasePage<List<UICurriculum>> info) {
    }

    public static void onDataCleared(CurriculumView view) {
    }

    public static void onDetailFailed(CurriculumView view, e_2 msg) {
    }

    public static void onEmptyRefresh(CurriculumView view) {
    }

    public static void onEmptyResult(CurriculumView view) {
    }

    public static void onExitFailed(CurriculumView view, e_2 msg) {
    }

    public static void onFavoriteAddError(CurriculumView view, ErrorMessage error) {
    }

    public static void onFavoriteAdded(CurriculumView view) {
    }

    public static void onFavoriteFailed(CurriculumView view, e_2 msg) {
    }

    public static void onFavoriteRemoveError(CurriculumView view, ErrorMessage error) {
    }

    public static void onFavoriteRemoved(CurriculumView view) {
    }

    public static void onFollowError(CurriculumView view, ErrorMessage error) {
    }

    public static void onFollowError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onFollowSuccess(CurriculumView view) {
    }

    public static void onFollowed(CurriculumView view) {
    }

    public static void onGroupFailed(CurriculumView view, e_2 msg) {
    }

    public static void onIntResult(CurriculumView view, int val) {
    }

    public static void onIntelligenceError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onIntelligencePage(CurriculumView view, BasePage<List<UIIntelligence>> basePage) {
    }

    public static void onIntelligencePageError(CurriculumView view, ErrorMessage error) {
    }

    public static void onIntelligences(CurriculumView view, BasePage<List<UIIntelligence>> info) {
    }

    public static void onInvestVideo(CurriculumView view, UIInvestVideo uiInvestVideo) {
    }

    public static void onInvestVideoError(CurriculumView view, ErrorMessage error) {
    }

    public static void onInvestVideoError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onJumpQuery(CurriculumView view, UIJumpQuery jumpQuery) {
    }

    public static void onJumpQueryError(CurriculumView view, ErrorMessage error) {
    }

    public static void onJumpQueryError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onLikeError(CurriculumView view, ErrorMessage error) {
    }

    public static void onLikeError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onLikeFailed(CurriculumView view, e_2 msg) {
    }

    public static void onLikeSuccess(CurriculumView view) {
    }

    public static void onLiked(CurriculumView view) {
    }

    public static void onLiveDetail(CurriculumView view, UILiveDetail uiLiveDetail) {
    }

    public static void onLiveDetailError(CurriculumView view, ErrorMessage error) {
    }

    public static void onLiveInfo(CurriculumView view, UILiveInfo uiLiveInfo) {
    }

    public static void onLiveInfoError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onLiveMessageError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onLiveMessages(CurriculumView view, List<LiveMsgBean> messages) {
    }

    public static void onLiveVideoError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onLiveVideos(CurriculumView view, List<UILiveVideo> uiLiveVideos) {
    }

    public static void onLiveVideosError(CurriculumView view, ErrorMessage error) {
    }

    public static void onLoadDone(CurriculumView view) {
    }

    public static void onLoginFailed(CurriculumView view, e_2 msg) {
    }

    public static void onMessage(CurriculumView view, String message) {
    }

    public static void onMessageError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onMuteFailed(CurriculumView view, e_2 msg) {
    }

    public static void onNetworkRestored(CurriculumView view) {
    }

    public static void onOrderFailed(CurriculumView view, e_2 msg) {
    }

    public static void onPayFailed(CurriculumView view, e_2 msg) {
    }

    public static void onPhotoLiveInfo(CurriculumView view, UIPhotoLiveInfo uiPhotoLiveInfo) {
    }

    public static void onPhotoLiveInfoError(CurriculumView view, ErrorMessage error) {
    }

    public static void onPhotoLiveInfoError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onRefreshDone(CurriculumView view) {
    }

    public static void onRegisterFailed(CurriculumView view, e_2 msg) {
    }

    public static void onRelayIndex(CurriculumView view, int index) {
    }

    public static void onRelayPosition(CurriculumView view, int position) {
    }

    public static void onRelayText1(CurriculumView view, String text) {
    }

    public static void onRelayText2(CurriculumView view, String text) {
    }

    public static void onRelayVoid1(CurriculumView view) {
    }

    public static void onRelayVoid2(CurriculumView view) {
    }

    public static void onRelayVoid3(CurriculumView view) {
    }

    public static void onRelayVoid4(CurriculumView view) {
    }

    public static void onRelayVoid5(CurriculumView view) {
    }

    public static void onRelayVoid6(CurriculumView view) {
    }

    public static void onRelayVoid7(CurriculumView view) {
    }

    public static void onRemoveFailed(CurriculumView view, e_2 msg) {
    }

    public static void onReplyFailed(CurriculumView view, e_2 msg) {
    }

    public static void onReportFailed(CurriculumView view, e_2 msg) {
    }

    public static void onRequestA0Error(CurriculumView view, e_2 error) {
    }

    public static void onRequestA0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestD0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestD1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestE0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestF1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestFailure1(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure16(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure2(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure23(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure26(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure27(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure28(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure29(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure30(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure31(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure32(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure33(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure34(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure35(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure36(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure38(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure39(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure40(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure41(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure42(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure43(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure44(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure45(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure46(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure47(CurriculumView view, e_2 message) {
    }

    public static void onRequestFailure8(CurriculumView view, e_2 message) {
    }

    public static void onRequestH(CurriculumView view) {
    }

    public static void onRequestH1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestI(CurriculumView view) {
    }

    public static void onRequestI0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestI1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestJ(CurriculumView view) {
    }

    public static void onRequestJ1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestK1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestL0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestM1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestN0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestN1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestO(CurriculumView view) {
    }

    public static void onRequestO1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestP0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestQ(CurriculumView view) {
    }

    public static void onRequestQ0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestQ1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestR(CurriculumView view) {
    }

    public static void onRequestR1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestS1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestT0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestT1Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestU0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestV0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestW0Failed(CurriculumView view, e_2 error) {
    }

    public static void onRequestZ(CurriculumView view) {
    }

    public static void onSaveFailed(CurriculumView view, e_2 msg) {
    }

    public static void onShareFailed(CurriculumView view, e_2 msg) {
    }

    public static void onState(CurriculumView view, int state) {
    }

    public static void onStateError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onStringDeleted(CurriculumView view, String str) {
    }

    public static void onStringSaved(CurriculumView view, String str) {
    }

    public static void onSubmitFailed(CurriculumView view, e_2 msg) {
    }

    public static void onSubscribeError(CurriculumView view, ErrorMessage error) {
    }

    public static void onSubscribed(CurriculumView view) {
    }

    public static void onTalkInfoError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onTalkInfoPage(CurriculumView view, BasePage<List<UITalkInfo>> uiTalkInfoBasePage) {
    }

    public static void onTalkInfoPageError(CurriculumView view, ErrorMessage error) {
    }

    public static void onTalkInfos(CurriculumView view, BasePage<List<UITalkInfo>> info) {
    }

    public static void onTalkPage(CurriculumView view, BasePage<List<UITalkInfo>> page) {
    }

    public static void onText(CurriculumView view, String text) {
    }

    public static void onTextError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onTokenFailed(CurriculumView view, e_2 msg) {
    }

    public static void onTopic(CurriculumView view, UITopic uiTopic) {
    }

    public static void onTopicError(CurriculumView view, ErrorMessage error) {
    }

    public static void onTopicError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUid(CurriculumView view, int uid) {
    }

    public static void onUidError(CurriculumView view, ErrorMessage error) {
    }

    public static void onUncollectError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUncollectSuccess(CurriculumView view) {
    }

    public static void onUnfollowError(CurriculumView view, ErrorMessage error) {
    }

    public static void onUnfollowError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUnfollowSuccess(CurriculumView view) {
    }

    public static void onUnfollowed(CurriculumView view) {
    }

    public static void onUnlikeError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUnlikeSuccess(CurriculumView view) {
    }

    public static void onUploadFailed(CurriculumView view, e_2 msg) {
    }

    public static void onUserBuyCurriculumError(CurriculumView view, com.jess.arms.http.e_2 msg) {
    }

    public static void onUserBuyCurriculumPage(CurriculumView view, BasePage<List<UIUserBuyCurriculum>> basePage) {
    }

    public static void onUserBuyCurriculumPageError(CurriculumView view, ErrorMessage error) {
    }

    public static void onUserBuyCurriculums(CurriculumView view, BasePage<List<UIUserBuyCurriculum>> info) {
    }

    public static void onVideoJson(CurriculumView view, String videoJsonStr) {
    }

    public static void onVideoJsonError(CurriculumView view, ErrorMessage error) {
    }

    public static void onVoteFailed(CurriculumView view, e_2 msg) {
    }

    public static void b(CurriculumView view, List<LiveMsgBean> dataList) {
    }

    public static void b(CurriculumView view) {
    }

    public static void a(CurriculumView view, List<UICurriculumType> curriculumTypeList) {
    }

    public static void h(CurriculumView view, e_2 message) {
    }

    public static void u(CurriculumView view, e_2 message) {
    }

    public static void a(CurriculumView view) {
    }

    public static void b(CurriculumView view, BasePage<List<UIClassItem>> classItemBasePage) {
    }

    public static void A(CurriculumView view, e_2 message) {
    }

    public static void y(CurriculumView view, e_2 message) {
    }

    public static void c(CurriculumView view, BasePage<List<UIIntelligence>> listBasePage) {
    }

    public static void z(CurriculumView view, e_2 message) {
    }

    public static void showAdviserInfo(CurriculumView view, UIAdviserInfo adviserInfo) {
    }

    public static void showAttendError(CurriculumView view, e_2 message) {
    }

    public static void showBookError(CurriculumView view, e_2 message) {
    }

    public static void showBoughtCurriculums(CurriculumView view, BasePage<List<UIUserBuyCurriculum>> data) {
    }

    public static void showBuyCurriculumList(CurriculumView view, BasePage<List<UIUserBuyCurriculum>> results) {
    }

    public static void showCancelError(CurriculumView view, e_2 message) {
    }

    public static void showCategories(CurriculumView view, List<UICurriculumType> list) {
    }

    public static void showChatError(CurriculumView view, e_2 message) {
    }

    public static void showCheckinError(CurriculumView view, e_2 message) {
    }

    public static void showClassItems(CurriculumView view, BasePage<List<UIClassItem>> uiClassItem) {
    }

    public static void showClassList(CurriculumView view, BasePage<List<UIClassItem>> results) {
    }

    public static void showCollectError(CurriculumView view, e_2 message) {
    }

    public static void showCommentError(CurriculumView view, e_2 message) {
    }

    public static void showContentEmpty(CurriculumView view) {
    }

    public static void showCount(CurriculumView view, int count) {
    }

    public static void showCurriculumDetail(CurriculumView view, UICurriculumDetail detail) {
    }

    public static void showCurriculumError(CurriculumView view, e_2 message) {
    }

    public static void showCurriculumList(CurriculumView view, BasePage<List<UICurriculum>> results) {
    }

    public static void showCurriculumTypes(CurriculumView view, List<UICurriculumType> results) {
    }

    public static void showCurriculums(CurriculumView view, BasePage<List<UICurriculum>> uiCurriculum) {
    }

    public static void showEmptyList(CurriculumView view) {
    }

    public static void showEmptyTips(CurriculumView view) {
    }

    public static void showEmptyView(CurriculumView view) {
    }

    public static void showErrorCode(CurriculumView view, int code) {
    }

    public static void showFavoriteError(CurriculumView view, e_2 message) {
    }

    public static void showFollowError(CurriculumView view, e_2 message) {
    }

    public static void showHistoryError(CurriculumView view, e_2 message) {
    }

    public static void showIntelligence(CurriculumView view, BasePage<List<UIIntelligence>> page) {
    }

    public static void showIntelligenceList(CurriculumView view, BasePage<List<UIIntelligence>> results) {
    }

    public static void showInvestVideo(CurriculumView view, UIInvestVideo invVideo) {
    }

    public static void showJumpQuery(CurriculumView view, UIJumpQuery jumpQuery) {
    }

    public static void showLikeError(CurriculumView view, e_2 message) {
    }

    public static void showLiveDetail(CurriculumView view, UILiveDetail liveDetail) {
    }

    public static void showLiveError(CurriculumView view, e_2 message) {
    }

    public static void showLiveInfo(CurriculumView view, UILiveInfo liveInfo) {
    }

    public static void showLiveMessages(CurriculumView view, List<LiveMsgBean> messages) {
    }

    public static void showLiveVideos(CurriculumView view, List<UILiveVideo> videos) {
    }

    public static void showMessageId(CurriculumView view, int id) {
    }

    public static void showNoNetwork(CurriculumView view) {
    }

    public static void showNotice(CurriculumView view, String msg) {
    }

    public static void showOrderError(CurriculumView view, e_2 message) {
    }

    public static void showPayError(CurriculumView view, e_2 message) {
    }

    public static void showPhotoLiveInfo(CurriculumView view, UIPhotoLiveInfo photoLiveInfo) {
    }

    public static void showQuitError(CurriculumView view, e_2 message) {
    }

    public static void showRateError(CurriculumView view, e_2 message) {
    }

    public static void showRefundError(CurriculumView view, e_2 message) {
    }

    public static void showReportError(CurriculumView view, e_2 message) {
    }

    public static void showRetry(CurriculumView view) {
    }

    public static void showShareError(CurriculumView view, e_2 message) {
    }

    public static void showSignError(CurriculumView view, e_2 message) {
    }

    public static void showSignupError(CurriculumView view, e_2 message) {
    }

    public static void showTabIndex(CurriculumView view, int tabIndex) {
    }

    public static void showTalkError(CurriculumView view, e_2 message) {
    }

    public static void showTalkInfo(CurriculumView view, BasePage<List<UITalkInfo>> uiTalkInfo) {
    }

    public static void showTalkList(CurriculumView view, BasePage<List<UITalkInfo>> results) {
    }

    public static void showTalks(CurriculumView view, BasePage<List<UITalkInfo>> data) {
    }

    public static void showTicketError(CurriculumView view, e_2 message) {
    }

    public static void showTip(CurriculumView view, String tip) {
    }

    public static void showTopic(CurriculumView view, UITopic topic) {
    }

    public static void showUnlockError(CurriculumView view, e_2 message) {
    }

    public static void showVideoError(CurriculumView view, e_2 message) {
    }

    public static void showWarning(CurriculumView view, String msg) {
    }

    public static void d(CurriculumView view, BasePage<List<UITalkInfo>> listBasePage) {
    }

    public static void f(CurriculumView view, e_2 message) {
    }

    public static void x(CurriculumView view, e_2 message) {
    }

    public static void m(CurriculumView view, e_2 message) {
    }

    public static void a(CurriculumView view, BasePage<List<UICurriculum>> listBasePage) {
    }

    public static void r(CurriculumView view, e_2 message) {
    }

    public static void c(CurriculumView view, List<UILiveVideo> liveVideoList) {
    }

    public static void c(CurriculumView view) {
    }
}
