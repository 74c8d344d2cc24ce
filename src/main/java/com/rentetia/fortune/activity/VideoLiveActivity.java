/*
 * Runs a video live room screen. On every resume it asks the server for the room's details. It
 * fills in the adviser header and the follow and booking buttons, then picks what to play from the
 * returned play state. One AliPlayer, created in onCreate and drawn on the SurfaceView, does all
 * playback, and loadLive is the only method that gives it a URL. That URL arrives in one of four
 * ways: directly for bought rooms, after a permission check otherwise, from the replay list, or
 * from the history fragment's callback. A Handler counts down to the next session once a second,
 * and static fields hold the room id, purchase flag and session records shared by every instance.
 */
package com.rentetia.fortune.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.freeds.tool.util.UnitTurnUtil;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rentetia.base.BaseApplication;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.LiveHisListResult;
import com.rentetia.lib.bean.ProductPerResult;
import com.rentetia.lib.bean.TextLiveInforResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.fragment.videolive.InteratctionFragment;
import com.rentetia.fortune.fragment.videolive.VideoLiveHistoryFragment;
import com.rentetia.fortune.fragment.videolive.VideoLiveInforFragment;
import com.rentetia.fortune.request.FollowAdviserRequest;
import com.rentetia.fortune.request.ProductPermissionRequest;
import com.rentetia.fortune.request.SingleIdRequest;
import com.rentetia.fortune.util.ContextUtil;
import com.rentetia.fortune.util.ResourceUtil;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.fortune.util.TablayoutUtil;
import com.rentetia.fortune.view.dialog.CustomerlDialog;
import com.rentetia.fortune.view.dialog.UsualDialog;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @describe    视频直播间页面
 */

public class VideoLiveActivity extends BaseActivity implements View.OnClickListener, VideoLiveHistoryFragment.TTClicker {

    private static final String TAG = "VideoLiveActivity";
    SurfaceView surfaceView;
    /**
     * Room id from the "id" intent extra, or -1 when absent. It is the id sent by the detail,
     * replay-list and follow requests. Being static, opening another room overwrites it for every
     * reader.
     */
    public static int mId = -1;
    /**
     * Record of the session now live, filled only when the detail response reports play state 1.
     * onCreate resets its playState to -1 because the static object outlives any one activity.
     */
    public static LiveHisListResult.DataDTO.RecordsDTO recordsDTO = new LiveHisListResult.DataDTO.RecordsDTO();
    /**
     * Record of the upcoming session, filled only when the detail response reports play state 2.
     * It is reset in onCreate for the same reason as recordsDTO.
     */
    public static LiveHisListResult.DataDTO.RecordsDTO recordsDTOPro = new LiveHisListResult.DataDTO.RecordsDTO();
    AliPlayer aliPlayer;
    RelativeLayout rlNoBuy, rlBuy, rlName, rlSubscribe;
    LinearLayout rlLastTime;
    /**
     * Purchase flag from the last detail response, where 1 means bought. It stays -1 until the
     * first answer arrives. The booking button reads it to choose between booking the next session
     * and starting the permission flow.
     */
    public static int mIsBuy = -1;
    ImageView ivVipLogo, ivClose, ivFull, ivAvatar;
    TextView tvName, tvFollow, tvSubscribe;
    TextView tvSerialCode, tvHour, tvMin, tvSecond;
    public TabLayout mTabLayout;
    private BarItemAdapter mAdapter;
    public ViewPager mViewPager;
    /**
     * Room id from the detail response, sent by getToStudy as otherId. It stays null, like
     * mCategoryId, until the first successful detail answer.
     */
    public String mOtherId;
    /**
     * Adviser id as a string, empty until the details arrive. The name row parses it as an int to
     * open the adviser's home page.
     */
    public String mAdviserId = "";
    /**
     * Id of the next session, which subLive books. It stays -1 unless a detail response for a
     * bought room carries next-play info.
     */
    public int mNextId = -1;
    /**
     * The adapter receives this list and list_title by reference. Page index i shows
     * list_fragment[i] with list_title[i], so both lists must stay the same length and order.
     */
    private final List<Fragment> list_fragment = new ArrayList<>();
    private final List<String> list_title = new ArrayList<>();
    private InteratctionFragment mInteratctionFragment;
    private VideoLiveInforFragment mLiveInforFragment;
    private VideoLiveHistoryFragment mHistoryFragment;
    /**
     * Holds the first play URL of the response's playInfo, when present. Playback itself is driven
     * by the other URLs passed to loadLive.
     */
    String url;

    public String mCategoryId;
    /**
     * Last URL handed to loadLive. The full-screen button forwards it as the "url" extra, so it is
     * null if nothing has been loaded yet.
     */
    public String tempUrl;


    /**
     * Called by the history fragment through TTClicker with the chosen record. A bought item plays
     * at once. Otherwise the URL goes to getToStudy, which plays it only when the permission
     * answer has lockType 1.
     */
    @Override
    public void setUrl(LiveHisListResult.DataDTO.RecordsDTO itemInfo, boolean isBuy) {
        String url = itemInfo.playUrl;
        LogUtils.e("---setUrl---"+url);
        if (isBuy){
            loadLive(url);
        }else{
            getToStudy(url);
        }
    }

    /**
     * Shows the not-bought layer when isBuy is false and hides it otherwise. initData calls it
     * after each successful detail response.
     */
    private void setBuyView(boolean isBuy) {
        if (!isBuy){
            rlNoBuy.setVisibility(View.VISIBLE);
        }else{
            rlNoBuy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_live);

        // These static records can still hold a previous room's state, so their play state is
        // cleared before any response fills them.
        recordsDTO.playState = -1;
        recordsDTOPro.playState = -1;

        Window window = getWindow();
        // The status bar takes the live background colour. LAYOUT_STABLE keeps insets fixed while
        // system UI visibility changes.
        window.setStatusBarColor(getColor(R.color.color_bg_video_live));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        mId = getIntent().getIntExtra("id", -1);
        LogUtils.e("VideoLiveActivity---onCreate---mId=" + mId);

        surfaceView = findViewById(R.id.surface_view);
        rlNoBuy = (RelativeLayout) findViewById(R.id.rl_no_buy);
        rlBuy = (RelativeLayout) findViewById(R.id.rl_buy);
        rlName = (RelativeLayout) findViewById(R.id.rl_name);

        ivAvatar = (ImageView) findViewById(R.id.avatar);
        tvName = (TextView) findViewById(R.id.name);
        tvFollow = (TextView) findViewById(R.id.follow);
        tvSerialCode = (TextView) findViewById(R.id.serialcode);
        ivVipLogo = (ImageView) findViewById(R.id.vip_logo);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        mTabLayout = (TabLayout) findViewById(R.id.tb);
        mViewPager = (ViewPager) findViewById(R.id.vp);
        rlLastTime = (LinearLayout) findViewById(R.id.rl_last_time);
        tvHour = (TextView) findViewById(R.id.hour);
        tvMin = (TextView) findViewById(R.id.min);
        tvSecond = (TextView) findViewById(R.id.second);
        ivFull = (ImageView) findViewById(R.id.full);
        rlSubscribe = (RelativeLayout) findViewById(R.id.rl_subscribe);
        tvSubscribe = (TextView) findViewById(R.id.tv_subscribe);

        // Must run after surfaceView is found, because it registers a callback on that view's
        // holder.
        createAliPlayer();

        tvSubscribe.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // The countdown row stays hidden until the handler's first tick with a positive count
        // shows it.
        rlLastTime.setVisibility(View.GONE);

        rlName.setOnClickListener(this);
    }

    /**
     * Builds the tab pages once per activity. With isHide true the interaction page is skipped and
     * the first title is removed, so titles still line up with the remaining pages. initData, the
     * only caller here, always passes true. Later calls find the lists filled and the adapter set
     * and change nothing, so a different isHide after the first call has no effect.
     */
    private void initFragment(boolean isHide) {

        if (!isHide && null == mInteratctionFragment) {
            mInteratctionFragment = new InteratctionFragment();
        }
        if (null == mLiveInforFragment) {
            mLiveInforFragment = new VideoLiveInforFragment();
        }
        if (null == mHistoryFragment) {
            mHistoryFragment = new VideoLiveHistoryFragment();
        }

        // Size checks keep repeated calls, one per detail response, from appending the same pages
        // again.
        if (list_fragment.size() == 0) {
            if (!isHide) {
                list_fragment.add(mInteratctionFragment);
            }
            list_fragment.add(mLiveInforFragment);
            list_fragment.add(mHistoryFragment);
        }

        if (list_title.size() == 0) {
            String titleStrings[] = ResourceUtil.getResource().getStringArray(R.array.array_live_video);
            for (int i = 0; i < titleStrings.length; i++) {
                list_title.add(titleStrings[i]);
            }

            // Dropping title 0 matches the interaction fragment left out above, keeping titles
            // aligned with pages.
            if (isHide) {
                list_title.remove(0);
            }
        }

        // Adapter, tabs and listeners are wired only on the first call. setupWithViewPager builds
        // the tabs from the adapter's page titles.
        if (mAdapter == null) {
            mAdapter = new BarItemAdapter(getSupportFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);// 将TabLayout和ViewPager进行关联
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Posted so the indicator is adjusted after the tab layout has been laid out. The
            // value 40 is converted with px2dip before being passed.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    TablayoutUtil.setIndicator(mTabLayout, UnitTurnUtil.px2dip(ContextUtil.getContext(), 40), UnitTurnUtil.px2dip(ContextUtil.getContext(), 40));
                }
            });

            //ViewPager监听
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    //选中某个tab

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The detail request is sent again on every resume. Booking, follow and play state
        // therefore refresh after returning from login or web pages.
        initData();
        if (aliPlayer != null) {
            aliPlayer.start();
        }
        ivFull.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (aliPlayer != null) {
            aliPlayer.stop();
        }
        // Drops pending handler messages whose code is 0.
        mHandler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every message stops countdown ticks from reaching a destroyed activity. After
        // release the player must not be used again.
        mHandler.removeCallbacksAndMessages(null);
        if (aliPlayer != null) {
            aliPlayer.release();
        }
    }

    private void initData() {
        SingleIdRequest request = new SingleIdRequest();
        request.id = mId + "";
        // Body is the JSON of {id}. The headers carry the saved "user_token" (empty when none is
        // stored), the app version name, and "1".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        String token = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        String version = AppInforUtil.getAppVersionName(BaseApplication.getAppContext());
        Observable<TextLiveInforResult> observable = NetWorkManager.getLiveApiService().getLiveInforList(body, token, version, "1");
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<TextLiveInforResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.e("TAG", "---onSubscribe---");
                    }

                    @Override
                    public void onNext(TextLiveInforResult bean) {
                        // A null response or null data does nothing, and a non-200 code only shows
                        // the server's message. Errors are logged and leave the screen as it was.
                        if (bean != null) {
                            LogUtils.e("TAG", "---onNext---" + bean.toString());
                            int code = bean.code;
                            if (200 == code) {

                                TextLiveInforResult.DataDTO dataDTO = bean.data;
                                if (dataDTO != null) {

                                    tvName.setText(dataDTO.adviserName);
                                    tvSerialCode.setText(dataDTO.adviserSerialNum);

                                    RequestOptions requestOptions = RequestOptions.circleCropTransform();
                                    Glide.with(VideoLiveActivity.this).load(dataDTO.adviserAvatar).apply(requestOptions).into(ivAvatar);

                                    mIsBuy = dataDTO.isBuy;

                                    mOtherId = dataDTO.id + "";
                                    mAdviserId = dataDTO.adviserId + "";
                                    mCategoryId = dataDTO.productCategoryId;

                                    // Booking button states: bought and already booked shows a
                                    // disabled "已预约". Bought but not booked shows an enabled
                                    // "预约观看", and not bought shows an enabled "报名观看".
                                    boolean isB = false;
                                    if (mIsBuy == 1) {
                                        isB = true;
                                        if (dataDTO.isSub == 1) {
                                            tvSubscribe.setEnabled(false);
                                            tvSubscribe.setText("已预约");
                                        } else {
                                            tvSubscribe.setEnabled(true);
                                            tvSubscribe.setText("预约观看");
                                        }
                                    } else {
                                        isB = false;
                                        tvSubscribe.setEnabled(true);
                                        tvSubscribe.setText("报名观看");
                                    }

                                    setBuyView(isB);

                                    // The server's isConcern drives the follow button. Any nonzero
                                    // value shows it as followed.
                                    setFollowButtonView(mActivity, tvFollow, dataDTO.isConcern);

                                    LogUtils.e("TAG", "---playUrl---" + url);
                                    LogUtils.e("TAG", "---playUrl---" + dataDTO.playState);

                                    if (bean.data.playInfo != null){
                                        // Takes the first play URL, so playUrlList is expected to
                                        // hold at least one entry whenever playInfo is present.
                                        url = dataDTO.playInfo.playUrlList.get(0).playUrl;
                                    }

                                    // Only one branch runs per response. A play state other than
                                    // 1, 2 or 3 loads nothing and shows no booking row.
                                    if (dataDTO.playState == 3) { //回放

                                        getHisFirstData();

                                    } else if (dataDTO.playState == 2) { //预告

                                        // For a preview, the next session is copied into
                                        // recordsDTOPro and the booking row is shown. Nothing is
                                        // played.
                                        TextLiveInforResult.DataDTO.NextPlayDTO nextPlayDTO = bean.data.nextPlayInfo;
                                        if (nextPlayDTO != null) {
                                            recordsDTOPro.title = nextPlayDTO.title;
                                            recordsDTOPro.img = nextPlayDTO.img;
                                            recordsDTOPro.playState = bean.data.playState;
                                            recordsDTOPro.playUrl = nextPlayDTO.playUrlList.get(0).playUrl;
                                            recordsDTOPro.isBuy = bean.data.isBuy;
                                            rlSubscribe.setVisibility(View.VISIBLE);


                                            LogUtils.e("---onNext1---" + bean.data.playState);

                                        }

                                    } else if (dataDTO.playState == 1) { //1 直播

                                        // playInfo and its first URL are read without a null check
                                        // here. The stream starts only for a bought room;
                                        // otherwise the not-bought layer stays and nothing loads.
                                        TextLiveInforResult.DataDTO.PlayInfoDTO playInfoDTO = bean.data.playInfo;
                                        recordsDTO.title = playInfoDTO.title;
                                        recordsDTO.img = playInfoDTO.img;
                                        recordsDTO.playState = dataDTO.playState;
                                        recordsDTO.playUrl = playInfoDTO.playUrlList.get(0).playUrl;
                                        recordsDTO.isBuy = dataDTO.isBuy;

                                        if (recordsDTO.isBuy == 1){
                                            loadLive(recordsDTO.playUrl);
                                        }
                                    }

                                    // The countdown runs only for a bought room with next-play
                                    // info. Stamps are milliseconds and become seconds. For
                                    // example, nowStamp 1000000 and stratStamp 4600000 give 1000
                                    // and 4600, a 3600-second wait. timeConversion shows that
                                    // value at once, before the first tick.
                                    if (dataDTO.nextPlayInfo != null && mIsBuy == 1) {

                                        nowTime = dataDTO.nextPlayInfo.nowStamp / 1000;
                                        startTime = dataDTO.nextPlayInfo.stratStamp / 1000;
                                        endTime = dataDTO.nextPlayInfo.endStamp / 1000;
                                        mNextId = dataDTO.nextPlayInfo.id;

                                        LogUtils.e("---nowTime---" + nowTime);
                                        LogUtils.e("---startTime---" + startTime);
                                        LogUtils.e("---endTime---" + endTime);

                                        timeConversion(startTime - nowTime);
                                        // Starts the countdown chain with the remaining seconds as
                                        // the message code. For example, a session 3600 s away
                                        // posts what = 3600, which shows 01:00:00 a second later
                                        // and then ticks down. The long difference is cast to int,
                                        // so it must fit in an int. The chain an earlier answer
                                        // started (each resume asks again) gives way to this one.
                                        mHandler.removeCallbacksAndMessages(null);
                                        mHandler.sendEmptyMessageDelayed((int) (startTime - nowTime), 1000);
                                    }

                                    // Called after every response with data, but only the first
                                    // call builds the pages.
                                    initFragment(true);
                                }
                            } else {
                                ToastUtils.toastMessage(bean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("TAG", "---onError---");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }
                });
    }

    long nowTime = 0;
    long startTime = 0;
    long endTime = 0;
    /**
     * Each message's code holds the seconds still to wait. A positive count updates the digits,
     * shows the row and posts count-1 one second later. Zero or less hides the row and ends the
     * chain. For example, code 2 shows 00:00:02, then 1 shows 00:00:01, then 0 hides the row. The
     * no-argument Handler binds to the looper of the thread that builds the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.e("----handleMessage-----" + msg.what);

            if (msg.what > 0) {
                timeConversion(msg.what);

                rlLastTime.setVisibility(View.VISIBLE);

                mHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);

            } else {

                mHandler.removeMessages(0);
                rlLastTime.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Splits a count of seconds into hours, minutes and seconds, folding whole days into hours,
     * then writes zero-padded values into the three text views. The returned string is always
     * empty. For example, 3725 gives hour 1, remainder 125, minute 2 and second 5, so it shows
     * 01:02:05. Zero shows 00:00:00.
     */
    public String timeConversion(long time) {

        long day = 0;
        long hour = 0;
        long minutes = 0;
        long sencond = 0;

        long dayTimp = time % (60 * 60 * 24);
        // Taken from the original time, yet still right inside the day branch, because a day is a
        // whole number of hours. For example, 90061 gives day 1 and 3661 left, so hour 1. hourTimp
        // is 61, giving minute 1 and second 1, and the day fold makes it 25:01:01.
        long hourTimp = time % (60 * 60);

        if (time >= 60 * 60 * 24) {
            day = time / (60 * 60 * 24);

            // An exact multiple of a day leaves hour, minute and second at 0. For example, 86400
            // shows 24:00:00 after the fold below.
            if (dayTimp != 0) {

                time -= 24 * 60 * 60 * day;

                if (time >= 60 * 60 && time < 60 * 60 * 24) {
                    hour = time / (60 * 60);
                    if (hourTimp != 0) {
                        if (hourTimp >= 60) {
                            minutes = hourTimp / 60;
                            if (hourTimp % 60 != 0) {
                                sencond = hourTimp % 60;
                            }
                        } else if (hourTimp < 60) {
                            sencond = hourTimp;
                        }
                    }
                } else if (time < 60 * 60) {
                    minutes = time / 60;
                    if (time % 60 != 0) {
                        sencond = time % 60;
                    }
                }
            }

        } else if (time >= 60 * 60 && time < 60 * 60 * 24) {
            hour = time / (60 * 60);
            if (hourTimp != 0) {
                if (hourTimp >= 60) {
                    minutes = hourTimp / 60;
                    if (hourTimp % 60 != 0) {
                        sencond = hourTimp % 60;
                    }
                } else if (hourTimp < 60) {
                    sencond = hourTimp;
                }
            }
        } else if (time < 60 * 60) {
            minutes = time / 60;
            if (time % 60 != 0) {
                sencond = time % 60;
            }
        }

        // Days are shown as extra hours, since there is no day field.
        if (day > 0) {
            hour += day * 24;
        }

        // Values under 10 get a leading zero and larger ones print as they are. For example, 100
        // hours or more shows three digits.
        String hourXX = (hour < 10 ? ("0" + hour) : hour) + "";
        String minXXX = (minutes < 10 ? ("0" + minutes) : minutes) + "";
        String secondXXX = (sencond < 10 ? ("0" + sencond) : sencond) + "";

        tvHour.setText(hourXX + "");
        tvMin.setText(minXXX + "");
        tvSecond.setText(secondXXX + "");

        return "";
    }

    /**
     * @describe 创建播放器
     */
    private void createAliPlayer() {

        // Called only from onCreate and released in onDestroy. The listeners mostly log. Prepared
        // starts playback, while error and completion stop it.
        aliPlayer = AliPlayerFactory.createAliPlayer(this);
        aliPlayer.setTraceId("traceId");

        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                ErrorCode errorCode = errorInfo.getCode();
                String errorMsg = errorInfo.getMsg();

                LogUtils.e("---aliPlayer---onError---" + errorCode + "---" + errorMsg);
                aliPlayer.stop();
            }
        });

        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtils.e("---aliPlayer---onPrepared---");
                aliPlayer.start();
            }
        });

        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtils.e("---aliPlayer---onCompletion---");
                aliPlayer.stop();
            }
        });

        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                InfoCode code = infoBean.getCode();
                String msg = infoBean.getExtraMsg();
                infoBean.getExtraValue();

                LogUtils.e("---aliPlayer---onInfo---" + code + "---" + msg);
            }
        });

        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                LogUtils.e("---aliPlayer---onLoadingBegin---");
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                LogUtils.e("---aliPlayer---onLoadingProgress---");
            }

            @Override
            public void onLoadingEnd() {
                LogUtils.e("---aliPlayer---onLoadingEnd---");
            }
        });

        // The player draws on the SurfaceView's surface only while it exists. It is attached on
        // creation, told of size or format changes, and detached on destruction.
        SurfaceHolder holder = surfaceView.getHolder();

        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtils.e("---aliPlayer---surfaceCreated---");
                aliPlayer.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtils.e("---aliPlayer---surfaceChanged---");
                aliPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtils.e("---aliPlayer---surfaceDestroyed---");
                aliPlayer.setSurface(null);
            }
        });

        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                LogUtils.e("---newState---" + newState);
            }
        });
    }

    /**
     * Remembers the URL for the full-screen button, makes it the player's source and prepares it.
     * Playback begins in the onPrepared listener, and auto-play is enabled as well. A later call
     * replaces the source on the same player.
     */
    private void loadLive(String url) {

        tempUrl = url;

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        aliPlayer.setDataSource(urlSource);

        aliPlayer.setAutoPlay(true);
        aliPlayer.prepare();
    }

    private void getToStudy(String playUrl) {

        ProductPermissionRequest request = new ProductPermissionRequest();
        // Body is the JSON of otherId and productCategoryId from the last detail response. Both
        // are null if no response has arrived yet.
        final String versionCode = AppInforUtil.getAppVersionName(VideoLiveActivity.this);

        request.otherId = mOtherId;
        request.productCategoryId = mCategoryId;

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        String token = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");

        Observable<ProductPerResult> observable = NetWorkManager.getApiService().getProductPermission(body);
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ProductPerResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.e("TAG", "---onSubscribe---");
                    }

                    @Override
                    public void onNext(ProductPerResult bean) {
                        if (bean != null) {
                            LogUtils.e("TAG", "---onNext---" + bean.toString());

                            // On code 200, data is read without a null check. lockType 3 opens a
                            // web page, 2 shows the assistant dialog, and 1 plays the URL. Any
                            // other value, any other code, and any error change nothing on screen.
                            if (bean.code == 200) {
                                ProductPerResult.DataDTO dataDTO = bean.data;

                                int lockTyp = dataDTO.lockType;
                                if (lockTyp == 3) { //跳转页面

                                    String type = "1015";

                                    if (dataDTO.parameter != null) {


                                        // The page opens only when the server sends a parameter
                                        // object, with its url and type "1015".
                                        WebViewActivity.startActivity(type, dataDTO.parameter.url, (Activity) mContext);
                                    }
                                } else if (lockTyp == 2) {//锁定，推荐加入微信群
                                    // A null qrCode counts as empty. Empty chooses dialog variant
                                    // 0; any QR text chooses variant 1, which shows the code.
                                    int qrCodeLength = 0;
                                    if (dataDTO.qrCode != null) {
                                        qrCodeLength = dataDTO.qrCode.length();
                                    }
                                    if (qrCodeLength == 0) {
                                        showCostemerDialog(0, dataDTO);
                                    } else {
                                        showCostemerDialog(1, dataDTO);
                                    }
                                } else if (lockTyp == 1) {

                                    loadLive(playUrl);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("TAG", "---onError---");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }
                });
    }

    CustomerlDialog mCustomerlDialog;

    /**
     * Variant 0 uses fixed texts. Any other variant takes the confirm text from the server's
     * button field. The left button opens parameter.url as web page type "1006" and then hides the
     * dialog; the close control only hides it.
     */
    public void showCostemerDialog(int type, ProductPerResult.DataDTO dataDTO) {
        String title, content, confirnm;
        if (type == 0) {
            title = "在线客服助理";
            content = "尊敬的客户, 您尚未添加专属客服，您可联系在线客服协助办理";
            confirnm = "在线客服助理";
        } else {
            title = "添加专属助理";
            content = "为了给您提供更优质的产品服务， 推荐您在企业微信中联系专属助理办理";
            confirnm = dataDTO.button;
        }
        final String qrCode = dataDTO.qrCode;
        mCustomerlDialog = new CustomerlDialog(VideoLiveActivity.this);
        CustomerlDialog.Builder builder = new CustomerlDialog.Builder(VideoLiveActivity.this);
        mCustomerlDialog = builder
                .setLeftButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = "1006";
                        String url = dataDTO.parameter.url;
                        WebViewActivity.startActivity(type, url, mActivity);
                        mCustomerlDialog.hide();
                    }
                }).setCloseDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomerlDialog.hide();
                    }
                }).setTitle(title).setContent(content)
                .setConfirnm(confirnm).setQRCode(VideoLiveActivity.this, qrCode).create();

        // Passes 0 and -100, then 80% of screen width and 42% of its height. For example, a
        // 1080x2340 screen gives 864 and 982, since the cast truncates 982.8.
        mCustomerlDialog.setProperty(0, -100, (int) (WindowScreenUtils.getScreenWidth(mContext) * 0.8), (int) (WindowScreenUtils.getScreenHeight(mContext) * 0.42));
        mCustomerlDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:

                // The player is stopped before the screen finishes, matching the back-button path.
                closeActivity();
                finish();

                break;

            case R.id.follow: {

                LogUtils.e("---onClick---" + tvFollow.isSelected());

                // Following needs a signed-in user. Anyone else is sent to login and nothing else
                // happens on this tap.
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(this);
                    return;
                }

                // setFollowButtonView marks a followed adviser as selected. A selected button asks
                // for confirmation before sending 0; an unselected one follows at once with 1.
                if (tvFollow.isSelected()) {
                    showUnFollowDialog(0);
                    LogUtils.e("---onClick2---" + tvFollow.isSelected());
                } else {
                    folllowAdviser(1);
                }
            }
            break;
            case R.id.tv_subscribe:
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(this);
                    return;
                }

                // A bought room books its next session. Otherwise the permission flow runs with an
                // empty URL, so only its page or dialog outcomes matter here.
                if (mIsBuy == 1) {
                    subLive();
                } else {
                    getToStudy("");
                }

                break;
            case R.id.full:

                // Opens TestActivity with the last loaded URL, which is null if nothing has played
                // yet.
                Intent intent = new Intent(this, TestActivity.class);
                intent.putExtra("url",  tempUrl);
                startActivity(intent);
                break;
            case R.id.rl_name:

                // The adviser is known only once the room's details have come.
                if (mAdviserId.isEmpty()) {
                    break;
                }
                // Integer.parseInt throws if the stored id text is not a plain number.
                AdviserHomeActivity.startAdviserHomeActivity(this, Integer.parseInt(mAdviserId));

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, then the player is stopped just as the close button
        // does.
        super.onBackPressed();

        closeActivity();
    }

    private void closeActivity() {

        if (aliPlayer != null) {
            aliPlayer.stop();
        }
    }

    UsualDialog usualDialog;

    /**
     * Confirmation dialog: the right button sends isConcern, and the left only closes.
     */
    public void showUnFollowDialog(final int isConcern) {

        // A new dialog is built on each call. It is shown before setProperty sizes it to 80% of
        // screen width and 18% of height; for example, on a 2340 px tall screen the height is 421.
        usualDialog = new UsualDialog(this);
        usualDialog
                .setLeftButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        usualDialog.dismiss();
                    }
                })
                .setRightButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        folllowAdviser(isConcern);
                        usualDialog.dismiss();
                    }
                });
        usualDialog.show();
        usualDialog.setProperty(0, -100, (int) (WindowScreenUtils.getScreenWidth(mContext) * 0.8), (int) (WindowScreenUtils.getScreenHeight(mContext) * 0.18));
    }

    private void subLive() {

        SingleIdRequest request = new SingleIdRequest();
        // Books the session from mNextId. The id is sent as "-1" if no next-play info has arrived.
        request.id = mNextId + "";

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));

        String token = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        Observable<BaseInforOfResult> observable = NetWorkManager.getLiveApiService().getSubLive(body, token);
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<BaseInforOfResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.e("TAG", "---onSubscribe---");
                    }

                    @Override
                    public void onNext(BaseInforOfResult bean) {
                        if (bean != null) {
                            LogUtils.e("TAG", "---onNext---" + bean.toString());

                            int code = bean.code;
                            // On success the button takes the same disabled, booked state that
                            // initData shows when the server already reports a booking.
                            if (200 == code) {

                                tvSubscribe.setEnabled(false);
                                tvSubscribe.setText("已预约");

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("TAG", "---onError---");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }
                });
    }


    /**
     * Sends the room id mId, not the adviser id, with the requested isConcern. Only on code 200
     * does the button change, following the value that was sent. The unfollow toast appears only
     * for 0.
     */
    private void folllowAdviser(final int isConcern) {
        final FollowAdviserRequest request = new FollowAdviserRequest();
        request.id = mId + "";
        request.isConcern = isConcern;

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        String token = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        Observable<BaseInforOfResult> observable = NetWorkManager.getApiService().getFollowAdviser(body);
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<BaseInforOfResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.e("TAG", "---onSubscribe---");
                    }

                    @Override
                    public void onNext(BaseInforOfResult bean) {
                        if (bean != null) {
                            LogUtils.e("TAG", "---onNext---" + bean.toString());

                            int code = bean.code;
                            if (200 == code) {

                                if (isConcern == 0) {
                                    ToastUtils.toastMessage("取关成功");
                                }
                                setFollowButtonView(mActivity, tvFollow, request.isConcern);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("TAG", "---onError---");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }
                });

    }


    /**
     * Static and driven only by its arguments, so initData and folllowAdviser share it. The text
     * is white in both states. Zero shows unselected "关注"; anything else shows selected "已关注".
     * onClick reads that selected state to choose between follow and unfollow.
     */
    public static void setFollowButtonView(Context context, TextView tvFollow, int isConcern) {
        LogUtils.e("TAG", "---setFollowButtonView---isConcern=" + isConcern);
        tvFollow.setTextColor(context.getResources().getColor(R.color.color_white));
        if (isConcern == 0) {
            tvFollow.setSelected(false);
            tvFollow.setText("关注");
        } else {
            tvFollow.setSelected(true);
            tvFollow.setText("已关注");
        }
    }


    //获取回播列表最新的一条数据进行播放
    private void getHisFirstData() {

        LogUtils.e("------XXXXXXXXX1--------");
        // Uses the same body and headers as initData. On code 200, data is read without a null
        // check. The first record's URL is played, and an empty list plays nothing.
        SingleIdRequest request = new SingleIdRequest();
        request.id = mId + "";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        String token = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        String version = AppInforUtil.getAppVersionName(BaseApplication.getAppContext());
        Observable<LiveHisListResult> observable = NetWorkManager.getLiveApiService().getLiveHisList(body, token, version, "1");
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<LiveHisListResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.e("TAG", "---onSubscribe---");
                    }

                    @Override
                    public void onNext(LiveHisListResult bean) {
                        if (bean != null) {
                            LogUtils.e("TAG", "---onNext---" + bean.toString());
                            int code = bean.code;
                            if (200 == code) {

                                LiveHisListResult.DataDTO dto = bean.data;
                                if (dto.records.size() > 0) {

                                    LogUtils.e("------XXXXXXXXX--------" + dto.records.get(0).playUrl);
                                    loadLive(dto.records.get(0).playUrl);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("TAG", "---onError---");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }
                });
    }

    /**
     * Uses the activity's own lists, since the constructor keeps the references it is given.
     * getCount follows the fragment list. Indexes wrap by the title count, so with equal lengths
     * position 1 of 2 maps to item 1.
     */
    class BarItemAdapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment = new ArrayList<>();
        private List<String> list_title = new ArrayList<>();

        public BarItemAdapter(FragmentManager fragmentManager, List<Fragment> list, List<String> li) {
            super(fragmentManager);
            list_fragment = list;
            list_title = li;
        }

        @Override
        public Fragment getItem(int i) {
            return list_fragment.get(i % list_title.size());
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_title.get(position % list_title.size());
        }
    }
}
