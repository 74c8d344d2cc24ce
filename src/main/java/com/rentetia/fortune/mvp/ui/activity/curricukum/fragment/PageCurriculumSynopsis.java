/*
 * Shows a course synopsis: title, adviser name and serial number, score, video and click counts,
 * avatar, and an introduction handed to a JavaScript-bridge web view. Data arrives only as
 * UICurriculumDetail events in onEventRefreshUI. Each event is stored in detail and copied into
 * the views by bindDetail, either at once or later in initData if the views did not exist yet.
 * Pull-to-refresh and the callback passed to a only post EventCurriculumRefresh and never load
 * anything here. The root view is inflated once and reused, and the web view is paused, resumed
 * and destroyed with the fragment.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventCurriculumRefresh;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

public class PageCurriculumSynopsis extends BaseFragment {

    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    @BindView(R.id.qi_teach_img)
    QMUIRadiusImageView qiTeachImg;

    @BindView(R.id.tv_curriculum_title)
    TextView tvCurriculumTitle;

    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;

    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;

    @BindView(R.id.tv_lock_num)
    TextView tvLockNum;

    @BindView(R.id.iv_lock_photo)
    ImageView ivLockPhoto;

    @BindView(R.id.webView_live_info)
    BridgeWebView webViewLiveInfo;

    @BindView(R.id.tv_teacher_no)
    TextView tvTeacherNo;

    @BindView(R.id.tv_class_scope)
    TextView tvClassScope;

    @BindView(R.id.cl_teacher_info)
    ConstraintLayout clTeacherInfo;

    @BindView(R.id.qb_scope_go)
    QMUIRoundButton qbScopeGo;

    /**
     * Inflated once and kept for the fragment's whole life, so each later initView returns the
     * same views.
     */
    private View rootView;

    /**
     * Last UICurriculumDetail received, null until the first event; initData binds it when the
     * event came before the views existed.
     */
    private UICurriculumDetail detail;

    /**
     * Set by bindDetail and read at click time by the teacher-info handler, so it is null until a
     * detail has been bound.
     */
    private String adviserId;

    /**
     * Set by bindDetail and read at click time by the score-button handler.
     */
    private String curriculumId;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // Reuse the cached root view, detaching its load layout from its previous parent
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_curriculum_synopsis, container, false);
            // Runs once per root view; the lambda shows LoadingCallback and requests fresh data,
            // which comes back only through onEventRefreshUI.
            h = a(rootView, given0 -> {
                h.showCallback(LoadingCallback.class);
                refreshCurriculum();
            });
        } else {
            // A View can have only one parent, so the cached root's load layout is detached before
            // it is returned for re-attachment. Otherwise adding it again throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) h.getLoadLayout().getParent();
            if (parent != null) {
                parent.removeView(h.getLoadLayout());
            }
        }
        // In both branches the returned view is h's load layout, not rootView itself.
        return h.getLoadLayout();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // JavaScript must be on for the bridge's callHandler in bindDetail to reach the page;
        // DefaultHandler serves page messages that name no registered handler.
        webViewLiveInfo.setDefaultHandler(new DefaultHandler());
        webViewLiveInfo.getSettings().setJavaScriptEnabled(true);
        webViewLiveInfo.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = webViewLiveInfo.getSettings();
        // Pinch zoom stays on while setDisplayZoomControls(false) hides the on-screen zoom
        // buttons.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewLiveInfo.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Honors the page's viewport and starts zoomed out to fit the width.
        webViewLiveInfo.getSettings().setUseWideViewPort(true);
        webViewLiveInfo.getSettings().setLoadWithOverviewMode(true);

        // Fixes text scale at 100% so the system font size does not resize the page text.
        webSettings.setTextZoom(100);

        webViewLiveInfo.loadUrl("https://live.example/api/liveinfo");

        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The indicator closes after a fixed 600 ms delay whether or not new data has arrived.
            refreshLayout.finishRefresh(600);
            refreshCurriculum();
        });

        // Binds a detail that arrived before the views existed; a null detail returns at once.
        bindDetail(detail);

        // throttleFirst passes only the first click of each 500 ms window, so taps at 0, 200 and
        // 600 ms give two calls to a; bindToLifecycle ends the subscription with the fragment.
        RxView.clicks(clTeacherInfo)
              .throttleFirst(500, TimeUnit.MILLISECONDS)
              .compose(RxLifecycleUtils.bindToLifecycle(this))
              .subscribe(f -> a("/user/indexDetail", "mAdviserInfoId", adviserId));

        // Same throttling and lifecycle binding; curriculumId is whatever bindDetail last stored.
        RxView.clicks(qbScopeGo)
              .throttleFirst(500, TimeUnit.MILLISECONDS)
              .compose(RxLifecycleUtils.bindToLifecycle(this))
              .subscribe(f -> a("/classic/ratingUser", "mCurriculumId", curriculumId));
    }

    @Override
    public void setData(@Nullable Object obj) {

    }

    /**
     * As a sticky subscriber it also gets the last UICurriculumDetail posted sticky when the
     * fragment registers, so a detail posted earlier is still delivered.
     */
    @Subscribe(sticky = true)
    public void onEventRefreshUI(UICurriculumDetail detail) {

        // Stored even when the views are absent so that initData can bind it later.
        this.detail = detail;

        // Views are only bound while the fragment's view exists
        if (ivLockPhoto != null) {
            bindDetail(detail);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewLiveInfo.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one, so onResume must call resumeTimers to restart them.
        webViewLiveInfo.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewLiveInfo.onResume();
        webViewLiveInfo.resumeTimers();
    }

    @Override
    public void onDestroy() {
        // The cached root view still holds the web view after the bindings have been cleared.
        if (rootView != null) {
            BridgeWebView webView = (BridgeWebView) rootView.findViewById(R.id.webView_live_info);
            if (webView != null) {
                webView.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Empty title, adviser name or serial number leave the previous text in place, while an empty
     * score clears its view; the video and click counts are always written.
     */
    private void bindDetail(UICurriculumDetail detail) {

        if (detail == null) {
            return;
        }

        adviserId = detail.getAdviserId();
        curriculumId = detail.getCurriculumId();

        if (!TextUtils.isEmpty(detail.getTitle())) {
            tvCurriculumTitle.setText(detail.getTitle());
        }

        if (!TextUtils.isEmpty(detail.getAdviserName())) {
            tvTeacherName.setText(detail.getAdviserName());
        }

        if (!TextUtils.isEmpty(detail.getSerialNum())) {
            // The serial number is the single format argument of R.string.teacher_no.
            String tescher_no = String.format(this.getString(R.string.teacher_no), detail.getSerialNum());
            tvTeacherNo.setText(tescher_no);
        }

        if (TextUtils.isEmpty(detail.getScore())) {
            tvClassScope.setText("");
        } else {
            tvClassScope.setText(detail.getScore());
        }

        tvVideoNum.setText(detail.getVideoNum() + "");
        tvLockNum.setText(detail.getClickNum() + "");

        if (!TextUtils.isEmpty(detail.getIntroduction())) {
            // Hands the introduction to the page's getLiveInfo handler; the reply callback ignores
            // any response.
            webViewLiveInfo.callHandler("getLiveInfo", detail.getIntroduction(), data -> {
            });
        }

        if (!TextUtils.isEmpty(detail.getAdviserAvatar())) {
            // Placeholder and error both show the same default avatar; an empty URL leaves the
            // current image.
            GlideArms.with(getActivity())
                     .load(detail.getAdviserAvatar())
                     .error(R.mipmap.touxiang)
                     .placeholder(R.mipmap.touxiang)
                     .into(qiTeachImg);
        }

        // Reached only for a non-null detail, so a null one never calls showSuccess.
        h.showSuccess();
    }

    private void refreshCurriculum() {
        // Only posts the request; new content appears only when a UICurriculumDetail reaches
        // onEventRefreshUI.
        EventBusManager.getInstance().post(new EventCurriculumRefresh());
    }
}
