package com.rentetia.fortune.view.banner;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

/**
 * Gallery-style banner: the banner's pager is inset by leftMargin/rightMargin pixels and its pages
 * are spaced by pageMargin pixels, with clipping off so the neighbouring pages show at the sides.
 */
public class BannerUtils {

    public static void setPagerMargin(Banner banner, int pageMargin, int leftMargin, int rightMargin) {
        banner.setClipChildren(false);
        ViewPager viewPager = banner.getViewPager();
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(pageMargin);
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = leftMargin;
            ((ViewGroup.MarginLayoutParams) lp).rightMargin = rightMargin;
            viewPager.setLayoutParams(lp);
        }
    }
}
