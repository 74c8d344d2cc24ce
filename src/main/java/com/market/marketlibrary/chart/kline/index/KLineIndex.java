/*
 * Plain holder pairing a KData list with an int main image type; setDataList keeps the given list
 * reference, and the fields stay null and 0 until set.
 */
package com.market.marketlibrary.chart.kline.index;

import com.market.marketlibrary.chart.kline.KData;

import java.util.List;

public class KLineIndex {
    private List<KData> dataList;
    private int mainImgType;

    public List<KData> getDataList() {
        return dataList;
    }

    public void setDataList(List<KData> dataList) {
        this.dataList = dataList;
    }

    public int getMainImgType() {
        return mainImgType;
    }

    public void setMainImgType(int mainImgType) {
        this.mainImgType = mainImgType;
    }


}
