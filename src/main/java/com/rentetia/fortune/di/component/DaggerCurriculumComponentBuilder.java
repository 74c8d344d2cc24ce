package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.y_MembersInjector;
import com.jess.arms.mvp.IPresenter;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.CurriculumModel;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.activity.curricukum.PageClassRate;
import com.rentetia.fortune.mvp.ui.activity.curricukum.PageCurriculum;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageCurriculumCatalogue;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageCurriculumInfo;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageCurriculumItem;
import com.rentetia.fortune.mvp.ui.activity.home.PageHotTalkDetail;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageHomeExcludeNews;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabIntelligenceFragment;
import com.rentetia.fortune.mvp.ui.activity.live.PageIntelligenceDetail;
import com.rentetia.fortune.mvp.ui.activity.live.PageInvestIndex;
import com.rentetia.fortune.mvp.ui.activity.live.PageLiveDetail;
import com.rentetia.fortune.mvp.ui.activity.live.PagePhotoLive;
import com.rentetia.fortune.mvp.ui.activity.live.PageSmallScrip;
import com.rentetia.fortune.mvp.ui.activity.live.PageSourceIntelligence;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageContentLive;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageCurriculumFragment;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageIntelligenceFragment;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageInteractionLive;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PagePrevious;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageSynopsis;

/**
 * What Dagger generates for CurriculumComponentBuilder (written out: the build runs no annotation processor).
 * Each inject builds a fresh CurriculumModel on the AppComponent's repository manager and a
 * CurriculumPresenter on it, the page (as its view) and the AppComponent's error handler, and puts
 * the presenter into the page's presenter fields.
 */
public final class DaggerCurriculumComponentBuilder implements CurriculumComponentBuilder {
    private final CurriculumModule module;
    private final a_2 appComponent;

    private DaggerCurriculumComponentBuilder(CurriculumModule module, a_2 appComponent) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CurriculumPresenter presenter() {
        CurriculumModel model = new CurriculumModel(appComponent.j());
        return new CurriculumPresenter(model, module.provideView(), appComponent.g());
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
    public void inject(PageClassRate page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageCurriculum page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageCurriculumCatalogue page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageCurriculumInfo page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageCurriculumItem page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageHotTalkDetail page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageHomeExcludeNews page) {
        injectPresenter(page);
    }

    @Override
    public void inject(TabIntelligenceFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageIntelligenceDetail page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageInvestIndex page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageLiveDetail page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PagePhotoLive page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageSmallScrip page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageSourceIntelligence page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageContentLive page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageCurriculumFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageIntelligenceFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageInteractionLive page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PagePrevious page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageSynopsis page) {
        injectPresenter(page);
    }

    public static final class Builder {
        private CurriculumModule curriculumModule;
        private a_2 appComponent;

        private Builder() {
        }

        public Builder curriculumModule(CurriculumModule curriculumModule) {
            if (curriculumModule == null) {
                throw new NullPointerException("curriculumModule");
            }
            this.curriculumModule = curriculumModule;
            return this;
        }

        public Builder appComponent(a_2 appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        public CurriculumComponentBuilder build() {
            if (curriculumModule == null) {
                throw new IllegalStateException("CurriculumModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("a_2 must be set");
            }
            return new DaggerCurriculumComponentBuilder(curriculumModule, appComponent);
        }
    }
}
