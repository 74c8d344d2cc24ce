/*
 * Callback contract for call events: join and leave results, remote users going online or offline,
 * track, first-frame and first-packet notices, statistics, volume levels, network quality,
 * screen-share state, remaining channel time and elapsed call duration. CallWindowService
 * implements it, registers with the application for engine events, and passes each call on to
 * handlers added through its addEventHandler.
 */
package com.norravo.dingrtclib.handler;

import com.ding.rtc.DingRtcEngine;

import java.util.List;

public interface EventHandler {
    void onJoinChannelResult(int result, String channel, String uid, int elapsed);

    void onLeaveChannelResult(int result, DingRtcEngine.DingRtcStats stats);

    void onRemoteUserOnLineNotify(String uid, int elapsed);

    void onRemoteUserOffLineNotify(String uid, DingRtcEngine.DingRtcUserOfflineReason reason);

    void onRemoteTrackAvailableNotify(String uid, DingRtcEngine.DingRtcAudioTrack audioTrack, DingRtcEngine.DingRtcVideoTrack videoTrack);

    void onDingRtcStats(DingRtcEngine.DingRtcStats stats);

    void onAudioVolumeIndication(List<DingRtcEngine.DingRtcAudioVolumeInfo> volumeInfos);

    void onNetworkQualityChanged(String uid, DingRtcEngine.DingRtcNetworkQuality uplinkQuality, DingRtcEngine.DingRtcNetworkQuality downlinkQuality);

    void onFirstRemoteVideoFrameDrawn(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int width, int height, int elapsed);

    void onScreenSharePublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapsed, String channel);

    void onFirstVideoPacketReceived(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int timeCost);

    void onChannelRemainingTimeNotify(int remainingTimeInSec);

    /**
     * CallWindowService calls this itself from its countdown timer, once per tick, with the whole
     * seconds that have passed.
     */
    void onCallDuration(int callDuration);
}
