/*
 * Feeds a ViewPager with BaseChartFragment pages from a caller-supplied list and titles from a
 * parallel array; the setters only replace the fields, so callers must call notifyDataSetChanged
 * for the pager to see the change. destroyItem is empty, so chart fragments that leave the screen
 * stay attached with their views, and only the current page is resumed.
 */
package com.example.marketmain.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.marketmain.ui.stock.fragment.BaseChartFragment;

import java.util.List;

/**
 * 市场移动跳跃切换
 */
public class MarketPanelNewAdapter extends FragmentPagerAdapter {
    private List<BaseChartFragment> fragmentList;
    private String[] titleArray;

    public MarketPanelNewAdapter(FragmentManager fm, String[] titleArray,
                                 List<BaseChartFragment> fragmentList) {
        /*
          FragmentPagerAdapter与FragmentStatePagerAdapter区别:
         *      前者跳转页面切换Fragment不会重新走生命周期，后者会重新走生命周期
         */
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titleArray = titleArray;
        this.fragmentList = fragmentList;
    }

    public void setFragmentData(List<BaseChartFragment> fragments) {
        this.fragmentList = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不执行父类方法，用于切换不同界面时不销毁
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A null object or a fragment without a created view never matches; otherwise the
        // fragment's root view must be this exact view.
        return object != null && ((Fragment) object).getView() != null && ((Fragment) object).getView() == view;
    }

    public void setTitleArrayData(String[] array) {
        this.titleArray = array;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titleArray != null) {
            // Titles are read by the same position as fragments, so the array must cover every
            // page or this throws ArrayIndexOutOfBoundsException.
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
