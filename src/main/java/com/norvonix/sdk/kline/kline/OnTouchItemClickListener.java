package com.norvonix.sdk.kline.kline;

/**
 * Cross-line selection on KLineView: the bar under the finger, and the end of the selection.
 */
public interface OnTouchItemClickListener {

    void onSelect(KLineEntity entity);

    void onFinish();
}
