/*
 * Wraps the X5 web core SDK (QbSdk): it reports core status, starts the X5 environment, installs a
 * core from a local file, copies a bundled core from assets into app storage, and reads the Chrome
 * major version from a User-Agent. initX5Core and initX5CoreForFile push the same two settings to
 * the SDK before their main call. The asset copy runs on its own thread, so the target file may be
 * incomplete for a while after copyX5Core returns.
 */
package com.rentetia.fortune.util.helper;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.rentetia.lib.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

public class QbSdkHelper {
    /**
     * File name under getFilesDir() that copyX5Core writes to. If a file with this name already
     * exists, the copy is skipped.
     */
    public static final String X5_CORE_FILE_NAME     = "x5.tbs";
    private static final String X5_CORE_FILE_NAME_ASSETS = "tbs_core_046281_20240119145442_nolog_fs_obfs_arm64-v8a_release.tbs";
    public static final String TAG = "QbSdkHelper";

    /**
     * sdk 是否已加载到X5内核。
     *
     * @return true: 内核已加载成功 false: 内核未加载成功
     */
    public static boolean isX5Core() {
        return QbSdk.isX5Core();
    }

    /**
     * 获取当前X5内核版本号
     *
     * @return 内核版本号，如果没有内核返回0
     */
    public static int getTbsVersion(Context context) {
        return QbSdk.getTbsVersion(context);
    }

    /**
     * 初始化X5
     */
    public static void initX5Core(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isWebCoreCompatible) {
                // x5初始化完成的回调,为true时表示x5内核可用
                LogUtils.e(TAG,"onViewInitFinished is " + isWebCoreCompatible);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Passes the application context rather than the caller's context, so the SDK does not
        // keep an Activity alive.
        QbSdk.initX5Environment(context.getApplicationContext(), preInitCallback);
    }

    /**
     * 从本地文件安装X5内核，已安装过则直接返回
     */
    public static void initX5CoreForFile(Context context, File tbsFilePath, InstallListener installListener) {

        // 判断是否有内核文件了
        int tbsVersion = QbSdk.getTbsVersion(context);
        // getTbsVersion returns 0 when no core is present. Any positive version returns here
        // before a listener is registered, so installListener is never called in that case.
        if (tbsVersion > 0) {
            LogUtils.d(TAG, "initX5CoreForFile: 已经安装过X5内核 版本" + tbsVersion);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        //设置监听器
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.d(TAG, "onDownloadFinish: ");
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.d(TAG, "onInstallFinish: " + i);
                // 200表示安装成功，反之则是安装失败
                if (i == 200) {
                    if (null != installListener) {
                        installListener.onInstallSuccess();
                    }
                } else {
                    if (null != installListener) {
                        installListener.onInstallFail();
                    }
                }
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.d(TAG, "onDownloadProgress: ");
            }
        });
        QbSdk.installLocalTbsCore(context, 46281, tbsFilePath.getAbsolutePath());
    }

    /**
     * 从assets里面拷贝内核文件到应用内存中
     */
    public static void copyX5Core(Context context) {
        File file = new File(context.getFilesDir(), X5_CORE_FILE_NAME);
        // The copy happens only when the file is absent, so an existing file is never overwritten.
        if (!file.exists()) {
            moveTbsFile(context, file, X5_CORE_FILE_NAME_ASSETS);
        }
    }

    /**
     * 从assets里面拷贝内核文件到应用内存中
     */
    private static void moveTbsFile(Context context, File file, String assetsFile) {

        // 在子线程中操作
        new Thread(()->{
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                try (InputStream is = context.getAssets().open(assetsFile);
                     FileOutputStream fos = new FileOutputStream(file)) {
                    // Each read fills at most 1024 bytes. Only length bytes are written because
                    // the last read may fill the buffer only partly.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                }
            } catch (Exception e) {
                // Deleting on any failure lets the next copyX5Core call find no file and try the
                // copy again.
                file.delete();
                LogUtils.d(TAG, "x5.tbs文件转移失败");
            }
        }).start();

    }

    /**
     * 获取当前webview内核版本号
     *
     * @param sourceUa User-Agent 字符串
     * @return Chrome 主版本号，解析失败返回0
     */
    public static int getWebCoreVersion(String sourceUa) {
        try {
            // For "…Chrome/120.0.6099.43 Mobile…", the splits give "120.0.6099.43" and then 120. A
            // UA without "Chrome/" or a null UA throws and returns 0.
            String tmpStr = sourceUa.split("Chrome/")[1];
            String version = tmpStr.split(" ")[0];
            return Integer.parseInt(version.split("\\.")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Receives the install result from initX5CoreForFile.
     */
    public interface InstallListener {
        void onInstallSuccess();

        void onInstallFail();
    }

}
