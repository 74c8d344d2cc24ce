package com.norvonix.sdk.simulation_trade.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.norvonix.sdk.simulation_trade.R;

/**
 * Helpers shared by the trade pages: the account the push connection is open for, the colours of
 * order rows (buy red, sell green, other plain text), the title bar of a page, the short pulse of
 * a field the quote panel fills in, and the market code an order carries.
 */
public final class EntrustColorUtils {
    /** The simulated account of the open push connection; empty when none is open. */
    private static volatile String accountId = "";

    private EntrustColorUtils() {
    }

    public static String getAccountId() {
        return accountId;
    }

    public static void setAccountId(String id) {
        accountId = id == null ? "" : id;
    }

    /** Colour of a row item: 0 buy, 1 sell, anything else the normal text colour. */
    public static int colorOf(Context context, int colorType) {
        if (colorType == 0) {
            return ContextCompat.getColor(context, R.color.sim_trade_buy);
        } else if (colorType == 1) {
            return ContextCompat.getColor(context, R.color.sim_trade_sell);
        }
        return ContextCompat.getColor(context, R.color.sim_trade_text);
    }

    public static void setColor(Context context, View view, int colorType) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(colorOf(context, colorType));
        }
    }

    /** The buy/sell flag of a row: buy or sell colour, or the plain colour for colorType 2. */
    public static void setTradeFlagColor(Context context, View flag, boolean buy, int colorType) {
        if (flag instanceof TextView) {
            ((TextView) flag).setTextColor(colorOf(context, colorType == 2 ? 2 : (buy ? 0 : 1)));
        }
    }

    /** Sets the title of the page's title bar. */
    public static void setTitle(Activity activity, String title) {
        initTitleBar(activity, title);
    }

    /** The page's title bar (the first UITitleBar of its layout) with the title set; null if none. */
    public static UITitleBar initTitleBar(Activity activity, String title) {
        UITitleBar bar = findTitleBar(activity.getWindow().getDecorView());
        if (bar == null) {
            bar = addTitleBar(activity);
        }
        if (bar != null && title != null && !title.isEmpty()) {
            bar.setTitle(title);
        }
        return bar;
    }

    public static UITitleBar createTitleBar(Activity activity, String title) {
        return initTitleBar(activity, title);
    }

    /**
     * A title bar put above the page's content (for layouts without one), its left action a back
     * arrow that closes the page.
     */
    private static UITitleBar addTitleBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return null;
        }
        UITitleBar bar = new UITitleBar(activity);
        bar.setLeftAction(new UITitleBar.TitleBarListener() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getDrawable() {
                return R.drawable.arms_title_back;
            }

            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        View page = content.getChildAt(0);
        content.removeView(page);
        android.widget.LinearLayout column = new android.widget.LinearLayout(activity);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        column.addView(bar, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(page, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }

    private static UITitleBar findTitleBar(View view) {
        if (view instanceof UITitleBar) {
            return (UITitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                UITitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A short pulse of the view to the given scale and back. */
    public static void highlight(View view, float scale) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f));
        set.setDuration(300);
        set.start();
    }

    public static void scaleView(View view, float scale) {
        highlight(view, scale);
    }

    /** Market code of an order from the quote's market type: "1" Shanghai, "2" Shenzhen. */
    public static String getMarketCode(int marketType) {
        switch (marketType & 0xff00) {
            case 4352:
                return "1";
            case 4608:
                return "2";
            default:
                return String.valueOf(marketType);
        }
    }

    public static String toMarketCode(int marketType) {
        return getMarketCode(marketType);
    }
}
