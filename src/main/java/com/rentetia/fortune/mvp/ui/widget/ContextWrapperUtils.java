package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Keeps a page's text at its designed size: wraps the base context in one whose configuration has
 * the font scale reset to 1, whatever the system font setting.
 */
public class ContextWrapperUtils {
    public static Context a(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        if (configuration.fontScale == 1.0f) {
            return context;
        }
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }
}
