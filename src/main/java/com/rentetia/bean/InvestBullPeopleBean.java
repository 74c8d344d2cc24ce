/*
 * Describes one product row with analyst figures, yields as text and several int flags, and feeds
 * the adapter library's multi-type lists through getItemType. The item type is a plain mutable
 * field, so a caller can give each row its own layout before passing the list on.
 */
package com.rentetia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InvestBullPeopleBean implements MultiItemEntity {

    /**
     * getItemType returns this value unchanged, so any row whose itemType is never reassigned is
     * laid out as type 2.
     */
    public int itemType = 2;

    public int id;
    public String productName;
    public String img;
    public int productType; //1=模拟 2=直投
    public Object remark;

    public int productCategoryId; //产品品种id

    public Object rate;
    public int followAccountId;

    //仓位
    public String position;

    //牛人
    public String analystName;
    public String successPercent;
    public String accountTypeName;
    public int monthlyRatings;
    public int tradeCount;
    public int profitCount;
    public int positionCount;
    public int isBuy;
    public int isSub;
    public int isSaleOver;
    /**
     * All yield figures here are Strings, so sorting or summing them needs parsing and a null
     * check first.
     */
    public String yields;
    public String analystContent;


    public String dayYields;
    public String weekYields;
    public String monthlyYields;
    public String backYields;
    public String riskManagementName;
    public String tradeStyleName;
    public String tradeTime;


    @Override
    public int getItemType() {
        return itemType;
    }
}
