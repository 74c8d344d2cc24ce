/*
 * Reads and sets the app's light or dark appearance. isDarkTheme inspects the current
 * configuration, changeSkinMode applies a stored choice through AppCompatDelegate and persists it,
 * and getSkinMode reads that persisted value back.
 */
package com.example.marketmain.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.marketmain.entity.SkinEntity;
import com.example.marketmain.helper.TextMarketHelper;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.util.SpTools;

/**
 * 暗色模式工具
 */
public class DarkThemeUtils {

    /**
     * 是否是暗色模式
     *
     * @param context 上下文
     * @return true-暗色模式
     */
    public static boolean isDarkTheme(Context context) {
        // Returns false on versions below Android P even when the configuration reports night
        // mode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void changeSkinMode(int skinMode) {
        //首先应该重置行情状态颜色。在设置日间模式夜间模式，根据需求判断
        TextMarketHelper.resetColor();
        // Only 1 and 2 select a fixed mode; every other value, including the stored default, means
        // follow system.
        if (skinMode == 1) {//日间模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (skinMode == 2) {//夜间模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {//跟随系统
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        // The choice is saved after it is applied, under the same key that getSkinMode reads.
        SpTools.setInt(BaseApplication.getAppContext(), "setting_change_skin_mode", skinMode);
    }

    public static int getSkinMode() {
        // With no saved value, the SKIN_MODE_AUTO ordinal is returned.
        return SpTools.getInt(BaseApplication.getAppContext(), "setting_change_skin_mode", SkinEntity.SkinMode.SKIN_MODE_AUTO.ordinal());
    }
}
