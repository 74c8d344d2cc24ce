// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout;

/** How one section of the list is laid out: its columns, background and spacing. */
public abstract class LayoutHelper {
    protected int mItemCount = -1;
    protected int mBgColor;
    protected int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    protected int mMarginTop;

    /** Number of columns the section's items share a row with (1 = full width). */
    public int getSpanCount() { return 1; }

    public void setItemCount(int count) { mItemCount = count; }
    public int getItemCount() { return mItemCount; }
    public void setBgColor(int color) { mBgColor = color; }
    public int getBgColor() { return mBgColor; }
    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left; mPaddingTop = top; mPaddingRight = right; mPaddingBottom = bottom;
    }
    public void setMarginTop(int margin) { mMarginTop = margin; }
}
