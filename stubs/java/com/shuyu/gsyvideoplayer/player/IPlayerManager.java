/*
 * Stand-in for com.shuyu.gsyvideoplayer.player.IPlayerManager from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): the engine behind the
 * player views. The engines here decode nothing; they only keep their state.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public interface IPlayerManager {
    interface OnPreparedListener {
        void onPrepared();
    }

    void initVideoPlayer(Context context, String url, OnPreparedListener listener);

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();
}
