package com.market.marketlibrary.chart.kline;

/**
 * Every method here is abstract, so each implementation must supply both overloads of
 * onSwitchNextIndex and both of onClick, plus onLockClick.
 */
public interface OnIndexClickListener {

    /**
     * 点击之切换界面
     */
    void onSwitchNextIndex(int index, boolean isForward,boolean needSay);
    void onSwitchNextIndex(boolean isForward,boolean needSay);

    /**
     * 副指切换点击回调
     *
     * @param index        当前点击的副指列
     * @param updateMain   是否刷新主图
     * @param updateSecond 是否刷新副图
     */
    void onClick(int index, int updateMain, int updateSecond);


    /**
     * 指标名称点击回调
     *
     * @param indexName 指标名称
     */
    void onClick(String indexName, int updateMain, int updateSecond);

    void onLockClick(int lockDay);
}
