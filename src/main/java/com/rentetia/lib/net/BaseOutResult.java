/*
 * Generic envelope pairing a numeric code and message with a typed data payload.
 */
package com.rentetia.lib.net;

public class BaseOutResult<T> {
    public int code;
    public String message;
    public T data;
}
