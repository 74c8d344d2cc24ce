/*
 * Holds a broadcast id, its plan id and an integer play state.
 */
package com.example.marketmain.data.tcp;

/*
听盘播放状态信息

 */
public class TcpMess106Result {

    public int broadcastId;
    public int broadcastPlanId;
    public int playState;
}
