/*
 * Stand-in for com.shuyu.aliplay.AliPlayerManager, the Aliyun-player engine module of GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served). It
 * drives the Aliyun player stand-in (com.aliyun.player.AliPlayer), which decodes nothing.
 */
package com.shuyu.aliplay;

import android.content.Context;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class AliPlayerManager implements IPlayerManager {
    private AliPlayer player;

    @Override
    public void initVideoPlayer(Context context, String url, final OnPreparedListener listener) {
        release();
        player = AliPlayerFactory.createAliPlayer(context);
        player.setOnPreparedListener(() -> {
            if (listener != null) listener.onPrepared();
        });
        UrlSource source = new UrlSource();
        source.setUri(url);
        player.setDataSource(source);
        player.prepare();
    }

    @Override
    public void start() {
        if (player != null) player.start();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void stop() {
        if (player != null) player.stop();
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.getState() == IPlayer.started;
    }

    @Override
    public long getCurrentPosition() {
        // Always 0 in this stub, unlike the library, which reports the player's playback position.
        return 0;
    }

    @Override
    public long getDuration() {
        // Always 0 in this stub, unlike the library, which reports the media duration.
        return 0;
    }
}
