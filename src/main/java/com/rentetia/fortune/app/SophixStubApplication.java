/*
 * Acts as the launch Application that starts a hot-patch manager before the real application class
 * runs. attachBaseContext installs MultiDex, then configures SophixManager with the app's version
 * name, debug and full logging, and a callback that logs two patch-load outcomes. It finally calls
 * initialize().
 */
package com.rentetia.fortune.app;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.jess.arms.base.BaseApplication;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    private final String tag = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex goes in first so classes outside the primary dex can load while the patch
        // manager starts.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // Fallback value, kept only if the package lookup throws.
        String appVersion = "1.0.1";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final SophixManager instance = SophixManager.getInstance();
        // initialize() comes last, after every setter, so it runs with the version, logging and
        // callback already in place.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlerVersion) -> {
                    // 补丁加载回调通知
                    if (code == 1) {
                        // 表明补丁加载成功
                        Log.i(tag, "sophix load patch success!");
                    } else if (code == 12) {
                        // 补丁预加载成功, 重启后生效
                        Log.i(tag, "sophix preload patch success. restart app to make effect.");
                    }
                }).initialize();

    }

    @SophixEntry(BaseApplication.class)
    @Keep
    static class RealApplicationStub {
    }
}
