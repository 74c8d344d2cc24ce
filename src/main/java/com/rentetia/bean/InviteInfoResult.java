/*
 * Wraps one member profile under data; every field, state included, is a String, so any status
 * check compares text.
 */
package com.rentetia.bean;

public class InviteInfoResult extends BaseInforOfResult {
    public DataDTO data;

    public static class DataDTO {
        public String corpUserid;
        public String name;
        public String oldName;
        public String position;
        public String phone;
        public String avatar;
        public String state;
        public String userPhone;
        public String externalPosition;
        public String qrCode;
    }
}
