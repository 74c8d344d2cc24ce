package com.rentetia.fortune.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.rentetia.fortune.mvp.presenter.HomePresenter;

import dagger.Component;

/**
 * Dagger component of the pages that get a HomePresenter through HomeFragmentModule. builder() is
 * the entry the pages call; DaggerCurriculumComponent is the class Dagger would write for it. The pages are
 * injected through their MVPArms base class (BaseActivity for activities, BaseFragment for fragments),
 * where the presenter field lives.
 */
@ActivityScope
@Component(modules = HomeFragmentModule.class, dependencies = AppComponent.class)
public interface CurriculumComponent {
    void inject(BaseActivity<HomePresenter> activity);

    void inject(BaseFragment<HomePresenter> fragment);

    static DaggerCurriculumComponent.Builder builder() {
        return DaggerCurriculumComponent.builder();
    }
}
