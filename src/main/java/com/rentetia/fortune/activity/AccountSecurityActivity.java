/*
 * Runs the account-and-security screen: it shows the avatar, nickname, masked phone and WeChat
 * binding state, and lets the user change the avatar, bind WeChat, log out, delete the account and
 * switch biometric login on or off. Profile data comes from two places. onResume draws it from
 * cached preferences, and getUserInfo overwrites it from the server. An avatar change runs a
 * chain: picker, then permission dialog, then PictureSelector, then onActivityResult, then
 * uploadFile, then updateUserInfo. The biometric switch depends on isEnabled, which checkBiometric
 * sets on each resume, and on isVerify from the launching intent. Only the getUserInfo and
 * uploadFile subscriptions are stored in disposables, which onDestroy clears.
 */
package com.rentetia.fortune.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketmain.dialog.BaseNewDialog;
import com.example.marketmain.dialog.PermissionHintDialog;
import com.example.marketmain.entity.event.EventLogin;
import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.util.DarkThemeUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.market.commonmodule.base.BaseApplication;
import com.mylove.myapplication.biometric.BiometricPromptManagerEx;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaoguang.widget.biometric.FingerprintCallback;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.request.BindWxRequest;
import com.rentetia.fortune.request.LoginRequest;
import com.rentetia.fortune.request.LogoutRequest;
import com.rentetia.fortune.request.UpdateInforUpdateRequest;
import com.rentetia.fortune.request.UserInforUpdateRequest;
import com.rentetia.fortune.util.FileUtils;
import com.rentetia.fortune.view.GlideEngine;
import com.rentetia.fortune.view.dialog.BiometricAuthCodeDialog;
import com.rentetia.fortune.view.dialog.BiometricAuthHintDialog;
import com.rentetia.fortune.view.dialog.LogoutDialogNew;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.bean.LogoutResultBean;
import com.rentetia.lib.bean.RefreshTokenResult;
import com.rentetia.lib.bean.UploadResult;
import com.rentetia.lib.bean.UserInforBean;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the activity under this ARouter path, so other modules can open it by the path string
 * instead of the class.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for the biometric log lines in showBiometricDialog and checkBiometric.
     */
    private static final String TAG = "AccountSecurityActivity";

    /**
     * Intent extra read in onCreate, defaulting to true when absent. While true, switching
     * biometrics on first goes through BiometricAuthCodeDialog before the biometric prompt.
     */
    public static final String KEY_IS_VERIFY = "key_is_verify";

    ImageView ivBack;

    TextView tvTitle;

    ImageView ivHead;

    RelativeLayout rlHead;

    RelativeLayout rlNickName;
    RelativeLayout rlPhone;
    RelativeLayout rlWxBind;
    RelativeLayout rlModiftyPasssword;

    TextView tvNickName;
    TextView tvPhone;
    TextView tvWXBindText;

    TextView tvLogout;

    TextView tvLogoutClear;

    /**
     * Obtained in onCreate, then used by the WeChat row and by LoginPlatformInfo to start the
     * platform authorisation that reports to authListenerLogin.
     */
    UMShareAPI mShareAPI;
    /**
     * Set true either by getUserInfo when the server reports bindwx == 1 or by a successful
     * bindWx. Once true, tapping the WeChat row only shows a toast. Nothing in this class sets it
     * back to false.
     */
    boolean isBindWx = false;
    /**
     * Holds the subscriptions of getUserInfo and uploadFile so onDestroy can drop them; the other
     * requests subscribe without adding to it.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Request codes passed to requestStoragePermission; onRequestPermissionsResult uses them to
     * choose the camera or the gallery once permission is granted.
     */
    public static final int REQUEST_CAMERA_PERMISSION_CODE = 1000;
    public static final int REQUEST_STORAGE_PERMISSION_CODE = 2000;
    /**
     * Permissions checked by getisPermission and requested under code 123 by LoginPlatformInfo
     * before platform authorisation.
     */
    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
    /**
     * Needed for the "拍照" choice: the camera plus write access for the captured and cropped file.
     */
    String[] cameraPermission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Needed for the gallery choice.
     */
    String[] storagePermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Picker labels. Their order matters, because showSinglePicker branches on the index: 0 is the
     * camera and 1 is the album.
     */
    private String[] pictureList = {"拍照", "从相册中选择"};

    /**
     * Set to WEIXIN just before authorisation starts; threeLogin reads it to decide which key of
     * the returned map holds the user id.
     */
    private SHARE_MEDIA platform;
    /**
     * Receives the outcome of mShareAPI.getPlatformInfo. Only onComplete continues the binding, by
     * passing the returned map to threeLogin.
     */
    UMAuthListener authListenerLogin = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // 只记录返回的字段名，不记录授权令牌等内容
            LogUtils.e("---onComplete---" + map.keySet());
            for (String key : map.keySet()) {
            }
            threeLogin(map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // A failed authorisation is only logged: no toast is shown and the binding label stays
            // as it was.
            LogUtils.e("---onError--" + "登录失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancelling shows a long toast and leaves isBindWx and the label untouched.
            Toast.makeText(AccountSecurityActivity.this, "登录取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Colours the status bar like the title bar and fits content below it. The status bar font is
     * dark in the light theme and light in the dark theme, so it stays readable on that
     * background.
     */
    private void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.account_security_color_title_bg).fitsSystemWindows(true);
        bar.statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this), 0.3f);
        bar.init();
    }


    /**
     * Binds every view and click listener before initBiometricAuth, which reads further views. It
     * then starts getUserInfo, so the server values replace whatever onResume drew from the cache.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        initImmersionBar();

        mShareAPI = UMShareAPI.get(this);

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("账号与安全");
        ivHead = findViewById(R.id.iv_head);
        tvNickName = findViewById(R.id.tv_nick_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvWXBindText = findViewById(R.id.tv_wx_bind);
        tvLogout = findViewById(R.id.tv_logout);
        tvLogoutClear = findViewById(R.id.tv_logout_clear);

        rlHead = findViewById(R.id.rl_head);
        rlNickName = findViewById(R.id.rl_nickname);
        rlPhone = findViewById(R.id.rl_phone);
        rlWxBind = findViewById(R.id.rl_wx_account);
        rlModiftyPasssword = findViewById(R.id.rl_login_password);
        ivBack.setOnClickListener(this);
        rlHead.setOnClickListener(this);
        rlNickName.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlWxBind.setOnClickListener(this);
        rlModiftyPasssword.setOnClickListener(this);

        tvLogout.setOnClickListener(this);
        tvLogoutClear.setOnClickListener(this);

        // A missing extra counts as true, so the extra verification step happens unless the caller
        // passes false.
        isVerify = getIntent().getBooleanExtra(AccountSecurityActivity.KEY_IS_VERIFY, true);
        initBiometricAuth();
        getUserInfo();
    }

    /*************************************
     * 指纹和人脸识别
     *******************************************/
    boolean isVerify = true;
    /**
     * Biometric section: the container, which checkBiometric hides when there is no usable
     * hardware, the on/off switch, the agreement checkbox, and three agreement links that open H5
     * pages.
     */
    LinearLayout llBiometricAuthentication;
    Switch switchBiometricAuthentication;
    CheckBox cbAgreement;
    TextView tvBiometricAuthAgreement;
    TextView tvBiometricAuthAgreementFingerprint, tvBiometricAuthAgreementFaceID;

    /**
     * Sets the starting switch state from the saved biometric data of the current user id: saved
     * data means the switch is on and the agreement is already accepted. It then installs the
     * click handlers. The handlers rely on Switch and CheckBox toggling themselves before onClick
     * runs, so isChecked already reports the state the user asked for.
     */
    private void initBiometricAuth() {
        llBiometricAuthentication = findViewById(R.id.ll_biometric_authentication);
        switchBiometricAuthentication = findViewById(R.id.switch_biometric_authentication);
        cbAgreement = findViewById(R.id.cb_agreement);
        tvBiometricAuthAgreement = findViewById(R.id.tv_biometric_auth_agreement);
        tvBiometricAuthAgreementFingerprint = findViewById(R.id.tv_biometric_auth_agreement_fingerprint);
        tvBiometricAuthAgreementFaceID = findViewById(R.id.tv_biometric_auth_agreement_faceid);
        tvBiometricAuthAgreement.setOnClickListener(this);
        tvBiometricAuthAgreementFingerprint.setOnClickListener(this);
        tvBiometricAuthAgreementFaceID.setOnClickListener(this);

        LoginResultBean.DataDTO biometricAuthInfo = LoginUserModel.getBiometricAuthInfoByUID(this, LoginUserModel.getUserId());
        if (biometricAuthInfo != null) {
            switchBiometricAuthentication.setChecked(true);
            cbAgreement.setChecked(true);
        } else {
            switchBiometricAuthentication.setChecked(false);
        }
        // While biometrics are on, the agreement cannot be withdrawn: an uncheck is undone at
        // once. With the switch off, the box toggles freely.
        cbAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchBiometricAuthentication.isChecked()) {
                    cbAgreement.setChecked(true);
                }
            }
        });
        // The tap is reverted immediately, and only a successful biometric check in
        // showBiometricDialog sets the final state. A cancelled or failed prompt therefore leaves
        // the switch where it was. For example, switch off and tap: isChecked is true, the switch
        // goes back to off, and it turns on only after onSucceeded with isOpen true.
        switchBiometricAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchBiometricAuthentication.isChecked()) {
                    switchBiometricAuthentication.setChecked(false);
                    // Turning on needs both usable hardware (isEnabled from checkBiometric) and
                    // the accepted agreement; otherwise the hint dialog explains what is missing.
                    if (isEnabled && cbAgreement.isChecked()) {
                        if (isVerify) {
                            showUserVerifyDialog();
                        } else {
                            showBiometricDialog(true);
                        }
                    } else {
                        showBiometricAutHintDialog();
                    }
                } else {
                    // Turning off skips the agreement and verification checks and goes straight to
                    // a prompt with isOpen false, which clears the saved data on success.
                    switchBiometricAuthentication.setChecked(true);
                    showBiometricDialog(false);
                }
            }
        });
    }

    /**
     * Explains why switching on cannot proceed. With the agreement checked, the only remaining
     * reason is unavailable biometrics, so a plain hint is shown. Otherwise the hint is followed
     * by the agreement title as a red clickable span. confirm accepts the agreement and retries
     * the same gate as the switch handler, so the dialog reappears while isEnabled is still false.
     */
    public void showBiometricAutHintDialog() {
        BiometricAuthHintDialog dialog = new BiometricAuthHintDialog(this);
        if (cbAgreement.isChecked()) {
            dialog.setTitleContent(getResources().getString(R.string.account_dialog_biometric_auth_hint));
        } else {
            int color = ContextCompat.getColor(this, R.color.common_dialog_color_txt_red);
            Resources res = getResources();
            String hint = res.getString(R.string.account_dialog_biometric_auth_hint2);
            String agreement = res.getString(R.string.account_biometric_auth_agreement);
            String agreementFingerprint = res.getString(R.string.account_biometric_auth_agreement_fingerprint);
            String agreementFace = res.getString(R.string.account_biometric_auth_agreement_face);

            SpannableStringBuilder builder = new SpannableStringBuilder(hint);
            SpannableString agreementSpan = new SpannableString(agreement);
            agreementSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Reuses the agreement TextView's click handling, so the span opens the same
                    // H5 agreement page as the on-screen link.
                    tvBiometricAuthAgreement.performClick();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overriding without calling super replaces ClickableSpan's default link
                    // styling: the text takes the red dialog colour and gets no underline.
                    ds.setColor(color);
                }
            }, 0, agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(agreementSpan);
            dialog.setTitleContent1(builder);
        }
        dialog.setOnDialogClickListener(new BiometricAuthHintDialog.OnDialogClickListener() {
            @Override
            public void goToSettings() {
                // Opens the general system settings screen, where the user can enrol a fingerprint
                // or face; checkBiometric re-reads the state on the next resume.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void confirm() {
                cbAgreement.setChecked(true);
                if (isEnabled) {
                    if (isVerify) {
                        showUserVerifyDialog();
                    } else {
                        showBiometricDialog(true);
                    }
                } else {
                    showBiometricAutHintDialog();
                }
            }
        });
        dialog.show();
    }

    /**
     * Extra step used while isVerify is true: the biometric prompt for switching on is built only
     * after the code dialog reports confirm.
     */
    public void showUserVerifyDialog() {
        final BiometricAuthCodeDialog codeDialog = new BiometricAuthCodeDialog(this);
        codeDialog.setOnDialogClickListener(new BiometricAuthCodeDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                codeDialog.dismiss();
                showBiometricDialog(true);
            }
        });
        codeDialog.show();
    }

    /**
     * BaseActivity hook for completed HTTP work; here it always reloads the profile from the
     * server.
     */
    @Override
    public void onHttpData(String tag, int requestCode) {
        super.onHttpData(tag, requestCode);
        getUserInfo();
    }

    /**
     * Posts a freshly built UserInforUpdateRequest as a JSON body. Only a response with code 200
     * changes the screen: the WeChat label, the masked phone, the cached "user_phone" and, when
     * present, the avatar. Any other code leaves the cached values that onResume drew. A token
     * refresh request is passed on as an EventRefToken on the default EventBus.
     */
    private void getUserInfo() {
        final UserInforUpdateRequest request = new UserInforUpdateRequest();

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(request));
        NetWorkManager.getApiService().userInfor(body)
                .compose(SchedulerProvider.getInstance().<UserInforBean>applySchedulers())
                .subscribe(new NewObserver<UserInforBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserInforBean baseOfResult) {
                        super.onNext(baseOfResult);
                        if (200 == baseOfResult.code.intValue()) {
                            UserInforBean.DataDTO dataDTO = baseOfResult.data;
                            LogUtils.e("TAG", "---onNext---" + baseOfResult.toString());
                            LogUtils.e("---onNextonNext--" + dataDTO.bindwx + "---" + (dataDTO.bindwx == 1));
                            // bindwx == 1 is the only value treated as bound. Any other value
                            // shows "去绑定" but does not clear isBindWx if it was already set.
                            if (dataDTO.bindwx == 1) {
                                isBindWx = true;
                                tvWXBindText.setText("已绑定");
                            } else {
                                tvWXBindText.setText("去绑定");
                            }
                            String userPhone = baseOfResult.data.phone;
                            // The number from the server is shown with the middle four digits
                            // masked, as in onResume. The "user_phone" preference is updated just
                            // below when it differs.
                            tvPhone.setText(maskedPhone(userPhone));
                            String oldUserPhone = SpTools.getString(BaseApplication.getAppContext(), "user_phone", "");
                            if (!oldUserPhone.equals(userPhone)) {
                                SpTools.setString(AccountSecurityActivity.this, "user_phone", userPhone);
                            }
                            String userHeadImage = baseOfResult.data.avatar;
                            // An empty avatar URL keeps the image that onResume loaded from the
                            // "user_head_image" cache.
                            if (!TextUtils.isEmpty(userHeadImage)) {
                                RequestOptions options = RequestOptions.circleCropTransform();
                                Glide.with(AccountSecurityActivity.this)
                                        .load(userHeadImage)
                                        .placeholder(R.mipmap.ic_default_user_avatar)
                                        .apply(options)
                                        .into(ivHead);
                            }
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /** The number with its middle four digits masked when it has eleven; a shorter one as it is. */
    private static String maskedPhone(String phone) {
        // Example: "13812345678" has eleven characters and becomes "138" + "****" + "5678", that
        // is "138****5678". Null, empty or strings of ten characters or fewer come back unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() > 10) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone;
    }

    /**
     * Runs on the first show and on every return, for example from UpdateNickNameActivity, so the
     * cached avatar, nickname and phone are redrawn. It then sends the tcp request and
     * re-evaluates biometric support, so isEnabled and the section's visibility follow any
     * enrolment made in the system settings meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String userHeadImage = SpTools.getString(BaseApplication.getAppContext(), "user_head_image", "");
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(userHeadImage)
                .placeholder(R.drawable.ic_launcher_round)
                .apply(options)
                .into(ivHead);

        String userName = SpTools.getString(BaseApplication.getAppContext(), "user_name", "");
        tvNickName.setText(userName);
        String userPhone = SpTools.getString(BaseApplication.getAppContext(), "user_phone", "");
        // 手机号中间四位用 * 显示
        if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 10) {
            tvPhone.setText(maskedPhone(userPhone));
        }
        tcp();

        checkBiometric();
    }

    /**
     * Sends the current login token to the tcp endpoint in a plain parameter map, together with
     * fixed action, deviceToken and deviceType values. Nothing on this screen depends on the
     * answer; a token refresh request is passed on as an EventRefToken.
     */
    public void tcp() {
        String token = LoginUserModel.getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "101");
        params.put("deviceToken", "333");
        params.put("token", token);
        params.put("deviceType", "1");
        NetWorkManager.getApiService().tcp(params)
                .compose(SchedulerProvider.getInstance().<BaseInforOfResult>applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {

                    @Override
                    public void onNext(BaseInforOfResult baseOfResult) {
                        super.onNext(baseOfResult);
                        baseOfResult.code.intValue();
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * Dispatches every click registered in onCreate and initBiometricAuth by view id. The switch
     * and the agreement checkbox have their own listeners and do not come here.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                showSinglePicker();
                break;
            case R.id.rl_nickname:
                startActivity(new Intent(this, UpdateNickNameActivity.class));
                addAppEventLog("Mine_edit_click");
                break;
            case R.id.tv_biometric_auth_agreement:
                // The three agreement links share this WebViewActivity entry and differ only in
                // the H5 address they open.
                WebViewActivity.startActivity("1005", UrlConstantH5.H5_BIOMETRIC_AGREEMENT, AccountSecurityActivity.this);
                break;
            case R.id.tv_biometric_auth_agreement_faceid:
                WebViewActivity.startActivity("1005", UrlConstantH5.H5_FACE_ID_AGREEMENT, AccountSecurityActivity.this);
                break;
            case R.id.tv_biometric_auth_agreement_fingerprint:
                WebViewActivity.startActivity("1005", UrlConstantH5.H5_FINGERPRINT_AGREEMENT, AccountSecurityActivity.this);
                break;
            case R.id.tv_logout:
                //退出登录
                userLogout();
                break;
            case R.id.tv_logout_clear:
                showDialog();
                break;
            // A bound account only shows a toast. Otherwise platform is set to WEIXIN and
            // authorisation starts directly, without the permission check in LoginPlatformInfo.
            // The result arrives in authListenerLogin, which goes on to threeLogin and bindWx.
            case R.id.rl_wx_account:
                LogUtils.e("TAG", "---isBindWx---" + isBindWx);
                if (isBindWx) {
                    ToastUtils.toastMessage("该账号已绑定微信");
                    return;
                }
                platform = SHARE_MEDIA.WEIXIN;
                mShareAPI.getPlatformInfo(this, platform, authListenerLogin);
                addAppEventLog("Mine_wechat_edit_click");
                break;
            case R.id.rl_login_password:
                // Opens LoginActivity with the extra "type" set to 4 for changing the login
                // password.
                Intent intent1 = new Intent(this, LoginActivity.class);
                intent1.putExtra("type", 4);
                startActivity(intent1);
                addAppEventLog("Mine_password_edit_click");
            default:
                break;
        }
    }

    /**
     * Clearing disposables drops the pending profile and upload subscriptions so their callbacks
     * no longer touch the views; the biometric manager is told as well, if one was built.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        if (biometricPromptManagerEx != null) {
            biometricPromptManagerEx.onActivityDestroy();
        }
    }

    /**
     * Asks for confirmation first; only the dialog's right button calls logoutClear.
     */
    private void showDialog() {
        LogoutDialogNew dialog = new LogoutDialogNew(this);
        dialog.setRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutClear();
            }
        });
        dialog.show();
    }

    /**
     * 注销更用户数据更新
     */
    private void logoutClear() {
        // Sends a new LoginRequest as JSON. On code 200, LoginUserModel.logoutSuccess runs, a
        // toast is shown and the screen closes. Any other code leaves the user signed in with no
        // message.
        final LoginRequest request = new LoginRequest();

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(request));
        NetWorkManager.getApiService().userLogoutClear(body)
                .compose(SchedulerProvider.getInstance().<BaseInforOfResult>applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {

                    @Override
                    public void onNext(BaseInforOfResult baseOfResult) {
                        super.onNext(baseOfResult);
                        if (200 == baseOfResult.code.intValue()) {
                            LoginUserModel.logoutSuccess(AccountSecurityActivity.this);
                            ToastUtils.toastMessage("注销成功");
                            finish();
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
     * 用户退出登录接口
     */
    public void userLogout() {
        final LogoutRequest request = new LogoutRequest();
        request.deviceType = 1;

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(request));
        NetWorkManager.getApiService().userLogout(body)
                .compose(SchedulerProvider.getInstance().<LogoutResultBean>applySchedulers())
                .subscribe(new NewObserver<LogoutResultBean>() {

                    @Override
                    public void onNext(LogoutResultBean logoutBean) {
                        super.onNext(logoutBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        //退出登录
                        finish();
                        LoginUserModel.logoutSuccess(AccountSecurityActivity.this);
                        EventBus.getDefault().post(new EventLogin(EventLogin.Option.LOGIN_OUT));
                    }
                });
    }


    /**
     * Builds a non-looping, non-wheel single-choice picker with the account-security colours;
     * showSinglePicker adds the listener and shows it.
     */
    private SinglePicker getSinglePicker(String[] list) {
        SinglePicker singlePicker = new SinglePicker<>(this, list);
        singlePicker.setItemWidth(200);
        singlePicker.setTopHeight(50);
        singlePicker.setTitleTextSize(22);
        singlePicker.setCanLoop(false);
        singlePicker.setWheelModeEnable(false);
        singlePicker.setBackgroundColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_bottom_bg));
        singlePicker.setTopBackgroundColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_top_bg));
        singlePicker.setCancelTextColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_top_txt));
        singlePicker.setSubmitTextColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_top_txt));
        singlePicker.setPressedTextColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_top_txt_pressed));
        singlePicker.setTopLineColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_line_all_ef));
        singlePicker.setLineColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_item_line));
        singlePicker.setUnSelectedTextColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_item_unselected));
        singlePicker.setSelectedTextColor(ContextCompat.getColor(this,R.color.account_security_color_dialog_item_selected));
        return singlePicker;
    }

    /**
     * For each choice, either opens the selector at once when its permissions are all granted, or
     * first shows an explanation dialog. That dialog's confirm requests the permissions under the
     * matching request code, and onRequestPermissionsResult then opens the same selector. Each
     * explanation line is bold from its start up to the full-width colon "：", so every permission
     * string resource is expected to contain one.
     */
    private void showSinglePicker() {
        SinglePicker singlePicker = getSinglePicker(pictureList);
        singlePicker.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                if (index == 0) {
                    boolean hasPermission = getIsPermission(cameraPermission);
                    if (hasPermission) {
                        openCameraToPictureSelector();
                    } else {
                        String cameraHint = getResources().getString(R.string.camera_permission_content);
                        String storageHint = getResources().getString(R.string.storage_permission_content);
                        String permissionHint = getResources().getString(R.string.permission_hint_content);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        SpannableString spannableString1 = new SpannableString(cameraHint);
                        // The span ends before the colon, so the colon and the text after it stay
                        // in normal weight.
                        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, cameraHint.indexOf("："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(spannableString1);
                        builder.append("\n");
                        SpannableString spannableString2 = new SpannableString(storageHint);
                        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, storageHint.indexOf("："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(spannableString2);
                        builder.append("\n");
                        builder.append(permissionHint);
                        showPermissionContentDialog(builder, new PermissionHintDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm(BaseNewDialog<?> dialog) {
                                requestStoragePermission(cameraPermission, REQUEST_CAMERA_PERMISSION_CODE);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseNewDialog<?> dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else if (index == 1) {
                    boolean hasPermission = getIsPermission(storagePermission);
                    if (hasPermission) {
                        openGalleryToPictureSelector();
                    } else {
                        String storageHint = getResources().getString(R.string.storage_permission_content);
                        String permissionHint = getResources().getString(R.string.permission_hint_content);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        SpannableString spannableString2 = new SpannableString(storageHint);
                        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, storageHint.indexOf("："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(spannableString2);
                        builder.append("\n");
                        builder.append(permissionHint);
                        showPermissionContentDialog(builder, new PermissionHintDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm(BaseNewDialog<?> dialog) {
                                requestStoragePermission(storagePermission, REQUEST_STORAGE_PERMISSION_CODE);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseNewDialog<?> dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
        singlePicker.show();
    }

    /**
     * Single-image gallery pick, cropped to a square and compressed, without preview. Request code
     * 188 is the one onActivityResult waits for.
     */
    public void openGalleryToPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)  // PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isEnableCrop(true)   //是否裁剪
                .isCompress(true)  //是否压缩
                .withAspectRatio(1, 1)//裁剪宽高 宽、高
                .isPreviewImage(false)
                .forResult(188);
    }

    /**
     * Same crop, compression and request code as the gallery path, so both choices end in the same
     * onActivityResult branch.
     */
    public void openCameraToPictureSelector() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isEnableCrop(true)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .forResult(188);
    }

    /**
     * -1 is Activity.RESULT_OK, so a cancelled selection does nothing. The first returned item's
     * cropped file (getCutPath, since cropping is on) is decoded and shown at once as an
     * uncropped-corner preview, and it is uploaded only when the decoding gave a bitmap. super is
     * called on every path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            LogUtils.e("--getPath--" + resultCode);
            if (requestCode == 188) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                LocalMedia flLocalMedia = localMediaList.get(0);
                LogUtils.e("--getRealPath--" + flLocalMedia.getRealPath());
                Bitmap bitmap4 = FileUtils.getBitmap(flLocalMedia.getCutPath());
                ivHead.setImageBitmap(bitmap4);
                if (bitmap4 != null) {
                    uploadFile(flLocalMedia);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the cropped file as the multipart form part "upload". On code 200, the image loads
     * from the local file with a circular crop instead of downloading the new URL, and then the
     * URL is saved to the profile through updateUserInfo. A token refresh request posts a
     * RefreshTokenResult, not the EventRefToken the other requests use.
     */
    public void uploadFile(LocalMedia flLocalMedia) {
        String camera = flLocalMedia.getCutPath();
        File file = new File(camera);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        LogUtils.e("--getName---" + file.getName());
        MultipartBody multiPartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("upload", file.getName(), body)
                .build();
        NetWorkManager.getApiService().getUploadFile(multiPartBody)
                .compose(SchedulerProvider.getInstance().<UploadResult>applySchedulers())
                .subscribe(new NewObserver<UploadResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final UploadResult baseOfResult) {
                        super.onNext(baseOfResult);
                        if (200 == baseOfResult.code.intValue()) {
                            UploadResult.DataDTO data = baseOfResult.data;
                            // Caches the new URL under "user_head_image" for onResume. When
                            // biometric login is already on, its saved data also gets the new
                            // avatar, so it matches.
                            SpTools.setString(AccountSecurityActivity.this, "user_head_image", data.url);

                            // userInfo is null-checked because the saved biometric login data is
                            // replaced by this object; updating it keeps a later biometric login
                            // showing the new avatar.
                            LoginResultBean.DataDTO userInfo = LoginUserModel.getUserInfo();
                            if (userInfo != null && LoginUserModel.getBiometricAuthInfoByUID(AccountSecurityActivity.this, LoginUserModel.getUserId()) != null) {
                                userInfo.avatar = data.url;
                                LoginUserModel.biometricAuthInfoSaveMap(AccountSecurityActivity.this, userInfo);
                            }
                            RequestOptions options = RequestOptions.circleCropTransform();
                            Glide.with(AccountSecurityActivity.this)
                                    .applyDefaultRequestOptions(options)
                                    .load(file.getAbsoluteFile())
                                    .into(ivHead);

                            //头像同步到服务器
                            updateUserInfo(data.url);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new RefreshTokenResult());
                    }
                });
    }

    /**
     * Sends updateType "2" together with the new avatar URL. The response is not checked beyond
     * NewObserver's own handling, so a rejected update shows no message here.
     */
    private void updateUserInfo(String url) {
        final UpdateInforUpdateRequest request = new UpdateInforUpdateRequest();
        request.updateType = "2";
        request.avatar = url;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(request));
        NetWorkManager.getApiService().updateUserInfor(body)
                .compose(SchedulerProvider.getInstance().<UserInforBean>applySchedulers())
                .subscribe(new NewObserver<UserInforBean>() {

                    @Override
                    public void onNext(UserInforBean baseOfResult) {
                        super.onNext(baseOfResult);
                    }
                });
    }

    private static OkHttpClient client;

    static {
        client = new OkHttpClient();
        client.newBuilder().connectTimeout(10, TimeUnit.SECONDS);
        client.newBuilder().readTimeout(10, TimeUnit.SECONDS);
        client.newBuilder().writeTimeout(10, TimeUnit.SECONDS);
    }

    /**
     * On API 23 and above, permissions are granted at run time. If any entry of mPermissionList is
     * missing, they are all requested under code 123, and onRequestPermissionsResult starts the
     * authorisation once the first one is granted. Below 23, authorisation starts at once.
     */
    private void LoginPlatformInfo() {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isPermissions = getisPermission();
            if (isPermissions) {
                mShareAPI.getPlatformInfo(this, platform, authListenerLogin);
            } else {
                ActivityCompat.requestPermissions(AccountSecurityActivity.this, mPermissionList, 123);
            }
        } else {
            mShareAPI.getPlatformInfo(this, platform, authListenerLogin);
        }
    }

    // 获取权限
    private boolean getisPermission() {
        // Checks every entry without stopping early and returns true only when none is denied; an
        // empty list would give true.
        boolean isPermissions = true;
        for (int i = 0; i < mPermissionList.length; i++) {
            int result = ContextCompat.checkSelfPermission(this, mPermissionList[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {// 没有权限
                isPermissions = false;
            }
        }
        return isPermissions;
    }


    /**
     * Code 123 looks only at the first grant result before starting authorisation. The camera and
     * storage codes let verifyPermissions judge the whole result array and then open the matching
     * selector. An empty result array, which the system reports when the request is interrupted,
     * only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获得授权
                    mShareAPI.getPlatformInfo(this, platform, authListenerLogin);
                } else {
                    // 未获得授权
                    ToastUtils.toastMessage("未获得相应权限");
                }
            } else {
                // 未获得授权
                ToastUtils.toastMessage("未获得相应权限");
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION_CODE || requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0) {
                if (verifyPermissions(grantResults)) {
                    if (requestCode == REQUEST_STORAGE_PERMISSION_CODE) {
                        openGalleryToPictureSelector();
                    } else if (requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
                        openCameraToPictureSelector();
                    }
                } else {
                    // 未获得授权
                    ToastUtils.toastMessage("未获得相应权限");
                }
            } else {
                // 未获得授权
                ToastUtils.toastMessage("未获得相应权限");
            }
        }
    }


    /**
     * 三方登录
     *
     * @param data
     */
    private void threeLogin(Map<String, String> data) {
        // The id stays "" for any platform other than WEIXIN, and becomes null when the WEIXIN map
        // has no "uid" key; either value goes to bindWx as it is.
        String uuid = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            uuid = data.get("uid");
        }
        LogUtils.e("TAG", "----------uuid------------" + uuid);
        bindWx(uuid);
    }


    /**
     * Sends the platform id as otherId. Response codes 200 and 105 both mark the account as bound
     * and update the label; any other code shows the server's message as a toast.
     */
    private void bindWx(String uuid) {
        final BindWxRequest request = new BindWxRequest();
        request.otherId = uuid;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().bindWx(body)
                .compose(SchedulerProvider.getInstance().<BaseInforOfResult>applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {

                    @Override
                    public void onNext(BaseInforOfResult baseOfResult) {
                        super.onNext(baseOfResult);
                        int code = baseOfResult.code;
                        if (200 == code || 105 == code) {
                            isBindWx = true;
                            tvWXBindText.setText("已绑定");
                        } else {
                            ToastUtils.toastMessage(baseOfResult.message);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }


    /*============================================ 指纹解锁 ==========================================================*/

    @Override
    protected void onPause() {
        super.onPause();
        if (biometricPromptManagerEx != null) {
            biometricPromptManagerEx.onActivityPause();
        }
    }

    /**
     * Only checkBiometric writes this, and only to true, when strong biometrics are ready. Until
     * the first onResume it stays false, so the switch handler shows the hint dialog.
     */
    private boolean isEnabled = false;
    /**
     * Replaced by every showBiometricDialog call, so onPause and onDestroy only reach the latest
     * manager.
     */
    BiometricPromptManagerEx biometricPromptManagerEx = null;

    /**
     * Shortcut used by every caller on this screen, with enableAndroidP set to true.
     */
    public void showBiometricDialog(final boolean isOpen) {
        showBiometricDialog(true, isOpen);
    }

    /**
     * Builds the biometric manager whose callbacks decide the switch's final state. Both success
     * callbacks give the same outcome. isOpen true saves the current user's login info as
     * biometric data and switches on, and isOpen false clears the data for the current user id and
     * switches off. A failure or error only shows a toast, and a cancel only logs, so the switch
     * keeps the state the click handler restored.
     */
    public void showBiometricDialog(boolean enableAndroidP, final boolean isOpen) {
        Resources resources = getResources();
        String title = resources.getString(R.string.account_biometric_auth_dialog_title);
        String failTitle = resources.getString(R.string.account_biometric_auth_dialog_title_fail);
        String failContent = resources.getString(R.string.account_biometric_auth_dialog_content_fail);
        String cancelText = resources.getString(R.string.account_biometric_auth_dialog_cancel);
        biometricPromptManagerEx = new BiometricPromptManagerEx.Builder(this)
                .enableAndroidP(enableAndroidP)
                .setCallback1(new FingerprintCallback() {
                    @Override
                    public void onSucceeded23(FingerprintManagerCompat.AuthenticationResult result) {
                        LogUtils.i(TAG, "onSucceeded23() success");
                        ToastUtils.toastMessage(getResources().getString(R.string.account_hint_biometric_auth_success));
                        if (isOpen) {
                            LoginResultBean.DataDTO resultBeanData = LoginUserModel.getUserInfo();
                            LoginUserModel.biometricAuthInfoSaveMap(AccountSecurityActivity.this, resultBeanData);
                            switchBiometricAuthentication.setChecked(true);
                        } else {
                            Integer userId = LoginUserModel.getUserId();
                            LoginUserModel.biometricAuthInfoClearByUID(AccountSecurityActivity.this, userId);
                            switchBiometricAuthentication.setChecked(false);
                        }
                    }

                    @Override
                    public void onSucceeded28(BiometricPrompt.AuthenticationResult result) {
                        LogUtils.i(TAG, "onSucceeded28() success=" + result.getAuthenticationType());
                        ToastUtils.toastMessage(getResources().getString(R.string.account_hint_biometric_auth_success));
                        if (isOpen) {
                            LoginResultBean.DataDTO resultBeanData = LoginUserModel.getUserInfo();
                            LoginUserModel.biometricAuthInfoSaveMap(AccountSecurityActivity.this, resultBeanData);
                            switchBiometricAuthentication.setChecked(true);
                        } else {
                            Integer userId = LoginUserModel.getUserId();
                            LoginUserModel.biometricAuthInfoClearByUID(AccountSecurityActivity.this, userId);
                            switchBiometricAuthentication.setChecked(false);
                        }
                    }

                    @Override
                    public void onFailed() {
                        LogUtils.i(TAG, "onFailed()");
                        ToastUtils.toastMessage(getResources().getString(R.string.account_hint_biometric_auth_fail));
                    }

                    @Override
                    public void onError(CharSequence errMessage) {
                        LogUtils.i(TAG, "onError() error=" + errMessage);
                        ToastUtils.toastMessage(errMessage + "");
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.i(TAG, "onCancel()");
                    }
                })
                .title(title)
                .cancelText(cancelText)
                .setImgRes1(R.mipmap.ic_biometric_auth_scanning_fingerprint)
                .failTitle(failTitle)
                .failContent(failContent)
                .build();
    }

    /**
     * 检查设备是否支持生物识别，并给出不同的提示。
     */
    public void checkBiometric() {

        // Asks only about BIOMETRIC_STRONG authenticators. Success enables the switch flow, and
        // missing or unavailable hardware hides the whole section. With nothing enrolled, the
        // section stays visible but isEnabled is not set, so tapping the switch leads to the hint
        // dialog with its settings shortcut. Any other status changes nothing.
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                LogUtils.i(TAG, "App can authenticate using biometrics.");
                LogUtils.i(TAG, "生物特征认证 - 可用");
                isEnabled = true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                LogUtils.i(TAG, "No biometric features available on this device.");
                LogUtils.i(TAG, "生物特征认证 - 硬件无");
                llBiometricAuthentication.setVisibility(View.GONE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                LogUtils.i(TAG, "Biometric features are currently unavailable.");
                LogUtils.i(TAG, "生物特征认证 - 硬件不可用");
                llBiometricAuthentication.setVisibility(View.GONE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                // 设备未设置生物特征
                LogUtils.i(TAG, "生物特征未注册");
                break;
        }
    }
}
