/*
 * A FrameLayout that stacks three 48dp-tall children (the left area, the centred title and the
 * right area) over a 1px bottom divider. addTo turns each TitleBarListener into an inflated
 * layout, an icon or a text view, routes its click back to the listener and records the view in
 * actionViews keyed by the listener. That map is what the lookup, removal and text colour and size
 * setters work on. The two nullable style fields let text actions added later pick up styles set
 * earlier.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Title bar of the pages: a left area (back action), the title in the middle, actions on the
 * right and a divider along the bottom. Each action is described by a TitleBarListener: its
 * text, its drawable (an icon, or for a view action a layout) and its click.
 */
public class UITitleBar extends FrameLayout {

    /** One action of the bar. */
    public interface TitleBarListener {
        /** Text of a text action ("" or null for none). */
        String getText();

        /** Icon of an icon action, layout of a view action, 0 for none. */
        int getDrawable();

        void onClick(View v);
    }

    private static final int BAR_HEIGHT_DP = 48;
    private static final int ACTION_PADDING_DP = 12;

    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final TextView titleView;
    private final View divider;
    /**
     * Entries are keyed by the listener's equals and hashCode. Adding the same listener again
     * replaces its entry; the older view stays in its layout but can no longer be found or removed
     * through the map.
     */
    private final Map<TitleBarListener, View> actionViews = new HashMap<>();
    /**
     * Null means never set. New text actions then copy the title's current colour, or keep the
     * 15sp default size.
     */
    private Integer actionTextColor;
    private Integer actionTextSizeSp;

    public UITitleBar(Context context) {
        this(context, null);
    }

    public UITitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UITitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = dp(BAR_HEIGHT_DP);
        // This sets only a minimum height; each child is also given exactly this height in px, for
        // example 48dp at density 3 is 144px.
        setMinimumHeight(height);

        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Gravity.CENTER in the FrameLayout centres the title on the full bar width, however wide
        // the left and right areas are.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The height of 1 is in pixels, not dp, and because FrameLayout stacks its children, the
        // divider is drawn over the bottom of the others.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setDividerHeight(int height) {
        // The cast holds because the constructor added the divider with FrameLayout params. The
        // height is in px, and a value of zero or less also hides the divider with GONE.
        LayoutParams lp = (LayoutParams) divider.getLayoutParams();
        lp.height = height;
        divider.setLayoutParams(lp);
        divider.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    /** Text colour of the text actions (those shown and those added later). */
    public void setActionTextColor(int color) {
        actionTextColor = color;
        // Restyles every tracked view that is a TextView, which includes text actions and any
        // inflated view action whose root is a TextView or a subclass; icon views are skipped.
        for (View view : actionViews.values()) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    /** Text size (sp) of the text actions (those shown and those added later). */
    public void setActionTextSize(int sizeSp) {
        actionTextSizeSp = sizeSp;
        for (View view : actionViews.values()) {
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            }
        }
    }

    /** Replaces the left area with this action. */
    public View setLeftAction(TitleBarListener listener) {
        // removeAllViews clears only the layout; the map entries for the removed views stay in
        // actionViews.
        leftLayout.removeAllViews();
        return addTo(leftLayout, listener, false);
    }

    /** Replaces the right actions with this action. */
    public View setRightAction(TitleBarListener listener) {
        rightLayout.removeAllViews();
        return addTo(rightLayout, listener, false);
    }

    /** Adds an action on the right: an icon when getDrawable() is set, else its text. */
    public View addAction(TitleBarListener listener) {
        return addTo(rightLayout, listener, false);
    }

    public View addTextAction(TitleBarListener listener) {
        return addTo(rightLayout, listener, false);
    }

    /** Adds an action on the right whose view is inflated from the layout getDrawable() names. */
    public View addViewAction(TitleBarListener listener) {
        return addTo(rightLayout, listener, true);
    }

    public View getActionView(TitleBarListener listener) {
        return actionViews.get(listener);
    }

    public View getViewByAction(TitleBarListener listener) {
        return actionViews.get(listener);
    }

    public void removeAction(TitleBarListener listener) {
        View view = actionViews.remove(listener);
        if (view != null && view.getParent() instanceof LinearLayout) {
            ((LinearLayout) view.getParent()).removeView(view);
        }
    }

    private View addTo(LinearLayout parent, final TitleBarListener listener, boolean inflateLayout) {
        if (listener == null) {
            // A null listener adds nothing and returns null; setLeftAction and setRightAction have
            // already cleared their area by this point.
            return null;
        }
        View view;
        int pad = dp(ACTION_PADDING_DP);
        // A view action with a layout id is inflated. A non-zero drawable with empty text becomes
        // an icon. Anything else becomes a text view, including a view action whose getDrawable()
        // is 0, and the drawable is shown left of the text when both are set.
        if (inflateLayout && listener.getDrawable() != 0) {
            // Passing the parent with attachToRoot false gives the root LinearLayout params from
            // its layout file without adding it yet; parent.addView below attaches it.
            view = LayoutInflater.from(getContext()).inflate(listener.getDrawable(), parent, false);
        } else if (listener.getDrawable() != 0 && TextUtils.isEmpty(listener.getText())) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(listener.getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setPadding(pad, 0, pad, 0);
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(listener.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Colour and size are fixed at creation from the stored fields; later setter calls
            // reach this view through actionViews.
            text.setTextColor(actionTextColor != null ? actionTextColor : titleView.getCurrentTextColor());
            if (actionTextSizeSp != null) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, actionTextSizeSp);
            }
            text.setGravity(Gravity.CENTER);
            text.setPadding(pad, 0, pad, 0);
            if (listener.getDrawable() != 0) {
                text.setCompoundDrawablesWithIntrinsicBounds(listener.getDrawable(), 0, 0, 0);
            }
            view = text;
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        // Only inflated views arrive with params. Views built here get wrap-content width and the
        // full 48dp bar height, so the whole strip is clickable.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        parent.addView(view);
        actionViews.put(listener, view);
        return view;
    }
}
