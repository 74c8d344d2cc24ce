/*
 * Public-field holder for a single password string.
 */
package com.rentetia.fortune.request;

public class SetPwdRequest {

    //密码
    public String password;
}
