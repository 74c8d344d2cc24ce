package com.norvonix.sdk.kline.kline;

import com.norvonix.sdk.kline.kline.index.UIIndexInfo;

/**
 * Index title and legend taps on KLineView.
 */
public interface OnIndexClickListener {

    /** The index title was tapped; the current main and deputy index types. */
    void onIndexNameClick(String name, int mainType, int deputyType);

    void onMainIndexChange(int touchId);

    /** The deputy (sub) chart switched to the index {@code touchId}. */
    void onDeputyIndexChange(int touchId);

    /** A locked main-chart index legend was tapped. */
    void onMainIndexLockClick(UIIndexInfo info);

    /** A locked deputy-chart index legend was tapped. */
    void onDeputyIndexLockClick(UIIndexInfo info);
}
