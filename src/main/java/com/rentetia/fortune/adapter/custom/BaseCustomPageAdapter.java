/*
 * Feeds a fixed list of BaseVmVbFragment pages to a ViewPager through FragmentStatePagerAdapter
 * and records, by position, the instance the pager actually uses, so getFragment can return the
 * live page. The page count and getItem both come straight from the list passed to the
 * constructor.
 */
package com.rentetia.fortune.adapter.custom;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.marketmain.base.fragment.BaseVmVbFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  @description 通用的FragmentStatePagerAdapter，按位置记录已实例化的Fragment
 */
public class BaseCustomPageAdapter extends FragmentStatePagerAdapter {
    private List<BaseVmVbFragment> list_fragment = new ArrayList<>();
    private Map<Integer, BaseVmVbFragment> map = new HashMap<>();

    public BaseCustomPageAdapter(FragmentManager fm, List<BaseVmVbFragment> list_fragment) {
        super(fm);
        this.list_fragment = list_fragment;
        map.clear();
    }

    @Override
    public BaseVmVbFragment getItem(int position) {
        return list_fragment.get(position);
    }

    /**
     * Returns null for a position the pager has not yet instantiated.
     */
    public BaseVmVbFragment getFragment(int position) {
        return map.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The super call may hand back a fragment the adapter already holds instead of calling
        // getItem, so the returned instance, not the list entry, is stored.
        BaseVmVbFragment bf = (BaseVmVbFragment) super.instantiateItem(container, position);
        map.put(position, bf);
        return bf;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
