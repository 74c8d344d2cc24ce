package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.HomeModule;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageHomeUserOptional;

import dagger.Component;

/**
 * Dagger component of the pages that get a HomePresenter through HomeModule. builder() is
 * the entry the pages call; DaggerHomeComponent is the class Dagger would write for it.
 */
@ActivityScope
@Component(modules = HomeModule.class, dependencies = a_2.class)
public interface HomeComponent {
    void inject(PageHomeUserOptional page);

    static DaggerHomeComponent.Builder builder() {
        return DaggerHomeComponent.builder();
    }
}
