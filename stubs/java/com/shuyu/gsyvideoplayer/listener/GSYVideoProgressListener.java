/*
 * Stand-in for com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
