/*
 * Wraps one product record under data. Most identifying, status and date fields are typed Object,
 * so their JSON shape stays open and callers must check types before use. openFlag and msgFlag are
 * primitive ints that keep Java's default 0 unless set.
 */
package com.rentetia.bean;

public class InvestCounselorResult extends BaseInforOfResult {


    public DataDTO data;

    public static class DataDTO {
        public Object id;
        public Object clientName;
        public String evenKey;
        public String productName;
        public Object productTypeName;
        public Object statusDesc;
        public Object realMarketId;
        public Object simulatedMarketId;
        public Object status;
        public Object startDate;
        public Object endDate;
        public Object endDays;
        public String remark;
        public String productType;
        public int openFlag;
        public int msgFlag;
        public String url;
        public String img;
        public Object productId;
    }
}
