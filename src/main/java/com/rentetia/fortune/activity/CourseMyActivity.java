/*
 * Shows the user's purchased courses in two swipeable tabs: "未到期" (not expired) first and "已到期"
 * (expired) second. onCreate styles the status bar and builds parallel title and fragment lists
 * whose indexes must match. It then hands both lists to a pager adapter and links the tab strip to
 * the pager, and the back icon closes the activity.
 */
package com.rentetia.fortune.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.fortune.R;
import com.rentetia.fortune.fragment.course.CourseBuyTemplateFragment;
import com.rentetia.fortune.util.TablayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程（已到期/未到期列表）
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/CourseMyActivity")
public class CourseMyActivity extends BaseActivity {
    public SlidingTabLayout mTabLayout;
    public ViewPager mViewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private mPagerAdapter adapter;
    public ImageView ivBack;

    /**
     * Colours the status bar to match the course title bar and keeps light status-bar text.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.course_color_title_bg)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.3f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_my);
        initImmersionBar();
        mTabLayout = findViewById(R.id.tb_course_type);
        mViewPager = findViewById(R.id.vp_course);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        //标题

        titles.add(0, "未到期");
        titles.add(1, "已到期");
        ivBack = findViewById(R.id.iv_back);


        //标签对应Fragment，按照添加顺序
        fragments.add(CourseBuyTemplateFragment.newInstance(1));
        fragments.add(CourseBuyTemplateFragment.newInstance(0));
        adapter = new mPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(adapter);
        TablayoutUtil.setTabLayoutWithViewPager(mTabLayout, mViewPager);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Holds the caller's lists by reference and maps pager positions to fragments and titles by
     * index.
     */
    private class mPagerAdapter extends FragmentPagerAdapter {
        private List<String> mTitles;
        private List<Fragment> mFragmentList;

        public mPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragmentList) {
            super(fm);
            this.mTitles = titles;
            this.mFragmentList = fragmentList;
        }


        @Override
        public Fragment getItem(int position) {
            // Returns null only for an empty list; a position outside a non-empty list throws
            // IndexOutOfBoundsException.
            return mFragmentList.size() != 0 ? mFragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages here, although getItem would still throw on it.
            return mFragmentList == null ? 0 : mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.size() != 0 ? mTitles.get(position) : "";
        }

        /**
         * Does not call the base class, which would detach the fragment, so every tab's fragment
         * stays attached after it is swiped away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的 Fragment
        }

    }
}
