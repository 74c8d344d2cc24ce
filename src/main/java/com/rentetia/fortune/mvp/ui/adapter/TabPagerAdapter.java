package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager with one page a title: the page count is the number of titles and each page is made by
 * createFragment when the pager first needs it.
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[0];
    private final FragmentManager manager;

    public TabPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.manager = manager;
    }

    /**
     * The page already made for position in the pager with this view id (null when the pager has not
     * made it yet).
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(int viewId, int position) {
        return (T) manager.findFragmentByTag("android:switcher:" + viewId + ":" + getItemId(position));
    }

    public abstract Fragment createFragment(int position);

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        notifyDataSetChanged();
    }

    public String[] getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
