/*
 * Rounds a view's corners by installing an outline provider that returns a rounded rectangle over
 * the view's bounds, and by switching on outline clipping.
 */
package com.example.marketmain.widget.round;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle through its outline.
 */
public class ViewStyleSetter {

    private final View mView;

    public ViewStyleSetter(View view) {
        mView = view;
    }

    public void setRound(int radius) {
        setRound((float) radius);
    }

    public void setRound(final float radius) {
        mView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Bounds are read on every outline query, so the rounding follows later size
                // changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        mView.setClipToOutline(true);
        mView.invalidateOutline();
    }

    public void clearShapeStyle() {
        // Only clipping is switched off; the rounded outline provider stays installed.
        mView.setClipToOutline(false);
    }
}
