package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;

/**
 * End of the index name's show animation on the watch-list page: the name turns bold while the index
 * popup is open (closing it sets the default typeface back).
 */
public class IndexNameAnimatorListener extends AnimatorListenerAdapter {
    private final TabOptionalFragment page;

    public IndexNameAnimatorListener(TabOptionalFragment page) {
        this.page = page;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (page.tvIndexName != null) {
            page.tvIndexName.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
