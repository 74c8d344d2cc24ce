/*
 * Forgot-password screen: the user enters an 11-character phone number, and a button tap sends it
 * with a fixed sign value to loginByCode. The success callback opens the verification-code page
 * with that number and a forgot-password flag, then closes this page. If a phone number is cached
 * for the user, the field is prefilled and locked, so the request can only use that number.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.util.EditTextUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 忘记密码.
 */
@Route(path = "/user/forgetPassword")
public class PageForgetPassword extends BaseActivity<UserPresenter> implements UserContract.UserView {


    @BindView(R.id.btn_get_code) Button btnGetCode;//获取验证码
    @BindView(R.id.edit_user_phone) EditText editUserPhone;//输入手机号码
    @BindView(R.id.iv_clear_phone) ImageView ivClearPhone;//清除手机号
    @BindView(R.id.cl_bottom_view) ConstraintLayout cl_bottom_view;

    @Override
    public void onLoginByCodeError(e_2 error) {
        b(error.b(), 3);
    }

    @Override
    public void onLoginByCodeSuccess(UICodeLogin sent) {
        // Navigation reads the phone field, so it runs before the delayed finish; the 300 ms delay
        // keeps this page alive while the transition starts.
        navigateToVerificationCode();
        l_2.postDelayed(PageForgetPassword.this::finish, 300);//延迟300毫秒关闭当前页面
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Wires this activity as the UserContract view into UserModule and injects it through the
        // built component.
        UserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_forget_password;
    }

    /**
     * Prepares the hint, watcher and any cached number first, then focuses the keyboard, then
     * subscribes both click streams. Each stream keeps only the first tap in a 500 ms window, so a
     * quick double tap sends one request, and each stream ends with the activity lifecycle.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f("");

        initPhoneInput();
        KeyboardUtils.getInstance().showKeyboard(editUserPhone);
        //获取验证码
        RxView.clicks(btnGetCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    //加载验证码
                    requestVerificationCode();
                });
        //清除手机号
        RxView.clicks(ivClearPhone)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> editUserPhone.setText(""));
    }

    /**
     * 初始化手机号码输入框
     */
    private void initPhoneInput() {
        //设置输入框默认字体大小
        String hintMessage = getString(R.string.pls_input_phone);
        SpannableString s = new SpannableString(hintMessage);
        // The second argument true makes 16 a dp size, and the span covers the whole hint, so the
        // hint size is set apart from the typed text size.
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(16, true);
        s.setSpan(spanSize, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editUserPhone.setHint(new SpannableString(s));
        //缓存帐号信息
        String userPhone = UserUtils.getPhone();
        //添加监听
        editUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every change, including setText from the clear icon and from the
            // cached-number prefill, so button and icon state follow the current text.
            @Override
            public void afterTextChanged(Editable s) {
                // Example: 11 characters show the icon and enable the button; 10 or 12 show the
                // icon but leave the button disabled; empty text hides the icon and disables the
                // button.
                if (s.length() > 0) {
                    //有输入信息展示删除按钮
                    ivClearPhone.setVisibility(View.VISIBLE);
                    //判断手机号码是否为11位
                    if (s.length() == 11) {//如果等于11位，启用验证码按钮，否则不启用验证码按钮
                        btnGetCode.setEnabled(true);//启用
                    } else {
                        btnGetCode.setEnabled(false);//禁用
                    }
                } else {
                    btnGetCode.setEnabled(false);//禁用
                    //无输入信息隐藏删除按钮
                    ivClearPhone.setVisibility(View.GONE);
                }
            }
        });

        // The watcher is already attached, so prefilling an 11-character number enables the
        // button. The clear icon the watcher shows is hidden again because the locked field cannot
        // be edited.
        if (!TextUtils.isEmpty(userPhone)) {//存在帐号信息，填入
            editUserPhone.setText(userPhone);
            editUserPhone.setEnabled(false);//禁用更改手机号
            ivClearPhone.setVisibility(View.GONE);
            editUserPhone.setTextColor(ContextCompat.getColor(this, R.color.gray_a));
        }
    }

    /**
     * 加载验证码
     */
    private void requestVerificationCode() {
        // The body holds the field text under "phone" and the literal "0" under "sign";
        // loginByCode receives the mapper's string form.
        StringMapper mapper = StringMapper.a("phone", EditTextUtils.getText(editUserPhone))
                .put("sign", "0");
        e.loginByCode(mapper.toString());
    }


    /**
     * 跳转到输入验证码页面
     */
    private void navigateToVerificationCode() {
        // Both extras are strings, so the code page gets the flag as the text "1".
        ARouter.getInstance().build("/user/inputVerificationCode")
                .withString("mUserPhone", EditTextUtils.getText(editUserPhone))//用户手机号码
                .withString("mForgetPassword", "1")//是否是忘记密码进入
                .withTransition(
                        R.anim.move_right_in,
                        R.anim.move_left_out)
                .navigation(PageForgetPassword.this);
    }
}
