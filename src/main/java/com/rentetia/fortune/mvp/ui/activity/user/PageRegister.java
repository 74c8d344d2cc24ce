/*
 * Lets the user set a password on a screen with two password fields. Text watchers on both fields
 * show or hide each clear icon and enable the submit button only when both fields hold at least 6
 * characters. Throttled click streams handle skip, the two clear icons and submit. Submit requires
 * the first field to pass the digit-and-letter check and both fields to match; the encrypted
 * password then goes to e.rateOrder. onRateOrderSuccess saves the loginInfo read from the intent
 * in initData and routes to /home/activity.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.EncryptUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  设置密码页
 * */
@Route(path = "/user/verificationCodeRegister")
public class PageRegister extends BaseActivity<UserPresenter> implements UserContract.UserView {

    @BindView(R.id.edit_user_password)
    EditText editUserPassword;
    @BindView(R.id.edit_user_password_again)
    EditText editUserPasswordAgain;

    @BindView(R.id.tv_skip_this)
    TextView tvSkipThis;
    @BindView(R.id.btn_set_password)
    Button btnSetPassword;
    @BindView(R.id.iv_close_password)
    ImageView ivClosePassword;
    @BindView(R.id.iv_close_password_again)
    ImageView ivClosePasswordAgain;
    /**
     * Read from the "BUNDLE_LOGIN_INFO" intent extra in initData, so it is null if the extra is
     * absent; handed to e.saveLoginInfo only on success, never on skip.
     */
    private UICodeLogin loginInfo;

    /**
     * The hints carry an AbsoluteSizeSpan with dip set to true, so they are drawn at 16dp whatever
     * text size the fields use.
     */
    private void initPasswordFields() {
        String pwdStr = getString(R.string.pls_input_password);
        SpannableString spannablePwd = new SpannableString(pwdStr);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        spannablePwd.setSpan(ass, 0, spannablePwd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editUserPassword.setHint(new SpannableString(spannablePwd));

        String pwdAgainStr = getString(R.string.pls_input_again_password);
        SpannableString spanPwdAgain = new SpannableString(pwdAgainStr);
        AbsoluteSizeSpan assAgain = new AbsoluteSizeSpan(16, true);
        spanPwdAgain.setSpan(assAgain, 0, spanPwdAgain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editUserPasswordAgain.setHint(new SpannableString(spanPwdAgain));

        editUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field defers to updateSubmitButton because the other field must be
                // checked too. An empty field disables the button directly, since it would fail
                // the length rule anyway.
                if (s.length() > 0) {
                    ivClosePassword.setVisibility(View.VISIBLE);

                    updateSubmitButton();

                } else {
                    ivClosePassword.setVisibility(View.GONE);
                    btnSetPassword.setEnabled(false);
                }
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

                    updateSubmitButton();

                } else {
                    ivClosePasswordAgain.setVisibility(View.GONE);
                    btnSetPassword.setEnabled(false);
                }
            }
        });
    }

    /**
     * Both fields must be non-empty and at least 6 characters long. For example, "abc123" and
     * "abc12" leave the button disabled because the second field is 5 long. isEmpty runs first, so
     * length() is only reached on non-empty strings.
     */
    private void updateSubmitButton() {
        String pwd = EditTextUtils.getText(editUserPassword);
        String pwdAgain = EditTextUtils.getText(editUserPasswordAgain);
        if(!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdAgain) && pwd.length() >= 6 &&
                pwdAgain.length() >= 6){
            btnSetPassword.setEnabled(true);
        } else {
            btnSetPassword.setEnabled(false);
        }
    }

    /**
     * Builds two character classes from resource strings. find() needs only one match anywhere, so
     * a password passes if it holds at least one character from each class. Only the first field
     * is checked here; the second is compared for equality afterwards.
     */
    private boolean checkPasswordFormat(){
        String anyNumber = "[" + getResources().getString(R.string.pwdCharsNum) + "]";
        String anyLetter = "[" + getResources().getString(R.string.pwdCharsLetter) + "]";

        Pattern patternNum = Pattern.compile(anyNumber);
        Pattern patternLetter = Pattern.compile(anyLetter);

        String pwd = EditTextUtils.getText(editUserPassword);
        Matcher matcherNum = patternNum.matcher(pwd); //查找密码中是否含有数字
        Matcher matcherLetter = patternLetter.matcher(pwd); //查找密码中是否含有字母

        // 密码包含数字，字母
        if (matcherNum.find() && matcherLetter.find()){
            return true;
        }

        // On failure the tip goes to b and false stops the submit handler before the fields are
        // compared.
        b(getString(R.string.tipInputPassErr1), 4);

        return false;
    }

    /**
     * Encrypts with EncryptUtils under the literal key and wraps the result as a "password" entry
     * before the call. An exception from either step is printed and swallowed, so this method
     * shows nothing to the user.
     */
    private void submitPassword(String pwd) {
        try {
            // 加密后提交密码
            e.rateOrder(StringMapper.a("password", EncryptUtils.encrypt("PASSWORD_KEY", pwd)).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f("");

        initPasswordFields();

        loginInfo = (UICodeLogin) getIntent().getSerializableExtra("BUNDLE_LOGIN_INFO");

        // Each stream keeps only the first click in any 500 ms window, so a double tap fires once.
        // Each is also bound to the activity lifecycle through RxLifecycleUtils, so it ends with
        // the screen. Skip routes home without saving loginInfo.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvSkipThis).
                throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(obj -> {
                    e("/home/activity");
                });

        // Setting empty text fires the field's watcher, which hides this icon and disables the
        // submit button.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivClosePassword).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(obj -> editUserPassword.setText(""));

        com.jakewharton.rxbinding2.view.RxView.clicks(ivClosePasswordAgain).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(obj -> editUserPasswordAgain.setText(""));

        com.jakewharton.rxbinding2.view.RxView.clicks(btnSetPassword).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(obj -> {
                    // The format check runs before the empty check and reports its own tip. The
                    // button is only enabled when both fields hold at least 6 characters, so the
                    // empty return rarely triggers.
                    if(!checkPasswordFormat()){
                        return;
                    }
                    String pwd = EditTextUtils.getText(editUserPassword);
                    String pwdAgain = EditTextUtils.getText(editUserPasswordAgain);
                    if(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdAgain)){
                        return;
                    }
                    try{
                        // A mismatch such as "abc123" against "abc124" passes the passNotSame text
                        // to b and submits nothing.
                        if(!pwd.equals(pwdAgain)){
                            b(getString(R.string.passNotSame), 4);
                        }else{
                            submitPassword(pwd);
                        }
                    }catch (Exception e){
                        // Any exception from the comparison or submit path is logged with Timber
                        // rather than shown.
                        timber.log.Timber.e(PageRegister.class.getName(), e.getMessage());
                    }
                });

    }

    /**
     * Builds a UserComponent from the app component and a UserModule wrapping this view, then
     * injects this activity's fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRateOrderSuccess() {
        // loginInfo may still be null here if the intent carried no extra.
        e.saveLoginInfo(loginInfo);
        b(getString(R.string.set_pass_success), 2);
        e("/home/activity");
        AppManager.getAppManager().killAll(new Class[]{HomeActivity.class});
    }

    @Override
    public void onRateOrderError(e_2 error) {
        b(error.b(), 3);
    }

    @OnCheckedChanged(R.id.cb_password_again)
    public void seeAgainPwd(CompoundButton view, boolean checked) {
        if (checked) {
            // The field stays in the text class and only the password variation switches between
            // visible and hidden.
            editUserPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editUserPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the
        // existing text.
        Editable etable = editUserPasswordAgain.getText();
        Selection.setSelection(etable, etable.length());
    }

    @OnCheckedChanged(R.id.cb_password_show)
    public void seePwd(CompoundButton view, boolean checked) {
        if (checked) {
            editUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Keeps the cursor after the last character once the visibility toggle has changed the
        // input type.
        Editable etable = editUserPassword.getText();
        Selection.setSelection(etable, etable.length());
    }

}
