/*
 * Public-field holder for a message's type, id and child type.
 */
package com.rentetia.fortune.request;

public class MessageReadRequest {

    //消息类型
    public int msgType;

    //消息Id
    public String messageId;

    //消息子类型
    public String msgChildType;
}
