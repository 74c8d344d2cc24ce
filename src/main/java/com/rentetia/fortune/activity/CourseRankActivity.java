/*
 * Shows a course ranking screen with three tabs, each a CourseRankFragment created from an id
 * string. onCreate builds id/title pairs, turns each pair into a tab title and a fragment at the
 * same index, and passes both lists to a pager adapter linked to the tab strip. The activity is
 * its own click listener, and the back icon finishes it.
 */
package com.rentetia.fortune.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.fortune.R;
import com.rentetia.fortune.fragment.course.CourseRankFragment;
import com.rentetia.fortune.util.TablayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseRankActivity extends BaseActivity implements View.OnClickListener {
    public SlidingTabLayout mTabLayout;
    public ViewPager mViewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private mPagerAdapter adapter;
    ImageView ivBack;
    TextView tvTitle;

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
        setContentView(R.layout.activity_course_rank);
        initImmersionBar();
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("课程排行榜");

        mTabLayout = findViewById(R.id.tb_course_type2);
        mViewPager = findViewById(R.id.vp_course2);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Tab order follows this list: "热门课程" with id "2", "评分最高" with id "1", then "最新发布" with an
        // empty id, which is passed to the fragment as is.
        List<TestBean> list = new ArrayList<>();
        TestBean test1 = new TestBean();
        test1.id = "2";
        test1.title = "热门课程";

        TestBean test2 = new TestBean();
        test2.id = "1";
        test2.title = "评分最高";

        TestBean test3 = new TestBean();
        test3.id = "";
        test3.title = "最新发布";

        list.add(test1);
        list.add(test2);
        list.add(test3);

        // Using the same index for both lists keeps titles and fragments aligned; for example, i =
        // 1 puts "评分最高" and the fragment for "1" at tab 1.
        for (int i = 0; i < list.size(); i++) {
            TestBean testBean = list.get(i);
            titles.add(i, testBean.title);
            fragments.add(CourseRankFragment.newInstance(testBean.id));
        }

        // Routes the back icon to this activity's onClick.
        ivBack.setOnClickListener(this);
        adapter = new mPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(adapter);
        TablayoutUtil.setTabLayoutWithViewPager(mTabLayout, mViewPager);
    }

    /**
     * Plain holder for one tab's id and title, used only while building the lists in onCreate.
     */
    class TestBean {
        public String id;
        public String title;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Same index-based mapping as in CourseMyActivity, reading the caller's lists by reference.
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
            return mFragmentList == null ? 0 : mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to an empty title only when the title list is empty.
            return mTitles.size() != 0 ? mTitles.get(position) : "";
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的 Fragment
        }

    }
}
