/*
 * Holds the login payload in data: the token, user id and name, avatar, identity type and an isRes
 * string.
 */
package com.rentetia.lib.bean;

public class LoginResultBean extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public String avatar;
        public Integer identityType;
        public String isRes;
        public String token;
        public Integer userId;
        public String userName;
    }
}
