/*
 * Carries the refreshed value directly as the String data, with no wrapper object.
 */
package com.rentetia.bean;

public class RefreshTokenResult extends BaseInforOfResult {
    public String data;
}
