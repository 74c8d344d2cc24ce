/*
 * Shows one text broadcast: it reads the broadcast id from the launching intent, requests the
 * broadcast's adviser details to fill the header, and builds a four-tab pager of fragments below
 * it. onCreate binds the views, then calls initData, which only starts the request, and then
 * initFragment, so the pager is built before the header is filled. The adviser id from a
 * successful response is shared by the avatar click and the follow request, and it stays -1 until
 * then. The follow button either sends a follow at once or, when selected, asks for confirmation
 * before sending an unfollow. A successful reply passes the sent flag to FollowModule to update
 * the button.
 */
package com.rentetia.fortune.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.rentetia.lib.bean.TextLiveInforResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.BarItemAdapter;
import com.rentetia.fortune.fragment.textlive.TextBetterFragment;
import com.rentetia.fortune.fragment.textlive.TextInteractionFragment;
import com.rentetia.fortune.fragment.textlive.TextLiveFragment;
import com.rentetia.fortune.fragment.textlive.TextNoticeFragment;
import com.rentetia.fortune.module.FollowModule;
import com.rentetia.fortune.request.FollowAdviserRequest;
import com.rentetia.fortune.request.SingleIdRequest;
import com.rentetia.fortune.util.ContextUtil;
import com.rentetia.fortune.util.ResourceUtil;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.fortune.util.TablayoutUtil;
import com.rentetia.fortune.view.dialog.UsualDialog;
import com.rentetia.lib.net.ApiService;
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

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TextLivingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Broadcast id from the intent's "id" extra, or -1 when the extra is absent. Because it is
     * static, all instances share it, and it holds the value from the most recently created
     * screen.
     */
    public static int mId = -1;

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivShare;
    ImageView ivAcatar;
    TextView tvName;
    TextView tvCode;
    ImageView ivLevel;
    TextView tvLevel;
    TextView tvFollow;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    private TextLiveFragment mTextLiveFragment;
    private TextInteractionFragment mInteractionFragment;
    private TextBetterFragment mBetterFragment;
    private TextNoticeFragment mNoticeFragment;
    /**
     * Fragments and titles are paired by index, so the title array's order must match the order in
     * which initFragment adds the fragments.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    private FragmentStatePagerAdapter mAdapter;
    UsualDialog usualDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_living);
        Window window = getWindow();
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体的颜色为黑色

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivShare = findViewById(R.id.iv_share);
        ivAcatar = findViewById(R.id.avatar);
        tvName = findViewById(R.id.name);
        tvCode = findViewById(R.id.code);
        ivLevel = findViewById(R.id.adviser_level);
        tvLevel = findViewById(R.id.adviser_level_text);
        tvFollow = findViewById(R.id.follow);
        mTabLayout = findViewById(R.id.tb_course_type2);
        mViewPager = findViewById(R.id.vp_course2);

        mId = getIntent().getIntExtra("id", -1);
        LogUtils.e("TextLivingActivity---onCreate---" + mId);
        tvTitle.setText("智投盯盘");

        // The share icon is hidden, and onClick has no branch for its id.
        ivShare.setVisibility(View.GONE);
        tvFollow.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivAcatar.setOnClickListener(this);

        // initData only starts the request, and the header views are filled later in its onNext.
        // initFragment builds the pager right away.
        initData();
        initFragment();
    }

    @Override
    public void onClick(View v) {
        // Handles the back icon, the avatar and the follow button by view id. Any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.avatar:
                // Until the info response arrives, mAdviserId is still -1, so this passes "-1".
                AdviserHomeActivity.startAdviserHomeActivity(this, mAdviserId + "");
                break;
            case R.id.follow:
                LogUtils.e("---isLogin---" + LoginUserModel.isLogin());
                // A user who is not logged in is sent to login, and nothing is sent. For a
                // logged-in user, the button's selected state counts as already following:
                // selected opens the unfollow confirmation, and otherwise a follow (1) is sent
                // with no prompt.
                boolean isLogin = LoginUserModel.isLogin();
                if (!isLogin) {
                    StartActivityUtil.startLoginActivity(this);
                } else {
                    if (tvFollow.isSelected()) {
                        showDialog();
                        LogUtils.e("---onClick2---" + tvFollow.isSelected());
                    } else {
                        folllowAdviser(1);
                    }
                }
                break;
        }
    }

    /**
     * Each null or empty check stops a repeated call from creating new fragments, adding them
     * twice, or attaching the adapter and listeners again. On the first call, all four fragments
     * are created and added in tab order.
     */
    private void initFragment() {
        if (mTextLiveFragment == null) {
            mTextLiveFragment = new TextLiveFragment();
        }
        if (mInteractionFragment == null) {
            mInteractionFragment = new TextInteractionFragment();
        }
        if (mBetterFragment == null) {
            mBetterFragment = new TextBetterFragment();
        }
        if (mNoticeFragment == null) {
            mNoticeFragment = new TextNoticeFragment();
        }
        //添加Fragment
        if (list_fragment.size() == 0) {
            list_fragment.add(mTextLiveFragment);
            list_fragment.add(mInteractionFragment);
            list_fragment.add(mBetterFragment);
            list_fragment.add(mNoticeFragment);
        }
        if (list_title.size() == 0) {
            // One title per tab, read from a string array resource.
            String[] titleStrings = ResourceUtil.getResource().getStringArray(R.array.fragment_text_live_titles);
            for (int i = 0; i < titleStrings.length; i++) {
                list_title.add(titleStrings[i]);
            }
        }
        if (mAdapter == null) {
            mAdapter = new BarItemAdapter(getSupportFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);
            //将TabLayout和ViewPager关联起来。
            mTabLayout.setupWithViewPager(mViewPager);
            //默认选中第一个Tab
            mTabLayout.getTabAt(0).select();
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
            // Posting runs the indicator change later on the UI thread instead of during onCreate,
            // after setupWithViewPager has created the tabs. Both size arguments are 40 pixels
            // converted to dip.
            mTabLayout.post(() -> TablayoutUtil.setIndicator(mTabLayout, UnitTurnUtil.px2dip(ContextUtil.getContext(), 40), UnitTurnUtil.px2dip(ContextUtil.getContext(), 40)));
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }


    /**
     * Stays -1 until a code-200 info response sets it. Read by the avatar click and by
     * folllowAdviser.
     */
    public int mAdviserId = -1;//博主id

    /**
     * Kept so onDestroy can dispose the info request, which stops onNext from touching views after
     * the screen is gone.
     */
    private Disposable mInfoDisposable;

    /**
     * Posts the broadcast id as JSON to the live API, with the stored user token and the app
     * version name. Only a non-null reply with code 200 changes the screen. Errors are only
     * logged, so after a failure the header keeps its layout defaults and mAdviserId stays -1.
     */
    private void initData() {
        SingleIdRequest request = new SingleIdRequest();
        // The id is sent as a string: mId 42 becomes "42", and a missing extra sends "-1".
        request.id = mId + "";
        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        // The body is the Gson JSON text, sent with a JSON media type.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);

        // An empty string is sent when no token has been stored.
        String token = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        String appVersion = AppInforUtil.getAppVersionName(BaseApplication.getAppContext());
        Observable<TextLiveInforResult> observable = NetWorkManager.getLiveApiService().getLiveInforList(body, token, appVersion, "1");
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<TextLiveInforResult>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("TAG", "---onError---");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        mInfoDisposable = d;
                        LogUtils.e("TAG", "---onSubscribe---");
                    }

                    @Override
                    public void onNext(TextLiveInforResult bean) {
                        if (bean != null) {
                            LogUtils.e("TAG", "---onNext---" + bean.toString());
                            int code = bean.code;
                            if (200 == code) {
                                TextLiveInforResult.DataDTO dataDTO = bean.data;
                                // Kept for the avatar click and the follow request.
                                mAdviserId = dataDTO.adviserId;
                                RequestOptions requestOptions = RequestOptions.circleCropTransform();
                                // Glide loads the avatar with a circle crop, and the load is tied
                                // to this activity's lifecycle.
                                Glide.with(TextLivingActivity.this).load(dataDTO.adviserAvatar).apply(requestOptions).into(ivAcatar);
                                tvCode.setText(dataDTO.adviserSerialNum);
                                tvName.setText(dataDTO.adviserName);

                                tvLevel.setText(dataDTO.adviserLabel);
                                // The isConcern value from the response is passed to FollowModule
                                // to set up the follow button.
                                FollowModule.setFollowButtonView(mActivity,tvFollow,dataDTO.isConcern);
                            }

                        }
                    }
                });
    }

    //1为关注 0为取消
    private void folllowAdviser(int isConcern) {
        // Sends the given flag for mAdviserId with the stored token. On code 200, it shows the
        // matching toast and updates the button with the flag it sent, so the button changes only
        // after the server accepts. Errors and other codes are only logged or ignored, and the
        // button stays as it was.
        FollowAdviserRequest request = new FollowAdviserRequest();
        request.id = mAdviserId;
        request.isConcern = isConcern;
        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        String token = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        ApiService apiService = NetWorkManager.getApiService();
        Observable<BaseInforOfResult> observable = apiService.getFollowAdviser(body, token);
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<BaseInforOfResult>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("TAG", "---onError---");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("TAG", "---onComplete---");
                    }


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
                                // The observer captures request, so the flag is read back from
                                // what was sent: 1 shows the follow message, and any other value
                                // shows the unfollow message.
                                if (request.isConcern==1){
                                    ToastUtils.toastMessage("关注成功");
                                }else{
                                    ToastUtils.toastMessage("取关成功");
                                }
                                FollowModule.setFollowButtonView(mActivity,tvFollow,request.isConcern);
                            }
                        }
                    }
                });
    }

    private int isConcern = 0;

    /**
     * Confirmation before unfollowing. The right button sends 0 and dismisses the dialog; the left
     * button only dismisses it.
     */
    private void showDialog() {
        // The listeners below read the usualDialog field when they are clicked, not when they are
        // built. So dismiss acts on the dialog that create() returns and assigns, not on this
        // first instance.
        usualDialog = new UsualDialog(mContext);
        UsualDialog.Builder builder = new UsualDialog.Builder(mContext);
        usualDialog = builder.setLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usualDialog.dismiss();
            }
        })
                .setRightButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消关注 注意接口传值   0
                        folllowAdviser(0);
                        usualDialog.dismiss();
                    }
                })
                .create();
        // The last two arguments are 80% of the screen width and 18% of its height, truncated by
        // the int cast: a 1080 by 1920 screen gives 864 and 345.
        usualDialog.setProperty(0, -100, (int) (WindowScreenUtils.getScreenWidth(mContext) * 0.8), (int) (WindowScreenUtils.getScreenHeight(mContext) * 0.18));
        usualDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the info request's callbacks once the activity is destroyed. The field
        // is null only if onSubscribe has not run.
        super.onDestroy();
        if (mInfoDisposable != null) {
            mInfoDisposable.dispose();
        }
    }

}
