/*
 * Plain data holder whose public fields mirror the JSON message shown in its comments: a message
 * string, a nested data object with its own parameter object, and an action code.
 */
package com.rentetia.lib.net;

public class TcpMessResult {

    /**
     * data : {"actionX":"find","content":"您收到一条消息","msgChildType":1,"msgType":0,"parameter":{"url":""},"relevanceId":0,"subMsg":"56","sysMsg":"100","title":"您有一条系统消息","userId":14}
     * message : success
     */
    public String message;
    public DataDTO data;

    /**
     * Top-level action code that the sample above does not show. As an Integer it stays null when
     * nothing fills it.
     */
    public Integer action;

    public static class DataDTO {
        /**
         * actionX : find
         * content : 您收到一条消息
         * msgChildType : 1
         * msgType : 0
         * parameter : {"url":""}
         * relevanceId : 0
         * subMsg : 56
         * sysMsg : 100
         * title : 您有一条系统消息
         * userId : 14
         */
        public String actionX;
        public String content;
        public Integer msgChildType;
        public Integer msgType;
        public ParameterDTO parameter;
        public Integer relevanceId;
        public String subMsg;
        /**
         * subMsgCount and sysMsgCount are primitive ints, so they read 0 rather than null when
         * unset, unlike the Integer fields around them.
         */
        public int subMsgCount;
        public String sysMsg;
        public int sysMsgCount;
        public String title;
        public Integer userId;

        public static class ParameterDTO {
            /**
             * url :
             */
            public String url;
        }
    }
}
