/*
 * Pages SubListFragment instances, with tab titles taken by position from a parallel list, through
 * FragmentStatePagerAdapter.
 */
package com.rentetia.fortune.adapter.custom;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rentetia.fortune.fragment.subcribe.SubListFragment;

import java.util.List;

public class SubPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    private List<SubListFragment> mFragmentList;

    public SubPagerAdapter(FragmentManager fm, List<String> mTitles, List<SubListFragment> mFragmentList) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public SubListFragment getItem(int position) {
        // Returns null only for an empty list, where getCount already reports 0.
        return mFragmentList.size() != 0 ? mFragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same position as fragments, so the title list must be at least as
        // long as the fragment list.
        return mTitles.size() != 0 ? mTitles.get(position) : "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 页面移出时不销毁
    }
}
