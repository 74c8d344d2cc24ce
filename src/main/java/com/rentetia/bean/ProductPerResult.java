/*
 * Wraps one purchase-state payload under data: isBuy and lockType, a qrCode, content and button
 * text, and an action with an actionType and a ParameterDTO holding a url.
 */
package com.rentetia.bean;

public class ProductPerResult extends BaseInforOfResult {

    public DataDTO data;

    public static class  DataDTO {
        public Integer isBuy;
        public Integer lockType;
        public String qrCode;
        public String content;
        public String button;
        public String action;
        public int actionType;
        public ParameterDTO parameter;
        public static class ParameterDTO {
            public String url;
        }

    }
}
