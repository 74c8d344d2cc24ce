// Stand-in for UltraViewPager (com.tmall.ultraviewpager, com.alibaba.android:ultraviewpager). The served
// artifact is built on the pre-AndroidX support ViewPager, so this stand-in wraps the androidx ViewPager.
// Written from the callers in this repo; the obfuscated names they call (a, e, f and the indicator
// builder letters) are kept.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;

/** Draws one icon (or dot) per page, the current page's with the focus icon. */
public class UltraViewPagerIndicator extends View implements IUltraIndicatorBuilder {
    private final UltraViewPager mPager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UltraViewPager.Orientation mOrientation = UltraViewPager.Orientation.HORIZONTAL;
    private int mGravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private Bitmap mNormal, mFocus;
    private int mSpacing;
    private int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;

    public UltraViewPagerIndicator(Context context, UltraViewPager pager) {
        super(context);
        mPager = pager;
        pager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { invalidate(); }
        });
    }

    @Override public IUltraIndicatorBuilder a(UltraViewPager.Orientation orientation) { mOrientation = orientation; return this; }
    @Override public IUltraIndicatorBuilder f(int gravity) { mGravity = gravity; return this; }
    @Override public IUltraIndicatorBuilder e(int normalResId) { mNormal = BitmapFactory.decodeResource(getResources(), normalResId); return this; }
    @Override public IUltraIndicatorBuilder b(int focusResId) { mFocus = BitmapFactory.decodeResource(getResources(), focusResId); return this; }
    @Override public IUltraIndicatorBuilder g(int indicatorPadding) { mSpacing = indicatorPadding; return this; }
    @Override public IUltraIndicatorBuilder a(int left, int top, int right, int bottom) {
        mMarginLeft = left; mMarginTop = top; mMarginRight = right; mMarginBottom = bottom; return this;
    }

    @Override
    public void build() {
        if (getParent() == null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mPager.addView(this, lp);
        }
        invalidate();
    }

    private int itemSize() {
        if (mNormal != null) return Math.max(mNormal.getWidth(), mFocus != null ? mFocus.getWidth() : 0);
        return (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        if (count <= 1) return;
        int current = mPager.getCurrentItem();
        int size = itemSize();
        boolean horizontal = mOrientation == UltraViewPager.Orientation.HORIZONTAL;
        int length = count * size + (count - 1) * mSpacing;
        int areaW = getWidth() - mMarginLeft - mMarginRight, areaH = getHeight() - mMarginTop - mMarginBottom;
        int w = horizontal ? length : size, h = horizontal ? size : length;
        int hg = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK, vg = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float x = mMarginLeft + (hg == Gravity.LEFT ? 0 : hg == Gravity.RIGHT ? areaW - w : (areaW - w) / 2f);
        float y = mMarginTop + (vg == Gravity.TOP ? 0 : vg == Gravity.BOTTOM ? areaH - h : (areaH - h) / 2f);
        for (int i = 0; i < count; i++) {
            Bitmap icon = i == current && mFocus != null ? mFocus : mNormal;
            if (icon != null) {
                canvas.drawBitmap(icon, x, y, null);
            } else {
                mPaint.setColor(i == current ? Color.WHITE : Color.GRAY);
                canvas.drawCircle(x + size / 2f, y + size / 2f, size / 2f, mPaint);
            }
            if (horizontal) x += size + mSpacing; else y += size + mSpacing;
        }
    }
}
