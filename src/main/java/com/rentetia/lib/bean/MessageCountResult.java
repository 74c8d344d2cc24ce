/*
 * Holds message counters in data: the count, latest text and time for subscription, suggestion and
 * system messages, plus a list of SessionInfoBean sessions. The counts are ints, so absent ones
 * read as 0.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class MessageCountResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public int sessionMsgCount;
        public String subMsg;
        public int subMsgCount;
        public String subMsgTime;
        public int suggestCount;
        public String suggestMsg;
        public String suggestMsgTime;
        public String sysMsg;
        public int sysMsgCount;
        public String sysMsgTime;
        public List<SessionInfoBean> sessionInfo;

    }
}
