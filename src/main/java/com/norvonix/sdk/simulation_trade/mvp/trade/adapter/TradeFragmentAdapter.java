/*
 * Backs a view pager whose page count is the number of titles held. A subclass supplies each page
 * through createFragment, and getPageTitle returns the title at the same position. The three
 * setters all end in setTitleList, which replaces the whole list and notifies the pager so it
 * counts its pages again. A null list or array leaves no pages.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager adapter of the trade screens: one page per title, each page made by createFragment.
 */
public abstract class TradeFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles = new ArrayList<>();

    public TradeFragmentAdapter(FragmentManager fm) {
        // Only the page in view is resumed; the pager holds the other pages at most at the started
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract BaseFragment createFragment(int position);

    public void setTitleList(List<String> titleList) {
        titles.clear();
        if (titleList != null) {
            titles.addAll(titleList);
        }
        notifyDataSetChanged();
    }

    public void setTitles(String[] titleArray) {
        setTitleList(titleArray == null ? null : Arrays.asList(titleArray));
    }

    public void setTabTitles(String[] titleArray) {
        setTitles(titleArray);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
