package com.market.marketlibrary.chart.bean.cost;

/**
 * Start and end bucket of a price band in the cost distribution (CostDistributionUtil.cacuInsertDataPos).
 */
public class PosValueInfo {
    private int pos;
    private int endPos;

    public PosValueInfo(int pos, int endPos) {
        this.pos = pos;
        this.endPos = endPos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }
}
