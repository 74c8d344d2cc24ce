/*
 * Controller that switches a target view between loading, empty, error and content states by
 * delegating to a UIEmptyLayoutView, and decides which state applies. reload checks the network
 * through shouldLoad. It then either shows loading and calls the subclass's onLoadingShown to
 * start work, or goes straight to the no-network error. updateState later maps the result to
 * content, empty or error. Listeners reach the view only inside attachTo, so they must be set
 * before attachTo is called.
 */
package com.evvovik.android.stock.style.empty;

import android.content.Context;
import android.view.View;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.AppInstallUtils;

import java.util.List;

/**
 * 等待界面样式
 */
public abstract class UIEmptyLayout {


    private Context context;
    /**
     * When true, reload refuses to load while no network connection is available.
     */
    private boolean checkNetwork = true;
    private UIEmptyLayoutView layoutView;
    private View.OnClickListener retryClickListener;
    private View.OnClickListener actionClickListener;

    public UIEmptyLayout(Context context) {
        this.context = context;
        layoutView = new UIEmptyLayoutView(context);
    }

    /**
     * Must run before any show or reload call, because the view needs the target to build its
     * overlay. A retry listener is created only if none was set, so tapping the error state calls
     * reload by default. The single loading colour is passed before the loading bar is inflated,
     * replacing its default palette.
     */
    public void attachTo(View targetView) {
        if (retryClickListener == null)
            retryClickListener = new RetryClickListener();
        layoutView.setColors(new int[]{targetView.getResources().getColor(R.color.color_loading)});
        layoutView.setTargetView(targetView);
        layoutView.setEmptyClickListener(actionClickListener);
        layoutView.setErrorClickListener(retryClickListener);
    }

    public void showError(boolean errorShown) {
        layoutView.showError(errorShown);
    }

    public void setEmptyImageRes(int res) {
        layoutView.setEmptyImageRes(res);
    }

    public void reload() {
        boolean shouldLoad = shouldLoad();
        if (shouldLoad) {
            layoutView.showLoading();
            onLoadingShown();
        } else {
            // shouldLoad is false on this branch, so this always shows the no-network message
            // rather than the request-failed one.
            showError(shouldLoad);
        }
    }

    /**
     * Passes the current network availability as the flag: with a connection the request-failed
     * text appears, without one the no-network text.
     */
    public void showNetworkError() {
        layoutView.showError(AppInstallUtils.isNetworkAvailable(context));
    }

    public void setEmptyText(String text) {
        layoutView.setEmptyText(text);
    }

    public void setRequestFailedText(String text) {
        layoutView.setRequestFailedText(text);
    }

    public void setLoadingText(String text) {
        layoutView.setLoadingText(text);
    }

    public abstract void onLoadingShown();

    public void showContent() {
        layoutView.showContent();
    }

    public void showEmpty() {
        layoutView.showEmpty();
    }

    public void setEmptyView(View emptyView) {
        layoutView.setEmptyView(emptyView);
    }

    public void setLoadingView(View loadingView) {
        layoutView.setLoadingView(loadingView);
    }

    public void setErrorView(View errorView) {
        layoutView.setErrorView(errorView);
    }

    public void setErrorLayout(int res) {
        layoutView.setErrorLayout(res);
    }

    public void setLoadingLayout(int res) {
        layoutView.setLoadingLayout(res);
    }

    public void setEmptyLayout(int res) {
        layoutView.setEmptyLayout(res);
    }

    public void setSmallImage(int res) {
        layoutView.setSmallImage(res);
    }

    public void setColors(int[] res) {
        layoutView.setColors(res);
    }

    /**
     * Null counts as a failed request. A List chooses between empty and content by its size, and
     * any other non-null value counts as content. Example: an empty ArrayList shows the empty
     * state, and a String shows content.
     */
    public <T> void updateState(T data) {
        if (data == null) {
            showNetworkError();
        } else {
            if (data instanceof List) {
                if (((List) data).size() > 0) {
                    showContent();
                } else {
                    showEmpty();
                }
            } else {
                showContent();
            }
        }
    }

    /**
     * Only stored here; it reaches the view at the next attachTo call.
     */
    public void setActionClickListener(View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    public boolean shouldLoad() {
        // With checking disabled this returns true even when offline.
        if (!checkNetwork) return true;
        return AppInstallUtils.isNetworkAvailable(context);
    }

    public void setCheckNetwork(boolean checkNetwork) {
        this.checkNetwork = checkNetwork;
    }

    /**
     * Default error-state listener: each tap restarts the whole reload sequence, including the
     * network check.
     */
    public class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            reload();
        }
    }
}
