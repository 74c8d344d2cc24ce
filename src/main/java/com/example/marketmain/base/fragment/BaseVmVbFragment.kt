/*
 * Extends the lazy-loading base with a ViewBinding that lives from onCreateView to onDestroyView
 * and replaces layoutId-based inflation. It attaches a toolbar when the layout contains
 * R.id.toolbar and offers route-based navigation helpers that all share one slide transition.
 * Login state is judged only by whether a stored token exists. When no token exists, one-tap
 * verification through UVerifyHelper starts, throttled to once per 7 seconds, and falls back to
 * the login route on failure. It also builds a customer-service dialog whose text and button
 * action depend on a type flag.
 */
package com.example.marketmain.base.fragment

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.R
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.dialog.CustomerlDialogNew
import com.example.marketmain.entity.event.EventLogin
import com.example.marketmain.ext.inflateWithGeneric
import com.example.marketmain.ext.lifecycle.FragmentLifecycleable
import com.example.marketmain.util.ToolbarView
import com.example.marketmain.uverify.UVerifyHelper
import com.example.marketmain.widget.LeakageFragmentHandler
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.trello.rxlifecycle4.android.FragmentEvent
import com.rentetia.lib.bean.LoginResultBean
import com.rentetia.lib.bean.ProductPerResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.ToastUtils

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

import org.greenrobot.eventbus.EventBus

abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>(),
    FragmentLifecycleable {

    /**
     * A BehaviorSubject replays the latest FragmentEvent to each new subscriber.
     */
    private val mLifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return mLifecycleSubject
    }

    private var _binding: VB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; isInitView tells whether reading
     * it is allowed.
     */
    open val mViewBind: VB
        get() = _binding!!

    @JvmField
    val mHandler: Handler = LeakageFragmentHandler(this)

    /**
     * 错误页面管理器
     */
    protected var loadService: LoadService<*>? = null

    protected var toolbar: ToolbarView? = null


    /**
     * 判断ViewBinding是否初始化
     */
    open fun isInitView(): Boolean = _binding != null

    /**
     * Returns 0 because the onCreateView override below inflates through the binding and never
     * calls layoutId.
     */
    override fun layoutId(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container.
        _binding = inflateWithGeneric(this, inflater, container, false)
        return mViewBind.root
    }


    override fun initToolbar(view: View) {
        super.initToolbar(view)
        // The toolbar stays null when the layout has no R.id.toolbar; because the base calls this
        // before initView, subclasses can use it there.
        if (view.findViewById<View>(R.id.toolbar) != null) {
            toolbar = ToolbarView(requireActivity() as AppCompatActivity, view)
            toolbar!!.setOnDoubleClickBackToContentTopListener(object : ToolbarView.OnDoubleClickBackToContentTopListener {
                override fun onDoubleClick() {
                    onDoubleClickBackToContentTopListener()
                }
            })
        }
    }

    /**
     * 判断是否登录
     */
    open fun isLogin(): Boolean {
        // A null or empty token means logged out.
        if (TextUtils.isEmpty(LoginUserModel.getToken())) {
            return false
        } else {
            return true
        }
    }

    open fun isLoginShow(): Boolean {
        // The returned value is the state read before login() runs, so it is true only if the user
        // was already logged in.
        val isLogin = isLogin()
        if (!isLogin()) {
           login()
        }
        return isLogin
    }

    open fun login() {
        startUMVerifyLogin()
    }

    /**
     * 双击标题栏回到内容顶部
     */
    open fun onDoubleClickBackToContentTopListener() {
    }

    /**
     * 根据 targetView 创建并返回 LoadService
     */
    protected open fun setLoadContent(
        targetView: Any,
        listener: Callback.OnReloadListener?
    ): LoadService<*> {
        // Registers targetView with the default LoadSir configuration; listener may be null.
        return LoadSir.getDefault().register(targetView,listener)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment keeps no views after its view is gone; mViewBind throws from
        // here on.
        _binding = null
    }

    open fun disposeMessage(msg: Message): Boolean {
        return false
    }

    /**
     * Every skipActivityPage overload navigates from mActivity with the same enter and exit
     * animations.
     */
    protected open fun skipActivityPage(path: String, key: String, value: String) {
        ARouter.getInstance().build(path).withString(key, value)
            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
            .navigation(mActivity)
    }



    open fun skipActivityPage(path: String, key: String, value: String,key2: String, value2: String) {
        ARouter.getInstance().build(path).withString(key, value)
            .withString(key2, value2)
            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
            .navigation(mActivity)
    }

    protected open fun skipActivityPage(path: String) {
        // Passes a null Bundle, so no extras are attached.
        skipActivityPage(path, null)
    }

    open fun skipActivityPage(path: String, bundle: Bundle?) {
        ARouter.getInstance().build(path).with(bundle)
            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
            .navigation(mActivity)
    }

    /**
     * 弹出客服对话框
     */
    fun showCostemerDialog(type: Int, dataDTO: ProductPerResult.DataDTO) {

        // These defaults match the type 0 branch; any type other than 0 switches to the
        // dedicated-assistant text and takes the button label from dataDTO.button.
        var title = "在线客服助理"
        var p1 = "尊敬的客户, 您尚未添加专属客服，您可联系在线客服协助办理"
        var butText = "在线客服助理"
        if (type == 0) {
            title = "在线客服助理"
            p1 = "尊敬的客户, 您尚未添加专属客服，您可联系在线客服协助办理"
            butText = "在线客服助理"
        } else {
            title = "添加专属助理"
            p1 = "为了给您提供更优质的产品服务， 推荐您在企业微信中联系专属助理办理"
            butText = dataDTO.button
        }
        val qrcode = dataDTO.qrCode

        val customerlDialogNew = CustomerlDialogNew(requireContext())
        customerlDialogNew.setTitle(title)
        customerlDialogNew.setContent(p1)
        customerlDialogNew.setConfirnm(butText)

        customerlDialogNew.setQRCode(qrcode)
        customerlDialogNew.setLeftButtonClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (type == 0) {
                    dataDTO.parameter?.let {
                        skipActivityPage("/web/page", "key_type", "1006", "key_url", it.url)
                    }
                } else {
                    LogUtils.e("---onClick---${dataDTO.parameter?.url}")
                    if ("weixin://" == dataDTO.parameter?.url) {
                        LogUtils.e("---onClick2---${dataDTO.parameter.url}")
                        getWechatApi()
                    }
                }
            }

        })
        customerlDialogNew.show()
    }

    private fun getWechatApi() {
        // 直接打开微信
        try {
            // Starts the launcher activity of an explicit external component in a new task; if
            // that package is not installed, the catch below shows a toast.
            val it = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            it.addCategory(Intent.CATEGORY_LAUNCHER)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.component = cmp
            startActivity(it)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.toastMessage("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

    /**
     * 7000 ms window between verification attempts.
     */
    private val UM_VERIFY_TIME_OUT = 7 * 1000L


    private var lastUseTime: Long = 0L

    fun startUMVerifyLogin() {
        // lastUseTime starts at 0, so the first call passes. For example, a call at t=0 runs, a
        // call at t=5000 ms returns early and a call at t=7000 ms runs again.
        if (System.currentTimeMillis() - lastUseTime < UM_VERIFY_TIME_OUT) {
            return
        }
        lastUseTime = System.currentTimeMillis()
        val callback = object : UVerifyHelper.OnUVerifyCallback {
            override fun onSwitchLoginMode() {
                // Switching the login mode and a failed device verification both fall back to the
                // regular login route.
                skipActivityPage("/user/login")
            }


            override fun onDeviceVerifyFailed(errorMsg: String?) {
                skipActivityPage("/user/login")
            }

            override fun onLoginSuccess(dto: LoginResultBean.DataDTO?) {
                // A null result is ignored, so the user stays logged out.
                if (dto != null) {
                    LoginUserModel.loginSuccess(requireContext(), dto, "")
                    val authInfo = LoginUserModel.getBiometricAuthInfoByUID(requireContext(), dto.userId)
                    // Biometric info is saved only when some already exists for this user id.
                    if (authInfo != null) {
                        LoginUserModel.biometricAuthInfoSaveMap(requireContext(), dto)
                    }

                    val s = AppEventConstant.getLoginSuccess(AppEventConstant.LoginType.YM)
                    mViewModel.addAppEventLog("Login_succes", s)
                    //发送登录事件
                    EventBus.getDefault().post(EventLogin(EventLogin.Option.LOGIN_IN))
                    // Only isRes "1" opens the register page; "0" or any other value stays on the
                    // current page.
                    if ("0" != dto.isRes) {
                        if ("1" == dto.isRes) {
                            skipActivityPage("/user/register")
                        }
                    }
                }
            }

            override fun onUserCancel() {
                // Clears the throttle so the user can retry at once after cancelling.
                lastUseTime = 0L
            }
        }
        // The helper is created with this callback, and verification results return through the
        // callback methods above.
        UVerifyHelper.getLoginToken(
            UVerifyHelper.getInstance(requireContext(), callback), requireContext(),
            5000
        )

    }


}
