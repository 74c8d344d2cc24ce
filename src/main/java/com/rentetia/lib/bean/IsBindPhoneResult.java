/*
 * Carries the response payload as a bare int, which reads 0 if never set.
 */
package com.rentetia.lib.bean;

public class IsBindPhoneResult extends BaseInforOfResult {

    public int data;
}
