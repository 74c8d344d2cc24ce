package com.rentetia.fortune.request;

/**
 * smsType defaults to 1. sign is 0 when unset, which is outside the listed codes 12 to 17.
 */
public class CodeInforRequest {
    public String account;
    /**
     * sign:
     * 12 找回密码
     * 13 绑定手机号
     * 14 和登录同时使用发送验证码可成为登录
     * 15 登录使用
     * 16 设置密码
     * 17 登入密码验证
     */
    public int sign;
    /**
     * 0:欢迎您成为会员，您的验证码为888666
     * 1:短信验证码888666，您正在申请更改手机号码，请勿向他人泄露，如非本人操作，可不用理会
     * 2:短信验证码888666，您正在申请绑定手机号码，请勿向他人泄露，如非本人操作，可不用理会
     * 3:您的重置密码验证码为：888666，5分钟内有效，如非本人操作，可不用理会
     * 4:欢迎登录，您的验证码为888666
     */
    public int smsType=1;

}
