/*
 * Callback that receives either a response string or an error string.
 */
package com.selrobex.sdk.level2.http;

public interface RtTaskCallBack {
    void onSuccess(String response);
    void onError(String error);
}
