/*
 * Pages through the caller's category fragments in list order, and the page count follows that
 * list's size.
 */
package com.rentetia.fortune.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentetia.fortune.fragment.videolive.LiveListTemplate2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表的Fragment适配器 (the pages of VideoLiveListActivity, one LiveListTemplate2Fragment per category)
 */
public class LiveBarItemAdapterNew2 extends FragmentPagerAdapter {

    /**
     * The empty initial list is always replaced by the list given to the constructor.
     */
    private List<LiveListTemplate2Fragment> list_fragment = new ArrayList<>();//fragment集合

    public LiveBarItemAdapterNew2(FragmentManager fm, List<LiveListTemplate2Fragment> list_fragment) {
        super(fm);
        this.list_fragment = list_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // This only delegates. FragmentPagerAdapter reuses a fragment that is already added for a
        // position, so getItem runs only the first time that position is built.
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The base class returns null, so this adapter gives no page titles.
        return super.getPageTitle(position);
    }
}
