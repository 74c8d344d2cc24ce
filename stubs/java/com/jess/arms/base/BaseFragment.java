// Stand-in for MVPArms (com.jess.arms) BaseFragment: d0 (its obfuscated twin) with the presenter also
// reachable as mPresenter and the lazy-load hooks under their real names: lazyLoad() (first time shown),
// onVisible() / onInvisible().
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public abstract class BaseFragment<P extends IPresenter> extends d0<P> {
    protected P mPresenter;

    @Override
    protected void S() {
        lazyLoad();
    }

    @Override
    public void P() {
        onVisible();
    }

    @Override
    public void N() {
        onInvisible();
    }

    public void lazyLoad() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null && mPresenter != e) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /** Wraps the view in a LoadSir load service; listener runs on retry. */
    public com.kingja.loadsir.core.LoadService registerLoadSir(android.view.View target,
                                                               com.kingja.loadsir.callback.Callback.OnReloadListener listener) {
        return a(target, listener);
    }

    public boolean isLogin() {
        return Q();
    }

    public void goLogin(String backPage) {
        g(backPage);
    }

    public void toLogin(String backPage) {
        g(backPage);
    }

    public void startRoute(String path) {
        f(path);
    }

    public void navigateTo(String path) {
        f(path);
    }

    public void navigateTo(String path, android.os.Bundle bundle) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).with(bundle)
                .navigation(getActivity() != null ? getActivity() : d_4);
    }

    /** Opens the ARouter path with string extras given as key, value, key, value, ... */
    public void navigateTo(String path, String... keyValues) {
        android.os.Bundle bundle = new android.os.Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        navigateTo(path, bundle);
    }

    public void navigate(String path, String... keyValues) {
        navigateTo(path, keyValues);
    }
}
