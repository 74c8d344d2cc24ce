// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2:rxpermissions 0.9.x), not served by any registry.
// The callers build it from an activity or fragment and hand it to the permission helper; this keeps the
// usual API (isGranted, request, requestEach, requestEachCombined) on RxJava 2, asking through a
// headless fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

/** Asks for runtime permissions and reports the answers as observables. */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;
    private final FragmentManager mFragmentManager;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        mActivity = fragment.requireActivity();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment f = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return mActivity.getPackageManager().isPermissionRevokedByPolicy(permission, mActivity.getPackageName());
    }

    /** One answer per permission, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            RxPermissionsFragment f = fragment();
            for (String p : permissions) {
                if (isGranted(p)) {
                    answers.add(Observable.just(new Permission(p, true)));
                } else if (isRevoked(p)) {
                    answers.add(Observable.just(new Permission(p, false)));
                } else {
                    PublishSubject<Permission> subject = f.mSubjects.get(p);
                    if (subject == null) {
                        subject = PublishSubject.create();
                        f.mSubjects.put(p, subject);
                        ask.add(p);
                    }
                    answers.add(subject);
                }
            }
            if (!ask.isEmpty()) f.requestPermissions(ask.toArray(new String[0]));
            return Observable.concat(answers);
        });
    }

    /** All answers as one. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(Math.max(1, permissions.length))
                .map(Permission::combine);
    }

    /** True when all permissions are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /** Whether any of the permissions should have its rationale shown. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(android.app.Activity activity, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(p) && !isRevoked(p) && activity.shouldShowRequestPermissionRationale(p)) return Observable.just(true);
        }
        return Observable.just(false);
    }
}
