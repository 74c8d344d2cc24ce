// Stand-in for MagicIndicator (not served): a title that flips to the other colour once paging passes halfway.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    private float mChangePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (leavePercent >= mChangePercent) {
            onDeselected(index, totalCount);
        } else {
            onSelected(index, totalCount);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (enterPercent >= mChangePercent) {
            onSelected(index, totalCount);
        } else {
            onDeselected(index, totalCount);
        }
    }

    /**
     * The library's flip title leaves its colour alone when selected: a title given no selected or
     * normal colour (only setTextColor) keeps its own; a colour given for the state applies here.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        int color = getCurrentTextColor();
        super.onSelected(index, totalCount);
        if (mSelectedColor == 0) setTextColor(color);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        int color = getCurrentTextColor();
        super.onDeselected(index, totalCount);
        if (mNormalColor == 0) setTextColor(color);
    }

    public float getChangePercent() {
        return mChangePercent;
    }

    public void setChangePercent(float changePercent) {
        mChangePercent = changePercent;
    }
}
