/*
 * Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): the one shared engine and the
 * player view that owns it (its listener), with the play tag / position the lists use. The engine
 * (PlayerFactory) decodes nothing.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private IPlayerManager player;
    private GSYVideoView listener;
    private String playTag = "";
    private int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Hands the engine to view and prepares url; the view that had it goes back to normal. */
    public void prepare(final GSYVideoView view, String url) {
        GSYVideoView old = listener;
        if (player != null) player.release();
        listener = view;
        playTag = view.getPlayTag();
        playPosition = view.getPlayPosition();
        if (old != null && old != view) old.onCompletion();
        // The engine is created and prepared right away on the calling thread. GSYVideoPlayer
        // instead hands preparing to a background handler thread.
        player = PlayerFactory.getPlayManager();
        player.initVideoPlayer(view.getContext(), url, () -> {
            if (listener != null) listener.onPrepared();
        });
    }

    public IPlayerManager getPlayer() {
        if (player == null) player = PlayerFactory.getPlayManager();
        return player;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void setListener(GSYVideoView listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Deletes the video cache folder of this app. */
    public void clearAllDefaultCache(Context context) {
        deleteTree(new File(context.getCacheDir(), "video-cache"));
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteTree(c);
        }
        f.delete();
    }

    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYVideoView old = m.listener;
        m.listener = null;
        if (m.player != null) m.player.release();
        m.playTag = "";
        m.playPosition = -22;
        if (old != null) old.onCompletion();
    }

    public static void onPause() {
        GSYVideoView l = instance().listener;
        if (l != null) l.onVideoPause();
    }

    public static void onResume() {
        onResume(true);
    }

    public static void onResume(boolean seek) {
        GSYVideoView l = instance().listener;
        if (l != null) l.onVideoResume(seek);
    }

    /** Closes the full-screen player of this activity; false if none is open. */
    public static boolean backFromWindowFull(Context context) {
        View frame = fullWindow(context);
        if (frame instanceof ViewGroup && ((ViewGroup) frame).getChildCount() > 0
                && ((ViewGroup) frame).getChildAt(0) instanceof GSYBaseVideoPlayer) {
            GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) ((ViewGroup) frame).getChildAt(0);
            GSYBaseVideoPlayer small = full.getSmallPlayer();
            if (small != null && small.clearFullscreenLayout()) return true;
            ((ViewGroup) frame.getParent()).removeView(frame);
            return true;
        }
        return false;
    }

    public static boolean isFullState(Activity activity) {
        return fullWindow(activity) != null;
    }

    private static View fullWindow(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return null;
        View content = ((Activity) context).findViewById(android.R.id.content);
        return content == null ? null : content.findViewWithTag(GSYBaseVideoPlayer.FULLSCREEN_TAG);
    }

    public static boolean isFullState(Context context) {
        return fullWindow(context) != null;
    }
}
