/*
 * Builds the menu in code. A white column holds the rows that addItem adds, each 50dp tall with a
 * 1px line between rows. A separate cancel row sits 8dp below that column. Every row is a plain
 * TextView from row. Each click dismisses the dialog first, and an item click then passes the
 * tapped row to the caller's listener, so v.getTag() returns the tag given to addItem.
 */
package com.evvovik.android.stock.style.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Menu sheet at the bottom of the screen: one row per addItem and a cancel row. Tapping a row
 * closes the sheet and calls that row's listener with a view whose tag is the row's tag.
 */
public class PopupMenuDialog extends Dialog {

    private final LinearLayout itemsLayout;

    public PopupMenuDialog(Context context) {
        super(context);
        // This call must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(Color.WHITE);
        root.addView(itemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = row(context, context.getString(android.R.string.cancel));
        // The fixed 50dp height matches the item rows. The 8dp top margin leaves a gap through
        // which the transparent window background, set below, shows.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50));
        cancelLp.topMargin = dp(context, 8);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, cancelLp);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width with wrapped height, so the sheet spans the screen edge to edge and rises
            // only as tall as its rows.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    private static int dp(Context context, float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 50dp at density 2.625 gives
        // 131.25 + 0.5 = 131.75, cast to 131.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static TextView row(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    /** Adds a row showing {@code text}; its click gets a view tagged with {@code tag}. */
    public PopupMenuDialog addItem(CharSequence text, Object tag, final View.OnClickListener listener) {
        TextView item = row(getContext(), text);
        item.setTag(tag);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs, and a null listener still
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // A line is added only when a row already exists, so lines sit only between rows: the
        // first item has none above it, and three items give five children.
        if (itemsLayout.getChildCount() > 0) {
            View line = new View(getContext());
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            itemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(getContext(), 50)));
        return this;
    }
}
