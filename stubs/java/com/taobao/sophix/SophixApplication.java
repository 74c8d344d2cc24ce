/*
 * Stand-in for com.taobao.sophix.SophixApplication from Alibaba Sophix hot-fix (not served).
 * A plain Application here: no patch is loaded and the Application named by @SophixEntry is not
 * swapped in, so a build that runs without Sophix names that real Application itself.
 */
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
