package com.example.marketmain.util;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Small helpers shared by the module's pages: unique Handler message ids, text of a view,
 * a ViewPager2 callback that drives a MagicIndicator, and the foreground check of the app.
 */
public final class AppMainUtil {

    private static final AtomicInteger sMessageFlag = new AtomicInteger(0x1000);

    private AppMainUtil() {
    }

    /** A Handler message id not handed out before in this process. */
    public static int makeMessageFlagId() {
        return sMessageFlag.incrementAndGet();
    }

    public static String getString(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString();
    }

    /** Forwards the pager's page events to the indicator. */
    public static ViewPager2.OnPageChangeCallback getPageCallback(final MagicIndicator indicator) {
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        };
    }

    /** True while one of this app's processes is in the foreground. */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName != null && info.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }
}
