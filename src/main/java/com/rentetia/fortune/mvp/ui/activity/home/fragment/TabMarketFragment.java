/*
 * Builds a market screen from a tab strip over a paging panel of child pages, whose titles come
 * from the stock_list string array. initView inflates the layout only once and returns the same
 * root on later calls. initData loads the titles, then builds the indicator and the pager, which
 * both read them. Tapping a title scrolls the panel, and panel scrolling moves the indicator
 * through ViewPagerHelper. N posts EventIsVisible(false), P posts EventIsVisible(true) after its
 * first call, and a throttled tap on the search icon calls f with a fixed path.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvovik.android.stock.util.DensityUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.EventBusManager;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventIsVisible;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageCotrunInfo;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PlateTabFragment;
import com.rentetia.fortune.mvp.ui.adapter.TabPagerAdapter;

import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabMarketFragment extends BaseFragment {

    /**
     * Set by TabMarketFragment_ViewBinding from the inflated root and nulled when it unbinds, so
     * these fields are null outside that span.
     */
    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;

    @BindView(R.id.uv_market_panel)
    UltraViewPager uvMarketPanel;

    @BindView(R.id.vw_top_bar)
    View vwTopBar;

    @BindView(R.id.iv_search_marker)
    ImageView ivSearchMarker;

    private View rootView;

    /**
     * Never set back to true, so only the first P call on this instance posts nothing.
     */
    private boolean skipFirstResume = true;

    /**
     * Its length sets both the tab count and the offscreen page limit. Title i is shown over the
     * page that createPage returns for position i.
     */
    private String[] stockNames;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void I() {
        // Pads vwTopBar by the status bar height so the bar content is not drawn under the now
        // transparent status bar.
        ImmersionBar.with(getActivity())
                .transparentStatusBar()
                .titleBar(vwTopBar, true)
                .statusBarDarkFont(true, 0.3f)
                .init();
    }

    @Override
    public void N() {
        EventBusManager.getInstance().post(new EventIsVisible(false));
    }

    // The first call is skipped; later calls report the page as visible again.
    @Override
    public void P() {
        if (skipFirstResume) {
            skipFirstResume = false;
        } else {
            EventBusManager.getInstance().post(new EventIsVisible(true));
        }
    }

    // The root view is inflated once and reused, detached from its previous parent.
    @Override
    public View initView(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab_market, container, false);
        } else {
            // On a repeat call the cached view may still sit in the container of the old view
            // hierarchy. Android refuses to add a view that already has a parent, so it is
            // detached first.
            ViewGroup unWantedParent = (ViewGroup) rootView.getParent();
            if (unWantedParent != null) {
                unWantedParent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come first: initViewPager reads stockNames.length, and setTitles would receive null
        // if the array were still unset.
        stockNames = getResources().getStringArray(R.array.stock_list);
        initIndicator();
        initViewPager();
        // throttleFirst passes one tap and drops further taps for 500 ms, so taps at 0, 200 and
        // 600 ms fire twice, at 0 and 600. The lifecycle binding disposes the subscription along
        // with this fragment.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivSearchMarker)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(unused -> f("/search/details"));
    }

    private void initViewPager() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment createFragment(int position) {
                return createPage(position);
            }
        };
        tabPagerAdapter.setTitles(stockNames);
        uvMarketPanel.setAdapter(tabPagerAdapter);
        // A limit equal to the page count keeps every page alive. With three pages the limit is 3,
        // beyond the two neighbours any page can have.
        uvMarketPanel.setOffscreenPageLimit(stockNames.length);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stockNames == null ? 0 : stockNames.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 23 dp width set below instead of
                // following the title width. The separate start and end interpolators let the
                // line's two ends move at different speeds while paging.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(context, 23f));
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(context, 2f));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(stockNames[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setIsBold(true);

                int selectedColor = ContextCompat.getColor(context, R.color.tab_select_text_color);
                int normalColor = ContextCompat.getColor(context, R.color.blk_a);

                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setNormalColor(normalColor);

                // The indicator follows through the ViewPagerHelper binding, not through an update
                // here.
                simplePagerTitleView.setOnClickListener(view -> uvMarketPanel.setCurrentItem(index, true));

                return simplePagerTitleView;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miCenterTab, uvMarketPanel.getViewPager());
    }

    /**
     * Positions 0, 1 and 2 each get a new page instance; any other position yields null.
     */
    private BaseFragment createPage(int index) {
        BaseFragment page = null;
        switch (index) {
            case 0:
                page = new PageMarket();
                break;
            case 1:
                page = new PageCotrunInfo();
                break;
            case 2:
                page = new PlateTabFragment();
                break;
        }
        return page;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean L() {
        return true;
    }
}
