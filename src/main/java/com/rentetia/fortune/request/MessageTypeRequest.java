package com.rentetia.fortune.request;

/**
 * prentType is 0 when unset, which is outside the listed parent codes 1 to 4.
 */
public class MessageTypeRequest {

    /**
     * 消息父类型{1, “系统消息”},
     * {2, “业务消息”}, {3, “通知”},
     * {4,“互动消息”}
     */
    public int prentType;
}
