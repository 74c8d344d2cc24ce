/*
 * Public-field holder for an integer productCategoryId, which defaults to zero.
 */
package com.rentetia.fortune.request;

public class SubManagerRequest {

    //订阅类型
    public int productCategoryId;
}
