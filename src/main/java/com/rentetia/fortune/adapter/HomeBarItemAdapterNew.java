package com.rentetia.fortune.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentetia.fortune.fragment.home.HomeBaseFragment;

import java.util.List;

/**
 * 首页资讯栏目的Fragment适配器: one page per news column fragment, in the caller's list order.
 * The caller's list is kept as given. Pages are keyed by their category id, so a category shown
 * at a position another one held before gets its own page, not the one kept for that position.
 */
public class HomeBarItemAdapterNew extends FragmentPagerAdapter {

    private final List<HomeBaseFragment> list_fragment;
    private final List<Integer> categoryIds;

    public HomeBarItemAdapterNew(FragmentManager fm, List<HomeBaseFragment> list_fragment, List<Integer> categoryIds) {
        super(fm);
        this.list_fragment = list_fragment;
        this.categoryIds = categoryIds;
    }

    @Override
    public long getItemId(int position) {
        return categoryIds.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }
}
