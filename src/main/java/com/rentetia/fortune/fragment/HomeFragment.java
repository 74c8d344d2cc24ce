/*
 * Builds the home screen. It binds the views, asks BannerModel to fill two image banner areas, and
 * requests the gold-pool tabs, the channel icon grid, the text banner, the live list and the
 * follow-invest list through ApiService, passing the stored user token with each request. Pulling
 * to refresh reloads the channel grid, text banner, live list and follow-invest list. The title
 * bar fades from transparent to the accent color over the first 400 pixels of scroll. The unread
 * badges are read through SpTools on every resume and on each EventPush event. A main-thread
 * Handler rotates the text banner every few seconds; the first successful text load starts it, and
 * onCreateView starts it again for each rebuilt view.
 */
package com.rentetia.fortune.fragment;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.rentetia.base.BaseApplication;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.bean.BannerTextResult;
import com.rentetia.lib.bean.HomeBullPeopleResult;
import com.rentetia.lib.bean.HomeGoldPoolResult;
import com.rentetia.lib.bean.HomeLiveListResult;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.fortune.activity.SearchStockActivity;
import com.rentetia.fortune.activity.SubcribeMainActivity;
import com.rentetia.fortune.activity.SystemMessageActivity;
import com.rentetia.fortune.activity.TextLivingActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.adapter.BarItemAdapter;
import com.rentetia.fortune.adapter.BasePagerAdapter;
import com.rentetia.fortune.adapter.HomeFollowInvestListAdapter;
import com.rentetia.fortune.adapter.HomeLiveListAdapter;
import com.rentetia.fortune.adapter.HomeTextBanAdapter;
import com.rentetia.fortune.fragment.home.News24HourFragment;
import com.rentetia.fortune.fragment.home.OptionNewsFragment;
import com.rentetia.fortune.fragment.home.PlateNewsFragment;
import com.rentetia.fortune.fragment.home.ThinkForFragment;
import com.rentetia.fortune.module.BannerModel;
import com.rentetia.fortune.request.BannerRequest;
import com.rentetia.fortune.request.HomeLiveListRequest;
import com.rentetia.fortune.request.HomePageSizeRequest;
import com.rentetia.fortune.util.ColorUtils;
import com.rentetia.fortune.util.ContextUtil;
import com.rentetia.fortune.util.EventPush;
import com.rentetia.fortune.util.HomeChannelJumpUtil;
import com.rentetia.fortune.util.ResourceUtil;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.fortune.view.FloatingImageView;
import com.rentetia.fortune.view.HomeScrollview;
import com.rentetia.fortune.view.InnerView;
import com.rentetia.fortune.view.NestedScrollingParentLinearLayoutImp;
import com.rentetia.fortune.view.gridviewpager.ChannelModel;
import com.rentetia.fortune.view.gridviewpager.GridItemClickListener;
import com.rentetia.fortune.view.gridviewpager.GridItemLongClickListener;
import com.rentetia.fortune.view.gridviewpager.GridViewPager;
import com.rentetia.lib.net.ApiService;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "HomeFragment";
    public LinearLayout llBanner, llBanner2;
    public RelativeLayout llTitle;
    public HomeScrollview scrollHome;

    public InnerView inwerview;
    public InnerView inwerview2;
    private int titleHeight;
    /**
     * The accent color the title bar fades toward. It is assigned only inside the under-400 branch
     * of the scroll listeners, so until such a scroll happens it keeps its default of 0, which as
     * an ARGB int is fully transparent.
     */
    private int endcolor;
    /**
     * fvbView does not assign this, so onClick checks it for null before hiding it.
     */
    LinearLayout llBotom, llTop;
    public ImageView ivHotlineOnline;
    public ImageView ivToBottom, ivHomeSubscribe, ivHomeMessage2;
    ImageView ivFollowList, ivGoldPoolMore, ivBanTextOne;
    ImageView ivBanTextMore;
    public ViewPager mViewPager;
    public TabLayout mTabLayout;
    private ThinkForFragment mThinkForFragment;
    private News24HourFragment mNews24HourFragment;
    private PlateNewsFragment mPlateFragment;
    private OptionNewsFragment mOptionalFragment;
    private FragmentStatePagerAdapter mAdapter;
    private View mView;
    /**
     * The bottom pager's four pages, with their tab titles in list_title in the same order. They
     * are fields of the fragment rather than of its view, so they survive onDestroyView and are
     * reused when the view is rebuilt.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    RelativeLayout rlSearch, rlTextShow, rlTextSingle, rlLiveList, rlFollowInvest;
    RecyclerView rvTextBanner, rvLiveList, rvFolowInvest;
    public SmartRefreshLayout srlAppHome;
    /**
     * True until the first text banner load succeeds or the first view is destroyed. It decides
     * whether the rotator's message chain still needs to be started.
     */
    private boolean isFirst = true;
    public TextView tvMessageCount, tvMessageCountSys;
    public TabLayout mTabLayout2;

    public ViewPager mViewPager2;
    private BasePagerAdapter adapter;
    /**
     * The pages and tab titles for the gold-pool pager. initGoldPool replaces both with new empty
     * lists before each request, and its response fills them in pairs.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Milliseconds between rotator steps: 5000 ms, or 5 s. The first post and every re-post use
     * this same delay.
     */
    private final long TIME_INTERVAL = 5000L;

    public FloatingImageView fabAiIndex;
    NestedScrollingParentLinearLayoutImp nsStudio;
    /**
     * The host activity, captured in onAttach. The follow-list, gold-pool and toWx links pass it
     * to WebViewActivity instead of calling getActivity().
     */
    private Activity mActivity;

    public ViewAnimator viewAnimator;
    public GridViewPager viewPagerCategory;

    /**
     * Shows the badge only for a positive count and caps the text at 99+. A count of 5 shows "5"
     * and 150 shows "99+". A count of 0, or the -1 default for a missing key, hides the badge,
     * though its text is still set, to "0" or "-1".
     */
    private void showMessCount(TextView tvMessage, int messageCount) {
        if (messageCount > 0) {
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        if (messageCount > 99) {
            tvMessage.setText("99+");
        } else {
            tvMessage.setText("" + messageCount);
        }
    }

    /**
     * Runs on the main thread for every EventPush. It only logs the event type and rereads both
     * unread counts from storage, so the badges always match what onResume would show. It can only
     * fire between the register call in onCreateView and the unregister call in onDestroyView,
     * which is while the badge views exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPush eventPush) {
        LogUtils.e("---onReceiveEvent---" + eventPush.type);
        // -1 is the default when no count has been stored, and showMessCount hides the badge for
        // it.
        int sysMess = SpTools.getInt(BaseApplication.getAppContext(), "info_mess_unread_num", -1);
        LogUtils.e("MeFragment---onResume---sysMess---" + sysMess);
        showMessCount(tvMessageCountSys, sysMess);

        int subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1);
        LogUtils.e("MeFragment---onResume---subMess---" + subMess);
        showMessCount(tvMessageCount, subMess);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast holds only when the host is an Activity; any other context type would throw
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    /**
     * Makes the status bar transparent and passes llTitle to ImmersionBar as the title bar so it
     * is laid out below the status bar. llTitle must already be bound, which is why onCreateView
     * calls this after fvbView.
     */
    private void initImmersionBar() {
        ImmersionBar.with(requireActivity())
                .transparentStatusBar()
                .titleBar(llTitle)
                .statusBarDarkFont(false, 0.3f)
                .init();
    }


    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        // Each register here is paired with the unregister in onDestroyView. EventBus throws if
        // the same subscriber is registered twice, and the pairing keeps that from happening
        // across view rebuilds.
        EventBus.getDefault().register(HomeFragment.this);

        // Must run first, because every call below reads the view fields it sets.
        fvbView(mView);
        // A rebuilt view: the rotator chain that onDestroyView stopped starts again.
        if (!isFirst) {
            handler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
        }
        initImmersionBar();
        BannerModel.bannerView(getActivity(), 1, llBanner, inwerview);
        BannerModel.bannerView(getActivity(), 2, llBanner2, inwerview2);
        // The gold-pool tabs are loaded only when the view is created; the refresh listener does
        // not call this.
        initGoldPool(10, 999);
        // 0 is the grid page shown once the channels arrive.
        initChannel(0);
        initBannnerText();
        initLiveList(1, 999);
        initFollowInvest(1, 999);
        return mView;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void fvbView(View view) {

        srlAppHome = view.findViewById(R.id.srl_app_home);

        scrollHome = view.findViewById(R.id.scroll_home);
        llTitle = view.findViewById(R.id.rl_home_title);
        tvMessageCount = view.findViewById(R.id.tv_message_count);
        tvMessageCountSys = view.findViewById(R.id.tv_message_sys_count);
        ivHomeSubscribe = view.findViewById(R.id.iv_home_subscribe);
        ivHotlineOnline = view.findViewById(R.id.iv_customer_service);
        ivHomeMessage2 = view.findViewById(R.id.iv_home_message);

        rlSearch = view.findViewById(R.id.rl_home_research);
        ivToBottom = view.findViewById(R.id.iv_home_to_bottom);
        inwerview = view.findViewById(R.id.inwerview);
        llBanner = view.findViewById(R.id.item_home_pic_ll);

        inwerview2 = view.findViewById(R.id.inwerview2);
        llBanner2 = view.findViewById(R.id.item_home_pic_ll2);

        viewPagerCategory = view.findViewById(R.id.vp_category);
        rlTextSingle = view.findViewById(R.id.ll_home_textlunbo);
        viewAnimator = view.findViewById(R.id.viewAnimator);
        ivBanTextMore = view.findViewById(R.id.iv_banner_text_more);
        rlTextShow = view.findViewById(R.id.ll_home_textlunbo_show);
        rvTextBanner = view.findViewById(R.id.rv_text_banner);
        ivBanTextOne = view.findViewById(R.id.iv_banner_text_one);
        rlLiveList = view.findViewById(R.id.rl_live_list);
        rvLiveList = view.findViewById(R.id.rv_live_list);
        rlFollowInvest = view.findViewById(R.id.rl_bull_people);
        rvFolowInvest = view.findViewById(R.id.rv_follow_invest);
        ivFollowList = view.findViewById(R.id.iv_follow_list);
        mTabLayout2 = view.findViewById(R.id.tb_course_type2);
        mViewPager2 = view.findViewById(R.id.vp_course2);
        ivGoldPoolMore = view.findViewById(R.id.gold_pool_more);

        mTabLayout = view.findViewById(R.id.tl_fragment);
        mViewPager = view.findViewById(R.id.vp_fragment_bottom);
        fabAiIndex = view.findViewById(R.id.fab_aiindex);
        nsStudio = view.findViewById(R.id.ns_studio);
        llTop = view.findViewById(R.id.ll_top);


        // These four loads also run from onCreateView and on each pull-to-refresh, and each one
        // resets its own list when its response arrives. More than one text-banner load in flight
        // at once is harmless: only the response that finds isFirst true posts the rotator
        // message, and any later one clears and refills the ViewAnimator.
        initChannel(0);
        initBannnerText();
        initLiveList(1, 999);
        initFollowInvest(1, 999);

        // The cast requires llTitle's parent in the layout to be a RelativeLayout, since
        // getLayoutParams returns the params type its parent created.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
        titleHeight = layoutParams.height;

        // Posted so that it runs after the first layout pass, when llTop has a measured height.
        llTop.post(new Runnable() {
            @Override
            public void run() {
                // measure(0, 0) passes UNSPECIFIED specs (a MeasureSpec of 0 is UNSPECIFIED with
                // size 0), so the title reports its natural height.
                llTitle.measure(0, 0);
                llTitle.measure(0, 0);
                int titleLayoutHeight = llTitle.getMeasuredHeight();
                // For example, an llTop measured at 600 px under a 150 px title gives dy = 450.
                // That value is passed to nsStudio as its scroll distance, with the title height
                // alongside.
                int dy = llTop.getMeasuredHeight() - titleLayoutHeight;
                nsStudio.setmCanScrollDistance(dy);
                nsStudio.setTitleLayoutHeight(titleLayoutHeight);
            }
        });

        // Only pull-down refresh is used. If load-more is ever triggered, onLoadMore below just
        // closes the footer after 500 ms.
        srlAppHome.setEnableLoadMore(false);

        // OnMultiListener bundles the header and footer motion callbacks with refresh and
        // load-more; here only onRefresh does real work.
        srlAppHome.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srlAppHome.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads these four lists only; the image banners and the gold-pool tabs stay as
                // they were loaded.
                initChannel(0);
                initBannnerText();
                initLiveList(1, 999);
                initFollowInvest(1, 999);
                // The header closes after a fixed 500 ms, whether or not the four requests have
                // returned. Each list updates on its own when its response comes in.
                srlAppHome.finishRefresh(500);
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                LogUtils.e("TAG", "HomeFragment---onStateChanged---" + oldState + " " + newState);
            }
        });

        // View.setOnScrollChangeListener exists only from API 23. Older devices use
        // HomeScrollview's own listener, which applies the same fade.
        if (Build.VERSION.SDK_INT >= 23) {
            scrollHome.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The fade runs over the first 400 px, with a fraction of scrollY / 400f
                    // running from 0 to just under 1. For example, scrollY 100 gives 0.25, so
                    // ArgbEvaluator blends each channel a quarter of the way from transparent to
                    // the accent color.
                    if (scrollY < 400 && scrollY >= 0) {
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        // evaluate是用来得到过渡类型下某个事件点的插值结果
                        endcolor = ColorUtils.getColorAccent(getActivity());
                        int startcolor = getResources().getColor(R.color.color_transparent);
                        int changecolor = (int) argbEvaluator.evaluate(scrollY / 400f, startcolor, endcolor);
                        llTitle.setBackgroundColor(changecolor);
                    } else {
                        // Past 400 px the bar takes the solid accent color last stored by the fade
                        // branch, at full alpha. A fling that jumps straight past 400 still uses
                        // whatever value was stored.
                        llTitle.setBackgroundColor(endcolor);
                        llTitle.setAlpha(1.0f);
                    }
                }
            });
        } else {
            scrollHome.setOnScrollListener(new HomeScrollview.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {
                    // Same mapping as the API 23 listener: a 400 px range and a fraction of
                    // scrollY / 400f.
                    if (scrollY < 400 && scrollY >= 0) {
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        // evaluate是用来得到过渡类型下某个事件点的插值结果
                        endcolor = ColorUtils.getColorAccent(getActivity());
                        int startcolor = getResources().getColor(R.color.color_transparent);
                        int changecolor = (int) argbEvaluator.evaluate(scrollY / 400f, startcolor, endcolor);
                        llTitle.setBackgroundColor(changecolor);
                    } else {
                        llTitle.setBackgroundColor(endcolor);
                        llTitle.setAlpha(1.0f);
                    }
                }
            });
        }

        // Posted so that it runs after layout, when the tab host has a height. The cast requires
        // the host activity to be MainActivity.
        mTabLayout2.post(new Runnable() {
            @Override
            public void run() {
                int i = ((MainActivity) getActivity()).getTabHostHeight();//tabHost的高度
                fabAiIndex.setMarginBottom(i);//设置按钮距离底部的高度

            }
        });

        // All ten clickable views share onClick, which switches on the view id.
        ivToBottom.setOnClickListener(this);
        ivHomeSubscribe.setOnClickListener(this);
        ivHotlineOnline.setOnClickListener(this);
        ivHomeMessage2.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        fabAiIndex.setOnClickListener(this);
        ivFollowList.setOnClickListener(this);
        ivGoldPoolMore.setOnClickListener(this);
        ivBanTextOne.setOnClickListener(this);
        ivBanTextMore.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rotator chain stops with the view, and onCreateView starts it again for a rebuilt
        // one. isFirst is false here, so the rebuilt view's first load posts no second chain.
        isFirst = false;
        handler.removeMessages(2);
        // The rebuilt view's pager and tabs need the adapter set again on the next resume.
        mAdapter = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts are reread on every resume, so a count that changed while another screen was
        // in front shows on return.
        int sysMess = SpTools.getInt(BaseApplication.getAppContext(), "info_mess_unread_num", -1);
        LogUtils.e("---onResume---sysMess---" + sysMess);
        showMessCount(tvMessageCountSys, sysMess);

        int subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1);
        LogUtils.e("---onResume---subMess---" + subMess);
        showMessCount(tvMessageCount, subMess);

        LogUtils.e("HomeFragment---onResume---");
        // Called on every resume. The null and size checks inside make it build the fragments and
        // titles only once per fragment instance, and the adapter once per view.
        initBottomModule();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Builds the four bottom news pages and their titles, then wires them to mViewPager and
     * mTabLayout through BarItemAdapter.
     */
    private void initBottomModule() {
        if (null == mThinkForFragment) {
            mThinkForFragment = new ThinkForFragment();
        }
        if (null == mNews24HourFragment) {
            mNews24HourFragment = new News24HourFragment();
        }
        if (null == mPlateFragment) {
            mPlateFragment = new PlateNewsFragment();
        }
        if (null == mOptionalFragment) {
            mOptionalFragment = new OptionNewsFragment();
        }

        // Pages are added only to an empty list, so a rebuilt view reuses the same four instances
        // in the same order: ThinkForFragment, News24HourFragment, PlateNewsFragment,
        // OptionNewsFragment.
        if (0 == list_fragment.size()) {
            list_fragment.add(mThinkForFragment);
            list_fragment.add(mNews24HourFragment);
            list_fragment.add(mPlateFragment);
            list_fragment.add(mOptionalFragment);
        }

        if (0 == list_title.size()) {
            // Title i labels page i, so the order of home_bottom_title must match the order the
            // pages are added above.
            String[] sTitle = ResourceUtil.getResource().getStringArray(R.array.home_bottom_title);
            for (int i = 0; i < sTitle.length; i++) {
                list_title.add(sTitle[i]);
            }
        }
        // The adapter is built once per view (onDestroyView drops it). After that, resumes only
        // refresh the badges.
        if (null == mAdapter) {
            // Uses the child FragmentManager because the pages sit inside this fragment's view.
            mAdapter = new BarItemAdapter(getChildFragmentManager(), list_fragment, list_title);
            //设置适配器

            mViewPager.setAdapter((BarItemAdapter) mAdapter);
            // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
            // after setAdapter.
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

            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                }
            });

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Requests the channel icons with imgType 1. On code 200 with a non-empty list, it fills
     * viewPagerCategory and shows page index. Errors and other codes are only logged, and the grid
     * stays as it was.
     */
    private void initChannel(int index) {
        BannerRequest channelRequest = new BannerRequest();
        channelRequest.imgType = 1;
        // The request object goes as the JSON body, and the stored user token goes as a separate
        // authorization argument.
        RequestBody r = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(channelRequest));
        String authorization = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        ApiService apiService = NetWorkManager.getApiService();
        Observable<BannerResultBean> observable = apiService.getChannel(r, authorization);
        // The callbacks below update views, which Android allows only on the main thread, so the
        // SchedulerProvider transformer applied here must deliver there.
        observable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<BannerResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(BannerResultBean bannerResultBean) {
                if (null != bannerResultBean) {
                    LogUtils.e("TAG", "---onNext---" + bannerResultBean.toString());
                    int code = bannerResultBean.code;
                    if (200 == code) {
                        //内容
                        List<BannerResultBean.DataDTO> dtoList = bannerResultBean.data;
                        // An empty list leaves the grid untouched.
                        if (dtoList.size() > 0) {
                            List<ChannelModel> mData = new ArrayList<>();
                            for (int i = 0; i < dtoList.size(); i++) {
                                BannerResultBean.DataDTO iconBean = dtoList.get(i);
                                // Null entries are skipped when building the grid models.
                                if (null != iconBean) {
                                    ChannelModel model = new ChannelModel(iconBean.name, iconBean.img);
                                    mData.add(model);
                                }
                            }

                            // With a page size of 10, 23 channels would span three pages of 10, 10
                            // and 3.
                            viewPagerCategory.setPageSize(10)
                                    .setGridItemClickListener(new GridItemClickListener() {
                                        @Override
                                        public void click(int pos, int position, String channelId) {
                                            // The listener captures this response's dtoList and
                                            // looks up the clicked entry by position before
                                            // handing it to HomeChannelJumpUtil.
                                            if (null != dtoList.get(position)) {
                                                LogUtils.e("---click---" + position);
                                                HomeChannelJumpUtil.homeChaneljump(getActivity(), dtoList.get(position));
                                            }
                                        }
                                    }).setGridItemLongClickListener(new GridItemLongClickListener() {
                                @Override
                                public void click(int pos, int position, String channelId) {
                                }
                            }).init(mData);

                            // Every caller in this class passes 0, so the grid goes back to its
                            // first page after each load.
                            viewPagerCategory.showPage(index);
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
     * 文字轮播逻辑
     *
     * @param txtBannerResult
     */

    private void initLunBoWenZi(BannerTextResult txtBannerResult) {

        // Only a non-empty list changes the rotator; a null or empty list keeps the slides already
        // shown.
        if (txtBannerResult.data != null && txtBannerResult.data.size() > 0) {
            int color = Color.parseColor("#222222");
            // After the first successful load, the old slides are removed so that a reload does
            // not append a second copy of the list.
            if (!isFirst) {
                if (viewAnimator != null) {
                    viewAnimator.clearAnimation();
                    viewAnimator.removeAllViews();
                }
            }
            // Adds one single-line TextView per item, ellipsized at the end. ViewAnimator shows
            // one child at a time, and showNext wraps from the last child back to the first.
            for (int i = 0; i < txtBannerResult.data.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(txtBannerResult.data.get(i).content);
                textView.setTextColor(color);
                textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                textView.setTextSize(13.5f);
                textView.setSingleLine(true);
                viewAnimator.addView(textView);
                // Copied to a final local so that each click listener opens its own item's
                // broadcastId in TextLivingActivity, under the extra "id".
                final int tempId = txtBannerResult.data.get(i).broadcastId;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentTextLive = new Intent(getActivity(), TextLivingActivity.class);
                        intentTextLive.putExtra("id", tempId);
                        startActivity(intentTextLive);
                    }
                });
            }
            // Posts the first rotator step one interval out. From then on the handler re-posts
            // itself, so later loads only replace the slides.
            if (isFirst) {
                handler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
            }
            isFirst = false;

        }
    }

    /**
     * Drives the text rotator. Message 2 shows the next child and posts itself again after
     * TIME_INTERVAL, so once started the chain repeats every 5 seconds until onDestroyView removes
     * it. It always reads the field, so after the view is rebuilt it drives whichever ViewAnimator
     * fvbView last assigned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Any other message id is ignored.
                case 2:
                    // A null viewAnimator ends the chain, because the re-post happens only inside
                    // this check.
                    if (viewAnimator != null) {
                        viewAnimator.setOutAnimation(ContextUtil.getContext(), R.anim.slide_up_out);
                        viewAnimator.setInAnimation(ContextUtil.getContext(), R.anim.slide_down_in);
                        viewAnimator.showNext();
                        handler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
                    }
                    break;
            }
        }
    };


    /**
     * Posts an empty JSON body. On code 200 the same list feeds both the rotating single line and
     * the full vertical list in rvTextBanner, and onClick switches between the two.
     */
    private void initBannnerText() {
        // Gson serializes a bare Object as an empty JSON object, {}.
        Object object = new Object();
        RequestBody j = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(object));
        String authorization = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");

        ApiService apiService = NetWorkManager.getApiService();
        Observable<BannerTextResult> observable = apiService.getBannerText(j, authorization);
        observable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<BannerTextResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(BannerTextResult bannerTextResult) {
                if (null != bannerTextResult) {
                    LogUtils.e("TAG", "---onNext---" + bannerTextResult.toString());
                    int code = bannerTextResult.code;
                    // The rotator's TextViews need the host activity: a response that comes after
                    // the fragment has left is dropped.
                    if (200 == code && isAdded()) {

                        initLunBoWenZi(bannerTextResult);

                        HomeTextBanAdapter smsAdapter = new HomeTextBanAdapter(getActivity(), bannerTextResult.data);
                        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
                        ll.setOrientation(LinearLayoutManager.VERTICAL);
                        rvTextBanner.setLayoutManager(ll);
                        rvTextBanner.setAdapter(smsAdapter);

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
     * Requests one page of live broadcasts with broadcastType 1 and shows them in a horizontal
     * list. The callers here pass page 1 with a page size of 999.
     */
    public void initLiveList(int page, int pagesize) {
        HomeLiveListRequest homeLiveListRequest = new HomeLiveListRequest();
        homeLiveListRequest.page = page;
        homeLiveListRequest.pageSize = pagesize;
        homeLiveListRequest.broadcastType = 1;
        RequestBody j = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(homeLiveListRequest));
        String authorization = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        LogUtils.e("TAG", "---initLiveList---");
        LogUtils.e("TAG", "---initLiveList---");
        ApiService apiService = NetWorkManager.getApiService();
        Observable<HomeLiveListResult> observable = apiService.getHomeLiveList(j, authorization);
        observable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<HomeLiveListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(HomeLiveListResult bean) {
                if (null != bean) {
                    LogUtils.e("TAG", "---onNext---" + bean.toString());
                    int code = bean.code;
                    // An empty records list leaves the previous adapter in place.
                    if ((200 == code) && (null != bean) && (bean.data.records.size() > 0)) {
                        HomeLiveListAdapter liveAdapter = new HomeLiveListAdapter(getActivity(), bean.data.records);
                        LinearLayoutManager llp = new LinearLayoutManager(getActivity());
                        llp.setOrientation(LinearLayoutManager.HORIZONTAL);
                        // The check covers a call that comes before fvbView has bound the list.
                        if (rvLiveList != null) {
                            rvLiveList.setLayoutManager(llp);
                            rvLiveList.setAdapter(liveAdapter);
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
     * Loads the gold-pool tactics and builds one tab page per record. Each page is a
     * HomeGoldPoolTemplateFragment given its index and the full record list, and its tab text is
     * that record's tacticName.
     */
    public void initGoldPool(int page, int pagesize) {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Unlike the other requests, this one sends a map of string parameters rather than a JSON
        // body. The token, the app version name and the fixed value "1" go as separate arguments.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("limitNum", "100");
        stringStringHashMap.put("page", "100");
        stringStringHashMap.put("pageSize", "100");

        String authorization = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");

        ApiService apiService = NetWorkManager.getApiService();
        String versionName = AppInforUtil.getAppVersionName(getActivity());
        Observable<HomeGoldPoolResult> observable = apiService.getHomeGoldPoolList(stringStringHashMap, authorization, versionName, "1");
        observable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<HomeGoldPoolResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(HomeGoldPoolResult bean) {
                if (null != bean) {
                    LogUtils.e("TAG", "---onNext---" + bean.toString());
                    int code = bean.code;
                    // The pages go to this fragment's child FragmentManager, which exists only
                    // while it is attached: a response that comes after it has left is dropped.
                    if (200 == code && isAdded()) {
                        HomeGoldPoolResult.DataDTO data = bean.data;
                        ArrayList<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO> records = data.tacticResponseList.records;

                        for (int i = 0; i < records.size(); i++) {
                            // add(i, ...) on a list that starts empty at i = 0 appends in order.
                            // That keeps title i paired with page i: three records give titles 0
                            // to 2 and pages 0 to 2.
                            titles.add(i, records.get(i).tacticName);
                            fragments.add(HomeGoldPoolTemplateFragment.newInstance(i, records));
                        }

                        // The pages are nested in this fragment, so they go to its child
                        // FragmentManager, as the bottom pager's do.
                        adapter = new BasePagerAdapter(getChildFragmentManager(), titles, fragments);

                        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the
                        // tab count equals the number of records.
                        if (mViewPager2 != null) {
                            mViewPager2.setAdapter(adapter);
                            mTabLayout2.setupWithViewPager(mViewPager2);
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
     * Requests the followed-investor records with the given page and pageSize, then shows at most
     * four of them in a horizontal list.
     */
    public void initFollowInvest(int page, int pagesize) {
        HomePageSizeRequest request = new HomePageSizeRequest();
        request.page = page;
        request.pageSize = pagesize;
        RequestBody j = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        String authorization = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        LogUtils.e("TAG", "---initLiveList---");
        ApiService apiService = NetWorkManager.getApiService();
        Observable<HomeBullPeopleResult> observable = apiService.getHomeBullPeopleList(j, authorization);
        observable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<HomeBullPeopleResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(HomeBullPeopleResult bean) {
                if (null != bean) {
                    LogUtils.e("TAG", "---onNext---" + bean.toString());
                    int code = bean.code;
                    if ((200 == code) && (null != bean) && (bean.data.records.size() > 0)) {
                        List<HomeBullPeopleResult.DataDTO.RecordsDTO> DTOList = bean.data.records;
                        // homebull People 最多显示4个
                        if (bean.data.records.size() > 4) {
                            // subList returns a view of the response list. For example, seven
                            // records give positions 0 to 3, the first four.
                            DTOList = bean.data.records.subList(0, 4);
                        }
                        HomeFollowInvestListAdapter liveAdapter = new HomeFollowInvestListAdapter(getActivity(), DTOList);
                        LinearLayoutManager llp = new LinearLayoutManager(getActivity());
                        llp.setOrientation(LinearLayoutManager.HORIZONTAL);
                        if (rvFolowInvest != null) {
                            rvFolowInvest.setLayoutManager(llp);
                            rvFolowInvest.setAdapter(liveAdapter);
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
     * Subscribe, message and customer service send a logged-out user to login and return without
     * opening their screen. Search, the two list links, the to-top button, the floating button and
     * the banner toggles need no login.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home_research:
                Intent intentSearch = new Intent(getActivity(), SearchStockActivity.class);
                startActivity(intentSearch);
                break;

            case R.id.iv_customer_service:

                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(getActivity());
                    return;
                }
                int userId = SpTools.getInt(BaseApplication.getAppContext(), "user_id", -1);
                String type = "1001";
                String deviceToken = SpTools.getString(BaseApplication.getAppContext(), "device_token", "");
                LogUtils.e("HomeActivity---deviceToken---" + deviceToken);
                // A device id is created only once and then stored, so later visits to customer
                // service send the same value.
                if (TextUtils.isEmpty(deviceToken)) {
                    deviceToken = UUID.randomUUID().toString();
                    SpTools.setString(BaseApplication.getAppContext(), "device_token", deviceToken);
                }

                // The user id, the device id and loginType=1 are appended to the URL as query
                // parameters.
                String url = UrlConstantH5.H5_CUSTOMER_SERVICE + "?userId=" + userId + "&deviceId=" + deviceToken + "&loginType=" + 1;
                WebViewActivity.startActivity(type, url, getActivity());
                break;

            case R.id.iv_home_subscribe:
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(getActivity());
                    return;
                }
                Intent intentScbcribe = new Intent(getActivity(), SubcribeMainActivity.class);
                startActivity(intentScbcribe);
                break;

            //消息
            case R.id.iv_home_message:
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(getActivity());
                    return;
                }
                Intent intentSysMess = new Intent(getActivity(), SystemMessageActivity.class);
                startActivity(intentSysMess);

                break;

            //滚动到顶部并恢复顶部布局
            case R.id.iv_home_to_bottom:
                // Scrolls to the top and then restores the top layout: llTop is shown, llBotom is
                // hidden if it is set, and the to-top button gives way to the subscribe button.
                scrollHome.fullScroll(View.FOCUS_UP);
                // The replacement touch listener returns false, so touches go on to the scroll
                // view's own handling, and any listener set earlier no longer acts.
                scrollHome.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                llTop.setVisibility(View.VISIBLE);
                if (llBotom != null) {
                    llBotom.setVisibility(View.GONE);
                }
                ivToBottom.setVisibility(View.GONE);
                ivHomeSubscribe.setVisibility(View.VISIBLE);
                break;

            case R.id.fab_aiindex:
                toWx();
                break;

            case R.id.iv_follow_list:
                String type2 = "1007";
                String url2 = UrlConstantH5.H5_FOLLOW_INVEST_LIST;
                WebViewActivity.startActivity(type2, url2, mActivity);
                break;


            case R.id.gold_pool_more:

                String type3 = "1012";
                String url3 = UrlConstantH5.H5_GOLD_POOL_LIST;
                WebViewActivity.startActivity(type3, url3, mActivity);
                break;

            case R.id.iv_banner_text_one:
                // This button collapses the banner to the single rotating line. The
                // iv_banner_text_more case below shows the full vertical list instead.
                rlTextShow.setVisibility(View.GONE);
                rlTextSingle.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_banner_text_more:
                rlTextShow.setVisibility(View.VISIBLE);
                rlTextSingle.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * 跳转到微信
     */
    private void toWx() {
        // Opens a fixed URL in WebViewActivity with type "1006", the same way the other web links
        // open.
        String type = "1006";
        String url = "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER";
        WebViewActivity.startActivity(type, url, mActivity);
    }
}
