/*
 * Types data as Object, leaving any payload shape untyped for callers.
 */
package com.rentetia.bean;

public class LogoutResultBean extends BaseInforOfResult {

    public Object data;

}
