/*
 * Shows a list of stock groups that the user can tick and untick, and passes the ids of the ticked
 * groups to a listener on confirm. setData refills the same list instance that initView hands to
 * GroupListAdapter, so calling notifDataRefresh afterwards makes the rows match the new data. A
 * row click flips that entity's isSelect flag in place. The confirm button reads those flags back.
 * The create row and the confirm button only call OnClickListener, so the holder decides what
 * happens next.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.R
import com.example.marketmain.adapter.GroupListAdapter
import com.example.marketmain.databinding.DialogSelectGroupBinding
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.helper.StockDetailHelper
import com.example.marketmain.widget.RecycleViewDrivider
import com.market.marketlibrary.chart.util.AdaptScreenUtils

class SelectGroupDialog constructor(context: Context) :
    BaseNewDialog<DialogSelectGroupBinding>(context, R.layout.dialog_select_group) {


  private var adapter: GroupListAdapter? = null
  private var list = ArrayList<StockGroupEntity>()
  var onClickListener: OnClickListener? = null


  /**
   * With both flags off, neither back nor an outside tap closes the dialog; only the cancel button
   * does.
   */
  init {
    setCancelable(false)
    setCanceledOnTouchOutside(false)
  }

  override fun initView() {
    // Clearing this window flag lets the dialog window work with the soft keyboard.
    window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)


    adapter = GroupListAdapter(list)
    adapter?.setOnItemClickListener { adapter, _, position ->
      val entity = list[position]
      entity.isSelect = !entity.isSelect
      adapter.notifyDataSetChanged()
    }
    mBinding.rvGroup.layoutManager = LinearLayoutManager(context)
    val color = ContextCompat.getColor(context, R.color.optional_edit_color_dialog_line_all_f1)
    mBinding.rvGroup.addItemDecoration(
      RecycleViewDrivider(
        context, LinearLayoutManager.HORIZONTAL,
        AdaptScreenUtils.dip2px(context, 1.0), color
      )
    );
    mBinding.rvGroup.adapter = adapter

    mBinding.rlCreateGroup.setOnClickListener {

      onClickListener?.onClickCreate()

    }
    mBinding.btCancel.setOnClickListener { onClick(it) }
    mBinding.btConfirm.setOnClickListener { onClick(it) }

  }

  /**
   * 数据
   */
  fun setData(list: java.util.ArrayList<StockGroupEntity>) {
    this.list.clear()
    val list2 = StockDetailHelper.deepCopy(list) as List<StockGroupEntity>
    list2.forEach {
      // Groups with id 0 are dropped, so they are never shown and never returned on confirm.
      if (it.id != 0) {
        this.list.add(it)
      }
    }
  }

  fun notifDataRefresh() {
    adapter?.notifyDataSetChanged()
  }

  fun setOnDialogClickListener(onClickListener: OnClickListener) {
    this.onClickListener = onClickListener

  }

  interface OnClickListener {
    fun onClick(groupIds: List<String>)

    fun onClickCreate()
  }

  override fun onClick(v: View) {
    super.onClick(v)
    if (v.id == R.id.bt_cancel) {
      dismiss()
    } else if (v.id == R.id.bt_confirm) {
      // This local list shadows the field, which is why the loop below must use this.list.
      val list = ArrayList<String>()

      this.list.forEach {
        if (it.isSelect) {
          // Ids are returned as strings in list order. If nothing is ticked, the listener gets an
          // empty list.
          list.add(it.id.toString())
        }
      }
      onClickListener?.onClick(list)

    }
  }


}
