/*
 * Base fragment that inflates a layout, builds a ViewModel scoped to itself and runs view setup in
 * a fixed order inside onViewCreated: ViewModel, toolbar, initView, createObserver, loading
 * observers, initData. Data loading is deferred: on the first resume after each view creation, a
 * delayed runnable starts network-state observation and then calls lazyLoadData and onHttpData.
 * isBaseFirst is the shared flag that gates that one-time load and suppresses network callbacks
 * until it has run. Token-refresh events received through onRefTokenSuccess reload data through
 * onHttpData.
 */
package com.example.marketmain.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.example.marketmain.base.IFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.entity.event.EventRefTokenSuccess
import com.example.marketmain.ext.getVmClazz
import com.example.marketmain.net.NetState
import com.example.marketmain.net.NetworkStateManager

import org.greenrobot.eventbus.Subscribe

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment(), IFragment {

    /**
     * Holds the pending lazy-load runnable so it can be cancelled on re-resume and in onDestroy.
     */
    private val handler = Handler()

    /**
     * True from each onViewCreated until the delayed load runs, so a recreated view loads its data
     * once again.
     */
    protected var isBaseFirst: Boolean = true

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun createObserver()

    override fun useEvent(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId(), container, false)


    @Subscribe
    fun onRefTokenSuccess(eventBus: EventRefTokenSuccess) {
        onHttpData()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other host makes this cast throw.
        mActivity = context as AppCompatActivity
    }

    /**
     * 创建VM
     */
    private fun createViewModel(): VM {
        // Scoped to the fragment, so the same instance is returned when the view is recreated.
        return ViewModelProvider(this).get(getVmClazz(this))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBaseFirst = true
        //创建VM，必须在初始化之前，防止出现initView使用了ViewModel但是报空的情况
        mViewModel = createViewModel()
        initToolbar(view)
        //初始化view
        initView(savedInstanceState)
        //创建观察者
        createObserver()
        //注册 UI 事件
        registorDefUIChange()
        //初始化数据
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 延迟加载
     */
    private fun onVisible() {
        // Returns unless the lifecycle currently reports STARTED.
        if (lifecycle.currentState != Lifecycle.State.STARTED) {
            return
        }
        if (isBaseFirst) {
            // Drops an earlier pending load, so resuming twice within lazyLoadTime (300 ms by
            // default) posts only one load.
            handler.removeCallbacksAndMessages(null)
            // Captured at post time so the runnable observes with the owner of the view that
            // existed when it was scheduled.
            val owner = viewLifecycleOwner
            handler.postDelayed(Runnable {
                //注册网络状态监听
                NetworkStateManager.getInstance().mNetworkStateCallback.observe(owner, Observer {
                    // When it is registered, the LiveData may deliver its current value at once,
                    // while isBaseFirst is still true, so that value is skipped and only later
                    // changes reach onNetworkStateChanged.
                    if (!isBaseFirst) {
                        onNetworkStateChanged(it)
                    }
                })
                isBaseFirst = false
                //执行延迟加载逻辑
                lazyLoadData()
                onHttpData()
            }, lazyLoadTime())
        }
    }

    /**
     * 延迟加载时间通过重载 lazyLoadTime()方法自定义
     */
    open fun lazyLoadTime(): Long {
        return 300L
    }

    open fun onHttpData() {
    }

    open fun initToolbar(view: View) {
    }

    open fun initData() {
    }

    /**
     * fragment 被销毁时移除掉handler延迟加载
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 网络变化监听 子类重写
     */
    open fun onNetworkStateChanged(netState: NetState) {}


    open fun showLoading(message: String = "请求网络中...") {

    }

    open fun dismissLoading() {

    }

    /**
     * 注册 UI 事件
     */
    private fun registorDefUIChange() {
        // Bound to the view lifecycle, so these observers stop when the view is destroyed and are
        // re-added on the next onViewCreated.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) {
            showLoading(it)
        }

        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) {
            dismissLoading()
        }
    }


    /**
     * 注册 UI 事件
     */
    protected fun addLoadingObserve(vararg vms: BaseViewModel) {
        // Gives extra ViewModels the same show and dismiss wiring as mViewModel.
        vms.forEach { vm ->
            vm.loadingChange.showDialog.observe(viewLifecycleOwner) {
                showLoading(it)
            }

            vm.loadingChange.dismissDialog.observe(viewLifecycleOwner) {
                dismissLoading()
            }
        }
    }

    open fun onClick(v: View) {

    }

}
