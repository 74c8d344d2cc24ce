/*
 * Bottom sheet dialog that splits news categories into two four-column grids, one for shown items
 * and one for hidden ones, and reports the split. setNewsCategory fills both lists from a DataDTO
 * and hands them to their adapters. Tapping an item in either grid moves it to the end of the
 * other list and refreshes both grids. The commit button passes both lists to onClickListener.
 * dismiss empties both adapters, so setNewsCategory has to be called again before the dialog is
 * shown again.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.example.marketmain.dialog.BaseBottomNewDialog
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.HomeNewsCategoryAdapter
import com.rentetia.fortune.databinding.DialogHomeNewsEditBinding
import com.rentetia.lib.bean.HomeNewsCategoryResult

class HomeNewsCategoryDialog(context: Context) :
    BaseBottomNewDialog<DialogHomeNewsEditBinding>(context, R.layout.dialog_home_news_edit) {

    private var showList = arrayListOf<HomeNewsCategoryResult.DataDTO.Item>()  // 显示的
    private var notShowList = arrayListOf<HomeNewsCategoryResult.DataDTO.Item>()  // 不显示的
    private var showListAdapter = HomeNewsCategoryAdapter()
    private var notShowListAdapter = HomeNewsCategoryAdapter()

    init {
        // Taps outside do not close the sheet; ivClose is the way out.
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        this.mBinding.ivClose.setOnClickListener { this.dismiss() }
        this.mBinding.btnCommit.setOnClickListener {
            // The listener receives the dialog's own list objects, not copies, and the dialog
            // stays open after commit.
            onClickListener?.onClickCommit(showList,notShowList)
        }

        val showListGridLayoutManager = GridLayoutManager(context,4)
        // isMore is false for the shown grid and true for the hidden grid; the rest of the setup
        // is the same for both adapters.
        showListAdapter.isMore = false
        showListAdapter.draggableModule.isDragEnabled = true
        showListAdapter.draggableModule.isDragOnLongPressEnabled = true
        showListAdapter.draggableModule.toggleViewId = R.id.tv
        mBinding.rv.layoutManager = showListGridLayoutManager
        mBinding.rv.adapter = showListAdapter
        showListAdapter.mOnItemClickListener = (object : HomeNewsCategoryAdapter.OnItemClickListener{
            override fun onItemClick(
                position: Int,
                item: HomeNewsCategoryResult.DataDTO.Item
            ) {
                // The tapped item leaves this list and is appended to the other. For example,
                // tapping position 1 in shown [A,B,C] leaves [A,C] and adds B after the last
                // hidden item.
                showList.removeAt(position)
                notShowList.add(item)
                // Both lists changed, so both grids are refreshed in full.
                showListAdapter.notifyDataSetChanged()
                notShowListAdapter.notifyDataSetChanged()
            }
        })

         val notShowListGridLayoutManager = GridLayoutManager(context,4)
         notShowListAdapter.isMore = true
         notShowListAdapter.draggableModule.isDragEnabled = true
         notShowListAdapter.draggableModule.isDragOnLongPressEnabled = true
         notShowListAdapter.draggableModule.toggleViewId = R.id.tv
         mBinding.rv.layoutManager = showListGridLayoutManager
         mBinding.rvMore.layoutManager = notShowListGridLayoutManager
         mBinding.rvMore.adapter = notShowListAdapter
         notShowListAdapter.mOnItemClickListener = (object : HomeNewsCategoryAdapter.OnItemClickListener{
             override fun onItemClick(
                 position: Int,
                 item: HomeNewsCategoryResult.DataDTO.Item) {
                 // This is the mirror of the shown grid's handler: the item moves from hidden to
                 // the end of shown.
                 notShowList.removeAt(position)
                 showList.add(item)
                 showListAdapter.notifyDataSetChanged()
                 notShowListAdapter.notifyDataSetChanged()
             }
         })

    }

    fun setNewsCategory(newsCategory:HomeNewsCategoryResult.DataDTO){

        // Clearing first makes a repeat call replace the contents instead of appending to the old
        // ones.
        showList.clear()
        notShowList.clear()

        showList.addAll(newsCategory.showList)
        notShowList.addAll(newsCategory.notShowList)
        // Each adapter receives the dialog's own list field, which the click handlers later edit.
        showListAdapter.setNewInstance(showList)
        notShowListAdapter.setNewInstance(notShowList)
    }

    var onClickListener : OnClickListener? = null

    interface OnClickListener{
        fun onClickCommit(showList : ArrayList<HomeNewsCategoryResult.DataDTO.Item>,notShowList : ArrayList<HomeNewsCategoryResult.DataDTO.Item>)
    }

    override fun dismiss() {
        super.dismiss()
        // The adapters are emptied on close, but showList and notShowList keep their items until
        // the next setNewsCategory.
        showListAdapter.setNewInstance(null)
        notShowListAdapter.setNewInstance(null)
    }
}
