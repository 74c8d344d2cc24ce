/*
 * Wraps the login payload under data: a token, profile text, boxed userId and identityType, and
 * isRes as a String code.
 */
package com.rentetia.bean;

public class LoginResultBean extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public String token;
        public String avatar;
        public String userName;
        public Integer userId;
        public String isRes; // 1 机构用户
        public Integer identityType;
    }
}
