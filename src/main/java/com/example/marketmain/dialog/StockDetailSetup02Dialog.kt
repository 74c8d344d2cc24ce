/*
 * Bottom sheet for picking which index, or which self-chosen stock, to compare against. The choice
 * is posted over EventBus as a StockDetailSetupStockSelectionBean and the dialog then closes.
 * setStockSelfSelectionBean must run first to show the current choice. It checks a radio button,
 * which fires onCheckedChanged, and the isShowing guard keeps that setup from posting an event.
 * The sixth option either re-posts the stored self-chosen bean or opens the search screen to pick
 * one.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogStockDetailSetup02Binding
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import org.greenrobot.eventbus.EventBus

/**
 * 股市首页--selection
 */
class StockDetailSetup02Dialog(context: Context) :
  BaseNewDialog<DialogStockDetailSetup02Binding>(
    context,
    R.layout.dialog_stock_detail_setup_02,
    R.style.bottom_dialog_RightAnimStyle
  ) {

  private var stockSelfSelectionBean: StockDetailSetupStockSelectionBean? = null

  init {
    windowAlpha = 0f
    gravity = Gravity.BOTTOM
  }

  override fun initView() {

    mBinding.btClose.setOnClickListener { onClick(it) }
    mBinding.btRb06.setOnClickListener { onClick(it) }
    mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
      onCheckedChanged(group, checkedId)
    }

  }

  private fun onCheckedChanged(
    group: RadioGroup,
    checkedId: Int
  ) {

    // Blocks events caused by setStockSelfSelectionBean checking a button before the dialog is
    // shown. Reselecting an already checked button fires no change at all.
    if (!isShowing) return


    val bean = StockDetailSetupStockSelectionBean()
    // An empty bean, with no code set, stands for no comparison.
    if (checkedId == mBinding.radioButton01.id) {
      //不选择
      EventBus.getDefault().post(bean)
    } else if (checkedId == mBinding.radioButton02.id) {
      //上证指数
      bean.stockName = "上证指数"
      bean.stockcode = "1A0001"
      bean.codeType = 4352
      EventBus.getDefault().post(bean)

    } else if (checkedId == mBinding.radioButton03.id) {
      //深证指数
      bean.stockName = "深证指数"
      bean.stockcode = "2A01"
      bean.codeType = 4608
      EventBus.getDefault().post(bean)

    } else if (checkedId == mBinding.radioButton04.id) {
      //创业板指
      bean.stockName = "创业板指"
      bean.stockcode = "399006"
      bean.codeType = 4608
      EventBus.getDefault().post(bean)
    } else if (checkedId == mBinding.radioButton05.id) {
      //沪深300
      bean.stockName = "沪深300"
      bean.stockcode = "1B0300"
      bean.codeType = 4352
      EventBus.getDefault().post(bean)
    } else if (checkedId == mBinding.radioButton06.id) {
      //自选
      if (mBinding.btRb06.visibility == View.VISIBLE) {
        // 选择带回
        EventBus.getDefault().post(stockSelfSelectionBean);

      } else {
        val bundle = Bundle()
        bundle.putBoolean("isSelfSelection", true)
        ARouter.getInstance().build("/homepage/searchDetail")
          .with(bundle)
          .withTransition(R.anim.move_right_in, R.anim.move_left_out)
          .navigation(context)
      }

    }
    // Any change handled while showing closes the dialog, including the case where search
    // navigation was started.
    dismiss()
  }


  override fun onClick(view: View) { // 事件
    val id = view.id
    if (id == mBinding.btClose.id) {
      dismiss()
    } else if (id == mBinding.btRb06.id) {
      val bundle = Bundle()
      bundle.putBoolean("isSelfSelection", true)
      ARouter.getInstance().build("/homepage/searchDetail")
        .with(bundle)
        .withTransition(R.anim.move_right_in, R.anim.move_left_out)
        .navigation(context)
    }
    // Every click routed here ends by dismissing. For btRb06 that happens right after the search
    // navigation request.
    dismiss()
  }

  fun setStockSelfSelectionBean(
    stockSelectionBean: StockDetailSetupStockSelectionBean?,
    stockSelfSelectionBean: StockDetailSetupStockSelectionBean?
  ) {

    // A bean without a stock code is ignored, so the sixth button keeps its earlier text and
    // visibility.
    if (stockSelfSelectionBean != null && stockSelfSelectionBean.stockcode != null) {
      this.stockSelfSelectionBean = stockSelfSelectionBean
      mBinding.btRb06.text = stockSelfSelectionBean.stockName
      mBinding.btRb06.visibility = View.VISIBLE
    }
    if (stockSelectionBean != null && stockSelectionBean.stockcode != null) {
      // Any code other than these four is treated as the self-chosen stock and checks the sixth
      // button.
      when (stockSelectionBean.stockcode) {
        "1A0001" -> {
          //上证
          mBinding.radioButton02.isChecked = true
        }
        "2A01" -> {
          //深证
          mBinding.radioButton03.isChecked = true
        }
        "399006" -> {
          //创业板指
          mBinding.radioButton04.isChecked = true
        }
        "1B0300" -> {
          //沪深300
          mBinding.radioButton05.isChecked = true
        }
        else -> {
          // 自选
          mBinding.radioButton06.isChecked = true
        }
      }
    } else {
      //不选择
      mBinding.radioButton01.isChecked = true
    }
  }


}
