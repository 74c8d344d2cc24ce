/*
 * Hosts a two-page curriculum pager under a tab strip. initData first loads the tab titles from a
 * string array while building the indicator. It then builds the pager adapter with those same
 * titles, so the two setup methods must run in that order. A tap on a title moves the pager, and
 * ViewPagerHelper feeds pager scrolls back to the indicator, so the two stay in step. A sticky
 * EventCurricukum selects the second page, either at once or through startPage when the pager
 * isn't bound yet; the inflated root view is cached and handed back on later initView calls.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.evvovik.android.stock.util.DensityUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.integration.EventBusManager;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventCurricukum;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageAllCurriculum;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageHaveBought;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

public class TabCurriculumFragment extends BaseFragment {


    /**
     * Inflated once and returned again on later initView calls instead of being inflated anew.
     */
    private View rootView;

    @BindView(R.id.uv_curriculum_panel)
    UltraViewPager uvCurriculumPanel;
    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;
    @BindView(R.id.vw_top_bar)
    View vwTopBar;

    /**
     * Page to open once the pager has an adapter. The default 0 leaves the first page showing, and
     * onEventCurricukum sets it to 1.
     */
    private int     startPage;
    /**
     * Titles from R.array.curriculum_list, shared by the indicator and the pager adapter. It stays
     * null until setupTabIndicator runs.
     */
    private String[] tabTitles;


    @Override
    public boolean L() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent component) {

    }


    /**
     * Builds both pages and attaches them to the pager, so tabTitles must already be loaded by
     * setupTabIndicator. The child fragment manager is used because the pages live inside this
     * fragment.
     */
    private void setupViewPager() {

        FragmentManager supportFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(createPage(0));
        fragments.add(createPage(1));

        CurriculumFragmentAdapter fragmentAdapter = new CurriculumFragmentAdapter(supportFragmentManager, tabTitles, fragments);
        uvCurriculumPanel.setAdapter(fragmentAdapter);
        // With two pages the limit is 2, so neither page is torn down when the user switches
        // between them.
        uvCurriculumPanel.setOffscreenPageLimit(fragments.size());

        // Applies a page asked for by an event that came before the adapter existed, since there
        // were no pages to select then.
        if (startPage != 0) {
            uvCurriculumPanel.setCurrentItem(startPage);
        }

    }

    private void setupTabIndicator() {
        tabTitles = getResources().getStringArray(R.array.curriculum_list);


        CommonNavigator commonNavigator = new CommonNavigator(

                getContext());
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against titles not yet loaded; zero titles means no tabs are drawn.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 23dp width set below rather than
                // matching the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dp2px(context, (float) 23));
                indicator.setLineHeight(DensityUtil.dp2px(context, (float) 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // The accelerating start and the decelerating end (factor 2) make the line's two
                // ends move at different rates while paging.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so it always falls within tabTitles.
                simplePagerTitleView.setText(tabTitles[index]);
                // Selected titles show at 17 and unselected ones at 15, all bold.
                simplePagerTitleView.setSelectTextSize(17);
                simplePagerTitleView.setUnSelectTextSize(15);
                simplePagerTitleView.setIsBold(true);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_a));
                // A tap only moves the pager; the indicator then follows through the binding made
                // at the end of this method.
                simplePagerTitleView.setOnClickListener(v -> {
                    uvCurriculumPanel.setCurrentItem(index);
                });


                return simplePagerTitleView;
            }
        });
        miCenterTab.setNavigator(commonNavigator);

        // Hooks pager scroll and selection callbacks to the indicator, so swipes update the
        // highlighted tab.
        ViewPagerHelper.bind(miCenterTab, uvCurriculumPanel.getViewPager());
    }

    /**
     * Maps a page position to its fragment: 0 gives PageHaveBought and 1 gives PageAllCurriculum.
     * setupViewPager only asks for these two.
     */
    private Fragment createPage(int position) {
        switch (position) {
            case 0:
                return new PageHaveBought();
            case 1:
                return new PageAllCurriculum();
            default:
                return null;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here, because setupViewPager passes tabTitles, which setupTabIndicator
        // fills, to the adapter.
        setupTabIndicator();
        setupViewPager();

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {

        // A view can have only one parent, so a cached root is first detached from its old
        // container. Otherwise adding it again would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab_curriculum, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


    /**
     * Makes the status bar transparent, fits vwTopBar to it and asks for dark status-bar text.
     */
    @Override
    public void I() {
        ImmersionBar.with(getActivity()).transparentStatusBar()
                .titleBar(vwTopBar, true)
                .statusBarDarkFont(true, 0.3f)
                .init();

    }

    @Override
    public void setData(@Nullable Object result) {

    }

    // 收到粘性事件后将其移除，并切换到第二页
    @Subscribe(sticky = true)
    public void onEventCurricukum(EventCurricukum curricukum) {
        EventBusManager.getInstance().removeStickyEvent(EventCurricukum.class);
        startPage = 1;
        // The event may arrive before the views are bound. In that case only startPage is stored,
        // and setupViewPager applies it later.
        if (uvCurriculumPanel != null) {
            uvCurriculumPanel.setCurrentItem(startPage);

        }

    }
}
