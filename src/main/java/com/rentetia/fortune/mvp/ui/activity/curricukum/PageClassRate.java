/*
 * Rating page for one curriculum: the user sets stars and types a comment, and a tap on the button
 * sends curriculumId, score and text as one string to e.cancelSubscription. The curriculumId
 * arrives from the launching intent through ARouter injection and the views through ButterKnife
 * binding, while setupActivityComponent builds the Dagger component. Success shows the submit_ok
 * string and closes the page, and onCancelSubscriptionFailed is routed through showErrorMessage.
 * Every callback from showContentEmpty to showCancelError only hands this page and its argument to
 * CurriculumViewHelper, and the last five hand this page to c_2.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.EditTextUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.c_2;
import com.willy.ratingbar.ScaleRatingBar;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.CurriculumViewHelper;
import com.rentetia.fortune.di.component.DaggerCurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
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
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ARouter opens this page by this path; callers must put the curriculum id under the
 * "mCurriculumId" extra, which is the key the generated injector reads, not the field name.
 */
@Route(path = "/classic/ratingUser", extras = 6886)
public class PageClassRate extends BaseActivity<CurriculumPresenter> implements CurriculumContract.CurriculumView {

    /**
     * The three view fields are filled by PageClassRate_ViewBinding from the layout named in
     * initView and set back to null by its unbind, so they are package-private and usable only
     * between bind and unbind.
     */
    @BindView(R.id.mr_talk_class)
    ScaleRatingBar mrTalkClass;
    @BindView(R.id.edit_class_rate)
    EditText editClassRate;
    @BindView(R.id.btn_login_user)
    Button btnLoginUser;

    /**
     * Set by the ARouter injector; it is null when the intent lacks the extra, and submitScore
     * uses it as is.
     */
    @Autowired
    String curriculumId;

    /**
     * Creates the ImmersionBar for this activity, keeps it in g, and sets a white status bar with
     * dark icons; fitsSystemWindows(true) keeps content below the bar.
     */
    @Override
    protected void S() {
        g = ImmersionBar.with(this);
        g.statusBarColor(R.color.white_c).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
    }

    /**
     * Builds the Dagger component from the app component plus a CurriculumModule given this page,
     * then injects this activity; fields injected here stay unset until this runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCurriculumComponentBuilder.builder().appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this)).build().inject(this);
    }

    @Override
    public void showErrorMessage(e_2 message) {
        b(message.b(), 3);
    }

    /** A refused rating (signed out, or the server's error) is shown as the page's other errors are; the page stays. */
    @Override
    public void onCancelSubscriptionFailed(e_2 msg) {
        showErrorMessage(msg);
    }

    /**
     * The returned layout must contain mr_talk_class, edit_class_rate and btn_login_user, or the
     * required lookups in PageClassRate_ViewBinding throw.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_class_rate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f("评价");

        // throttleFirst lets through the first tap in each 500 ms window and drops the rest, so
        // taps at 0, 200 and 600 ms submit at 0 and 600. Binding to the lifecycle disposes the
        // subscription when the page ends, so no submit starts afterward; the cast requires this
        // activity to be a Lifecycleable.
        RxView.clicks(btnLoginUser)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // A tap more than 500 ms after the last one that passed sends another request,
                    // even if the earlier one has not answered yet.
                    submitScore();
                });
    }

    /**
     * Reads the widgets at tap time: getRating gives the bar's value as a float such as 4.0, and
     * EditTextUtils.getText supplies the comment. Nothing is checked on this page, so a zero
     * rating or an empty comment goes to e.cancelSubscription as it is.
     */
    private void submitScore() {
        // StringMapper collects the three pairs and toString turns them into one string before the
        // call, so the request carries text, not the mapper.
        e.cancelSubscription(StringMapper
                .a("curriculumId", curriculumId)
                .put("score", mrTalkClass.getRating())
                .put("content", EditTextUtils.getText(editClassRate))
                .toString());
    }

    /**
     * Shows the submit_ok text and then finishes, so one successful rating closes the page and
     * cannot be resent from it.
     */
    @Override
    public void showSubmitSuccess() {
        b(getString(R.string.submit_ok), 2);
        finish();
    }

    // 以下方法将由CurriculumViewHelper处理
    @Override
    public void showContentEmpty() {
        // Each forwarder below passes this page and its argument on unchanged; none of them reads
        // curriculumId or the rating widgets, so the submit flow does not depend on them.
        CurriculumViewHelper.showContentEmpty(this);
    }

    @Override
    public void showCommentError(e_2 message) {
        CurriculumViewHelper.showCommentError(this, message);
    }

    @Override
    public void showAdviserInfo(UIAdviserInfo adviserInfo) {
        CurriculumViewHelper.showAdviserInfo(this, adviserInfo);
    }

    @Override
    public void showIntelligenceList(BasePage<List<UIIntelligence>> results) {
        CurriculumViewHelper.showIntelligenceList(this, results);
    }

    @Override
    public void showLiveMessages(List<LiveMsgBean> messages) {
        CurriculumViewHelper.showLiveMessages(this, messages);
    }

    @Override
    public void showLiveVideos(List<UILiveVideo> videos) {
        CurriculumViewHelper.showLiveVideos(this, videos);
    }

    @Override
    public void showClassList(BasePage<List<UIClassItem>> results) {
        CurriculumViewHelper.showClassList(this, results);
    }

    @Override
    public void showTopic(UITopic topic) {
        CurriculumViewHelper.showTopic(this, topic);
    }

    @Override
    public void showLiveInfo(UILiveInfo liveInfo) {
        CurriculumViewHelper.showLiveInfo(this, liveInfo);
    }

    @Override
    public void showCheckinError(e_2 message) {
        CurriculumViewHelper.showCheckinError(this, message);
    }

    @Override
    public void showEmptyList() {
        CurriculumViewHelper.showEmptyList(this);
    }

    @Override
    public void showCurriculumList(BasePage<List<UICurriculum>> results) {
        CurriculumViewHelper.showCurriculumList(this, results);
    }

    @Override
    public void showNoNetwork() {
        CurriculumViewHelper.showNoNetwork(this);
    }

    @Override
    public void showJumpQuery(UIJumpQuery jumpQuery) {
        CurriculumViewHelper.showJumpQuery(this, jumpQuery);
    }

    @Override
    public void showPayError(e_2 message) {
        CurriculumViewHelper.showPayError(this, message);
    }

    @Override
    public void showOrderError(e_2 message) {
        CurriculumViewHelper.showOrderError(this, message);
    }

    @Override
    public void showCurriculumError(e_2 message) {
        CurriculumViewHelper.showCurriculumError(this, message);
    }

    @Override
    public void showChatError(e_2 message) {
        CurriculumViewHelper.showChatError(this, message);
    }

    @Override
    public void showVideoError(e_2 message) {
        CurriculumViewHelper.showVideoError(this, message);
    }

    @Override
    public void showCurriculumDetail(UICurriculumDetail detail) {
        CurriculumViewHelper.showCurriculumDetail(this, detail);
    }

    @Override
    public void showShareError(e_2 message) {
        CurriculumViewHelper.showShareError(this, message);
    }

    @Override
    public void showInvestVideo(UIInvestVideo invVideo) {
        CurriculumViewHelper.showInvestVideo(this, invVideo);
    }

    @Override
    public void showLiveDetail(UILiveDetail liveDetail) {
        CurriculumViewHelper.showLiveDetail(this, liveDetail);
    }

    @Override
    public void showTalkError(e_2 message) {
        CurriculumViewHelper.showTalkError(this, message);
    }

    @Override
    public void showTalkList(BasePage<List<UITalkInfo>> results) {
        CurriculumViewHelper.showTalkList(this, results);
    }

    @Override
    public void showFollowError(e_2 message) {
        CurriculumViewHelper.showFollowError(this, message);
    }

    @Override
    public void showSignError(e_2 message) {
        CurriculumViewHelper.showSignError(this, message);
    }

    @Override
    public void showLikeError(e_2 message) {
        CurriculumViewHelper.showLikeError(this, message);
    }

    @Override
    public void showCollectError(e_2 message) {
        CurriculumViewHelper.showCollectError(this, message);
    }

    @Override
    public void showBuyCurriculumList(BasePage<List<UIUserBuyCurriculum>> results) {
        CurriculumViewHelper.showBuyCurriculumList(this, results);
    }

    @Override
    public void showUnlockError(e_2 message) {
        CurriculumViewHelper.showUnlockError(this, message);
    }

    @Override
    public void showEmptyTips() {
        CurriculumViewHelper.showEmptyTips(this);
    }

    @Override
    public void showCurriculumTypes(List<UICurriculumType> results) {
        CurriculumViewHelper.showCurriculumTypes(this, results);
    }

    @Override
    public void showQuitError(e_2 message) {
        CurriculumViewHelper.showQuitError(this, message);
    }

    @Override
    public void showTicketError(e_2 message) {
        CurriculumViewHelper.showTicketError(this, message);
    }

    @Override
    public void showTabIndex(int tabIndex) {
        // The int goes over unchanged; no range check happens on this page.
        CurriculumViewHelper.showTabIndex(this, tabIndex);
    }

    @Override
    public void showCount(int count) {
        CurriculumViewHelper.showCount(this, count);
    }

    @Override
    public void showHistoryError(e_2 message) {
        CurriculumViewHelper.showHistoryError(this, message);
    }

    @Override
    public void showRetry() {
        CurriculumViewHelper.showRetry(this);
    }

    @Override
    public void showEmptyView() {
        CurriculumViewHelper.showEmptyView(this);
    }

    @Override
    public void showBookError(e_2 message) {
        CurriculumViewHelper.showBookError(this, message);
    }

    @Override
    public void showPhotoLiveInfo(UIPhotoLiveInfo photoLiveInfo) {
        CurriculumViewHelper.showPhotoLiveInfo(this, photoLiveInfo);
    }

    @Override
    public void showLiveError(e_2 message) {
        CurriculumViewHelper.showLiveError(this, message);
    }

    @Override
    public void showAttendError(e_2 message) {
        CurriculumViewHelper.showAttendError(this, message);
    }

    /**
     * Rating errors reported through this callback go to the helper, whereas
     * onCancelSubscriptionFailed goes through showErrorMessage; changing how submit errors look
     * may need both paths.
     */
    @Override
    public void showRateError(e_2 message) {
        CurriculumViewHelper.showRateError(this, message);
    }

    @Override
    public void showSignupError(e_2 message) {
        CurriculumViewHelper.showSignupError(this, message);
    }

    @Override
    public void showNotice(String msg) {
        CurriculumViewHelper.showNotice(this, msg);
    }

    @Override
    public void showWarning(String msg) {
        CurriculumViewHelper.showWarning(this, msg);
    }

    @Override
    public void showRefundError(e_2 message) {
        CurriculumViewHelper.showRefundError(this, message);
    }

    @Override
    public void showReportError(e_2 message) {
        CurriculumViewHelper.showReportError(this, message);
    }

    @Override
    public void showFavoriteError(e_2 message) {
        CurriculumViewHelper.showFavoriteError(this, message);
    }

    @Override
    public void showCancelError(e_2 message) {
        CurriculumViewHelper.showCancelError(this, message);
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // showMessage and launchActivity go to c_2 instead of the helper, passing this page along
        // with the argument.
        c_2.showMessage(this, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent it) {
        c_2.launchActivity(this, it);
    }

    /**
     * The letters cross: b() calls c_2.a and a() calls c_2.b, while c() calls c_2.c; keep these
     * pairs when editing.
     */
    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void c() {
        c_2.c(this);
    }
}
