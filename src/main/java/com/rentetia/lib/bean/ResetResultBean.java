/*
 * Adds one untyped field, mObject, with no structure or logic.
 */
package com.rentetia.lib.bean;

public class ResetResultBean extends BaseInforOfResult {

    public Object mObject;
}
