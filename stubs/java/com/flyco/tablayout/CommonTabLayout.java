// Stand-in for FlycoTabLayout (not served): tab strip built from CustomTabEntity items, not tied to a pager.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabBar {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        List<CharSequence> names = new ArrayList<>();
        // Only titles appear; FlycoTabLayout's CommonTabLayout also shows each entity's selected
        // or unselected icon.
        for (CustomTabEntity e : tabEntities) names.add(e.getTabTitle());
        buildTabs(names);
    }
}
