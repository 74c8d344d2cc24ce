/*
 * Stand-in for com.taobao.sophix.SophixManager from Alibaba Sophix hot-fix (not served). The
 * patch server cannot be reached and no patch is on this machine: initialize() and
 * queryAndLoadNewPatch() load nothing and tell the listener CODE_NO_PATCH.
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    /** Status code used here for "no patch loaded". */
    public static final int CODE_NO_PATCH = 6;
    public static final int MODE_LOAD = 0;

    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private boolean enableDebug;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enable) {
        this.enableDebug = enable;
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        report();
    }

    public void queryAndLoadNewPatch() {
        report();
    }

    private void report() {
        if (listener != null) {
            listener.onLoad(MODE_LOAD, CODE_NO_PATCH, "no patch", 0);
        }
    }
}
