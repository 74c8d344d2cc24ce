/*
 * Paged holder that adds a message type and child type to the inherited page fields.
 */
package com.rentetia.fortune.request;

public class SystemMessageListRequest extends HomePageSizeRequest{

    //消息类型

    public int msgType;

    //消息子类型
    public String msgChildType;
}
