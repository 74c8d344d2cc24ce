// Stand-in for MVPArms (com.jess.arms): obfuscated name of base.BaseFragment (same fragment; pages that
// extend either name share one base).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public abstract class d0<P extends IPresenter> extends BaseFragment<P> {
}
