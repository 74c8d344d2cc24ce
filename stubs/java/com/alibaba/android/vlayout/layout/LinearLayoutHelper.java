// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout.layout;

/** A section whose items are stacked one per row. */
public class LinearLayoutHelper extends BaseLayoutHelper {
    private int mDividerHeight;

    public LinearLayoutHelper() { }
    public LinearLayoutHelper(int dividerHeight) { mDividerHeight = dividerHeight; }
    public LinearLayoutHelper(int dividerHeight, int itemCount) { mDividerHeight = dividerHeight; setItemCount(itemCount); }

    public void setDividerHeight(int height) { mDividerHeight = height; }
    public int getDividerHeight() { return mDividerHeight; }
}
