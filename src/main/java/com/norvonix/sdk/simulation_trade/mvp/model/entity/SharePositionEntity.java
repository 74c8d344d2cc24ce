/*
 * Describes one stock position, with its values held mostly as Strings, and defines how positions
 * order and match. Ordering compares stock codes as integers. Equality looks at code, latest price
 * and current amount, plus whether profit and profit rate are filled. hashCode hashes the same
 * three strings, so objects equal by that rule share a hash. Objects that fail the value rule
 * still equal themselves through Object identity.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import android.text.TextUtils;

public class SharePositionEntity implements Comparable<SharePositionEntity> {
    /**
     * Client number
     */
    private String clientNo;
    /**
     * Code type
     */
    private String codeType;
    /**
     * Cost price
     */
    private String costPrice;
    /**
     * Market
     */
    private String currMarket;
    /**
     * Current amount
     */
    private String currentAmount;
    /**
     * Available amount
     */
    private String enableSellAmount;
    /**
     * Exchange type
     */
    private int exchangeType;
    /**
     * Latest price
     */
    private String lastPrice;
    /**
     * Floating profit
     */
    private String profit;
    /**
     * Floating profit and loss percentage
     */
    private String profitRate;
    /**
     * Stock code
     */
    private String stockCode;
    /**
     * Stock name
     */
    private String stockName;

    public String getClientNo() {
        return clientNo;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getCurrMarket() {
        return currMarket;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public String getEnableSellAmount() {
        return enableSellAmount;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setClientNo(String clientNo) {
        this.clientNo = clientNo;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setCurrMarket(String currMarket) {
        this.currMarket = currMarket;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public void setEnableSellAmount(String enableSellAmount) {
        this.enableSellAmount = enableSellAmount;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    @Override
    public int compareTo(SharePositionEntity o) {
        // When both codes are non-empty they are parsed as decimal ints, so leading zeros drop
        // out: 000001 becomes 1, and 600000 against 000001 gives 1. A code with non-digits, or one
        // beyond int range, makes parseInt throw NumberFormatException. Only the code is compared,
        // so two positions of the same stock with different prices return 0 here.
        if (!TextUtils.isEmpty(this.stockCode) && o != null && !TextUtils.isEmpty(o.getStockCode())) {
            Integer code = Integer.parseInt(this.stockCode);
            Integer otherCode = Integer.parseInt(o.getStockCode());

            // The Integer boxes are unboxed by > and <, so values are compared, not references.
            if (code > otherCode) {
                return 1;
            } else if (code < otherCode) {
                return -1;
            } else {
                return 0;
            }
        }

        // Reached when either code is empty or o is null; a null o gives -1, and an empty code
        // ranks before a non-empty one, two empty codes tying.
        if (o == null) {
            return -1;
        }
        boolean codeEmpty = TextUtils.isEmpty(this.stockCode);
        boolean otherCodeEmpty = TextUtils.isEmpty(o.getStockCode());
        if (codeEmpty && otherCodeEmpty) {
            return 0;
        }
        return codeEmpty ? -1 : 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SharePositionEntity) {
            SharePositionEntity that = (SharePositionEntity) obj;
            // A match needs stockCode, lastPrice and currentAmount to be non-empty on both sides
            // and equal as strings. An empty one on either side skips straight to the identity
            // check.
            if (!TextUtils.isEmpty(this.stockCode)
                    && !TextUtils.isEmpty(this.lastPrice)
                    && !TextUtils.isEmpty(this.currentAmount)
                    && that != null
                    && !TextUtils.isEmpty(that.getStockCode())
                    && !TextUtils.isEmpty(that.getLastPrice())
                    && !TextUtils.isEmpty(that.getCurrentAmount())
                    && this.stockCode.equals(that.getStockCode())
                    && this.lastPrice.equals(that.getLastPrice())
                    && this.currentAmount.equals(that.getCurrentAmount())) {
                // Profit and profit rate are compared only by whether each is empty on both sides,
                // not by value. Profit 5 against 7 still matches, but an empty profit against 5
                // does not.
                boolean profitEmpty = TextUtils.isEmpty(this.profit);
                boolean otherProfitEmpty = TextUtils.isEmpty(that.getProfit());
                boolean profitRateEmpty = TextUtils.isEmpty(this.profitRate);
                boolean otherProfitRateEmpty = TextUtils.isEmpty(that.getProfitRate());
                if (profitEmpty == otherProfitEmpty && profitRateEmpty == otherProfitRateEmpty) {
                    return true;
                }
            }
            // Any failed check falls back to Object.equals, which is true only for the very same
            // instance.
            return super.equals(obj);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Null fields add 0, and an empty string also hashes to 0. Only the three fields that
        // equality compares are used, so equal objects always share a hash. Profit must stay out,
        // since equal objects may differ there.
        int result = stockCode != null ? stockCode.hashCode() : 0;
        result = 31 * result + (lastPrice != null ? lastPrice.hashCode() : 0);
        result = 31 * result + (currentAmount != null ? currentAmount.hashCode() : 0);
        return result;
    }
}
