/*
 * Result wrapper whose data holds an int state and two lists, inviteInfo and serviceInfo, that
 * share the ItemInfo record type, so code that handles one list can handle the other.
 */
package com.rentetia.lib.bean;

import java.util.List;

/**
 * 获取所有服务人员，企业微信赋码方法
 */
public class AllServiceInfoResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public int state;
        public List<ItemInfo> inviteInfo;
        public List<ItemInfo> serviceInfo;
    }

    public static class ItemInfo{
        /**
         * Several ItemInfo fields are typed Object, so their runtime type is not fixed here and
         * readers must check it before casting.
         */
        public Object corpUserid;
        public String name; // 服务人员姓名（专属/服务）;
        public String phone; //服务人员手机号
        public String position; //服务人员职位
        public Object userPhone;//用户手机号
        public Object externalPosition;
        public String qrCode;// 二维码
        public int id;// 编号id
        public String avatar;
        public int imId;//IM ID
        public Object corpName;// 用户企业微信名
        public Object sysCorpMemberId;// 员工ID
        public Object state;
        public Object oldName;// 原真实姓名
    }
}
