/*
 * Maps a message that carries a result text, an action code and a payload describing a user
 * message with its type, title, text, link parameter and unread counts.
 */
package com.rentetia.fortune;

public class TcpMessResult {

    /**
     * message : success
     * action : 200
     */

    public String message;
    /**
     * Boxed Integer fields stay null when a value is absent, unlike subMsgCount and sysMsgCount,
     * which default to 0.
     */
    public Integer action;
    public DataDTO data;

    public static class DataDTO {
        /**
         * userId : 12
         * msgChildType : 1
         * msgType : 1
         */

        public Integer userId;
        public Integer msgChildType;
        public Integer relevanceId;
        public Integer msgType;
        public String title;
        public String subMsg;
        public String content;
        public String actionX;
        public ParameterDTO parameter;
        public int subMsgCount;
        public int sysMsgCount;
        public String sysMsg;

        public static class ParameterDTO {
            public String url;
        }
    }
}
