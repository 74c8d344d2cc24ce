/*
 * Requests two fixed permission sets through PermissionUtil and reports the outcome through
 * PermissionCallback. wrap turns the callback into a PermissionUtil.RequestPermission, forwarding
 * success to onGranted, a plain refusal to onDenied and a refusal with never-ask-again to
 * onNeverAsk, each with the refused permissions.
 */
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Camera and album permission requests with a three-way callback (granted / refused / refused for good),
 * over PermissionUtil.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> list);

        void onNeverAsk(List<String> list);
    }

    private PermissionUtils() {
    }

    /**
     * The anonymous class captures callback, so the same object receives the result whenever
     * PermissionUtil reports it.
     */
    private static PermissionUtil.RequestPermission wrap(PermissionCallback callback) {
        return new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                callback.onGranted();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                callback.onDenied(permissions);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                callback.onNeverAsk(permissions);
            }
        };
    }

    public static void requestCameraPermission(PermissionCallback callback, RxPermissions rxPermissions,
                                               RxErrorHandler errorHandler) {
        PermissionUtil.requestPermission(wrap(callback), rxPermissions, errorHandler,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestAlbumPermission(PermissionCallback callback, RxPermissions rxPermissions,
                                              RxErrorHandler errorHandler) {
        // The album request asks for storage read and write, not the camera.
        PermissionUtil.requestPermission(wrap(callback), rxPermissions, errorHandler,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
