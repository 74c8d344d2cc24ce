/*
 * Shared base holding message, code and success, which the envelope classes here extend.
 */
package com.rentetia.bean;

public class BaseInforOfResult {

    public  String message;
    public  Integer code;
    public  Boolean success;
}
