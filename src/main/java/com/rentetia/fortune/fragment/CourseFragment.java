/*
 * Builds the course tab screen: a banner, two shortcut icons, and a ViewPager of course-type pages
 * with tabs above it. onCreateView inflates and wires the views, then requests the course types.
 * When the reply arrives with code 200, each type becomes a tab title and a
 * CourseTemplateFragment, and the pager and TabLayout are set up. The subscription is held in
 * mDisposable and disposed in onDestroyView, so the reply cannot reach a destroyed view.
 * Pull-to-refresh only shows the spinner briefly and reloads nothing.
 */
package com.rentetia.fortune.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.freeds.tool.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.base.BaseApplication;
import com.rentetia.lib.bean.CourseTypeResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.CourseMyActivity;
import com.rentetia.fortune.activity.CourseRankActivity;
import com.rentetia.fortune.fragment.course.CourseTemplateFragment;
import com.rentetia.fortune.module.BannerModel;
import com.rentetia.fortune.view.InnerView;
import com.rentetia.lib.net.ApiService;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 课程
 */

public class CourseFragment extends Fragment implements View.OnClickListener {

    private View mView;
    private RelativeLayout rlBar;
    public ImageView ivCourseRank;
    public ImageView ivCourseMy;
    private SwipeRefreshLayout refreshLayout;

    /**
     * These are parallel lists filled in the same loop: the title at index i names the page at
     * index i.
     */
    private List<String> mTitleDataList;
    private List<Fragment> fragments;
    private PagerAdapter adapter;
    private Disposable mDisposable;
    public MagicIndicator magicIndicator;
    public TabLayout mTabLayout2;
    public ViewPager mViewPager;

     public InnerView inwerview;
    public LinearLayout llBanner;


    /**
     * 初始化沉浸式布局
     */
    private void initImmersionBar() {
        ImmersionBar.with(requireActivity())
                .transparentStatusBar()
                .titleBar(rlBar)
                .statusBarDarkFont(false, 0.3f)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_course, container, false);
        rlBar = mView.findViewById(R.id.rl_bar);
        ivCourseRank = mView.findViewById(R.id.iv_course_rank);
        ivCourseRank.setOnClickListener(this::onClick);

        ivCourseMy = mView.findViewById(R.id.iv_course_my);
        ivCourseMy.setOnClickListener(this::onClick);

        refreshLayout = mView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh only stops the spinner after 1200 ms; no data is reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 1200);
            }
        });

        // Must come after rlBar is found, since it passes rlBar to the immersion bar as the title
        // bar.
        initImmersionBar();
        magicIndicator = mView.findViewById(R.id.magic_indicator);
        mTabLayout2 = mView.findViewById(R.id.tb_course_type2);
        mViewPager = mView.findViewById(R.id.vp_course);


        inwerview = mView.findViewById(R.id.inwerview);
        llBanner = mView.findViewById(R.id.item_home_pic_ll);
        // Fresh lists are made each time the view is created, so a rebuilt view does not append
        // types to the previous ones.
        fragments = new ArrayList<>();
        mTitleDataList = new ArrayList<>();

        // Fills llBanner and inwerview through BannerModel, independently of the course request
        // below.
        BannerModel.bannerView(getActivity(), 3, llBanner, inwerview);


        // Gson serializes a plain Object as "{}", so the request sends an empty JSON object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(new Object()));
        String token = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");
        ApiService apiService = NetWorkManager.getApiService();
        Observable<CourseTypeResult> observable = apiService.getCourseType(requestBody);
        observable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<CourseTypeResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroyView can cancel the request.
                mDisposable = d;
                LogUtils.e("TAG", "---onSubscribe---");

            }

            @Override
            public void onNext(CourseTypeResult bean) {
                if (bean != null) {
                    LogUtils.e("TAG", "---onNext---" + bean.toString());
                    int code = bean.code;
                    // Any other code, and a null bean, leave the pager without an adapter, so no
                    // tabs appear.
                    if (200 == code) {
                        List<CourseTypeResult.DataDTO> tempList = new ArrayList<>();
                        List<CourseTypeResult.DataDTO> dtoList = bean.data;
                        for(int i = 0; i<dtoList.size();i++){
                            mTitleDataList.add(i, dtoList.get(i).name);
                            // The type id is passed as a string; the second argument is empty.
                            fragments.add(CourseTemplateFragment.newInstance(dtoList.get(i).id + "", ""));
                        }


                        // getChildFragmentManager ties the pages to this fragment rather than to
                        // the activity.
                        adapter = new PagerAdapter(getChildFragmentManager(), mTitleDataList, fragments);
                        if(mViewPager!=null){
                            mViewPager.setAdapter(adapter);
                            // The tabs take their labels from the adapter's getPageTitle.
                            mTabLayout2.setupWithViewPager(mViewPager);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the pager stays empty and nothing retries.
                LogUtils.e("TAG", "---onError---");

            }

            @Override
            public void onComplete() {
                LogUtils.e("TAG", "---onComplete---");

            }
        });


        return mView;
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops the reply from touching views after they are gone.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Both icons route here, and each opens its activity through getActivity, which must still
        // be attached.
        switch (v.getId()) {
            case R.id.iv_course_my:
                Intent intentMy = new Intent(getActivity(),CourseMyActivity.class);
                getActivity().startActivity(intentMy);
                break;
            case R.id.iv_course_rank:
                //跳转排行榜
                Intent intent = new Intent(getActivity(), CourseRankActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }



    /**
     * ViewPager的适配器
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private List<String> mTitles;
        private List<Fragment> mFragmentList;

        public PagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragList) {
            super(fm);
            this.mTitles = titles;
            this.mFragmentList = fragList;

        }

        @NonNull
        @Override
        public Fragment getItem( int position) {
            // getCount reports the size of this same list, so pager positions stay within its
            // range.
            return mFragmentList.size() != 0 ? mFragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return mFragmentList == null ? 0 : mFragmentList.size();
        }

        /**
         * Leaving this empty skips FragmentPagerAdapter's detach, so every visited page keeps its
         * fragment view attached instead of being torn down when swiped out of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,  Object object) {
            // 不销毁页面
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to an empty title only when no titles exist.
            return mTitles.size() != 0 ? mTitles.get(position) : "";
        }
    }
}
