/*
 * Pager adapter that shows a caller-supplied list of fragments, with tab titles taken from a
 * parallel array. Both can be replaced through setters. A null list gives zero pages, and a null
 * array gives empty titles. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in
 * the resumed state.
 */
package com.example.marketmain.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PageMarketItemAdapter extends FragmentPagerAdapter {

    private String[] titleArray;
    private List<Fragment> fragmentList;

    public PageMarketItemAdapter(@NonNull FragmentManager fm, String[] titleArray, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titleArray = titleArray;
        this.fragmentList = fragmentList;
    }

    /**
     * Swapping the list does not notify the pager; notifyDataSetChanged must be called for the new
     * count to take effect.
     */
    public void  setFragmentData(List<Fragment> fragmentList  ){
        this.fragmentList = fragmentList;
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object obj) {
        // A page owns a view only when its fragment already has a view and that view is the same
        // instance.
        return obj != null && ((Fragment) obj).getView() != null && ((Fragment) obj).getView() == v;
    }

    public void setTitleArrayData(String[] titleArray) {
        this.titleArray = titleArray;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the array must be at least as long as the
        // fragment list.
        if(titleArray!=null){
            return titleArray[position];
        }else{
            return "";
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(fragmentList!=null){
            return fragmentList.get(position);
        }else{
            return null;
        }
    }


    @Override
    public int getCount() {
        if(fragmentList!=null){
            return fragmentList.size();
        }else{
            return 0;
        }
    }
}
