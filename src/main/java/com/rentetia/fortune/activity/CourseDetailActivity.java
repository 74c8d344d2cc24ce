/*
 * Runs a course detail screen: a video player, two locked-state overlays, an adviser header with a
 * follow button, and a two-tab pager of course info and course history. Each resume fetches the
 * course detail and the course list; the detail response builds the pager once, stores the
 * category and product ids, and triggers the adviser lookup, while the list response loads or
 * locks its first record. Unlocking goes through a permission request whose lockType picks between
 * playing, a web page and a customer-service dialog. Viewing time is logged per played item and
 * per screen visit through addAppEventLog.
 */
package com.rentetia.fortune.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketmain.dialog.CustomerlDialogNew;
import com.example.marketmain.entity.event.EventRefLock;
import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.util.DarkThemeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.BarItemAdapter;
import com.rentetia.fortune.fragment.videolive.AdviserCourseHistoryFragment;
import com.rentetia.fortune.module.FollowModule;
import com.rentetia.fortune.request.FollowAdviserRequest;
import com.rentetia.fortune.request.ProductPermissionRequest;
import com.rentetia.fortune.request.SingleIdRequest;
import com.rentetia.fortune.util.ResourceUtil;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.fortune.util.TablayoutUtil;
import com.rentetia.fortune.view.dialog.UsualDialog;
import com.rentetia.lib.bean.AdviserInforResult;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.CourseDetailListResult;
import com.rentetia.lib.bean.CourseDetailResult;
import com.rentetia.lib.bean.ProductPerResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through the router path below; callers pass the course id in the key_id extra, and the
 * history fragment calls back into setUrl and showCostemerDialog through TTClicker.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/CourseDetailActivity")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, AdviserCourseHistoryFragment.TTClicker {

    public StandardGSYVideoPlayer videoView;
    /**
     * Built in onCreate with rotation disabled; it is enabled only once a video is prepared, and
     * disabled again while the player's lock is on.
     */
    OrientationUtils orientationUtils;
    /**
     * Becomes true in onPrepared and is never reset; it gates releasing the player in onDestroy
     * and forwarding configuration changes.
     */
    boolean isPlay;
    /**
     * Course-level purchase state from the detail response; it only drives the rlBuy button, not
     * the per-item overlay.
     */
    private boolean mIsBuy = false;
    /**
     * rlNoBuy is the per-item locked overlay toggled by setBuyView; rlBuy is the course-level buy
     * area toggled by setBuyViewButton.
     */
    RelativeLayout rlNoBuy;
    RelativeLayout rlBuy;
    RelativeLayout rlName;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvFollow;
    TextView tvSerialCode;
    TextView tvBuy;
    ImageView ivClose;
    public SlidingTabLayout mTabLayout;
    public ViewPager mViewPager;
    /**
     * Filled once by initFragment; the pager adapter keeps these lists, so their order must match
     * the tab titles.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    /**
     * Static, so the values are shared across every instance of this screen; mId holds the first
     * record's id from the course list, and mIdCourse is re-read from the intent in both onCreate
     * and onResume.
     */
    public static String mId;
    public static String mIdCourse;

    /**
     * Time the screen opened, used in onDestroy for the Curriculum_click duration.
     */
    private long startTime = 0L;
    /**
     * Start of viewing for courseItem; reset each time a new item becomes current.
     */
    private long playStartTime = 0L;
    /**
     * Item whose viewing time is still unlogged; addPlayEvent reads it, and it stays set after
     * logging.
     */
    private CourseDetailListResult.DataDTO.RecordsDTO courseItem;

    @Override
    public void setUrl(CourseDetailListResult.DataDTO.RecordsDTO dto, boolean isBuy) {
        // Must run before courseItem and playStartTime are replaced, or the previous item's time
        // would be lost or charged to the new one.
        addPlayEvent();
        courseItem = dto;
        playStartTime = System.currentTimeMillis();
        LogUtils.e("---setUrl--playUrl=" + dto.playUrl);
        LogUtils.e("---setUrl--isBuy=" + isBuy);
        // setBuyView always hides the player; startPlay(true) shows it again for a bought item.
        this.setBuyView(isBuy);
        if (isBuy) {
            startPlay(isBuy, "",dto.playUrl, dto.img);
        } else {
            getToStudy(dto.playUrl, dto.img);
        }
    }

    /**
     * Logs now minus playStartTime for courseItem, e.g. started at 10000 ms and called at 25000 ms
     * gives 15000; it does nothing while courseItem is null and does not clear it, so each caller
     * resets playStartTime afterwards.
     */
    public void addPlayEvent() {
        if (courseItem != null) {
            long playEndTime = System.currentTimeMillis();
            addAppEventLog(AppEventConstant.getCommonEvent("Curriculum_learn_list_click", playStartTime, playEndTime),
                    AppEventConstant.getCurriculumLearnListClick(courseItem.curriculumId, courseItem.id, playEndTime - playStartTime));
        }
    }

    /**
     * Course detail from the first successful detail response, set only in initFragment; it stays
     * null until then, which getToStudy and onDestroy check.
     */
    private CourseDetailResult.DataDTO dataDTO;

    private CourseInforFragment mCourseInforFragment;
    private AdviserCourseHistoryFragment mHistoryFragment;

    /**
     * Colors the status bar to match the title area and uses dark status-bar text only when the
     * app is not in dark theme.
     */
    private void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.course_detail_color_title_bg)
                .fitsSystemWindows(true);
        boolean isDarkTheme = DarkThemeUtils.isDarkTheme(this);
        mImmersionBar.statusBarDarkFont(!isDarkTheme, 0.3f);
        mImmersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        initImmersionBar();
        // Course id used by both requests; if the extra is absent it is null and the detail body
        // becomes {"id":null}.
        mIdCourse = getIntent().getStringExtra(key_id);

        LogUtils.e("TAG", "---onCreate---mIdCourse=" + mIdCourse);
        rlNoBuy = findViewById(R.id.rl_no_buy);
        rlBuy = findViewById(R.id.rl_buy);
        tvBuy = findViewById(R.id.tv_buy);
        rlName = findViewById(R.id.rl_name);
        ivAvatar = findViewById(R.id.avatar);
        tvName = findViewById(R.id.name);
        tvFollow = findViewById(R.id.follow);
        tvSerialCode = findViewById(R.id.serialcode);
        ivClose = findViewById(R.id.iv_close);
        mTabLayout = findViewById(R.id.tb);
        mViewPager = findViewById(R.id.vp);

        videoView = findViewById(R.id.video);
        orientationUtils = new OrientationUtils(this, videoView);
        orientationUtils.setEnable(false);
        // The activity supplies its own close button, so the player's back button is hidden.
        videoView.getBackButton().setVisibility(View.GONE);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvFollow.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        rlName.setOnClickListener(this);
        // The false argument is passed through to the player's resume call; onPause pauses it.
        videoView.getCurrentPlayer().onVideoResume(false);
        isPause = false;
        mIdCourse = getIntent().getStringExtra(key_id);
        getCourseDetail();
        getCourseList();
    }

    @Override
    public void onHttpData(String url, int code) {
        super.onHttpData(url, code);
        getCourseDetail();
        getCourseList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow:
                LogUtils.e("---onClick---" + tvFollow.isSelected());
                if (LoginUserModel.isLogin()) {
                    // A selected follow button is treated as already following, so the tap asks
                    // for confirmation before unfollowing.
                    if (tvFollow.isSelected()) {
                        showDialog();
                        LogUtils.e("---onClick2---" + tvFollow.isSelected());
                    } else {
                        folllowAdviser(1);
                    }
                } else {
                    StartActivityUtil.startLoginActivity(this);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_name:
                AdviserHomeActivity.startAdviserHomeActivity(this, mAdviserId);
                break;
            case R.id.tv_buy:
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(this);
                    return;
                }
                // Uses the urls last stored by startPlay, which the course list sets even for a
                // locked first record.
                getToStudy(mPlayUrl, mImageUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the first page of up to 50 records, but only the first record is used here; an
     * empty list leaves the player and overlays as they were.
     */
    private void getCourseList() {
        SingleIdRequest request = new SingleIdRequest();
        request.id = mIdCourse;
        request.page = 1;
        request.pageSize = 50;
        Gson gson = new Gson();
        // FormBody.create with a media type and string yields a plain request body, so the JSON is
        // sent as-is.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(request));

        NetWorkManager.getApiService().getCourseDetailList(body)
                .compose(SchedulerProvider.getInstance().<CourseDetailListResult>applySchedulers())
                .subscribe(new NewObserver<CourseDetailListResult>() {
                    @Override
                    public void onNext(CourseDetailListResult result) {
                        super.onNext(result);
                        if (200 == result.code) {
                            if (result.data.records.size() < 1) {
                                return;
                            }
                            // The numeric id is turned into a string by concatenation, e.g. 7 + ""
                            // gives "7".
                            mId = result.data.records.get(0).id + "";


                            CourseDetailListResult.DataDTO.RecordsDTO recordsDTO = result.data.records.get(0);
                            addPlayEvent();
                            courseItem = recordsDTO;
                            // This restarts the watch timer for the first record after logging
                            // the item shown before it, as setUrl does.
                            playStartTime = System.currentTimeMillis();
                            // Only isBuy values 1 and 0 are handled; any other value leaves the
                            // view unchanged.
                            if (recordsDTO.isBuy == 1) {
                                setBuyView(true);
                                startPlay(true, recordsDTO.title, recordsDTO.playUrl, recordsDTO.img);
                            } else if (recordsDTO.isBuy == 0) {
                                setBuyView(false);
                                // For a locked record this only stores its urls and marks the
                                // player paused; nothing is shown until the buy button unlocks it.
                                startPlay(false, recordsDTO.title, recordsDTO.playUrl, recordsDTO.img);
                            }

                        }
                    }


                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }


                });
    }

    /**
     * Set from each detail response and sent by getToStudy; before the first response they are
     * null.
     */
    public String mCategoryId;
    public String mOtherId;

    private void getCourseDetail() {
        // The id is inserted without quotes, so a numeric id goes out as a JSON number, e.g. "42"
        // becomes {"id":42}.
        String mBody = "{\"id\":" + mIdCourse + "}";
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mBody);
        NetWorkManager.getApiService().getCourseDetail(body).compose(SchedulerProvider.getInstance().<CourseDetailResult>applySchedulers())
                .subscribe(new NewObserver<CourseDetailResult>() {
                    @Override
                    public void onNext(CourseDetailResult result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            LogUtils.e("TAG", "---onNext---" + result.toString());
                            mCategoryId = result.data.productCategoryId + "";
                            mOtherId = result.data.id + "";
                            LogUtils.e("-LogUtils--" + mCategoryId);
                            LogUtils.e("-LogUtils--" + mOtherId);

                            // Called on every successful response, but initFragment builds each
                            // part only once, so later responses do not rebuild the pager.
                            initFragment(result);


                            // Any isBuy other than 0 counts as bought.
                            if (result.data.isBuy == 0) {
                                mIsBuy = false;
                            } else {
                                mIsBuy = true;
                            }
                            setBuyViewButton(mIsBuy);
                        }

                    }


                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }


                });
    }

    @Override
    public void showCostemerDialog(int type, ProductPerResult.DataDTO dto) {

        String title = "在线客服助理";
        String content;
        String btn;
        if (type == 0) {
            content = "尊敬的客户, 您尚未添加专属客服，您可联系在线客服协助办理";
            btn = "在线客服助理";
        } else {
            btn = dto.button;
            content = "为了给您提供更优质的产品服务， 推荐您在企业微信中联系专属助理办理";
            title = "添加专属助理";
        }

        String qrCode = dto.qrCode;

        CustomerlDialogNew cdn = new CustomerlDialogNew(mContext);
        //开始赋值
        cdn.setTitle(title);
        cdn.setContent(content);
        cdn.setConfirnm(btn);
        cdn.setQRCode(qrCode);
        cdn.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 opens a web page with the parameter url; type 1 acts only when that url
                // is exactly the app scheme string compared below, and then launches the app
                // through getWechatApi.
                if (type == 0) {
                    WebViewActivity.startActivity("1006", dto.parameter.url, mActivity);
                } else {
                    LogUtils.e("---onClick---" + (dto.parameter == null ? null : dto.parameter.url));
                    String url = dto.parameter == null ? null : dto.parameter.url;
                    if ("weixin://".equals(url)) {
                        LogUtils.e("---onClick2---" + dto.parameter.url);
                        getWechatApi();
                    }
                }

            }
        });

        cdn.show();
    }


    /**
     * Per-item overlay: the player is hidden on every call, and rlNoBuy is shown only for a locked
     * item.
     */
    private void setBuyView(boolean isBuy) {
        videoView.setVisibility(View.GONE);
        LogUtils.e("---setBuyView---" + isBuy);
        if (!isBuy) {
            rlNoBuy.setVisibility(View.VISIBLE);
        } else {
            rlNoBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Course-level buy area, shown while the course is not bought.
     */
    private void setBuyViewButton(boolean isBuy) {
        LogUtils.e("---setBuyView---" + isBuy);

        if (!isBuy) {
            rlBuy.setVisibility(View.VISIBLE);
        } else {
            rlBuy.setVisibility(View.GONE);
        }
    }

    /**
     * True after onPause or after a locked item is loaded, false after onResume; while true,
     * onConfigurationChanged leaves the player alone.
     */
    boolean isPause;

    /**
     * Last urls given to startPlay, locked or not; the buy button unlocks with these.
     */
    public String mPlayUrl;
    public String mImageUrl;

    /**
     * With isTure false only the urls are kept and isPause is set; with true the player is shown
     * and fully configured for the given url with a cropped thumbnail. The title argument is not
     * read.
     */
    private void startPlay(boolean isTure, String title, String playUrl, String img) {
        this.mPlayUrl = playUrl;
        this.mImageUrl = img;
        LogUtils.e("-------------setBuyView------------------" + mIsBuy);
        if (isTure) {
            videoView.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(img).into(imageView);
            // Touch gestures are on, automatic rotation is off, fullscreen is sized by the video's
            // dimensions with a lock button, and nothing is cached while playing.
            new GSYVideoOptionBuilder()
                    .setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl(this.mPlayUrl)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Rotation is turned on only once a video is prepared, so rotating
                            // before then has no effect.
                            orientationUtils.setEnable(true);
                            isPlay = true;
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                            Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                            if (orientationUtils != null) {
                                // Returns the screen to portrait when the user leaves fullscreen.
                                orientationUtils.backToProtVideo();
                            }
                        }
                    }).setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                    if (orientationUtils != null) {
                        // While the lock is on, rotation is disabled so the locked view stays
                        // fixed.
                        orientationUtils.setEnable(!lock);
                    }
                }
            }).build(videoView);

            videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The orientation helper is updated first so the screen rotation matches the
                    // window fullscreen opened next.
                    orientationUtils.resolveByClick();
                    videoView.startWindowFullscreen(CourseDetailActivity.this, true, true);
                }
            });


        } else {
            // Keeps onConfigurationChanged from forwarding to a player that has no unlocked video.
            isPause = true;
        }
    }


    /**
     * Intent extra key for the course id.
     */
    public static final String key_id = "key_id";

    /**
     * Each part is created only when still missing, so only the first detail response fills the
     * bundles, sets mAdviserId and fetches adviser info. Titles come from a resource array whose
     * order must match the fragments: info first, history second.
     */
    private void initFragment(CourseDetailResult result) {
        if (mCourseInforFragment == null) {
            mCourseInforFragment = new CourseInforFragment();
            dataDTO = result.data;
            Bundle bundle = new Bundle();
            bundle.putString("name", dataDTO.adviserName);
            bundle.putString("code", dataDTO.adviserSerialNum);
            bundle.putString("avatar", dataDTO.img);
            bundle.putString("id", dataDTO.id + "");

            // Used by the header tap and by follow requests; until this runs it is 0.
            mAdviserId = dataDTO.adviserId;
            getAdviserInfor(dataDTO.adviserId);

            mCourseInforFragment.setArguments(bundle);
        }

        if (mHistoryFragment == null) {
            mHistoryFragment = new AdviserCourseHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", result.data.id + "");
            mHistoryFragment.setArguments(bundle);
        }

        if (list_fragment.size() == 0) {
            list_fragment.add(mCourseInforFragment);
            list_fragment.add(mHistoryFragment);
        }

        if (list_title.size() == 0) {
            String[] array_course_detail = ResourceUtil.getResource().getStringArray(R.array.array_course_detail);
            for (int i = 0; i < array_course_detail.length; i++) {
                list_title.add(array_course_detail[i]);
            }
        }

        if (mAdapter == null) {
            // The adapter and tab binding are made once; the lists it holds are not refilled
            // afterwards.
            mAdapter = new BarItemAdapter(getSupportFragmentManager(), list_fragment, list_title);


            mViewPager.setAdapter(mAdapter);
            TablayoutUtil.setTabLayoutWithViewPager(mTabLayout, mViewPager);
        }


    }

    private FragmentStatePagerAdapter mAdapter;


    @Override
    public void onBackPressed() {

        // Portrait is restored first; if a window fullscreen was open, backFromWindowFull closes
        // it and consumes the press, otherwise the screen finishes.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        // The player is paused before the superclass call, and isPause is set after it.
        videoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a video ever reached onPrepared.
        if (isPlay) {
            videoView.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        // Logs the time spent on the current item before the screen event.
        addPlayEvent();

        // the course detail may not have loaded before the screen is closed
        if (dataDTO == null) {
            return;
        }

        long endTime = System.currentTimeMillis();

        // Screen event with time open, e.g. opened at 1000 ms and destroyed at 61000 ms gives
        // 60000.
        addAppEventLog(AppEventConstant.getCommonEvent("Curriculum_click", startTime, endTime),
                AppEventConstant.getCurriculumClick(dataDTO.id, dataDTO.isBuy, endTime - startTime));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a prepared, unpaused player is told about rotation, letting it enter or leave
        // fullscreen.
        if (isPlay && !isPause) {
            videoView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    private void getToStudy(String playUrl, String imageUrl) {

        // The unlock tap is logged before the permission request is sent, so every tap after the
        // course detail has loaded is counted whatever the server answers.
        if (dataDTO != null)
            addAppEventLog("Curriculum_unlock_click", AppEventConstant.getCurriculumUnlockClick(dataDTO.id));

        // Sends the ids from the detail response; lockType 1 plays the given urls, 2 opens the
        // service dialog, 3 opens a web page if the response has a parameter, and any other value
        // does nothing.
        ProductPermissionRequest request = new ProductPermissionRequest();
        request.otherId = mOtherId;
        request.productCategoryId = mCategoryId;
        Gson gson = new Gson();
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(request));

        NetWorkManager.getApiService().getProductPermission(body)
                .compose(SchedulerProvider.getInstance().<ProductPerResult>applySchedulers())
                .subscribe(new NewObserver<ProductPerResult>() {
                    @Override
                    public void onNext(ProductPerResult result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            ProductPerResult.DataDTO dto = result.data;
                            int lockType = dto.lockType;
                            if (lockType == 3) {
                                if (dto.parameter != null)
                                    WebViewActivity.startActivity("1015", dto.parameter.url, (Activity) mContext);
                            } else if (lockType == 2) {
                                // Null and empty QR codes both leave length at 0 and select the
                                // type 0 dialog.
                                int length = 0;
                                if (dto.qrCode != null) {
                                    length = dto.qrCode.length();
                                }
                                if (length == 0) {
                                    showCostemerDialog(0, dto);
                                } else {
                                    showCostemerDialog(1, dto);

                                }
                            } else if (lockType == 1) {
                                // Only the item overlay and player change here; mIsBuy and the
                                // course-level buy area keep their earlier state.
                                setBuyView(true);
                                startPlay(true, "", playUrl, imageUrl);
                            }

                        }
                    }


                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }


                });
    }


    /**
     * 打开微信
     */
    private void getWechatApi() {
        try {
            // The component is named explicitly and NEW_TASK is added so the app's launcher
            // activity starts in its own task; if it is not installed, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toastMessage("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    private void getAdviserInfor(int id) {
        // The int id is inserted unquoted as a JSON number, e.g. 15 gives {"id":15}.
        String mBody = "{\"id\":" + id + "}";
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mBody);
        NetWorkManager.getApiService().getAdviserInfor(body).compose(SchedulerProvider.getInstance().<AdviserInforResult>applySchedulers())
                .subscribe(new NewObserver<AdviserInforResult>() {
                    @Override
                    public void onNext(AdviserInforResult result) {
                        super.onNext(result);
                        if (200 == result.code) {
                            // This local dataDTO holds adviser data and hides the activity's
                            // course field of the same name.
                            AdviserInforResult.DataDTO dataDTO = result.data;
                            if (dataDTO != null) {
                                tvName.setText(dataDTO.name);
                                tvSerialCode.setText("执业编号:" + dataDTO.serialNum);
                                RequestOptions options = new RequestOptions().circleCrop();
                                Glide.with(CourseDetailActivity.this).load(dataDTO.avatar).placeholder(R.drawable.ic_launcher_round).apply(options).into(ivAvatar);
                                // The follow button is set from the server's isConcern value each
                                // time adviser info loads.
                                FollowModule.setFollowButtonView(mContext, tvFollow, dataDTO.isConcern);
                            }
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * Sends 1 to follow or 0 to unfollow for mAdviserId; the button is updated only after a 200
     * response, using the value that was sent.
     */
    private void folllowAdviser(int follow) {
        FollowAdviserRequest request = new FollowAdviserRequest();
        request.id = String.valueOf(mAdviserId);
        request.isConcern = follow;
        Gson gson = new Gson();
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(request));
        NetWorkManager.getApiService().getFollowAdviser(body).compose(SchedulerProvider.getInstance().<BaseInforOfResult>applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult result) {
                        super.onNext(result);

                        if (200 == result.code) {
                            if (request.isConcern == 1) {
                                ToastUtils.toastMessage("关注成功");
                            } else {
                                ToastUtils.toastMessage("取关成功");
                            }
                            FollowModule.setFollowButtonView(mActivity, tvFollow, request.isConcern);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });


    }


    private int mAdviserId;

    /**
     * Confirmation before unfollowing; only its right button is wired, and it sends the unfollow
     * request.
     */
    private void showDialog() {
        UsualDialog usualDialog = new UsualDialog(mContext);
        usualDialog.setRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folllowAdviser(0);
            }
        });
        usualDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefLock(EventRefLock event) {
        recreate();
    }


}
