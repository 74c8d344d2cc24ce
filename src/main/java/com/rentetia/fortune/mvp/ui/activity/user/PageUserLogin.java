/*
 * Phone-number login screen. The number typed into editUserPhone is shown grouped 3-4-4 by spans,
 * and a throttled tap on the login button sends it to e.loginByCode; onLoginByCodeSuccess then
 * passes the number on with the verification-code route and finishes. The QQ and WeChat buttons
 * ask shareApi for platform info, and authListener stores openId and loginType before
 * uploadThirdPartyLogin submits them. onThirdPartyLoginSuccess picks the next route. cachedBundle
 * and backRoute, read in initData from the app component's extras under CACHE_BUNDLE_SKIP, decide
 * where the password link and a finished login lead, and that extras entry is cleared before
 * leaving with a back route.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.AppInstallUtils;
import com.evvovik.android.stock.util.EditTextUtils;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.user.LoginManager;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.widget.ProtocolSpan;
import com.rentetia.fortune.mvp.ui.widget.PhoneSeparatorSpan;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/user/verificationCodeLogin")
public class PageUserLogin extends BaseActivity<UserPresenter> implements UserContract.UserView {
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.btn_login_user)
    Button btnLoginUser;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.iv_login_qq)
    QMUIRoundButton ivLoginQQ;
    @BindView(R.id.iv_login_wechat)
    QMUIRoundButton ivLoginWechat;
    /**
     * Both separator spans are created once and reused on every text change, so setSpan moves the
     * existing span instead of stacking a new one, and removeSpan can find it again when the text
     * gets shorter.
     */
    private PhoneSeparatorSpan firstSeparatorSpan;
    private PhoneSeparatorSpan secondSeparatorSpan;
    @BindView(R.id.tv_login_tip)
    QMUISpanTouchFixTextView tvLoginTip;

    /**
     * The Bundle stored in the app extras under CACHE_BUNDLE_SKIP; it stays null when nothing was
     * cached.
     */
    private Bundle cachedBundle;
    /**
     * The "isNeedBackPage" value from cachedBundle: empty means go home after a third-party login,
     * "LOGIN_BACK" means only finish, and any other value is used as the route to open.
     */
    private String backRoute;
    private UMShareAPI shareApi; //友盟第三方登录
    private String openId;//第三方平台 uid
    /**
     * Set in onComplete to "2" for QQ or "3" for WeChat and sent as regisType.
     */
    private String loginType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds UserComponent with a UserModule around this view and injects this activity's
        // fields.
        UserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_user_login;
    }

    private void initPhoneInput() {
        firstSeparatorSpan = new PhoneSeparatorSpan(" ");
        secondSeparatorSpan = new PhoneSeparatorSpan(" ");
        String placeholder = getString(R.string.pls_input_phone);
        SpannableString spannableString = new SpannableString(placeholder);
        // The hint is set to 16 dip through its own span, so the hint size does not depend on the
        // size set for typed text.
        AbsoluteSizeSpan spanPlaceHolder = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(spanPlaceHolder, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editUserPhone.setHint(new SpannableString(spannableString));
        editUserPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an editable SpannableStringBuilder can carry the separator spans; any other
                // CharSequence is left alone.
                if (!(s instanceof SpannableStringBuilder)) {
                    return;
                }
                //手机号按 3-4-4 显示分隔
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) s;
                // Spans only mark characters and add none, so "13812345678" keeps length 11: the
                // first span covers index 3 and the second covers index 7, the first digits of the
                // 4-digit and last 4-digit groups.
                if (spannableStringBuilder.length() > 3) {
                    spannableStringBuilder.setSpan(firstSeparatorSpan, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.removeSpan(firstSeparatorSpan);
                }
                if (spannableStringBuilder.length() > 7) {
                    spannableStringBuilder.setSpan(secondSeparatorSpan, 7, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.removeSpan(secondSeparatorSpan);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only at exactly 11 characters: at 10 or 12 it is disabled.
                // Empty text also hides the clear icon.
                if (s.length() > 0) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    if (s.length() == 11) {
                        btnLoginUser.setEnabled(true);
                    } else {
                        btnLoginUser.setEnabled(false);
                    }
                } else {
                    btnLoginUser.setEnabled(false);
                    ivClearPhone.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initProtocolTip() {
        // Lets the clickable ProtocolSpans below receive touches in this text view.
        tvLoginTip.setMovementMethodDefault();
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.register_tip));
        // Each start/end pair covers one appended label. Three labels each get their own
        // ProtocolSpan, whose click passes route "/web/detail" and a webUrl to a.
        int start = builder.length();
        int normalColor = ContextCompat.getColor(this, R.color.market_change_color);
        int pressedBackgroundColor = ContextCompat.getColor(this, R.color.transparent);
        int pressColor = ContextCompat.getColor(this, R.color.location_color);
        builder.append(getString(R.string.user_protocol_kh));
        int end = builder.length();
        // The privateSpan variable is reassigned for each label. Every setSpan call attaches a
        // separate instance, so reassigning does not affect spans already set.
        ProtocolSpan privateSpan = new ProtocolSpan(normalColor, normalColor, pressedBackgroundColor, pressColor) {
            @Override
            public void onSpanClick(View widget) {
                PageUserLogin.this.a("/web/detail", "webUrl", "http://docs.app-host.example/api/personnal");
            }
        };
        builder.setSpan(privateSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = builder.length();
        builder.append(getString(R.string.private_protocol));
        end = builder.length();
        privateSpan = new ProtocolSpan(normalColor, normalColor, pressedBackgroundColor, pressColor) {
            @Override
            public void onSpanClick(View widget) {
                PageUserLogin.this.a("/web/detail", "webUrl", "http://docs.app-host.example/api/privacy");
            }
        };
        builder.setSpan(privateSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = builder.length();
        builder.append(getString(R.string.disclaimers));
        end = builder.length();
        privateSpan = new ProtocolSpan(normalColor, normalColor, pressedBackgroundColor, pressColor) {
            @Override
            public void onSpanClick(View widget) {
                PageUserLogin.this.a("/web/detail", "webUrl", "http://docs.app-host.example/api/disclaimer");
            }
        };
        builder.setSpan(privateSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginTip.setText(builder);
    }

    private void initLoginIcons() {
        LoginManager.getInstance().bindLoginIcon("微信", this, R.mipmap.ic_wx_icon, ivLoginWechat);
        LoginManager.getInstance().bindLoginIcon("QQ", this, R.mipmap.ic_qq_icon, ivLoginQQ);
    }

    /**
     * Reads the extras of the application's app component, not of this activity. backRoute stays
     * null when no bundle was cached.
     */
    private void loadCachedBundle() {
        Object object = ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getApplication())
                .extras().get("CACHE_BUNDLE_SKIP");
        if (object != null) {
            cachedBundle = (Bundle) object;
            if (cachedBundle != null) {
                backRoute = cachedBundle.getString("isNeedBackPage");
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f("");
        initPhoneInput();
        // shareApi must be set before the QQ and WeChat click handlers run. The config asks for
        // authorization when user info is fetched.
        shareApi = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
        initLoginIcons();
        initProtocolTip();
        loadCachedBundle();
        KeyboardUtils.getInstance().showKeyboard(editUserPhone);
        // throttleFirst keeps only the first click in each 500 ms window, so two taps 100 ms apart
        // send one code request. The lifecycle binding ends each subscription along with the
        // activity.
        com.jakewharton.rxbinding2.view.RxView.clicks(btnLoginUser)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    requestVerifyCode();
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(tvLoginPassword)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Without a back route, the password login route opens on its own. With one,
                    // the cached extras entry is cleared first, and cachedBundle is forwarded only
                    // if it holds at least one entry. finish is posted 200 ms later rather than
                    // called at once.
                    if (TextUtils.isEmpty(backRoute)) {
                        e("/user/userLogin");
                    } else {
                        ArmsUtils.obtainAppComponentFromContext(this)
                                .extras().put("CACHE_BUNDLE_SKIP", null);
                        if (cachedBundle != null && cachedBundle.size() > 0) {
                            a("/user/userLogin", cachedBundle);
                        } else {
                            e("/user/userLogin");
                        }
                    }
                    l_2.postDelayed(() -> finish(), 200);
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(ivClearPhone)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Clearing the text runs afterTextChanged, which hides this icon and disables
                    // the login button.
                    editUserPhone.setText("");
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(ivLoginQQ)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Authorization starts only when the QQ app is installed. Otherwise only a
                    // message is shown.
                    if (AppInstallUtils.isQQInstalled(this)) {
                        shareApi.getPlatformInfo(PageUserLogin.this, SHARE_MEDIA.QQ, authListener);
                    } else
                        b("尚未安装QQ应用", 4);
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(ivLoginWechat)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    if (AppInstallUtils.isWeChatInstalled(this))
                        shareApi.getPlatformInfo(PageUserLogin.this, SHARE_MEDIA.WEIXIN, authListener);
                    else
                        b("尚未安装微信应用", 4);
                });

    }

    /**
     * Sends the text of editUserPhone under the key "phone", serialized with toString.
     */
    private void requestVerifyCode() {
        //请求验证码
        e.loginByCode(StringMapper
                .a("phone", EditTextUtils.getText(editUserPhone))
                .toString());
    }

    private void goToVerifyCode() {
        // Copies the incoming intent extras and adds the phone number under "mUserPhone" for the
        // next screen.
        Bundle bundle = new Bundle(getIntent().getExtras());
        bundle.putString("mUserPhone", EditTextUtils.getText(editUserPhone));
        a("/user/inputVerificationCode", bundle);
    }

    @Override
    public void onLoginByCodeSuccess(UICodeLogin sent) {
        // The next screen is opened before this one finishes.
        goToVerifyCode();
        finish();
    }

    @Override
    public void onThirdPartyLoginSuccess(UICodeLogin result) {
        // When bindPhone is empty, nothing happens after onLoginSuccess and the screen stays open.
        // When it is not "1", the result goes under BUNDLE_LOGIN_INFO to the bindPhone route, and
        // this screen also stays open. When it is "1", the login is saved, then the screen goes
        // home, only finishes for "LOGIN_BACK", or clears the extras entry and opens backRoute.
        L();
        if (result != null) {
            LoginManager.getInstance().onLoginSuccess();
            if (!TextUtils.isEmpty(result.getBindPhone())) {
                if (!result.getBindPhone().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_LOGIN_INFO", result);
                    a("/user/bindPhone", bundle);
                } else {
                    e.saveLoginInfo(result);
                    if (!TextUtils.isEmpty(backRoute)) {
                        if (!backRoute.equals("LOGIN_BACK")) {
                            ArmsUtils.obtainAppComponentFromContext(this)
                                    .extras().put("CACHE_BUNDLE_SKIP", null);
                            // Here cachedBundle is forwarded only when it holds more than one
                            // entry; with one entry or none, backRoute opens without it.
                            if (cachedBundle != null && cachedBundle.size() > 1) {
                                a(backRoute, cachedBundle);
                            } else {
                                e(backRoute);
                            }
                        }
                        finish();
                    } else {
                        e("/home/activity");
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onLoginByCodeError(e_2 err) {
        b(err.b(), 3);
    }

    @Override
    public void onThirdPartyLoginError(e_2 err) {
        L();
        b("第三方登录失败", 3);
    }


    //授权回调
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            i("");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Platforms other than QQ and WeChat leave loginType at its earlier value. A null data
            // map means nothing is submitted.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginType = "2";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                loginType = "3";
            }

            if (data != null) {
                // The keys uid, screen_name and profile_image_url become openId, name and avatar
                // in the upload.
                openId = data.get("uid");
                String name = data.get("screen_name");
                String imgUrl = data.get("profile_image_url");
                uploadThirdPartyLogin(name, imgUrl);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            L();
            b("第三方登录失败", 3);
            // Logs the cause through Timber after the failure message is shown.
            timber.log.Timber.e(t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            L();
            b("第三方登录取消", 4);
        }
    };


    //第三方登录信息提交
    private void uploadThirdPartyLogin(String name, String imgUrl) {
        // Nothing is sent unless both openId and loginType are non-empty. The push registration id
        // goes along as deviceToken, with deviceType fixed at "1".
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(loginType)) {
            e.loginByThirdParty(StringMapper
                    .a("otherId", openId)
                    .put("regisType", loginType)
                    .put("name", name)
                    .put("avatar", imgUrl)
                    .put("deviceToken", PushAgent.getInstance(this).getRegistrationId())
                    .put("deviceType", "1")
                    .toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, so the reply from the QQ or WeChat app reaches
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        UMShareAPI.get(this).release();
        // Clearing the text drops the ProtocolSpans, whose anonymous classes hold a reference to
        // this activity.
        tvLoginTip.setText("");
        super.onDestroy();
    }
}
