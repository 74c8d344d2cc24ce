/*
 * Shows one panel per inner list and reports layout and switch changes over the default EventBus.
 * It starts with four null inner lists and four unchecked switch states. setAiStockList swaps in a
 * new outer list by reference, while mIsCheckList keeps one state per position and is updated by
 * the switch listener. Binding passes the inner list to the holder's nested adapter and posts
 * EventAnalyseStock once that nested list has laid out. It posts EventCheckChange when a switch is
 * toggled.
 */
package com.example.marketmain.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;
import com.example.marketmain.entity.event.EventAnalyseStock;
import com.example.marketmain.entity.event.EventCheckChange;
import com.example.marketmain.holder.AnalyseHolder;
import com.example.marketmain.util.CollectionUtils;
import com.example.marketmain.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnalyseStockAdapter extends RecyclerView.Adapter<AnalyseHolder> {

    private List<List> mAnalyseStockList = new ArrayList<>();
    /**
     * Read with get(position) in onBindViewHolder, so it needs an entry for every position the
     * outer list has.
     */
    private List<Boolean> mIsCheckList = new ArrayList<>();

    public AnalyseStockAdapter() {
        mAnalyseStockList.add(null);
        mAnalyseStockList.add(null);
        mAnalyseStockList.add(null);
        mAnalyseStockList.add(null);

        mIsCheckList.add(false);
        mIsCheckList.add(false);
        mIsCheckList.add(false);
        mIsCheckList.add(false);
    }

    public void setAiStockList(List<List> analyseStockList) {
        mAnalyseStockList = analyseStockList;
        notifyDataSetChanged();
    }

    public List<List> getAnalyseStockList() {
        return mAnalyseStockList;
    }

    @Override
    public AnalyseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_analyse, parent, false);
        return new AnalyseHolder(root);
    }

    @Override
    public void onBindViewHolder(AnalyseHolder holder, final int position) {
        if (holder != null && CollectionUtils.isNotEmpty(mAnalyseStockList)) {
            holder.getUpRateStockAdapter().setNewInstance(mAnalyseStockList.get(position));
            // The listener removes itself on its first call, so each bind posts EventAnalyseStock
            // once, after the nested list's next layout.
            holder.getRvAnalyseRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    EventBus.getDefault().post(new EventAnalyseStock(position));
                    holder.getRvAnalyseRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Positions 0 and 1 show the connecting-plate label; from position 2 on it is INVISIBLE,
        // which keeps its space in the layout.
        if (position > 1) {
            holder.itemView.findViewById(R.id.tv_connecting_plate).setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.findViewById(R.id.tv_connecting_plate).setVisibility(View.VISIBLE);
        }

        SwitchButton switchView = holder.itemView.findViewById(R.id.switch_view);
        switchView.setCheckedImmediatelyNoEvent(mIsCheckList.get(position));

        // The lambda captures this bind's position, so a toggle stores isChecked at that index and
        // reports it with the event.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsCheckList.set(position, isChecked);
            EventBus.getDefault().post(new EventCheckChange(isChecked, position));
        });
    }

    public List<Boolean> getIsCheckList() {
        return mIsCheckList;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isNotEmpty(mAnalyseStockList) ? mAnalyseStockList.size() : 0;
    }
}
