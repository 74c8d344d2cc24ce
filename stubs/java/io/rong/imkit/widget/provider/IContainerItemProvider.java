/*
 * Stand-in for io.rong.imkit.widget.provider.IContainerItemProvider from RongCloud IMKit / IMLib 2.x (io.rong, not served): makes and fills the
 * content view of a list row.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);
}
