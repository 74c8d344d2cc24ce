/*
 * Holds one product summary in data: its ids, image, name and type, with rate and remark kept as
 * strings.
 */
package com.rentetia.lib.bean;

public class InvestBullPeopleResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public int followAccountId;
        public int id;
        public String img;
        public String productName;
        public int productType;
        public String rate;
        public String remark;
    }
}
