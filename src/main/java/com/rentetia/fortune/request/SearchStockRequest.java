/*
 * Public-field holder for a keyword string and an integer search type.
 */
package com.rentetia.fortune.request;

public class SearchStockRequest {
    //检索内容（字段）
    public String keyWords;
    //检索方式（1：检索）
    public int type;


}
