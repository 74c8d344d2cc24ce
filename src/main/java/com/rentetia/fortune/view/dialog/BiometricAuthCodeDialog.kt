/*
 * Shows a dialog that cannot be cancelled, sends an SMS code to the logged-in user and checks the
 * six-digit code they type. initView wires the buttons, builds the 59-second resend countdown,
 * sets how each digit cell is drawn and fills both phone labels from the stored "user_phone"
 * value. A tap on a get-code control calls getSmsCodeLogined; a 200 response swaps to the entry
 * layout and restarts the countdown. Filling all six cells calls verifyCode, which sends the
 * label's phone number with the code and calls the listener's confirm on success. Both requests
 * post EventRefToken when the observer asks for a token refresh, and dismiss stops the countdown.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.example.marketmain.dialog.BaseNewDialog
import com.example.marketmain.entity.event.EventRefToken
import com.github.gongw.wrapper.VerifyCodeWrapper
import com.google.gson.Gson
import com.market.commonmodule.base.BaseApplication
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogBiometricAuthCodeBinding
import com.rentetia.fortune.request.VerifyCodeRequest
import com.rentetia.lib.bean.BaseInforOfResult
import com.rentetia.lib.bean.SmsCodeBean
import com.rentetia.lib.net.NetWorkManager
import com.rentetia.lib.net.observer.NewObserver
import com.rentetia.lib.net.schedulers.SchedulerProvider
import com.rentetia.lib.util.SpTools
import com.rentetia.lib.util.ToastUtils
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class BiometricAuthCodeDialog(context: Context) : BaseNewDialog<DialogBiometricAuthCodeBinding>(context, R.layout.dialog_biometric_auth_code) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener){
        this.onDialogClickListener = listener
    }

    override fun initView() {
        // Clearing this flag lets the code input in this dialog window bring up the soft keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        mBinding.ivClose.setOnClickListener { onClick(it) }
        mBinding.tvGetCode.setOnClickListener { onClick(it) }
        mBinding.tvReGetCode.setOnClickListener { onClick(it) }
        mBinding.llGetCode.setOnClickListener { onClick(it) }

        // The retry label stays unclickable while the timer ticks and becomes clickable and red
        // again in onFinish.
        if (cdt == null) {
            //59秒倒计时，每1s回调一次方法onTick
            cdt = object : CountDownTimer(59000L, 1000) {
                override fun onFinish() {
                    mBinding.tvReGetCode.setText("重新获取")
                    mBinding.tvReGetCode.isClickable = true
                    val color = ContextCompat.getColor(context, R.color.common_dialog_color_txt_red)
                    mBinding.tvReGetCode.setTextColor(color)
                }

                override fun onTick(millisUntilFinished: Long) {
                    mBinding.tvReGetCode.isClickable = false
                    // Integer division truncates, so with 58,400 ms left 58 + 1 is shown as "59s";
                    // the label runs from about 59 down to 1 and never shows 0.
                    val second = (millisUntilFinished / 1000).toInt()
                    mBinding.tvReGetCode.setText("${second + 1}s 后重新获取")
                    val color = ContextCompat.getColor(context, R.color.common_dialog_color_txt_all_9966)
                    mBinding.tvReGetCode.setTextColor(color)
                }
            }
        }

        mBinding.verifyCode.setOnAllFilledListener {
            // This fires once every cell is filled; the length check means only an exact
            // six-character code is sent.
            if (!TextUtils.isEmpty(it) && it.length == 6) {
                verifyCode(it)
            }
        }

        mBinding.verifyCode.setVcWrapper(object : VerifyCodeWrapper {
            override fun isCovered() = false
            override fun drawWrapper(
                canvas: Canvas,
                paint: Paint,
                rectF: RectF,
                textRectF: RectF
            ) {
                val l: Float
                val t: Float
                val r: Float
                val b: Float
                // A wide cell of 60 by 40 is inset by 10 + 2 on each side to a box 36 wide,
                // stretched 10 above and 15 below to 65 tall; a tall cell keeps its width minus 2
                // per side and has the same vertical offsets around a centred square; equal sides
                // leave all four edges at 0.
                if (rectF.width() > rectF.height()) {
                    l = rectF.left + (rectF.width() - rectF.height()) / 2 + 2
                    t = rectF.top - 10
                    r = rectF.right - (rectF.width() - rectF.height()) / 2 - 2
                    b = rectF.bottom + 15

                } else if (rectF.width() < rectF.height()) {
                    l = rectF.left + 2
                    t = rectF.top + (rectF.height() - rectF.width()) / 2 - 10
                    r = rectF.right - 2
                    b = rectF.bottom - (rectF.height() - rectF.width()) / 2 + 15
                } else {
                    l = 0f
                    t = 0f
                    r = 0f
                    b = 0f
                }
                val wrapper = RectF(l, t, r, b)

                // 先用背景色填充，再用传入的画笔绘制
                val fillPaint = Paint()
                fillPaint.style = Paint.Style.FILL
                fillPaint.color = ContextCompat.getColor(context, R.color.common_dialog_color_bg_wrapper)
                // The fill is drawn first so that the library's paint, drawn second, lies on top
                // of it as the border.
                canvas.drawRoundRect(wrapper, 5f, 5f, fillPaint)
                canvas.drawRoundRect(wrapper, 5f, 5f, paint)
            }
        })

        // tvPhoneNumber2 keeps this value because verifyCode later reads its text as the account
        // to verify.
        val tel = SpTools.getString(BaseApplication.getAppContext(), "user_phone", "")
        mBinding.tvPhoneNumber1.text = tel
        mBinding.tvPhoneNumber1.letterSpacing = 0.2f
        mBinding.tvPhoneNumber2.text = tel
        mBinding.tvPhoneNumber2.letterSpacing = 0.2f
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mBinding.ivClose) {
            // The keyboard is hidden while the close button still has a window token, before
            // dismiss removes the window.
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mBinding.ivClose.getWindowToken(), 0)
            dismiss()

        } else if (v == mBinding.tvGetCode || v == mBinding.tvReGetCode) {
            // Both text buttons send smsType 1 and the layout button sends 2; sign is 1 in both
            // cases.
            getSmsCodeLogined(1, 1)
        } else if (v == mBinding.llGetCode) {
            getSmsCodeLogined(1, 2)
        }
    }

    /**
     * The timer is cancelled so that later ticks do not update the views of a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        cdt?.cancel()
    }

    private var cdt: CountDownTimer? = null


    interface OnDialogClickListener {
        fun confirm()
    }

    /**
     * Builds a JSON body of sign and smsType with Gson and sends it through the shared API
     * service, with schedulers from SchedulerProvider.
     */
    private fun getSmsCodeLogined(sign: Int, smsType: Int) {
        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap.put("sign", sign)
        paramsMap.put("smsType", smsType)
        val jsonData = Gson().toJson(paramsMap)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonData)

        NetWorkManager.getApiService().userCodeLogined(body)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : NewObserver<SmsCodeBean>() {
                override fun onNext(bean: SmsCodeBean) {
                    super.onNext(bean)
                    // A null code or any code other than 200 counts as failure and shows the
                    // server's message.
                    if (bean.code != null && 200 == bean.code) {
                        mBinding.llCodeContent.visibility = View.GONE
                        mBinding.llCodeContent2.visibility = View.VISIBLE
                        mBinding.tvTitle.text = "验证码已发送至"
                        ToastUtils.toastMessage("验证码发送成功")
                        // Cancelling first makes a repeat request restart the countdown from the
                        // full 59 s rather than run a second schedule on the same timer.
                        cdt?.cancel()
                        cdt?.start()
                    } else {
                        ToastUtils.toastMessage(bean.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.toastMessage("网络异常，请稍后重试")
                }

                override fun onRefreshRequest() {
                    super.onRefreshRequest()
                    // The token refresh is only announced on the event bus, and some subscriber is
                    // left to do it.
                    EventBus.getDefault().post(EventRefToken())
                }
            })
    }

    /**
     * Has no onError override, so a network failure here shows none of this dialog's messages.
     */
    private fun verifyCode(codeSms: String) {

        // The account is taken from the displayed label, not read again from preferences.
        val phone = mBinding.tvPhoneNumber2.getText().toString()

        val request =  VerifyCodeRequest()
        request.account =phone
        request.code = codeSms
        val jsonObject = Gson().toJson(request)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject)

        NetWorkManager.getApiService().verifyCode(body)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : NewObserver<BaseInforOfResult>() {
                override fun onNext(bean: BaseInforOfResult) {
                    super.onNext(bean)
                    if (bean.code != null && 200 == bean.code) {
                        onDialogClickListener?.confirm()
                    } else {
                        ToastUtils.toastMessage(bean.message)
                    }
                }

                override fun onRefreshRequest() {
                    super.onRefreshRequest()
                    EventBus.getDefault().post(EventRefToken())
                }
            })
    }
}
