// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: rounded corners for a view through its outline.
package com.sw.style;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a view to a rounded rectangle. */
public class CornerOutlineHelper {
    private final View view;
    private float radius;

    public CornerOutlineHelper(View view) {
        this.view = view;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        view.invalidateOutline();
    }

    public void setCornerRadius(float radius) { setRadius(radius); }
}
