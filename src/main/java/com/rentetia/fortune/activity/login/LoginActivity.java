/*
 * Runs every phone-number login flow on one screen: SMS-code login, password login, password
 * reset, password change from the personal centre, and phone binding after QQ or WeChat sign-in,
 * all driven by mPageType. Clicks and back presses move mPageType between states and show, hide or
 * re-label the same views; tv_get_code then dispatches to getSmsCode, getSmsCodeLogined or
 * userLogin according to that state. Third-party sign-in runs UMShareAPI.getPlatformInfo, then
 * authListener, threeLogin and isBindPhone, which either logs in at once or switches to state 5.
 * For biometric quick login, checkBiometric sets isEnabled, onCreate loads the stored record for
 * the last UID into userInfo, and a successful prompt calls refreshToken. Each request is a
 * Gson-serialised JSON body sent through NetWorkManager, and only a response code of 200 counts as
 * success.
 */
package com.rentetia.fortune.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketmain.entity.event.EventLogin;
import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.util.ClickShakeUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.market.commonmodule.base.BaseApplication;
import com.mylove.myapplication.biometric.BiometricPromptManagerEx;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaoguang.widget.biometric.FingerprintCallback;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.BaseActivity;
import com.rentetia.fortune.activity.InputCodeActivity;
import com.rentetia.fortune.activity.RegisterActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.request.CodeInforRequest;
import com.rentetia.fortune.request.IsBindPhoneRequest;
import com.rentetia.fortune.request.LoginRequest;
import com.rentetia.fortune.util.PhoneUtil;
import com.rentetia.fortune.util.RC4CipherEntity;
import com.rentetia.fortune.util.SingleClickUtils;
import com.rentetia.lib.bean.IsBindPhoneResult;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.bean.RefreshTokenResult;
import com.rentetia.lib.bean.SmsCodeBean;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/*
 * 登录页面
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/user/login")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View fields are bound in onCreate by findViewById; every method that touches them assumes
     * onCreate has already run.
     */
    ImageView ivBack;
    TextView tvGetCode;
    TextView tvPassLogin;
    LinearLayout llAgree;
    CheckBox mCheckBox;
    TextView tvPageTtile;
    TextView tvTitleTip;

    EditText etPhone;
    ImageView ivPhoneClear;

    RelativeLayout llPass;
    EditText etPass;
    ImageView ivPassHide;

    TextView tvUserAgree;
    TextView tvPrivacy;
    TextView tvDeclare;

    //qq 微信 信息
    ImageView ivLoginQQ; //qq 登录 图片
    ImageView ivLoginWx;//微信 登录 图标
    LinearLayout llThirdLogin;//第三方 登录 按钮容器  功能：当进行验证手机号时 隐藏
    RelativeLayout llThirdLoginBtn;// 第三方登录

    //指纹、面容识别 相关控件

    LinearLayout llBiometricAuth;

    ImageView ivBiometricAuthClose;
    ImageView ivBiometricAuthAvatar;
    TextView tvBiometricAuthUserName;
    LinearLayout llBiometricAuthType;
    ImageView ivBiometricAuthType;
    TextView tvBiometricAuthType;
    TextView tvBiometricAuthOther;


    UMShareAPI mShareAPI;
    //1-验证码登录 2-密码登录 3-忘记密码 4-个人中心设置/修改密码 5-绑定手机号码
    int mPageType = 1;
    /**
     * Phone number last used for a request; filled from etPhone, or from the stored "user_phone"
     * value in state 4, and then passed as "phone_key" to InputCodeActivity and to
     * LoginUserModel.loginSuccess.
     */
    String strPhoneNum;

    /**
     * Set to true only when isBindPhone finds the third-party account unbound; after that,
     * userLogin types 3 and 4 also send the phone number and SMS code.
     */
    boolean thirdSpeecLogin = false;
    /**
     * Login type as a string, "3" for QQ or "4" for WeChat, set in threeLogin and forwarded as the
     * "login_type" extra when the page is in state 5.
     */
    String loginType = "";
    /**
     * Platform uid taken from the auth result map; sent as otherId by isBindPhone and userLogin,
     * and as "other_id" in state 5.
     */
    String mUUid;
    /**
     * Tracks whether the password is shown as plain text; the pass_hide click reads it and flips
     * it, so the first tap from the initial true masks the field.
     */
    boolean isShowPass = true;

    /**
     * Tints the status bar with the title colour and light icons; onCreate calls it, and closing
     * the biometric overlay calls it again to undo the root-coloured dark-icon bar set for that
     * overlay.
     */
    private void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.login_color_title_bg)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.3f);
        mImmersionBar.init();
    }

    private static final String TAG = "LoginActivity";
    /**
     * Platform chosen by the QQ or WeChat click; threeLogin reads it to pick the map keys, so it
     * must be set before getPlatformInfo is called.
     */
    private SHARE_MEDIA platform;

    /**
     * Permissions checked together by getisPermission and requested with request code 123, which
     * onRequestPermissionsResult matches.
     */
    String[] mPermissionList = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.GET_ACCOUNTS};

    /**
     * Order matters: views must be bound before checkBiometric's result and the stored user record
     * decide whether the biometric overlay is shown, and all listeners are attached only after the
     * page-type branch has configured the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Lets ARouter fill any annotated fields, since the activity is opened by the
        // "/user/login" route.
        ARouter.getInstance().inject(this);
        initImmersionBar();

        // Shared UMeng share API used for both the QQ and WeChat auth calls.
        mShareAPI = UMShareAPI.get(this);

        ivBack = findViewById(R.id.iv_back);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvPassLogin = findViewById(R.id.tv_password_login);
        mCheckBox = findViewById(R.id.check);
        llAgree = findViewById(R.id.ll_agree);
        tvPageTtile = findViewById(R.id.tv_login_title);
        tvTitleTip = findViewById(R.id.tv_agreement);
        etPhone = findViewById(R.id.et_phone);
        ivPhoneClear = findViewById(R.id.phone_clear);
        llPass = findViewById(R.id.ll_pass);
        etPass = findViewById(R.id.et_password);
        ivPassHide = findViewById(R.id.pass_hide);
        tvUserAgree = findViewById(R.id.user_agree);
        tvPrivacy = findViewById(R.id.privacy_policy);
        tvDeclare = findViewById(R.id.decelerate);
        ivLoginQQ = findViewById(R.id.iv_login_qq);
        ivLoginWx = findViewById(R.id.iv_login_wx);
        llThirdLogin = findViewById(R.id.ll_third_login);
        llThirdLoginBtn = findViewById(R.id.ll_third_login_btn);

        //指纹、面容识别
        checkBiometric();
        llBiometricAuth = findViewById(R.id.ll_biometric_auth);
        ivBiometricAuthClose = findViewById(R.id.iv_biometric_auth_close);
        ivBiometricAuthAvatar = findViewById(R.id.iv_biometric_auth_avatar);
        tvBiometricAuthUserName = findViewById(R.id.tv_biometric_auth_username);
        llBiometricAuthType = findViewById(R.id.ll_biometric_auth_type);
        ivBiometricAuthType = findViewById(R.id.iv_biometric_auth_type);
        tvBiometricAuthType = findViewById(R.id.tv_biometric_auth_type);
        tvBiometricAuthOther = findViewById(R.id.tv_biometric_auth_other);

        // llBiometricAuth gets a listener only so its click is swallowed (its case in onClick does
        // nothing) and taps do not reach the login form underneath.
        llBiometricAuth.setOnClickListener(this);
        ivBiometricAuthClose.setOnClickListener(this);
        llBiometricAuthType.setOnClickListener(this);
        tvBiometricAuthOther.setOnClickListener(this);

        // The "type" extra selects the starting state; with no extra, the field's default of 1
        // (SMS-code login) is kept.
        mPageType = getIntent().getIntExtra("type",mPageType);

        //1-验证码登录 4-个人中心，手机号码模块，点击进入设置/修改密码
        if(1 == mPageType){
            // State 1 calls LoginUserModel.logoutSuccess before the biometric record is read; the
            // read uses getLastLoginUID, not the current session.
            LoginUserModel.logoutSuccess(this);

            // 获取保存用户信息
            userInfo = LoginUserModel.getBiometricAuthInfoByUID(this,LoginUserModel.getLastLoginUID());
            // The overlay appears only when a record exists for the last UID and isEnabled was set
            // true by checkBiometric, which must therefore run earlier in onCreate.
            if(userInfo != null && isEnabled){
                llBiometricAuth.setVisibility(View.VISIBLE);
                // Crops the avatar into a circle; the placeholder shows while loading.
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide.with(this)
                        .load(userInfo.avatar)
                        .placeholder(R.mipmap.ic_default_user_avatar)
                        .apply(options)
                        .into(ivBiometricAuthAvatar);
                tvBiometricAuthUserName.setText(userInfo.userName);

                // Switches the status bar to the root background colour with dark icons so it
                // matches the overlay; iv_biometric_auth_close restores the title style.
                ImmersionBar mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarColor(R.color.login_color_bg_root)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true, 0.3f);
                mImmersionBar.init();

                // After 1000 ms the type button is clicked in code, which goes through onClick to
                // showBiometricDialog(true), so the prompt starts without user action.
                llBiometricAuth.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llBiometricAuthType.performClick();
                    }
                },1000);
            }

        }else if(4 == mPageType){
            // State 4 keeps only the phone field and the code button; the phone comes from
            // storage, and no agreement, password or third-party controls are shown.
            llAgree.setVisibility(View.GONE);
            tvPageTtile.setText("设置/修改密码");
            tvTitleTip.setText("通过手机验证码设置/修改密码");
            llAgree.setVisibility(View.GONE);
            llPass.setVisibility(View.GONE);
            tvGetCode.setText("获取验证码");
            tvPassLogin.setVisibility(View.GONE);
            llThirdLogin.setVisibility(View.GONE);
            llThirdLoginBtn.setVisibility(View.GONE);
            tvUserAgree.setVisibility(View.GONE);
            tvPrivacy.setVisibility(View.GONE);
            tvDeclare.setVisibility(View.GONE);

            String numPhone = SpTools.getString(BaseApplication.getAppContext(), "user_phone", "");
            // Masks the stored number, keeping characters 0-2 and 7-10; for example "13812345678"
            // becomes "138****5678". The length check keeps substring(7,11) from running past a
            // shorter string.
            if (!TextUtils.isEmpty(numPhone) && numPhone.length() > 10){
                etPhone.setText(numPhone.substring(0,3)+"****"+numPhone.substring(7,11));
            }
            // The field is locked because it holds masked text; getSmsCode reads the stored number
            // directly in state 4 instead of this field.
            etPhone.setEnabled(false);
            // Enabled here explicitly because, with no stored phone, setText is never called and
            // the TextWatcher below would not enable the button.
            tvGetCode.setEnabled(true);

        }


        ivBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvPassLogin.setOnClickListener(this);
        ivPassHide.setOnClickListener(this);
        ivPhoneClear.setOnClickListener(this);
        tvUserAgree.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvDeclare.setOnClickListener(this);

        ivLoginWx.setOnClickListener(this);
        ivLoginQQ.setOnClickListener(this);

        // Watches the phone field in every state to toggle the clear icon and the code button.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e("LoginActivity---onTextChanged---mPageType="+mPageType+"---"+s.toString());
                // The condition covers all five states, so any number typed in these states
                // updates the controls.
                if(mPageType == 1 || mPageType==2 || mPageType == 3||mPageType == 4||mPageType == 5){
                    String phoneNum = s.toString();
                    if(!TextUtils.isEmpty(phoneNum) && phoneNum.length()>0){
                        ivPhoneClear.setVisibility(View.VISIBLE);
                    }else{
                        ivPhoneClear.setVisibility(View.GONE);
                    }
                    // More than 8 characters enables the button; for example, 9 digits enable it,
                    // and deleting back to 8 disables it again.
                    if(phoneNum.length()>8){
                        tvGetCode.setEnabled(true);
                    }else{
                        tvGetCode.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Logs the "Login_init" event except in states 4 and 5, which are not entry points for a
        // new login.
        if(mPageType != 4 && mPageType != 5){
            addAppEventLog("Login_init");
        }
    }

    /**
     * Forwards results to UMShareAPI so the QQ or WeChat auth outcome reaches authListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles every registered view; several cases move mPageType and re-label the shared views,
     * so each transition must set all the views that the target state needs.
     */
    @Override
    public void onClick(View v) {
        LogUtils.e("---onClick---mPageType="+mPageType);
        switch (v.getId()){
            // Back arrow: states 1 and 4 close the page, while 2, 3 and 5 step back to a previous
            // state on the same page.
            case R.id.iv_back:

                if(mPageType == 1){ // 验证码登录
                    finish();
                }else if(mPageType == 2){ // 密码登录
                    mPageType = 1;
                    tvPageTtile.setText("验证码登录");
                    tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
                    llPass.setVisibility(View.GONE);
                    tvGetCode.setText("获取验证码");
                    tvPassLogin.setVisibility(View.VISIBLE);
                    tvPassLogin.setText("密码登录");
                    llAgree.setVisibility(View.VISIBLE);
                    addAppEventLog("Login_type_click", AppEventConstant.getLoginTypeClick(AppEventConstant.LoginType.SMS));
                }else if(mPageType == 3) { //忘记密码
                    mPageType = 2;
                    tvPageTtile.setText("账号密码登录");
                    tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
                    llPass.setVisibility(View.VISIBLE);
                    tvGetCode.setText("登录");
                    tvPassLogin.setVisibility(View.VISIBLE);
                    tvPassLogin.setText("忘记密码");
                    llAgree.setVisibility(View.VISIBLE);
                } else if(mPageType == 4) { // 4-个人中心，手机号码模块进入
                    finish();
                } else if(mPageType == 5) { // 5-绑定第三方账户时，获取手机验证码
                    // Leaving the binding state returns to SMS login and shows the agreement links
                    // and QQ/WeChat icons again, which isBindPhone hid.
                    mPageType = 1;
                    tvPageTtile.setText("验证码登录");
                    tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
                    llPass.setVisibility(View.GONE);
                    tvGetCode.setText("获取验证码");
                    tvPassLogin.setVisibility(View.VISIBLE);
                    tvPassLogin.setText("密码登录");

                    tvDeclare.setVisibility(View.VISIBLE);
                    tvPrivacy.setVisibility(View.VISIBLE);
                    tvUserAgree.setVisibility(View.VISIBLE);
                    llThirdLogin.setVisibility(View.VISIBLE);
                    ivLoginWx.setVisibility(View.VISIBLE);
                    ivLoginQQ.setVisibility(View.VISIBLE);
                    llAgree.setVisibility(View.VISIBLE);
                }
                break;

            // The agreement checkbox is required only in states 1, 2 and 5; password reset (3) and
            // change (4) skip this check.
            case R.id.tv_get_code:

                LogUtils.e("---LoginActivity---mPageType---"+mPageType);
                if((mPageType==1 || mPageType==2 || mPageType == 5) && !mCheckBox.isChecked()){
                    ToastUtils.toastMessage("请先同意以上协议");
                    return;
                }


                // States 1 and 5 request a login code (sign 0). State 2 logs in with the password.
                // State 4 uses the logged-in code request. State 3 requests a reset code (sign 1).
                if(mPageType==1 || mPageType == 5){ // 验证码登录
                    getSmsCode(0);
                } else if(mPageType == 2){ // 密码登录
                    try {
                        // Type 1 is password login; the empty code is not used for this type.
                        userLogin(1,"");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if(mPageType == 4) { // 个人中心 设置/修改密码
                    getSmsCodeLogined(1);
                } else if(mPageType == 3) { // 忘记密码
                    getSmsCode(1);
                }
                break;

            // The secondary text button means "password login" in state 1 and "forgot password" in
            // state 2, so its effect depends on the current state.
            case R.id.tv_password_login:

                if(mPageType == 1){ // 验证码登录
                    mPageType = 2;
                    tvPageTtile.setText("账号密码登录");
                    tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
                    llPass.setVisibility(View.VISIBLE);
                    tvGetCode.setText("登录");
                    tvPassLogin.setVisibility(View.VISIBLE);
                    tvPassLogin.setText("忘记密码");
                    llAgree.setVisibility(View.VISIBLE);
                    addAppEventLog("Login_type_click", AppEventConstant.getLoginTypeClick(AppEventConstant.LoginType.PWD));
                }else if(mPageType == 2){ // 密码登录
                    // Forgot-password state: the password field and agreement row are hidden, and
                    // the main button becomes a code request.
                    mPageType = 3;
                    tvPageTtile.setText("设置修改密码");
                    tvTitleTip.setText("请通过手机验证码设置/修改密码");
                    tvGetCode.setText("获取验证码");
                    tvPassLogin.setVisibility(View.GONE);
                    llPass.setVisibility(View.GONE);
                    llAgree.setVisibility(View.GONE);
                    addAppEventLog("Login_password_forget");
                }
                break;

            // Switches the password between plain and masked text and swaps the eye icon to match
            // isShowPass.
            case R.id.pass_hide:
                if(isShowPass){
                    isShowPass = false;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPassHide.setImageResource(R.mipmap.ic_login_pass_hide);
                }else{
                    isShowPass = true;
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPassHide.setImageResource(R.mipmap.ic_login_pass_show);
                }
                break;
            // Clearing the text fires the TextWatcher, which hides this icon and disables the code
            // button.
            case R.id.phone_clear:
                etPhone.setText("");
                break;
            // ClickShakeUtil.isInvalidClick filters repeated taps so only one WebViewActivity
            // opens; the first argument differs for each of the three documents.
            case R.id.user_agree:
                if (!ClickShakeUtil.isInvalidClick(v)) {
                     WebViewActivity.startActivity("1005", UrlConstantH5.H5_USER_AGREEMENT, this);
                }
                break;

            case R.id.privacy_policy:
                // start to Webview
                if (!ClickShakeUtil.isInvalidClick(v)) {
                    WebViewActivity.startActivity("1004", UrlConstantH5.H5_PRIVACY_PROTECTION, this);
                }
                break;
            case R.id.decelerate:
                if (!ClickShakeUtil.isInvalidClick(v)) {
                    WebViewActivity.startActivity("1003", UrlConstantH5.H5_DECLARATION, this);
                }
                break;

            // WeChat sign-in requires the agreement checkbox, a first click per SingleClickUtils,
            // and an installed WeChat app before starting auth.
            case R.id.iv_login_wx: //微信

                if (!mCheckBox.isChecked()){
                    ToastUtils.toastMessage("请先同意以上协议");
                    return;
                }
                if (SingleClickUtils.isFirstClick()) {
                    //判断应用是否安装
                    if (isWxAppInstalledAndSupported(this)) {
                        // The platform is stored before the async auth call because threeLogin
                        // reads it when the result arrives.
                        platform = SHARE_MEDIA.WEIXIN;
                        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                        addAppEventLog("Login_type_click", AppEventConstant.getLoginTypeClick(AppEventConstant.LoginType.WECHAT));
                    }else{
                        ToastUtils.toastMessage("没有安装应用");
                    }
                }
                break;
            // QQ follows the same path as WeChat but does not check whether an app is installed.
            case R.id.iv_login_qq: //QQ

                if (!mCheckBox.isChecked()){
                    ToastUtils.toastMessage("请先同意以上协议");
                    return;
                }
                if (SingleClickUtils.isFirstClick()) {
                    platform = SHARE_MEDIA.QQ;
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                    addAppEventLog("Login_type_click", AppEventConstant.getLoginTypeClick(AppEventConstant.LoginType.QQ));
                }
                break;

            // "Other account" reuses the close button's handler by clicking it in code.
            case R.id.tv_biometric_auth_other:
                // 其他账户登录 跳转全手动
                ivBiometricAuthClose.performClick();
                break;

            // Hides the biometric overlay, revealing the manual login form, and restores the
            // title-style status bar.
            case R.id.iv_biometric_auth_close:
                // 关闭指纹验证
                llBiometricAuth.setVisibility(View.GONE);
                initImmersionBar();
                break;

            case R.id.ll_biometric_auth: // 拦截点击，不做处理
                break;

            // Starts the biometric prompt; this is also the target of the delayed click in
            // onCreate.
            case R.id.ll_biometric_auth_type:
                showBiometricDialog(true);
                break;
        }
    }

    /**
     * 获取权限
     */
    private void LoginPlatformInfo(){
        // From API 23, runtime permissions must all be granted before auth starts; otherwise they
        // are requested and the request result resumes the flow.
        if(Build.VERSION.SDK_INT >= 23){
            if(getisPermission()){
                mShareAPI.getPlatformInfo(this, platform, authListener);
            }else{
                // Request code 123 is the value onRequestPermissionsResult checks before retrying
                // auth.
                ActivityCompat.requestPermissions(this, mPermissionList, 123);
            }
        }else{
            mShareAPI.getPlatformInfo(this, platform, authListener);
        }
    }

    /**
     * 是否有权限
     * @return
     */
    private boolean getisPermission(){
        // Starts true and becomes false on any permission that is not granted; the loop checks
        // every entry without stopping early.
        boolean isPermission = true;

        for(int i = 0;i<mPermissionList.length;i++){
            int permission = ContextCompat.checkSelfPermission(this, mPermissionList[i]);
            if(!(permission == PackageManager.PERMISSION_GRANTED)){
                isPermission = false;
            }
        }
        return isPermission;
    }
    /**
     * 权限问题的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked to decide whether to retry getPlatformInfo for
        // the stored platform.
        if(requestCode == 123){
            if(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                mShareAPI.getPlatformInfo(this, platform, authListener);
            }else{

                ToastUtils.toastMessage("未获得相应权限");
            }
        }
    }

    /**
     * Receives UMShareAPI auth callbacks; success passes the profile map to threeLogin, and
     * failure or cancel only shows a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("-----11111111111122-----");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            LogUtils.e("---onComplete---"+map.toString());

            for (String su : map.keySet()) {
            }
            LogUtils.e("-----1111111111112-----");
            // The map holds the platform profile; threeLogin reads the uid, name and icon from it
            // using platform-specific keys.
            threeLogin(map);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            LogUtils.e("---onError--登录失败："+throwable.getMessage());
            ToastUtils.toastMessage("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            Toast.makeText(LoginActivity.this,"登录取消了",Toast.LENGTH_LONG).show();
        }
    };

    /**
     * qq 微信 登录
     */
    private void threeLogin(Map<String, String> map) {

        //解析数据
        String uuid = "";
        String name = "";
        String url = "";
        // WeChat maps to login type 4 and QQ to login type 3; both store the uid in mUUid before
        // isBindPhone, because a later userLogin reads it from there.
        if (platform == SHARE_MEDIA.WEIXIN) {   //微信

            uuid = map.get("uid");
            name = map.get("screen_name");
            url = map.get("iconurl");
            loginType = "4";
            mUUid = uuid;
            //进行登录
            isBindPhone(4,uuid);


        } else if (platform == SHARE_MEDIA.QQ) { //QQ
            uuid = map.get("uid");
            name = map.get("name");
            url = map.get("iconurl");
            loginType = "3";
            mUUid = uuid;

            LogUtils.e("-----1111111111113-----");
            //进行登录
            isBindPhone(3,uuid);

        } else if (platform == SHARE_MEDIA.SINA) { //新浪微博
            // The Sina branch only reads its fields for the logs below; it sends no request and
            // leaves loginType unchanged.
            uuid = map.get("id");
            name = map.get("screen_name");
            url = map.get("profile_image_url");
        }

        LogUtils.e("TAG", "----------uuid------------" + uuid);
        LogUtils.e("TAG", "----------uuid2------------" + map.get("uid"));
        LogUtils.e("TAG", "----------name------------" + name);
        LogUtils.e("TAG", "----------url------------" + url);
        LogUtils.e("TAG", "----------loginType------------" + loginType);

    }

    /**
     * 判定是否绑定手机号
     */
    private void isBindPhone(int type, String myUid){
        // Asks the server whether this platform uid (otherId) with this login type already has a
        // phone number bound.
        IsBindPhoneRequest loginRequest = new IsBindPhoneRequest();

        loginRequest.otherId = myUid;
        loginRequest.loginType = type;

        // The request object is serialised with Gson and sent as a UTF-8 JSON body, the same way
        // as every request in this class.
        String json = new Gson().toJson(loginRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetWorkManager.getApiService().isBindPhoneNum(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<IsBindPhoneResult>() {
                    @Override
                    public void onNext(IsBindPhoneResult data) {
                        super.onNext(data);
                        if (200 == data.code) {
                            //0 未绑定  1 绑定
                            if (data.data == 1){
                                try {
                                    userLogin(type, "");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                // Binding state: thirdSpeecLogin is set so the later userLogin
                                // sends phone and code, and llAgree stays visible so the agreement
                                // check still applies.
                                mPageType = 5;
                                tvPageTtile.setText("绑定手机号");
                                tvTitleTip.setText("为保障您账户安全, 请绑定您的手机号");
                                thirdSpeecLogin = true;
                                tvGetCode.setText("获取验证码");
                                tvPassLogin.setVisibility(View.GONE);
                                tvDeclare.setVisibility(View.GONE);
                                tvPrivacy.setVisibility(View.GONE);
                                tvUserAgree.setVisibility(View.GONE);
                                llThirdLogin.setVisibility(View.GONE);
                                ivLoginWx.setVisibility(View.GONE);
                                ivLoginQQ.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.toastMessage(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // When the observer asks for a refresh, an EventRefToken is posted on
                        // EventBus for another component to handle.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * States 1 and 4 pass the press to the superclass and also call finish. States 2, 3 and 5 stay
     * on the page and step back one state, as the back arrow does.
     */
    @Override
    public void onBackPressed() {
        if(mPageType == 1 || mPageType == 4){
            super.onBackPressed();
        }
        if(mPageType == 1){ // 验证码登录
            finish();
        }else if(mPageType == 2){ // 密码登录
            mPageType = 1;
            tvPageTtile.setText("验证码登录");
            tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
            llPass.setVisibility(View.GONE);
            tvGetCode.setText("获取验证码");
            tvPassLogin.setVisibility(View.VISIBLE);
            tvPassLogin.setText("密码登录");
        }else if(mPageType == 3) { //忘记密码
            mPageType = 2;
            tvPageTtile.setText("账号密码登录");
            tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
            llPass.setVisibility(View.VISIBLE);
            tvGetCode.setText("登录");
            tvPassLogin.setVisibility(View.VISIBLE);
            tvPassLogin.setText("忘记密码");
            llAgree.setVisibility(View.VISIBLE);
        }else if(mPageType == 4) { // 4-个人中心，手机号码模块进入
            finish();
        } else if(mPageType == 5) { //5-绑定第三方账户时，获取手机验证码
            mPageType = 1;
            tvPageTtile.setText("验证码登录");
            tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
            llPass.setVisibility(View.GONE);
            tvGetCode.setText("获取验证码");
            tvPassLogin.setVisibility(View.VISIBLE);
            tvPassLogin.setText("密码登录");

            tvDeclare.setVisibility(View.VISIBLE);
            tvPrivacy.setVisibility(View.VISIBLE);
            tvUserAgree.setVisibility(View.VISIBLE);
            llThirdLogin.setVisibility(View.VISIBLE);
            ivLoginWx.setVisibility(View.VISIBLE);
            ivLoginQQ.setVisibility(View.VISIBLE);
        }
    }

    // 已登录时发送验证码
    private void getSmsCodeLogined(int sign){
        // Code request for an already logged-in user; the body is an empty JSON object "{}", so no
        // phone number is sent.
        addAppEventLog("Login_sms_click");
        // In state 4 this reads the masked text from etPhone, and that masked value is what gets
        // passed on as "phone_key".
        strPhoneNum = etPhone.getText().toString();
        //init request
        String json = new Gson().toJson(new Object());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetWorkManager.getApiService().userCodeLogined(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<SmsCodeBean>() {
                    @Override
                    public void onNext(SmsCodeBean data) {
                        super.onNext(data);
                        LogUtils.e("TAG", "---onNext---mPageType="+mPageType);
                        if (200 == data.code){
                            // Each state opens InputCodeActivity with its own extras. State 1
                            // calls finish before startActivity and states 3 and 4 after it; in
                            // both cases the new activity still starts.
                            if(mPageType == 1){ // 1-验证码登录 获得的验证码 0
                                PhoneUtil.judgePhoneNum(etPhone.getText().toString());
                                finish();
                                Intent multiplePointActivityIntent = new Intent(LoginActivity.this, InputCodeActivity.class);
                                // sign_key tells InputCodeActivity what the code is for: 0 means
                                // login and 1 means setting or changing the password.
                                multiplePointActivityIntent.putExtra("sign_key", 0); // 短信验证码发送类型：0-登录 1-设置/修改密码
                                multiplePointActivityIntent.putExtra("phone_key", strPhoneNum);
                                multiplePointActivityIntent.putExtra("login_type_page", ""+mPageType);
                                startActivity(multiplePointActivityIntent);
                            } else if(mPageType == 3 || mPageType == 4){ // 3-忘记密码时,获取手机验证码 4-个人中心，手机号码模块进入

                                Intent multiplePointActivityIntent = new Intent(LoginActivity.this, InputCodeActivity.class);
                                multiplePointActivityIntent.putExtra("sign_key", 1); // 短信验证码发送类型：0-登录 1-设置/修改密码
                                multiplePointActivityIntent.putExtra("phone_key", strPhoneNum);
                                multiplePointActivityIntent.putExtra("login_type_page", ""+mPageType);
                                startActivity(multiplePointActivityIntent);
                                finish();

                            } else if(mPageType == 5){ // 5-绑定第三方账户时，获取手机验证码

                                Intent multiplePointActivityIntent = new Intent(LoginActivity.this, InputCodeActivity.class);
                                multiplePointActivityIntent.putExtra("sign_key", 0); // 短信验证码发送类型：0-登录 1-设置/修改密码
                                multiplePointActivityIntent.putExtra("phone_key", strPhoneNum);
                                multiplePointActivityIntent.putExtra("login_type_page", ""+mPageType);
                                multiplePointActivityIntent.putExtra("login_type", loginType);
                                multiplePointActivityIntent.putExtra("other_id", mUUid);
                                // State 5 does not finish, so returning from InputCodeActivity
                                // comes back to this binding page; the extras carry loginType and
                                // mUUid for the later login.
                                startActivity(multiplePointActivityIntent);

                            }
                        } else {
                            ToastUtils.toastMessage(data.message);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    //获取短信验证码
    private void getSmsCode(int sign){
        // Public code request; sign 0 asks for a login code and sign 1 for a password-reset code,
        // as the tv_get_code dispatch shows.
        addAppEventLog("Login_sms_click");
        strPhoneNum = etPhone.getText().toString();
        // State 4 reads the full stored number, because its phone field only shows the masked
        // form.
        if(mPageType == 4){ // 4-个人中心，手机号码模块进入
            strPhoneNum = SpTools.getString(BaseApplication.getAppContext(), "user_phone", "");
        }
        // An empty number stops here with a toast and no request.
        if(TextUtils.isEmpty(strPhoneNum)){
            ToastUtils.toastMessage("手机号不能为空");
            return;
        }

        CodeInforRequest loginRequest = new CodeInforRequest();

        loginRequest.account = strPhoneNum;
        loginRequest.sign = sign;
        String json = new Gson().toJson(loginRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetWorkManager.getApiService().userCode(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<SmsCodeBean>() {
                    @Override
                    public void onNext(SmsCodeBean data) {
                        // A null response is ignored; a 200 code routes by mPageType, as in
                        // getSmsCodeLogined, and any other code shows the server message.
                        if(data != null){
                            LogUtils.e("TAG", "---onNext---mPageType="+mPageType);
                            if (200 == data.code){
                                if(mPageType == 1){ // 1-验证码登录 获得的验证码 0
                                    PhoneUtil.judgePhoneNum(etPhone.getText().toString());
                                    finish();
                                    Intent multiplePointActivityIntent = new Intent(LoginActivity.this, InputCodeActivity.class);
                                    multiplePointActivityIntent.putExtra("sign_key", 0); // 短信验证码发送类型：0-登录 1-设置/修改密码
                                    multiplePointActivityIntent.putExtra("phone_key", strPhoneNum);
                                    multiplePointActivityIntent.putExtra("login_type_page", ""+mPageType);
                                    startActivity(multiplePointActivityIntent);
                                } else if(mPageType == 3 || mPageType == 4){ // 3-忘记密码时,获取手机验证码 4-个人中心，手机号码模块进入

                                    Intent multiplePointActivityIntent = new Intent(LoginActivity.this, InputCodeActivity.class);
                                    multiplePointActivityIntent.putExtra("sign_key", 1); // 短信验证码发送类型：0-登录 1-设置/修改密码
                                    multiplePointActivityIntent.putExtra("phone_key", strPhoneNum);
                                    multiplePointActivityIntent.putExtra("login_type_page", ""+mPageType);
                                    startActivity(multiplePointActivityIntent);
                                    finish();

                                } else if(mPageType == 5){ // 5-绑定第三方账户时，获取手机验证码

                                    Intent multiplePointActivityIntent = new Intent(LoginActivity.this, InputCodeActivity.class);
                                    multiplePointActivityIntent.putExtra("sign_key", 0); // 短信验证码发送类型：0-登录 1-设置/修改密码
                                    multiplePointActivityIntent.putExtra("phone_key", strPhoneNum);
                                    multiplePointActivityIntent.putExtra("login_type_page", ""+mPageType);
                                    multiplePointActivityIntent.putExtra("login_type", loginType);
                                    multiplePointActivityIntent.putExtra("other_id", mUUid);
                                    startActivity(multiplePointActivityIntent);

                                }
                            } else {
                                ToastUtils.toastMessage(data.message);
                            }
                        }
                    }

                    // On a network error this observer only shows a toast and logs; it does not
                    // call the superclass handler.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toastMessage("网络异常，请稍后重试");
                        LogUtils.e("TAG", "---onError---");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }
                });
    }

    //登录
    private void userLogin(int logiType, String code) throws UnsupportedEncodingException {
        // Reads the phone and password fields for every type; only password and SMS logins (types
        // 1 and 2) require both fields to be non-empty.
        strPhoneNum = etPhone.getText().toString();
        String pwd = etPass.getText().toString();
        if(logiType == 1 || logiType == 2){
            if(TextUtils.isEmpty(strPhoneNum)){
                ToastUtils.toastMessage("手机号不能为空");
                return;
            }
            if(TextUtils.isEmpty(pwd)){
                ToastUtils.toastMessage("密码不能为空");
                return;
            }
        }

        LoginRequest loginRequest = new LoginRequest();
        // Device type 1 marks Android, as the inline comment notes.
        loginRequest.deviceType = 1; //1-安卓 2-iOS
        loginRequest.deviceToken = java.util.UUID.randomUUID().toString(); ;
        // The device token is persisted under "device_token": the first login generates a random
        // UUID and saves it, and later logins reuse the same value.
        String deviceToken = SpTools.getString(BaseApplication.getAppContext(), "device_token", "");
        LogUtils.e("LoginActivity---deviceToken---"+deviceToken);
        if(TextUtils.isEmpty(deviceToken)){
            deviceToken = java.util.UUID.randomUUID().toString();
            SpTools.setString(BaseApplication.getAppContext(), "device_token", deviceToken);
        }
        LogUtils.e("LoginActivity---deviceToken---"+deviceToken);
        loginRequest.deviceToken = deviceToken;
        // registerSourceId is always 4 for requests from this page.
        loginRequest.registerSourceId = 4; // 注册来源:手机端固定为 4
        if(logiType == 1){//1-密码登录
            loginRequest.account = strPhoneNum;
            loginRequest.loginType = 1;
            LogUtils.e("TAG","---pwd---" + "===" +strPhoneNum);

            // The password is sent as the output of RC4CipherEntity.encrypt with the key given
            // here, not as the typed text.
            loginRequest.password = RC4CipherEntity.encrypt(pwd,"RC4_KEY_PLACEHOLDER");
        }else if(logiType == 2){ //2-验证码登录
            loginRequest.account = strPhoneNum;
            loginRequest.loginType = 2;
            loginRequest.code = code;
        }else if(logiType == 3){ //3-QQ
            LogUtils.e("TAG","---LogUtilsLogUtils0---"+logiType);
            loginRequest.loginType = logiType;
            loginRequest.otherId = mUUid;
            if(thirdSpeecLogin){
                loginRequest.code = code;
                loginRequest.account = strPhoneNum;
            }
        }else if(logiType == 4){ //4-微信
            loginRequest.loginType = logiType;
            loginRequest.otherId = mUUid;
            if(thirdSpeecLogin){
                loginRequest.code = code;
                loginRequest.account = strPhoneNum;
            }
        }
        LogUtils.e("TAG","---LogUtilsLogUtils---"+logiType);
        String json = new Gson().toJson(loginRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetWorkManager.getApiService().userLogin(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<LoginResultBean>() {
                    @Override
                    public void onNext(LoginResultBean data) {
                        super.onNext(data);
                        // On code 200 with data present, the session is saved, the event is
                        // logged, EventLogin is posted, and isRes decides what happens next;
                        // non-200 codes only show the message.
                        if (200 == data.code){
                            LoginResultBean.DataDTO dto = data.data;
                            ToastUtils.toastMessage("登录成功");
                            if(dto != null){
                                // 保存用户信息
                                LoginUserModel.loginSuccess(LoginActivity.this, dto, strPhoneNum);

                                // The biometric record is refreshed only if one already exists for
                                // this userId; a normal login never creates a new record.
                                LoginResultBean.DataDTO oldDto =  LoginUserModel.getBiometricAuthInfoByUID(LoginActivity.this, dto.userId);
                                if(oldDto != null){
                                    LoginUserModel.biometricAuthInfoSaveMap(LoginActivity.this, dto);
                                }


                                // SMS is the default, so type 2 needs no branch; types 1, 3 and 4
                                // replace it with their own login type.
                                TreeMap<String, Object> appEventParam = AppEventConstant.getLoginSuccess(AppEventConstant.LoginType.SMS);
                                if(logiType == 1){
                                    appEventParam = AppEventConstant.getLoginSuccess(AppEventConstant.LoginType.PWD);
                                }else if(logiType == 3){
                                    appEventParam = AppEventConstant.getLoginSuccess(AppEventConstant.LoginType.QQ);
                                } else if(logiType == 4){
                                    appEventParam = AppEventConstant.getLoginSuccess(AppEventConstant.LoginType.WECHAT);
                                }
                                addAppEventLog("Login_succes",appEventParam);
                                EventBus.getDefault().post(new EventLogin(EventLogin.Option.LOGIN_IN));
                                // isRes "0" just closes the page; "1" closes it and opens
                                // RegisterActivity. Any other value leaves the page open.
                                if("0".equals(dto.isRes)) {
                                    finish();
                                } else if("1".equals(dto.isRes)){
                                    LogUtils.e("TAG","---onNext---avatar="+dto.avatar);
                                    LogUtils.e("TAG","---onNext---userName="+dto.userName);
                                    LogUtils.e("TAG","---onNext---userId="+dto.userId);
                                    LogUtils.e("TAG","---onNext---identityType="+dto.identityType);
                                    finish();
                                    Intent mainActivityIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                                    startActivity(mainActivityIntent);
                                }

                            }
                        } else {
                            ToastUtils.toastMessage(data.message);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     *
     * @param context 上下文
     * @return boolean 返回true表示可以使用微信登录
     */
    public static boolean isWxAppInstalledAndSupported(Context context) {
        // WeChat login is allowed if the WeChat SDK reports the app installed; otherwise the
        // installed package list is scanned for "com.tencent.mm".
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() & api.isWXAppInstalled();
        if (!sIsWXAppInstalledAndSupported) {
            // 微信app没安装时还要判断一下微信包的情况
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            // Stops at the first matching package name; if none matches, the false result from the
            // SDK check is returned.
            if (null != pinfo) {
                for (int i = 0; i < pinfo.size(); i++) {
                    PackageInfo info = pinfo.get(i);
                    if (info.packageName.equals("com.tencent.mm")) {
                        sIsWXAppInstalledAndSupported = true;
                        break;
                    }
                }
            }

        }

        return sIsWXAppInstalledAndSupported;
    }

    //指纹、面容识别
    //<-------------------------------------------------------------------------->
    BiometricPromptManagerEx biometricPromptManagerEx = null;

    // 指纹登录
    @Override
    protected void onPause() {
        // Lets the prompt manager react to the activity pausing.
        super.onPause();
        if(biometricPromptManagerEx != null) {
            biometricPromptManagerEx.onActivityPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(biometricPromptManagerEx != null) {
            biometricPromptManagerEx.onActivityDestroy();
        }
    }

    /**
     * Builds a new prompt manager on each call and replaces the stored reference; androidP is
     * passed to enableAndroidP, and the only caller passes true.
     */
    public void showBiometricDialog(boolean androidP) {
        Resources res = getResources();
        String title = res.getString(R.string.account_biometric_auth_dialog_title);
        String errorTitle = res.getString(R.string.account_biometric_auth_dialog_title_fail); 
        String errorContent = res.getString(R.string.account_biometric_auth_dialog_content_fail);
        String cancelTxt = res.getString(R.string.account_biometric_auth_dialog_cancel);
        //1. 初始化manager
        biometricPromptManagerEx = new BiometricPromptManagerEx.Builder(this)
                .enableAndroidP(androidP)
                .setCallback1(new FingerprintCallback() {

                    // Both success callbacks, one for FingerprintManagerCompat and one for
                    // BiometricPrompt, save the stored userInfo as the logged-in user with no
                    // phone, then call refreshToken to get a current token.
                    @Override
                    public void onSucceeded23(FingerprintManagerCompat.AuthenticationResult result) {
                        LogUtils.i(TAG, "onSucceeded23() success");
                        ToastUtils.toastMessage(getResources().getString(R.string.login_hint_biometric_auth_success));
                        LoginUserModel.loginSuccess(LoginActivity.this, userInfo,"");
                        refreshToken();
                    }

                    @Override
                    public void onSucceeded28(BiometricPrompt.AuthenticationResult result) {
                        LogUtils.i(TAG, "onSucceeded28() success"+ "=" + result.getAuthenticationType());
                        ToastUtils.toastMessage(getResources().getString(R.string.login_hint_biometric_auth_success));
                        LoginUserModel.loginSuccess(LoginActivity.this, userInfo,"");
                        refreshToken();
                    }

                    @Override
                    public void onFailed() {
                        // A failed match only shows a toast; the prompt and overlay stay, so the
                        // user can try again or pick another account.
                        LogUtils.i(TAG, "onFailed()");
                        ToastUtils.toastMessage(getResources().getString(R.string.login_hint_biometric_auth_fail));
                    }

                    @Override
                    public void onError(CharSequence info) {
                        LogUtils.i(TAG, "onError()"+ " error=" + info);
                        // Errors show the text supplied by the callback.
                        ToastUtils.toastMessage(info + "");
                    }

                    @Override
                    public void onCancel() {
                        // Cancel only logs; the overlay stays visible until the close or
                        // other-account control is used.
                        LogUtils.i(TAG, "onCancel()");
                    }
                })
                .title(title)
                .cancelText(cancelTxt)
                .setImgRes1(R.mipmap.ic_biometric_auth_scanning_fingerprint)
                .failTitle(errorTitle)
                .failContent(errorContent)
                .build();

    }

    /**
     * Stored user record for the last UID; filled only in state 1 of onCreate and read by the
     * biometric success callbacks and refreshToken.
     */
    LoginResultBean.DataDTO userInfo = null;
    /**
     * True only when checkBiometric gets BIOMETRIC_SUCCESS; onCreate requires it before showing
     * the overlay.
     */
    private boolean isEnabled = false;

    /**
     * Asks BiometricManager whether strong biometrics can be used now; every result other than
     * BIOMETRIC_SUCCESS, including results not listed in the switch, leaves isEnabled false.
     */
    public void checkBiometric() {
        BiometricManager biometricManager = BiometricManager.from(this);
        int biometricAuthenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG;
        switch (biometricManager.canAuthenticate(biometricAuthenticators)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                LogUtils.i(TAG, "App can authenticate using biometrics.");
                LogUtils.i(TAG, "生物特征认证 - 可用");
                isEnabled = true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                LogUtils.i(TAG, "No biometric features available on this device.");
                LogUtils.i(TAG, "生物特征认证 - 硬件无");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                LogUtils.i(TAG, "Biometric features are currently unavailable.");
                LogUtils.i(TAG, "生物特征认证 - 硬件不可用");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                LogUtils.i(TAG, "生物特征未注册");
                break;
        }
    }

    /**
     * Requests a fresh token with an empty JSON body. On code 200 it saves it as "user_token",
     * writes it into userInfo and the biometric record, posts EventLogin and closes the page.
     */
    public void refreshToken() {
        String json = new Gson().toJson(new Object());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetWorkManager.getApiService().resfrshToken(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<RefreshTokenResult>() {
                    @Override
                    public void onNext(RefreshTokenResult data) {
                        super.onNext(data);
                        if (200 == data.code){
                            // 保存
                            SpTools.setString(BaseApplication.getAppContext(), "user_token", data.data);
                            // userInfo may be null here, so the token is still saved but the
                            // biometric record is left unchanged.
                            if(userInfo != null) {
                                userInfo.token = data.data;
                                LoginUserModel.biometricAuthInfoSaveMap(LoginActivity.this, userInfo);
                            }

                            // A non-200 code reaches none of this, so the page stays open and no
                            // message is shown.
                            EventBus.getDefault().post(new EventLogin(EventLogin.Option.LOGIN_IN));
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
