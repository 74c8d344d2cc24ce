/*
 * Launch screen that clears the HTTP cache, starts InitializeStartService, and then asks for the
 * phone-state permission before routing onward. On API 23+ with a target of 23+, onResume requests
 * the permission while permissionCheckEnabled is true. Success moves on; a refusal hands a() the
 * reject_permission text plus two listeners, one that opens app settings and one that finishes.
 * openAppSettings sets the flag back to true, so returning here makes onResume ask again.
 * navigateToNextPage picks the home route when a guide flag is saved and the guide pages
 * otherwise.
 */
package com.rentetia.fortune.mvp.ui.activity.splash;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.HttpUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rentetia.fortune.R;
import com.rentetia.fortune.service.InitializeStartService;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/splash/laucher")
public class SplashActivity extends BaseActivity implements CancelAdapt {
    /**
     * Keeps onResume from requesting on every resume. Any permission result clears it, and only
     * openAppSettings sets it back to true.
     */
    private boolean permissionCheckEnabled = true;
    protected String[] requiredPermissions = {Manifest.permission.READ_PHONE_STATE};


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int P() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        HttpUtils.clearCache();
        InitializeStartService.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the device and the app's target must be API 23 (M) or newer for runtime permissions
        // to apply. Otherwise the permission is granted at install time and the flow moves on at
        // once.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M)) {
            if (permissionCheckEnabled) {
                requestPermissions(requiredPermissions);
            }
        } else {
            navigateToNextPage();
        }
    }

    private void requestPermissions(String[] requiredPermissions) {
        final RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Cleared before navigating, so a later onResume on this activity neither requests
                // again nor navigates a second time.
                permissionCheckEnabled = false;
                navigateToNextPage();
            }

            @Override
            public void onRequestPermissionFailure(List<String> rejectPermission) {
                // The first listener opens the app settings page and the second finishes the
                // activity. Clearing the flag stops the next onResume from requesting again unless
                // openAppSettings sets it back.
                SplashActivity.this.a(getString(R.string.reject_permission), (dialog, which) -> openAppSettings(), (dialog, which) -> finish(), true);
                permissionCheckEnabled = false;
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> rejectPermission) {
                SplashActivity.this.a(getString(R.string.reject_permission), (dialog, which) -> openAppSettings(), (dialog, which) -> finish(), true);
                permissionCheckEnabled = false;
            }
        }, rxPermissions, ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), requiredPermissions);

    }

    private void openAppSettings() {
        // Set back to true before leaving for the settings screen, so when the user comes back,
        // onResume checks the permission again.
        permissionCheckEnabled = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void navigateToNextPage() {
        // A non-empty guide flag, saved by PageGuideActivity.goHome, means the guide was already
        // finished once.
        if (!TextUtils.isEmpty(UserUtils.getGuideFlag())) {
            e("/home/activity");
        } else {
            e("/splash/guideInfo");
        }
        // The splash is finished 300 ms after the next route is requested, which takes it off the
        // back stack so Back from the next page doesn't return here.
        l_2.postDelayed((Runnable) this::finish, 300);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
