/*
 * A pager adapter that takes its page count from a title list and its pages from createFragment,
 * which returns null here. Before each page is instantiated, any fragment already registered under
 * that page's tag is removed, and the removal runs at once. The base adapter then finds no
 * existing fragment and asks getItem for a new one. findFragment uses the same tag helper to look
 * up a page's current fragment.
 */
package com.github.paolorotolo.appintro;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Method;
import java.util.List;

public class PageNewAdapter extends FragmentPagerAdapter {

    private List<String> mTitleList;
    private FragmentManager fragmentManager;


    @SuppressLint("WrongConstant")
    public PageNewAdapter(@NonNull FragmentManager fm) {
        // The flag 1 is the behavior where only the current page's fragment is resumed; passing a
        // raw int is why the lint check is suppressed.
        super(fm, 1);
        fragmentManager = fm;
    }

    // Builds the tag the adapter gives its fragments, via its private makeFragmentName
    private String getFragmentTag(int viewId, int id) {
        try {
            Class[] param = {int.class, long.class};
            Method declaredMethod = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName", param);
            declaredMethod.setAccessible(true);
            // The int id is boxed into the long parameter, and on any reflection failure the empty
            // string below is returned as the tag.
            return (String) declaredMethod.invoke(this, viewId, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void removeFragment(ViewGroup container, int index) {
        String tag = getFragmentTag(container.getId(), index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null)
            return;

        FragmentTransaction trans = fragmentManager.beginTransaction();
        trans.remove(fragment);
        trans.commit();
        fragmentManager.executePendingTransactions();
    }

    public Fragment findFragment(int containerViewId, int index) {
        return fragmentManager.findFragmentByTag(getFragmentTag(containerViewId, index));
    }


    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (mTitleList != null && mTitleList.size() > 0) {
            return mTitleList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment mFragment = null;
        try {
            removeFragment(container, position);
            mFragment = (Fragment) super.instantiateItem(container, position);
        } catch (Exception ex) {
            // A failure in either the removal or the creation is rethrown as IllegalStateException
            // naming the page position.
            throw new IllegalStateException("Unable to instantiate page " + position, ex);
        }
        return mFragment;
    }


    public void setTitleList(List<String> list) {
        mTitleList = list;
    }

    public Fragment createFragment(int index){
        return null;
    }

}
