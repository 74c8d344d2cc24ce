/*
 * Holds a user's money figures (balance, frozen balance and withdrawable amount) as strings under
 * data.
 */
package com.rentetia.lib.bean;

public class UserMoneyResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        public String balance;
        public String freezeBalance;
        public String withdrawMoney;
    }
}
