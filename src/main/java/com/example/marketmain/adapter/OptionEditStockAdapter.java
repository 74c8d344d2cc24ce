/*
 * Binds the stocks of a group for editing, each row with a checkbox, a pin-to-top button and a
 * delete button, and keeps a selection list in step with each Stock's special marker (1 checked, 0
 * unchecked). Changes are posted on EventBus as EventEditStockChange, and setData checks or
 * unchecks every row at once. Rows can be dragged through a plain BaseDraggableModule.
 */
package com.example.marketmain.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.event.EventEditStockChange;
import com.market.sdk.tcp.pojo.Stock;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OptionEditStockAdapter extends BaseQuickAdapter<Stock, BaseViewHolder> implements DraggableModule {

    /**
     * Stocks currently checked. It is filled by checkbox taps and setData(true), emptied by
     * setData(false), and loses a stock when that row is deleted; getSelectList returns this same
     * list, not a snapshot.
     */
    private List<Stock> mSelectList = new ArrayList<>();

    public OptionEditStockAdapter(@Nullable List<Stock> data) {
        super(R.layout.item_drag_option_stock, data);
    }

    public List<Stock> getSelectList() {
        return mSelectList;
    }

    /**
     * Marker 1 checks and 0 unchecks; any other value leaves the box in whatever state the
     * recycled view last had.
     */
    private void setCheck(Stock stock, CheckBox view) {
        if (stock.getSpecialMarker() == 0) {
            view.setChecked(false);
        } else if(stock.getSpecialMarker() == 1){
            view.setChecked(true);
        }
    }

    public void setData(boolean isCheck) {
        for (int i = 0; i < getData().size(); i++) {
            Stock stock = getData().get(i);
            if (isCheck) {
                stock.setSpecialMarker(1L);

                // The contains check keeps a stock from being added twice when setData(true) runs
                // while some rows are already selected.
                if (!mSelectList.contains(stock))
                    mSelectList.add(stock);
            } else {
                stock.setSpecialMarker(0L);
            }
        }

        // Unchecking clears the selection once after the loop instead of removing stocks one by
        // one.
        if (!isCheck) mSelectList.clear();

        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Stock stock) {
        CheckBox view = holder.getView(R.id.cb_stock_show);
        if (stock != null) {
            holder.setText(R.id.tv_stock_code, stock.getStockcode());
            holder.setText(R.id.tv_stock_name, stock.getStockName());

            holder.getView(R.id.iv_top_arrow).setOnClickListener((v) -> {
                if (getData() != null && getData().size() > 0) {
                    // Here top means index 0. Example: [A,B,C], tapping top on C gives [C,A,B];
                    // the event is posted before the redraw.
                    getData().remove(holder.getAdapterPosition());
                    getData().add(0, stock);

                    EventBus.getDefault().post(new EventEditStockChange(EventEditStockChange.Option.TOP, stock));
                    notifyDataSetChanged();
                }
            });

            holder.getView(R.id.iv_delete_img).setOnClickListener((v) -> {
                if (getData() != null && getData().size() > 0) {
                    // Dropped from the selection first so a deleted stock is no longer counted as
                    // selected.
                    mSelectList.remove(stock);
                    getData().remove(holder.getAdapterPosition());

                    EventBus.getDefault().post(new EventEditStockChange(EventEditStockChange.Option.DELETE, stock));
                    notifyDataSetChanged();
                }
            });

            view.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // setCheck below changes the checked state from code after this listener is
                // attached; isPressed is false then, so binding a row does not alter the marker,
                // the selection or post an event.
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    stock.setSpecialMarker(1L);
                    if (!mSelectList.contains(stock))
                        mSelectList.add(stock);
                } else {
                    stock.setSpecialMarker(0L);
                    mSelectList.remove(stock);
                }

                // An event with no arguments only signals that the selection changed.
                EventBus.getDefault().post(new EventEditStockChange());
            });

            // Runs after the listener is set, relying on the pressed guard above to stay a
            // display-only update.
            setCheck(stock, view);
        }
    }

    @NonNull
    @Override
    public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
