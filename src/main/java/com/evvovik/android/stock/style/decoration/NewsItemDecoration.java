package com.evvovik.android.stock.style.decoration;

import android.content.Context;

import com.evvovik.android.stock.style.suspension.SuspensionEntity;

import java.util.List;

/**
 * Date headers of the news list (GroupHeaderDecoration); pages are set or appended as they load.
 */
public class NewsItemDecoration extends GroupHeaderDecoration {

    public NewsItemDecoration(Context context, int headerHeight, List<? extends SuspensionEntity> data) {
        super(context, headerHeight, data);
    }

    public void setItems(List<? extends SuspensionEntity> items) {
        setData(items);
    }

    public void addItems(List<? extends SuspensionEntity> items) {
        if (items != null) {
            data.addAll(items);
        }
    }
}
