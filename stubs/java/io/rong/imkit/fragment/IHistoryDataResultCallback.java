/*
 * Stand-in for io.rong.imkit.fragment.IHistoryDataResultCallback from RongCloud IMKit / IMLib 2.x (io.rong, not served).
 */
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
