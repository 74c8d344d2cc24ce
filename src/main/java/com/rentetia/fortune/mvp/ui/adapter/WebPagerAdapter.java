/*
 * Pages a list of URLs, creating a fresh WebView per page when the pager instantiates it and
 * destroying it when the pager drops it. The page object returned is the view itself, which is why
 * isViewFromObject compares identity. Every page carries the same id, R.id.webView.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.rentetia.fortune.R;

import java.util.List;

/**
 * One WebView page (id webView) a URL, loading its URL when made; the market page reloads them by that id.
 */
public class WebPagerAdapter extends PagerAdapter {

    private final List<String> urls;

    public WebPagerAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached with it.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WebView webView = new WebView(container.getContext());
        webView.setId(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Loading starts at creation, so a page that is re-created after being dropped loads its
        // URL again from the start.
        webView.loadUrl(urls.get(position));
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is detached from the container before destroy releases it. If the page is
        // needed again, the pager creates a new WebView.
        container.removeView((View) object);
        ((WebView) object).destroy();
    }
}
