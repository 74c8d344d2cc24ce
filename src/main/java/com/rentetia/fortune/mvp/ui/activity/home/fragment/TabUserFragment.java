/*
 * Renders the user tab: a profile header, a banner carousel, a message badge, a draggable robot
 * button and rows that open other screens. setupFragmentComponent injects the fragment and builds
 * a UserPresenter by hand, so it must run before requestUserInfo uses that presenter. onResume
 * asks for banners, which come back through showHomeBanners or handleBannerFailure. P() calls
 * refreshLoginView, which either resets the header or requests user info; the reply reaches
 * bindUserInfo and then setLoginText. EventBus events update the badge or open a confirm-then-dial
 * flow for a service phone number.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppInstallUtils;
import com.evvovik.android.stock.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.model.UserModel;
import com.rentetia.fortune.mvp.model.entity.EventNotReadMessage;
import com.rentetia.fortune.mvp.model.entity.ParameterEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIService;
import com.rentetia.fortune.mvp.model.entity.UIUserInfo;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.widget.DragFloatActionButton;
import com.rentetia.fortune.mvp.ui.widget.ServiceListPopup;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;
import com.rentetia.fortune.service.bean.UIMessagePush;
import com.rentetia.fortune.service.bean.UIPushMessage;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements both the home view and the user view contracts. Banner results arrive through the
 * injected presenter and profile results through userPresenter.
 */
public class TabUserFragment extends BaseFragment<HomePresenter> implements HomeContract.LiveHomeView, UserContract.UserView {
    @BindView(R.id.rl_complaint_idea)
    RelativeLayout rlComplaintIdea;
    @BindView(R.id.rl_system_setting)
    RelativeLayout rlSystemSetting;
    @BindView(R.id.ll_user_message)
    QMUIRoundLinearLayout llUserMessage;
    @BindView(R.id.qi_user_header)
    QMUIRadiusImageView qiUserHeader;
    @BindView(R.id.qb_login_user)
    QMUISpanTouchFixTextView qbLoginUser;
    @BindView(R.id.ll_user_class)
    QMUIRoundLinearLayout llUserClass;
    @BindView(R.id.rl_system_service)
    RelativeLayout rlSystemService;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @BindView(R.id.ub_banner_list)
    UIHomeBannerView ubBannerList;
    @BindView(R.id.ll_message_view)
    LinearLayout llMessageView;
    @BindView(R.id.iv_user_message)
    ImageView ivUserMessage;
    @BindView(R.id.iv_right_arr)
    ImageView ivRightArr;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_welcome_app)
    TextView tvWelcomeApp;
    @BindView(R.id.fb_drag_robot)
    DragFloatActionButton fbDragRobot;
    @BindView(R.id.iv_vip_label)
    TextView ivVipLabel;
    @BindView(R.id.iv_user_bg)
    ImageView ivUserBg;
    /**
     * Created on first use by refreshBadge, so it stays null until a badge is first needed.
     */
    private QBadgeView badgeView;
    /**
     * Kept across view recreation so initView can reuse the inflated layout instead of inflating
     * it again.
     */
    private View rootView;
    /**
     * Assigned in setupFragmentComponent rather than injected; it is null before that call.
     */
    private UserPresenter userPresenter;

    @Override
    public void I() {
        ImmersionBar.with(getActivity()).transparentStatusBar().statusBarDarkFont(true, 0.3f).init();
    }

    /**
     * Anchors the badge to the top-end corner of llMessageView with offsets of 5 and 16, text size
     * 12 and no shadow.
     */
    private void initBadge() {
        badgeView = new QBadgeView(getContext());
        badgeView.setBadgeTextSize(12.0F, true);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setGravityOffset(5.0F, 16.0F, true);
        badgeView.setShowShadow(false);
        badgeView.bindTarget(llMessageView);//绑定View
    }

    private void refreshBadge() {
        // When Q() is false the method returns before touching the badge, so whatever number was
        // last set stays visible.
        if (!Q()) {
            return;
        }
        int count = UserUtils.getSysMsgCount();
        // Lazy creation lets the event handlers call this before or after initData without a null
        // check of their own.
        if (badgeView == null) {
            initBadge();
        }
        badgeView.setBadgeNumber(count);
    }

    private void requestBanners() {
        // Sends imgType 3 as the only parameter; the reply is handled by showHomeBanners or
        // handleBannerFailure.
        e.loadHomeBannersAgain(StringMapper.a("imgType", 3).toString());
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        ubBannerList.setSliderClick(homeBannerEntity -> {
            // A banner with no action type does nothing when clicked.
            if (homeBannerEntity == null || TextUtils.isEmpty(homeBannerEntity.getActionType())) {
                return;
            }
            // For type "3" the whole banner is serialized to JSON and passed as "webParam" to the
            // permission-checked web route. Any other type navigates by its action string, and
            // only when that string is non-empty.
            if ("3".equals(homeBannerEntity.getActionType())) {//is H5
                String param = ActionNavigator.toJson(homeBannerEntity);
                ActionNavigator.navigateWithPermission(d_4,homeBannerEntity.getPermission(),
                        "/web/authentication", "webParam", param);
            } else {
                if (!TextUtils.isEmpty(homeBannerEntity.getAction())) {
                    ActionNavigator.navigate(d_4,
                            homeBannerEntity.getAction(),
                            homeBannerEntity.getPermission(),
                            homeBannerEntity.getParameter(), true);
                }
            }
        });

        // Each row takes only the first click in any 500 ms window, and its subscription is bound
        // to the fragment lifecycle so it ends with the fragment.
        RxView.clicks(llUserMessage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> f("/user/messageSystem"));

        RxView.clicks(rlSystemSetting)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(unit -> f("/user/system_setting"));

        RxView.clicks(rlSystemService)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> f("/user/userService"));

        RxView.clicks(rlFeedBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> f("/user/feedback"));

        RxView.clicks(llUserClass)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> {
                    // When Q() is false this goes to g("LOGIN_BACK") instead of opening the page.
                    if (!Q()) {//未登录
                        g("LOGIN_BACK");
                    } else {
                        // Builds an h5 navigation with all three append flags set to 1 and a
                        // permission value of 0, and does not pass the final flag as true, unlike
                        // the banner path.
                        ParameterEntity entity = new ParameterEntity();
                        entity.setIsAppendToken(1);
                        entity.setIsAppendWebkey(1);
                        entity.setIsAppendUserId(1);
                        entity.setUrl("https://shop.example/mall/member_sub");
                        ActionNavigator.navigate(getContext(),
                                "h5",
                                0,
                                entity,
                                false);
                    }
                });

        // Opens the ServiceListPopup; a touch outside it dismisses it.
        RxView.clicks(rlComplaintIdea)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(space -> new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .asCustom(new ServiceListPopup(getContext()))
                        .show());

        RxView.clicks(ivUserBg)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(space -> {
                    // The background image opens the account page only when Q() is true; otherwise
                    // it takes the same g("LOGIN_BACK") path as the member row.
                    if (Q()) {
                        f("/user/accountAndSafe");
                    } else {
                        g("LOGIN_BACK");
                    }
                });

        RxView.clicks(fbDragRobot)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(space -> {
                    // Uses the same Q() branch as the clickable span built in setLoginText:
                    // openRobot when true, R() otherwise.
                    if (Q()) {
                        openRobot();
                    } else {
                        R();
                    }
                });
    }

    private void openRobot() {
        ActionNavigator.openCustomerService(getContext(), null);
    }

    private void refreshLoginView() {
        // The true branch only shows the arrow and requests data. Name, avatar and label change
        // later, when bindUserInfo receives the reply.
        if (Q()) {
            requestUserInfo();
            ivRightArr.setVisibility(View.VISIBLE);
        } else {
            tvWelcomeApp.setText(getString(R.string.welcome_app));
            ivRightArr.setVisibility(View.GONE);
            ivVipLabel.setVisibility(View.GONE);
            qiUserHeader.setImageResource(R.mipmap.touxiang);
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to its intrinsic size first or the arrow would not appear. bindUserInfo clears this
            // drawable, so this branch puts it back.
            Drawable sun = getResources().getDrawable( R.mipmap.ic_white_right);
            sun.setBounds(0, 0, sun.getIntrinsicWidth(), sun.getIntrinsicHeight());
            qbLoginUser.setCompoundDrawables(null, null, sun, null);
            qbLoginUser.setText(getString(R.string.no_login));
        }

    }

    private void showAppVersion() {
        String version = AppInstallUtils.getVersionName(getContext());
        // An empty version name leaves the version text as it was.
        if (!TextUtils.isEmpty(version)) {
            String appVersion = String.format(getString(R.string.app_version), version);
            tvAppVersion.setText(appVersion);
        }
    }

    private void requestUserInfo() {
        // Sends an empty JSON object as the request body; the result comes back through
        // showUserInfo or handleUserInfoFailure.
        userPresenter.loadUserInfo("{}");
    }

    @Override
    public boolean L() {
        return true;
    }

    @Override
    public void showHomeBanners(List<UIHomeBannerEntity> list) {
        // A null or empty list passes null to the carousel, so stale banners are not kept.
        if (ListUtils.isNotEmpty(list)) {
            ubBannerList.setDataWithScaleType(list, ImageView.ScaleType.CENTER_CROP);
        } else {
            ubBannerList.setDataWithScaleType(null, ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void handleUserInfoFailure(com.jess.arms.http.e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void handleBannerFailure(com.jess.arms.http.e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    /**
     * Notice  event bus
     * @param event event entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotMessage(EventNotReadMessage event) {
        // A null event is ignored; the two push handlers below refresh the badge for any event.
        if (event != null) {
            refreshBadge();
        }
    }

    /**
     * UI message handler
     * @param uiMessagePush push entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUIMessagePush(UIMessagePush uiMessagePush) {
        refreshBadge();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the fragment is paused and resumes in onResume.
        ubBannerList.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are requested again on every resume, so the carousel reflects server changes
        // each time the tab returns.
        requestBanners();
        ubBannerList.startAutoPlay();
    }

    /**
     * message service phone
     * @param phone
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServicePhone(UIService phone) {
        // Nothing is shown when the event or its phone number is empty. Both dialog buttons call
        // N() first, and only the confirm button goes on to dial.
        if (phone != null && !TextUtils.isEmpty(phone.getServicePhone())) {
            ((BaseActivity) getActivity()).b(
                    getString(R.string.confirm_call_service_phone),
                    v -> {
                        ((BaseActivity) getActivity()).N();
                        callPhone(phone.getServicePhone());
                    }, v -> {
                        ((BaseActivity) getActivity()).N();
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIMessagePush(UIPushMessage uiPushMessage) {
        refreshBadge();
    }

    /**
     * Dialing happens only in the success callback. Both kinds of denial show the same rejection
     * dialog, whose button calls M().
     */
    private void callPhone(String phone) {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                AppInstallUtils.callPhone(getContext(), phone);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionDenied) {
                ((BaseActivity) getActivity()).a(getString(R.string.reject_permission),
                        (dialog, which) -> {
                            ((BaseActivity) getActivity()).M();
                        });
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionDenied) {
                ((BaseActivity) getActivity()).a(getString(R.string.reject_permission),
                        (dialog, which) -> {
                            ((BaseActivity) getActivity()).M();
                        });
            }


        }, new RxPermissions(getActivity()), com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
    }

    private void bindUserInfo(UIUserInfo uiUserInfo) {
        String userName = uiUserInfo.getName();
        String avatar = uiUserInfo.getAvatar();
        // An empty name or avatar leaves the previous value in place rather than resetting it.
        if (!TextUtils.isEmpty(userName)) {
            tvWelcomeApp.setText(userName);
        }

        if (!TextUtils.isEmpty(avatar)) {
            // The default avatar is shown while the image loads and when loading fails.
            com.jess.arms.http.imageloader.glide.GlideArms.with(this)
                    .load(avatar)
                    .placeholder(R.mipmap.touxiang)
                    .error(R.mipmap.touxiang)
                    .into(qiUserHeader);
        }
        // The VIP label is visible only when the level label has text.
        if (!TextUtils.isEmpty(uiUserInfo.getLevelLabel())) {
            ivVipLabel.setText(uiUserInfo.getLevelLabel());
            ivVipLabel.setVisibility(View.VISIBLE);
        } else {
            ivVipLabel.setVisibility(View.GONE);
        }

        // Removes the arrow drawable that refreshLoginView sets, so a loaded user has no arrow
        // beside this text.
        qbLoginUser.setCompoundDrawables(null, null, null, null);
        // An empty expiry clears the text; otherwise setLoginText decides whether part of it is
        // clickable.
        if(TextUtils.isEmpty(uiUserInfo.getLevelExpire())) {
            qbLoginUser.setText("");
        }else{
            setLoginText(uiUserInfo.getLevelExpire());
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment first. The UserPresenter is then built from the same app
        // component's repository manager and error handler, with this fragment passed in as its
        // view.
        CurriculumComponent.builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);

        userPresenter = new UserPresenter(new UserModel(
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()),
                this,
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
    }

    private void setLoginText(String title) {
        // indexOf returns -1 when the marker is missing, and then the title is shown as plain
        // text. For example, if the marker starts at index 6 of a 10-character title, characters 6
        // to 9 become clickable.
        int clickStart = title.indexOf("联系客服");//从“联系客服”起到末尾的文字可点击
        if (clickStart != -1) {
            // Normal and pressed text both use white_c, and the span background is transparent, so
            // pressing the span does not change its look.
            int lightTextColor = ContextCompat.getColor(getContext(), R.color.white_c);
            int noPressTextColor = ContextCompat.getColor(getContext(), R.color.transparent);
            int touchSpanBgColor = ContextCompat.getColor(getContext(), R.color.transparent);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
            QMUITouchableSpan touchableSpanNoSuffix = new QMUITouchableSpan(
                    lightTextColor,
                    lightTextColor,
                    noPressTextColor,
                    touchSpanBgColor) {
                @Override
                public void onSpanClick(View widget) {
                    // Repeated fast taps are dropped before the Q() branch runs.
                    if (com.jess.arms.utils.ClickUtils.isFastClick(widget)) {
                        return;
                    }

                    if (Q()) {
                        openRobot();
                    } else {
                        R();
                    }
                }
            };
            touchableSpanNoSuffix.setIsNeedUnderline(true);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span, which
            // runs to the end of the title.
            spannableStringBuilder.setSpan(touchableSpanNoSuffix,
                    clickStart,
                    spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            qbLoginUser.setText(spannableStringBuilder);
        } else {
            qbLoginUser.setText(title);
        }
    }

    /*-----------------------------------------初始化相关----------------------------------------*/
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still be attached to an earlier container. Adding a view that already
        // has a parent throws IllegalStateException, so it is detached first.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_info, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initListeners runs last, after the views are set up; the badge is shown at once, based
        // on the count that UserUtils holds.
        showAppVersion();
        refreshBadge();
        // These settings let the clickable span built in setLoginText receive taps while other
        // touches are passed on to the parent view.
        qbLoginUser.setMovementMethodDefault();
        qbLoginUser.setNeedForceEventToParent(true);
        initListeners();
    }

    @Override
    public void showUserInfo(UIUserInfo uiUserInfo) {
        bindUserInfo(uiUserInfo);
    }

    @Override
    public void P() {
        // Re-renders the header from scratch on each call.
        refreshLoginView();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onHomeIconsError(com.jess.arms.http.e_2 arg0) {
        HomeContract.LiveHomeView.super.onHomeIconsError(arg0);
        UserContract.UserView.super.onHomeIconsError(arg0);
    }
}
