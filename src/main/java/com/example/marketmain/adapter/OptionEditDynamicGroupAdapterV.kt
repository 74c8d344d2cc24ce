/*
 * Edits a vertical, draggable list of dynamic groups. Rows can be ticked, renamed, moved to the
 * top or deleted. Changes are made to the adapter's data in place. An optional listener is told of
 * edit clicks and of any change that may alter the ticked set.
 */
package com.example.marketmain.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.entity.DynamicGroupEntity

/**
 * 分组适配器
 */
class OptionEditDynamicGroupAdapterV(data: MutableList<DynamicGroupEntity>) :
    BaseQuickAdapter<DynamicGroupEntity, BaseViewHolder>(R.layout.item_option_edit_dynamic_group_v, data),
    DraggableModule {
    /**
     * Optional. With no listener set, ticks and deletes still change data but no one is told.
     */
    var onItemEditClickListener: OnItemEditClickListener? = null
    /**
     * Finds entries by id and copies only the name across, notifying each matching index.
     * Duplicate ids are all updated; an empty list does nothing.
     */
    fun refreshItem(dge: DynamicGroupEntity) {
        if (data.size > 0) {
            data.forEachIndexed { index, dynamicGroupEntity ->
                if (dynamicGroupEntity.id == dge.id) {
                    dynamicGroupEntity.name = dge.name
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: DynamicGroupEntity) {
        holder.itemView.isSelected = item.isSelect
        holder.setText(R.id.tv_group_name, item.name)
        holder.setText(R.id.tv_group_content, item.stockSelectStrategyName)
        val checkbox = holder.getView<CheckBox>(R.id.cb_group)
        // Clears the old listener first, because setting isChecked on a recycled row would
        // otherwise run the previous item's callback.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = item.isSelect
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            item.isSelect = isChecked
            onItemEditClickListener?.checkChange()
        }

        holder.getView<ImageView>(R.id.iv_edit_img).setOnClickListener {
            onItemEditClickListener?.editGroup(item)
        }
        // Moves the item to index 0 and redraws the whole list, since every row between the old
        // and new positions shifts.
        holder.getView<ImageView>(R.id.iv_top_arrow).setOnClickListener {
            if (data.size > 0) {
                data.removeAt(holder.adapterPosition)
                data.add(0, item)
                notifyDataSetChanged()
            }
        }
        holder.getView<ImageView>(R.id.iv_delete_img).setOnClickListener {
            if (data.size > 0) {
                data.removeAt(holder.adapterPosition)
                notifyItemRemoved(holder.adapterPosition)
                // The delete is reported as a check change so the listener can recount the ticked
                // groups.
                onItemEditClickListener?.checkChange()
            }
        }
    }


    /**
     * editGroup comes from the edit icon; checkChange follows a checkbox toggle or a delete.
     */
    interface OnItemEditClickListener {
        fun editGroup(item: DynamicGroupEntity)
        fun checkChange()
    }

}
