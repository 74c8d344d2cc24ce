/*
 * Public-field holder for an account and a verification code.
 */
package com.rentetia.fortune.request;

public class VerifyCodeRequest {
    //手机号
    public String account;
    //验证码
    public String code;
}
