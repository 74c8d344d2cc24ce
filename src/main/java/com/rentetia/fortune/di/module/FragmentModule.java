package com.rentetia.fortune.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.model.MarketModel;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the pages that take a MarketPresenter: it hands out the page itself as the
 * contract view and MarketModel as the contract model.
 */
@Module
public class FragmentModule {
    private final PlateContract.MarketView view;

    public FragmentModule(PlateContract.MarketView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PlateContract.MarketView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public PlateContract.Model provideModel(MarketModel model) {
        return model;
    }
}
