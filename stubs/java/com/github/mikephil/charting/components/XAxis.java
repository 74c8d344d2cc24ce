// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.components;

import java.util.List;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping = false;
    private boolean mEndDisClipping = false;
    private List<Integer> mLabelColors;

    public void setPosition(XAxisPosition pos) { mPosition = pos; }
    public XAxisPosition getPosition() { return mPosition; }

    public void setAvoidFirstLastClipping(boolean b) { mAvoidFirstLastClipping = b; }
    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }

    /** Keeps the last label inside the chart (this fork's extra). */
    public void setEndDisClipping(boolean b) { mEndDisClipping = b; }
    public boolean isEndDisClipping() { return mEndDisClipping; }

    /** One colour per label (this fork's extra). */
    public void setLabelColors(List<Integer> colors) { mLabelColors = colors; }
    public List<Integer> getLabelColors() { return mLabelColors; }

    /** Colour of the label at the given index. */
    public int getLabelColor(int index) {
        if (mLabelColors != null && index >= 0 && index < mLabelColors.size()) return mLabelColors.get(index);
        return getTextColor();
    }
}
