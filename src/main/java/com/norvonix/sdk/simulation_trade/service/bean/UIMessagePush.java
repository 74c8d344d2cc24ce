/*
 * Holds a system message text and a system message count as plain fields with getters and setters.
 * The doc block shows a sample.
 */
package com.norvonix.sdk.simulation_trade.service.bean;

public class UIMessagePush {

    /**
     * sysMsg : 你们是否规范化了？都可以做戒指了
     * sysMsgCount : 2
     */

    private String sysMsg;
    private int sysMsgCount;

    public String getSysMsg() {
        return sysMsg;
    }

    public int getSysMsgCount() {
        return sysMsgCount;
    }

    public void setSysMsg(String sysMsg) {
        this.sysMsg = sysMsg;
    }

    public void setSysMsgCount(int sysMsgCount) {
        this.sysMsgCount = sysMsgCount;
    }
}
