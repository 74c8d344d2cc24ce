/*
 * Public-field holder for user, product and category ids, with deviceType set to "1" (web) by
 * default.
 */
package com.rentetia.fortune.request;

public class ProductPermissionRequest {

    //用户Id
    public String otherId;
    //产品Id
    public String productId;

    //终端类型 1：web，2：wap，3：app，4：手机web，5：qq小程序，6：微信小程序
    public String deviceType = "1";

    public String productCategoryId;
}
