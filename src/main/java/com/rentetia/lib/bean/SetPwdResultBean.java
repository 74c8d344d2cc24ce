/*
 * Adds one untyped field, mObject, with no structure or logic.
 */
package com.rentetia.lib.bean;

public class SetPwdResultBean extends BaseInforOfResult {

    public Object mObject;

}
