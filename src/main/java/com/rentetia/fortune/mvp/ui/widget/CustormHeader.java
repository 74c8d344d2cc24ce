/*
 * A pull-to-refresh header for SmartRefreshLayout, built from rt_fund_header_layout. The layout
 * drives it through three callbacks. onStateChanged swaps the prompt text and toggles the arrow,
 * progress bar and time panel; onMoving passes the pull fraction to the circle view; onFinish
 * shows the result and the time. The time text comes from the clock in updateTime or from the
 * caller through setHeaderTime, depending on showTime.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.evvovik.android.stock.style.ptr.CircleView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.rentetia.fortune.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustormHeader extends LinearLayout implements RefreshHeader {

    private TextView descText;
    private TextView timeText;
    private ProgressBar progressBar;
    private Group bottomPanel;
    private ImageView arrowImage;
    private CircleView circleView;
    private Group centerPanel;

    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;
    /**
     * Duration in milliseconds for both arrow rotations; it is read only when initAnimations
     * builds them in the constructor.
     */
    private int animDuration = 150;

    private boolean showTime = true;

    /**
     * initAnimations runs before inflation, so the rotations exist before any state change
     * arrives; the layout is inflated into this LinearLayout, which is why findViewById works on
     * this.
     */
    private void initView(Context context){
        initAnimations();
        LayoutInflater.from(context).inflate(R.layout.rt_fund_header_layout, this);
        bottomPanel = (Group) findViewById(R.id.gp_bottom_panel);
        descText = (TextView) findViewById(R.id.tv_desc);
        timeText = (TextView) findViewById(R.id.tv_time);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        circleView = (CircleView) findViewById(R.id.cv_circle);
        centerPanel = (Group) findViewById(R.id.gp_center_panel);
    }

    private void initAnimations(){
        // Both rotate around the arrow's centre, and fillAfter keeps the end angle, so the arrow
        // stays flipped after rotateUp and returns to 0 degrees after rotateDown.
        rotateUp = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setInterpolator(new LinearInterpolator());
        rotateUp.setDuration(animDuration);
        rotateUp.setFillAfter(true);

        rotateDown = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(animDuration);
        rotateDown.setFillAfter(true);
    }

    public void updateTime(){
        // The panel is hidden while pulling and refreshing, so it is made visible here before the
        // text changes.
        if(bottomPanel.getVisibility() != VISIBLE){
            bottomPanel.setVisibility(VISIBLE);
        }
        Date now = new Date();
        // Creates a new formatter on each call, using the default locale and time zone, with a
        // year-month-day hours:minutes:seconds pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeText.setText(sdf.format(now));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh share a branch, so going back to idle also resets the arrow
        // with rotateDown; states not listed leave the views unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                descText.setText("下拉开始刷新");
                bottomPanel.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                centerPanel.setVisibility(VISIBLE);
                if(arrowImage != null){
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDown);
                }
                break;
            // During refresh only the progress bar shows; the arrow's animation is cleared and its
            // panel hidden.
            case Refreshing:
                descText.setText("正在刷新");
                bottomPanel.setVisibility(GONE);
                arrowImage.clearAnimation();
                centerPanel.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                descText.setText("释放立即刷新");
                progressBar.setVisibility(GONE);
                bottomPanel.setVisibility(GONE);
                centerPanel.setVisibility(VISIBLE);
                if(arrowImage != null){
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUp);
                }
                break;
            default:
                break;
        }
    }


    public CustormHeader(Context context) {
        this(context, null);
    }

    public CustormHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustormHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onMoving(boolean b, float v, int i, int i1, int i2) {
        // The float argument is the drag fraction the refresh layout reports, passed to the circle
        // unchanged.
        circleView.setPercent(v);
    }


    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel layout, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progressBar.setVisibility(GONE);
        if(success){
            descText.setText("刷新完成");
        }else{
            descText.setText("刷新失败");
        }
        // With showTime off the panel still appears, but it keeps whatever setHeaderTime last
        // wrote.
        if(showTime) {
            updateTime();
        }else{
            if(bottomPanel.getVisibility() != VISIBLE){
                bottomPanel.setVisibility(VISIBLE);
            }
        }
        // Returned to SmartRefreshLayout as the time in milliseconds the finished state is held
        // before the header closes.
        return 400;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header fixed in front of the content rather than moving with it.
        return SpinnerStyle.FixedFront;
    }

    public void setHeaderTime(String time){
        // Null or empty strings are ignored and leave the current time text in place.
        if(TextUtils.isEmpty(time)){
            return;
        }
        if(timeText != null) {
            timeText.setText(time);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    public void setShowTime(boolean showTime){
        this.showTime = showTime;
    }
}
