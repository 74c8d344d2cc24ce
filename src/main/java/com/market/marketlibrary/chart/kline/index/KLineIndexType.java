/*
 * Holds the mutable state of one K-line chart index, main or deputy: its id, value ranges, scaling
 * factors and layout rectangles.
 */
package com.market.marketlibrary.chart.kline.index;

import android.graphics.Rect;
import android.graphics.RectF;

public class KLineIndexType {

    public enum IndexType {
        DEPUTY,
        MAIN
    }

    /**
     * The constructor always replaces this DEPUTY default.
     */
    public IndexType indexType = IndexType.DEPUTY;
    public String indexTypeName = "默认值";
    public int indexTypeId;
    public double mMaxValue;
    public double mMinValue;
    public double mMaxMacdValue;
    public double mMinMacdValue;
    public double mMaxMacdCanvas;
    public double mMinMacdCanvas;
    public double avgHeightPerVolume;
    public double avgHeightMacd;
    public double avgBottomHeight;
    public double maxVolume;
    public float max;
    public float min;
    public float top;
    public float bottom;
    public float deputyCenterY;
    public int isBuy = 0;
    public String indexHalfValue;
    public String indexMaxValue;

    /**
     * Each rectangle is allocated once per instance, so callers can set bounds in place.
     */
    public RectF indexRectF = new RectF();
    public Rect indexTitleRect = new Rect();
    public Rect indexChartRect = new Rect();
    public Rect lockRect = new Rect();


    /**
     * Only type and id are set here; other fields keep their defaults until callers fill them.
     */
    public KLineIndexType(IndexType indexType, int indexTypeId) {
        this.indexType = indexType;
        this.indexTypeId = indexTypeId;
    }


}
