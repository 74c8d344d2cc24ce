/*
 * Bottom sheet for editing chart indicator lines, where each QuotaBean row has an on/off switch
 * and a seek bar for its number. Row controls write straight into the adapter's beans. The
 * recovery button swaps in the default list from QuotaUtil. The confirm button saves the current
 * list as JSON under "MMKV_STRING_LINE_LIST" and posts it on EventBus. Because the dialog is not
 * cancelable, only the close or confirm button closes it.
 */
package com.example.marketmain.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogStockDetailSetup03Binding
import com.example.marketmain.util.KvUtils
import com.google.gson.Gson
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.marketlibrary.chart.util.QuotaUtil
import org.greenrobot.eventbus.EventBus

/**
 * 股市首页--lines selection
 */
class StockDetailSetup03Dialog(context: Context) :
  BaseNewDialog<DialogStockDetailSetup03Binding>(
    context,
    R.layout.dialog_stock_detail_setup_03,
    R.style.bottom_dialog_RightAnimStyle
  ) {

  private val mAdapter = Adapter()

  init {
    setCancelable(false)
    windowAlpha = 0f
    gravity = Gravity.BOTTOM
  }

  override fun initView() {

    mBinding.rv.layoutManager = LinearLayoutManager(context)
    mBinding.rv.adapter = mAdapter

    mBinding.btClose.setOnClickListener { onClick(it) }
    mBinding.btRecovery.setOnClickListener { onClick(it) }
    mBinding.btConfirm.setOnClickListener { onClick(it) }


  }

  private fun setNewData() {
    // 恢复默认指标列表
    mAdapter.setNewInstance(QuotaUtil.initAgvList())
  }

  /**
   * 事件
   */
  override fun onClick(v: View) {
    super.onClick(v)

    if (v == mBinding.btClose) {
      dismiss()
    } else if (v == mBinding.btRecovery) {
      setNewData()
    } else if (v == mBinding.btConfirm) {


      val mLineListData = ArrayList<QuotaBean>()
      //拷贝副本数据，不把mAdapter.data传递出去
      mLineListData.addAll(mAdapter.data)
      val setMainQuota = Gson().toJson(mLineListData)
      // Saving comes before posting, so the stored JSON already matches the list that subscribers
      // receive.
      KvUtils.encode("MMKV_STRING_LINE_LIST", setMainQuota)
      EventBus.getDefault().post(mLineListData)

      dismiss()
    }
  }

  // 根据本地/或者列表数据
  fun setListData(mLineListData: MutableList<QuotaBean>) {
    // The adapter edits these beans in place, so switch and seek-bar changes reach the caller's
    // objects even if the user closes without confirming.
    mAdapter.setNewInstance(mLineListData)
  }

  @SuppressLint("SetTextI18n")
  private class Adapter :
    BaseQuickAdapter<QuotaBean, BaseViewHolder>(R.layout.dialog_stock_detail_setup_03_item) {
    override fun convert(holder: BaseViewHolder, item: QuotaBean) {

      val tvLine = holder.getView<TextView>(R.id.tv_line_01)
      val seekBar = holder.getView<SeekBar>(R.id.seekBar_01)
      val iSwitch = holder.getView<Switch>(R.id.s_line_01)

      // 滑动色值
      seekBar.thumb.setColorFilter(
        ContextCompat.getColor(
          context,
          item.color
        ), PorterDuff.Mode.SRC_ATOP
      )

      // Thumb and track are both tinted with the item's colour resource. SRC_ATOP keeps the
      // drawable's shape and replaces its colour.
      seekBar.progressDrawable.setColorFilter(
        ContextCompat.getColor(
          context,
          item.color
        ), PorterDuff.Mode.SRC_ATOP
      )

      // 开关
      iSwitch.setOnCheckedChangeListener(null)
      // Both listeners are cleared before setting state, so a recycled row cannot write this
      // bind's values into the bean it showed before.
      seekBar.setOnSeekBarChangeListener(null)
      iSwitch.isChecked = item.isSelect

      // 初始值
      tvLine.hint = item.number.toString()
      // The number always sits in the hint and is copied into text only while the line is on, so a
      // line that is off shows it as hint text.
      if (item.isSelect) tvLine.text = tvLine.hint else tvLine.text = null
      seekBar.progress = item.number


      iSwitch.setOnCheckedChangeListener { _, isChecked ->
        item.isSelect = isChecked
        if (item.isSelect) tvLine.text = tvLine.hint else tvLine.text = null

      }

      seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

          // Dragging to 20 sets number to 20 and the hint to "20", and sets the text to "20" only
          // if the switch is on.
          item.number = p1
          tvLine.hint = item.number.toString()
          if (item.isSelect) tvLine.text = tvLine.hint
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {

        }

        override fun onStopTrackingTouch(p0: SeekBar?) {

        }

      })

    }
  }
}
