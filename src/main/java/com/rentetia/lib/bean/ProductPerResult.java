/*
 * Holds one product access answer in data: an action and action type, button text, content, buy
 * and lock flags, a QR code, and a parameter that holds a URL.
 */
package com.rentetia.lib.bean;

/**
 * Describe:投资顾问组合权限判断
 */
public class ProductPerResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public String action;
        public int actionType;
        public String button;
        public String content;
        public Integer isBuy;
        public Integer lockType;
        public String qrCode;

        public ParameterDTO parameter;

        public static class ParameterDTO {
            public String url;
        }
    }
}
