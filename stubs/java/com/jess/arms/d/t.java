// Stand-in for MVPArms (com.jess.arms): obfuscated name of utils.PermissionUtil. b_2 is RequestPermission
// (a() = success, b(list) = refused, a(list) = refused for good); c = launchCamera, b = externalStorage,
// a = the request whose callback is a single-method listener (told the granted permission name).
package com.jess.arms.d;

import android.Manifest;

import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class t {
    public interface b_2 {
        void a();

        void b(List<String> permissions);

        void a(List<String> permissions);
    }

    /** Single-method callback; told the permission once it is granted. */
    public interface a_2 {
        void a(String permission);
    }

    private static PermissionUtil.RequestPermission wrap(b_2 callback) {
        return new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                callback.a();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                callback.b(permissions);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                callback.a(permissions);
            }
        };
    }

    public static void c(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        PermissionUtil.launchCamera(wrap(callback), rxPermissions, errorHandler);
    }

    public static void b(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        PermissionUtil.externalStorage(wrap(callback), rxPermissions, errorHandler);
    }

    public static void a(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        PermissionUtil.externalStorage(wrap(callback), rxPermissions, errorHandler);
    }

    public static void a(a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        PermissionUtil.requestPermission(() -> callback.a(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Asks for the given permissions. */
    public static void a(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        PermissionUtil.requestPermission(wrap(callback), rxPermissions, errorHandler, permissions);
    }
}
