package com.rentetia.fortune.mvp.ui.activity.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.fortune.R;

/**
 * The five tabs of HomeActivity's bottom bar (home, market, watch-list, courses, me): the icon of
 * each tab when not selected and when selected, and the tab's view (icon over name).
 */
public final class BottomTabs {
    public static final int[] NORMAL_ICONS = {R.drawable.ic_tab_home_n, R.drawable.ic_tab_market_n,
            R.drawable.ic_tab_optional_n, R.drawable.ic_tab_curriculum_n, R.drawable.ic_tab_user_n};
    public static final int[] SELECTED_ICONS = {R.drawable.ic_tab_home_s, R.drawable.ic_tab_market_s,
            R.drawable.ic_tab_optional_s, R.drawable.ic_tab_curriculum_s, R.drawable.ic_tab_user_s};
    private static final int[] NAMES = {R.string.tab_home, R.string.tab_market, R.string.tab_optional,
            R.string.tab_curriculum, R.string.tab_user};

    private BottomTabs() {
    }

    public static View createTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_tab, null);
        ((ImageView) view.findViewById(R.id.iv_bottom_icon)).setImageResource(NORMAL_ICONS[position]);
        ((TextView) view.findViewById(R.id.tv_bottom_name)).setText(NAMES[position]);
        return view;
    }
}
