/*
 * Holds one product or analyst entry, with yields, counts and flags kept as plain fields. It
 * reports a list row type through MultiItemEntity. That row type is a mutable field and is not
 * derived from the entry's data.
 */
package com.rentetia.lib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InvestBullPeopleBean implements MultiItemEntity {

    public String accountTypeName;
    public String analystContent;
    public String analystName;
    public String backYields;
    public String dayYields;
    public int followAccountId;
    public int id;
    public String img;
    public int isBuy;
    public int isSaleOver;
    public int isSub;
    public int monthlyRatings;
    public String monthlyYields;
    public String position;
    public int positionCount;
    public int productCategoryId;
    public String productName;
    public int productType;
    public int profitCount;
    public Object rate;
    public Object remark;
    public String riskManagementName;
    public String successPercent;
    public int tradeCount;
    public String tradeStyleName;
    public String tradeTime;
    public String weekYields;
    public String yields;

    /**
     * getItemType returns whatever is stored here, which is 2 unless something assigns another
     * value.
     */
    public int itemType = 2;

    @Override
    public int getItemType() {
        return itemType;
    }
}
