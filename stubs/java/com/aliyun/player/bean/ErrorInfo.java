/*
 * Stand-in for com.aliyun.player.bean.ErrorInfo from the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served).
 */
package com.aliyun.player.bean;

public class ErrorInfo {
    private ErrorCode code = ErrorCode.ERROR_UNKNOWN;
    private String msg;

    public ErrorCode getCode() {
        return code;
    }

    public void setCode(ErrorCode code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
