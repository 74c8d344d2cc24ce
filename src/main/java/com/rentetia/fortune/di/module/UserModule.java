package com.rentetia.fortune.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the pages that take a UserPresenter: it hands out the page itself as the
 * contract view and UserModel as the contract model.
 */
@Module
public class UserModule {
    private final UserContract.UserView view;

    public UserModule(UserContract.UserView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public UserContract.UserView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public UserContract.Model provideModel(UserModel model) {
        return model;
    }
}
