/*
 * Heartbeat request whose payload is a fixed literal, encoded fresh on each toByteArray call;
 * unlike BaseRequest it returns false from isNeedEnd and has no request-string form.
 */
package com.selrobex.sdk.level2.entity;

import com.selrobex.sdk.level2.api.protocol.IQuoteRequest;
import com.selrobex.sdk.level2.utils.StringMapper;

/**
 * 心跳包
 */
public class RequestHeartBeat implements IQuoteRequest {


    @Override
    public boolean isNeedEnd() {
        return false;
    }

    @Override
    public byte[] toByteArray() {
        return "0$_".getBytes();
    }

    @Override
    public StringMapper toRequestString() {
        return null;
    }
}
