package com.rentetia.fortune.request;

/**
 * loginType is 0 when unset, which matches none of the listed login codes.
 */
public class IsBindPhoneRequest {

    //第三方id
    public String otherId;
    //登录类型   loginType：1微信 2微博 3QQ
    public int loginType;
}
