/*
 * Shows a web page about a live video, with a subscribe button row under it. initView sets up the
 * WebView and registers a script bridge whose callbacks close the host activity, load further
 * http/https pages in the same view, or open RemarkCourseActivity after a login check; it also
 * wires the button. lazyLoadData builds the page URL from the host activity's "id" extra and loads
 * it. The button row stays hidden until setIsBug supplies a subscription state, and taps are
 * forwarded to the listener registered through setOnSubscribeListener.
 */
package com.rentetia.fortune.fragment.videolive

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.util.web.Web_JsApi
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.RemarkCourseActivity
import com.rentetia.fortune.databinding.FragmentVideoLiveInforBinding
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.UrlConstantH5
import com.rentetia.lib.util.LogUtils
import wendu.dsbridge.DWebView

class VideoLiveInforFragment : BaseVmVbFragment<BaseViewModel, FragmentVideoLiveInforBinding>(){

    /**
     * Assigned only in lazyLoadData; elsewhere it is read just for logging.
     */
    var mUrl:String?=null
    private var mIsSub=0//0-未预约 1-已预约
    /**
     * Stays false until setIsBug is called, which keeps the row hidden; nothing sets it back to
     * false.
     */
    private var showSub=false

    private var mOnSubscribeListener: OnSubscribeListener?=null
    interface OnSubscribeListener{
        fun onSubscribe()
    }

    fun setOnSubscribeListener(mOnSubscribeListener: OnSubscribeListener?){
        this.mOnSubscribeListener=mOnSubscribeListener
    }

    /**
     * Reached from the tvSubscribe click handler in initView, so it cannot fire while the button
     * is disabled for the booked state.
     */
    override fun onClick(view: View) {
        mOnSubscribeListener!!.onSubscribe()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_video_live_infor
    }

    override fun useEvent(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e("-----onCreateView---------mUrl=$mUrl")
        //web视图相关配置
        setSettings(mViewBind.web)
        val webjsapi = Web_JsApi(object : Web_JsApi.WebJsListener(){
            override fun onDestroyWebViewEvent() {
                requireActivity().finish()
            }

            override fun onOpenNewWebPage_event(url: String) {
                val scheme = Uri.parse(url).scheme?.lowercase()
                if (scheme != "http" && scheme != "https") {
                    LogUtils.e("TAG", "---onOpenNewWebPage_event---ignored url=$url")
                    return
                }
                mViewBind.web.loadUrl(url)
            }

            override fun onHandleScoreEvent(id: String) {
                // A logged-out user is sent to login instead of the course page, but only while
                // this fragment is visible.
                if (!LoginUserModel.isLogin() && isVisible) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                var intent=Intent(activity, RemarkCourseActivity::class.java)
                intent.putExtra("id",id)
                startActivity(intent)
            }

        }, requireContext())
        // Exposes the bridge object to page script with no namespace.
        mViewBind.web.addJavascriptObject(webjsapi, null)

        setWebClient(mViewBind.web)
        DWebView.setWebContentsDebuggingEnabled(true)

        mViewBind.tvSubscribe.setOnClickListener {
            onClick(it)
        }
        // Runs once per view creation, so the row starts hidden unless setIsBug already stored a
        // state.
        setSubscribeButton()
    }

    override fun lazyLoadData() {
        // The id is -1 when the extra is absent. For example, id 42 gives H5_LIVE_INFOR +
        // "?id=42&type=2".
        var id = requireActivity().intent.getIntExtra("id", -1)
        mUrl=UrlConstantH5.H5_LIVE_INFOR+"?id=$id&type=2"
        mViewBind.web.loadUrl(mUrl!!)
    }

    private fun setSettings(mmWebView: WebView) {
        val settings = mmWebView.settings
        //设置自定义UA
        settings.userAgentString = settings.userAgentString + "zfzt"
        // 设置是否支持javascript脚本
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.mixedContentMode = 0 //允许 https/http 混合内容

        settings.allowFileAccess = true
        //允许js打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true

        LogUtils.e("TAG", "---onCreate---mUrl=")
    }

    private fun setWebClient(mmWebView: WebView) {
        mmWebView.webViewClient = object : WebViewClient() {
            // Returns true for every URL, so links followed inside the page are never loaded by
            // the WebView itself. Pages change only through this fragment's loadUrl calls.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //自己处理
                LogUtils.e("TAG", "---shouldOverrideUrlLoading---mUrl=$url")
                try {
                    //weixin:// 链接交给系统打开
                    if (url.contains("weixin://")) {
                        LogUtils.e("-------setWebViewClient--------")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
    }

    override fun onDestroyView() {
        // The web view is destroyed before super.onDestroyView runs, while the binding is still in
        // use here.
        mViewBind.web.destroy()
        super.onDestroyView()
    }

    /**
     * Stores the state and marks the row as shown. The UI is redrawn right away only when the
     * fragment is visible; otherwise the stored values take effect the next time
     * setSubscribeButton runs, such as from initView.
     */
    fun setIsBug(isSub: Int) {
        mIsSub=isSub
        showSub=true
        if(isVisible)setSubscribeButton()
    }
    private fun setSubscribeButton() {
        if(!showSub){
            mViewBind.rlSubscribe.visibility=View.GONE
            return
        }
        mViewBind.rlSubscribe.visibility=View.VISIBLE
        // Any value other than 1 counts as not booked and leaves the button clickable.
        if(mIsSub==1){
            mViewBind.tvSubscribe.isEnabled = false
            mViewBind.tvSubscribe.text="已预约"
        }else{
            mViewBind.tvSubscribe.isEnabled = true
            mViewBind.tvSubscribe.text="预约观看"
        }
    }

    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun lazyLoadTime(): Long {
        return 100
    }
}
