/*
 * Stand-in for com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): a VideoAllCallBack
 * that does nothing, for callers to override.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Each callback has an empty body, so a subclass overrides only the events it needs.
 */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
