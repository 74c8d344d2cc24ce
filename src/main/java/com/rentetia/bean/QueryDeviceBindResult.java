/*
 * Wraps one device-binding record under data; userId, deviceId and userName are typed, while the
 * rest are Object and left for callers to check.
 */
package com.rentetia.bean;

public class QueryDeviceBindResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public int userId;
        public String deviceId;
        public Object mobile;
        public String userName;
        public Object id;
        public Object deviceStatus;
        public Object lastOnlineTime;
        public Object onlineDay;
        public Object labelIds;
        public Object labelNames;
    }

}
