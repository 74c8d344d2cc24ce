/*
 * Customizes a video player with an empty-state overlay, a feedback link and an option to hide
 * progress widgets and seeking. Each changeUiTo… override and hideAllWidget call
 * setNullState(false) to hide the overlay; onError shows it and fills in the feedback hint. init
 * runs the superclass setup first, then wires the top bar and looks up the overlay views. hideView
 * is copied to the full-screen player and, when set, blocks horizontal seeking in
 * touchSurfaceMoveFullLogic.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.ClickUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.interfaces.OnBackClickListener;

/**
 * 重写video player
 *
 */
public class UIGSYVideoPlayer extends SmartPickVideo {

    private ImageView notLiveImage;
    private TextView notLiveText;
    private RelativeLayout rootContent;

    private boolean unusedFlag;

    /**
     * hideView hides progress and time widgets and disables drag seeking. needChangeTitle makes
     * changeUiToNormal hide the top bar and the start button.
     */
    private boolean hideView, needChangeTitle;

    private LinearLayout topLayout;

    public UIGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public UIGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIGSYVideoPlayer(Context context) {
        super(context);
    }

    /**
     * 显示视频播放状态
     */
    private void showFeedbackHint(){
        setViewShowState(mStartButton, GONE);
        // 显示播放失败图标
        notLiveImage.setImageResource(R.mipmap.ic_not_play);
        // 显示意见反馈入口提示
        String notLiveStr = "视频损坏，可前往我的-意见反馈处理";
        SpannableString spannableString = new SpannableString(notLiveStr);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Underlines characters 8 to 14 of the hint, the part naming where feedback is found; the
        // whole text is clickable either way.
        spannableString.setSpan(underlineSpan, 8, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        notLiveText.setText(spannableString);
        // White here overrides the color setNullState sets, which is why onError calls
        // setNullState before this method.
        notLiveText.setTextColor(Color.WHITE);
        notLiveText.setOnClickListener(v -> {
            // Rapid repeat taps are ignored before navigating to the feedback route.
            if (ClickUtils.isFastClick(v)) return;
            ARouter.getInstance().build("/user/feedback").withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(getContext());
        });
    }

    public void releaseResources() {
        // Audio focus is abandoned only once, because the listener is nulled afterwards. Later
        // calls go straight to releaseNetWorkState.
        if (onAudioFocusChangeListener != null && mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            onAudioFocusChangeListener = null;
        }
        releaseNetWorkState();
    }

    public boolean isNotLiveHidden(){
        // False before init has looked up the overlay views.
        return notLiveImage != null && notLiveImage.getVisibility() == GONE;
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setNullState(false);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(mTopContainer, VISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        setNullState(false);
        // Runs after the superclass, so it overrides whatever the superclass set for the top bar
        // and the start button.
        if (needChangeTitle){
            setViewShowState(mTopContainer, GONE);
            mStartButton.setVisibility(GONE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setNullState(false);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setNullState(false);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setNullState(false);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setNullState(false);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setNullState(false);
    }

    public void setupTopLayout(){
        // Needs mTopContainer, mStartButton and mBackButton from the superclass init, which is why
        // init calls this after super.init.
        topLayout = (LinearLayout) mTopContainer.findViewById(R.id.layout_top);
        topLayout.setGravity(Gravity.TOP);
        mStartButton.setVisibility(GONE);
        mBackButton.setOnClickListener(v -> {
            // The back button does nothing until a listener is set.
            if (backClickListener != null){
                backClickListener.onClick(v);
            }
        });
    }

    public OnBackClickListener getOnBackClickListener() {
        return backClickListener;
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(mBottomProgressBar, GONE);
        setNullState(false);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setupTopLayout();
        notLiveImage = (ImageView) findViewById(R.id.iv_not_live);
        notLiveText = (TextView) findViewById(R.id.tv_not_live);
        rootContent = (RelativeLayout) findViewById(R.id.rl_root_content);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // 设置空状态
        setNullState(true);
        // 视频反馈提示
        showFeedbackHint();
    }

    @Override
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyBaseVideoPlayer, FrameLayout frameLayout) {
        if (hideView){
            // Only when hideView is set, the full-screen player is cast to this class and receives
            // the flag before the superclass sets it up.
            UIGSYVideoPlayer sampleVideo = (UIGSYVideoPlayer) gsyBaseVideoPlayer;
            sampleVideo.setHideView(hideView);
        }
        super.resolveFullVideoShow(context, gsyBaseVideoPlayer, frameLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_change_normal;
    }

    public void setHideView(boolean hideView) {
        this.hideView = hideView;
        // The progress bar and time labels become invisible but keep their space, while the bottom
        // progress bar leaves the layout.
        mProgressBar.setVisibility(hideView ? INVISIBLE : VISIBLE);
        mBottomProgressBar.setVisibility(hideView ? GONE : VISIBLE);
        mCurrentTimeTextView.setVisibility(hideView ? INVISIBLE : VISIBLE);
        mTotalTimeTextView.setVisibility(hideView ? INVISIBLE : VISIBLE);
    }

    public void setLayoutTopHeight(int height){
        if (topLayout != null){
            // Adds height to the current layout height and uses the same amount as top padding, so
            // existing content sits below the added strip. For example, a 44px bar with height 24
            // becomes 68px tall with 24px padding. Each call adds to the height again, while the
            // padding is replaced.
            topLayout.getLayoutParams().height = topLayout.getLayoutParams().height + height;
            topLayout.setPadding(0, height, 0, 0);
        }
    }

    public void setNeedChangeTitle(boolean needChangeTitle) {
        this.needChangeTitle = needChangeTitle;
    }

    public void setNotLiveState(boolean isNotLive) {
        // Only the start button follows this flag; the overlay views are handled by setNullState.
        setViewShowState(mStartButton, isNotLive ? VISIBLE : GONE);
    }

    public void setNullState(boolean isNotLive) {
        // 显示视频为空状态
        notLiveImage.setVisibility(isNotLive ? VISIBLE : GONE);
        notLiveText.setVisibility(isNotLive ? VISIBLE : GONE);
        // Resets the hint color on every call, so the white from showFeedbackHint lasts only until
        // the next call.
        notLiveText.setTextColor(ContextCompat.getColor(getContext(), R.color.blk_b));
    }

    private OnBackClickListener backClickListener;

    public void setOnBackClickListener(OnBackClickListener listener){
        this.backClickListener = listener;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int screenWidth = 0;
        // If no activity context is found, screenWidth stays 0. Then mDownX < 0 is false, so
        // vertical drags never pick brightness.
        if (getActivityContext() != null){
            if(CommonUtil.getCurrentScreenLand(((Activity)getActivityContext()))){
                // In landscape, mScreenHeight serves as the width for the left-half test below.
                screenWidth = mScreenHeight;
            }else{
                screenWidth = mScreenWidth;
            }

        }

        //拖动的是滑动条
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer();
            if (absDeltaX >= mThreshold) {
                // 防止全屏虚拟按键
                if (Math.abs(CommonUtil.getScreenWidth(getContext()) - mDownX) > mSeekEndOffset && !hideView) {
                    mChangePosition = true;
                    mDownPosition = getCurrentPositionWhenPlaying();
                } else {
                    mShowVKey = true;
                }
            } else {

                boolean curBrightness = false;
                // 防止全屏虚拟按键
                if (Math.abs(CommonUtil.getScreenHeight(getContext()) - mDownY) > mSeekEndOffset) {
                    curBrightness = true;
                }

                // While mFirstTouch is set, the drag picks brightness if it starts in the left
                // half and volume otherwise.
                if (mFirstTouch) {
                    mBrightness = mDownX < screenWidth * 0.5f && curBrightness;
                    mFirstTouch = false;
                }
                if (!mBrightness) {
                    mChangeVolume = curBrightness;
                    //noinspection all
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                mShowVKey = !curBrightness;
            }
        }
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Only the playing state shows the pause selector; error and every other state show
            // the play selector.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.videos_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.videos_click_play_selector);
            } else {
                imageView.setImageResource(R.drawable.videos_click_play_selector);
            }
        }
    }
}
