package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import java.util.List;

/**
 * One section of a home or search page (vlayout): a fixed number of rows laid out by the given helper. The screens
 * subclass it inline and create, bind and count their own rows; when layout params are given, each
 * bound row gets a copy of them.
 */
public class HomeSectionAdapter extends DelegateAdapter.Adapter<HomeSectionAdapter.HomeSectionViewHolder> {
    private final Context sectionContext;
    private final LayoutHelper mLayoutHelper;
    private final int mCount;
    private final VirtualLayoutManager.LayoutParams mLayoutParams;

    public HomeSectionAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null);
    }

    public HomeSectionAdapter(Context context, LayoutHelper layoutHelper, int count,
                              VirtualLayoutManager.LayoutParams layoutParams) {
        sectionContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public HomeSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeSectionViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSectionViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSectionViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams.width, mLayoutParams.height));
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /** Holder of one row of a section. */
    public static class HomeSectionViewHolder extends RecyclerView.ViewHolder {
        public HomeSectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
