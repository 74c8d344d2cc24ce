package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import com.jess.arms.base.n0;

/**
 * What Dagger writes for the @Inject field of TabHomePageFragment (the page's request paging
 * parameters), called by DaggerCurriculumComponent.
 */
public final class TabHomePageFragment_MembersInjector {
    private TabHomePageFragment_MembersInjector() {
    }

    public static void injectCommonParams(TabHomePageFragment instance, n0 commonParams) {
        instance.commonParams = commonParams;
    }
}
