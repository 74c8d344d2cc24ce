/*
 * Builds one child view per adapter item and rebuilds them all when the adapter reports a change,
 * because setAdapter registers this layout as the adapter's data listener. Each tag gets a click
 * listener that carries its position. That listener forwards to whatever OnTagClickListener is set
 * at the moment of the tap.
 */
package com.example.marketmain.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose tags come from a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    /** A tap on the tag at position; true when handled. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        // This replaces any listener the adapter already had, so an adapter drives only the last
        // layout it was set on.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        // Each rebuild discards all old tag views and creates new ones; nothing is reused.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (tagView.getLayoutParams() != null) {
                // Params already set by getView are passed on. Otherwise addView falls back to
                // generateDefaultLayoutParams, which gives wrap-content margin params.
                addView(tagView, tagView.getLayoutParams());
            } else {
                addView(tagView);
            }
            // A copy of i, because the lambda needs an effectively final value. The listener field
            // is read at tap time, so a listener set after setAdapter still gets taps.
            final int position = i;
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }
}
