/*
 * Renders each StockGroupEntity as a row with its name and a checkbox mirroring its selection
 * flag; a null item leaves the row as recycled.
 */
package com.example.marketmain.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.StockGroupEntity;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<StockGroupEntity, BaseViewHolder> {

    public GroupListAdapter(List<StockGroupEntity> data) {
        super(R.layout.item_select_group,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockGroupEntity item) {
        CheckBox cb_group = holder.getView(R.id.cb_group);
        if(item != null){
            holder.setText(R.id.tv_group_name,item.getName());
            // The flag is only displayed; nothing here writes checkbox changes back to the entity.
            cb_group.setChecked(item.isSelect());
        }
    }
}
