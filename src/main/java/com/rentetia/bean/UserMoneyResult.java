/*
 * Wraps balance, freezeBalance and withdrawMoney as Strings, so any arithmetic needs parsing
 * first.
 */
package com.rentetia.bean;

public class UserMoneyResult extends BaseInforOfResult {


    public DataDTO data;

    public static class DataDTO {
        public String balance;
        public String freezeBalance;
        public String withdrawMoney;

    }
}
