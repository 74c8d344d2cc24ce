// Stand-in for UltraViewPager (com.tmall.ultraviewpager, com.alibaba.android:ultraviewpager). The served
// artifact is built on the pre-AndroidX support ViewPager, so this stand-in wraps the androidx ViewPager.
// Written from the callers in this repo; the obfuscated names they call (a, e, f and the indicator
// builder letters) are kept.
package com.tmall.ultraviewpager;

/** Builds the page indicator: icons, gravity, spacing, margins. */
public interface IUltraIndicatorBuilder {
    /** Orientation of the dots. */
    IUltraIndicatorBuilder a(UltraViewPager.Orientation orientation);
    /** Gravity inside the pager. */
    IUltraIndicatorBuilder f(int gravity);
    /** Icon of the other pages. */
    IUltraIndicatorBuilder e(int normalResId);
    /** Icon of the current page. */
    IUltraIndicatorBuilder b(int focusResId);
    /** Space between icons. */
    IUltraIndicatorBuilder g(int indicatorPadding);
    /** Margins: left, top, right, bottom. */
    IUltraIndicatorBuilder a(int left, int top, int right, int bottom);
    /** Shows the indicator. */
    void build();
}
