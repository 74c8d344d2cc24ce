/*
 * Screens built on this class share one sequence. onCreate stores the screen and registers it on
 * the EventBus, and onDestroy unregisters it. Between onResume and onPause a visibility flag lets
 * the push handlers show or close the voice-call hint. Event logging stamps each event, adds the
 * saved device token and posts it as JSON without waiting for the answer. Storage access starts
 * with an explanation dialog, then opens a settings page on API 30 and up or makes a runtime
 * request below it; a refused request ends in the go-to-settings dialog, and haveStoragePermission
 * records a grant.
 */
package com.rentetia.fortune.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;
import android.os.Environment;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.data.tcp.TcpMess105Result;
import com.example.marketmain.dialog.BaseNewDialog;
import com.example.marketmain.dialog.CustomerlDialogNew;
import com.example.marketmain.dialog.IMVoiceHintDialog;
import com.example.marketmain.dialog.InformDialog;
import com.example.marketmain.dialog.PermissionHintDialog;
import com.example.marketmain.entity.event.EventIMVoice;
import com.example.marketmain.entity.event.EventLogin;
import com.example.marketmain.entity.event.EventRefTokenSuccess;
import com.example.marketmain.entity.push.JumpBean;
import com.example.marketmain.ext.lifecycle.ActivityLifecycleable;
import com.example.marketmain.uverify.UVerifyHelper;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.StartActivityUtil;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.bean.ProductPerResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the app's plain (non view-model) screens. It keeps the screen as mContext/mActivity,
 * gives its lifecycle to the app's lifecycle callbacks, registers the screen on the EventBus for its @Subscribe methods while it exists, asks the screen to
 * load its data again (onHttpData) after the session token was refreshed, logs app events and holds
 * the permission helpers (check, request, explanation and go-to-settings dialogs) the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityLifecycleable {

    /**
     * Both fields hold this same screen and stay null until onCreate runs. The dialog and listener
     * code below uses them.
     */
    protected Context mContext;
    protected Activity mActivity;
    /** Its lifecycle for KtxLifeCycleCallBack, which also hooks the screen's fragments (their EventBus registration). */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    /**
     * Returns the one subject made with the screen. Being a BehaviorSubject, it replays the latest
     * lifecycle event to anyone who subscribes late.
     */
    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // EventBus throws if an already registered object registers again, so the check keeps a
        // second registration from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** True between onResume and onPause: only the screen in front shows push prompts. */
    private boolean isBaseVisible = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Push handlers read this flag. Every live screen receives the same events, so only the
        // one in front reacts.
        isBaseVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isBaseVisible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps the unregister paired with the registration made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The token was refreshed after a request was refused (401): the screen requests its data
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefTokenSuccess(EventRefTokenSuccess event) {
        // Passes no data and request code 0. The base onHttpData is empty, so only screens that
        // override it load again.
        onHttpData(null, 0);
    }

    /**
     * 请求网络数据 子类重写
     */
    public void onHttpData(String data, int requestCode) {
    }

    //埋点添加
    public void addAppEventLog(String event) {
        // With no extra keys, the event is sent without an eventKeys entry.
        addAppEventLog(event, null);
    }

    //埋点添加
    public void addAppEventLog(String event, TreeMap<String, Object> eventKeys) {
        // Start and end use the same moment, so each event logged here has zero duration; for a
        // clock of 1000 both stamps are 1000.
        long startTime = System.currentTimeMillis();
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("event", event);
        param.put("startTimeStamp", startTime);
        param.put("endTimeStamp", startTime);
        // Being TreeMaps, both maps serialise with their keys in sorted order.
        addAppEventLog(param, eventKeys);
    }

    public void addAppEventLog(TreeMap<String, Object> event, TreeMap<String, Object> eventKeys) {
        // Without a saved token an empty string is sent.
        String token = SpTools.getString(BaseApplication.getAppContext(), "device_token", "");
        // This writes into the caller's map, so the map passed in gains the deviceToken entry (and
        // eventKeys when given).
        event.put("deviceToken", token);
        if (eventKeys != null) {
            event.put("eventKeys", eventKeys);
        }
        // FormBody.create is RequestBody's static factory, so the body is the JSON text under a
        // JSON media type, not form fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(event));
        // The observer has no callbacks of its own here, so the screen neither waits for nor reads
        // the answer.
        NetWorkManager.getApiService().addAppEventLog(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>());
    }

    /**
     * Customer-service dialog for locked content. Type 0 (no exclusive assistant yet) offers online
     * support, whose button opens the support web page; any other type shows the assistant's QR code
     * and the server's button text, whose button opens WeChat for a "weixin://" link.
     */
    public void showCostemerDialog(int type, ProductPerResult.DataDTO dto) {
        String title = "在线客服助理";
        String content;
        String btn;
        // Type 0 keeps the default title and fixed button text; any other type takes its button
        // text from the server data.
        if (type == 0) {
            content = "尊敬的客户, 您尚未添加专属客服，您可联系在线客服协助办理";
            btn = "在线客服助理";
        } else {
            btn = dto.button;
            content = "为了给您提供更优质的产品服务， 推荐您在企业微信中联系专属助理办理";
            title = "添加专属助理";
        }
        CustomerlDialogNew cdn = new CustomerlDialogNew(mContext);
        cdn.setTitle(title);
        cdn.setContent(content);
        cdn.setConfirnm(btn);
        // The QR code is read for both types, so dto must be non-null whatever the type.
        cdn.setQRCode(dto.qrCode);
        cdn.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type is captured when the dialog is built, so the click follows the branch
                // chosen above.
                if (type == 0) {
                    // Without a parameter there is no support page to open.
                    if (dto.parameter != null) {
                        ARouter.getInstance().build("/web/page").withString("key_type", "1006")
                                .withString("key_url", dto.parameter.url).navigation(mActivity);
                    }
                } else {
                    LogUtils.e("---onClick---" + (dto.parameter == null ? null : dto.parameter.url));
                    if (dto.parameter != null && "weixin://".equals(dto.parameter.url)) {
                        openWechat();
                    }
                }
            }
        });
        cdn.show();
    }

    private void openWechat() {
        try {
            // An explicit MAIN/LAUNCHER intent to a fixed component starts that app as from the
            // home screen. NEW_TASK puts it in its own task.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toastMessage("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 语音会议提示: only the screen in front shows it; accepting opens the call's web page, or the call
     * screen when the push names the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMessageVoiceResult(EventIMVoice event) {
        // A hidden screen drops the event, so only the resumed screen shows the hint.
        if (isBaseVisible) {
            // The field is overwritten on each push, so only the latest hint can be closed by
            // onPushMessageVoiceResult(TcpMess105Result).
            dialog = new IMVoiceHintDialog(this);
            dialog.setData(event.info);
            dialog.setOnVoiceClickListener(new IMVoiceHintDialog.OnVoiceClickListener() {
                @Override
                public void onVoiceOn(JumpBean.ParameterDTO info) {
                    // With no call record id the hint falls back to the web page at info.url.
                    // Otherwise the call screen opens for that id.
                    if (TextUtils.isEmpty(info.voiceCallRecordId)) {
                        //url链接跳转h5界面
                        ARouter.getInstance().build("/web/page").withString("key_type", "1002")
                                .withString("key_url", info.url)
                                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                                .navigation(mActivity);
                    } else {
                        ARouter.getInstance().build("/fortune/CallActivity")
                                .withString("meeting_channel_id", info.voiceCallRecordId)
                                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                                .navigation(mActivity);
                    }
                }

                @Override
                public void onVoiceOff(JumpBean.ParameterDTO info) {
                }
            });
            dialog.show();
        }
    }

    /** The voice hint last shown. */
    private IMVoiceHintDialog dialog;

    /** 关闭语音会议提示框: only voiceType 2 or 5 (the caller ended the call) closes the hint. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMessageVoiceResult(TcpMess105Result tcp105) {
        // The screen must also be in front. A hint left on a screen that went to the background is
        // not closed here.
        if (isBaseVisible && null != dialog && (tcp105.datas.voiceType == 2 || tcp105.datas.voiceType == 5)) {
            dialog.dismiss();
        }
    }

    private static final long UM_VERIFY_TIME_OUT = 7 * 1000L;
    private long lastUseTime = 0L;

    /**
     * 拉起一键登录. Calls within 7000 ms of the last one are ignored; when one-click login can't be
     * had, the login page opens.
     */
    public void startUMVerifyLogin() {
        // Throttles taps. If the last accepted call was at 10000 ms, a call at 15000 ms (5000
        // apart) is ignored, and one at 17000 ms runs. The first call always runs, because
        // lastUseTime starts at 0.
        if (System.currentTimeMillis() - lastUseTime < UM_VERIFY_TIME_OUT) {
            return;
        }
        // Stamped before the verification starts, so taps made while it is running are dropped.
        lastUseTime = System.currentTimeMillis();
        UVerifyHelper.OnUVerifyCallback callback = new UVerifyHelper.OnUVerifyCallback() {
            @Override
            public void onSwitchLoginMode() {
                // Both the switch to another login mode and a failed device check lead to the
                // normal login page.
                StartActivityUtil.startLoginActivity(mActivity);
            }

            @Override
            public void onDeviceVerifyFailed(String errorMsg) {
                StartActivityUtil.startLoginActivity(mActivity);
            }

            @Override
            public void onLoginSuccess(LoginResultBean.DataDTO dto) {
                // A null result does nothing. The timestamp stays set, so a new attempt is refused
                // until 7000 ms have passed.
                if (dto != null) {
                    LoginUserModel.loginSuccess(mContext, dto, "");
                    // Biometric data is saved again only for a user who already has an entry; a
                    // user without one gets none.
                    if (LoginUserModel.getBiometricAuthInfoByUID(mContext, dto.userId) != null) {
                        LoginUserModel.biometricAuthInfoSaveMap(mContext, dto);
                    }
                    addAppEventLog("Login_succes", AppEventConstant.getLoginSuccess(AppEventConstant.LoginType.YM));
                    // Other screens and components learn of the login through this event.
                    EventBus.getDefault().post(new EventLogin(EventLogin.Option.LOGIN_IN));
                    // When isRes is "1", the registration page opens after the login is stored.
                    if ("1".equals(dto.isRes)) {
                        ARouter.getInstance().build("/user/register").navigation(mActivity);
                    }
                }
            }

            @Override
            public void onUserCancel() {
                // Cancelling clears the throttle, so the user can try again at once.
                lastUseTime = 0L;
            }
        };
        // Builds the helper instance for this screen and callback, then asks it for a login token.
        UVerifyHelper.getLoginToken(UVerifyHelper.getInstance(this, callback), this, 5000);
    }

    /** Share results: failures and cancels are told to the user. */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.toastMessage("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.toastMessage("分享取消了");
        }
    };

    /**
     * Short message to the user. state: 1 plain, 2 success, 3 failure (shown longer), 4 hint; an
     * empty message shows nothing.
     */
    public void showMessage(String message, int state) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Only state 3 gives the long duration; 1, 2, 4 and any other value show briefly. The
        // application context keeps the toast apart from this screen's lifecycle.
        Toast.makeText(getApplicationContext(), message, state == 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static final int REQUEST_STORAGE_PERMISSION_CODE = 1234;
    /**
     * Write and read storage are asked for together and checked together.
     */
    protected String[] mStoragePermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    // 是否具有存储权限
    public boolean haveStoragePermission = false;

    /** True when every permission of the list is granted. */
    public boolean getIsPermission(String[] permissionList) {
        // An empty list has nothing to refuse, so it counts as granted.
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 申请对应权限; the answer arrives in onRequestPermissionsResult with requestCode. */
    public void requestStoragePermission(String[] permissionList, int requestCode) {
        // Only REQUEST_STORAGE_PERMISSION_CODE is handled by the base onRequestPermissionsResult.
        // Answers to other codes are left to the screen.
        ActivityCompat.requestPermissions(this, permissionList, requestCode);
    }

    /**
     * 存储权限申请. From API 30 storage means all-files access, granted in the system settings; below
     * that the runtime permissions are asked for (the answer sets haveStoragePermission).
     */
    public void requestStoragePermission() {
        // From API 30 all-files access can't be requested at runtime, so a grant has to come from
        // the settings screen.
        if (Build.VERSION.SDK_INT >= 30) {
            // Without access, haveStoragePermission is not changed here, even after the user
            // visits settings. It becomes true only on a later call to this method.
            if (Environment.isExternalStorageManager()) {
                haveStoragePermission = true;
            } else {
                InformDialog dialog = new InformDialog(this);
                dialog.setMTitle("温馨提示");
                dialog.setMContent(getResources().getString(R.string.base_storage_permission_hint));
                dialog.setMCancel("取消");
                dialog.setMConfirm("确定");
                dialog.setMConfirmTextColor(R.color.base_permission_confirm_color);
                dialog.setMOnDialogClickListener(new InformDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(BaseNewDialog<?> d) {
                        d.dismiss();
                        // Opens the system list of apps with all-files access, not this app's own
                        // entry.
                        startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                    }

                    @Override
                    public void onCancel(BaseNewDialog<?> d) {
                        d.dismiss();
                    }
                });
                dialog.show();
            }
        } else if (getIsPermission(mStoragePermissionList)) {
            haveStoragePermission = true;
        } else {
            requestStoragePermission(mStoragePermissionList, REQUEST_STORAGE_PERMISSION_CODE);
        }
    }

    /** True when every entry of a permission answer is granted (and there is at least one). */
    protected boolean verifyPermissions(int[] grantResults) {
        // An interrupted request gives empty result arrays, which count as refused.
        if (grantResults.length < 1) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** 展示存储权限提示dialog: why storage is needed; confirming asks for it. */
    public void showStoragePermissionContentDialog() {
        String permissionPrefix = getResources().getString(R.string.base_storage_permission_content);
        String permissionReason = getResources().getString(R.string.base_permission_hint_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString boldPrefix = new SpannableString(permissionPrefix);
        // Finds the full-width colon. For a prefix such as "AB：CD", end is 2 and only "AB" is made
        // bold.
        int end = permissionPrefix.indexOf("：");
        // With no colon (-1) or a colon at the very start (0), the prefix stays plain.
        if (end > 0) {
            boldPrefix.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        builder.append(boldPrefix);
        builder.append("\n");
        builder.append(permissionReason);
        showPermissionContentDialog(builder, new PermissionHintDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(BaseNewDialog<?> dialog) {
                // Confirming starts the storage request before closing the explanation.
                requestStoragePermission();
                dialog.dismiss();
            }

            @Override
            public void onCancel(BaseNewDialog<?> dialog) {
                dialog.dismiss();
            }
        });
    }

    /** 权限说明 dialog with the given explanation. */
    public void showPermissionContentDialog(CharSequence permissionContent, PermissionHintDialog.OnDialogClickListener listener) {
        PermissionHintDialog permissionDialog = new PermissionHintDialog(this);
        permissionDialog.setMTitle("权限说明");
        permissionDialog.setMCancel("取消");
        permissionDialog.setMConfirm("确定");
        permissionDialog.setMContent(permissionContent);
        permissionDialog.setMConfirmTextColor(R.color.base_permission_confirm_color);
        permissionDialog.setMOnDialogClickListener(listener);
        permissionDialog.show();
    }

    /** Storage was refused: offers the app's settings page to turn it on. */
    public void showPermissionDialog() {
        // Uses the default storage explanation from resources.
        showPermissionDialog(getResources().getString(R.string.base_setting_storage_permission_content));
    }

    /** 展示前往应用设置开启权限的提示dialog */
    public void showPermissionDialog(String permissionContent) {
        InformDialog permissionDialog = new InformDialog(this);
        permissionDialog.setMTitle("温馨提示");
        permissionDialog.setMContent(permissionContent);
        permissionDialog.setMCancel("取消");
        permissionDialog.setMConfirm("设置");
        permissionDialog.setMConfirmTextColor(R.color.base_permission_confirm_color);
        permissionDialog.setMOnDialogClickListener(new InformDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(BaseNewDialog<?> dialog) {
                // A "package:" URI with this app's package name opens its own details page in the
                // system settings.
                Uri uri = Uri.parse("package:" + getPackageName());
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                dialog.dismiss();
            }

            @Override
            public void onCancel(BaseNewDialog<?> dialog) {
                dialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Keeps the base class handling, which passes answers on to the fragments that asked for
        // them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE) {
            if (verifyPermissions(grantResults)) {
                haveStoragePermission = true;
            } else {
                // Any refusal of either permission, including one the user has chosen never to be
                // asked about again, leads to the go-to-settings dialog.
                showPermissionDialog();
            }
        }
    }
}
