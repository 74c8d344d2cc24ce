package com.rentetia.fortune.mvp.ui.widget;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/** The index name shrinking back to its size as the index popup closes (the reverse of PopupShowNameAnimator). */
public class PopupDismissNameAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        target.setPivotX(0);
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", PopupShowNameAnimator.NAME_SCALE, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", PopupShowNameAnimator.NAME_SCALE, 1f));
    }
}
