/*
 * Shows news categories as draggable chips. An item whose fixPosition is 1 is pinned: it is drawn
 * selected, has no add/delete icon, cannot start a drag and cannot be swapped with. isMore
 * switches every icon between add and delete. A tap on the icon goes to mOnItemClickListener with
 * the row's position and the item. The drag rules live in the BaseDraggableModule returned by
 * addDraggableModule.
 */
package com.rentetia.fortune.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.HomeNewsCategoryResult

class HomeNewsCategoryAdapter :
    BaseQuickAdapter<HomeNewsCategoryResult.DataDTO.Item, BaseViewHolder>(R.layout.item_home_news_category),
    DraggableModule
{
    // This flag is read only inside convert, so a change shows only on rows bound after it, for
    // example after notifyDataSetChanged.
    var isMore: Boolean = false
    var mOnItemClickListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: HomeNewsCategoryResult.DataDTO.Item) {
        holder.setText(R.id.tv, item.resume)
        val flag = item.fixPosition != 1
        holder.itemView.isSelected = !flag  //不可拖动的选中不可点击
        holder.setGone(R.id.iv, !flag)  //不可拖动则不显示删除/添加按钮
        if (isMore) {
            holder.setImageResource(R.id.iv, R.mipmap.ic_home_category_add)
        } else {
            holder.setImageResource(R.id.iv, R.mipmap.ic_home_category_del)
        }
        //删除/添加按钮点击
        holder.getView<ImageView>(R.id.iv).setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so it stays
            // correct after drags have moved the row. It is RecyclerView.NO_POSITION (-1) if the
            // holder is no longer attached to data.
            val index = holder.adapterPosition
            if (null != mOnItemClickListener) {
                mOnItemClickListener?.onItemClick(index, item)
            }
        }
    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return object : BaseDraggableModule(baseQuickAdapter) {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {
                val itemPosition = getViewHolderPosition(viewHolder)
                //不可拖动则进行拖拽结束操作
                if (getItem(itemPosition).fixPosition == 1) {
                    onItemDragEnd(viewHolder)
                } else {
                    super.onItemDragStart(viewHolder)
                }
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) {
                val chooseItemPosition = getViewHolderPosition(source)
                val replaceItemPosition = getViewHolderPosition(target)
                // The swap is passed to the base module only when neither the dragged item nor the
                // target is pinned. Otherwise the move is ignored, so pinned items keep their
                // positions and cannot be displaced.
                getItem(chooseItemPosition)?.let { it1 ->
                    getItem(replaceItemPosition)?.let { it2 ->
                        if (it1.fixPosition != 1 && it2.fixPosition!=1 ) {
                            super.onItemDragMoving(source, target)
                        }
                    }
                }
            }

        }
    }

    // Receives the adapter position and the item when a row's add/delete icon is tapped.
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: HomeNewsCategoryResult.DataDTO.Item)
    }
}
