/*
 * Shows an adviser's studio page. The adviser id comes from the launching intent, the content is
 * laid out under a transparent status bar, and three fragments that all receive that id sit in a
 * tabbed pager. A scroll listener on the nested-scrolling container fades the title bar to a solid
 * color and swaps two title rows, and onResume and the description toggle both recompute how far
 * that container may scroll. getAdviserInfo fills the header on each resume and each onHttpData
 * callback. The follow button follows directly, or asks for confirmation before unfollowing when
 * it is already selected.
 */
package com.rentetia.fortune.activity;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketmain.entity.event.EventRefToken;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.BarItemAdapter;
import com.rentetia.fortune.adapter.NestedScrollingParentLinearLayoutImp;
import com.rentetia.fortune.fragment.course.AdviserLivingFragment;
import com.rentetia.fortune.fragment.course.CourseTemplateFragment;
import com.rentetia.fortune.fragment.course.InforFragment;
import com.rentetia.fortune.module.FollowModule;
import com.rentetia.fortune.request.FollowAdviserRequest;
import com.rentetia.fortune.request.SingleIdRequest;
import com.rentetia.fortune.util.ResourceUtil;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.fortune.util.TablayoutUtil;
import com.rentetia.fortune.view.dialog.UsualDialog;
import com.rentetia.lib.bean.AdviserInforResult;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作室
 */
public class AdviserHomeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AdviserHomeActivity：";

    /**
     * Key for the adviser id, used both as the intent extra name and as the Bundle argument key
     * passed to the fragments.
     */
    public static final String adviser_id = "adviser_id";
    /**
     * Adviser id read from the intent in onCreate, or -1 when the extra is absent; every request
     * sends it as a decimal string.
     */
    public int mAdviserId;
    ImageView ivBack;
    RelativeLayout rlTopLayout;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    NestedScrollingParentLinearLayoutImp nsStudio;
    RelativeLayout rlStudioTitle;

    /**
     * Launches this screen for the given adviser; onCreate reads the id back under the same
     * adviser_id key.
     */
    public static void startAdviserHomeActivity(Activity activity, int adviser_id) {
        Intent intent = new Intent(activity, AdviserHomeActivity.class);
        intent.putExtra(AdviserHomeActivity.adviser_id, adviser_id);
        activity.startActivity(intent);
    }


    ImageView avatar;
    TextView tvName2;
    TextView tvCode;
    ImageView ivLevel;
    TextView tvLevel;
    TextView tvFollow;

    TextView describe;
    ImageView ivHideShow;

    private FragmentStatePagerAdapter mAdapter;
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    private InforFragment mThinkForFragment;
    private AdviserLivingFragment mAdviserLivingFragment;
    private CourseTemplateFragment mCourseTemplateFragment;

    /**
     * Layout-param height of the title bar captured in onCreate; the color fade divides by the top
     * height minus this value, while the fade's range check uses the measured height instead.
     */
    private int titleHeight;

    //滑动效果控件
    ImageView ivStudioTitleHeadicon;
    TextView tvStudioTitleShouxiname;
    ImageView ivStudioTitleSubscription;
    TextView tvName;
    ImageView ivAdvisorType;
    RelativeLayout rlTitleHide;
    RelativeLayout rlTitleShow;

    /**
     * True while the description is collapsed to one line; each click on the hide icon flips it.
     */
    private boolean desHide = true;

    /**
     * Color the title bar blends toward while scrolling and holds once the scroll passes the fade
     * range.
     */
    int endColor;

    /**
     * Spacer view sized to the status bar height so header content that now draws under the status
     * bar is pushed below it.
     */
    View vStudioStatusbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adviser_home);
        // Must run before the spacer is sized: it lets the layout extend under the status bar,
        // which the spacer then compensates for.
        fullScreen(this);
        findView();
        mAdviserId = getIntent().getIntExtra(adviser_id, -1);
        /**
         * 设置沉浸式的view高度(自行计算)
         */
        BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams params = vStudioStatusbar.getLayoutParams();
        // 获取状态栏高度
        params.height = BarUtils.getStatusBarHeight();
        vStudioStatusbar.setLayoutParams(params);


        //动态的设置组合头部的高度(不用考虑状态栏了)
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlStudioTitle.getLayoutParams();
        // The top padding is zeroed because the spacer already reserves the status bar height, so
        // the title keeps only its own height.
        titleHeight = layoutParams.height;
        int paddingLeft = rlStudioTitle.getPaddingLeft();
        rlStudioTitle.setPadding(paddingLeft, 0, 0, rlStudioTitle.getPaddingBottom());
        rlStudioTitle.setLayoutParams(layoutParams);


        //滑动的top颜色
        endColor = ContextCompat.getColor(this, R.color.adviser_home_color_bg_red);

        //设置滚动监听，加支持兼容低版本的
        if (Build.VERSION.SDK_INT >= 23) {
            // API 23+ uses the platform scroll callback; older versions use the container's own
            // callback, and both branches apply the same fade logic.
            nsStudio.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Within the fade range, e.g. top 600 px, title 150 px, scroll 225 px, the
                    // fraction is 225 / (600 - titleHeight), which gives 0.5 when titleHeight is
                    // 150, so the bar is half-blended. Outside the range the bar is solid
                    // endColor.
                    if (scrollY < rlTopLayout.getMeasuredHeight() - rlStudioTitle.getMeasuredHeight() && scrollY >= 0) {
                        //从透明到红色渐变
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        int startColor = getResources().getColor(R.color.color_transparent);
                        int centerY = rlTopLayout.getMeasuredHeight() - titleHeight;
                        float fraction = (float) scrollY / centerY;
                        int intEvaluate = (int) evaluator.evaluate(fraction, startColor, endColor);
                        rlStudioTitle.setBackgroundColor(intEvaluate);
                        // While fading, rlTitleShow is visible; past the range the rows swap and
                        // rlTitleHide is shown instead.
                        rlTitleHide.setVisibility(View.GONE);
                        rlTitleShow.setVisibility(View.VISIBLE);
                    } else {
                        rlStudioTitle.setBackgroundColor(endColor);
                        rlStudioTitle.setAlpha(1);

                        rlTitleHide.setVisibility(View.VISIBLE);
                        rlTitleShow.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Pre-23 path with the same range check, blend and row swap as the branch above.
            nsStudio.setOnScrollChangedOfNestedScrollingImp(new NestedScrollingParentLinearLayoutImp.OnScrollChangedOfNestedScrollingImp() {
                @Override
                public void onScrollChanged(int currentX, int currentY, int oldX, int oldY) {
                    if (currentY < rlTopLayout.getMeasuredHeight() - rlStudioTitle.getMeasuredHeight() && currentY >= 0) {
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        int startColor = getResources().getColor(R.color.color_transparent);
                        int centerY = rlTopLayout.getMeasuredHeight() - titleHeight;
                        float fraction = (float) currentY / centerY;
                        int intEvaluate = (int) evaluator.evaluate(fraction, startColor, endColor);
                        rlStudioTitle.setBackgroundColor(intEvaluate);

                        //隐藏和显示
                        rlTitleHide.setVisibility(View.GONE);
                        rlTitleShow.setVisibility(View.VISIBLE);
                    } else {
                        rlStudioTitle.setBackgroundColor(endColor);
                        rlStudioTitle.setAlpha(1);

                        //隐藏和显示
                        rlTitleHide.setVisibility(View.VISIBLE);
                        rlTitleShow.setVisibility(View.GONE);
                    }
                }
            });
        }

        //传递投顾id
        Bundle args = new Bundle();
        // One shared Bundle carries the id to the first two fragments; the course fragment gets
        // the id as a string through newInstance instead.
        args.putInt(adviser_id, mAdviserId);
        if (mThinkForFragment == null) {
            mThinkForFragment = new InforFragment();
            mThinkForFragment.setArguments(args);
        }
        if (mAdviserLivingFragment == null) {
            mAdviserLivingFragment = new AdviserLivingFragment();
            mAdviserLivingFragment.setArguments(args);
        }
        if (mCourseTemplateFragment == null) {
            mCourseTemplateFragment = CourseTemplateFragment.newInstance("", mAdviserId + "");
            mCourseTemplateFragment.setRootColorRes(R.color.adviser_home_color_bg_all_ff);
        }

        // The fragment order must match the order of the adviser_home string array, because the
        // adapter pairs fragment i with title i.
        if (list_fragment.size() == 0) {
            list_fragment.add(mThinkForFragment);
            list_fragment.add(mAdviserLivingFragment);
            list_fragment.add(mCourseTemplateFragment);
        }
        if (list_title.size() == 0) {
            String[] titles = ResourceUtil.getResource().getStringArray(R.array.adviser_home);
            list_title.addAll(Arrays.asList(titles));
        }

        // The tab layout is bound only after the pager has its adapter, so the tabs take their
        // count and labels from the titles.
        if (mAdapter == null) {
            mAdapter = new BarItemAdapter(getSupportFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);
            TablayoutUtil.setTabLayoutWithViewPager(mTabLayout, mViewPager);
        }

        tvFollow.setOnClickListener(this);
        ivHideShow.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Every view field is looked up here; onCreate relies on this running before any of them is
     * touched.
     */
    private void findView() {
        ivBack = findViewById(R.id.iv_studio_back);
        rlTopLayout = findViewById(R.id.rl_top_layout);
        mTabLayout = findViewById(R.id.tab_studio);
        mViewPager = findViewById(R.id.vp_studio);
        nsStudio = findViewById(R.id.ns_studio);
        rlStudioTitle = findViewById(R.id.rl_studio_title);
        avatar = findViewById(R.id.avatar);
        tvName2 = findViewById(R.id.name);
        tvCode = findViewById(R.id.code);
        ivLevel = findViewById(R.id.adviser_level);
        tvLevel = findViewById(R.id.adviser_level_text);
        tvFollow = findViewById(R.id.follow);
        describe = findViewById(R.id.describe);
        ivHideShow = findViewById(R.id.hide);


        ivStudioTitleHeadicon = findViewById(R.id.iv_studio_title_headicon);
        tvStudioTitleShouxiname = findViewById(R.id.tv_studio_title_shouxiname);
        ivStudioTitleSubscription = findViewById(R.id.iv_studio_title_subscription);
        tvName = findViewById(R.id.tv_advisor_home_name);
        ivAdvisorType = findViewById(R.id.iv_advisor_type);
        rlTitleHide = findViewById(R.id.rl_title_hide);
        rlTitleShow = findViewById(R.id.rl_title_show);
        vStudioStatusbar = findViewById(R.id.v_studio_statusbar);
    }

    /**
     * On Lollipop and newer, the layout flags let content extend under a transparent status bar
     * and set the navigation bar to black. On KitKat the translucent-status window flag is used
     * instead, and older versions are left unchanged.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                TypedValue windowTextColor;

                windowTextColor = new TypedValue();
                getTheme().resolveAttribute(R.attr.custom_bg_color, windowTextColor, true);
                //导航栏颜色也可以正常设置
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.BLACK);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to rlTopLayout defers the work until after layout, so the measured heights are
        // real. The allowed scroll is the top height minus the title height, e.g. 600 - 150 = 450
        // px, so the header scrolls until only the title bar remains.
        rlTopLayout.post(new Runnable() {
            @Override
            public void run() {
                // A spec of 0 is MeasureSpec.UNSPECIFIED, so the title is measured at its natural
                // size.
                rlStudioTitle.measure(0, 0);
                //组合头部高度
                int titleViewHeight = rlStudioTitle.getMeasuredHeight();
                //上部分控件高度
                int topViewHeight = rlTopLayout.getMeasuredHeight();

                int mCanScrollDistance = topViewHeight - titleViewHeight;
                nsStudio.setmCanScrollDistance(mCanScrollDistance);
                nsStudio.setTitleLayoutHeight(titleViewHeight);
            }
        });
        // Reloading on every resume refreshes the follow state after returning from another screen
        // such as login.
        getAdviserInfo();
    }

    @Override
    public void onHttpData(String str_data, int type) {
        super.onHttpData(str_data, type);
        // Re-requests the adviser info whatever str_data and type contain.
        getAdviserInfo();
    }

    /**
     * Posts the id as a JSON body. On code 200 it fills both the expanded header and the collapsed
     * title row; other codes leave the views as they were.
     */
    private void getAdviserInfo() {
        SingleIdRequest seekCoinRequest = new SingleIdRequest();
        seekCoinRequest.id = mAdviserId + "";

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(seekCoinRequest));
        NetWorkManager.getApiService()
                .getAdviserInfor(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<AdviserInforResult>() {
                    @Override
                    public void onNext(AdviserInforResult data) {
                        super.onNext(data);
                        if (200 == data.code.intValue()) {
                            AdviserInforResult.DataDTO info = data.data;

                            tvName2.setText(info.name);
                            tvStudioTitleShouxiname.setText(info.name);
                            tvCode.setText("执业编号:" + info.serialNum);
                            describe.setText("简介:" + info.introduction);

                            tvLevel.setText(info.label);

                            RequestOptions options = new RequestOptions().circleCrop();
                            // Glide rejects a destroyed activity, so the avatar loads are skipped
                            // once it is gone; each image view gets its own circle-cropped
                            // request.
                            if (!isDestroyed()) {
                                RequestBuilder requestBuilder = Glide.with(AdviserHomeActivity.this).load(info.avatar).placeholder(R.drawable.ic_launcher_round);
                                requestBuilder.apply(options).into(avatar);

                                requestBuilder = Glide.with(AdviserHomeActivity.this).load(info.avatar).placeholder(R.drawable.ic_launcher_round);
                                requestBuilder.apply(options).into(ivStudioTitleHeadicon);
                            }

                            // The server's isConcern drives the follow button, whose selected
                            // state onClick reads as already followed.
                            FollowModule.setFollowButtonView(mContext, tvFollow, info.isConcern);

                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // A token refresh request from the observer is broadcast as an
                        // EventRefToken on the default bus.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_studio_back://返回
                finish();
                break;
            case R.id.hide://展开

                // Expanding allows up to 10 lines, and collapsing returns to one; the icon
                // drawable is swapped to match.
                if (desHide) {
                    desHide = false;
                    describe.setMaxLines(10);
                    ivHideShow.setBackgroundResource(R.drawable.home_ban_hide);

                } else {
                    desHide = true;
                    describe.setMaxLines(1);
                    ivHideShow.setBackgroundResource(R.drawable.home_ban_show);
                }

                // Changing the description's line count changes the header height, so the scroll
                // distance is recomputed after relayout, the same way onResume does it.
                rlTopLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        rlStudioTitle.measure(0, 0);
                        int titleViewHeight = rlStudioTitle.getMeasuredHeight();
                        int topViewHeight = rlTopLayout.getMeasuredHeight();

                        int mCanScrollDistance = topViewHeight - titleViewHeight;
                        nsStudio.setmCanScrollDistance(mCanScrollDistance);
                        nsStudio.setTitleLayoutHeight(titleViewHeight);
                    }
                });
                break;
            case R.id.follow:
                LogUtils.e("---isLogin---" + LoginUserModel.isLogin());
                // Logged-out users go to login. If already followed (button selected), a
                // confirmation dialog is shown; otherwise the follow request is sent with 1.
                if (LoginUserModel.isLogin()) {
                    if (tvFollow.isSelected()) {
                        showDialog();
                        LogUtils.e("---onClick2---" + tvFollow.isSelected());
                    } else {
                        folllowAdviser(1);
                    }
                } else {
                    StartActivityUtil.startLoginActivity(AdviserHomeActivity.this);
                }
                break;
        }
    }

    //关注投顾
    private void folllowAdviser(int isConcern) {
        // isConcern 1 follows and 0 unfollows. On success, the toast and the button state come
        // from the sent value, not from the response body.
        FollowAdviserRequest request = new FollowAdviserRequest();
        request.id = mAdviserId + "";
        request.isConcern = isConcern;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService()
                .getFollowAdviser(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult data) {
                        super.onNext(data);
                        if (200 == data.code.intValue()) {
                            if (request.isConcern == 1) {
                                ToastUtils.toastMessage("关注成功");
                            } else {
                                ToastUtils.toastMessage("取关成功");
                            }

                            FollowModule.setFollowButtonView(mContext, tvFollow, request.isConcern);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    private void showDialog() {
        // Only the right button is wired here: it sends the unfollow request and closes the
        // dialog.
        UsualDialog dialog = new UsualDialog(mContext);
        dialog.setRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消关注
                folllowAdviser(0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
