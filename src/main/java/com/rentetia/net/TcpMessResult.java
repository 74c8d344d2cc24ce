package com.rentetia.net;

/**
 * Parsed form of a TCP push message. Fields map by name to the JSON keys in the sample.
 */
public class TcpMessResult {

    /**
     * action : 4
     * message : 消息出列
     * data : {"subMsgCount":1,"sysMsgCount":1,"sysMsg":"系统消息","subMsg":"订阅消息","msgChildType":1,"msgType":1,"relevanceId":4,"userId":111,"title":"消息标题","content":"消息内容","parameter":{"url":"http:www.baidu.com"},"actionX":"msg进来消息"}
     */

    public Integer action;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        /**
         * subMsgCount : 1
         * sysMsgCount : 1
         * sysMsg : 系统消息
         * subMsg : 订阅消息
         * msgChildType : 1
         * msgType : 1
         * relevanceId : 4
         * userId : 111
         * title : 消息标题
         * content : 消息内容
         * parameter : {"url":"http:www.baidu.com"}
         * actionX : msg进来消息
         */

        public int subMsgCount;
        public int sysMsgCount;
        public String sysMsg;
        public String subMsg;
        /**
         * Integer fields stay null when absent, unlike the two int counts, which default to 0.
         */
        public Integer msgChildType;
        public Integer msgType;
        public Integer relevanceId;
        public Integer userId;
        public String title;
        public String content;
        public ParameterDTO parameter;
        public String actionX;

        public static class ParameterDTO {
            /**
             * url : http:www.baidu.com
             */

            public String url;
        }
    }
}
