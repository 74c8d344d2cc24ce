package com.evvovik.android.stock.style.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvovik.android.stock.style.empty.UILoadingBar;

/**
 * One loading dialog (a spinning UILoadingBar over a clear background) shared by the pages.
 * show(activity, cancelable, cancelOnTouchOutside) replaces any dialog still open.
 */
public class LoadingHelper {

    private static Dialog dialog;

    public static synchronized void show(Activity activity, boolean cancelable, boolean cancelOnTouchOutside) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        Dialog d = new Dialog(activity);
        FrameLayout content = new FrameLayout(activity);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        UILoadingBar bar = new UILoadingBar(activity);
        content.addView(bar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        d.setContentView(content, new ViewGroup.LayoutParams(size * 2, size * 2));
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelOnTouchOutside);
        d.show();
        dialog = d;
    }

    public static synchronized boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static synchronized void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // the window of a finished activity is already gone
            }
            dialog = null;
        }
    }

    /** Dismisses and forgets the dialog (its activity is going away). */
    public static synchronized void release() {
        dismiss();
    }
}
