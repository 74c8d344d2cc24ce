/*
 * Feeds a ViewPager with fragments from a caller-supplied list and titles from a parallel array,
 * both replaceable through setters that only swap the fields, so callers must call
 * notifyDataSetChanged themselves. destroyItem does nothing, so fragments scrolled away are not
 * detached and keep their views, while the resume-only-current behavior still limits the resumed
 * state to the visible page.
 */
package com.example.marketmain.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 市场移动跳跃切换
 */
public class MarketPanelAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private String[] titleArray;

    public MarketPanelAdapter(FragmentManager fm, String[] titleArray, List<Fragment> fragmentList) {
        /**
         * FragmentPagerAdapter与FragmentStatePagerAdapter区别:
         *      前者跳转页面切换Fragment不会重新走生命周期，后者会重新走生命周期
         */
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titleArray = titleArray;
        this.fragmentList = fragmentList;
    }

    public void setFragmentData(List<Fragment> fragments) {
        this.fragmentList = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不执行父类方法，用于切换不同界面时不销毁
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Fragment fragment = (Fragment) object;
        // Matching is by identity of the fragment's root view, so a fragment whose view is not yet
        // created never matches.
        return fragment.getView() != null && fragment.getView() == view;
    }

    public void setTitleArrayData(String[] array) {
        this.titleArray = array;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titleArray != null) {
            // The array must be at least as long as the fragment list; a shorter one throws
            // ArrayIndexOutOfBoundsException for the extra pages.
            return titleArray[position];
        } else {
            return "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentList != null) {
            return fragmentList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (fragmentList != null) {
            return fragmentList.size();
        } else {
            return 0;
        }
    }
}
