/*
 * Single-method callback interface: implementers supply replayVoice, which takes no arguments and
 * returns nothing.
 */
package cn.jiguang.imui.commons;

public interface ReplayVoiceListener {
    void replayVoice();
}
