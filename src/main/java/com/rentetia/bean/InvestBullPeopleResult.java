/*
 * Wraps one product summary under data; unlike InvestBullPeopleBean, rate and remark are typed
 * String here instead of Object.
 */
package com.rentetia.bean;

public class InvestBullPeopleResult extends BaseInforOfResult {


    public DataDTO data;

    public static class DataDTO {
        public int id;
        public String productName;
        public String rate;
        public String img;
        public int productType; //1=模拟 2=直投
        public String remark;
        public int followAccountId;
    }
}
