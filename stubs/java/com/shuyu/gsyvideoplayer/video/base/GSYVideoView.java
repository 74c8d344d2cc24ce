/*
 * Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYVideoView from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): the playing side of the
 * player view. It decodes nothing: it takes its URL, asks GSYVideoManager for an engine (which
 * decodes nothing either) and moves through its states (preparing, playing, paused, normal when
 * released), telling its VideoAllCallBack.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

/**
 * Playback runs through the GSYVideoManager singleton. prepareVideo takes audio focus, marks this
 * view as preparing and hands the URL to the manager. The manager then calls onPrepared, which
 * starts the engine only while this view is still preparing. Pause, resume and release touch the
 * engine only while this view is the manager's current listener, and setStateAndUi here only
 * stores the new state.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mCache;
    protected boolean mReleaseWhenLossAudio = true;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected Context mContext;
    protected AudioManager mAudioManager;
    protected VideoAllCallBack mVideoAllCallBack;
    protected Map<String, String> mMapHeadData;

    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mReleaseWhenLossAudio) {
            releaseVideos();
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        mContext = getActivityContext() != null ? getActivityContext() : context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int layout = getLayoutId();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
    }

    /** The layout of the player's controls; 0 for none. */
    public abstract int getLayoutId();

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * cachePath is ignored here and true is always returned, whereas the library keeps the cache
     * path and uses it when it caches while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mCache = cacheWithPlay;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mMapHeadData = mapHeadData;
        setUp(url, cacheWithPlay, cachePath, title);
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) return;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(this, mUrl);
    }

    /** Called by GSYVideoManager when the engine is prepared. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        GSYVideoManager.instance().getPlayer().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    /** Called by GSYVideoManager when this view's playback is taken away or released. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        releaseNetWorkState();
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().getPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek flag is ignored here; in the library, passing true seeks back to the saved position
     * before playback starts again.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().getPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.releaseAllVideos();
        } else {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    protected void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * This body is empty in the stub, whereas the library stops its network-change listener here.
     */
    protected void releaseNetWorkState() {
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return GSYVideoManager.instance().getPlayer().getCurrentPosition();
        }
        return 0;
    }

    public Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        this.mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.mPlayPosition = playPosition;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.mVideoAllCallBack = callBack;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
