package com.rentetia.fortune.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.model.CurriculumModel;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the pages that take a CurriculumPresenter: it hands out the page itself as the
 * contract view and CurriculumModel as the contract model.
 */
@Module
public class CurriculumModule {
    private final CurriculumContract.CurriculumView view;

    public CurriculumModule(CurriculumContract.CurriculumView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CurriculumContract.CurriculumView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public CurriculumContract.CurriculumModel2 provideModel(CurriculumModel model) {
        return model;
    }
}
