/*
 * AppBarLayout behavior that adjusts nested flings before passing them to AppBarLayout.Behavior.
 * onNestedPreScroll records whether the last scroll step had a positive dy. onNestedFling uses
 * that flag to set the fling's sign, and for a RecyclerView fling toward the top it marks the
 * fling consumed while the list is far from its start.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    private boolean isPositive;

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Align the fling direction with the last pre-scroll direction
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            // Only the sign changes, never the magnitude; a zero velocity is left as is.
            velocityY = velocityY * -1;
        }

        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstVisibleChild = recyclerView.getChildAt(0);
            final int position = recyclerView.getChildAdapterPosition(firstVisibleChild);
            // True when the first visible child is at adapter position 4 or later: position 10
            // gives true, position 2 gives false.
            consumed = position > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // A dy of 0 counts as not positive.
        isPositive = dy > 0 ? true : false;
    }
}
