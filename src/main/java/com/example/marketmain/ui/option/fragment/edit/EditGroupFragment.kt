/*
 * Lists the groups of the host EditStockActivity in a vertical RecyclerView whose rows can be
 * dragged to reorder them. The adapter is built from the activity's groupList. A drag starts by
 * long press or from the iv_drag_img handle, and the row moves only up or down. When a drag ends,
 * the activity's sortGroup runs unless the row was dropped at position 0. The activity calls
 * onRefresh to redraw the rows after it changes the list. Every activity cast here throws
 * ClassCastException if the host is not EditStockActivity.
 */
package com.example.marketmain.ui.option.fragment.edit

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.example.marketmain.R
import com.example.marketmain.adapter.OptionEditGroupAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentEditGroupBinding
import com.example.marketmain.dialog.EditCreateGroupDialog
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.ui.option.EditStockActivity
import com.qmuiteam.qmui.kotlin.onClick

class EditGroupFragment : BaseVmVbFragment<BaseViewModel, FragmentEditGroupBinding>() {
    private var mOptionEditGroupAdapter: OptionEditGroupAdapter? = null
    override fun lazyLoadData() {
    }

    var dialog: EditCreateGroupDialog? = null

    /**
     * Null until initView has run initAdapter.
     */
    val adapter: OptionEditGroupAdapter?
        get() = mOptionEditGroupAdapter


    override fun initView(savedInstanceState: Bundle?) {
        // Creating a group is left to the activity's dialog; this fragment only forwards the tap.
        mViewBind.tvAddGroup.onClick {
            (activity as EditStockActivity).showCreateGroupDialog()
        }
        initAdapter()
    }

    private fun initAdapter() {
        UIHelper.defaultRecyclerView(mViewBind.rvGroup, LinearLayoutManager(requireContext()))
        val list = (activity as EditStockActivity).groupList
        mOptionEditGroupAdapter = OptionEditGroupAdapter(list)

        mOptionEditGroupAdapter!!.draggableModule.isDragEnabled = true
        //开启长按拖拽
        mOptionEditGroupAdapter!!.draggableModule.isDragOnLongPressEnabled = true
        mOptionEditGroupAdapter!!.draggableModule.toggleViewId = R.id.iv_drag_img
        // Restricting the move flags to UP and DOWN keeps rows from being dragged sideways.
        mOptionEditGroupAdapter!!.draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        //拖拽监听
        mOptionEditGroupAdapter!!.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                //开始拖拽
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
                //拖拽中
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                //拖拽结束
                if (pos != 0)
                    (activity as EditStockActivity).sortGroup()
            }
        })
        mViewBind.rvGroup.adapter = mOptionEditGroupAdapter
    }

    fun onRefresh() {
        // Throws NullPointerException if called before initView has created the adapter.
        mOptionEditGroupAdapter!!.notifyDataSetChanged()
    }

    override fun createObserver() {
    }
}
