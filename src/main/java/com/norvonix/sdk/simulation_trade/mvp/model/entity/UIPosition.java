/*
 * Describes one held stock as the top row of an expandable list from
 * BaseRecyclerViewAdapterHelper, reporting item type 0 and level 0. Its only child is a
 * MarketEntity created with the position, which reports type 1 and level 1. The expanded flag
 * starts false and changes only through setExpanded. Position figures are stored as Strings with
 * no parsing.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Position entry
 */

public class UIPosition implements MultiItemEntity, IExpandable {
    /**
     * Average purchase price
     */
    private String buyAvg;
    /**
     * Code type
     */
    private String codeType;
    /**
     * Exchange place
     */
    private String market;
    /**
     * Market value
     */
    private String marketValue;
    /**
     * Floating profit
     */
    private String profit;
    /**
     * Floating profit and loss percentage
     */
    private String profitrate;
    /**
     * Available quantity
     */
    private String stkBalanceSum;
    /**
     * Stock code
     */
    private String stkCode;
    /**
     * Stock name
     */
    private String stkName;
    /**
     * Latest price
     */
    private String stkPrice;
    /**
     * Total Amount
     */
    private String stkSum;

    /**
     * Created once per position and never replaced, so every getSubItems call hands out this same
     * child instance.
     */
    private MarketEntity marketEntity = new MarketEntity();
    private boolean isExpanded;

    public String getBuyAvg() {
        return buyAvg;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitrate() {
        return profitrate;
    }

    public String getStkBalanceSum() {
        return stkBalanceSum;
    }

    public String getStkCode() {
        return stkCode;
    }

    public String getStkName() {
        return stkName;
    }

    public String getStkPrice() {
        return stkPrice;
    }

    public String getStkSum() {
        return stkSum;
    }

    @Override
    public List getSubItems() {
        // A new list is built on each call, so adding to or removing from a returned list does not
        // change later results. Each result holds exactly one element.
        List list = new ArrayList<>();
        list.add(marketEntity);
        return list;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setBuyAvg(String buyAvg) {
        this.buyAvg = buyAvg;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitrate(String profitrate) {
        this.profitrate = profitrate;
    }

    public void setStkBalanceSum(String stkBalanceSum) {
        this.stkBalanceSum = stkBalanceSum;
    }

    public void setStkCode(String stkCode) {
        this.stkCode = stkCode;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public void setStkPrice(String stkPrice) {
        this.stkPrice = stkPrice;
    }

    public void setStkSum(String stkSum) {
        this.stkSum = stkSum;
    }

    @Override
    public int getLevel() {
        // Level 0 places the position above its MarketEntity child, which reports level 1.
        return 0;
    }

    @Override
    public int getItemType() {
        // Type 0 tells this row apart from the child row, whose type is 1.
        return 0;
    }
}
