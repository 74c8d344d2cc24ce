/*
 * Holds the user profile in data: avatar, phone, name and number, group membership, and
 * certification, risk and password flags. The int flags read 0 when absent, while idCard,
 * realName, riskId, score and similar fields are Object of unchecked type.
 */
package com.rentetia.lib.bean;

public class UserInforBean extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public String avatar;
        public int bindwx;
        public String groupExpire;
        public int groupId;
        public String groupName;
        public Object idCard;
        public int isCertification;
        public Object isDefault;
        public int isRisk;
        public int isSetPwd;
        public String phone;
        public int productCount;
        public Object realName;
        public Object riskId;
        public Object riskStr;
        public Object score;
        public Object userAds;
        public int userId;
        public String userName;
        public String userNo;


    }
}
