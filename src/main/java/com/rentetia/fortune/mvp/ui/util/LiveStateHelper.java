package com.rentetia.fortune.mvp.ui.util;

import android.app.Application;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.fortune.R;

/**
 * Small view helpers of the MVP pages: the live-state row of a live card, the rise/fall colour
 * of a signed value, and the touch hooks of lists whose nested scrolling a collapsing header
 * turned off (a move hands scrolling back to the list).
 */
public final class LiveStateHelper {
    /** Live state of a broadcast: on air. Any other value shows the "not started" text (已结束 when over). */
    public static final int STATE_LIVING = 1;
    /** Live state of a broadcast: over; the text reads 已结束 in place of 未开始. */
    public static final int STATE_OVER = 2;

    private static Application application;

    private LiveStateHelper() {
    }

    /**
     * Called once the user accepted the privacy terms, next to the analytics SDK start; keeps the
     * application. The channel string is not used here.
     */
    public static void init(Application app, String channel) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /** Rise colour above zero, fall colour below, neutral at zero. */
    public static int getValueColor(Context context, double value) {
        int color = value > 0 ? R.color.mvp_value_rise : value < 0 ? R.color.mvp_value_fall : R.color.mvp_value_flat;
        return ContextCompat.getColor(context, color);
    }

    /**
     * On air: the play icon and the live button show and the "not started" text hides; otherwise
     * the other way round; the text reads 已结束 when over and 未开始 otherwise (rows are recycled).
     * Null views are skipped.
     */
    public static void showLiveState(int state, ImageView playIcon, TextView beforeStart, View liveButton) {
        boolean living = state == STATE_LIVING;
        if (playIcon != null) {
            playIcon.setVisibility(living ? View.VISIBLE : View.GONE);
        }
        if (beforeStart != null) {
            beforeStart.setVisibility(living ? View.GONE : View.VISIBLE);
            beforeStart.setText(state == STATE_OVER ? "已结束" : "未开始");
        }
        if (liveButton != null) {
            liveButton.setVisibility(living ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A live room message (its text may carry HTML markup) appended to ssb as styled text; keepLines
     * false puts it on one line (line breaks become spaces). Returns ssb.
     */
    public static SpannableStringBuilder formatMessage(Context context, String message, SpannableStringBuilder ssb, boolean keepLines) {
        if (message == null) {
            return ssb;
        }
        CharSequence text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        int start = ssb.length();
        ssb.append(text);
        if (!keepLines) {
            for (int i = ssb.length() - 1; i >= start; i--) {
                if (ssb.charAt(i) == '\n') {
                    ssb.replace(i, i + 1, " ");
                }
            }
        }
        return ssb;
    }

    public static void handleMove(RecyclerView list) {
        restoreNestedScroll(list);
    }

    public static void handleNestedScroll(RecyclerView list) {
        restoreNestedScroll(list);
    }

    public static void handleBlockedScroll(RecyclerView list) {
        restoreNestedScroll(list);
    }

    public static void onTouchMove(RecyclerView list) {
        restoreNestedScroll(list);
    }

    public static void onNestedScrollBlocked(RecyclerView list) {
        restoreNestedScroll(list);
    }

    private static void restoreNestedScroll(RecyclerView list) {
        if (list != null && !list.isNestedScrollingEnabled()) {
            list.setNestedScrollingEnabled(true);
        }
    }
}
