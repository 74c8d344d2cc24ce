/*
 * Drives an editable settings list in which each top-level row has an on/off switch, an expand
 * arrow and a nested, drag-reorderable child list rendered by ItemListAdapter. A state of 0 means
 * off and any other value means on; each bind derives both the switch position and the text colour
 * from it. Toggling a parent copies its state into all of its children and refreshes the nested
 * list. reset turns every parent and child off and redraws the list.
 */
package com.rentetia.fortune.adapter.custom

import android.view.View
import android.widget.Switch
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.CustomPanelEditBean

/**
 *  顶级adapter
 */
class CustomPanelEditListAdapter : BaseQuickAdapter<CustomPanelEditBean, BaseViewHolder>(R.layout.item_custom_setting),
    DraggableModule {


    /**
     * 重置
     */
    fun reset() {
        // Children are reached through a safe call, so a parent whose childrens is null is still
        // reset.
        data.forEach {
            it.state = 0
            it.childrens?.forEach { child ->
                child.state = 0
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CustomPanelEditBean) {
        val iv = holder.getView<ImageView>(R.id.iv_expansion)
        val switch = holder.getView<Switch>(R.id.switch_show)
        // detach the recycled row's listener so it cannot update the previously bound item
        switch.setOnCheckedChangeListener(null)
        // The switch is set only after its listener is removed, so this programmatic change does
        // not run the toggle logic bound below.
        switch.isChecked = (item.state != 0)

        holder.setText(R.id.tv_content, item.name)
        if (item.state == 0) {
            holder.setTextColorRes(R.id.tv_content, R.color.custom_setting_color_txt_all_8d)
        } else
            holder.setTextColorRes(R.id.tv_content, R.color.custom_setting_color_txt_all_3d)


        holder.setGone(R.id.rv, !item.isOpen)

        if (item.isOpen) {
            iv.setImageResource(R.mipmap.ic_custom_arrow_down)
            // Each bind of an open row creates a new child adapter over item.childrens. Dragging
            // starts from the iv_drag handle on long press and is limited to up and down moves.
            var itemListAdapter = ItemListAdapter()
            itemListAdapter.setNewInstance(item.childrens)
            var recyclerView = holder.getView<RecyclerView>(R.id.rv)
            itemListAdapter.draggableModule.apply {
                isDragEnabled = true
                isDragOnLongPressEnabled = true
                toggleViewId = R.id.iv_drag
                itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.DOWN or ItemTouchHelper.UP)
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = itemListAdapter
        } else {
            iv.setImageResource(R.mipmap.ic_custom_arrow_up)

        }

        iv.setOnClickListener {
            item.isOpen = !item.isOpen
            // Only this row is rebound, which runs convert again and either builds or hides the
            // nested list.
            notifyItemChanged(holder.adapterPosition)
        }
        if (item.childrens != null && item.childrens.isNotEmpty()) {
            iv.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so row text stays aligned
            // whether or not a row has children.
            iv.visibility = View.INVISIBLE
        }

        switch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                item.state = 1
            } else {
                item.state = 0
            }
            if (item.state == 0) {
                holder.setTextColorRes(R.id.tv_content, R.color.custom_setting_color_txt_all_8d)
            } else
                holder.setTextColorRes(R.id.tv_content, R.color.custom_setting_color_txt_all_3d)

            // Example: switching a parent on sets it to 1 and every child to 1. The nested adapter
            // is then notified so the child switches redraw, and the safe call covers a
            // RecyclerView that never had an adapter set.
            item.childrens?.forEach {
                it.state = item.state
            }
            var recyclerView = holder.getView<RecyclerView>(R.id.rv)
            recyclerView.adapter?.notifyDataSetChanged()
        }


    }

    /**
     *  子级adapter
     */
    class ItemListAdapter :
        BaseQuickAdapter<CustomPanelEditBean.ChildrenBean, BaseViewHolder>(R.layout.item_custom_setting_item),
        DraggableModule {
        /**
         * Binds one child row by the same rule as the parent: state 0 shows the switch off with
         * the 8d colour, and any other value shows it on with the 3d colour.
         */
        override fun convert(holder: BaseViewHolder, item: CustomPanelEditBean.ChildrenBean) {

            holder.setText(R.id.tv_content, item.name)
            var switch = holder.getView<Switch>(R.id.switch_show)

            // detach the recycled row's listener so it cannot update the previously bound item
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = (item.state != 0)

            if (item.state == 0) {
                holder.setTextColorRes(R.id.tv_content, R.color.custom_setting_color_txt_all_8d)
            } else
                holder.setTextColorRes(R.id.tv_content, R.color.custom_setting_color_txt_all_3d)


            // A child toggle changes only that child's state and colour; the parent row's state is
            // not recalculated.
            switch.setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    item.state = 1
                } else {
                    item.state = 0
                }
                if (item.state == 0) {
                    holder.setTextColorRes(R.id.tv_content, R.color.custom_setting_color_txt_all_8d)
                } else
                    holder.setTextColorRes(R.id.tv_content, R.color.custom_setting_color_txt_all_3d)
            }
        }

    }

}
