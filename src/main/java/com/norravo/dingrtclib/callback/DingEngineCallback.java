/*
 * Receives the RTC engine's events, logging most of them and, for a chosen set, also relaying them
 * to every registered EventHandler. The relayed set covers channel join and leave, screen-share
 * publishing, network quality, remote users arriving and leaving, remote tracks, the first remote
 * frame drawn and first video packet, periodic stats, speaker volumes and channel remaining time.
 * Each relay is posted through ThreadUtils.runOnUiThread, so handlers run after the engine's
 * callback has returned. The handler list is the only state, shared by addHandler, removeHandler
 * and every relay task.
 */
package com.norravo.dingrtclib.callback;

import android.util.Log;

import com.ding.rtc.DingRtcEngine;
import com.ding.rtc.DingRtcEngineEventListener;
import com.norravo.dingrtclib.handler.EventHandler;
import com.norravo.dingrtclib.utils.ThreadUtils;
import com.rentetia.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DingEngineCallback extends DingRtcEngineEventListener {
    private final static String TAG = DingEngineCallback.class.getSimpleName();
    /**
     * Delivery follows registration order. The list is read when a posted task runs, not when the
     * event arrives, so a handler added in between still receives that event.
     */
    private final ArrayList<EventHandler> mHandler = new ArrayList<>();
    /**
     * Duplicates are kept: registering the same handler twice makes it receive each relayed event
     * twice.
     */
    public void addHandler(EventHandler handler) {
        mHandler.add(handler);
    }

    /**
     * ArrayList.remove drops only the first equal entry; a handler that was never added is
     * ignored.
     */
    public void removeHandler(EventHandler handler) {
        mHandler.remove(handler);
    }

    @Override
    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
        // A handler must not call addHandler or removeHandler from inside a relayed callback,
        // because the list would change during this for-each and the ArrayList iterator throws
        // ConcurrentModificationException.
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onJoinChannelResult(result, channel, userId, elapsed);
                }
        });
    }

    @Override
    public void onLeaveChannelResult(int err, DingRtcEngine.DingRtcStats stats) {
        // The stats object is passed on as received, after the engine's own call has already
        // returned.
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onLeaveChannelResult(err, stats);
                }
        });
    }

    /**
     * Audio, video and dual-stream publish changes are only logged; of the publish-state
     * callbacks, only the screen-share one reaches handlers.
     */
    @Override
    public void onAudioPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
        LogUtils.i(TAG, "音频推流变更回调onAudioPublishStateChanged() oldState=" + oldState + " newState=" + newState + " elapseSinceLastState=" + elapseSinceLastState + " channel=" + channel);
    }

    @Override
    public void onVideoPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
        LogUtils.i(TAG, "视频推流变更回调onVideoPublishStateChanged() oldState=" + oldState + " newState=" + newState + " elapseSinceLastState=" + elapseSinceLastState + " channel=" + channel);
    }

    @Override
    public void onDualStreamPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
        LogUtils.i(TAG, "次要推流变更回调onDualStreamPublishStateChanged() oldState=" + oldState + " newState=" + newState + " elapseSinceLastState=" + elapseSinceLastState + " channel=" + channel);

    }

    @Override
    public void onScreenSharePublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
        // Logged through android.util.Log rather than LogUtils, then relayed unchanged.
        Log.i(TAG, "onScreenSharePublishStateChanged() === " + channel);
        Log.i(TAG, "onScreenSharePublishStateChanged() === oldState=" + oldState + " newState=" + newState);
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onScreenSharePublishStateChanged(oldState, newState, elapseSinceLastState, channel);
                }
        });
    }

    /**
     * Subscribe-state and stream-type changes stop at logging; handlers get no notice of them.
     */
    @Override
    public void onAudioSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) {
        LogUtils.i(TAG, "音频订阅情况变更回调onAudioSubscribeStateChanged() uid=" + uid + " oldState=" + oldState + " newState=" + newState + " elapseSinceLastState=" + elapseSinceLastState + " channel=" + channel);
    }

    @Override
    public void onVideoSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) {
        LogUtils.i(TAG, "相机流订阅情况变更回调onVideoSubscribeStateChanged() uid=" + uid + " oldState=" + oldState + " newState=" + newState + " elapseSinceLastState=" + elapseSinceLastState + " channel=" + channel);
    }

    @Override
    public void onSubscribeStreamTypeChanged(String uid, DingRtcEngine.DingRtcVideoStreamType oldStreamType, DingRtcEngine.DingRtcVideoStreamType newStreamType, int elapseSinceLastState, String channel) {
        LogUtils.i(TAG, "大小流订阅情况变更回调onSubscribeStreamTypeChanged() uid=" + uid + " oldStreamType=" + oldStreamType + " newStreamType=" + newStreamType + " elapseSinceLastState=" + elapseSinceLastState + " channel=" + channel);
    }

    @Override
    public void onScreenShareSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) {
        Log.i(TAG, "屏幕分享流订阅情况变更回调onScreenShareSubscribeStateChanged() uid=" + uid + " oldState=" + oldState + " newState=" + newState + " channel=" + channel);
    }

    @Override
    public void onNetworkQualityChanged(String uid, DingRtcEngine.DingRtcNetworkQuality upQuality,
                                        DingRtcEngine.DingRtcNetworkQuality downQuality) {
        // Logged immediately on the calling thread; the relay to handlers happens later in the
        // posted task.
        LogUtils.i(TAG, "网络质量onNetworkQualityChanged() uid=" + uid + "  上行网络：" + upQuality + " 下行网络：" + downQuality);
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onNetworkQualityChanged(uid, upQuality, downQuality);
                }
        });
    }

    /**
     * Warnings and errors are not relayed, so a handler that needs to detect a failed join has to
     * read the result argument of onJoinChannelResult.
     */
    @Override
    public void onOccurWarning(int warn, String msg) {
        LogUtils.i(TAG, "警告通知onOccurWarning() warn=" + warn + "message=" + msg);
    }

    @Override
    public void onOccurError(int err, String msg) {
        LogUtils.i(TAG, "错误通知onOccurError() error=" + err + "message=" + msg);
    }

    @Override
    public void onPerformanceLow() {
        LogUtils.i(TAG, "性能差通知onPerformanceLow()");
    }

    @Override
    public void onPermormanceRecovery() {
        LogUtils.i(TAG, "性能恢复通知onPermormanceRecovery()");
    }

    /**
     * Connection loss, reconnect attempts and recovery are only logged; no handler is told that
     * the link dropped.
     */
    @Override
    public void onConnectionLost() {
        LogUtils.i(TAG, "网络连接断开onConnectionLost()");
    }

    @Override
    public void onTryToReconnect() {
        LogUtils.i(TAG, "尝试重新建立与服务端的连接onTryToReconnect()");
    }

    @Override
    public void onConnectionRecovery() {
        LogUtils.i(TAG, "恢复与服务端的连接onConnectionRecovery()");
    }

    /**
     * A remote user coming online is relayed with the user id and elapsed value exactly as
     * received.
     */
    @Override
    public void onRemoteUserOnLineNotify(String userId, int elapsed) {
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onRemoteUserOnLineNotify(userId, elapsed);
                }
        });
    }

    @Override
    public void onRemoteUserOffLineNotify(String userId, DingRtcEngine.DingRtcUserOfflineReason reason) {
        // The offline reason from the engine is handed on untouched, so handlers decide how to
        // treat each reason.
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onRemoteUserOffLineNotify(userId, reason);
                }
        });
    }

    @Override
    public void onRemoteTrackAvailableNotify(String uid, DingRtcEngine.DingRtcAudioTrack audioTrack, DingRtcEngine.DingRtcVideoTrack videoTrack) {
        // Both track values are forwarded as a pair; this callback itself applies no filtering on
        // them.
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack);
                }
        });
    }

    @Override
    public void onFirstRemoteVideoFrameDrawn(String userId, DingRtcEngine.DingRtcVideoTrack videoTrack, int width, int height, int elapsed) {
        // Logged first, then relayed with the reported width and height so handlers can size the
        // remote view.
        LogUtils.i(TAG, "远端用户的第一帧视频帧显示时触发这个消息onFirstRemoteVideoFrameDrawn() uid=" + userId + " videoTrack=" + videoTrack + " width=" + width + " height=" + height);
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onFirstRemoteVideoFrameDrawn(userId, videoTrack, width, height, elapsed);
                }
        });
    }

    @Override
    public void onFirstLocalVideoFrameDrawn(int width, int height, int elapsed) {
        // Local preview's first frame is only logged; handlers are not notified.
        LogUtils.i(TAG, "预览开始显示第一帧视频帧时触发这个消息onFirstLocalVideoFrameDrawn() width=" + width + " height=" + height + " elapsed=" + elapsed);
    }

    @Override
    public void onFirstVideoFrameReceived(String userId, DingRtcEngine.DingRtcVideoTrack videoTrack, int elapsed) {
        // The first frame received and the first packets sent are log-only; of the first-packet
        // callbacks, only onFirstVideoPacketReceived is relayed.
        LogUtils.i(TAG, "收到远端用户视频首帧的回调onFirstVideoFrameReceived() uid=" + userId + " videoTrack=" + videoTrack + " timeCost=" + elapsed);
    }

    @Override
    public void onFirstVideoPacketSend(DingRtcEngine.DingRtcVideoTrack videoTrack, int elapsed) {
        LogUtils.i(TAG, "视频首包发送回调onFirstVideoPacketSend() videoTrack=" + videoTrack + " timeCost=" + elapsed);
    }

    @Override
    public void onFirstAudioPacketSent(String channelId, int elapsed) {
        LogUtils.i(TAG, "音频首包发送回调onFirstAudioPacketSent() uid=" + channelId + " timeCost=" + elapsed);
    }

    @Override
    public void onFirstVideoPacketReceived(String userId, DingRtcEngine.DingRtcVideoTrack videoTrack, int elapsed) {
        LogUtils.i(TAG, "视频首包接收回调onFirstVideoPacketReceived() uid=" + userId + " videoTrack=" + videoTrack + " timeCost=" + elapsed);
        // Relayed after logging, with the same user id, track and elapsed value.
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onFirstVideoPacketReceived(userId, videoTrack, elapsed);
                }
        });
    }

    @Override
    public void onFirstAudioPacketReceived(String channelId, int elapsed) {
        // Audio first-packet and first-decoded callbacks stay log-only.
        LogUtils.i(TAG, "音频首包接收回调onFirstAudioPacketReceived() uid=" + channelId + " timeCost=" + elapsed);
    }

    @Override
    public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
        LogUtils.i(TAG, "已解码远端音频首帧回调onFirstRemoteAudioDecoded() uid=" + uid + " elapsed=" + elapsed);
    }

    @Override
    public void onBye(int code) {
        // The session-ending notice is only logged, so handlers learn nothing from this callback
        // when the server ends the channel.
        LogUtils.i(TAG, "被服务器踢出/会议结束频道的消息onByte() code=" + code);
    }

    @Override
    public void onDingRtcStats(DingRtcEngine.DingRtcStats stats) {
        // stats fields are read here on the calling thread, so a null stats would throw before
        // anything is posted to handlers.
        LogUtils.i(TAG, "实时数据回调（2s触发一次）onDingRtcStats() duration=" + stats.duration + " appCpuRate" + stats.appCpuRate);
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onDingRtcStats(stats);
                }
        });
    }

    @Override
    public void onUserAudioMuted(String uid, boolean muted) {
        // Remote mute and unmute changes for audio and video are only logged.
        LogUtils.i(TAG, "远端用户静音/取消静音回调onUserAudioMuted() uid=" + uid + " isMute=" + muted);
    }

    @Override
    public void onUserVideoMuted(String uid, boolean muted, DingRtcEngine.DingRtcVideoTrack videoTrack) {
        LogUtils.i(TAG, "对端用户发送视频黑帧数据发送通知onUserVideoMuted() uid=" + uid + " isMute=" + muted + " track=" + videoTrack);
    }

    @Override
    public void onMediaRecordEvent(int err, String filePath) {
        LogUtils.i(TAG, "文件录制回调事件onMediaRecordEvent() event=" + err + " filePath=" + filePath);
    }

    @Override
    public void onRtcLocalVideoStats(DingRtcEngine.DingRtcLocalVideoStats stats) {
        // The per-stream statistics callbacks rely on each stats object's toString for their log
        // line and are never relayed.
        LogUtils.i(TAG, "发布视频流的数据统计onRtcLocalVideoStats() " + stats.toString());
    }

    @Override
    public void onRtcRemoteVideoStats(DingRtcEngine.DingRtcRemoteVideoStats stats) {
        LogUtils.i(TAG, "订阅视频流的数据统计onRtcRemoteVideoStats() " + stats.toString());
    }

    @Override
    public void onRtcRemoteAudioStats(DingRtcEngine.DingRtcRemoteAudioStats stats) {
        LogUtils.i(TAG, "订阅远端音频流的数据统计onRtcRemoteAudioStats() " + stats.toString());
    }

    @Override
    public void onRtcLocalAudioStats(DingRtcEngine.DingRtcLocalAudioStats stats) {
        LogUtils.i(TAG, "订阅本地音频流onRtcLocalAudioStats() " + stats.toString());
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Audio focus and route changes are log-only; handlers do not see them.
        LogUtils.i(TAG, "音频焦点变化回调onAudioFocusChange() focusChange=" + focusChange);
    }

    @Override
    public void onAudioRouteChanged(DingRtcEngine.DingRtcAudioRouteType routing) {
        LogUtils.i(TAG, "音频路由发生变化回调onAudioRouteChanged() routing=" + routing);
    }

    @Override
    public void onAudioVolumeIndication(List<DingRtcEngine.DingRtcAudioVolumeInfo> speakers) {
        // size() runs immediately, but handlers get the same list reference later, so they see its
        // contents as they stand when the UI task runs.
        LogUtils.i(TAG, "远端用户音量提示回调onAudioVolumeIndication() speaker.size=" + speakers.size());
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onAudioVolumeIndication(speakers);
                }
        });
    }

    @Override
    public void onRemoteVideoResolutionChanged(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int oldWidth, int oldHeight, int newWidth, int newHeight) {
        Log.i(TAG, "远端用户视频分辨率变化通知onRemoteVideoResolutionChanged() uid=" + uid + " videoTrack=" + videoTrack + " oldWidth=" + oldWidth + " oldHeight=" + oldHeight + " newWidth=" + newWidth + " newHeight=" + newHeight);
    }

    @Override
    public void onApiCalledExecuted(int elapse, String api, String arg) {
        // Logged only; the labels in the message differ from the parameter names elapse and arg.
        LogUtils.i(TAG, "api方法已执行回调onApiCalledExecuted() error=" + elapse + " api=" + api + "result=" + arg);
    }

    @Override
    public void onRecordingDeviceAudioLevel(int level) {
        // Capture and playout level callbacks are log-only.
        LogUtils.i(TAG, "采集音量提示回调onRecordingDeviceAudioLevel() level=" + level);
    }

    @Override
    public void onPlayoutDeviceAudioLevel(int level) {
        LogUtils.i(TAG, "播放音量提示回调onPlayoutDeviceAudioLevel() level=" + level);
    }

    @Override
    public void onChannelRemainingTimeNotify(int time) {
        LogUtils.i(TAG, "频道剩余时长回调onChannelRemainingTimeNotify remainingTimeInSec=" + time);
        // The remaining-time value is relayed unchanged to every handler.
        ThreadUtils.runOnUiThread(() -> {
                for (EventHandler handler : mHandler) {
                    handler.onChannelRemainingTimeNotify(time);
                }
        });
    }
}
