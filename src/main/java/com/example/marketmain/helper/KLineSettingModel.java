/*
 * Mutable K-line chart settings with defaults: candle mode 0, five moving-average periods of 5,
 * 10, 20, 60 and 120, all shown, and one sub-chart.
 */
package com.example.marketmain.helper;

public class KLineSettingModel {

    //蜡烛显示模式
    public short candleMode = 0;

    //均线数量
    public int avgLineCount1 = 5;
    public int avgLineCount2 = 10;
    public int avgLineCount3 = 20;
    public int avgLineCount4 = 60;
    public int avgLineCount5 = 120;
    //是否显示均线
    public boolean avgLineShow1 = true;
    public boolean avgLineShow2 = true;
    public boolean avgLineShow3 = true;
    public boolean avgLineShow4 = true;
    public boolean avgLineShow5 = true;
    //附图个数
    public int deputyCount = 1;
}
