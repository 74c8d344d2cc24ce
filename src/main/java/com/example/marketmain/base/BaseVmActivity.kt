/*
 * Base activity that creates a ViewModel, binds its loading signals to showLoading and
 * dismissLoading, and reacts to EventBus push events. onCreate applies the skin mode, records the
 * activity, and sets the content from initDataBind or layoutId. It then creates the ViewModel and
 * calls initView, createObserver and onHttpData, in that order, before observing network state.
 * Two flags coordinate the dialogs. isBaseVisible limits them to the resumed period.
 * isVoiceHintVisible keeps push notices away while a voice hint is open.
 */
package com.example.marketmain.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.R
import com.example.marketmain.base.util.ActivityCollector
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.tcp.TcpMess105Result
import com.example.marketmain.dialog.BaseNewDialog
import com.example.marketmain.dialog.IMVoiceHintDialog
import com.example.marketmain.dialog.InformDialog
import com.example.marketmain.entity.event.EventIMVoice
import com.example.marketmain.entity.event.EventRefTokenSuccess
import com.example.marketmain.entity.push.JumpBean
import com.example.marketmain.entity.push.PushMessageResult
import com.example.marketmain.ext.getVmClazz
import com.example.marketmain.ext.lifecycle.ActivityLifecycleable
import com.example.marketmain.net.NetState
import com.example.marketmain.net.NetworkStateManager
import com.example.marketmain.util.DarkThemeUtils
import com.example.marketmain.util.PushJumpUtil
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity(), IActivity,
    ActivityLifecycleable {
    //是否可见 用于语音提示弹窗或更多其他弹窗
    private var isBaseVisible = false
    /**
     * True from the moment a voice hint is shown until that same dialog is dismissed.
     */
    private var isVoiceHintVisible = false
    /**
     * Assigned in init during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    abstract fun layoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    /**
     * A non-null view takes priority over layoutId, which is then never called.
     */
    open fun initDataBind(): View? {
        return null
    }

    open fun showLoading(message: String = "请求网络中...") {

    }

    open fun dismissLoading() {

    }

    open fun initToolbar() {}
    /**
     * A BehaviorSubject replays its latest ActivityEvent to each new subscriber.
     */
    private val mLifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()
    open override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return mLifecycleSubject
    }

    /**
     * Holds the voice hint that is currently shown; the dismiss listener resets it to null.
     */
    private var dialog: IMVoiceHintDialog? = null


    override fun useEvent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkThemeUtils.changeSkinMode(DarkThemeUtils.getSkinMode())
        ActivityCollector.addActivity(this)
        val dataBindView = initDataBind()
        if (dataBindView==null){
            //没有dataBinding视图时使用布局id
            setContentView(layoutId())
        }else{
            setContentView(dataBindView)
        }
        initToolbar()
        // Runs after the content view and toolbar are set, so initView can find the views in the
        // layout.
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        // Must come first, because registerUiChange and the subclass hooks all read mViewModel.
        mViewModel = createViewModel()
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        onHttpData()
        // Observing with this activity as owner stops delivery automatically when it is destroyed.
        NetworkStateManager.getInstance()
            .mNetworkStateCallback
            .observe(this) {
                onNetworkStateChanged(it)
            }
    }

    @Subscribe
    fun onRefTokenSuccess(eventBus: EventRefTokenSuccess) {
        // Requests the data again after a token refresh succeeds, using the same hook that init
        // calls once.
        onHttpData()
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        // Scoped to this activity, so the same instance is returned after a configuration change
        // until the activity finishes.
        return ViewModelProvider(this).get(getVmClazz(this))
    }


    /**
     * 注册 UI 事件
     */
    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(this) {
            showLoading(it)
        }
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }
    }

    /**
     * 网络变化监听 子类重写
     */
    open fun onNetworkStateChanged(netState: NetState) {}
    /**
     * For ViewModels other than mViewModel; their loading signals drive the same showLoading and
     * dismissLoading methods.
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            //显示弹窗
            viewModel.loadingChange.showDialog.observe(this) {
                showLoading(it)
            }
            //关闭弹窗
            viewModel.loadingChange.dismissDialog.observe(this) {
                dismissLoading()
            }
        }
    }



    override fun onResume() {
        super.onResume()
        isBaseVisible = true
    }

    override fun onPause() {
        super.onPause()
        isBaseVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addActivity in onCreate, so the collector holds only activities that are not
        // yet destroyed.
        ActivityCollector.removeActivity(this)
    }

    /**
     * 请求网络数据 子类重写
     */
    open fun onHttpData() {}

    /**
     * 推送信息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onPushMessageResult(result: PushMessageResult) {
        // Notices are dropped, not queued, while the activity is paused or a voice hint is open.
        if (isBaseVisible&&!isVoiceHintVisible){
            val dialog=InformDialog(this)
            dialog.mTitle = result.body.title
            dialog.mContent = result.body.text
            dialog.mCancel = "取消"
            dialog.mConfirm = "打开"
            // A color resource id is passed here, not a resolved color value.
            dialog.mConfirmTextColor = R.color.cFA3B32
            dialog.mOnDialogClickListener = object : InformDialog.OnDialogClickListener {
                override fun onConfirm(fragment: BaseNewDialog<*>) {
                    PushJumpUtil.pushJump(this@BaseVmActivity, result)
                    fragment.dismiss()
                }

                override fun onCancel(dialog: BaseNewDialog<*>) {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    /**
     * 语音会议提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onPushMessageVoiceResult(eventIMVoice: EventIMVoice) {
        if (isBaseVisible) {
            // Each event replaces the reference, so only the newest hint can be closed later by a
            // TcpMess105Result.
            dialog = IMVoiceHintDialog(this)
            dialog?.apply {
                setData(eventIMVoice.info)
                onVoiceClickListener = object : IMVoiceHintDialog.OnVoiceClickListener {
                    override fun onVoiceOn(info: JumpBean.ParameterDTO) {
                        // An empty call record id opens the URL in the web page. Otherwise the id
                        // is passed to the call screen as its meeting channel.
                        if (TextUtils.isEmpty(info.voiceCallRecordId)){
                            //url链接跳转h5界面
                            ARouter.getInstance().build("/web/page").withString("key_type", "1002")
                                .withString("key_url", info.url)
                                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                                .navigation(this@BaseVmActivity)
                        }else{
                            ARouter.getInstance().build("/fortune/CallActivity")
                                .withString(
                                    "meeting_channel_id",
                                    info.voiceCallRecordId
                                )
                                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                                .navigation(this@BaseVmActivity)
                        }
                    }

                    override fun onVoiceOff(info: JumpBean.ParameterDTO) {
                    }

                }
            }
            // Clearing the flag and the reference here, when the current hint closes, lets notices
            // show again and makes the close event below a no-op.
            val shownDialog = dialog
            // The identity check matters when hints overlap. If hint A is open and hint B arrives,
            // dialog points to B. Dismissing A then leaves the flag and the reference to B
            // unchanged.
            dialog?.setOnDismissListener {
                if (dialog === shownDialog) {
                    isVoiceHintVisible = false
                    dialog = null
                }
            }
            dialog?.show()
            // The flag is set only after show, and only inside the visible branch.
            isVoiceHintVisible = true
        }
    }



    /**
     * 关闭语音会议提示框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onPushMessageVoiceResult(tcp105: TcpMess105Result) {
        if (isBaseVisible) {
            // Only voiceType 2 or 5 closes the hint; other types are ignored. Dismissing it
            // triggers the listener, which clears the flag and the reference.
            if (null != dialog && (tcp105.datas.voiceType == 2 || tcp105.datas.voiceType == 5)) {
                dialog!!.dismiss()
            }
        }
    }
    override fun attachBaseContext(newBase: Context) {
        // Forcing fontScale to 1 makes sp-sized text ignore the system font-size setting. The
        // context built from this configuration is then used as this activity's base.
        val configuration = newBase.resources.configuration
        //设置字体大小不随系统改变
        configuration.fontScale = 1f
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }
}
