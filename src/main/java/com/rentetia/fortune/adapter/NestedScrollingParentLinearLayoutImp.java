/*
 * Collapses a header before letting a nested child scroll. During a nested pre-scroll this layout
 * scrolls itself by up to mCanScrollDistance pixels, and scrollTo clamps every scroll into that
 * range, so only the part it could take is reported as consumed. After inflation it looks up the
 * ViewPager and the tab strip. Each measure pass then resizes the pager to fill the height left
 * below the tab strip and a caller-set title height. Every scroll change is passed on to an
 * optional listener.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;

/**
 * 嵌套滑动父布局：先滑动自身头部，头部收起后再交给子View滑动
 */
public class NestedScrollingParentLinearLayoutImp extends LinearLayout implements NestedScrollingParent2 {

    private OverScroller mScroller;
    private NestedScrollingParentHelper helper = new NestedScrollingParentHelper(this);
    /**
     * Upper bound for getScrollY, enforced in scrollTo; it is 500 pixels until
     * setmCanScrollDistance changes it.
     */
    private int mCanScrollDistance = 500;//最大滑动距离（头部View高度）
    RelativeLayout mTitleLayout;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    /**
     * Stays 0 until setTitleLayoutHeight is called, and while it is 0 onMeasure leaves the pager
     * height alone.
     */
    private int titleLayoutHeight;

    public NestedScrollingParentLinearLayoutImp(Context context) {
        super(context);
        this.mScroller = new OverScroller(context);
    }

    public NestedScrollingParentLinearLayoutImp(Context context, AttributeSet attrs) {
        super(context, attrs);

        mScroller = new OverScroller(context);
    }

    public NestedScrollingParentLinearLayoutImp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
    }

    public int getmCanScrollDistance() {
        return mCanScrollDistance;
    }

    public void setmCanScrollDistance(int mCanScrollDistance) {
        this.mCanScrollDistance = mCanScrollDistance;
    }

    public int getTitleLayoutHeight() {
        return titleLayoutHeight;
    }

    public void setTitleLayoutHeight(int titleLayoutHeight) {
        this.titleLayoutHeight = titleLayoutHeight;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Accepts every nested scroll, whatever the axes or input type, so onNestedPreScroll sees
        // all child scroll events.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(View target, int type) {

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Pulling down with the header fully shown consumes nothing, so the child gets the whole
        // dy.
        if (dy < 0 && getScrollY() == 0) {
            //下拉，并且自身已经完全显示
            onStopNestedScroll(target, type);
            return;
        }
        boolean parentScrollUp = dy > 0 && getScrollY() < mCanScrollDistance;//上滑，头部还没有完全隐藏
        boolean parentScrollDown = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1);
        //下拉，子view已经滑到顶部，由父view滑动
        if (parentScrollUp || parentScrollDown) {
            //若父容器可以滑动，我们就让父容器滑动dy
            int oldScrollY = getScrollY();
            // scrollBy goes through the clamped scrollTo, so the consumed amount may be smaller
            // than dy. For example, scrollY 450, limit 500 and dy 80 call scrollTo(0, 530), which
            // is clamped to 500, so 50 is consumed and the child keeps the other 30.
            scrollBy(0, dy);
            //记录下父容器消耗的距离
            consumed[1] = getScrollY() - oldScrollY;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            //不能向下滑动了
            y = 0;
        }
        if (y > mCanScrollDistance) {
            //不能向上滑动了
            y = mCanScrollDistance;
        }
        // Only forwards to the base class when the clamped position differs from the current one.
        if (getScrollY() != y) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If either id is absent from the inflated children, the lookup yields null and onMeasure
        // skips the resizing.
        mViewPager = findViewById(R.id.vp_studio);
        mTabLayout = findViewById(R.id.tab_studio);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass measures the layout and the tab strip so their heights can be read. For
        // example, a height of 1800 with a tab of 120 and a title of 200 gives a pager 1480 tall.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置ViewPager的高度为自身高度-Tab高度-标题栏高度
        if (mViewPager != null && mTabLayout != null && titleLayoutHeight > 0) {
            ViewGroup.LayoutParams viewPagerLayoutParams = mViewPager.getLayoutParams();
            viewPagerLayoutParams.height =
                    getMeasuredHeight() - mTabLayout.getMeasuredHeight() - titleLayoutHeight;
            mViewPager.setLayoutParams(viewPagerLayoutParams);
        }
        // Measures again so the pager's new height takes effect in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != onScrollChangedOfNestedScrollingImp) {
            // Called for every change of scroll position, whether it came from nested scrolling or
            // from a direct scrollTo.
            onScrollChangedOfNestedScrollingImp.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedOfNestedScrollingImp {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedOfNestedScrollingImp onScrollChangedOfNestedScrollingImp;

    public OnScrollChangedOfNestedScrollingImp getOnScrollChangedOfNestedScrollingImp() {
        return onScrollChangedOfNestedScrollingImp;
    }

    public void setOnScrollChangedOfNestedScrollingImp(OnScrollChangedOfNestedScrollingImp onScrollChangedOfNestedScrollingImp) {
        this.onScrollChangedOfNestedScrollingImp = onScrollChangedOfNestedScrollingImp;
    }
}
