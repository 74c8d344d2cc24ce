/*
 * Public-field holder for profile update fields, where the string updateType selects which of the
 * other fields applies.
 */
package com.rentetia.fortune.request;

public class UpdateInforUpdateRequest {

    public String deviceToken;

    /**
     * updateType  0设备token，1头像
     * 2昵称，3 证券账户，4个性签名
     * 5,清除昵称
     */
    public String updateType;

    public String deviceType;

    public String avatar;

    public String name;

}
