/*
 * Stand-in for com.shuyu.gsyvideoplayer.i.b_2, the release-build (obfuscated) name of
 * GSYSampleCallBack in GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served), as the app calls it: d = onPlayError, f = onQuitFullscreen,
 * i = onPrepared. The real-named events are passed on to these.
 */
package com.shuyu.gsyvideoplayer.i;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class b_2 extends GSYSampleCallBack {
    public void d(String url, Object... objects) {
    }

    public void f(String url, Object... objects) {
    }

    public void i(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        d(url, objects);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        f(url, objects);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        i(url, objects);
    }
}
