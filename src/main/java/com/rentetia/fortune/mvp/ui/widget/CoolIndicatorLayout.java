/*
 * A page-loading progress bar for AgentWeb. The constructor creates a CoolIndicator for the
 * hosting activity, gives it the default_drawable_indicator drawable and adds it at full width and
 * 3dp high. show makes this layout visible and calls the indicator's b(), hide calls its a(), and
 * setProgress does nothing with the value it receives.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.coolindicator.sdk.CoolIndicator;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.BaseIndicatorView;
import com.rentetia.fortune.R;

import java.lang.ref.WeakReference;

/*
 * AgentWeb使用的加载进度控件
 */
public class CoolIndicatorLayout extends BaseIndicatorView {

    private CoolIndicator indicator = null;

    public CoolIndicatorLayout(Context context) {
        this(context, null);
    }

    public CoolIndicatorLayout(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public CoolIndicatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is cast to Activity, so building this view from a context that is not an
        // Activity throws ClassCastException.
        indicator = CoolIndicator.create((Activity) new WeakReference<Context>(context).get());
        // API 21 and above use the getDrawable overload that takes a theme; older levels use the
        // single-argument form.
        if(android.os.Build.VERSION.SDK_INT >= 21) {
            indicator.setProgressDrawable(context.getResources().getDrawable(R.drawable.default_drawable_indicator, context.getTheme()));
        }
        else {
            indicator.setProgressDrawable(context.getResources().getDrawable(R.drawable.default_drawable_indicator));
        }

        addView(indicator, offerLayoutParams());
    }

    @Override
    public void setProgress(int newProgress) {
    }

    @Override
    public void hide() {
        indicator.a();
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        // -1 is MATCH_PARENT, so the indicator spans the full width and is 3dp tall, converted to
        // pixels.
        return new FrameLayout.LayoutParams(-1, AgentWebUtils.dp2px(getContext(), 3));

    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
        indicator.b();
    }
}
