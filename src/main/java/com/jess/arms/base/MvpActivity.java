package com.jess.arms.base;

import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * Base of the app's MVP activities: BaseActivity with real-named hooks. setupComponent(component) builds
 * the presenter, initImmersionBar() sets the status bar, handleIntent(intent) gets the starting intent and
 * every later one.
 */
public abstract class MvpActivity<P extends IPresenter> extends BaseActivity<P> {

    /** The page's presenter (the one injected in setupComponent). */
    protected P presenter;

    /** LoadSir service of the page's content (setupLoadService / registerLoadSir). */
    protected LoadService rootView;

    /** Status bar of the page (set in initImmersionBar). */
    protected ImmersionBar immersionBar;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        setupComponent(appComponent);
        if (presenter == null) {
            presenter = mPresenter != null ? mPresenter : e;
        }
    }

    /** Wraps the view in a LoadSir load service; listener runs on retry. */
    public LoadService setupLoadService(View target, Callback.OnReloadListener listener) {
        return a(target, listener);
    }

    /** Shows an error message of the given type. */
    public void showErrorMessage(String message, int type) {
        b(message, type);
    }

    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    protected void S() {
        initImmersionBar();
    }

    protected void initImmersionBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
    }

    /** A message dialog with one confirm button. */
    public void showDialog(String message, DialogInterface.OnClickListener onConfirm) {
        a(message, onConfirm);
    }

    private boolean waitingForResult;

    @Override
    protected void onPause() {
        super.onPause();
        waitingForResult = true;
    }

    /** Whether the page was left (e.g. for another app) and no result was marked since. */
    public boolean isWaitingForResult() {
        return waitingForResult;
    }

    /** Marks the result of the other app as delivered. */
    public void markResultReceived() {
        waitingForResult = false;
    }

    /** Wraps the view in a LoadSir load service; listener runs on retry. */
    public LoadService registerLoadSir(View target, Callback.OnReloadListener listener) {
        return a(target, listener);
    }

    /** A message dialog with confirm and cancel buttons. */
    public void showConfirmDialog(String message, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        b(message, onConfirm, onCancel);
    }

    /** A message dialog with confirm and cancel buttons. */
    public void showConfirmDialog(String message, DialogInterface.OnClickListener onConfirm,
                                  DialogInterface.OnClickListener onCancel) {
        if (isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }

    public void showPermissionDialog(String message, DialogInterface.OnClickListener onConfirm) {
        showDialog(message, onConfirm);
    }

    public void closeConfirmDialog() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        M();
    }

    /** Opens the app's system settings page (to grant a refused permission). */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public void showLoading(String message, boolean cancelable) {
        i(message);
    }

    public void showLoadingDialog(String message) {
        i(message);
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        i(message);
    }

    public void hideLoadingDialog() {
        L();
    }

    public void dismissLoadingDialog() {
        L();
    }

    public void dismissLoading() {
        L();
    }

    public void showToast(String message, int type) {
        b(message, type);
    }

    public boolean isLogin() {
        return T();
    }

    public void goLogin(String backPage) {
        h(backPage);
    }

    public void toLogin(String backPage) {
        h(backPage);
    }

    public void navigate(String path) {
        e(path);
    }

    public void navigate(String path, Bundle bundle) {
        a(path, bundle);
    }

    public void navigateTo(String path) {
        e(path);
    }

    public void navigateTo(String path, Bundle bundle) {
        a(path, bundle);
    }

    /** Sets the page title on the page's title bar and returns the bar. */
    public com.evvovik.android.stock.style.view.UITitleBar initTitleBar(String title) {
        return f(title);
    }

    /** A tip dialog with one confirm button. */
    public void showTipDialog(String message, View.OnClickListener onConfirm) {
        b(message, onConfirm);
    }

    /** Debug lines of the page, under its class name. */
    protected final PageLogger logger = new PageLogger(getClass().getSimpleName());

    protected static final class PageLogger {
        private final String tag;

        PageLogger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }

    private AlertDialog dialog;
}
