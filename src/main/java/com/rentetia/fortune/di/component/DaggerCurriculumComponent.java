package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.n0;
import com.jess.arms.base.y_MembersInjector;
import com.jess.arms.mvp.IPresenter;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.HomeModel;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageAllCurriculum;
import com.rentetia.fortune.mvp.ui.activity.home.PageHotTalk;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageRecommendNews;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageStockUserOptional;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageUserOptional;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomeFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomePageFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomePageFragment_MembersInjector;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabSmallHomeFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabSmallHomeFragment_MembersInjector;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabUserFragment;
import com.rentetia.fortune.mvp.ui.activity.live.PageLiveHome;

/**
 * What Dagger generates for CurriculumComponent (written out: the build runs no annotation processor).
 * Each inject builds a fresh HomeModel on the AppComponent's repository manager and a
 * HomePresenter on it, the page (as its view) and the AppComponent's error handler, and puts
 * the presenter into the page's presenter fields.
 */
public final class DaggerCurriculumComponent implements CurriculumComponent {
    private final HomeFragmentModule module;
    private final a_2 appComponent;

    private DaggerCurriculumComponent(HomeFragmentModule module, a_2 appComponent) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private HomePresenter presenter() {
        HomeModel model = new HomeModel(appComponent.j());
        return new HomePresenter(model, module.provideView(), appComponent.g());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void injectPresenter(Object page) {
        IPresenter presenter = presenter();
        if (page instanceof com.jess.arms.base.y) {
            y_MembersInjector.injectE((com.jess.arms.base.y) page, presenter);
        }
        if (page instanceof com.jess.arms.base.BaseActivity) {
            BaseActivity_MembersInjector.injectMPresenter((com.jess.arms.base.BaseActivity) page, presenter);
        }
        if (page instanceof com.jess.arms.base.BaseFragment) {
            BaseFragment_MembersInjector.injectE((com.jess.arms.base.BaseFragment) page, presenter);
            BaseFragment_MembersInjector.injectMPresenter((com.jess.arms.base.BaseFragment) page, presenter);
        }
    }

    @Override
    public void inject(PageAllCurriculum page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageHotTalk page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageRecommendNews page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageStockUserOptional page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageUserOptional page) {
        injectPresenter(page);
    }

    @Override
    public void inject(TabHomeFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(TabHomePageFragment page) {
        injectPresenter(page);
        TabHomePageFragment_MembersInjector.injectCommonParams(page, new n0());
    }

    @Override
    public void inject(TabSmallHomeFragment page) {
        injectPresenter(page);
        TabSmallHomeFragment_MembersInjector.injectHomePager(page, new n0());
    }

    @Override
    public void inject(TabUserFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageLiveHome page) {
        injectPresenter(page);
    }

    public static final class Builder {
        private HomeFragmentModule homeFragmentModule;
        private a_2 appComponent;

        private Builder() {
        }

        public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
            if (homeFragmentModule == null) {
                throw new NullPointerException("homeFragmentModule");
            }
            this.homeFragmentModule = homeFragmentModule;
            return this;
        }

        public Builder appComponent(a_2 appComponent) {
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
                throw new IllegalStateException("a_2 must be set");
            }
            return new DaggerCurriculumComponent(homeFragmentModule, appComponent);
        }
    }
}
