/*
 * Adds only an Object field named mObject, not data, on top of BaseInforOfResult.
 */
package com.rentetia.bean;

public class ResetResultBean extends BaseInforOfResult {

    public Object mObject;
}
