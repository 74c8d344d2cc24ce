/*
 * Shows index-method names in a vertical list inside a partial-shadow popup. The list's adapter
 * exists from construction, so setAdapterData may be called before the popup's layout is created.
 * On a tap, the caller's OnItemClickListener, if one is set, gets the adapter, the view and the
 * position, and the popup then dismisses itself.
 */
package com.example.marketmain.widget.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.helper.UIHelper;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.rentetia.lib.bean.IndexMethodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the index methods of the stock detail page (the same list as the page's
 * horizontal strip; a tap goes to the page's listener with the item's position).
 */
public class IndexMethodPopupWindow extends PartShadowPopupView {

    private final IndexMethodAdapter mAdapter = new IndexMethodAdapter();
    private OnItemClickListener mOnItemClickListener;

    public IndexMethodPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_index_method;
    }

    @Override
    protected void onCreate() {
        // The RecyclerView comes from the popup_index_method layout, so it is looked up here,
        // where that layout is in place.
        RecyclerView rv = findViewById(R.id.rv);
        UIHelper.defaultRecyclerView(rv, new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(adapter, view, position);
            }
            // Dismisses after every tap, whether or not a listener is set.
            dismiss();
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAdapterData(List<IndexMethodBean> data) {
        // The list is copied before it goes to the adapter, so later changes to the caller's list
        // do not reach the shown rows. A null list shows an empty one.
        mAdapter.setNewInstance(data == null ? new ArrayList<>() : new ArrayList<>(data));
    }

    private static class IndexMethodAdapter extends BaseQuickAdapter<IndexMethodBean, BaseViewHolder> {

        IndexMethodAdapter() {
            super(R.layout.item_index_method);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, IndexMethodBean item) {
            holder.setText(R.id.tv_name, item.name);
        }
    }
}
