package com.rentetia.fortune.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.model.HomeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the pages that take a HomePresenter: it hands out the page itself as the
 * contract view and HomeModel as the contract model.
 */
@Module
public class HomeModule {
    private final HomeContract.LiveHomeView view;

    public HomeModule(HomeContract.LiveHomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public HomeContract.LiveHomeView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
