/*
 * Stand-in for com.shuyu.gsyvideoplayer.player.SystemPlayerManager from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): the default engine.
 * It decodes nothing: preparing reports prepared on the main thread, and it keeps the
 * playing / paused state it is told.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SystemPlayerManager implements IPlayerManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean playing;
    private boolean released;

    @Override
    public void initVideoPlayer(Context context, String url, final OnPreparedListener listener) {
        released = false;
        main.post(() -> {
            if (!released && listener != null) listener.onPrepared();
        });
    }

    @Override
    public void start() {
        if (!released) playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void release() {
        playing = false;
        released = true;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }
}
