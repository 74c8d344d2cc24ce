package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.y_MembersInjector;
import com.jess.arms.mvp.IPresenter;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageMarket;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageRvMarket;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabOptionalFragment;
import com.rentetia.fortune.mvp.ui.activity.market.PagePlateDetail;
import com.rentetia.fortune.mvp.ui.activity.market.PagePlateIngredient;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.KlinePlateStockFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.KlineStockOtherFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageBriefing;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageFundCart;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageOrStopFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PagePlateIngredientFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PagePlateListTab;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PagePlateMainFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageUpDownDistribution;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageUserMainFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageYesterdayFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PlateTabFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.TimePlateFragment;

/**
 * What Dagger generates for FragmentComponent (written out: the build runs no annotation processor).
 * Each inject builds a fresh MarketModel on the AppComponent's repository manager and a
 * MarketPresenter on it, the page (as its view) and the AppComponent's error handler, and puts
 * the presenter into the page's presenter fields.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    private final FragmentModule module;
    private final a_2 appComponent;

    private DaggerFragmentComponent(FragmentModule module, a_2 appComponent) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private MarketPresenter presenter() {
        MarketModel model = new MarketModel(appComponent.j());
        return new MarketPresenter(model, module.provideView(), appComponent.g());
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
    public void inject(PageMarket page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageRvMarket page) {
        injectPresenter(page);
    }

    @Override
    public void inject(TabOptionalFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PagePlateDetail page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PagePlateIngredient page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageStockDetail page) {
        injectPresenter(page);
    }

    @Override
    public void inject(KlinePlateStockFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(KlineStockOtherFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageBriefing page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageFundCart page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageOrStopFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PagePlateIngredientFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PagePlateListTab page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PagePlateMainFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageUpDownDistribution page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageUserMainFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageYesterdayFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PlateTabFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(TimePlateFragment page) {
        injectPresenter(page);
    }

    public static final class Builder {
        private FragmentModule fragmentModule;
        private a_2 appComponent;

        private Builder() {
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            if (fragmentModule == null) {
                throw new NullPointerException("fragmentModule");
            }
            this.fragmentModule = fragmentModule;
            return this;
        }

        public Builder appComponent(a_2 appComponent) {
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
                throw new IllegalStateException("a_2 must be set");
            }
            return new DaggerFragmentComponent(fragmentModule, appComponent);
        }
    }
}
