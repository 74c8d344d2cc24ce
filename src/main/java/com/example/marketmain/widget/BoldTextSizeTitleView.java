/*
 * A MagicIndicator pager title that switches colour, boldness and text size in one step once
 * scroll progress reaches mChangePercent, instead of blending them. onEnter and onLeave each
 * compare their progress with that threshold and apply the selected or normal look. mCurrentColor
 * and mCurrentSize record what was last applied, so repeated callbacks during a drag skip
 * redundant setTextColor and setTextSize calls. A selected or unselected size of 0 leaves the size
 * unchanged.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BoldTextSizeTitleView extends SimplePagerTitleView {
    /**
     * With the default 0.5, progress 0.6 triggers the switch and 0.4 does not.
     */
    private float mChangePercent = 0.5f;
    protected int selectTextSize;//选择时大小
    protected int unSelectTextSize;//非选择时大小
    protected boolean isTextBold;
    protected int mCurrentSize;
    private int mCurrentColor;

    public BoldTextSizeTitleView(Context context) {
        super(context);

    }
    /**
     * Converts dp to pixels and applies it to left and right only; top and bottom become 0.
     */
    public void setPadding(int padding){
        int argPadding = UIUtil.dip2px(getContext(), padding);
        setPadding(argPadding, 0, argPadding, 0);
    }

    /**
     * Records the size as an int so the scroll callbacks can skip setting it again; a fractional
     * size such as 14.5 is stored as 14.
     */
    @Override
    public void setTextSize(int unit, float size) {
        mCurrentSize = (int) size;
        super.setTextSize(unit, size);
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    public void setUnSelectTextSize(int unSelectTextSize) {
        this.unSelectTextSize = unSelectTextSize;
    }

    public void setIsTextBold(boolean isTextBold) {
        this.isTextBold = isTextBold;
    }

    @Override
    public void onLeave(int i, int i1, float leavePercent, boolean b) {
        // From the threshold on, the title takes the normal colour, normal typeface and unselected
        // size; below it, it keeps or returns to the selected colour without changing size or
        // weight.
        if (leavePercent >= mChangePercent) {
            if (mNormalColor != 0) {
                if (mCurrentColor != mNormalColor){
                    setTextColor(mNormalColor);
                }
                mCurrentColor = mNormalColor;
            }
            if (isTextBold) {
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            if (unSelectTextSize != 0 && unSelectTextSize != mCurrentSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, unSelectTextSize);
            }

        } else {
            if (mSelectedColor != 0) {
                if (mCurrentColor != mSelectedColor){
                    setTextColor(mSelectedColor);
                }
                mCurrentColor = mSelectedColor;
            }
        }
    }

    @Override
    public void onEnter(int i, int i1, float enterPercent, boolean b) {
        // Mirror of onLeave: from the threshold on, selected colour, bold and selected size; below
        // it only the colour returns to normal. Inherited colours of 0 are treated as unset.
        if (enterPercent >= mChangePercent) {
            if (mSelectedColor != 0) {
                if (mCurrentColor != mSelectedColor){
                    setTextColor(mSelectedColor);
                }
                mCurrentColor = mSelectedColor;
            }
            if (isTextBold) {
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (selectTextSize != 0 && mCurrentSize != selectTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectTextSize);
            }
        } else {
            if (mNormalColor != 0) {
                if (mCurrentColor != mNormalColor){
                    setTextColor(mNormalColor);
                }
                mCurrentColor = mNormalColor;
            }
        }
    }

    /**
     * Empty, as is onDeselected, so styling changes only through onEnter and onLeave.
     */
    @Override
    public void onSelected(int i, int i1) {

    }

    @Override
    public void onDeselected(int i, int i1) {

    }

    public float getChangePercent() {
        return mChangePercent;
    }

    public void setChangePercent(float changePercent) {
        mChangePercent = changePercent;
    }

}
