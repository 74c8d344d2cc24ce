/*
 * Holds one entry of a ranking selector: a display name, an int type code and a selected flag.
 */
package com.example.marketmain.entity;

/**
 * 排行榜
 */
public class StockRankEntity {
    private String rankName;

    private int rankType;

    /**
     * Starts false on a new object until setSelect is called.
     */
    private boolean isSelect;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
