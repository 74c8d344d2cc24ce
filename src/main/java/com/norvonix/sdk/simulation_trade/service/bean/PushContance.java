/*
 * Constants for the push protocol: a header length of 4, a message terminator string, and action
 * codes for repeated login and for fund, order and position pushes.
 */
package com.norvonix.sdk.simulation_trade.service.bean;

public class PushContance {
    /**
     * 报文头长度
     */
    public static int HEAD_LENGTH = 4;

    /**
     * 报文尾
     */
    public static final String Msg_End = "$_";

    /**
     * 账号重复登陆
     */
    public static final String ACT_LOGIN_REPETITION = "A101";

    /*
    资金推送
     */
    public static final String ACT_FUND_PUSH = "B201";

    /*
    委托推送
     */
    public static final String ACT_ORDER_PUSH = "B202";

    /*
    持仓推送
     */
    public static final String ACT_POSITION_PUSH = "B203";

}
