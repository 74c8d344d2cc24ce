/*
 * Public-field holder for a user id and category id, with deviceType set to "1" by default.
 */
package com.rentetia.fortune.request;

public class ProductPermissionRequestCourse {

    /**
     * 登录时的用户ID
     */
    public String otherId;
    //终端类型 1：web，2：wap，3：app，4：手机web，5：qq小程序，6：微信小程序
    public String deviceType = "1";

    public String productCategoryId;
}
