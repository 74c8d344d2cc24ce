/*
 * Carries the response payload as a single string in data.
 */
package com.rentetia.lib.bean;

public class RefreshTokenResult extends BaseInforOfResult {

    public String data;
}
