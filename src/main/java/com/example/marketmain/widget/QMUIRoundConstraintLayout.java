/*
 * Rounds the layout's corners by installing an outline provider that returns a rounded rectangle
 * of the view's current size. Outline clipping is turned on only for a positive radius.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout clipped to rounded corners (radius in px, 0 = square).
 */
public class QMUIRoundConstraintLayout extends ConstraintLayout {

    private float mRadius;

    public QMUIRoundConstraintLayout(Context context) {
        super(context);
    }

    public QMUIRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the field and the view size at each outline query, so the corners stay
                // right after a resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        setClipToOutline(radius > 0);
        // Makes the view ask the provider again, so the new radius is used.
        invalidateOutline();
    }

    public float getRadius() {
        return mRadius;
    }
}
