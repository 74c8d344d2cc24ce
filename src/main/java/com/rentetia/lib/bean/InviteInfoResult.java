/*
 * Holds one person's contact card in data: avatar, names, positions, phone numbers, a QR code
 * string and a state. All of them are strings, and there is no logic.
 */
package com.rentetia.lib.bean;

public class InviteInfoResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public String avatar;
        public String corpUserid;
        public String externalPosition;
        public String name;
        public String oldName;
        public String phone;
        public String position;
        public String qrCode;
        public String state;
        public String userPhone;

    }
}
