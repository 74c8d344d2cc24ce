/*
 * Holds a target view plus lazily built empty, loading and error views, and shows one of them or
 * the target itself according to a state constant. Each show method and setState stores the state
 * and calls applyState. applyState inflates any default view still missing and builds a full-size
 * RelativeLayout overlay once, adding it to the target's parent. It then hides the target and
 * shows one centred child, or in the content state hides the overlay and shows the target. The
 * target must be set and attached to a ViewGroup before the first state change, and most setters
 * only take effect before that change.
 */
package com.evvovik.android.stock.style.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovik.android.stock.style.R;

/**
 * 等待界面样式
 */
public class UIEmptyLayoutView {

    public static final int STATE_EMPTY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_CONTENT = 4;

    private int[] colors;
    /**
     * Starts as loading, but nothing changes on screen until the first show or setState call runs
     * applyState.
     */
    private int state = STATE_LOADING;
    private Context context;

    private View emptyView;
    private View errorView;
    private View loadingView;
    private UILoadingBar loadingBar;
    private ImageView emptyImageView;
    private ImageView errorImageView;

    private OnClickListener emptyClickListener;
    private OnClickListener errorClickListener;

    private TextView emptyMessageView;
    private TextView errorMessageView;
    private TextView loadingMessageView;
    private RelativeLayout contentContainer;
    private LayoutInflater inflater;
    private View targetView;
    /**
     * Set once the overlay has been added, so later state changes only toggle visibility and never
     * add a second overlay.
     */
    private boolean containerAdded;
    /**
     * Network availability passed to showError; it chooses between the request-failed and
     * no-network texts.
     */
    private boolean errorShown;

    /**
     * Each default message begins with a newline, so its text starts one line lower inside the
     * TextView.
     */
    private String requestFailedText = "\n获取内容失败，请重试！";
    private String noNetworkText = "\n似乎没有网络连接...";
    private String emptyText = "\n没有获取到内容哦！";
    private String loadingText = "";
    private int smallImageRes = R.mipmap.im_k_small;
    private int emptyImageRes = R.mipmap.im_dw;
    private int errorImageRes = R.mipmap.im_dw;
    private TextView retryButton;

    public UIEmptyLayoutView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public UIEmptyLayoutView(Context context, View targetView) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.targetView = targetView;
    }

    /**
     * Inflates only the views that are still null, so a view supplied through a setter or a
     * set...Layout call is kept as is. In that case its message TextView, retry button or loading
     * bar is not looked up. Texts and loader colours are applied here, once, at inflation time.
     */
    private void inflateViews() {
        if (emptyView == null) {
            emptyView = (ViewGroup) inflater.inflate(R.layout.view_empty, null);
            emptyImageView = emptyView.findViewById(R.id.iv_empty_image);
            emptyMessageView = ((TextView) emptyView.findViewById(R.id.textViewMessage));
            emptyMessageView.setText(emptyText);

        }
        if (loadingView == null) {
            loadingView = (ViewGroup) inflater.inflate(R.layout.view_loading, null);
            loadingMessageView = ((TextView) loadingView.findViewById(R.id.textViewMessage));
            loadingMessageView.setText(loadingText);
            loadingBar = loadingView.findViewById(R.id.pbLoading);
            // UILoadingBar ignores a null or empty array, so without an earlier setColors the bar
            // keeps its own default palette.
            loadingBar.setColors(colors);
        }
        if (errorView == null) {
            errorView = (ViewGroup) inflater.inflate(R.layout.view_error, null);
            errorMessageView = ((TextView) errorView.findViewById(R.id.textViewMessage));
            errorImageView = errorView.findViewById(R.id.iv_error_image);
            retryButton = errorView.findViewById(R.id.btn_get_code);
            errorMessageView.setText(requestFailedText);
        }
    }

    public View getTargetView() {
        return targetView;
    }

    /**
     * Accepts any int; a value other than the four STATE_ constants still builds the overlay but
     * changes no visibility.
     */
    public void setState(int state) {
        this.state = state;
        applyState();
    }

    public int getState() {
        return state;
    }

    /**
     * Read only when the default loading view is inflated, so it has no effect after the first
     * state change.
     */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void showEmpty() {
        state = STATE_EMPTY;
        applyState();
    }

    public void showLoading() {
        state = STATE_LOADING;
        applyState();
    }


    private void applyState() {
        inflateViews();
        // Built on the first call only; views swapped in afterwards through setEmptyView,
        // setErrorView, setLoadingView or the layout setters are never added to it.
        if (!containerAdded) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            contentContainer = new RelativeLayout(context);
            contentContainer.setLayoutParams(layoutParams);
            if (emptyView != null) {
                RelativeLayout.LayoutParams emptyLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                emptyLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                emptyLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                contentContainer.addView(emptyView, emptyLayoutParams);
            }
            if (loadingView != null) {
                RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                loadingLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                contentContainer.addView(loadingView, loadingLayoutParams);
            }
            if (errorView != null) {
                RelativeLayout.LayoutParams errorLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                errorLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                errorLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                contentContainer.addView(errorView, errorLayoutParams);
            }
            // Marked before the add so later calls skip this block. The next line needs targetView
            // already set and attached to a ViewGroup parent, despite the null check below, and it
            // appends the overlay as that parent's last child.
            containerAdded = true;
            ((ViewGroup) targetView.getParent()).addView(contentContainer);
        }
        // Only the four state constants are handled; in each branch showWithFade runs before the
        // other views are hidden, so it sees what the previous state left visible.
        if (targetView != null)
            switch (state) {
                case STATE_EMPTY:
                    showWithFade(emptyView);
                    targetView.setVisibility(View.GONE);
                    if (emptyView != null)
                        emptyView.setVisibility(View.VISIBLE);
                    if (errorView != null)
                        errorView.setVisibility(View.GONE);
                    if (loadingView != null)
                        loadingView.setVisibility(View.GONE);
                    if (contentContainer != null) {
                        contentContainer.setVisibility(View.VISIBLE);
                        // In the empty state a tap anywhere on the overlay goes to the empty
                        // listener.
                        contentContainer.setOnClickListener(emptyClickListener);
                    }

                    break;
                case STATE_LOADING:
                    showWithFade(loadingView);
                    targetView.setVisibility(View.GONE);
                    if (emptyView != null)
                        emptyView.setVisibility(View.GONE);
                    if (errorView != null)
                        errorView.setVisibility(View.GONE);
                    if (loadingView != null)
                        loadingView.setVisibility(View.VISIBLE);
                    if (contentContainer != null) {
                        contentContainer.setVisibility(View.VISIBLE);
                        // Clearing the listener still leaves the overlay clickable, so taps during
                        // loading are consumed and trigger nothing.
                        contentContainer.setOnClickListener(null);
                    }
                    break;
                case STATE_ERROR:
                    showWithFade(errorView);
                    targetView.setVisibility(View.GONE);
                    if (emptyView != null)
                        emptyView.setVisibility(View.GONE);
                    if (errorView != null)
                        errorView.setVisibility(View.VISIBLE);
                    if (loadingView != null)
                        loadingView.setVisibility(View.GONE);
                    if (contentContainer != null) {
                        contentContainer.setVisibility(View.VISIBLE);
                        // The overlay and the retry button share the same error listener, so
                        // either tap retries.
                        contentContainer.setOnClickListener(errorClickListener);
                    }
                    // errorShown is the network availability: with a network the request failed,
                    // without one the no-network text is shown.
                    if (errorMessageView != null)
                        errorMessageView.setText(errorShown ? requestFailedText : noNetworkText);
                    // retryButton is found only when the default error layout was inflated, so
                    // custom error views skip this step.
                    if (retryButton != null)

                    {
                        retryButton.setVisibility(View.VISIBLE);
                        retryButton.setOnClickListener(errorClickListener);
                    }
                    break;

                case STATE_CONTENT:
                    // Content state: the target comes back and the whole overlay is hidden with
                    // its listener cleared.
                    showWithFade(targetView);
                    if (contentContainer != null) {
                        contentContainer.setVisibility(View.GONE);
                        contentContainer.setOnClickListener(null);
                    }
                    if (emptyView != null)
                        emptyView.setVisibility(View.GONE);
                    if (errorView != null)
                        errorView.setVisibility(View.GONE);
                    if (loadingView != null)
                        loadingView.setVisibility(View.GONE);
                    break;
            }
    }

    /**
     * Makes view visible and plays the alpha_in animation, with its duration set to 400 ms, only
     * if loadingView is visible at that moment. Because callers run this before hiding the other
     * views, a fade plays when leaving the loading state and always when entering it. Switching
     * among empty, error and content while loading is hidden shows no animation. Both targetView
     * and loadingView must be non-null.
     */
    private void showWithFade(View view) {
        final Animation animation = AnimationUtils.loadAnimation(targetView.getContext(),
                R.anim.alpha_in);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        view.setVisibility(View.VISIBLE);
        if (loadingView.getVisibility() == View.VISIBLE) {
            view.setAnimation(animation);
            animation.start();
        }
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setNoNetworkText(String noNetworkText) {
        this.noNetworkText = noNetworkText;
    }

    public OnClickListener getErrorClickListener() {
        return errorClickListener;
    }

    /**
     * Read only when the default empty view is inflated, unlike the request-failed and no-network
     * texts, which are reapplied on each error state.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setRequestFailedText(String requestFailedText) {
        this.requestFailedText = requestFailedText;
    }

    /**
     * A view given here gets no message text or retry button handling, and it is shown only if set
     * before the first state change.
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public void setEmptyImageRes(int emptyImageRes) {
        this.emptyImageRes = emptyImageRes;
    }

    /**
     * Inflated without a parent, so the layout root's own layout parameters are dropped and the
     * overlay's centred parameters apply instead.
     */
    public void setErrorLayout(int res) {
        errorView = inflater.inflate(res, null);
    }

    public void setLoadingLayout(int res) {
        loadingView = inflater.inflate(res, null);
    }


    public void setEmptyClickListener(OnClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public OnClickListener getEmptyClickListener() {
        return emptyClickListener;
    }

    public void setEmptyLayout(int res) {
        emptyView = inflater.inflate(res, null);
    }

    /**
     * Must be set before the first state change, and never null, since showWithFade reads its
     * visibility.
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * The flag is stored before applyState so the error branch picks the matching message.
     */
    public void showError(boolean errorShown) {
        this.errorShown = errorShown;
        state = STATE_ERROR;
        applyState();
    }

    public void setErrorClickListener(OnClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setSmallImage(int smallImageRes) {
        this.smallImageRes = smallImageRes;
    }

    /**
     * Stored for the loading bar, which receives it only when the default loading view is
     * inflated.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void showContent() {
        state = STATE_CONTENT;
        applyState();
    }
}
