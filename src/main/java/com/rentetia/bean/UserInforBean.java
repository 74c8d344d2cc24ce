/*
 * Wraps the user profile under data. Flags such as isCertification, isSetPwd, bindwx and isRisk
 * are primitive ints that stay 0 unless set, while identity and risk fields like idCard, realName
 * and riskStr stay untyped Object.
 */
package com.rentetia.bean;

public class UserInforBean extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public int userId;
        public String userName;
        public String avatar;
        public Object idCard;
        public Object realName;
        public int groupId;
        public String groupName;
        public String groupExpire;
        public Object score;
        public Object riskId;
        public Object riskStr;
        public Object userAds;
        public Object isDefault;
        public int isCertification;
        public int isSetPwd;
        public String phone;
        public int bindwx;
        public int productCount;
        public int isRisk; // 0无用户风险承受能力评估 1有
    }

}
