/*
 * Runs a password screen in one of two modes: setting a first login password, or resetting a
 * password for an account and verification code passed in the launching Intent. onCreate reads the
 * Intent once to fix the mode in editType, and onClick then sends the confirm button to setPwd or
 * setReSetPwd according to that mode. Both send paths check the two typed passwords, encrypt the
 * password with RC4CipherEntity, post it as a JSON body through NetWorkManager's API service, and
 * act on the code in the reply. The two eye icons switch each field between masked and plain text
 * independently.
 */
package com.rentetia.fortune.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.base.util.ActivityCollector;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.ResetPwdRequest;
import com.rentetia.fortune.request.SetPwdRequest;
import com.rentetia.fortune.util.RC4CipherEntity;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.lib.bean.SetPwdResultBean;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.ToastUtils;

import java.io.UnsupportedEncodingException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers the screen under this path, so other modules can open it by path.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/user/register")
public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    ImageView ivBack;//返回
    TextView tvGetCode;//获取验证码/完成
    TextView tvPassLogin;//密码登录
    EditText etPass;//密码
    EditText etPassTwo;//再次输入密码
    ImageView ivPassHide;//显示密码
    ImageView ivPassHideTwo;//显示密码
    /**
     * strPhoneNum and code are set only in reset mode; setReSetPwd copies them into its request,
     * and setPwd never reads them.
     */
    String strPhoneNum;
    String code;
    /**
     * After a successful reset, this value decides where the user goes next: "3" and "4" both lead
     * to login, and "4" also closes AccountSecurityActivity.
     */
    private String pageType;

    /**
     * This is the Intent extra key, and reset mode needs the extra's value to equal this same
     * string, "edit_type".
     */
    public static final String edit_type = "edit_type";
    public static final String page_type = "pageType";
    /**
     * The mode stays 0 unless onCreate finds the reset marker; onClick acts only on 0 or 1.
     */
    private int editType = 0;//0：设置登录密码 1：重置密码

    /**
     * Each flag records whether its field is currently shown in plain text; both fields start
     * masked.
     */
    boolean isShowPass = false;
    boolean isShowPassTwo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initImmersionBar();
        ivBack = findViewById(R.id.iv_back);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvPassLogin = findViewById(R.id.tv_password_login);

        ARouter.getInstance().inject(this);
        Intent showSetPasswordIntent = getIntent();
        // This local editType hides the int field and holds the raw extra string. For example, an
        // extra of "edit_type" sets the field to 1, while a missing extra gives null, equals
        // returns false and the field stays 0.
        String editType = showSetPasswordIntent.getStringExtra(edit_type);
        if (edit_type.equals(editType)) {
            this.editType = 1;
            strPhoneNum = showSetPasswordIntent.getStringExtra("account");
            code = showSetPasswordIntent.getStringExtra("code");
            pageType = showSetPasswordIntent.getStringExtra(page_type);
        }
        // The password-login link is hidden in reset mode and shown only when setting a first
        // password.
        tvPassLogin.setVisibility(this.editType == 1 ? View.GONE:View.VISIBLE);
        // This log prints the raw extra string, not the int mode.
        LogUtils.e("---RegisterActivity---"+editType);
        LogUtils.e("---RegisterActivity---"+strPhoneNum);
        LogUtils.e("---RegisterActivity---"+code);
        LogUtils.e("---RegisterActivity---"+pageType);

        etPass = findViewById(R.id.et_password);
        etPassTwo = findViewById(R.id.et_password_two);
        ivPassHide = findViewById(R.id.iv_pass_hide);
        ivPassHideTwo = findViewById(R.id.iv_pass_hide_two);

        ivBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvPassLogin.setOnClickListener(this);
        ivPassHide.setOnClickListener(this);
        ivPassHideTwo.setOnClickListener(this);
    }

    private void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        // The status bar gets the title background colour, and fitsSystemWindows keeps the layout
        // from drawing under it; statusBarDarkFont(false, …) keeps the status bar icons light.
        bar.statusBarColor(R.color.login_color_title_bg)
                .fitsSystemWindows(true);
        bar.statusBarDarkFont(false,0.3f);
        bar.init();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_get_code://去登录/完成
                // If the encrypt step throws, the exception is only printed, no request goes out
                // and the user sees no message.
                if(editType == 0){
                    try {
                        setPwd();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }else if(editType == 1){
                    try {
                        setReSetPwd();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_password_login://密码登录
                // MainActivity is opened without finishing this screen, so Back returns here.
                startActivity(new Intent(this,MainActivity.class));
                break;
            case R.id.iv_pass_hide:
                // The flag flips together with the transformation method:
                // PasswordTransformationMethod masks the text, HideReturnsTransformationMethod
                // shows it, and the icon is swapped to match, so the next tap reverses the change.
                if (isShowPass){
                    isShowPass = false;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPassHide.setImageResource(R.mipmap.ic_login_pass_hide);
                }else {
                    isShowPass = true;
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPassHide.setImageResource(R.mipmap.ic_login_pass_show);
                }
                break;
            case R.id.iv_pass_hide_two:
                // This toggle works the same way but only on the confirm field, with its own flag.
                if (isShowPassTwo){
                    isShowPassTwo = false;
                    etPassTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPassHideTwo.setImageResource(R.mipmap.ic_login_pass_hide);
                }else {
                    isShowPassTwo = true;
                    etPassTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPassHideTwo.setImageResource(R.mipmap.ic_login_pass_show);
                }
                break;
        }
    }

    /**
     * 设置登录密码
     */
    private void setPwd() throws UnsupportedEncodingException {
        // The checks run in order (both fields filled, fields equal, contains a letter, contains a
        // digit), and the first one that fails shows its toast and returns. For example, "abc"
        // typed twice passes the first three checks and fails the digit check.
        String password = etPass.getText().toString();
        String passwordTwo = etPassTwo.getText().toString();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordTwo)) {
            ToastUtils.toastMessage("密码不能为空");
            return ;
        }
        if (!password.equals(passwordTwo)) {
            ToastUtils.toastMessage("密码不一致");
            return ;
        }
        // matches() must cover the whole string, so wrapping the character class in .* turns it
        // into "contains at least one ASCII letter"; "123a" passes and "1234" fails.
        if (!password.matches(".*[a-zA-Z].*")) {
            ToastUtils.toastMessage("密码为数字字母组合");
            return;
        }
        if (!password.matches(".*[0-9].*")) {
            ToastUtils.toastMessage("密码为数字字母组合");
            return;
        }
        SetPwdRequest setPwdRequest = new SetPwdRequest();
        // Only the encrypted form of the password is put into the request object.
        setPwdRequest.password = RC4CipherEntity.encrypt(password, "RC4_KEY_PLACEHOLDER");
        // Gson turns the request into JSON, which is sent with a JSON UTF-8 media type.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(setPwdRequest));
        NetWorkManager.getApiService().userSetPwd(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<SetPwdResultBean>() {
                    @Override
                    public void onNext(SetPwdResultBean result) {
                        super.onNext(result);
                        // A reply of 200 closes this screen and opens MainActivity, 102 is passed
                        // over without a toast here, and any other code, for example 500, shows
                        // the server's message.
                        int code = result.code;
                        if (200 == code) {
                            finish();
                            startMainActivity();
                        } else if (102 != code) {
                            ToastUtils.toastMessage(result.message);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
    /**
     * 密码重置
     * @throws UnsupportedEncodingException
     */
    private void setReSetPwd() throws UnsupportedEncodingException {
        String password = etPass.getText().toString();
        String passwordTwo = etPassTwo.getText().toString();
        // This check returns only when both fields are empty; if just one is empty, the equality
        // check below rejects it with the mismatch toast.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(passwordTwo)) {
            ToastUtils.toastMessage("密码不能为空");
            return;
        }
        if (!password.equals(passwordTwo)) {
            ToastUtils.toastMessage("密码不一致");
            return;
        }
        // The length limit is inclusive on both ends: "abc12" (5 characters) is rejected, "abc123"
        // (6) passes, and a 13-character password is rejected.
        if (password.length() < 6 || password.length() > 12) {
            ToastUtils.toastMessage("密码为6~12位");
            return;
        }
        if (!password.matches(".*[a-zA-Z].*")) {
            ToastUtils.toastMessage("密码为数字字母组合");
            return;
        }
        if (!password.matches(".*[0-9].*")) {
            ToastUtils.toastMessage("密码为数字字母组合");
            return;
        }

        ResetPwdRequest resetPwdRequest = new ResetPwdRequest();
        resetPwdRequest.password = RC4CipherEntity.encrypt(password, "RC4_KEY_PLACEHOLDER");
        // account and code come from the Intent extras read in onCreate for reset mode.
        resetPwdRequest.account = strPhoneNum;
        resetPwdRequest.code = code;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(resetPwdRequest));
        NetWorkManager.getApiService().userReSetPwd(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<SetPwdResultBean>() {
                    @Override
                    public void onNext(SetPwdResultBean result) {
                        super.onNext(result);
                        int code = result.code;
                        if (200 == code) {
                            LogUtils.e("---LogUtils---"+pageType);
                            // equals is called on the literal, so a null pageType matches neither
                            // case and raises no error.
                            if ("3".equals(pageType)){
                                finish();
                                StartActivityUtil.startLoginActivity(RegisterActivity.this);
                            }else if ("4".equals(pageType)){
                                // AccountSecurityActivity is removed through ActivityCollector
                                // before this screen finishes, so neither stays in the back stack
                                // under login.
                                ActivityCollector.killActivity(AccountSecurityActivity.class);
                                finish();
                                StartActivityUtil.startLoginActivity(RegisterActivity.this);
                            }
                        } else if (102 != code) {
                            ToastUtils.toastMessage(result.message);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
