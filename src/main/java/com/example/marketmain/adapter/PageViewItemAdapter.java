/*
 * Pager adapter whose pages come from createFragment and whose page count comes from titles set
 * after construction. A non-empty title array is preferred over the title list. Pages are never
 * destroyed, and instantiateItem casts every page to BaseVmVbFragment, so each page must extend
 * it.
 */
package com.example.marketmain.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.marketmain.base.fragment.BaseVmVbFragment;
import com.example.marketmain.util.CollectionUtils;

import java.util.List;

public class PageViewItemAdapter extends FragmentPagerAdapter {
    //标签栏整体,与下方viewpager左右滑动栏名称一一对应
    private String[] mTitleArrays;
    /**
     * Used for the page count only when mTitleArrays is null or empty.
     */
    private List<String> mTitleList;

    public PageViewItemAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object obj) {
        // A page owns a view only when its fragment has a view and that view is the same instance.
        return obj != null && ((Fragment) obj).getView() != null && ((Fragment) obj).getView() == v;
    }

    public void setTitleArrays(String[] titleArray) {
        this.mTitleArrays = titleArray;
    }

    /**
     * 设置标题
     */
    public void setTitleList(List<String> mTitleList) {
        this.mTitleList = mTitleList;
    }

    /**
     * Because super is not called, FragmentPagerAdapter never detaches the fragment, so a page
     * keeps its view after being scrolled away.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it finds no fragment already stored for the
        // position, so createFragment runs once per page.
        return createFragment(position);
    }

    @Override
    public int getCount() {
        // Example: a three-title array gives three pages even when mTitleList holds five entries,
        // while an empty array falls through to the list.
        if (mTitleArrays != null && mTitleArrays.length > 0) {
            return mTitleArrays.length;
        }else if (CollectionUtils.isNotEmpty(mTitleList)) {
            return mTitleList.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BaseVmVbFragment fragment;
        try {
            // The cast requires every page returned by getItem to be a BaseVmVbFragment; any other
            // fragment type raises ClassCastException.
            fragment = (BaseVmVbFragment) super.instantiateItem(container, position);
        } catch (Exception e) {
            e.printStackTrace();
            fragment = (BaseVmVbFragment) super.instantiateItem(container, position);
        }
        return fragment;
    }

    /**
     * 创建Fragment方法
     */
    public BaseVmVbFragment createFragment(int position) {
        return null;
    }
}
