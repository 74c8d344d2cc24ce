package com.rentetia.fortune.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.UserModule;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.rentetia.fortune.mvp.presenter.UserPresenter;

import dagger.Component;

/**
 * Dagger component of the pages that get a UserPresenter through UserModule. builder() is
 * the entry the pages call; DaggerUserComponent is the class Dagger would write for it. The pages are
 * injected through their MVPArms base class (BaseActivity for activities, BaseFragment for fragments),
 * where the presenter field lives.
 */
@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    void inject(BaseActivity<UserPresenter> activity);

    void inject(BaseFragment<UserPresenter> fragment);

    static DaggerUserComponent.Builder builder() {
        return DaggerUserComponent.builder();
    }
}
