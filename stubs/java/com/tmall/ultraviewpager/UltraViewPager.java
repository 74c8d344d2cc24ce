// Stand-in for UltraViewPager (com.tmall.ultraviewpager, com.alibaba.android:ultraviewpager). The served
// artifact is built on the pre-AndroidX support ViewPager, so this stand-in wraps the androidx ViewPager.
// Written from the callers in this repo; the obfuscated names they call (a, e, f and the indicator
// builder letters) are kept.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A ViewPager in a RelativeLayout, with an optional page indicator over it. */
public class UltraViewPager extends RelativeLayout {
    public enum ScrollMode { HORIZONTAL, VERTICAL }
    public enum Orientation { HORIZONTAL, VERTICAL }

    private final ViewPager mViewPager;
    private UltraViewPagerIndicator mIndicator;
    private ScrollMode mScrollMode = ScrollMode.HORIZONTAL;
    private boolean mInfiniteLoop;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public UltraViewPager(Context context) { this(context, null); }
    public UltraViewPager(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() { return mViewPager; }

    public void setAdapter(PagerAdapter adapter) { mViewPager.setAdapter(adapter); }
    public PagerAdapter getAdapter() { return mViewPager.getAdapter(); }

    /** Tells the adapter its data changed and redraws the indicator. */
    public void f() {
        if (mViewPager.getAdapter() != null) mViewPager.getAdapter().notifyDataSetChanged();
        if (mIndicator != null) mIndicator.invalidate();
    }

    public void setOffscreenPageLimit(int limit) { mViewPager.setOffscreenPageLimit(limit); }
    public void setCurrentItem(int item) { mViewPager.setCurrentItem(item); }
    public void setCurrentItem(int item, boolean smoothScroll) { mViewPager.setCurrentItem(item, smoothScroll); }
    /** Obfuscated setCurrentItem(item, smoothScroll). */
    public void a(int item, boolean smoothScroll) { setCurrentItem(item, smoothScroll); }
    public int getCurrentItem() { return mViewPager.getCurrentItem(); }

    /** One listener at a time, replacing the previous one. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mPageChangeListener != null) mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = listener;
        if (listener != null) mViewPager.addOnPageChangeListener(listener);
    }
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) { mViewPager.addOnPageChangeListener(listener); }

    public void setScrollMode(ScrollMode mode) { mScrollMode = mode; }
    public ScrollMode getScrollMode() { return mScrollMode; }
    public void setInfiniteLoop(boolean loop) { mInfiniteLoop = loop; }

    /** Creates the indicator (initIndicator); configure it through getIndicator() and build(). */
    public IUltraIndicatorBuilder e() {
        if (mIndicator == null) mIndicator = new UltraViewPagerIndicator(getContext(), this);
        return mIndicator;
    }

    public IUltraIndicatorBuilder getIndicator() { return mIndicator; }
}
