/*
 * Shows a top-anchored, non-cancelable prompt for an incoming voice call, built from the info
 * given to setData before initView. initView creates the handler and the media player, and show
 * depends on both: it starts the looping ringtone and schedules an automatic dismiss. The hang-up
 * button reports onVoiceOff, while the answer button and the hint area report onVoiceOn. Each of
 * these clicks then dismisses the dialog, which cancels the timeout and stops and releases the
 * player.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogImVoiceHintBinding
import com.example.marketmain.entity.push.JumpBean

class IMVoiceHintDialog(context: Context) :
    BaseNewDialog<DialogImVoiceHintBinding>(context, R.layout.dialog_im_voice_hint, R.style.dialog_style1) {
    private var handler: Handler? = null
    private var mediaPlayer: MediaPlayer? = null
    private val dismissRunnable = Runnable { dismiss() }
    private var info: JumpBean.ParameterDTO? = null
    var onVoiceClickListener: OnVoiceClickListener? = null

    init {
        gravity = Gravity.TOP
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        // Requires initView to run on a thread with a looper, because the timeout runnable is
        // posted to it.
        handler = Handler(Looper.myLooper()!!)
        info?.let {
            Glide.with(context)
                .load(it.avatar)
                .placeholder(R.mipmap.ic_default_user_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.ivVoiceAvatar)
            mBinding.tvVoiceName.text = it.name
            mBinding.tvVoiceContent.text = "您有一条新的语音通话"
        }
        // setData must have supplied info before any of these clicks, because each click handler
        // unwraps it with !!.
        mBinding.ivSessionOff.setOnClickListener {
            onVoiceClickListener?.onVoiceOff(info!!)
            dismiss()
        }
        mBinding.ivSessionOn.setOnClickListener {
            onVoiceClickListener?.onVoiceOn(info!!)
            dismiss()
        }
        mBinding.llHint.setOnClickListener {
            onVoiceClickListener?.onVoiceOn(info!!)
            dismiss()
        }

        // The player is created here, so show relies on initView having run first. Looping keeps
        // the ringtone repeating until dismiss.
        mediaPlayer = MediaPlayer.create(context, R.raw.im_voice)
        mediaPlayer!!.isLooping = true
    }

    override fun show() {
        super.show()
        mediaPlayer!!.start()
        // Auto-dismisses after 30 * 1000 = 30000 ms.
        handler?.postDelayed(dismissRunnable, 30 * 1000)
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the callback stops a pending timeout from calling dismiss again after a manual
        // close.
        handler?.removeCallbacks(dismissRunnable)
        mediaPlayer!!.stop()
        mediaPlayer!!.release()
    }

    fun setData(info: JumpBean.ParameterDTO) {
        this.info = info
    }

    interface OnVoiceClickListener {
        fun onVoiceOn(info: JumpBean.ParameterDTO)
        fun onVoiceOff(info: JumpBean.ParameterDTO)
    }
}
