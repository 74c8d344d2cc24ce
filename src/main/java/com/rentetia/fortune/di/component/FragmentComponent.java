package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.FragmentModule;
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

import dagger.Component;

/**
 * Dagger component of the pages that get a MarketPresenter through FragmentModule. builder() is
 * the entry the pages call; DaggerFragmentComponent is the class Dagger would write for it.
 */
@ActivityScope
@Component(modules = FragmentModule.class, dependencies = a_2.class)
public interface FragmentComponent {
    void inject(PageMarket page);

    void inject(PageRvMarket page);

    void inject(TabOptionalFragment page);

    void inject(PagePlateDetail page);

    void inject(PagePlateIngredient page);

    void inject(PageStockDetail page);

    void inject(KlinePlateStockFragment page);

    void inject(KlineStockOtherFragment page);

    void inject(PageBriefing page);

    void inject(PageFundCart page);

    void inject(PageOrStopFragment page);

    void inject(PagePlateIngredientFragment page);

    void inject(PagePlateListTab page);

    void inject(PagePlateMainFragment page);

    void inject(PageUpDownDistribution page);

    void inject(PageUserMainFragment page);

    void inject(PageYesterdayFragment page);

    void inject(PlateTabFragment page);

    void inject(TimePlateFragment page);

    static DaggerFragmentComponent.Builder builder() {
        return DaggerFragmentComponent.builder();
    }
}
