package com.example.marketmain.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Common set-up of the module's lists.
 */
public final class UIHelper {

    private UIHelper() {
    }

    /**
     * Gives the list its layout manager, a fixed size and no change animation (quote rows are
     * refreshed often, a cross-fade on each refresh would flicker).
     */
    public static void defaultRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
