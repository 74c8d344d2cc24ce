/*
 * Thin static forwards to ArmsUtils kept under the names some pages call.
 */
package com.jess.arms.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;

/**
 * RecyclerView set-up and AppComponent lookup as some pages call them (same as ArmsUtils).
 */
public class RecyclerViewUtils {

    protected RecyclerViewUtils() {
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
    }

    /**
     * Same as configRecyclerView: both delegate to ArmsUtils.configRecyclerView, so nothing beyond
     * the set-up done there happens here.
     */
    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
    }

    public static AppComponent obtainAppComponent(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context);
    }

    /**
     * Identical to obtainAppComponent.
     */
    public static AppComponent obtainComponent(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context);
    }
}
