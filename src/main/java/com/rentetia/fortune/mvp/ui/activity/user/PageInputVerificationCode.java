/*
 * Collects a verification code for a phone number and sends it on through e for one of three
 * flows. The flow is chosen in initData from the launching intent and kept in verifyType. It
 * decides both what a completed code entry calls and what a tap on tvGetCode requests. Results
 * come back through the overridden callbacks, which navigate onward or pass error text to b. A
 * countdown runnable is reposted through l_2 once a second; it keeps tvGetCode disabled until it
 * runs out and is restarted whenever a code is sent.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.umeng.message.PushAgent;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.user.LoginManager;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.widget.PhoneCode;

import java.util.concurrent.TimeUnit;

/**
 * Verification code page for three flows, chosen once in initData: bind phone, reset password, or
 * code login/registration.
 */
@Route(path = "/user/inputVerificationCode")
public class PageInputVerificationCode extends BaseActivity<UserPresenter> implements UserContract.UserView, CurriculumContract.CurriculumView {

    /**
     * Code entry widget; its onComplete callback, set in initData, fires with the full code and
     * starts the check for the current flow.
     */
    @BindView(R.id.vi_verification_code)
    PhoneCode viVerificationCode;
    /**
     * Requests a new code; it stays disabled while the countdown runs, and its original label is
     * kept in getCodeText so it can be restored afterwards.
     */
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Shows the masked phone number that showMaskedPhoneHint builds.
     */
    @BindView(R.id.tv_verification_code_send)
    TextView tvVerificationCodeSend;
    /**
     * Phone number filled from the intent extra of the same name; showMaskedPhoneHint needs it
     * non-null with at least 7 characters, otherwise substring throws.
     */
    @Autowired
    String mUserPhone;
    /**
     * Only tested for being non-empty: any non-empty value selects the reset-password flow when no
     * login object was passed.
     */
    @Autowired
    String mForgetPassword;
    /**
     * Used after a code login of an existing account. Empty sends the user home, "LOGIN_BACK" just
     * closes this page, and any other value is opened as a route before this page closes.
     */
    @Autowired
    String isNeedBackPage;

    /**
     * Set only in the bind-phone flow, from the BUNDLE_LOGIN_INFO extra; its id goes into the bind
     * request, and the object is saved after a successful bind.
     */
    private UICodeLogin loginInfo;

    //验证程序类型 1-绑定手机 2-重置密码 3-注册登录
    private int verifyType;

    /**
     * Resolved once in initData and used by countdownRunnable to color the trailing text of each
     * tick.
     */
    private int hintColor;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_input_verification_code;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        f("");
        hintColor = ContextCompat.getColor(this, R.color.blk_a);

        // A non-null login object takes precedence and selects the bind flow even if
        // mForgetPassword is also set. Otherwise a non-empty mForgetPassword selects reset, and
        // everything else falls to code login/registration.
        loginInfo = (UICodeLogin) getIntent().getSerializableExtra("BUNDLE_LOGIN_INFO");
        if (loginInfo != null) {
            verifyType = 1;
        } else if (!TextUtils.isEmpty(mForgetPassword)) {
            verifyType = 2;
        } else {
            verifyType = 3;
        }

        // The countdown starts as soon as the page opens, so tvGetCode is disabled for the first
        // round before any tap.
        startCountdown();
        showMaskedPhoneHint();

        if (viVerificationCode != null)
            KeyboardUtils.getInstance().showKeyboard(viVerificationCode.getEtCode());
        // Runs the check for the current flow once the widget reports a complete code;
        // onIncomplete does nothing.
        viVerificationCode.setOnInputListener(new PhoneCode.InputListener() {
            @Override
            public void onComplete(String data) {
                switch (verifyType) {
                    case 1:
                        checkLoginCode(data);
                        break;
                    case 2:
                        verifyResetCode(data);
                        break;
                    case 3:
                        verifyRegisterCode(data);
                        break;
                }
            }

            @Override
            public void onIncomplete() {

            }
        });

        // Only the first tap in any 500 ms window is handled, and the subscription is tied to this
        // activity's lifecycle. Bind and reset share requestVerificationCode, which tells them
        // apart by sign; code login uses requestCodeByPhone.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvGetCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    switch (verifyType) {
                        case 1:
                            requestVerificationCode();
                            break;
                        case 2:
                            requestVerificationCode();
                            break;
                        case 3:
                            requestCodeByPhone();
                            break;
                    }
                });
    }

    private void showMaskedPhoneHint() {
        String textStr = getString(R.string.verification_code_send);
        // Keeps the first three characters and everything from index 7, replacing indexes 3 to 6
        // with hide_str; for an 11-character number, characters 0-2 and 7-10 stay visible.
        String hideStr = mUserPhone.substring(0, 3) + getString(R.string.hide_str) + mUserPhone.substring(7);
        String resultStr = String.format(textStr, hideStr);
        // The masked number is located in the formatted text so that only that part is colored
        // blk_a.
        int startPos = resultStr.indexOf(hideStr);
        SpannableString spanString = new SpannableString(resultStr);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blk_a)), startPos,
                hideStr.length() + startPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVerificationCodeSend.setText(spanString);
    }

    /**
     * Maps the flow to the sign field: bind sends "1" and reset sends "0". It is only reached from
     * those two flows, so the empty default is never sent by the code here.
     */
    private void requestVerificationCode() {
        String sign = "";
        switch (verifyType) {
            case 1:
                sign = "1";
                break;
            case 2:
                sign = "0";
                break;
        }
        e.getVerifyCode(StringMapper.a("phone", mUserPhone).put("sign", sign).toString());
    }

    private void requestCodeByPhone() {
        // Code login/registration asks for its code by phone alone, without a sign.
        e.getRegisterCode(StringMapper.a("phone", mUserPhone).toString());
    }

    /**
     * Only reached when verifyType is 1, which initData sets only for a non-null loginInfo, so
     * getId() always has an object to act on.
     */
    private void checkLoginCode(String code) {
        e.bindPhone(StringMapper.a("phone", mUserPhone).put("code", code)
                .put("uid", loginInfo.getId()).toString());
    }

    private void startCountdown() {
        showMaskedPhoneHint();
        // The label is captured only on the first call, while it still shows the original text; a
        // later capture would save a countdown string and restore that at the end.
        if (getCodeText == null) {
            getCodeText = tvGetCode.getText().toString();
        }
        tvGetCode.setEnabled(false);
        // Removing any pending post first keeps a single runnable in flight, so a new send during
        // a countdown does not make it tick twice per second.
        l_2.removeCallbacks(countdownRunnable);
        l_2.post(countdownRunnable);
    }

    private void verifyRegisterCode(String code) {
        // The PushAgent registration id is sent with the code as deviceToken, with deviceType
        // fixed to "1".
        String deviceToken = PushAgent.getInstance(this).getRegistrationId();
        String deviceType = "1";
        e.codeLogin(StringMapper.a("phone", mUserPhone).put("code", code)
                .put("deviceToken", deviceToken).put("deviceType", deviceType).toString());
    }

    private void verifyResetCode(String code) {
        // The code is passed twice: inside the request string and again as a separate second
        // argument.
        e.checkResetCode(StringMapper.a("phone", mUserPhone)
                .put("code", code).toString(), code);
    }

    @Override
    public void onResetCodeChecked(String msg) {
        // Opens the password-setting page with the phone number and msg as mUserVfyCode, then
        // finishes this page 300 ms later through l_2 rather than at once.
        ARouter.getInstance().build("/user/settingPassword")
                .withString("mUserPhone", mUserPhone)
                .withString("mUserVfyCode", msg)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
        l_2.postDelayed(this::finish, 300);
    }

    @Override
    public void onCodeLoginSuccess(UICodeLogin data) {
        if (data != null) {
            // Login is recorded before isRegister is checked, so it happens even when isRegister
            // is empty and no navigation follows.
            LoginManager.getInstance().onLoginSuccess();
            if (!TextUtils.isEmpty(data.getIsRegister())) {
                // "1" hands the same login object on under BUNDLE_LOGIN_INFO, the key this page
                // reads to select the bind-phone flow.
                if (data.getIsRegister().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_LOGIN_INFO", data);
                    a("/user/verificationCodeRegister", bundle);
                } else {
                    if (!TextUtils.isEmpty(isNeedBackPage)) {
                        // "LOGIN_BACK" opens nothing. Any other route is opened with this page's
                        // intent extras when there are any, and this page finishes in both cases.
                        if (!isNeedBackPage.equals("LOGIN_BACK")) {
                            if (getIntent().getExtras() != null) {
                                a(isNeedBackPage, getIntent().getExtras());
                            } else {
                                e(isNeedBackPage);
                            }
                        }
                        finish();
                    } else {
                        // With no return target, goes to the home route and passes HomeActivity to
                        // AppManager.killAll.
                        e("/home/activity");
                        AppManager.getAppManager().killAll(new Class[]{HomeActivity.class});
                    }
                }
            }
        }
    }

    @Override
    public void onBindPhoneSuccess() {
        // Saves the login object that arrived with the intent, not anything returned by the bind
        // call.
        e.saveLoginInfo(loginInfo);
        b("绑定手机成功", 2);
        e("/home/activity");
        AppManager.getAppManager().killAll(new Class[]{HomeActivity.class});
    }

    @Override
    public void onVerifyCodeSent() {
        // A sent code restarts the countdown and rebuilds the masked hint.
        startCountdown();
    }

    @Override
    public void onBindPhoneFailed(e_2 err) {
        b(err.b(), 3);
    }

    @Override
    public void onCodeLoginFailed(e_2 err) {
        b(err.b(), 3);
    }

    @Override
    public void onCheckResetCodeFailed(e_2 err) {
        b(err.b(), 3);
    }

    @Override
    public void onRegisterCodeFailed(e_2 err) {
        b(err.b(), 3);
        // Re-enabled at once, even if countdownRunnable is still ticking, so the user can request
        // again after a failure.
        tvGetCode.setEnabled(true);
        // Only the exact message saying the number is already registered triggers e0; the
        // emptiness check covers both a null and an empty message before equals runs.
        if (!TextUtils.isEmpty(err.b()) && err.b().equals("该手机号已注册")) {
            e0();
        }
    }

    @Override
    public void onVerifyCodeFailed(e_2 err) {
        b(err.b(), 3);
        // Same immediate re-enable as the registration failure, here for the bind and reset code
        // requests.
        tvGetCode.setEnabled(true);
    }

    @Override
    public void onRegisterCodeSent() {
        startCountdown();
    }

    /**
     * Seconds left in the current round; set back to 59 when a round ends.
     */
    int countdown = 59;
    String getCodeText;
    /**
     * Each run shows the current value, then decrements it: the label goes 59s, 58s, down to 1s.
     * On the run that shows 1s the value reaches 0, so the label is at once replaced by
     * getCodeText, the button is re-enabled and the count returns to 59; otherwise the runnable
     * reposts itself after 1000 ms.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String countdownStr = (countdown--) + "s 后重新发送验证码";
                SpannableString spanString = new SpannableString(countdownStr);
                // Colors from the character 后 to the end with hintColor, leaving the number and "s
                // " in the default color.
                int startPos = countdownStr.indexOf("后");
                spanString.setSpan(new ForegroundColorSpan(hintColor), startPos,
                        countdownStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGetCode.setText(spanString);
                if (countdown == 0) {
                    countdown = 59;
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText(getCodeText);
                    l_2.removeCallbacks(countdownRunnable);
                } else {
                    l_2.postDelayed(countdownRunnable, 1000);
                }
            } catch (Exception e) {
                // Any exception while updating ends the loop by removing pending posts.
                l_2.removeCallbacks(countdownRunnable);
            }
        }
    };

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onCancelLikeSuccess(int arg0) {
        // Java requires this override when two implemented interfaces supply the same default;
        // each of these overrides runs CurriculumView's default before UserView's.
        CurriculumContract.CurriculumView.super.onCancelLikeSuccess(arg0);
        UserContract.UserView.super.onCancelLikeSuccess(arg0);
    }

    @Override
    public void onCountError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onCountError(arg0);
        UserContract.UserView.super.onCountError(arg0);
    }

    @Override
    public void onDataCleared() {
        CurriculumContract.CurriculumView.super.onDataCleared();
        UserContract.UserView.super.onDataCleared();
    }

    @Override
    public void onDataLoaded() {
        CurriculumContract.CurriculumView.super.onDataLoaded();
        UserContract.UserView.super.onDataLoaded();
    }

    @Override
    public void onDeleteError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onDeleteError(arg0);
        UserContract.UserView.super.onDeleteError(arg0);
    }

    @Override
    public void onDetailError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onDetailError(arg0);
        UserContract.UserView.super.onDetailError(arg0);
    }

    @Override
    public void onIntelligenceListLoaded(com.jess.arms.base.BasePage<java.util.List<com.rentetia.fortune.mvp.model.entity.UIIntelligence>> arg0) {
        CurriculumContract.CurriculumView.super.onIntelligenceListLoaded(arg0);
        UserContract.UserView.super.onIntelligenceListLoaded(arg0);
    }

    @Override
    public void onLikeSuccess(int arg0) {
        CurriculumContract.CurriculumView.super.onLikeSuccess(arg0);
        UserContract.UserView.super.onLikeSuccess(arg0);
    }

    @Override
    public void onLiveMessageError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onLiveMessageError(arg0);
        UserContract.UserView.super.onLiveMessageError(arg0);
    }

    @Override
    public void onMessageError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onMessageError(arg0);
        UserContract.UserView.super.onMessageError(arg0);
    }

    @Override
    public void onQueryError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onQueryError(arg0);
        UserContract.UserView.super.onQueryError(arg0);
    }

    @Override
    public void onRateError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onRateError(arg0);
        UserContract.UserView.super.onRateError(arg0);
    }

    @Override
    public void onSubmitError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onSubmitError(arg0);
        UserContract.UserView.super.onSubmitError(arg0);
    }

    @Override
    public void onUpdateError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onUpdateError(arg0);
        UserContract.UserView.super.onUpdateError(arg0);
    }

    @Override
    public void showBanners(java.util.List<com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity> arg0) {
        CurriculumContract.CurriculumView.super.showBanners(arg0);
        UserContract.UserView.super.showBanners(arg0);
    }

    @Override
    public void showErrorMessage(com.jess.arms.http.e_2 arg0) {
        // This page adds nothing of its own to these merged callbacks; its own error reporting
        // lives in the on...Failed methods above.
        CurriculumContract.CurriculumView.super.showErrorMessage(arg0);
        UserContract.UserView.super.showErrorMessage(arg0);
    }
}
