/*
 * Binds an editable, drag-reorderable list of stock groups and reports each tap on a row through
 * EventBus as an EventEditGroupChange. Row 0 is pinned: its buttons only post OTHER, and the drag
 * module ignores any move that starts or ends at position 0. Other rows can be moved up to index
 * 1, just below the pinned row, or deleted, edited or tapped on the drag handle. Moves and deletes
 * change the adapter's own list and redraw before the event is posted, so subscribers see the list
 * already updated.
 */
package com.example.marketmain.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.StockGroupEntity;
import com.example.marketmain.entity.event.EventEditGroupChange;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OptionEditGroupAdapter extends BaseQuickAdapter<StockGroupEntity, BaseViewHolder> implements DraggableModule {
    public OptionEditGroupAdapter(@Nullable List<StockGroupEntity> data) {
        super(R.layout.item_drag_option_group, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StockGroupEntity mStockGroup) {
        if (mStockGroup != null) {
            holder.setText(R.id.tv_group_name, mStockGroup.getName());

            // Which listener set a row gets is decided from its position at bind time;
            // notifyDataSetChanged after every move or delete rebinds all rows, so listeners
            // follow the new positions.
            if (holder.getAdapterPosition() != 0) {
                holder.getView(R.id.iv_top_arrow).setOnClickListener((v) -> {
                    if (getData() != null && getData().size() > 0) {
                        // The position is read at click time, not captured at bind, so it names
                        // the row's current slot. Example: with [A,B,C,D], tapping top on D
                        // removes index 3 and inserts at 1, giving [A,D,B,C].
                        getData().remove(holder.getAdapterPosition());
                        getData().add(1, mStockGroup);
                        notifyDataSetChanged();
                        // Posted after the redraw, carrying the group that has just been moved.
                        EventBus.getDefault().post(new EventEditGroupChange(EventEditGroupChange.Option.TOP, mStockGroup));
                    }
                });
                holder.getView(R.id.iv_edit_img).setOnClickListener((v) -> {
                    if (getData() != null && getData().size() > 0) {
                        // Edit changes nothing here; the subscriber receives the group to edit.
                        EventBus.getDefault().post(new EventEditGroupChange(EventEditGroupChange.Option.EDIT, mStockGroup));
                    }
                });
                holder.getView(R.id.iv_delete_img).setOnClickListener((v) -> {
                    if (getData() != null && getData().size() > 0) {
                        // The group is removed from the adapter's list first, and the event
                        // carries the removed object so the subscriber can act on it.
                        getData().remove(holder.getAdapterPosition());
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventEditGroupChange(EventEditGroupChange.Option.DELETE, mStockGroup));
                    }
                });
                holder.getView(R.id.iv_drag_img).setOnClickListener((v) -> {
                    if (getData() != null && getData().size() > 0) {
                        // Tapping the drag handle only posts OTHER; reordering itself is done by
                        // the draggable module below.
                        EventBus.getDefault().post(new EventEditGroupChange(EventEditGroupChange.Option.OTHER, mStockGroup));
                    }
                });
            } else {
                // One shared listener makes all four buttons of the pinned first row report OTHER
                // without touching the list.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventEditGroupChange(EventEditGroupChange.Option.OTHER, mStockGroup));
                    }
                };
                holder.getView(R.id.iv_top_arrow).setOnClickListener(clickListener);
                holder.getView(R.id.iv_edit_img).setOnClickListener(clickListener);
                holder.getView(R.id.iv_delete_img).setOnClickListener(clickListener);
                holder.getView(R.id.iv_drag_img).setOnClickListener(clickListener);
            }
        }
    }

    @NonNull
    @Override
    public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter) {
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int from = getViewHolderPosition(source);
                int to = getViewHolderPosition(target);
                Log.i("MyLog", "onItemSwipeStart() from=" + from + " to=" + to);
                // Returning before super leaves the list as it was, so dragging row 2 onto row 0
                // (to == 0) or dragging row 0 anywhere (from == 0) has no effect and the first
                // group stays first.
                if (to == 0 || from == 0) return;
                super.onItemDragMoving(source,target);
            }
        };
    }
}
