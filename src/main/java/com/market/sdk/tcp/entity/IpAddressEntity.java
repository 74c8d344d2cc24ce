/*
 * Plain data holder for one decoded allot answer: a status code and message beside a nested
 * AddressObject, whose datas map leads from a service type (as text) to one AddressItem with host
 * and port.
 */
package com.market.sdk.tcp.entity;

import java.util.Map;

/**
 * Answer of the allot service (AllotClient):
 * {"code":200,"msg":"","data":{"type":2,"datas":{"2":{"ip":"..","port":9001}},"codeUpdateTimestamp":ms}}.
 * datas is keyed by the service type as text.
 */
public class IpAddressEntity {

    private Integer code;
    private String msg;
    private AddressObject data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AddressObject getData() {
        return data;
    }

    public void setData(AddressObject data) {
        this.data = data;
    }

    public static class AddressObject {
        public int type;
        /**
         * Keys are text, so a lookup by an int service type must turn it into a string first; for
         * example, type 2 reads datas.get("2").
         */
        public Map<String, AddressItem> datas;
        public long codeUpdateTimestamp;
    }

    /** One quote server. */
    public static class AddressItem {
        public String ip;
        public int port;

        public AddressItem() {
        }

        public AddressItem(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public String toString() {
            return ip + ":" + port;
        }
    }
}
