// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), used by the MVPArms PermissionUtil. No system
// permission dialog is shown: a request answers with the permissions' current grant state.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.getContext();
    }

    public boolean isGranted(String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return false;
    }

    /** Emits true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (!isGranted(p)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Emits one Permission per name, with its grant state. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Permission> list = new ArrayList<>();
            for (String p : permissions) {
                list.add(new Permission(p, isGranted(p), false));
            }
            return Observable.fromIterable(list);
        });
    }
}
