/*
 * Screen where the user enters a phone number, requests a login code and then moves on to the
 * code-entry screen. initData reads the forwarded login info, sets up the input field and
 * subscribes to throttled clicks on the submit and clear buttons. A text watcher enables submit
 * only at exactly 11 characters, and submitting calls e.loginByCode with the phone. On success the
 * activity opens "/user/inputVerificationCode", passing the phone and login info, then finishes
 * itself 300 ms later.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.EditTextUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.DaggerUserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.presenter.UserPresenter;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Opened through ARouter at this path; mBindState is filled by the generated Autowired class from
 * the intent extra.
 */
@Route(path = "/user/bindPhone")
public class PageBindPhone extends BaseActivity<UserPresenter> implements UserContract.UserView {
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.btn_login_user)
    Button btnLoginUser;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    /**
     * Any non-empty value replaces the default tip with R.string.bind_tip; null or empty keeps the
     * layout's text.
     */
    @Autowired
    String mBindState;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;

    /**
     * Comes from the previous screen's intent and is forwarded unchanged to the verification
     * screen; null if that extra was not sent.
     */
    private UICodeLogin loginInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component with this activity as the view given to UserModule, then
        // injects this activity's dependencies.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain the four ids that PageBindPhone_ViewBinding looks up, or binding
        // throws.
        return R.layout.activity_page_bind_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f("");
        loginInfo = (UICodeLogin) getIntent().getSerializableExtra("BUNDLE_LOGIN_INFO");
        setupPhoneInput();
        if (!TextUtils.isEmpty(mBindState)) {
            tvLoginTip.setText(getString(R.string.bind_tip));
        }
        KeyboardUtils.getInstance().showKeyboard(editUserPhone);
        // throttleFirst lets one click through and drops any further clicks in the next 500 ms, so
        // a double tap sends one request; the lifecycle binding ends the subscription with the
        // activity.
        RxView.clicks(btnLoginUser)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> submitPhone());
        // Clearing the text fires afterTextChanged with length 0, which hides this icon and
        // disables the submit button.
        RxView.clicks(ivClearPhone)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> editUserPhone.setText(""));
    }

    private void setupPhoneInput() {
        String hint = getString(R.string.pls_input_phone);
        SpannableString ss = new SpannableString(hint);// 定义hint的值
        // Sets the hint alone to 16 dip (true means dip units) across its full length; typed text
        // keeps the field's own size.
        ss.setSpan(new AbsoluteSizeSpan(16, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editUserPhone.setHint(new SpannableString(ss));
        editUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // the button is only enabled for an 11-digit phone number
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

    private void submitPhone() {
        // Sends the current field text as "phone" together with a fixed "sign" of "1", serialized
        // into one string.
        e.loginByCode(StringMapper
                .a("phone", EditTextUtils.getText(editUserPhone))
                .put("sign", "1")
                .toString());
    }

    private void gotoVerificationCode() {
        // Reads the phone from the field again at navigation time instead of taking it from the
        // success argument.
        ARouter.getInstance().build("/user/inputVerificationCode")
                .withString("mUserPhone", EditTextUtils.getText(editUserPhone))
                .withSerializable("BUNDLE_LOGIN_INFO", loginInfo)
                .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                .navigation(PageBindPhone.this);
    }

    @Override
    public void onLoginByCodeSuccess(UICodeLogin sent) {
        gotoVerificationCode();
        // The screen finishes 300 ms after navigation starts rather than at once, so it stays
        // behind the incoming screen's slide-in.
        l_2.postDelayed(() -> finish(), 300);
    }

    @Override
    public void onLoginByCodeError(e_2 msg) {
        b(msg.b(),3);
    }

}
