/*
 * Stand-in for com.shuyu.gsyvideoplayer.f_2, a release-build (obfuscated) name of GSYVideoManager
 * in GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served) as the app calls it: static d = backFromWindowFull, static m = instance, a = clear the
 * video cache.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 m() {
        return INSTANCE;
    }

    public static boolean d(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    public void a(Context context) {
        GSYVideoManager.instance().clearAllDefaultCache(context);
    }
}
