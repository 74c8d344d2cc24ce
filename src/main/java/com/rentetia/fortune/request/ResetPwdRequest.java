/*
 * Public-field holder for an account, SMS code and password.
 */
package com.rentetia.fortune.request;

public class ResetPwdRequest {

    //手机号
    public String account;

    //短信验证码
    public String code;

    //密码（md5）
    public String password;
}
