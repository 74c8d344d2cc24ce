/*
 * Carries the response payload as an untyped Object with no structure.
 */
package com.rentetia.lib.bean;

public class LogoutResultBean extends BaseInforOfResult {

    public Object data;
}
