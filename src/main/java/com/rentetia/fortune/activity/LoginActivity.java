/*
 * Runs one login screen whose layout and button actions change with mPageType, a mode number that
 * moves between SMS-code login, password login, password recovery, password setting for the stored
 * phone, and phone binding after a WeChat or QQ sign-in. onCreate reads an optional "type" extra
 * and wires the controls to onClick, which either switches modes in place or starts one of three
 * server calls: getSmsCode, userLogin or isBindPhone. Third-party sign-in runs through UMShareAPI
 * into authListener, then threeLogin and isBindPhone, which either logs in at once or switches to
 * binding mode. Network results arrive on RxJava observers that read mPageType, strPhoneNum and
 * mUUid when the callback runs, not when the request was sent. They then open InputCodeActivity or
 * RegisterActivity, or save the login through SpTools and LoginUserModel.
 */
package com.rentetia.fortune.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.util.ClickShakeUtil;
import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rentetia.base.BaseApplication;
import com.rentetia.lib.bean.IsBindPhoneResult;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.bean.SmsCodeBean;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.CodeInforRequest;
import com.rentetia.fortune.request.IsBindPhoneRequest;
import com.rentetia.fortune.request.LoginRequest;
import com.rentetia.fortune.util.PhoneUtil;
import com.rentetia.fortune.util.RC4Util;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The activity is its own click listener, so a single onClick switches on the view id for all
 * eight clickable controls.
 */
public class LoginActivity extends AppCompatActivity implements
        View.OnClickListener {
    ImageView ivBack;
    TextView tvGetCode;
    TextView tvPassLogin;
    UMShareAPI mShareAPI;
    CheckBox mCheckBox;
    LinearLayout llAgree;
    TextView tvPageTtile;
    TextView tvTitleTip;

    EditText etPhone;
    RelativeLayout llPass;
    EditText etPass;

    TextView tvUserAgree;
    TextView tvPrivacy;
    TextView tvDeclare;

    TextView loginQQ;
    TextView loginWx;

    /**
     * Phone number of the current request, overwritten by getSmsCode and userLogin and read again
     * later in their network callbacks.
     */
    String strPhoneNum;

    LinearLayout llThirdLogin;
    RelativeLayout llThirdLoginBtn;
    /**
     * Third-party account id, set by threeLogin for WeChat and QQ only; userLogin sends it as
     * otherId for loginType 4, and getSmsCode forwards it as other_id in binding mode.
     */
    String mUUid;

    // 1验证码登录，2账号密码登录，3设置修改密码，4设置/修改密码(外部传入)，5绑定手机号
    int mPageType = 1;

    /**
     * Receives the result of mShareAPI.getPlatformInfo, which LoginPlatformInfo and
     * onRequestPermissionsResult start.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Set<String> set = map.keySet();
            for (String str : set) {
            }
            // The map's keys depend on the platform, so threeLogin picks fields using the platform
            // value chosen in onClick.
            threeLogin(map);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The failure is only logged and shown; mPageType and the layout stay as they were.
            LogUtils.e("---onError--登录失败：" + throwable.getMessage());
            ToastUtils.toastMessage("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(LoginActivity.this, "登录取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Set by the WeChat or QQ click before LoginPlatformInfo runs; threeLogin and the permission
     * callback read it later, so both depend on the last button tapped.
     */
    private SHARE_MEDIA platform;

    /**
     * Every permission here must be granted before third-party sign-in starts; 123 is the request
     * code that onRequestPermissionsResult matches.
     */
    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.GET_ACCOUNTS};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injects ARouter-routed fields into this activity, so it has to run after setContentView
        // and before any such field is used.
        ARouter.getInstance().inject(this);

        //状态栏颜色修改
        Window window = getWindow();
        // Colors the status bar and keeps the content laid out below it.
        window.setStatusBarColor(getColor(R.color.color_main)); //改变window状态栏颜色

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        mShareAPI = UMShareAPI.get(this);
        ivBack = findViewById(R.id.iv_back);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvPassLogin = findViewById(R.id.tv_password_login);

        mCheckBox = findViewById(R.id.check);
        llAgree = findViewById(R.id.ll_agree);
        tvPageTtile = findViewById(R.id.tv_login_title);
        tvTitleTip = findViewById(R.id.tv_agreement);

        etPhone = findViewById(R.id.et_phone);
        llPass = findViewById(R.id.ll_pass);
        etPass = findViewById(R.id.et_password);

        tvUserAgree = findViewById(R.id.user_agree);
        tvPrivacy = findViewById(R.id.privacy_policy);
        tvDeclare = findViewById(R.id.decelerate);

        loginQQ = findViewById(R.id.login_qq);
        loginWx = findViewById(R.id.login_wx);

        llThirdLogin = findViewById(R.id.ll_third_login);
        llThirdLoginBtn = findViewById(R.id.ll_third_login_btn);

        // -1 means no "type" extra was passed, so the default mode 1 is kept and the agreement row
        // stays visible.
        int tempPage = getIntent().getIntExtra("type", -1);

        LogUtils.e("---onCreate---" + mPageType + "---" + tempPage);
        if (tempPage != -1) {
            mPageType = tempPage;
            // When a mode comes from the caller the agreement row is hidden; onClick still reads
            // mCheckBox for modes 1, 2 and 5 whether or not it is shown.
            llAgree.setVisibility(View.GONE);
        }
        // Mode 4 works only on the phone saved as user_phone: the field is filled and locked, and
        // getSmsCode later reads the saved value rather than this field.
        if (mPageType == 4) {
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


            String phone = SpTools.getString(BaseApplication.getAppContext(), "user_phone", "");
            if (phone.length() >= 11) {
                // The middle digits are masked for display; for example "12345678901" becomes
                // "123" + "****" + "901". The masked text is why getSmsCode must not use etPhone
                // in this mode.
                etPhone.setText(phone.substring(0, 3) + "****" + phone.substring(8, 11));
            } else {
                etPhone.setText(phone);
            }
            etPhone.setEnabled(false);
            tvGetCode.setEnabled(true);
        }
        LogUtils.e("---onCreate---" + mPageType + "---" + tempPage);

        ivBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvPassLogin.setOnClickListener(this);

        tvUserAgree.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvDeclare.setOnClickListener(this);

        loginWx.setOnClickListener(this);
        loginQQ.setOnClickListener(this);


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e("LoginActivity---onTextChanged---" + "mPageType=" + mPageType + "---" + s.toString());
                // The button turns on once the field holds more than 8 characters, so 9 characters
                // enable it and 8 disable it. A mode from the intent outside 1 to 5 skips this and
                // leaves the button as it was.
                if (mPageType == 1 || mPageType == 2 || mPageType == 3 || mPageType == 4 || mPageType == 5) {
                    String phone = s.toString();
                    if (phone.length() > 8) {
                        tvGetCode.setEnabled(true);
                    } else {
                        tvGetCode.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result on to the UMeng SDK so the authorization started by getPlatformInfo can
        // complete and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        LogUtils.e("---onClick---" + "mPageType=" + mPageType);

        // Back here mirrors onBackPressed: mode 2 returns to 1, mode 3 to 2, mode 5 to 1 with the
        // third-party and agreement views shown again, and modes 1 and 4 close the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                if (mPageType == 1) {
                    finish();
                } else if (mPageType == 2) {
                    mPageType = 1;
                    tvPageTtile.setText("验证码登录");
                    tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
                    llPass.setVisibility(View.GONE);
                    tvGetCode.setText("获取验证码");
                    tvPassLogin.setVisibility(View.VISIBLE);
                    tvPassLogin.setText("密码登录");

                } else if (mPageType == 3) {
                    mPageType = 2;
                    tvPageTtile.setText("账号密码登录");
                    tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
                    llPass.setVisibility(View.VISIBLE);
                    tvGetCode.setText("登录");
                    tvPassLogin.setVisibility(View.VISIBLE);
                    tvPassLogin.setText("忘记密码");
                } else if (mPageType == 4) {
                    finish();
                } else if (mPageType == 5) {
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
                    loginWx.setVisibility(View.VISIBLE);
                    loginQQ.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_get_code:
                // Agreement consent is required only for the login and binding modes; recovery (3)
                // and setting a password (4) skip the check.
                if (mPageType == 1 || mPageType == 2 || mPageType == 5) {
                    if (!mCheckBox.isChecked()) {
                        ToastUtils.toastMessage("请先同意以上协议");
                        return;
                    }
                }
                // sign 0 asks for a login or register code and sign 1 a password-reset code; mode
                // 2 sends the password directly with userLogin type 1.
                if (mPageType == 1 || mPageType == 5) {
                    //获取验证码 登录/注册
                    getSmsCode(0);
                } else if (mPageType == 2) {
                    //账号密码登录
                    userLogin(1, "");
                } else if (mPageType == 3 || mPageType == 4) {
                    //设置/修改密码 找回密码
                    getSmsCode(1);
                }
                break;

            // This button's label and meaning depend on mode: in mode 1 it opens password login,
            // in mode 2 it is "forgot password" and opens mode 3, and in other modes it does
            // nothing.
            case R.id.tv_password_login:
                // 密码登录
                if (mPageType == 1) {
                    mPageType = 2;
                    tvPageTtile.setText("账号密码登录");
                    tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
                    llPass.setVisibility(View.VISIBLE);
                    tvGetCode.setText("登录");
                    tvPassLogin.setVisibility(View.VISIBLE);
                    tvPassLogin.setText("忘记密码");
                } else if (mPageType == 2) {
                    // 忘记密码
                    mPageType = 3;
                    tvPageTtile.setText("设置修改密码");
                    tvTitleTip.setText("请通过手机验证码设置/修改密码");
                    tvGetCode.setText("获取验证码");
                    tvPassLogin.setVisibility(View.GONE);

                    llPass.setVisibility(View.GONE);
                }
                break;

            case R.id.user_agree:
                // ClickShakeUtil filters repeated fast taps so only one WebViewActivity opens per
                // tap burst.
                if (!ClickShakeUtil.isInvalidClick(view)) {
                    WebViewActivity.startActivity("1005", UrlConstantH5.H5_USER_AGREEMENT, LoginActivity.this);
                }
                break;
            case R.id.privacy_policy:
                if (!ClickShakeUtil.isInvalidClick(view)) {
                    WebViewActivity.startActivity("1004", UrlConstantH5.H5_PRIVACY_PROTECTION, LoginActivity.this);
                }
                break;
            case R.id.decelerate:
                if (!ClickShakeUtil.isInvalidClick(view)) {
                    WebViewActivity.startActivity("1003", UrlConstantH5.H5_DECLARATION, LoginActivity.this);
                }
                break;

            case R.id.login_wx:
                platform = SHARE_MEDIA.WEIXIN;
                LoginPlatformInfo();
                break;

            case R.id.login_qq:
                platform = SHARE_MEDIA.QQ;
                LoginPlatformInfo();
                break;

        }
    }

    private void LoginPlatformInfo() {
        // Runtime permissions exist only from API 23, so below that the sign-in starts straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isprimission = getisPermission();
            if (isprimission) {
                mShareAPI.getPlatformInfo(LoginActivity.this, platform, authListener);
            } else {
                ActivityCompat.requestPermissions(LoginActivity.this, mPermissionList, 123);
            }
        } else {
            //23以下
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, authListener);
        }
    }

    /**
     * Checks every entry without stopping early; a single denied permission makes the result
     * false.
     */
    private boolean getisPermission() {
        boolean quanxian = true;
        for (int i = 0; i < mPermissionList.length; i++) {
            if (ContextCompat.checkSelfPermission(LoginActivity.this, mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                quanxian = false;
            }
        }
        return quanxian;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Only the first result, for WRITE_EXTERNAL_STORAGE, decides whether sign-in goes
            // ahead; the others are not checked here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限允许
                mShareAPI.getPlatformInfo(LoginActivity.this, platform, authListener);
            } else {
                ToastUtils.toastMessage("未获得相应权限");
            }
        }

    }

    /**
     * WeChat takes openid and QQ takes uid as the id, and each then asks the server whether a
     * phone is bound, with type 4 for WeChat and 3 for QQ. The SINA branch only fills the local
     * values for the log and sends no request. The loginType strings are used only in those logs.
     */
    private void threeLogin(Map<String, String> map) {
        String uuid = "";
        String name = "";
        String url = "";
        String loginType = "";

        if (platform == SHARE_MEDIA.WEIXIN) {
            uuid = map.get("openid");
            name = map.get("screen_name");
            url = map.get("iconurl");
            loginType = "1";

            mUUid = uuid;

            isBindPhone(4, uuid);
        } else if (platform == SHARE_MEDIA.QQ) {
            uuid = map.get("uid");
            name = map.get("name");
            url = map.get("iconurl");
            loginType = "2";
            mUUid = uuid;
            isBindPhone(3, uuid);
        } else if (platform == SHARE_MEDIA.SINA) {
            uuid = map.get("id");
            name = map.get("screen_name");
            url = map.get("profile_image_url");
            loginType = "3";
        }
        LogUtils.e("TAG", "----------uuid------------" + uuid);
        LogUtils.e("TAG", "----------name------------" + name);
        LogUtils.e("TAG", "----------url------------" + url);
        LogUtils.e("TAG", "----------loginType------------" + loginType);

    }


    /**
     * Posts the third-party id and type as a JSON body; the result decides between logging in
     * directly and switching to binding mode 5.
     */
    private void isBindPhone(int type, String uuid) {

        IsBindPhoneRequest codeInfor = new IsBindPhoneRequest();
        codeInfor.otherId = uuid;
        codeInfor.loginType = type;

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(codeInfor));


        NetWorkManager.getApiService().isBindPhoneNum(body)
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<IsBindPhoneResult>() {

            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(IsBindPhoneResult bean) {
                if (bean != null) {
                    LogUtils.e("TAG", "---onNext---");
                    int code = bean.code;
                    if (200 == code) {

                        // data 1 means a phone is already bound, so userLogin(4) logs in with
                        // mUUid alone. Any other value switches the same screen to binding mode,
                        // and the next code request then goes through getSmsCode in mode 5.
                        if (bean.data == 1) {
                            //登录
                            userLogin(4, "");
                        } else {
                            //绑定
                            mPageType = 5;
                            tvPageTtile.setText("绑定手机号");
                            tvTitleTip.setText("为保障您账户安全, 请绑定您的手机号");
                            tvGetCode.setText("获取验证码");
                            tvPassLogin.setVisibility(View.GONE);

                            tvDeclare.setVisibility(View.GONE);
                            tvPrivacy.setVisibility(View.GONE);
                            tvUserAgree.setVisibility(View.GONE);

                            llThirdLogin.setVisibility(View.GONE);
                            loginWx.setVisibility(View.GONE);
                            loginQQ.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-200 reply shows the server message and keeps the current mode; a
                        // null bean does nothing.
                        ToastUtils.toastMessage(bean.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("TAG", "---onError---");
                ToastUtils.toastMessage("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
                LogUtils.e("TAG", "---onComplete---");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same mode moves as the iv_back case in onClick; system back closes the screen only from
        // modes 1 and 4.
        if (mPageType == 1) {
            finish();

        } else if (mPageType == 2) {
            mPageType = 1;
            tvPageTtile.setText("验证码登录");
            tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
            llPass.setVisibility(View.GONE);
            tvGetCode.setText("获取验证码");
            tvPassLogin.setVisibility(View.VISIBLE);
            tvPassLogin.setText("密码登录");
        } else if (mPageType == 3) {
            mPageType = 2;
            tvPageTtile.setText("账号密码登录");
            tvTitleTip.setText("未注册自动创建账户, 登录即表示同意");
            llPass.setVisibility(View.VISIBLE);
            tvGetCode.setText("登录");
            tvPassLogin.setVisibility(View.VISIBLE);
            tvPassLogin.setText("忘记密码");
        } else if (mPageType == 4) {
            finish();
        } else if (mPageType == 5) {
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
            loginWx.setVisibility(View.VISIBLE);
            loginQQ.setVisibility(View.VISIBLE);
        }

    }


    /**
     * In mode 4 the saved user_phone replaces the field text, so an empty saved value stops here
     * with the empty-number toast.
     */
    private void getSmsCode(int sign) {

        strPhoneNum = etPhone.getText().toString();

        if (mPageType == 4) {
            strPhoneNum = SpTools.getString(BaseApplication.getAppContext(), "user_phone", "");
        }

        if (TextUtils.isEmpty(strPhoneNum)) {
            ToastUtils.toastMessage("手机号不能为空");
            return;
        }

        CodeInforRequest codeInfor = new CodeInforRequest();
        codeInfor.account = strPhoneNum;
        codeInfor.sign = sign;

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(codeInfor));


        NetWorkManager.getApiService().userCode(body)
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<SmsCodeBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(SmsCodeBean bean) {
                if (bean != null) {
                    LogUtils.e("TAG", "---onNext---mPageType=" + mPageType);
                    int code = bean.code;
                    if (200 == code) {

                        // Branches on mPageType when the reply arrives. Mode 1 finishes before
                        // starting InputCodeActivity, modes 3 and 4 start it and then finish, and
                        // mode 5 starts it without finishing. Mode 5 also uses the "login_type"
                        // key and adds other_id, where the others use "login_type_page".
                        if (mPageType == 1) {
                            //获取验证码(正常登录)
                            String phone = etPhone.getText().toString();
                            // 验证手机号码
                            PhoneUtil.judgePhoneNum(phone);
                            finish();

                            Intent intent = new Intent(LoginActivity.this,
                                    InputCodeActivity.class);
                            // sign_key repeats the sign sent to the server, 0 for login and 1 for
                            // password, so InputCodeActivity knows which flow the code belongs to.
                            intent.putExtra("sign_key", 0);
                            intent.putExtra("phone_key", strPhoneNum);
                            intent.putExtra("login_type_page", mPageType + "");
                            startActivity(intent);

                        } else if (mPageType == 3 || mPageType == 4) {
                            //设置修改/密码
                            Intent intent = new Intent(LoginActivity.this,
                                    InputCodeActivity.class);
                            intent.putExtra("sign_key", 1);
                            intent.putExtra("phone_key", strPhoneNum);
                            intent.putExtra("login_type_page", mPageType + "");
                            startActivity(intent);
                            finish();
                        } else if (mPageType == 5) {
                            //获取验证码(第三方登录)
                            Intent intent = new Intent(LoginActivity.this,
                                    InputCodeActivity.class);
                            intent.putExtra("sign_key", 0);
                            intent.putExtra("phone_key", strPhoneNum);
                            intent.putExtra("login_type", mPageType + "");
                            intent.putExtra("other_id", mUUid);
                            startActivity(intent);
                        }

                    } else {
                        ToastUtils.toastMessage(bean.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("TAG", "---onError---");
                ToastUtils.toastMessage("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
                LogUtils.e("TAG", "---onComplete---");
            }
        });
    }


    /**
     * logiType selects the request shape: 1 sends account plus encoded password, 2 sends account
     * plus SMS code, 4 sends only otherId. This activity calls it with 1 and 4. Input is checked
     * only for 1 and 2.
     */
    private void userLogin(int logiType, String code) {
        strPhoneNum = etPhone.getText().toString();
        String pwd = etPass.getText().toString();
        if (logiType == 1 || logiType == 2) {
            if (TextUtils.isEmpty(strPhoneNum)) {
                ToastUtils.toastMessage("手机号不能为空");
                return;
            }

            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.toastMessage("密码不能为空");
                return;
            }
        }

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.deviceType = 1;
        loginRequest.deviceToken = UUID.randomUUID().toString();

        // A device token is made once, saved as device_token and reused on later logins, so the
        // same install keeps the same token.
        String deviceToken = SpTools.getString(BaseApplication.getAppContext(),
                "device_token", "");
        LogUtils.e("LoginActivity---deviceToken---" + deviceToken);
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString();
            SpTools.setString(BaseApplication.getAppContext(), "device_token", deviceToken);
        }
        LogUtils.e("LoginActivity---deviceToken---" + deviceToken);
        loginRequest.deviceToken = deviceToken;

        if (logiType == 1) {
            loginRequest.account = strPhoneNum;
            loginRequest.loginType = 1;
            LogUtils.e("TAG", "---account---" + strPhoneNum);
            // 密码先 RC4 加密再 Base64 编码
            pwd = RC4Util.HloveyRC4(pwd, "RC4_KEY_PLACEHOLDER");
            loginRequest.password = RC4Util.StrToBase64(pwd);
        } else if (logiType == 2) {
            loginRequest.account = strPhoneNum;
            loginRequest.loginType = 2;
            loginRequest.code = code;
        } else if (logiType == 4) {
            // Third-party login sends no account, so strPhoneNum is whatever etPhone holds and
            // that value is what gets saved as user_phone on success.
            loginRequest.loginType = logiType;
            loginRequest.otherId = mUUid;
        }

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(loginRequest));


        NetWorkManager.getApiService().userLogin(body)
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<LoginResultBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(LoginResultBean bean) {
                if (bean != null) {
                    int code = bean.code;
                    LogUtils.e("TAG", "---onNext---");
                    if (200 == code) {
                        LoginResultBean.DataDTO data = bean.data;
                        ToastUtils.toastMessage("登录成功");

                        if (data != null) {
                            // The flag, token and phone are saved before
                            // LoginUserModel.loginSuccess, so the stored login state is complete
                            // before this screen finishes.
                            SpTools.setBoolean(LoginActivity.this, "user_login_on", true);
                            SpTools.setString(LoginActivity.this, "user_token", data.token);

                            LogUtils.e("TAG", "---onNext---token=" + SpTools.getBoolean(LoginActivity.this, "user_login_on", false));
                            SpTools.setString(LoginActivity.this, "user_phone", strPhoneNum);

                            //全局保存登录用户数据
                            LoginUserModel.loginSuccess(LoginActivity.this, data, strPhoneNum);

                            //身份标识
                            String isRes = data.isRes;

                            LogUtils.e("TAG", "---onNext---isRes=" + data.isRes);
                            // The activity finishes before RegisterActivity starts, so back from
                            // registration does not return to this screen.
                            finish();

                            // isRes "1" sends the user on to RegisterActivity; any other value, or
                            // null, just ends the login here.
                            if ("1".equals(isRes)) {

                                LogUtils.e("TAG", "---onNext---avatar=" + data.avatar);
                                LogUtils.e("TAG", "---onNext---userName=" + data.userName);
                                LogUtils.e("TAG", "---onNext---userId=" + data.userId);
                                LogUtils.e("TAG", "---onNext---identityType=" + data.identityType);

                                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                                startActivity(intent);

                            }
                        }
                    } else if (401 == code) {
                        // 401 gets a fixed token-expired message instead of the server text, and
                        // no login state is written.
                        ToastUtils.toastMessage("tokan过期，请重新登录");
                    } else {
                        ToastUtils.toastMessage(bean.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("TAG", "---onError---");
                ToastUtils.toastMessage("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
                LogUtils.e("TAG", "---onComplete---");
            }
        });
    }


}
