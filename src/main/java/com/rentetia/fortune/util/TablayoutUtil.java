package com.rentetia.fortune.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab bar helpers: bind a sliding tab bar to its pager, make the selected title bigger and bold,
 * and narrow the indicator of a material tab bar.
 */
public class TablayoutUtil {

    /**
     * Binds the tab bar to the pager (titles from the pager adapter) and marks the current page.
     */
    public static void setTabLayoutWithViewPager(SlidingTabLayout tabLayout, ViewPager viewPager) {
        tabLayout.setViewPager(viewPager);
        setTextSize(tabLayout, viewPager.getCurrentItem());
    }

    /** Selected title 16sp bold, the others 14sp. */
    public static void setTextSize(SlidingTabLayout tabLayout, int position) {
        setTextSize(tabLayout, position, 16, 14);
    }

    /** Selected title 18sp bold, the others 14sp. */
    public static void setTextSize18_14(SlidingTabLayout tabLayout, int position) {
        setTextSize(tabLayout, position, 18, 14);
    }

    /** Selected title 20sp bold, the others 16sp. */
    public static void setTextSize20_16(SlidingTabLayout tabLayout, int position) {
        setTextSize(tabLayout, position, 20, 16);
    }

    private static void setTextSize(SlidingTabLayout tabLayout, int position, float selectedSp, float normalSp) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView title = tabLayout.getTitleView(i);
            if (title == null) {
                continue;
            }
            boolean selected = i == position;
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSp : normalSp);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Narrows the indicator of each tab by giving the tab views left and right margins (in dp);
     * the indicator follows the tab view's width.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        float density = tabs.getResources().getDisplayMetrics().density;
        int left = (int) (leftDip * density + 0.5f);
        int right = (int) (rightDip * density + 0.5f);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
