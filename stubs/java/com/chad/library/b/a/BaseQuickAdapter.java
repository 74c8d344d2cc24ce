// Stand-in for BRVAH v2 (not served): the v2 BaseQuickAdapter under its plain name, over c_2 (the same
// adapter under its obfuscated name): subclasses implement convert(helper, item), and the plain v2 listener
// names (OnItemClickListener, setOnItemClickListener) are here.
package com.chad.library.b.a;

import android.view.View;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends c_2<T, K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Item click callback under its obfuscated name, given this adapter type. */
    public interface k {
        void a(BaseQuickAdapter adapter, View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(List<T> data) {
        super(data);
    }

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** Binds one item; subclasses override this or its obfuscated name a(helper, item). */
    protected void convert(K helper, T item) {
    }

    @Override
    protected void a(K helper, T item) {
        convert(helper, item);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        a(listener == null ? null : (c_2.k) (adapter, view, position) -> listener.onItemClick(this, view, position));
    }

    /** setOnItemClickListener. */
    public void a(k listener) {
        a(listener == null ? null : (c_2.k) (adapter, view, position) -> listener.a(this, view, position));
    }

    /** setOnItemClickListener. */
    public void a(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @Override
    protected e_2 newDefaultHolder(View view) {
        return new BaseViewHolder(view);
    }
}
