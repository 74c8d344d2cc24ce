/*
 * Describes one chart indicator entry: a display name and an inner name, flags for main-chart
 * membership, selection and showing its info line, and two int codes. It holds state only, and
 * toggling selection or visibility is done by whoever calls the setters.
 */
package com.rentetia.fortune.mvp.model.entity;

public class StockIndex {
    /**
     * "全部","价格","成交量","均线"
     * 压力线,
     * 支撑线
     * 平衡线
     * BOLL
     */
    /**
     * 是否是主指标(显示在主图上)
     * 均线,压力线,支撑线,平衡线是主指标
     */
    private boolean isMainIndex;
    /**
     * 是否选中
     */
    private boolean isSelect;
    /**
     * 主体名字
     */
    private String indexName;
    /**
     * 调用Kline的药领域名字
     */
    private int touchId;
    /**
     * 显示主体信息 :比如 >> 13:28:21 MA10:4175.64 MA20:4175.64 MA30:4175.64  MA5:4171.39
     */
    private boolean isShowLine;

    /**
     * formulaProcedure is an int code with no meaning fixed here; like touchId, it defaults to 0
     * until set.
     */
    private int formulaProcedure;

    public int getFormulaProcedure() {
        return formulaProcedure;
    }

    public void setFormulaProcedure(int formulaProcedure) {
        this.formulaProcedure = formulaProcedure;
    }
    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public boolean isMainIndex() {
        return isMainIndex;
    }

    public void setMainIndex(boolean mainIndex) {
        isMainIndex = mainIndex;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public int getTouchId() {
        return touchId;
    }

    public void setTouchId(int touchId) {
        this.touchId = touchId;
    }


    public String getmInnerIndexName() {
        return mInnerIndexName;
    }

    public void setmInnerIndexName(String mInnerIndexName) {
        this.mInnerIndexName = mInnerIndexName;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of order, and this one
     * defaults to null like the other object fields.
     */
    private String mInnerIndexName;
}
