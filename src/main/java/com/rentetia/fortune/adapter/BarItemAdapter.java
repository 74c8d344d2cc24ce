package com.rentetia.fortune.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the live screens: fragment i under title i (fragments first, then titles, as
 * the live activities pass them).
 */
public class BarItemAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();

    public BarItemAdapter(FragmentManager fragmentManager, List<Fragment> list, List<String> li) {
        super(fragmentManager);
        list_fragment = list;
        list_title = li;
    }

    @Override
    public Fragment getItem(int i) {
        return list_fragment.get(i % list_title.size());
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position % list_title.size());
    }
}
