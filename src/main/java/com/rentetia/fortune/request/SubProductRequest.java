package com.rentetia.fortune.request;

/**
 * otherId and productId are ints here but strings in ProductPermissionRequest; isSub is 0 when
 * unset.
 */
public class SubProductRequest {

    //	动作 1是订阅 2是取消订阅
    public int isSub;

    //	用户id
    public int otherId;

    //产品id
    public int productId;

    //产品类型Id
    public int productCategoryId;
}
