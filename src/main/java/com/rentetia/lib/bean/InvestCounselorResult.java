/*
 * Holds one advisory product entry in data. Many fields are typed Object, so their runtime type
 * depends on what fills them, and callers must check before casting. msgFlag and openFlag are
 * primitive ints and read as 0 when never set.
 */
package com.rentetia.lib.bean;

/**
 * Describe:投资顾问相关
 */
public class InvestCounselorResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Object clientName;
        public Object endDate;
        public Object endDays;
        public String evenKey;
        public Object id;
        public String img;
        public int msgFlag;
        public int openFlag;
        public Object productId;
        public String productName;
        public String productType;
        public Object productTypeName;
        public Object realMarketId;
        public String remark;
        public Object simulatedMarketId;
        public Object startDate;
        public Object status;
        public Object statusDesc;
        public String url;
    }
}
