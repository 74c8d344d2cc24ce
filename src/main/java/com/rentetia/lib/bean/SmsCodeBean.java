/*
 * Carries the response payload as an untyped Object in data.
 */
package com.rentetia.lib.bean;

public class SmsCodeBean extends BaseInforOfResult {

    public Object data;

}
