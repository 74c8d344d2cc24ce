package com.rentetia.fortune.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.HomeModule;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.rentetia.fortune.mvp.presenter.HomePresenter;

import dagger.Component;

/**
 * Dagger component of the pages that get a HomePresenter through HomeModule. builder() is
 * the entry the pages call; DaggerHomeComponent is the class Dagger would write for it. The pages are
 * injected through their MVPArms base class (BaseActivity for activities, BaseFragment for fragments),
 * where the presenter field lives.
 */
@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(BaseActivity<HomePresenter> activity);

    void inject(BaseFragment<HomePresenter> fragment);

    static DaggerHomeComponent.Builder builder() {
        return DaggerHomeComponent.builder();
    }
}
