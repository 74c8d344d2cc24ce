/*
 * Wraps message counters under data: a SessionInfoBean list, sessionMsgCount, and a count, latest
 * text and latest time string for each of the sysMsg, subMsg and suggest kinds.
 */
package com.rentetia.bean;

import java.util.List;

public class MessageCountResult extends BaseInforOfResult {


    public DataDTO data;

    public static class  DataDTO {
        public List<SessionInfoBean> sessionInfo;
        public int sysMsgCount;
        public int subMsgCount;
        public int suggestCount;
        public int sessionMsgCount;
        public String sysMsg;
        public String suggestMsg;
        public String sysMsgTime;
        public String subMsg;
        public String subMsgTime;
        public String suggestMsgTime;

    }
}
