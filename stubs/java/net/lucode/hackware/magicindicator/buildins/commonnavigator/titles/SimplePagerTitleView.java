// Stand-in for MagicIndicator (not served): a text title that takes the selected colour when selected.
// setIsBold / setSelectTextSize / setUnSelectTextSize (the app's additions) also switch weight and size.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;
    protected boolean mIsBold;
    protected int mSelectTextSize;
    protected int mUnSelectTextSize;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        // The library also sets an end ellipsis here; this stub does not, so over-long titles are
        // cut off without one.
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mIsBold) setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (mSelectTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_DIP, mSelectTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mIsBold) setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (mUnSelectTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnSelectTextSize);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    /** Bold text while selected. */
    public void setIsBold(boolean isBold) {
        mIsBold = isBold;
    }

    /** Text size in dp while selected (0 = unchanged). */
    public void setSelectTextSize(int selectTextSize) {
        mSelectTextSize = selectTextSize;
    }

    /** Text size in dp while not selected (0 = unchanged). */
    public void setUnSelectTextSize(int unSelectTextSize) {
        mUnSelectTextSize = unSelectTextSize;
    }
}
