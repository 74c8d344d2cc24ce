package com.norvonix.sdk.kline.kline;

/**
 * Told by KLineView when a draw has finished: the latest bar and the sub chart's index type.
 */
public interface LoadCompleteListener {
    void onLoadComplete(KLineEntity item, int subIndexType);
}
