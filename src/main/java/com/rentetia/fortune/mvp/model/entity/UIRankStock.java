/*
 * Mutable holder of a rank name, an int rank type and a selection flag; isSelect defaults to false
 * and rankType to 0 until set.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIRankStock {
    private String rankName;
    private int rankType;
    private boolean isSelect;

    public String getRankName() {
        return rankName;
    }

    public int getRankType() {
        return rankType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
