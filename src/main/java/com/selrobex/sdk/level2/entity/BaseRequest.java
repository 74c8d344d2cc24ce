/*
 * Base request whose bytes are the JSON text of the object itself, produced by the formatter held
 * in YRLevelTwoConfig.instance. The key and secret are copied from that same configuration when
 * the object is built. Callers set action and messageType before calling toByteArray.
 */
package com.selrobex.sdk.level2.entity;

import com.selrobex.sdk.level2.api.protocol.IQuoteRequest;
import com.selrobex.sdk.level2.client.YRLevelTwoConfig;
import com.selrobex.sdk.level2.utils.StringMapper;

public class BaseRequest implements IQuoteRequest {

    private String action;
    private String appKey;
    private String appSecret;

    private String messageType;

    /**
     * Reads appKey and appSecret once here, so a later change to the configuration does not reach
     * requests already built; setAppKey and setAppSecret can override them for one request.
     */
    public BaseRequest(){
        appKey = YRLevelTwoConfig.instance.getAppkey();
        appSecret = YRLevelTwoConfig.instance.getAppSecret();
    }

    public String getAction() {
        return action;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public boolean isNeedEnd() {
        return true;
    }

    @Override
    public byte[] toByteArray() {
        // With no JSON formatter configured the request serializes to an empty array of length 0
        // instead of failing.
        if(YRLevelTwoConfig.instance.getJsonFormat() != null){
            String json  = YRLevelTwoConfig.instance.getJsonFormat().toJsonString(this);
            YRLevelTwoConfig.instance.getLogger().d("write packet content %s ",json);
            // getBytes without a charset argument encodes with the platform default charset.
            return json.getBytes();
        }
        return new byte[0];
    }

    @Override
    public StringMapper toRequestString() {
        return null;
    }
}
