/*
 * Public-field holder for unread message counts per kind (sub, sys, session, suggest), each kind's
 * latest text and time, and a session list; only msgType is nullable.
 */
package com.example.marketmain.data.tcp;

import com.rentetia.lib.bean.SessionInfoBean;

import java.util.List;

/*
站内信未读数
 */
public class TcpMess101Result {

    public int subMsgCount;
    public int sysMsgCount;
    public int sessionMsgCount;
    public String suggestMsgTime;
    public String suggestMsg;
    public List<SessionInfoBean> sessionInfo;
    public String sysMsgTime;
    public String subMsgTime;
    public String subMsg;
    public String sysMsg;
    public Integer msgType;
    public int suggestCount;

}
