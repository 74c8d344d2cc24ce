// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One adapter made of section adapters, shown one after another. */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section: an adapter that also says how its items are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final VirtualLayoutManager mLayoutManager;
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    /** View type ids handed out, per section adapter and its own view type; kept across setAdapters. */
    private final Map<Adapter, Map<Integer, Integer>> mTypeIds = new java.util.IdentityHashMap<>();
    private final SparseArray<Object[]> mTypeKeys = new SparseArray<>();
    /**
     * Any section change, whatever its range, becomes a full notifyDataSetChanged here, while
     * vlayout forwards ranged notifications offset by the section's start position.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { notifyDataSetChanged(); }
        @Override public void onItemRangeChanged(int start, int count) { notifyDataSetChanged(); }
        @Override public void onItemRangeInserted(int start, int count) { notifyDataSetChanged(); }
        @Override public void onItemRangeRemoved(int start, int count) { notifyDataSetChanged(); }
        @Override public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) { this(layoutManager, true); }

    /**
     * hasConsistItemType is ignored: view types are always remapped per section, while vlayout
     * passes section types through unchanged when it is true.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        mLayoutManager = layoutManager;
        // Layout here is only a span lookup: s columns give each item 60/s spans, so 4 columns
        // give 15, and a count that does not divide 60 takes the full width. Helper padding, gaps,
        // background and margins go unused, unlike vlayout.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                int index = adapterIndex(position);
                if (index < 0) return VirtualLayoutManager.TOTAL_SPANS;
                int spans = mHelpers.get(index).getSpanCount();
                return spans > 0 && VirtualLayoutManager.TOTAL_SPANS % spans == 0
                        ? VirtualLayoutManager.TOTAL_SPANS / spans : VirtualLayoutManager.TOTAL_SPANS;
            }
        });
    }

    /** Replaces all sections. */
    public void setAdapters(List<Adapter> adapters) {
        for (Adapter a : mAdapters) {
            try { a.unregisterAdapterDataObserver(mObserver); } catch (IllegalStateException ignored) { }
        }
        mAdapters.clear();
        mHelpers.clear();
        if (adapters != null) {
            for (Adapter a : adapters) {
                mAdapters.add(a);
                mHelpers.add(a.onCreateLayoutHelper());
                a.registerAdapterDataObserver(mObserver);
            }
        }
        notifyDataSetChanged();
    }

    public void addAdapter(Adapter adapter) {
        List<Adapter> list = new ArrayList<>(mAdapters);
        list.add(adapter);
        setAdapters(list);
    }

    public void clear() { setAdapters(null); }

    public int getAdaptersCount() { return mAdapters.size(); }

    /** Index of the section holding a position, or -1. */
    private int adapterIndex(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) return i;
            start += count;
        }
        return -1;
    }

    private int startOf(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) start += mAdapters.get(i).getItemCount();
        return start;
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Adapter a : mAdapters) n += a.getItemCount();
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        int index = adapterIndex(position);
        Adapter adapter = mAdapters.get(index);
        int local = adapter.getItemViewType(position - startOf(index));
        Map<Integer, Integer> ids = mTypeIds.get(adapter);
        if (ids == null) { ids = new HashMap<>(); mTypeIds.put(adapter, ids); }
        Integer id = ids.get(local);
        if (id == null) {
            id = mTypeKeys.size();
            ids.put(local, id);
            mTypeKeys.put(id, new Object[]{adapter, local});
        }
        return id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] key = mTypeKeys.get(viewType);
        return ((Adapter) key[0]).onCreateViewHolder(parent, (Integer) key[1]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = adapterIndex(position);
        int local = position - startOf(index);
        mAdapters.get(index).onBindViewHolder(holder, local);
    }
}
