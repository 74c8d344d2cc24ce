package com.rentetia.fortune.request;

/**
 * registerSourceId defaults to 2. loginType and deviceType are 0 until set, and 0 is outside the
 * listed login codes.
 */
public class LoginRequest {

    //账号
    public String account;

    //密码
    public String password;

    /**
     * loginType： 1 密码登录
     * 2 验证码登录
     * 3 微信登录
     * 4 QQ登录
     * 5 微博登录
     **/
    public int loginType;

    //第三方登陆返回的id
    public String otherId;

    //推送设备token
    public String deviceToken;

    //验证码
    public String code;

    //登录设备类型 Android 还是ios
    public int deviceType;

    public int registerSourceId = 2;

}
