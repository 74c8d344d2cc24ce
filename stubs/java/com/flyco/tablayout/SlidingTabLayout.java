// Stand-in for FlycoTabLayout (not served): tab strip bound to a ViewPager (or a ViewPager2 with a title
// list); titles come from the pager adapter's page titles (or the given list); tapping a tab turns the
// pager and paging selects the tab.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends TabBar {
    private ViewPager viewPager;
    private ViewPager2 viewPager2;
    private List<String> titleList;
    /**
     * Only page selection is followed, not scroll offsets; FlycoTabLayout also slides an indicator
     * and scrolls the selected tab into view.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    /** The pager listener's selection, also called directly to style a tab before any paging. */
    public void onPageSelected(int position) {
        updateSelection(position);
    }

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        titleList = null;
        bind(vp);
    }

    /**
     * Unlike FlycoTabLayout, which throws on null or empty titles or a title count different from
     * the page count, this checks nothing: a null array fails in the loop, and a mismatch only
     * changes the tab count.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        List<String> list = new ArrayList<>();
        for (String t : titles) list.add(t);
        titleList = list;
        bind(vp);
    }

    public void setViewPager(ViewPager2 vp2, String[] titles) {
        List<String> list = new ArrayList<>();
        for (String t : titles) list.add(t);
        titleList = list;
        unbind();
        viewPager2 = vp2;
        viewPager2.registerOnPageChangeCallback(pageCallback);
        currentTab = vp2.getCurrentItem();
        notifyDataSetChanged();
    }

    private void unbind() {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        if (viewPager2 != null) viewPager2.unregisterOnPageChangeCallback(pageCallback);
        viewPager = null;
        viewPager2 = null;
    }

    private void bind(ViewPager vp) {
        unbind();
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager (or the titles given). */
    public void notifyDataSetChanged() {
        List<CharSequence> names = new ArrayList<>();
        if (titleList != null) {
            names.addAll(titleList);
        } else if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                CharSequence t = adapter.getPageTitle(i);
                names.add(t == null ? "" : t);
            }
        }
        buildTabs(names);
    }

    @Override
    public void setCurrentTab(int index) {
        super.setCurrentTab(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index);
        if (viewPager2 != null && viewPager2.getCurrentItem() != index) viewPager2.setCurrentItem(index);
    }
}
