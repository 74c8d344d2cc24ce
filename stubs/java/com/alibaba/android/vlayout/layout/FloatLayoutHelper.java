// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout.layout;

/**
 * Floating section (a floating entry). The stand-in keeps its alignment and offset
 * but lays its item out in the list like a single-item section.
 */
public class FloatLayoutHelper extends BaseLayoutHelper {
    private int mAlignType;
    private int mX, mY;

    /** Alignment corner. */
    public void setAlignType(int alignType) { mAlignType = alignType; }
    /** Offset from the corner. */
    public void setDefaultLocation(int x, int y) { mX = x; mY = y; }
    public int getAlignType() { return mAlignType; }
}
