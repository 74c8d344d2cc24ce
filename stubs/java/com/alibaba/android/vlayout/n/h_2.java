// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo; obfuscated names (n.h_2/i_2/k/l/r, VirtualLayoutManager.g_2,
// DelegateAdapter.d) are kept as the callers write them. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout.n;

/**
 * Obfuscated fixed-position section (a floating entry). The stand-in keeps its alignment and offset
 * but lays its item out in the list like a single-item section.
 */
public class h_2 extends l {
    private int mAlignType;
    private int mX, mY;

    /** Alignment corner. */
    public void n(int alignType) { mAlignType = alignType; }
    /** Offset from the corner. */
    public void c(int x, int y) { mX = x; mY = y; }
    public int getAlignType() { return mAlignType; }
}
