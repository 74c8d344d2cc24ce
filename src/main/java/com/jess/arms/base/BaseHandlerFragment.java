package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Fragment whose main-thread handler messages arrive in handleMessage.
 */
public abstract class BaseHandlerFragment<P extends IPresenter> extends BaseFragment<P> {
}
