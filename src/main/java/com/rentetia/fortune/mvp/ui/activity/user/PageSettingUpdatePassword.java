/*
 * Runs the screen where a user sets or resets a password by typing it twice, then sends it with a
 * phone number and verification code. Both fields feed one rule that enables the confirm button
 * only when each holds at least six characters, and each field shows a clear icon while it is
 * non-empty. A confirm click passes a character-class strength check on the first field and an
 * equality check before the password is encrypted and put into a request body with mUserPhone and
 * mUserVfyCode. Those two fields come from Intent extras and the views from the view binder, so
 * both must be filled before initData runs.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.EncryptUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.util.LogUtil;

/**
 * 设置-设置密码、重置密码
 */
@Route(path = "/user/settingPassword")
public class PageSettingUpdatePassword extends BaseActivity<UserPresenter> implements UserContract.UserView {

    /**
     * Set by PageSettingUpdatePassword_ViewBinding and set back to null by its unbind, so these
     * hold views only while bound.
     */
    @BindView(R.id.edit_user_password)
    EditText editUserPassword;
    @BindView(R.id.edit_user_password_again)
    EditText editUserPasswordAgain;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_close_password)
    ImageView ivClosePassword;
    @BindView(R.id.iv_close_password_again)
    ImageView ivClosePasswordAgain;


    /**
     * Read from Intent extras by the ARouter Autowired injector; each stays null if its extra was
     * missing and is then sent as-is in the request.
     */
    @Autowired
    String mUserVfyCode;
    @Autowired
    String mUserPhone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_setting_update_password;
    }

    /**
     * Gives both hints a fixed size through a span over the whole hint text, and attaches watchers
     * so every edit refreshes that field's clear icon and the confirm button.
     */
    private void initHints() {

        String passHint = getString(R.string.pls_input_password);
        SpannableString ss = new SpannableString(passHint);
        // The second argument true makes 16 a dip value, so the hint scales with screen density
        // instead of being 16 raw pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString passHintSpan = new SpannableString(ss);
        editUserPassword.setHint(passHintSpan);

        String passHint2 = getString(R.string.pls_input_again_password);
        SpannableString ss2 = new SpannableString(passHint2);
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(16, true);
        ss2.setSpan(ass2, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString passHintSpan2 = new SpannableString(ss2);
        editUserPasswordAgain.setHint(passHintSpan2);

        editUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is hidden when there is nothing to clear; the button is rechecked
                // on every change, including the empty text set by the clear icon.
                if (s.length() > 0) {
                    ivClosePassword.setVisibility(View.VISIBLE);
                } else {
                    ivClosePassword.setVisibility(View.GONE);
                }
                updateConfirmButton();
            }
        });

        editUserPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivClosePasswordAgain.setVisibility(View.VISIBLE);
                } else {
                    ivClosePasswordAgain.setVisibility(View.GONE);
                }
                updateConfirmButton();
            }
        });
    }

    /**
     * Starts disabled and enables only if both fields reach six characters; it checks length, not
     * equality, so "abc123" and "xyz789" enable it while "abc123" and "abc12" do not.
     */
    private void updateConfirmButton() {
        btnConfirm.setEnabled(false);

        String password = EditTextUtils.getText(editUserPassword);
        String passwordAgain = EditTextUtils.getText(editUserPasswordAgain);

        // 两次输入都至少 6 位时才可提交
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain) && password.length() >= 6 && passwordAgain.length() >= 6) {
            btnConfirm.setEnabled(true);
        }
    }

    /**
     * Wraps each resource string in brackets to form a regex character class, then requires at
     * least one match of each class somewhere in the first field; the second field is not checked
     * here. Characters such as ']' or a leading '^' in those resources change what the class
     * matches.
     */
    private boolean checkPasswordStrength() {
        Pattern patternNumber = Pattern.compile("[" + getResources().getString(R.string.pwdCharsNum) + "]");
        Pattern patternLetter = Pattern.compile("[" + getResources().getString(R.string.pwdCharsLetter) + "]");
        String s = EditTextUtils.getText(editUserPassword);

        Matcher m = patternNumber.matcher(s);
        Matcher n = patternLetter.matcher(s);
        if (m.find() && n.find()) {
            return true;
        } else {
            b(getString(R.string.tipInputPassErr1), 4);
            return false;
        }
    }

    /**
     * 修改密码
     */
    private void requestUpdatePassword(String password) {
        // Encrypts the password and builds the body from phone, encrypted password and code; if
        // encryption or building throws, the exception is only printed, so no request goes out and
        // the user sees nothing.
        try {
            this.e.confirmReceipt(StringMapper.a("phone", mUserPhone)
                    .put("password", EncryptUtils.encrypt("YOUR_SECRET_KEY", password))
                    .put("code", mUserVfyCode)
                    .toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f("");
        initHints();

        // Each click stream keeps only the first tap in any 500 ms window and is bound to this
        // activity's lifecycle; clearing a field also fires its TextWatcher, which hides the icon
        // and rechecks the button.
        RxView.clicks(ivClosePassword)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o ->
                        editUserPassword.setText("")
                );
        RxView.clicks(ivClosePasswordAgain)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o ->
                        editUserPasswordAgain.setText("")
                );

        RxView.clicks(btnConfirm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Checks run in order: strength, non-empty, then equality; e.g. "abc123" and
                    // "abc124", if they pass strength, stop at the mismatch message and no request
                    // is sent.
                    if (checkPasswordStrength()) {
                        String password = EditTextUtils.getText(editUserPassword);
                        String passwordAgain = EditTextUtils.getText(editUserPasswordAgain);
                        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)) {
                            try {
                                if (password.equals(passwordAgain)) {
                                    requestUpdatePassword(password);
                                } else {
                                    b(getString(R.string.passNotSame), 4);
                                }
                            } catch (Exception e) {
                                // Only the exception message is logged; the user gets no prompt
                                // for a failure here.
                                LogUtil.error(PageSettingUpdatePassword.class.getName(), e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Builds the UserComponent with a UserModule holding this activity as the view, then injects
     * this activity's dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    /**
     * Switches the first field between visible and masked text; changing the input type can move
     * the cursor, so it is put back at the end of the text.
     */
    @OnCheckedChanged(R.id.cb_password_show)
    public void seePwd(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            editUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }

        Editable ea = editUserPassword.getText();
        Selection.setSelection(ea, ea.length());
    }


    /**
     * Same toggle as seePwd, applied to the confirmation field and driven by its own checkbox.
     */
    @OnCheckedChanged(R.id.cb_password_again)
    public void seeAgainPwd(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            editUserPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editUserPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }

        Editable ea2 = editUserPasswordAgain.getText();
        Selection.setSelection(ea2, ea2.length());
    }

    @Override
    public void onConfirmReceiptError(e_2 error) {
        b(error.b(), 3);
    }

    /**
     * The screen closes only on success; on error it stays open with both fields intact so the
     * user can retry.
     */
    @Override
    public void onConfirmReceiptSuccess() {
        b(getString(R.string.pass_update_success), 2);
        finish();
    }

}
