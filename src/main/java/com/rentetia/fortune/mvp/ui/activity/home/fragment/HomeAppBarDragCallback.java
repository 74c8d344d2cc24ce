package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Drag rule of the home page's app bar while its header is collapsed: the bar can't be dragged (the
 * page opens the header again itself and then installs a callback that allows dragging).
 */
public class HomeAppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
    /** page: the home page whose collapsed header it holds. */
    public HomeAppBarDragCallback(TabHomePageFragment page) {
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
