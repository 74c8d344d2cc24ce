/*
 * Shows a horizontally paged set of home icons and rebuilds it from scratch each time setIconList
 * is called. With icons, it creates an UltraViewPager backed by IconPagerAdapter, sizes the
 * pager's height from the icon count, and adds the pager as its only child. With a null or empty
 * list it hides itself. The constructor also runs the build while the list is still null, so a new
 * view starts out GONE until icons arrive.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.ui.adapter.IconPagerAdapter;

import java.util.List;

public class UIIconView extends RelativeLayout {

    private List<UIHomeIconEntity> iconList;

    public UIIconView(Context context) {
        this(context, null);
    }

    public UIIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initIcons();
    }

    private void initIcons() {
        removeAllViews();
        // The old pager is removed above, so every call replaces the content rather than adding to
        // it.
        if (null != iconList && iconList.size() > 0) {

            if (getVisibility()!=VISIBLE){
                setVisibility(VISIBLE);
            }
            UltraViewPager vw_banner = new UltraViewPager(getContext());
            vw_banner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            vw_banner.setInfiniteLoop(false);
            // Gives the pager, which is created in code, a fixed resource id.
            vw_banner.setId(R.id.vw_icon_list);
            IconPagerAdapter pagerAdapter = new IconPagerAdapter(getContext(), iconList);
            vw_banner.setAdapter(pagerAdapter);
            // Keeps up to two pages on each side of the current one alive.
            vw_banner.setOffscreenPageLimit(2);
            vw_banner.initIndicator();
            int height = 0;
            if (ListUtils.isNotEmpty(iconList)) {
                // Height steps with the icon count. For example, 3 icons give 85dp and 8 icons
                // give 151dp (85 + 66). 12 icons give 164dp (85 + 66 + 13), which leaves room for
                // the page indicator. Only that last case builds the indicator.
                if (iconList.size() <= 5) {
                    // one row
                    height = DensityUtil.dp2px(getContext(), 85);
                } else if (iconList.size() <= 10) {
                    // two rows
                    height = DensityUtil.dp2px(getContext(), 85 + 66);
                } else if (iconList.size() > 10) {
                    // two rows plus indicator
                    height = DensityUtil.dp2px(getContext(), 85 + 66 + 13);
                    //indicator
                    configureIndicator(vw_banner);
                }
            }

            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            height);
            addView(vw_banner, lp);
        }else{
            setVisibility(GONE);
        }
    }

    /**
     * Places the page dots centered along the bottom edge, with 4dp padding and 6dp top and bottom
     * margins. The settings are applied when build is called at the end.
     */
    private void configureIndicator(UltraViewPager vw_banner) {
        vw_banner.initIndicator();
        vw_banner.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL);
        vw_banner.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
        vw_banner.getIndicator().setNormalResId(R.mipmap.ic_normal_icon);
        vw_banner.getIndicator().setFocusResId(R.mipmap.ic_select_icon);
        vw_banner.getIndicator().setIndicatorPadding(DensityUtil.dp2px(getContext(), 4f));
        int margin = DensityUtil.dp2px(getContext(), 6f);
        vw_banner.getIndicator().setMargin(0, margin, 0, margin);
        vw_banner.getIndicator().build();
    }

    public void setIconList(List<UIHomeIconEntity> icons) {
        this.iconList = icons;
        initIcons();
    }
}
