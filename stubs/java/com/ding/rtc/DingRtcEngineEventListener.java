/*
 * Stand-in for com.ding.rtc.DingRtcEngineEventListener from the DingRTC SDK (com.ding.rtc, no public artifact): the engine's events, all
 * empty here for the app's listener to override.
 */
package com.ding.rtc;

import java.util.List;

/**
 * The engine stub only ever calls onLeaveChannelResult, so every other callback here stays silent.
 * The SDK delivers join results, publish and subscribe changes, remote users and network events
 * through these callbacks.
 */
public abstract class DingRtcEngineEventListener {
    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
    }

    public void onLeaveChannelResult(int result, DingRtcEngine.DingRtcStats stats) {
    }

    public void onAudioPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onVideoPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onDualStreamPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onScreenSharePublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onAudioSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) {
    }

    public void onVideoSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) {
    }

    public void onSubscribeStreamTypeChanged(String uid, DingRtcEngine.DingRtcVideoStreamType oldStreamType, DingRtcEngine.DingRtcVideoStreamType newStreamType, int elapseSinceLastState, String channel) {
    }

    public void onScreenShareSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) {
    }

    public void onNetworkQualityChanged(String uid, DingRtcEngine.DingRtcNetworkQuality upQuality, DingRtcEngine.DingRtcNetworkQuality downQuality) {
    }

    public void onOccurWarning(int warn, String msg) {
    }

    public void onOccurError(int err, String msg) {
    }

    public void onPerformanceLow() {
    }

    public void onPermormanceRecovery() {
    }

    public void onConnectionLost() {
    }

    public void onTryToReconnect() {
    }

    public void onConnectionRecovery() {
    }

    public void onRemoteUserOnLineNotify(String userId, int elapsed) {
    }

    public void onRemoteUserOffLineNotify(String userId, DingRtcEngine.DingRtcUserOfflineReason reason) {
    }

    public void onRemoteTrackAvailableNotify(String uid, DingRtcEngine.DingRtcAudioTrack audioTrack, DingRtcEngine.DingRtcVideoTrack videoTrack) {
    }

    public void onFirstRemoteVideoFrameDrawn(String userId, DingRtcEngine.DingRtcVideoTrack videoTrack, int width, int height, int elapsed) {
    }

    public void onFirstLocalVideoFrameDrawn(int width, int height, int elapsed) {
    }

    public void onFirstVideoFrameReceived(String userId, DingRtcEngine.DingRtcVideoTrack videoTrack, int elapsed) {
    }

    public void onFirstVideoPacketSend(DingRtcEngine.DingRtcVideoTrack videoTrack, int elapsed) {
    }

    public void onFirstAudioPacketSent(String channelId, int elapsed) {
    }

    public void onFirstVideoPacketReceived(String userId, DingRtcEngine.DingRtcVideoTrack videoTrack, int elapsed) {
    }

    public void onFirstAudioPacketReceived(String channelId, int elapsed) {
    }

    public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
    }

    public void onBye(int code) {
    }

    public void onDingRtcStats(DingRtcEngine.DingRtcStats stats) {
    }

    public void onUserAudioMuted(String uid, boolean muted) {
    }

    public void onUserVideoMuted(String uid, boolean muted, DingRtcEngine.DingRtcVideoTrack videoTrack) {
    }

    public void onMediaRecordEvent(int event, String filePath) {
    }

    public void onRtcLocalVideoStats(DingRtcEngine.DingRtcLocalVideoStats stats) {
    }

    public void onRtcRemoteVideoStats(DingRtcEngine.DingRtcRemoteVideoStats stats) {
    }

    public void onRtcRemoteAudioStats(DingRtcEngine.DingRtcRemoteAudioStats stats) {
    }

    public void onRtcLocalAudioStats(DingRtcEngine.DingRtcLocalAudioStats stats) {
    }

    public void onAudioFocusChange(int focusChange) {
    }

    public void onAudioRouteChanged(DingRtcEngine.DingRtcAudioRouteType routing) {
    }

    public void onAudioVolumeIndication(List<DingRtcEngine.DingRtcAudioVolumeInfo> speakers) {
    }

    public void onRemoteVideoResolutionChanged(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int oldWidth, int oldHeight, int newWidth, int newHeight) {
    }

    public void onApiCalledExecuted(int error, String api, String result) {
    }

    public void onRecordingDeviceAudioLevel(int level) {
    }

    public void onPlayoutDeviceAudioLevel(int level) {
    }

    public void onChannelRemainingTimeNotify(int remainingTimeInSec) {
    }
}
