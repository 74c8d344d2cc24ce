package com.norvonix.sdk.kline.kline;

/**
 * A K-line bar was selected on the chart, or the selection was cancelled.
 */
public interface KLineSelectListener {

    void onSelected(KLineEntity entity);

    void onCancel();
}
