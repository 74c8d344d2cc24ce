// Stand-in for MVPArms (com.jess.arms) ArmsUtils: the AppComponent lookup and small view helpers.
package com.jess.arms.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;

public class ArmsUtils {
    protected ArmsUtils() {
    }

    /** The AppComponent of the context's Application (made on first use when it is not a BaseApplication). */
    public static com.jess.arms.di.component.AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof App && ((App) app).getAppComponent() != null) {
            return ((App) app).getAppComponent();
        }
        // MVPArms throws when the Application is not an App; this stub falls back to
        // AppDelegate.obtain.
        return AppDelegate.obtain(app).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void configureRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        configRecyclerView(recyclerView, layoutManager);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeidth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * MVPArms reuses one shared Toast; this stub makes a new one per call.
     */
    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
