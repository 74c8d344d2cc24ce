/*
 * Hosts a single web page in an X5 WebView and lets that page's JavaScript drive native navigation
 * through a Web_JsApi listener. initView configures the WebView, builds and registers the bridge
 * object, and reads the page address from the fragment arguments. The page is loaded only later,
 * in lazyLoadData. Bridge callbacks open other web pages, the stock detail route, the course
 * remark screen, the login flow or an external browser, and announce payment success over
 * EventBus. The WebView is destroyed together with the fragment's view.
 */
package com.rentetia.fortune.fragment.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.entity.event.EventPaySuccess
import com.example.marketmain.util.web.Web_JsApi
import com.tencent.smtt.sdk.WebView
import com.rentetia.fortune.activity.RemarkCourseActivity
import com.rentetia.fortune.activity.WebViewActivity
import com.rentetia.fortune.databinding.FragmentCustomWebBaseBinding
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.lib.net.LoginUserModel
import org.greenrobot.eventbus.EventBus

/**
 * 定制
 */
class BaseCustomWebFragment : BaseVmVbFragment<BaseViewModel, FragmentCustomWebBaseBinding>() {
    /**
     * Page loaded by lazyLoadData; initView overwrites it from the "URL" argument when an
     * arguments bundle exists.
     */
    private var mUrl = "https://www.baidu.com"

    override fun initView(savedInstanceState: Bundle?) {
        setSettings(mViewBind.web)
        // Each override is a callback that the bridge invokes when page script calls the matching
        // native action; requireContext() below is passed to the bridge as its context.
        jsApi = Web_JsApi(object : Web_JsApi.WebJsListener() {
            override fun onShareEvent(shareStock: Web_JsApi.ShareStock) {
                // Keeps the last share payload in the fragment so it stays available after the
                // dialog call.
                this@BaseCustomWebFragment.shareStock = shareStock
                showShareActionDialog(shareStock)
            }

            override fun addShareButtonEvent(shareStock: Web_JsApi.ShareStock) {
                super.addShareButtonEvent(shareStock)

            }

            override fun onClickActionSucessBackEvent() {

            }

            override fun onOpenNewWebPage_event(url: String) {
                WebViewActivity.startActivity("1006", url, mActivity as Activity?)
            }

            override fun onHandleScoreEvent(id: String?) {
                // Scoring needs a signed-in user, so a guest is sent to login and the course
                // screen is not opened.
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity as Activity?)
                    return
                }
                val intent = Intent(activity as Context?, RemarkCourseActivity::class.java)
                intent.putExtra("id", id)
                startActivity(intent)
            }

            override fun startLoginActivity() {
                super.startLoginActivity()
                // Runs the base handling first, then starts this fragment's own verification
                // login.
                startUMVerifyLogin()
            }

            override fun onStockEvent(stockInfo: Web_JsApi.StockInfor) {
                super.onStockEvent(stockInfo)
                val bundle = Bundle()
                bundle.putString("bundle_stock_code", stockInfo.secCode)
                // The code type is optional: the key is put only when the page supplied one, and
                // it is converted from its string form to an Int.
                stockInfo.codeType?.let { bundle.putInt("bundle_stock_code_type", it.toInt()) }
                skipActivityPage("/market/individualStockDetail", bundle)
            }

            override fun onAddOptionalButtonEvent(stockInfor: Web_JsApi.StockInfor) {

            }

            override fun onDestroyWebViewEvent() {

            }

            override fun onOpenWebBrowser(url: String?) {
                super.onOpenWebBrowser(url)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                // Hands the URL to whatever installed app handles ACTION_VIEW, outside this
                // WebView.
                startActivity(intent)
            }

            override fun onPaySuccess() {
                super.onPaySuccess()
                // Broadcasts a fresh EventPaySuccess so subscribers elsewhere can react to the
                // payment.
                EventBus.getDefault().post(EventPaySuccess())
            }


        }, requireContext())

        // Exposes the bridge to page script; it must be registered before lazyLoadData loads the
        // page so early calls find it.
        mViewBind.web.addJavascriptObject(jsApi, null)
        arguments?.getString("URL", "")?.let { mUrl = it }
    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {
        // Loading waits for lazy loading, so it uses the mUrl value set in initView.
        mViewBind.web.loadUrl(mUrl)
    }

    private fun setSettings(wv: WebView) {
        val settings = wv.settings
        val ua = settings.userAgentString
        // Appends the marker straight onto the default agent string with no separator, so pages
        // can detect this app.
        settings.userAgentString = ua + "zfzt"
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.textZoom = 100
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setAllowUniversalAccessFromFileURLs(false)
    }

    override fun onDestroyView() {
        // Destroyed before super.onDestroyView so the binding still points at the live WebView.
        mViewBind.web.destroy()
        super.onDestroyView()

    }

    private var jsApi: Web_JsApi? = null
    private var shareStock: Web_JsApi.ShareStock? = null
    private fun showShareActionDialog(shareStock: Web_JsApi.ShareStock) {

    }
}
