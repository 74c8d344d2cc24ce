package com.jess.arms.base;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * Base of the app's MVP activities: BaseActivity with real-named hooks. setupComponent(component) builds
 * the presenter, initImmersionBar() sets the status bar, handleIntent(intent) gets the starting intent and
 * every later one.
 */
public abstract class MvpActivity<P extends IPresenter> extends BaseActivity<P> {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        setupComponent(appComponent);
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
}
