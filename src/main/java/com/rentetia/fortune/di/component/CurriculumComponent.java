package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageAllCurriculum;
import com.rentetia.fortune.mvp.ui.activity.home.PageHotTalk;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageRecommendNews;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageStockUserOptional;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageUserOptional;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomeFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomePageFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabSmallHomeFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabUserFragment;
import com.rentetia.fortune.mvp.ui.activity.live.PageLiveHome;

import dagger.Component;

/**
 * Dagger component of the pages that get a HomePresenter through HomeFragmentModule. builder() is
 * the entry the pages call; DaggerCurriculumComponent is the class Dagger would write for it.
 */
@ActivityScope
@Component(modules = HomeFragmentModule.class, dependencies = a_2.class)
public interface CurriculumComponent {
    void inject(PageAllCurriculum page);

    void inject(PageHotTalk page);

    void inject(PageRecommendNews page);

    void inject(PageStockUserOptional page);

    void inject(PageUserOptional page);

    void inject(TabHomeFragment page);

    void inject(TabHomePageFragment page);

    void inject(TabSmallHomeFragment page);

    void inject(TabUserFragment page);

    void inject(PageLiveHome page);

    static DaggerCurriculumComponent.Builder builder() {
        return DaggerCurriculumComponent.builder();
    }
}
