package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.CurriculumModule;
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

import dagger.Component;

/**
 * Dagger component of the pages that get a CurriculumPresenter through CurriculumModule. builder() is
 * the entry the pages call; DaggerCurriculumComponentBuilder is the class Dagger would write for it.
 */
@ActivityScope
@Component(modules = CurriculumModule.class, dependencies = a_2.class)
public interface CurriculumComponentBuilder {
    void inject(PageClassRate page);

    void inject(PageCurriculum page);

    void inject(PageCurriculumCatalogue page);

    void inject(PageCurriculumInfo page);

    void inject(PageCurriculumItem page);

    void inject(PageHotTalkDetail page);

    void inject(PageHomeExcludeNews page);

    void inject(TabIntelligenceFragment page);

    void inject(PageIntelligenceDetail page);

    void inject(PageInvestIndex page);

    void inject(PageLiveDetail page);

    void inject(PagePhotoLive page);

    void inject(PageSmallScrip page);

    void inject(PageSourceIntelligence page);

    void inject(PageContentLive page);

    void inject(PageCurriculumFragment page);

    void inject(PageIntelligenceFragment page);

    void inject(PageInteractionLive page);

    void inject(PagePrevious page);

    void inject(PageSynopsis page);

    static DaggerCurriculumComponentBuilder.Builder builder() {
        return DaggerCurriculumComponentBuilder.builder();
    }
}
