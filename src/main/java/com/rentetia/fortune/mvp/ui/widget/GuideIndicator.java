/*
 * IndicatorController for the guide pages. newInstance creates the dot container, initialize fills
 * it with one dot per slide, and selectPosition restyles every dot. newInstance must run before
 * the other two take effect. Until then they only store the selected index in current, which
 * initialize and both colour setters reapply.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import com.github.paolorotolo.appintro.IndicatorController;

/** Dots under the guide pages: one per page, the current one wider and in the selected colour. */
public class GuideIndicator implements IndicatorController {
    private LinearLayout container;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x80FFFFFF;
    /**
     * Last selected index, kept so initialize and the colour setters can redraw the selection.
     */
    private int current;

    @Override
    public View newInstance(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        int pad = dp(context, 24);
        container.setPadding(0, 0, 0, pad);
        return container;
    }

    @Override
    public void initialize(int slideCount) {
        // Before newInstance there is no container to fill, so the call does nothing.
        if (container == null) return;
        container.removeAllViews();
        Context context = container.getContext();
        for (int i = 0; i < slideCount; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(context, 6), dp(context, 6));
            lp.setMargins(dp(context, 3), 0, dp(context, 3), 0);
            container.addView(dot, lp);
        }
        selectPosition(current);
    }

    @Override
    public void selectPosition(int index) {
        // Stored before the null check, so a selection made before the container exists is still
        // applied by a later initialize.
        current = index;
        if (container == null) return;
        Context context = container.getContext();
        for (int i = 0; i < container.getChildCount(); i++) {
            View dot = container.getChildAt(i);
            // A fresh drawable is built per dot on each call, so changing one dot's colour never
            // affects another dot.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dp(context, 3));
            shape.setColor(i == index ? selectedColor : unselectedColor);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
            // Selected dot 14 dp wide, others 6 dp. The 3 dp radius is half the 6 dp height, so
            // plain dots are circles and the selected one is a pill.
            lp.width = dp(context, i == index ? 14 : 6);
            dot.setLayoutParams(lp);
        }
    }

    @Override
    public void setSelectedIndicatorColor(int color) {
        selectedColor = color;
        selectPosition(current);
    }

    @Override
    public void setUnselectedIndicatorColor(int color) {
        unselectedColor = color;
        selectPosition(current);
    }

    private static int dp(Context context, float v) {
        // Adding 0.5 rounds to the nearest pixel; for example, 6 dp at density 2.75 is 16.5 + 0.5,
        // so 17 px.
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
