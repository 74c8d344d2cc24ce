// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo; obfuscated names (n.h_2/i_2/k/l/r, VirtualLayoutManager.g_2,
// DelegateAdapter.d) are kept as the callers write them. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.n.l;

/** A section whose items are stacked one per row. */
public class LinearLayoutHelper extends l {
    private int mDividerHeight;

    public LinearLayoutHelper() { }
    public LinearLayoutHelper(int dividerHeight) { mDividerHeight = dividerHeight; }
    public LinearLayoutHelper(int dividerHeight, int itemCount) { mDividerHeight = dividerHeight; setItemCount(itemCount); }

    public void setDividerHeight(int height) { mDividerHeight = height; }
    public int getDividerHeight() { return mDividerHeight; }
}
