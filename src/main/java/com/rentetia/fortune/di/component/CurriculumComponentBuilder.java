package com.rentetia.fortune.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;

import dagger.Component;

/**
 * Dagger component of the pages that get a CurriculumPresenter through CurriculumModule. builder() is
 * the entry the pages call; DaggerCurriculumComponentBuilder is the class Dagger would write for it. The pages are
 * injected through their MVPArms base class (BaseActivity for activities, BaseFragment for fragments),
 * where the presenter field lives.
 */
@ActivityScope
@Component(modules = CurriculumModule.class, dependencies = AppComponent.class)
public interface CurriculumComponentBuilder {
    void inject(BaseActivity<CurriculumPresenter> activity);

    void inject(BaseFragment<CurriculumPresenter> fragment);

    static DaggerCurriculumComponentBuilder.Builder builder() {
        return DaggerCurriculumComponentBuilder.builder();
    }
}
