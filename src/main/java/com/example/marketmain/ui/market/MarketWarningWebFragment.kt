/*
 * Fragment whose view is a WebView built in code. The url argument is loaded once the view exists.
 * While the fragment is started, it is registered on EventBus, so an EventUpMarketWarningWeb
 * reloads the current page on the main thread. The WebView is destroyed with the view and the
 * field is cleared, so a later call finds null and does nothing.
 */
package com.example.marketmain.ui.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.example.marketmain.entity.event.EventUpMarketWarningWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One page of the stock warning screen: the H5 page of the "url" argument. An
 * EventUpMarketWarningWeb reloads it (after a warning was added or changed).
 */
class MarketWarningWebFragment : Fragment() {

    private var mWebView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.webViewClient = WebViewClient()
        mWebView = webView
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a url argument the page stays blank.
        arguments?.getString("url")?.let { mWebView?.loadUrl(it) }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps EventBus from throwing when the fragment is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the fragment is stopped are not received, and nothing reloads the
        // page on return.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpMarketWarningWeb(event: EventUpMarketWarningWeb) {
        mWebView?.reload()
    }

    override fun onDestroyView() {
        // destroy frees the WebView's resources; clearing the field before super keeps no
        // reference to the dead view.
        mWebView?.destroy()
        mWebView = null
        super.onDestroyView()
    }
}
