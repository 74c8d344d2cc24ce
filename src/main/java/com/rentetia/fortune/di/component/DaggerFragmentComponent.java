package com.rentetia.fortune.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * What Dagger generates for FragmentComponent (written out: the build runs no annotation processor).
 * Each inject builds a fresh MarketModel on the AppComponent's repository manager and a
 * MarketPresenter on it, the page (as its view) and the AppComponent's error handler, and puts
 * the presenter into the page's presenter fields.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    private final FragmentModule module;
    private final AppComponent appComponent;

    private DaggerFragmentComponent(FragmentModule module, AppComponent appComponent) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private MarketPresenter presenter() {
        MarketModel model = new MarketModel(appComponent.repositoryManager());
        return new MarketPresenter(model, module.provideView(), appComponent.rxErrorHandler());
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
    public void inject(BaseActivity<MarketPresenter> activity) {
        injectPresenter(activity);
    }

    @Override
    public void inject(BaseFragment<MarketPresenter> fragment) {
        injectPresenter(fragment);
    }

    public static final class Builder {
        private FragmentModule fragmentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            if (fragmentModule == null) {
                throw new NullPointerException("fragmentModule");
            }
            this.fragmentModule = fragmentModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException("FragmentModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("AppComponent must be set");
            }
            return new DaggerFragmentComponent(fragmentModule, appComponent);
        }
    }
}
