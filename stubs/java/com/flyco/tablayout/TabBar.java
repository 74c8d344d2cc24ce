// Stand-in for FlycoTabLayout (not served): shared part of the two tab layouts (not a library class name
// callers use): a horizontal row of title views with a badge each, keeping the selected index and calling
// the OnTabSelectListener. A layout's tl_textSelectColor, tl_textUnselectColor and tl_textsize set the
// titles' colours and size; unset, the titles are dark on light.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public abstract class TabBar extends HorizontalScrollView {
    protected final LinearLayout tabsContainer;
    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> msgViews = new ArrayList<>();
    protected int currentTab;
    protected OnTabSelectListener listener;
    /**
     * With no attributes set, the titles are dark on light; FlycoTabLayout's defaults are white
     * selected titles and translucent white unselected ones.
     */
    private int selectColor = Color.parseColor("#333333");
    private int unselectColor = Color.parseColor("#999999");
    private float textSizeSp = 14;

    protected TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these three attributes are read; FlycoTabLayout's others, such as
        // tl_indicator_color, tl_tab_padding or tl_textBold, have no effect, and no indicator,
        // underline or divider is drawn.
        TypedValue select = attr(attrs, "tl_textSelectColor");
        TypedValue unselect = attr(attrs, "tl_textUnselectColor");
        TypedValue size = attr(attrs, "tl_textsize");
        selectColor = select != null ? select.data : selectColor;
        unselectColor = unselect != null ? unselect.data : unselectColor;
        if (size != null) {
            textSizeSp = size.getDimension(getResources().getDisplayMetrics()) / getResources().getDisplayMetrics().scaledDensity;
        }
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The layout's value of one of the attributes above (the app's resources declare them), or null. */
    private TypedValue attr(AttributeSet attrs, String name) {
        TypedValue value = new TypedValue();
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{getResources().getIdentifier(name, "attr", getContext().getPackageName())});
        boolean set = a.getValue(0, value);
        a.recycle();
        return set ? value : null;
    }

    protected void buildTabs(List<? extends CharSequence> names) {
        tabsContainer.removeAllViews();
        titles.clear();
        msgViews.clear();
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView title = new TextView(getContext());
            MsgView msg = new MsgView(getContext());
            FrameLayout cell = new FrameLayout(getContext()) {
                @Override
                protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                    super.onLayout(changed, left, top, right, bottom);
                    // the badge sits at the title text's top-right; setMsgMargin's offsets move it from there
                    int x = title.getLeft() + title.getTotalPaddingLeft() + (int) title.getLayout().getLineRight(0);
                    int y = title.getTop() + title.getTotalPaddingTop();
                    msg.layout(x, y, x + msg.getMeasuredWidth(), y + msg.getMeasuredHeight());
                }
            };
            title.setText(names.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            int pad = dp(6); // 12dp a side broke four-character titles into two lines in a quarter of 320dp
            title.setPadding(pad, 0, pad, 0);
            cell.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            msg.setVisibility(View.GONE);
            msg.setTag(0);
            FrameLayout.LayoutParams mlp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16));
            cell.addView(msg, mlp);
            cell.setOnClickListener(v -> onTabClicked(index));
            // Every tab gets an equal share of the width and the strip does not scroll, whereas
            // FlycoTabLayout's SlidingTabLayout sizes tabs to their titles unless
            // tl_tab_space_equal is set.
            tabsContainer.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            titles.add(title);
            msgViews.add(msg);
        }
        updateSelection(Math.min(currentTab, Math.max(0, names.size() - 1)));
    }

    protected void onTabClicked(int index) {
        if (index == currentTab) {
            if (listener != null) listener.onTabReselect(index);
        } else {
            setCurrentTab(index);
            if (listener != null) listener.onTabSelect(index);
        }
    }

    public void setCurrentTab(int index) {
        updateSelection(index);
    }

    protected void updateSelection(int index) {
        currentTab = index;
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == index ? selectColor : unselectColor);
            titles.get(i).setSelected(i == index);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return titles.size();
    }

    public TextView getTitleView(int tab) {
        return titles.get(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        updateSelection(currentTab);
    }

    public void setTextUnselectColor(int color) {
        unselectColor = color;
        updateSelection(currentTab);
    }

    public void setTextsize(float sp) {
        textSizeSp = sp;
        for (TextView t : titles) t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public MsgView getMsgView(int position) {
        if (position >= msgViews.size()) position = msgViews.size() - 1;
        return msgViews.get(position);
    }

    /** Shows the badge of a tab with a number (a dot for 0 or less). */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        // For 0 or less this shows an empty 16dp-high badge, not the small dot that FlycoTabLayout
        // shows.
        msg.setText(num > 0 ? String.valueOf(num) : "");
        msg.setVisibility(View.VISIBLE);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(View.GONE);
    }

    /** Moves a tab's badge by the given dp. */
    public void setMsgMargin(int position, float leftPaddingDp, float bottomPaddingDp) {
        MsgView msg = getMsgView(position);
        msg.setTranslationX(dp(leftPaddingDp));
        msg.setTranslationY(-dp(bottomPaddingDp));
    }

    protected int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
