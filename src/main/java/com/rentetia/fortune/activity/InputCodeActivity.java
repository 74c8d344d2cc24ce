/*
 * A verification-code screen for login and registration, where the caller's intent sets the phone
 * number, a sign value, a page type and possibly an external id. When six digits are entered,
 * login types 2, 3 and 4 go straight to userLogin; any other type first checks the code through
 * verifyCode, then logs in or opens RegisterActivity depending on the sign. The two resend
 * controls request a fresh SMS, choosing the request by whether the phone number is masked.
 * Network replies arrive through NewObserver subclasses that toast the server message on non-200
 * codes and post EventRefToken when the base observer asks for a refresh.
 */
package com.rentetia.fortune.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.marketmain.entity.event.EventLogin;
import com.example.marketmain.entity.event.EventRefToken;
import com.github.gongw.VerifyCodeView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.CodeInforRequest;
import com.rentetia.fortune.request.LoginRequest;
import com.rentetia.fortune.request.VerifyCodeRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.bean.SmsCodeBean;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the back arrow and both resend controls, dispatching on view id
 * in onClick.
 */
public class InputCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The initial 1 is always replaced in onCreate by the intent value, or by -1 when the sign_key
     * extra is absent.
     */
    private int mSign = 1;
    public static final String uuid = "uuid";
    String mUUid = "";
    VerifyCodeView verifyCodeView;
    /**
     * The public string constants are the intent extra keys a caller uses to start this screen.
     */
    public static final String sign_key = "sign_key";
    public static final String phone_key = "phone_key";
    public static final String other_id = "other_id";
    public static final String login_type_page = "login_type_page";

    public static final String login_type = "login_type";
    String strPhoneNum = "";
    String otherId = "";
    EditText etCode;
    TextView tvGetCode;
    /**
     * Stays 0 unless pageType is "1" (sets 2) or "5" (parsed from the login_type extra); every
     * branch in onAllFilled and userLogin keys off this value.
     */
    int loginType;

    String pageType;
    TextView tvTitleTip;
    ImageView ivBack;
    LinearLayout llGetCode;
    TextView tvPassLogin;

    /**
     * Colours the status bar with the login title colour, pads content below it with
     * fitsSystemWindows, and keeps light status-bar icons.
     */
    private void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.login_color_title_bg)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.3f);
        mImmersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);

        Intent intent = getIntent();
        initImmersionBar();

        // With -1 as the default, a missing sign matches neither branch in verifyCode's success
        // path, so a verified code then does nothing.
        mSign = intent.getIntExtra(sign_key, -1);
        strPhoneNum = intent.getStringExtra(phone_key);
        otherId = intent.getStringExtra(other_id);

        pageType = intent.getStringExtra(login_type_page);
        verifyCodeView = (VerifyCodeView) findViewById(R.id.verify_code);
        // Fires once every box of the code view is filled; the code is acted on only when it is
        // non-empty and exactly six characters long.
        verifyCodeView.setOnAllFilledListener(new VerifyCodeView.OnAllFilledListener() {
            @Override
            public void onAllFilled(String code) {
                if (!TextUtils.isEmpty(code) && code.length() == 6) {

                    // Types 2, 3 and 4 send the code with the login request itself; type 0 or any
                    // other value takes the separate verification round trip first.
                    if (loginType == 2 || loginType == 4 || loginType == 3) {
                        userLogin(loginType, code, otherId);
                    } else {
                        verifyCode(code);
                    }
                }
            }
        });

        LogUtils.e("---InputCodeActivity---mSign=" + mSign);
        LogUtils.e("---InputCodeActivity---strPhoneNum=" + strPhoneNum);
        LogUtils.e("---InputCodeActivity---pageType=" + pageType);
        LogUtils.e("---InputCodeActivity---otherId=" + otherId);

        // loginType is set here, after the listener is registered, but still inside onCreate,
        // before any user input can fire the listener.
        if ("1".equals(pageType)) {
            loginType = 2;
        } else if ("5".equals(pageType)) {
            // Integer.parseInt throws if the login_type extra is missing or not numeric, so
            // callers passing page type "5" must also supply it.
            loginType = Integer.parseInt(intent.getStringExtra(login_type));
        }
        LogUtils.e("---InputCodeActivity---loginType=" + loginType);

        ivBack = findViewById(R.id.iv_back);
        tvTitleTip = findViewById(R.id.tv_agreement);
        // Needs a non-null number of at least seven characters: "12345678901" is shown as
        // "123****8901", while a shorter string throws from substring.
        tvTitleTip.setText("验证码已发送至" + strPhoneNum.substring(0, 3) + "****" + strPhoneNum.substring(7));
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        llGetCode = findViewById(R.id.ll_get_code);
        ivBack.setOnClickListener(this::onClick);
        tvGetCode.setOnClickListener(this::onClick);
        llGetCode.setOnClickListener(this::onClick);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String code = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // A number containing "*" arrives already masked, so the account is not sent and
                // the signed-in variant with sign 1 is used; otherwise sign 0 is sent with the
                // plain number.
                if (strPhoneNum.contains("*")) {
                    getSmsCodeLogined(1, 1);
                } else {
                    getSmsCode(0, 1);
                }

                break;
            // Same choice as the text button, but this control requests SMS type 2 instead of type
            // 1.
            case R.id.ll_get_code:
                if (strPhoneNum.contains("*")) {
                    getSmsCodeLogined(1, 2);
                } else {
                    getSmsCode(0, 2);
                }

                break;
        }
    }

    /**
     * Serialises only sign and smsType, with no account, into a JSON body such as
     * {"sign":1,"smsType":2}, and posts it to the signed-in code endpoint.
     */
    private void getSmsCodeLogined(int sign, int smsType) {
        Map map = new HashMap();
        map.put("sign", sign);
        map.put("smsType", smsType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkManager.getApiService().userCodeLogined(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<SmsCodeBean>() {
                    @Override
                    public void onNext(SmsCodeBean bean) {
                        super.onNext(bean);
                        // A code of 200 means the SMS was sent; any other code shows the server's
                        // message text.
                        if (200 == bean.code) {
                            ToastUtils.toastMessage("验证码发送成功");
                        } else {
                            ToastUtils.toastMessage(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastMessage("网络异常，请稍后重试");
                    }

                    // On a refresh request from the base observer, EventRefToken is posted on the
                    // default EventBus for whichever subscriber handles tokens.
                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * Rejects an empty number before building a request, then sends account, sign and smsType as
     * JSON to the plain code endpoint.
     */
    private void getSmsCode(int sign, int smsType) {


        if (TextUtils.isEmpty(strPhoneNum)) {
            ToastUtils.toastMessage("手机号不能为空");
            return;
        }
        CodeInforRequest request = null;
        request = new CodeInforRequest();
        request.account = strPhoneNum;
        request.sign = sign;
        request.smsType = smsType;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().userCode(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<SmsCodeBean>() {
                    @Override
                    public void onNext(SmsCodeBean bean) {
                        // Unlike the other handlers, this one checks the reply for null and skips
                        // super.onNext.
                        if (bean != null) {
                            if (200 == bean.code) {
                                ToastUtils.toastMessage("验证码发送成功");
                            } else {
                                ToastUtils.toastMessage(bean.message);
                            }
                        }
                    }

                    // onError logs, runs the base handling and tells the user the code was not
                    // sent. onComplete only logs and does not call super.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("TAG", "---onError---");
                        super.onError(e);
                        ToastUtils.toastMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }
                });

    }

    /**
     * Asks the server whether the code matches the account; only a 200 reply continues, to login
     * or registration.
     */
    private void verifyCode(String codeSms) {
        VerifyCodeRequest loginRequest = new VerifyCodeRequest();

        loginRequest.account = strPhoneNum;
        loginRequest.code = codeSms;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(loginRequest));
        NetWorkManager.getApiService().verifyCode(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult bean) {
                        super.onNext(bean);
                        int success = bean.code;
                        LogUtils.e("---mSign---" + mSign);

                        // Sign 0 means an existing user, who is logged in with the code just
                        // checked; sign 1 hands the account and verified code to RegisterActivity
                        // and closes this screen.
                        if (200 == success) {
                            if (mSign == 0) {
                                userLogin(loginType, codeSms, otherId);
                            } else if (mSign == 1) {
                                Intent intent = new Intent(InputCodeActivity.this, RegisterActivity.class);
                                intent.putExtra("edit_type", "edit_type");
                                intent.putExtra("account", strPhoneNum);
                                intent.putExtra("code", loginRequest.code);
                                intent.putExtra("pageType", pageType);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            ToastUtils.toastMessage(bean.message);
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
     * Builds the login request from the account, a persisted device token and a fixed registration
     * source, adds type-specific fields, then posts it and handles the session on success.
     */
    private void userLogin(int logiType, String code, String otherId) {

        LogUtils.e("-----userLogin--------logiType=" + logiType);
        LogUtils.e("-----userLogin--------strPhoneNum=" + strPhoneNum);

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.account = strPhoneNum;
        loginRequest.deviceType = 1;
        // The device token is read from shared preferences and, when absent, a random UUID is
        // stored, so later logins on this install reuse the same token.
        String deviceToken = com.rentetia.lib.util.SpTools.getString(BaseApplication.getAppContext(), "device_token", "");
        LogUtils.e("InputCodeActivity---deviceToken---" + deviceToken);
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString();
            com.rentetia.lib.util.SpTools.setString(BaseApplication.getAppContext(), "device_token", deviceToken);
        }
        LogUtils.e("InputCodeActivity---deviceToken---" + deviceToken);
        loginRequest.deviceToken = deviceToken;
        // Every login from this screen reports registration source 4.
        int source = 4;
        loginRequest.registerSourceId = source;
        LogUtils.e("InputCodeActivity---registerSourceId---" + loginRequest.registerSourceId);

        // Types 1 and 5 leave loginType, code and otherId unset, so Gson omits them or sends Java
        // defaults. Type 0 (no page type "1" or "5" came with sign 0) logs in by the checked SMS
        // code, as type 2. Case 3 reads the parameter and case 4 the field. Every caller here
        // passes the field, so both carry the same id.
        switch (logiType) {
            case 1:
                break;
            case 5:
                break;
            case 0:
            case 2:
                loginRequest.loginType = 2;
                loginRequest.code = code;
                break;
            case 3:
                loginRequest.loginType = logiType;
                loginRequest.code = code;
                loginRequest.otherId = otherId;
                break;
            case 4:
                loginRequest.loginType = logiType;
                loginRequest.code = code;
                loginRequest.otherId = this.otherId;
                break;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(loginRequest));
        NetWorkManager.getApiService().userLogin(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<LoginResultBean>() {
                    @Override
                    public void onNext(LoginResultBean bean) {
                        super.onNext(bean);
                        int success = bean.code;
                        // A 200 reply with null data falls through without a toast, session save
                        // or finish.
                        if (200 == success) {
                            LoginResultBean.DataDTO data = bean.data;
                            if (data != null) {
                                // 登录数据处理
                                ToastUtils.toastMessage("登录成功");
                                LoginUserModel.loginSuccess(InputCodeActivity.this, data, strPhoneNum);
                                // Biometric info is re-saved only when the device already holds an
                                // entry for this user id; users without one are left unenrolled.
                                if (LoginUserModel.getBiometricAuthInfoByUID(
                                        InputCodeActivity.this, data.userId) != null) {
                                    LoginUserModel.biometricAuthInfoSaveMap(
                                            InputCodeActivity.this, data);
                                }
                                TreeMap<String, Object> loginparams =
                                        AppEventConstant.getLoginSuccess(AppEventConstant.LoginType.SMS);
                                addAppEventLog("Login_succes", loginparams);
                                EventBus.getDefault().post(new EventLogin(EventLogin.Option.LOGIN_IN));
                                // isRes "1" closes this screen and opens RegisterActivity; "0"
                                // just closes it; any other value leaves the screen open after a
                                // successful login.
                                if ("1".equals(data.isRes)) {
                                    finish();
                                    Intent intent = new Intent(InputCodeActivity.this, RegisterActivity.class);
                                    startActivity(intent);
                                } else if ("0".equals(data.isRes)) {
                                    finish();
                                }
                            }
                        } else {
                            ToastUtils.toastMessage(bean.message);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    // RC4 加密（解密）字符串
    public static String HloveyRC4(String aInput, String aKey) {
        // Builds a 256-entry permutation from the key, then XORs each input char with a byte drawn
        // from it; the stream depends only on key and position, so calling again with the same key
        // on the output restores the input.
        int[] iS = new int[256];
        byte[] iK = new byte[256];

        for (int i = 0; i < 256; i++)
            iS[i] = i;

        // Fills iK by repeating the key: with a three-char key, slots take key indexes 0, 1, 2, 0,
        // 1, 2 and so on, each char cast to a byte.
        for (short i = 0; i < 256; i++) {
            iK[i] = (byte) aKey.charAt((i % aKey.length()));
        }

        int j = 0;

        // Key scheduling swaps iS[i] with iS[j] for i from 0 to 254, where j accumulates iS[i] and
        // iK[i] modulo 256.
        for (int i = 0; i < 255; i++) {
            j = (j + iS[i] + iK[i]) % 256;
            int temp = iS[i];
            iS[i] = iS[j];
            iS[j] = temp;
        }


        // Output generation restarts both indexes at 0, and each step first advances i before
        // mixing, so the first char uses iS[1].
        int i = 0;
        j = 0;
        char[] iInputChar = aInput.toCharArray();
        char[] iOutputChar = new char[iInputChar.length];
        for (short x = 0; x < iInputChar.length; x++) {
            i = (i + 1) % 256;
            j = (j + iS[i]) % 256;
            int temp = iS[i];
            iS[i] = iS[j];
            iS[j] = temp;
            // Both entries lie in 0..255, so t does too; for example iS[i]=200 and iS[j]=100 give
            // t=(200+100)%256=44.
            int t = (iS[i] + (iS[j] % 256)) % 256;
            int iY = iS[t];
            char iCY = (char) iY;
            // Only the low 8 bits of the stream are XORed in, so chars above 255 keep their high
            // byte unchanged.
            iOutputChar[x] = (char) (iInputChar[x] ^ iCY);
        }

        // Chars are returned one for one, so the output length always equals the input length.
        return new String(iOutputChar);

    }

}
