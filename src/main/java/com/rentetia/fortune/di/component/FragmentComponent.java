package com.rentetia.fortune.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.FragmentModule;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;

import dagger.Component;

/**
 * Dagger component of the pages that get a MarketPresenter through FragmentModule. builder() is
 * the entry the pages call; DaggerFragmentComponent is the class Dagger would write for it. The pages are
 * injected through their MVPArms base class (BaseActivity for activities, BaseFragment for fragments),
 * where the presenter field lives.
 */
@ActivityScope
@Component(modules = FragmentModule.class, dependencies = AppComponent.class)
public interface FragmentComponent {
    void inject(BaseActivity<MarketPresenter> activity);

    void inject(BaseFragment<MarketPresenter> fragment);

    static DaggerFragmentComponent.Builder builder() {
        return DaggerFragmentComponent.builder();
    }
}
