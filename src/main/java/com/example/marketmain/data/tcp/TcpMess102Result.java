/*
 * Public-field holder for one message record: ids, type and child type with its name, title,
 * content, an action, a PC url and a nested parameter url.
 */
package com.example.marketmain.data.tcp;

public class TcpMess102Result {

    public int msgId;
    public int msgChildType;
    public int msgType;
    public int userId;
    public int relevanceId;
    public String title;
    public String content;
    public String action;
    public String msgChildTypeName;
    public String pcUrl;
    public ParameterBean parameter;

    public static class ParameterBean {
        public String url;
    }
}
