package com.example.marketmain.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One section of a vlayout page: its layout helper and item count; the page supplies the views in
 * onCreateViewHolder / onBindViewHolder.
 */
public abstract class VlayoutBaseAdapter extends DelegateAdapter.Adapter<VlayoutBaseAdapter.BannerViewHolder> {

    protected Context mContext;
    protected LayoutHelper mLayoutHelper;
    protected int mCount;

    public VlayoutBaseAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    /** Holder of a section row; the page finds the row's views itself. */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
