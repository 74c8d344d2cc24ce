/*
 * Shared boxed success, code and message fields; success must be null-checked before it is unboxed
 * in a condition.
 */
package com.rentetia.lib.bean;

public class BaseInforOfResult {

    public Boolean success;
    public Integer code;
    public String message;
}
