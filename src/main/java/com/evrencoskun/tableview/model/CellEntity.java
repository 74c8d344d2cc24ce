package com.evrencoskun.tableview.model;

import com.evrencoskun.tableview.filter.IFilterableModel;
import com.evrencoskun.tableview.sort.ISortableModel;

/**
 * One cell of a ranking table: an optional id, the value shown, and the text colour for it
 * (0 = the holder's default colour).
 */
public class CellEntity implements ISortableModel, IFilterableModel {
    private final String mId;
    private final Object mData;
    private int isNeedColor;

    public CellEntity(String id, Object data) {
        this.mId = id;
        this.mData = data;
    }

    public Object getData() {
        return mData;
    }

    public int getIsNeedColor() {
        return isNeedColor;
    }

    public void setIsNeedColor(int isNeedColor) {
        this.isNeedColor = isNeedColor;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public Object getContent() {
        return mData;
    }

    /** The value as text, as the cell holder shows it. */
    @Override
    public String getFilterableKeyword() {
        return mData == null ? null : String.valueOf(mData);
    }
}
