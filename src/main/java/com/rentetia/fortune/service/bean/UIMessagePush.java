/*
 * Mutable holder pairing a string with an int count; before any setter runs the string is null and
 * the count is 0.
 */
package com.rentetia.fortune.service.bean;

public class UIMessagePush {

    /**
     * 系统消息标题
     */
    private String sysMsg;

    /**
     * 系统消息个数
     */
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
