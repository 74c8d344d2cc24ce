package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import com.jess.arms.base.n0;

/**
 * What Dagger writes for the @Inject field of TabSmallHomeFragment (the page's paging
 * parameters), called by DaggerCurriculumComponent.
 */
public final class TabSmallHomeFragment_MembersInjector {
    private TabSmallHomeFragment_MembersInjector() {
    }

    public static void injectHomePager(TabSmallHomeFragment instance, n0 homePager) {
        instance.homePager = homePager;
    }
}
