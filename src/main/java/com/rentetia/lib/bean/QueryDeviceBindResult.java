/*
 * Holds one device binding in data. Only deviceId, userId and userName are typed; the rest are
 * Object values whose runtime type depends on what fills them.
 */
package com.rentetia.lib.bean;

/**
 * Describe:获取设备绑定信息
 */
public class QueryDeviceBindResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Object id;
        public Object labelIds;
        public Object labelNames;
        public Object lastOnlineTime;
        public Object mobile;
        public Object onlineDay;
        public Object deviceStatus;
        public String deviceId;
        public int userId;
        public String userName;

    }
}
