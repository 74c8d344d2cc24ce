package com.rentetia.fortune.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.HomeModel;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.rentetia.fortune.mvp.presenter.HomePresenter;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * What Dagger generates for CurriculumComponent (written out: the build runs no annotation processor).
 * Each inject builds a fresh HomeModel on the AppComponent's repository manager and a
 * HomePresenter on it, the page (as its view) and the AppComponent's error handler, and puts
 * the presenter into the page's presenter fields.
 */
public final class DaggerCurriculumComponent implements CurriculumComponent {
    private final HomeFragmentModule module;
    private final AppComponent appComponent;

    private DaggerCurriculumComponent(HomeFragmentModule module, AppComponent appComponent) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private HomePresenter presenter() {
        HomeModel model = new HomeModel(appComponent.repositoryManager());
        return new HomePresenter(model, module.provideView(), appComponent.rxErrorHandler());
    }

    /**
     * The pages' own @Inject fields: a fresh PageHelper (paging parameters) for each, as PageHelper's constructor
     * gives. Read by reflection so that this class does not name the pages (which would tie every
     * page of the component to every other at compile time).
     */
    private static void injectPageFields(Object page) {
        for (Class<?> c = page.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class) && field.getType() == PageHelper.class) {
                    try {
                        field.setAccessible(true);
                        field.set(page, new PageHelper());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void injectPresenter(Object page) {
        injectPageFields(page);
        IPresenter presenter = presenter();
        if (page instanceof com.jess.arms.base.BaseActivity) {
            BaseActivity_MembersInjector.injectE((com.jess.arms.base.BaseActivity) page, presenter);
            BaseActivity_MembersInjector.injectMPresenter((com.jess.arms.base.BaseActivity) page, presenter);
        }
        if (page instanceof com.jess.arms.base.BaseFragment) {
            BaseFragment_MembersInjector.injectE((com.jess.arms.base.BaseFragment) page, presenter);
            BaseFragment_MembersInjector.injectMPresenter((com.jess.arms.base.BaseFragment) page, presenter);
        }
    }

    @Override
    public void inject(BaseActivity<HomePresenter> activity) {
        injectPresenter(activity);
    }

    @Override
    public void inject(BaseFragment<HomePresenter> fragment) {
        injectPresenter(fragment);
    }

    public static final class Builder {
        private HomeFragmentModule homeFragmentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
            if (homeFragmentModule == null) {
                throw new NullPointerException("homeFragmentModule");
            }
            this.homeFragmentModule = homeFragmentModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        public CurriculumComponent build() {
            if (homeFragmentModule == null) {
                throw new IllegalStateException("HomeFragmentModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("AppComponent must be set");
            }
            return new DaggerCurriculumComponent(homeFragmentModule, appComponent);
        }
    }
}
