// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout.layout;

/** A section whose items share each row among spanCount columns. */
public class GridLayoutHelper extends BaseLayoutHelper {
    private int mSpanCount;
    private boolean mAutoExpand = true;
    private int mVGap, mHGap;

    public GridLayoutHelper(int spanCount) { mSpanCount = Math.max(1, spanCount); }
    public GridLayoutHelper(int spanCount, int itemCount) { this(spanCount); setItemCount(itemCount); }

    @Override public int getSpanCount() { return mSpanCount; }
    public void setSpanCount(int spanCount) { mSpanCount = Math.max(1, spanCount); }
    public void setAutoExpand(boolean autoExpand) { mAutoExpand = autoExpand; }
    public boolean isAutoExpand() { return mAutoExpand; }
    public void setGap(int gap) { mVGap = gap; mHGap = gap; }
    public void setVGap(int gap) { mVGap = gap; }
    public void setHGap(int gap) { mHGap = gap; }
}
