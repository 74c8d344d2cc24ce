/*
 * Pages fragments from a list owned by the caller through FragmentPagerAdapter, taking each tab
 * title from a second list at the same index. Both lists are kept by reference, so later changes
 * to the fragment list show through getCount and getItem.
 */
package com.rentetia.fortune.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {

    //标题
    public List<String> mTitles;
    //fragment集合
    public List<Fragment> mFragmentList;
    public BasePagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragList) {
        super(fm);
        mTitles = titles;
        mFragmentList = fragList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.size() != 0 ? mFragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    //空实现，不销毁已加载的fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives every tab an empty title. Otherwise, the title list needs an
        // entry for each fragment position.
        return mTitles.size() != 0 ? mTitles.get(position) : "";
    }
}
