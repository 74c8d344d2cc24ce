package com.jess.arms.base;

import android.os.Handler;
import android.os.Message;

import com.jess.arms.mvp.IPresenter;
import com.kingja.loadsir.core.LoadService;

/**
 * Base of the app's MVP fragments: onLazyInit() runs the first time the fragment is shown.
 */
public abstract class MvpFragment<P extends IPresenter> extends BaseFragment<P> {

    /** The fragment's presenter (the one injected in setupFragmentComponent). */
    protected P presenter;

    /** LoadSir service of the fragment's content. */
    protected LoadService loadService;

    /** Main-thread handler; its messages go to onHandleMessage. */
    protected final Handler handler = i_4;

    @Override
    public void O() {
        if (presenter == null) {
            presenter = mPresenter != null ? mPresenter : e;
        }
    }

    @Override
    public boolean a(Message msg) {
        return onHandleMessage(msg);
    }

    public boolean onHandleMessage(Message msg) {
        return false;
    }

    @Override
    public void lazyLoad() {
        onLazyInit();
    }

    public void onLazyInit() {
    }
}
