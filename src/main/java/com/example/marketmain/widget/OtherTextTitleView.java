package com.example.marketmain.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Title of the stock detail tabs. The last tab's text ends with an arrow image span; the width
 * of that span is reserved on the right so the title keeps its room.
 */
public class OtherTextTitleView extends SimplePagerTitleView {

    private int mSpanWidth;

    public OtherTextTitleView(Context context) {
        super(context);
    }

    public void setSpanWidth(int spanWidth) {
        mSpanWidth = spanWidth;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + spanWidth, getPaddingBottom());
    }

    public int getSpanWidth() {
        return mSpanWidth;
    }
}
