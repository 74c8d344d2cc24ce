/*
 * Types data as Object, so the payload's shape is left untyped for callers.
 */
package com.rentetia.bean;

public class SmsCodeBean extends BaseInforOfResult {

    public Object data;
}
