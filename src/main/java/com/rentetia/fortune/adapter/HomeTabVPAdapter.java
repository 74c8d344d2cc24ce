package com.rentetia.fortune.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter of the home tab's pages (精选, 资讯, 直播); the titles come from the tab bar. Only
 * the visible page is resumed, so each page loads its data when it is first shown.
 */
public class HomeTabVPAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public HomeTabVPAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
