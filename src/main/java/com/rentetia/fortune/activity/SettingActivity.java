/*
 * Drives the settings screen. onCreate binds the rows and makes this activity their shared click
 * handler. onResume re-syncs the notification switch and theme label each time the screen comes
 * back to the foreground. onClick sends each row to another screen, a web page or a confirmation
 * dialog. The cache and logout rows act only after their dialogs are confirmed. The isSet flag
 * links onResume to the switch listener, so system settings can open only after the first sync.
 */
package com.rentetia.fortune.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.AppUtils;
import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.util.DarkThemeUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.LoginRequest;
import com.rentetia.fortune.util.CacheDataManager;
import com.rentetia.fortune.view.dialog.LogoutDialogNew;
import com.rentetia.fortune.view.dialog.UsualDialog;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.UrlConstant;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity  implements View.OnClickListener{
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlPrivacyPolicy;
    RelativeLayout rlUserAgreement;
    RelativeLayout rlAboutUs;
    RelativeLayout rlClearCache;
    RelativeLayout rlDeclearation;
    RelativeLayout rlLogout;
    RelativeLayout rlPush;
    Switch mSwitchPush;
    RelativeLayout rlChangeSkin;
    TextView tvSkinValue;
    TextView tvCacheSize;
    TextView tVPushTips;
    boolean isSet = false;  //onResume 同步开关状态后置为 true


    /**
     * Colours the status bar with the title background and keeps content below it; dark status-bar
     * icons are asked for only when the app is not in dark theme.
     */
    private void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.account_security_color_title_bg)
                .fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this), 0.3F);
        mImmersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_setting);
        initImmersionBar();
        ivBack      =  findViewById(R.id.iv_back);
        tvTitle     =  findViewById(R.id.tv_title);
        tvTitle.setText("系统设置");
        rlClearCache        = findViewById(R.id.rl_clear_cache);
        rlAboutUs           = findViewById(R.id.rl_about_us);
        rlDeclearation      =  findViewById(R.id.rl_declaration);
        rlPrivacyPolicy     =  findViewById(R.id.rl_privacy_policy);
        rlUserAgreement     =  findViewById(R.id.rl_user_agreement);
        rlLogout            = findViewById(R.id.rl_logout);
        mSwitchPush = findViewById(R.id.switch_push);

        rlChangeSkin        = findViewById(R.id.rl_change_skin);
        tvSkinValue         = findViewById(R.id.tv_skin_value);

        rlPush              = findViewById(R.id.rl_push);

        tvCacheSize         = findViewById(R.id.tv_cache_size);

        tVPushTips  = findViewById(R.id.push_tips);

        // If reading the size throws, the trace is printed and cacheAllSize stays null, so the
        // label is set with null instead of a size.
        String cacheAllSize = null;
        try{
            cacheAllSize= CacheDataManager.getTotalCacheSize(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        tvCacheSize.setText(cacheAllSize);
        LogUtils.e("---cacheAllSize---"+cacheAllSize);
        // Each row shares this activity as its listener; onClick tells them apart by view id.
        ivBack.setOnClickListener(this);
        rlClearCache.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        rlDeclearation.setOnClickListener(this);
        rlPrivacyPolicy.setOnClickListener(this);
        rlUserAgreement.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
        rlChangeSkin.setOnClickListener(this);
        if (LoginUserModel.isLogin()){
            rlPush.setVisibility(View.VISIBLE);
        }else {
            rlPush.setVisibility(View.VISIBLE);
        }
        rlPush.setOnClickListener(this);

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        boolean isOpened = manager.areNotificationsEnabled();


        // The switch never changes the permission itself; it only sends the user to system
        // settings, and onResume then shows whatever state the user left there.
        mSwitchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // 如果不是手动触发则return
                if (!buttonView.isPressed()) {
                    return;
                }
                // Stays false until the first onResume, so a touch before the first sync does
                // nothing.
                if (isSet) {
                    Intent localIntent = new Intent();
                    // On API 26 and above it opens the app's own notification page, passing the
                    // package name as an extra. Older versions have no such page and get the app
                    // details screen, addressed by a package URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());

                        startActivity(localIntent);
                    } else {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));

                        startActivity(localIntent);
                    }
                }
            }
        });
    }

    private void checkNotifySetting(){
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        boolean isOpened = manager.areNotificationsEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example back from system settings, so the switch
        // and the tip always match the current permission.
        NotificationManagerCompat manager = NotificationManagerCompat.from(BaseApplication.getAppContext());
        boolean isOpened = manager.areNotificationsEnabled();
        // The tip is shown only while notifications are off; the switch mirrors the same flag.
        if (isOpened) {
            tVPushTips.setVisibility(View.GONE);
            mSwitchPush.setChecked(true);
        } else {
            tVPushTips.setVisibility(View.VISIBLE);
            mSwitchPush.setChecked(false);
        }
        isSet = true;

        // Maps the stored mode to a label: 1 shows light, 2 shows dark, and any other value falls
        // back to follow-system. Reading it here means a change made in ChangeSkinActivity shows
        // up as soon as the user comes back.
        int skinMode = DarkThemeUtils.getSkinMode();
        if (skinMode == 1){
            tvSkinValue.setText("浅色模式");
        }else if (skinMode == 2){
            tvSkinValue.setText("深色模式");
        }else {
            tvSkinValue.setText("跟随系统");
        }

    }
    /**
     * Overwrites each cached home and course list key with an empty string rather than removing
     * it, so later reads find an empty value.
     */
    private void clearCacheSp(){

        SpTools.setString(this, UrlConstant.Home_Banner_List,"");
        SpTools.setString(this, UrlConstant.Home_Banner_List2,"");
        SpTools.setString(this, UrlConstant.Home_Channel_List,"");
        SpTools.setString(this, UrlConstant.Home_Vide_Living_List,"");
        SpTools.setString(this, UrlConstant.Home_Gold_Pool_List,"");
        SpTools.setString(this, UrlConstant.Home_Follow_Accont_List,"");
        SpTools.setString(this, UrlConstant.Home_Banner_List_Bottom,"");
        SpTools.setString(this, UrlConstant.FOLLOW_ACCOUNT_LIST,"");
        SpTools.setString(this, UrlConstant.Home_Think_For,"");
        SpTools.setString(this, UrlConstant.Home_7_24,"");
        SpTools.setString(this, UrlConstant.Home_Plate_News,"");
        SpTools.setString(this, UrlConstant.Home_Option_News,"");
        SpTools.setString(this, UrlConstant.Course_cate,"");
        SpTools.setString(this, UrlConstant.Course_banner,"");
        SpTools.setString(this, UrlConstant.Course_list,"");
    }
    /**
     * Nothing is deleted unless the right button is pressed.
     */
    public void  showClearCacheDialog(){
        UsualDialog usualDialog = new UsualDialog(this);
        usualDialog.setContent("您确定要清理缓存数据吗？")
                .setRightButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // File caches are cleared first and then the stored lists; the label is
                        // set to a fixed 0.00M instead of measuring again.
                        CacheDataManager.clearAllCache(SettingActivity.this);
                        clearCacheSp();
                        tvCacheSize.setText("0.00M");
                    }
                });
        usualDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Any id not listed falls to default and is ignored.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_change_skin:   // 切换主题
                Intent intent = new Intent(SettingActivity.this,ChangeSkinActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_push:   // 推送设置
                // The push row opens PersonOptionActivity; the switch's own listener is what opens
                // system notification settings.
                Intent pushIntent = new Intent(this, PersonOptionActivity.class);
                startActivity(pushIntent);
                break;
            case R.id.rl_clear_cache:   // 清除缓存
                showClearCacheDialog();
                break;
            case R.id.rl_about_us:   // 关于我们
                Intent aboutIntent = new Intent(mContext, AboutUsActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.rl_declaration:   // 声明
                // The declaration, privacy and user-agreement rows each pass their own code string
                // (1003, 1004, 1005) and H5 URL to the same web view screen.
                WebViewActivity.startActivity("1003", UrlConstantH5.H5_DECLARATION,this);
                break;
            case R.id.rl_privacy_policy:   // 隐私政策
                WebViewActivity.startActivity("1004", UrlConstantH5.H5_PRIVACY_PROTECTION,this);
                break;
            case R.id.rl_user_agreement:   // 用户协议
                WebViewActivity.startActivity("1005", UrlConstantH5.H5_USER_AGREEMENT,this);
                break;
            case R.id.rl_logout:   // 退出登录
                // Logout goes through a confirmation dialog; the request is sent only from its
                // right button.
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logoutClear() {
        // Serializes a new LoginRequest with Gson and sends it as a JSON body with UTF-8 charset.
        LoginRequest rp = new LoginRequest();
        //获取requestBody
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        RequestBody body = FormBody.create(mediaType,gson.toJson(rp));
        // The scheduler transformer is applied before subscribing, and the callbacks below touch
        // views and finish the activity.
        NetWorkManager.getApiService().userLogoutClear(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>(){
                    @Override
                    public void onNext (BaseInforOfResult baseInforOfResult){
                        super.onNext(baseInforOfResult);
                        // Only code 200 clears the login state, shows the toast and closes the
                        // screen; any other code leaves the user on this screen, still logged in.
                        if (200 == baseInforOfResult.code.intValue()) {
                            LoginUserModel.logoutSuccess(SettingActivity.this);
                            ToastUtils.toastMessage("注销成功");
                            finish();
                        }
                    }
                    @Override
                    public void onRefreshRequest () {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * 提示框
     */
    private void showDialog(){
        // Confirming calls logoutClear; dismissing the dialog sends nothing.
        LogoutDialogNew dialog = new LogoutDialogNew(this);
        dialog.setRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutClear();
            }
        });
        dialog.show();
    }
}
