/*
 * Two kinds of result codes share one enum: numeric codes set only code, leaving businessCode
 * null, and string business codes set only businessCode, leaving code at 0.
 */
package com.rentetia.lib.net.constant;

public enum ResultCode {
    //返回code码，直接对应为相应接口请求成功失败标志
    REQUEST_SUECCESS(200, "接口请求成功"),

    REQUEST_NEDD_BIND_PHONE_NUM(205, "三方登录后需要绑定手机号操作"),

    REQUEST_ILLEGAL_ACCESS(401, "非法访问"),

    REQUEST_FAILURE(500, "接口请求失败或服务器错误"),

    REQUEST_TOKEN_OUT_OF_DATE(501, "token过期，需要刷新token"),
    //返回business_code码，为business标示，每个码表示一种意义
    BUSINESS_CODE_SUCCESS("10", "业务码，请求成功"),

    /**
     * Both this entry and the next carry business code "30", so the code alone does not tell them
     * apart.
     */
    NOT_TRADE_DAY("30", ""),
    HAS_NO_PAY_ORDER("30", "有未支付订单,需要跳转订单界面");


    public int code;

    public String businessCode;

    public String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    ResultCode(String businessCode, String message) {
        this.businessCode = businessCode;
        this.message = message;
    }
}
