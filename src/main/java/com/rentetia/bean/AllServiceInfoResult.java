/*
 * Extends the result base with a data object carrying an int state and two lists, inviteInfo and
 * serviceInfo, that share one ItemInfo record shape.
 */
package com.rentetia.bean;

import java.util.List;

public class AllServiceInfoResult extends BaseInforOfResult{

    public DataDTO data;

    public static class ItemInfo {

        public int id;
        /**
         * Typed as Object, like several fields below, so readers must check the runtime type
         * before casting.
         */
        public  Object state;
        public String name;
        public String qrCode;
        public String avatar;
        public String phone;
        public String position;
        public int imId;
        public  Object sysCorpMemberId;
        public  Object corpUserid;
        public  Object corpName;
        public  Object externalPosition;
        public  Object userPhone;
        public  Object oldName;
    }


    public static class DataDTO {

    public int state;
    public List<ItemInfo> inviteInfo;
    public List<ItemInfo> serviceInfo;
}
}
