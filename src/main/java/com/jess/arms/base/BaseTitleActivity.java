package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * MvpActivity for pages with a title bar.
 */
public abstract class BaseTitleActivity<P extends IPresenter> extends MvpActivity<P> {
}
