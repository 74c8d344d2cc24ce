// Stand-in for CoolIndicator (com.coolindicator.sdk, coordinate unknown). Written from the one caller in this
// repo (create, start, complete, setProgressDrawable): a horizontal progress bar that creeps forward while
// a page loads and fills and hides when it completes. The short names a()/b() are kept: which of them
// is start and which complete is not known (the caller's hide() calls a(), its show() calls b()).
package com.coolindicator.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/** A page-load progress line. */
public class CoolIndicator extends ProgressBar {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCreep = new Runnable() {
        @Override public void run() {
            int p = getProgress();
            if (p < 90) {
                setProgress(p + Math.max(1, (90 - p) / 10));
                mHandler.postDelayed(this, 100);
            }
        }
    };

    public CoolIndicator(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** Creates an indicator for the activity. */
    public static CoolIndicator create(Activity activity) { return new CoolIndicator(activity); }

    /** Starts showing progress. */
    public void a() {
        mHandler.removeCallbacks(mCreep);
        setVisibility(VISIBLE);
        setProgress(0);
        mHandler.post(mCreep);
    }

    /** Fills and hides. */
    public void b() {
        mHandler.removeCallbacks(mCreep);
        setProgress(100);
        mHandler.postDelayed(() -> setVisibility(GONE), 200);
    }
}
