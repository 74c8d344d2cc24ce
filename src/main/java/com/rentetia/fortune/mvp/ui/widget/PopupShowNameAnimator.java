package com.rentetia.fortune.mvp.ui.widget;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/** The index name growing (to 1.2 times) as the index popup opens; PopupDismissNameAnimator shrinks it back. */
public class PopupShowNameAnimator extends BaseViewAnimator {
    static final float NAME_SCALE = 1.2f;

    @Override
    protected void prepare(View target) {
        target.setPivotX(0);
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1f, NAME_SCALE),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, NAME_SCALE));
    }
}
