/*
 * Stand-in for com.aliyun.player.AliPlayer from the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served). It decodes nothing: it takes its source,
 * moves through its states (initalized, prepared, started, paused, stopped, idle on release) and
 * reports them to the listeners on the main thread, as a player would for a stream it never
 * shows.
 */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = idle;
    private UrlSource source;
    private Surface surface;
    private boolean autoPlay;
    private String traceId;
    private OnErrorListener onErrorListener;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnStateChangedListener onStateChangedListener;

    AliPlayer() {
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        setState(initalized);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The surface is only stored and surfaceChanged does nothing, so no frames are rendered,
     * unlike the SDK player.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void surfaceChanged() {
    }

    public void prepare() {
        if (source == null) return;
        // Loading and prepared callbacks are posted to the main thread with no real loading.
        // Error, completion and info listeners are never called in this stub.
        main.post(() -> {
            if (state != initalized && state != stopped) return;
            if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingBegin();
            if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingEnd();
            setState(prepared);
            if (onPreparedListener != null) onPreparedListener.onPrepared();
            if (autoPlay && state == prepared) start();
        });
    }

    public void start() {
        if (state == prepared || state == paused || state == completion) setState(started);
    }

    public void pause() {
        if (state == started) setState(paused);
    }

    public void stop() {
        if (state != idle && state != stopped) setState(stopped);
    }

    public void release() {
        source = null;
        surface = null;
        setState(idle);
    }

    public int getState() {
        return state;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onStateChangedListener != null) onStateChangedListener.onStateChanged(newState);
    }
}
