/*
 * Public-field holder for an integer updateType plus avatar and name strings.
 */
package com.rentetia.fortune.request;

public class UserInforUpdateRequest {
    /**
     * 0设备token，1头像，2昵称，3 证券账户，4个性签名,5清除昵称
     */
    public int updateType;

    public String avatar;

    public String name;
}
