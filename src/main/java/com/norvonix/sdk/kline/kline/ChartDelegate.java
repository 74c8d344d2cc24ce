package com.norvonix.sdk.kline.kline;

/**
 * Delegate slot of KLineView (the view keeps a reference; it calls nothing on it).
 */
public interface ChartDelegate {
}
