/*
 * Runs the phone-and-password login screen. It styles the input hints, adds phone digit spacing
 * and builds clickable agreement text, then wires text watchers and throttled click streams to the
 * views that ButterKnife binds. Both text watchers enable the login button only when
 * updateLoginButton finds an 11-character account and a password of at least six characters. A
 * login click first checks that the password has a character from each of two resource-defined
 * sets. submitLogin then sends the phone, the encrypted password and the push device token to
 * registerAccount on e. After a successful login, the optional backPage route decides whether to
 * open another page, just close, or go to the home route.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.PasswordCipher;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.umeng.message.PushAgent;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.user.LoginManager;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.widget.ProtocolSpan;
import com.rentetia.fortune.mvp.ui.widget.PhoneSeparatorSpan;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * @Description: 账号密码登录
 */

@Route(path = "/user/userLogin")
public class PagePasswordLogin extends BaseActivity<UserPresenter> implements UserContract.UserView {
    //带返回页
    @Autowired
    String backPage;

    /**
     * These are marker spans that the phone watcher puts on the fourth and eighth characters. The
     * same two objects are reused, so each setSpan call moves them instead of stacking new spans.
     */
    private PhoneSeparatorSpan spaceSpanAfter3;
    private PhoneSeparatorSpan spaceSpanAfter7;
    /**
     * ButterKnife fills these view fields by id, and its unbind sets them back to null.
     */
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.edit_user_password)
    EditText editUserPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_verification_code_login)
    TextView tvVerificationCodeLogin;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.btn_login_user)
    Button btnLoginUser;
    @BindView(R.id.iv_close_password)
    ImageView ivClosePassword;
    @BindView(R.id.tv_login_tip)
    QMUISpanTouchFixTextView tvLoginTip; // 登录协议

    /**
     * 设置输入框Hints字体大小，并监听输入
     */
    private void initPhoneHints() {
        // Both hints get a 16 dip absolute size span over their whole length, so the hint keeps a
        // fixed size whatever size the input text has.
        final String hintText = getString(R.string.pls_input_phone);
        final SpannableString phoneHintSpanText = new SpannableString(hintText);
        // hint字体大小设置
        AbsoluteSizeSpan phoneHintSpan = new AbsoluteSizeSpan(16, true);
        phoneHintSpanText.setSpan(phoneHintSpan, 0, phoneHintSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editUserPhone.setHint(new SpannableString(phoneHintSpanText));

        final String hintPassword = getString(R.string.pls_input_password);
        final SpannableString passwordHintSpanText = new SpannableString(hintPassword);
        // hint字体大小设置
        AbsoluteSizeSpan passwordHintSpan = new AbsoluteSizeSpan(16, true);
        passwordHintSpanText.setSpan(passwordHintSpan, 0, passwordHintSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editUserPassword.setHint(new SpannableString(passwordHintSpanText));

        editUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty phone re-runs the full check, which still needs a valid password.
                // Clearing the field hides the clear icon and disables login at once, without
                // looking at the password.
                if (s.length() > 0) {
                    updateLoginButton();
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.GONE);
                    btnLoginUser.setEnabled(false);
                }
            }
        });

        editUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the phone watcher: a non-empty password shows its clear icon and
                // re-checks both fields, and an empty one disables login directly.
                if (s.length() > 0) {
                    updateLoginButton();
                    ivClosePassword.setVisibility(View.VISIBLE);
                } else {
                    ivClosePassword.setVisibility(View.GONE);
                    btnLoginUser.setEnabled(false);
                }
            }
        });
    }

    /**
     * TextView设置链接 用户协议 + 隐私协议 + 免责声明
     */
    private void initProtocolLinks() {
        // Gives the view its default movement method, which the clickable spans below rely on to
        // receive taps.
        tvLoginTip.setMovementMethodDefault();

        int mark = R.color.market_change_color;
        // 关键字高亮显示的起始位置
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.register_tip));
        // The clickable ranges are chained, so each one starts where the previous appended text
        // ended. For example, with a 10-character tip and a 6-character first title, the first
        // span covers 10 to 16 and the second starts at 16.
        int protocolIndexStart = spannableStringBuilder.length();

        int textColor = ContextCompat.getColor(this, mark);
        int bgColor = ContextCompat.getColor(this, R.color.transparent);
        int bottomColor = ContextCompat.getColor(this, R.color.location_color);
        String content = getString(R.string.user_protocol_kh);
        spannableStringBuilder.append(content);
        // 关键字的结束位置
        int protocolIndexEnd = spannableStringBuilder.length();
        // EXCLUSIVE_EXCLUSIVE keeps a range from growing when text is appended right after it, so
        // the next title does not fall under this span.
        spannableStringBuilder.setSpan(new ProtocolSpan(textColor, textColor, bgColor, bottomColor) {
            @Override
            public void onSpanClick(View v) {
                // Each tap passes the detail route, the webUrl key and that agreement's page
                // address to a.
                PagePasswordLogin.this.a("/web/detail", "webUrl", "http://app.example/app-api/personnal");
            }
        }, protocolIndexStart, protocolIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String content1 = getString(R.string.private_protocol);
        spannableStringBuilder.append(content1);
        // 关键字的结束位置
        int protocolIndexEnd1 = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new ProtocolSpan(textColor, textColor, bgColor, bottomColor) {
            @Override
            public void onSpanClick(View v) {
                PagePasswordLogin.this.a("/web/detail", "webUrl", "http://app.example/app-api/privacy");
            }
        }, protocolIndexEnd, protocolIndexEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String content2 = getString(R.string.disclaimers);
        spannableStringBuilder.append(content2);
        // 关键字的结束位置
        int protocolIndexEnd2 = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new ProtocolSpan(textColor, textColor, bgColor, bottomColor) {
            @Override
            public void onSpanClick(View v) {
                PagePasswordLogin.this.a("/web/detail", "webUrl", "http://app.example/app-api/disclaimer");
            }
        }, protocolIndexEnd1, protocolIndexEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is set only after all three spans are in place.
        tvLoginTip.setText(spannableStringBuilder);
    }

    /**
     * 电话输入间隔
     */
    private void initPhoneSpacing() {
        // The separator spans are created once here and reused by the watcher below.
        spaceSpanAfter3 = new PhoneSeparatorSpan(" ");
        spaceSpanAfter7 = new PhoneSeparatorSpan(" ");

        // Sets the same 16 dip phone hint that initPhoneHints sets again later in initData.
        String title = getString(R.string.pls_input_phone);
        final SpannableString spText = new SpannableString(title);
        // hint字体大小设置
        AbsoluteSizeSpan titleSpan = new AbsoluteSizeSpan(16, true);
        spText.setSpan(titleSpan, 0, spText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editUserPhone.setHint(new SpannableString(spText));

        editUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Only a SpannableStringBuilder can take spans in place, so any other CharSequence
                // is left alone.
                if (!(cs instanceof SpannableStringBuilder)) {
                    return;
                }
                SpannableStringBuilder builder = (SpannableStringBuilder) cs;
                // Spans mark positions without inserting characters, so the length stays the count
                // of typed characters. With 11 characters, index 3 and index 7 each get a span.
                // Deleting down to 7 characters removes the second span, and deleting down to 3
                // removes the first.
                if (builder.length() > 3) {
                    // The span is re-applied on every change, so it is reset to cover exactly one
                    // character even if an insertion at its inclusive start stretched it.
                    builder.setSpan(spaceSpanAfter3, 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    builder.removeSpan(spaceSpanAfter3);
                }
                if (builder.length() > 7) {
                    builder.setSpan(spaceSpanAfter7, 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    builder.removeSpan(spaceSpanAfter7);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * 登录
     */
    private void submitLogin() {
        // Both fields are read at click time, and the separator spans add no characters to the
        // text that is read.
        String phone = EditTextUtils.getText(editUserPhone);
        String password = EditTextUtils.getText(editUserPassword);

        // Any exception while getting the registration id, encrypting, or building the request is
        // printed and swallowed. No request is sent and this method shows no message.
        try {
            PushAgent mPushAgent = PushAgent.getInstance(this);
            String deviceToken = mPushAgent.getRegistrationId();
            // The request carries the phone, the password encrypted with PasswordCipher, the push
            // registration id as deviceToken, and the fixed deviceType 1. These are turned into a
            // string before being passed to registerAccount.
            e.registerAccount(StringMapper.a("phone", phone)
                    .put("password", PasswordCipher.encrypt("PASSWORD_KEY_PLACEHOLDER", password))
                    .put("deviceToken", deviceToken)
                    .put("deviceType", "1")
                    .toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 控制LoginButton状态
     */
    private void updateLoginButton() {
        String account = EditTextUtils.getText(editUserPhone);
        String password = EditTextUtils.getText(editUserPassword);

        // Enabling needs exactly 11 characters in the account and at least 6 in the password. For
        // example, a 10-character account or a 5-character password keeps the button disabled.
        // Only lengths are checked here, and the password content is checked on click.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)
                && account.length() == 11 && password.length() >= 6) {
            btnLoginUser.setEnabled(true);
        } else {
            btnLoginUser.setEnabled(false);
        }
    }

    /**
     * 检测密码格式是否正确
     */
    private boolean checkPasswordValid() {
        // Each resource string is wrapped in square brackets, so each pattern matches any single
        // character listed in that resource. Both patterns are compiled again on every call.
        Pattern commandPattern_num = Pattern.compile("[" + getResources().getString(R.string.pwdCharsNum) + "]");
        Pattern commandPattern_letter = Pattern.compile("[" + getResources().getString(R.string.pwdCharsLetter) + "]");

        String password = EditTextUtils.getText(editUserPassword);
        // find() needs just one match anywhere, so the password passes when it holds at least one
        // character from each set, whatever else it contains. Otherwise the tip goes to b and the
        // method returns false.
        if (commandPattern_num.matcher(password).find() && commandPattern_letter.matcher(password).find()) {
            return true;
        } else {
            // 提示 字母+数字结合
            b(getString(R.string.tipInputPassErr1), 4);
            return false;
        }
    }

    @Override
    public void onRegisterAccountError(e_2 e) {
        b(e.b(), 3);
    }

    @OnCheckedChanged(R.id.cb_password_show)
    public void seePwd(CompoundButton button, boolean check) {
        // The visible-password variation shows plain characters, and the password variation masks
        // them.
        if (check) {
            editUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the current
        // text.
        Editable etEditable = editUserPassword.getText();
        Selection.setSelection(etEditable, etEditable.length());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component from the app-wide component and a module holding this view,
        // then injects this activity's dependencies.
        UserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRegisterAccountSuccess(UICodeLogin result) {
        b(getString(R.string.login_success), 2);
        LoginManager.getInstance().onLoginSuccess();
        // A non-empty backPage means the caller wants to return here. The value LOGIN_BACK only
        // closes this screen. Any other route is opened first, with the launching extras when
        // there are any, and then this screen finishes.
        if (!TextUtils.isEmpty(backPage)) {
            if (!backPage.equals("LOGIN_BACK")) {
                if (getIntent().getExtras() != null) {
                    a(backPage, getIntent().getExtras());
                } else {
                    e(backPage);
                }
            }
            finish();
        } else {
            // With no backPage, the home route is opened and HomeActivity is the class passed to
            // killAll.
            e("/home/activity");
            AppManager.getAppManager().killAll(new Class[]{HomeActivity.class});
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initPhoneSpacing runs before initPhoneHints, so its watcher is registered first. Its
        // spans are applied in onTextChanged, before the hint watcher's afterTextChanged updates
        // the button.
        f("");
        initPhoneSpacing();
        initPhoneHints();
        // 获取焦点，弹出键盘
        KeyboardUtils.getInstance().showKeyboard(editUserPhone);
        initProtocolLinks();

        // Every click stream drops extra taps within 500 ms of the first one and is bound to this
        // activity's lifecycle, so the subscription ends with it.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvForgetPassword)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> e("/user/forgetPassword"));
        com.jakewharton.rxbinding2.view.RxView.clicks(tvVerificationCodeLogin)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Extras are forwarded to the code-login page only when a backPage was given
                    // and extras exist; otherwise the page is opened plainly. This screen is then
                    // finished 300 ms later rather than at once.
                    if ( TextUtils.isEmpty(backPage)){
                        e("/user/verificationCodeLogin");
                    }else {
                        if ( getIntent().getExtras() != null) {
                            a("/user/verificationCodeLogin", getIntent().getExtras());
                        } else {
                            e("/user/verificationCodeLogin");
                        }
                    }
                    // 销毁界面
                    l_2.postDelayed(this::finish, 300);
                });
        // Clearing a field through its icon fires that field's watcher, which hides the icon and
        // disables login.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivClearPhone)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> editUserPhone.setText(""));
        com.jakewharton.rxbinding2.view.RxView.clicks(ivClosePassword)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> editUserPassword.setText(""));
        com.jakewharton.rxbinding2.view.RxView.clicks(btnLoginUser)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // The request is sent only when the password passes checkPasswordValid. The
                    // length limits are already enforced by the button's enabled state.
                    if (checkPasswordValid()) {
                        //登录
                        submitLogin();
                    }
                });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource that the screen is built from.
        return R.layout.activity_page_password_loin;
    }

}
