/*
 * Describes one entry in a sectioned list. Through SectionEntity it is either a header row or an
 * item. As an item it carries a chart type, a title, param, an open flag, a touch id and several
 * boolean flags.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.chad.library.b.a.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;

public class UIIndexPopouInfo extends SectionEntity {


    private int chartType;
    /**
     * Gson reads and writes this field under the key "name", so renaming indexTitle does not
     * change the JSON key.
     */
    @SerializedName("name")
    private String indexTitle;
    /**
     * isOpen is an int rather than a boolean and defaults to 0.
     */
    private int isOpen;

    public UIIndexPopouInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * The no-argument constructor builds an item rather than a header, passing false and a null
     * header to SectionEntity.
     */
    public UIIndexPopouInfo() {
        super(false, null);
    }

    private boolean isMainIndex;
    private String param;
    private boolean isPopu;
    private boolean isSelect;

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    /**
     * isShowLine is declared after its accessors, which Java allows; like the other boolean flags,
     * it starts false.
     */
    private boolean isShowLine;//是否显示最新价线
    private int touchId;

    public int getTouchId() {
        return touchId;
    }

    public void setTouchId(int id) {
        this.touchId = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isMainIndex() {
        return isMainIndex;
    }

    public void setMainIndex(boolean mainIndex) {
        isMainIndex = mainIndex;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public boolean isPopu() {
        return isPopu;
    }

    public void setPopu(boolean popu) {
        isPopu = popu;
    }
}
