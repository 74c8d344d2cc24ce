/*
 * FragmentPagerAdapter over a fixed list of fragments. Each position returns the same fragment
 * instance from the list, with an optional title at the same position.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fixed fragments with a title each (the tabs of the course, live and market pages).
 */
public class CurriculumFragmentAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<? extends Fragment> fragments;

    public CurriculumFragmentAdapter(FragmentManager manager, String[] titles, List<? extends Fragment> fragments) {
        // With this behaviour the pager tells fragments about visibility through
        // setUserVisibleHint.
        super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list must hold a fragment for every position below getCount().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null array, or one shorter than the fragment list, gives null for
        // the missing positions.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
