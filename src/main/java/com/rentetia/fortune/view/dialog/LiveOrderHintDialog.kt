/*
 * Non-cancelable dialog that asks whether to book, or cancel the booking of, all later live
 * sessions, and closes itself after countDownTime. show starts a timer that writes the remaining
 * seconds to tvHint and dismisses when it finishes. A click stops that timer and dismisses. It
 * calls rightButtonClickListener only for btConfirm.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import com.example.marketmain.dialog.BaseNewDialog
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogLiveOrderHintBinding

/**
 * Title: LiveOrderHintDialog
 * 自动关闭
 */
class LiveOrderHintDialog(context: Context):BaseNewDialog<DialogLiveOrderHintBinding>(context, R.layout.dialog_live_order_hint){

    private var rightButtonClickListener : View.OnClickListener?=null
    private var countDownTime = 3000L

    private var countDownTimer: CountDownTimer? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setRightButtonClick(listener: View.OnClickListener){
        this.rightButtonClickListener = listener
    }

    override fun initView() {
        mBinding.btConfirm.setOnClickListener(this::onClick)
    }

    fun setHint(isOrder:Boolean){
        // true asks about booking, false asks about cancelling the booking.
        if (isOrder){
            mBinding.tvTitle.setText("是否预约本场次后续全部直播？")
        }else{
            mBinding.tvTitle.setText("是否取消预约本场次后续全部直播？")
        }
    }

    override fun show() {
        super.show()

        // Each show replaces the previous timer with a new one, which calls dismiss once countDownTime has elapsed.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so with 2500 ms left the hint shows 2s.
                mBinding.tvHint.setText("${millisUntilFinished/1000}s后自动关闭")
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mBinding.btConfirm){
            rightButtonClickListener?.onClick(v)
        }
        // Cancelling and clearing the timer here stops a later onFinish from calling dismiss a
        // second time.
        countDownTimer?.cancel()
        countDownTimer = null
        dismiss()
    }



}
