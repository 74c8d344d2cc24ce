/*
 * A module initializer that plugs into BaseAppInit's high-priority, low-priority and creation
 * hooks. Each hook only logs its name.
 */
package com.rentetia.net.base;

import android.app.Application;
import android.util.Log;

import com.rentetia.base.BaseAppInit;

public class ModuleTwoAppInit extends BaseAppInit {
    private static final String TAG = ModuleTwoAppInit.class.getSimpleName();

    @Override
    public boolean onInitHighPriority(Application application) {
        Log.i(TAG, "ModuleTwoAppInit" + "---onInitHighPriority");
        // Returns true to report that the stage completed.
        return true;
    }

    @Override
    public boolean onInitLowPriority(Application application) {
        Log.i(TAG, "ModuleTwoAppInit" + "---onInitLowPriority");
        return true;
    }

    @Override
    public void onCreate(Application application) {
        Log.i(TAG, "ModuleTwoAppInit"+"---onCreate");
    }
}
