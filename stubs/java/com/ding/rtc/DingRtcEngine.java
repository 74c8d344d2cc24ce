/*
 * Stand-in for com.ding.rtc.DingRtcEngine from the DingRTC SDK (com.ding.rtc, no public artifact). No RTC server can be reached here, so it
 * joins nothing: joinChannel answers ERR_NOT_CONNECTED and the engine is never in a call; calls
 * that need a channel (subscribing, screen sharing) answer ERR_NOT_CONNECTED as well. Local
 * settings (speaker, mic mute, publish wishes, view configs, preview) are kept and answer 0.
 * leaveChannel always succeeds and reports onLeaveChannelResult on the main thread.
 */
package com.ding.rtc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

public class DingRtcEngine {
    /** Result code used here for "not connected". */
    public static final int ERR_NOT_CONNECTED = -1;

    public enum DingRtcVideoTrack {
            DingRtcVideoTrackNo(0),
            DingRtcVideoTrackCamera(1),
            DingRtcVideoTrackScreen(2),
            DingRtcVideoTrackBoth(3);

        public final int value;

        DingRtcVideoTrack(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcAudioTrack {
            DingRtcAudioTrackNo(0),
            DingRtcAudioTrackMic(1);

        public final int value;

        DingRtcAudioTrack(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcPublishState {
            DingRtcStatsPublishIdle(0),
            DingRtcStatsNoPublish(1),
            DingRtcStatsPublishing(2),
            DingRtcStatsPublished(3);

        public final int value;

        DingRtcPublishState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcSubscribeState {
            DingRtcStatsSubscribeIdle(0),
            DingRtcStatsNoSubscribe(1),
            DingRtcStatsSubscribing(2),
            DingRtcStatsSubscribed(3);

        public final int value;

        DingRtcSubscribeState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcNetworkQuality {
            DingRtcNetworkExcellent(0),
            DingRtcNetworkGood(1),
            DingRtcNetworkPoor(2),
            DingRtcNetworkBad(3),
            DingRtcNetworkVeryBad(4),
            DingRtcNetworkDisconnected(5),
            DingRtcNetworkUnknown(6);

        public final int value;

        DingRtcNetworkQuality(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcUserOfflineReason {
            DingRtcUserOfflineQuit(0),
            DingRtcUserOfflineDropped(1);

        public final int value;

        DingRtcUserOfflineReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcRenderMode {
            DingRtcRenderModeAuto(0),
            DingRtcRenderModeStretch(1),
            DingRtcRenderModeFill(2),
            DingRtcRenderModeCrop(3);

        public final int value;

        DingRtcRenderMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcVideoStreamType {
            DingRtcVideoStreamTypeNone(0),
            DingRtcVideoStreamTypeFHD(1),
            DingRtcVideoStreamTypeHD(2),
            DingRtcVideoStreamTypeSD(3),
            DingRtcVideoStreamTypeLD(4);

        public final int value;

        DingRtcVideoStreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcScreenShareMode {
            DingRtcScreenShareNoneMode(0),
            DingRtcScreenShareOnlyVideoMode(1),
            DingRtcScreenShareOnlyAudioMode(2),
            DingRtcScreenShareAllMode(3);

        public final int value;

        DingRtcScreenShareMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcMuteLocalAudioMode {
            DingRtcMuteAudioModeDefault(0),
            DingRtcMuteAllAudioMode(1),
            DingRtcMuteOnlyMicAudioMode(2);

        public final int value;

        DingRtcMuteLocalAudioMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum DingRtcAudioRouteType {
            DingRtcAudioRouteTypeDefault(0),
            DingRtcAudioRouteTypeHeadset(1),
            DingRtcAudioRouteTypeEarpiece(2),
            DingRtcAudioRouteTypeSpeakerphone(3),
            DingRtcAudioRouteTypeBlueTooth(4);

        public final int value;

        DingRtcAudioRouteType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class DingRtcVideoCanvas {
        public View view;
        public DingRtcRenderMode renderMode = DingRtcRenderMode.DingRtcRenderModeAuto;
        public boolean mirror;
        public int backgroundColor;

        @Override
        public String toString() {
            return "DingRtcVideoCanvas{view=" + view + ", renderMode=" + renderMode + "}";
        }
    }

    public static class DingRtcVideoDimensions {
        public int width;
        public int height;

        public DingRtcVideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class DingRtcScreenShareEncoderConfiguration {
        public DingRtcVideoDimensions dimensions;
    }

    public static class DingRtcAudioVolumeInfo {
        public String userId;
        public int volume;
    }

    public static class DingRtcStats {
        public long duration;
        public double appCpuRate;
        public double systemCpuRate;
        public long sentKBitrate;
        public long rcvdKBitrate;

        @Override
        public String toString() {
            return "DingRtcStats{duration=" + duration + ", appCpuRate=" + appCpuRate + "}";
        }
    }

    public static class DingRtcLocalVideoStats {
        @Override
        public String toString() {
            return "DingRtcLocalVideoStats{}";
        }
    }

    public static class DingRtcRemoteVideoStats {
        @Override
        public String toString() {
            return "DingRtcRemoteVideoStats{}";
        }
    }

    public static class DingRtcLocalAudioStats {
        @Override
        public String toString() {
            return "DingRtcLocalAudioStats{}";
        }
    }

    public static class DingRtcRemoteAudioStats {
        @Override
        public String toString() {
            return "DingRtcRemoteAudioStats{}";
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private DingRtcEngineEventListener listener;
    private boolean speakerphone;
    private boolean micMuted;
    private boolean publishAudio;
    private boolean publishVideo;
    private boolean destroyed;

    private DingRtcEngine() {
    }

    public static DingRtcEngine create(Context context, String extras) {
        return new DingRtcEngine();
    }

    public void setRtcEngineEventListener(DingRtcEngineEventListener listener) {
        this.listener = listener;
    }

    public int joinChannel(DingRtcAuthInfo authInfo, String userName) {
        return ERR_NOT_CONNECTED;
    }

    public int leaveChannel() {
        final DingRtcEngineEventListener l = listener;
        if (l != null) main.post(() -> l.onLeaveChannelResult(0, new DingRtcStats()));
        return 0;
    }

    public boolean isInCall() {
        return false;
    }

    public boolean isUserOnline(String uid) {
        return false;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public SurfaceView createRenderSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * No camera is opened and nothing is drawn into the view given to setLocalViewConfig. The
     * SDK's preview shows the local camera in that view; only the 0 answer is kept here.
     */
    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setLocalViewConfig(DingRtcVideoCanvas canvas, DingRtcVideoTrack track) {
        return 0;
    }

    public int setRemoteViewConfig(DingRtcVideoCanvas canvas, String uid, DingRtcVideoTrack track) {
        return 0;
    }

    public int subscribeRemoteVideoStream(String uid, DingRtcVideoTrack track, boolean sub) {
        return ERR_NOT_CONNECTED;
    }

    public int subscribeAllRemoteAudioStreams(boolean sub) {
        return 0;
    }

    public int subscribeAllRemoteVideoStreams(boolean sub) {
        return 0;
    }

    public int setRemoteDefaultVideoStreamType(DingRtcVideoStreamType type) {
        return 0;
    }

    public int publishLocalAudioStream(boolean enable) {
        publishAudio = enable;
        return 0;
    }

    public int publishLocalVideoStream(boolean enable) {
        publishVideo = enable;
        return 0;
    }

    /** Nothing is published outside a call. */
    public boolean isLocalAudioStreamPublished() {
        return false;
    }

    public boolean isScreenSharePublished() {
        return false;
    }

    public int muteLocalMic(boolean mute, DingRtcMuteLocalAudioMode mode) {
        micMuted = mute;
        return 0;
    }

    public int enableSpeakerphone(boolean enable) {
        speakerphone = enable;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setScreenShareEncoderConfiguration(DingRtcScreenShareEncoderConfiguration configuration) {
        return 0;
    }

    public int startScreenShare(Intent mediaProjectionData, DingRtcScreenShareMode mode) {
        return ERR_NOT_CONNECTED;
    }

    public int stopScreenShare() {
        return 0;
    }

    /**
     * The three arguments are dropped and onAudioVolumeIndication is never called. The SDK, once
     * this is enabled, reports speaker volumes to the listener at the given interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, int reportVad) {
        return 0;
    }
}
