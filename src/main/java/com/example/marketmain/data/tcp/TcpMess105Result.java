/*
 * Holds a message's title, content, action, type and user id; nested datas adds a second message
 * type and a voice type, and parameter declares no fields.
 */
package com.example.marketmain.data.tcp;

public class TcpMess105Result {

    public DatasBean datas;
    public int userId;
    public String action;
    public String title;
    public int msgType;
    public ParameterBean parameter;
    public String content;

    public static class DatasBean {
        public int msgType;
        public int voiceType;
    }

    public static class ParameterBean {
    }
}
