/*
 * Holds one chart indicator's display settings: its title, main-chart flag, on/off state, chart
 * type, product and category IDs, a view ID used to place it, and its selection, line and popup
 * flags. Gson fills indexTitle from either "name" or "indexTitle", and touchId from either "param"
 * or "touchId". equals lets an instance match a plain Integer by touchId.
 */
package com.norvonix.sdk.kline.kline.index;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * desc: 指标数据
 */
public class UIIndexInfo {

    // 是否主图指标
    private boolean isMainIndex;

    // 是否开启
    private int isOpen;

    // 标题
    @SerializedName(value = "name", alternate = {"indexTitle"})
    private String indexTitle;

    private int productCategoryId;

    // 图表类型
    private int chartType;

    //币种ID
    private int productId;

    /**
     * 对应View的ID，用于确认它的位置
     */
    @SerializedName(value = "param", alternate = {"touchId"})
    private int touchId;


    // 是否处于选中状态
    private boolean isSelect;
    // 是否显示线形
    private boolean isShowLine;

    /**
     * An Integer argument matches when it equals touchId; e.g. an instance with touchId 5 equals
     * Integer 5 but not 6. The match is one-way: Integer.equals given this object is false, so
     * lookups that call equals on the Integer, such as List.indexOf(5), will not find it.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Integer) {
            if (this.touchId == (Integer) obj) {
                return true;
            } else {
                return false;
            }
        }
        // Any other argument falls back to Object identity, so two instances with equal fields are
        // still unequal.
        return super.equals(obj);
    }

    private boolean isPopu;

    public boolean isMainIndex() {
        return isMainIndex;
    }

    public void setMainIndex(boolean mainIndex) {
        isMainIndex = mainIndex;
    }

    /**
     * The open state is held as an int rather than a boolean, and no range of values is checked
     * here.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public int getTouchId() {
        return touchId;
    }

    public void setTouchId(int touchId) {
        this.touchId = touchId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public boolean isPopu() {
        return isPopu;
    }

    public void setPopu(boolean popu) {
        isPopu = popu;
    }
}
