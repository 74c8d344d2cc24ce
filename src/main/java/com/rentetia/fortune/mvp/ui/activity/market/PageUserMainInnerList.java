/*
 * Shows a four-page swipeable screen with a tab strip above it, driven by a stock list passed in
 * through the launching intent. initData first stores that list and then calls initView. initView
 * builds one PageUserMainFragment, which receives the list, followed by three
 * PagePlateMainFragment pages, each given a plate type. It attaches them to the pager through
 * CurriculumFragmentAdapter. setupTabs then builds the tab titles from the same string array and
 * links the tab strip to the pager, so a tap on a tab and a swipe of the pager stay in step.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.DensityUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PagePlateMainFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageUserMainFragment;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;
import com.rentetia.fortune.mvp.ui.widget.UINoMoveViewpager;

import java.io.Serializable;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/trade/userStockInner")
public class PageUserMainInnerList extends BaseActivity {

    /**
     * Assigned by PageUserMainInnerList_ViewBinding when views are bound, and set back to null on
     * unbind, so it is only usable between those two calls.
     */
    @BindView(R.id.vp_plate_page)
    UINoMoveViewpager vp_plate_page;
    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;

    /**
     * Filled from the intent in initData and read by createFragment, so it must be set before
     * initView runs.
     */
    private List<Stock> stockList;

    /**
     * The tab count comes from the titles array, while the page count comes from the fragment
     * list, so the two must stay the same length for every tab to have a page.
     */
    private void setupTabs(String[] tables){
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null titles array yields zero tabs instead of throwing.
                return tables == null ? 0 : tables.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the underline keeps the fixed 20dp width set below, whatever the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineWidth(DensityUtil.dp2px(context,20.0F));
                indicator.setLineHeight(UIUtil.dip2px(context,1.5f));
                indicator.setRoundRadius(DensityUtil.dp2px(context,1.0F));

                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context,R.color.tab_select_text_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // The index comes from getCount, so it stays within the array bounds when the
                // array is non-null.
                titleView.setText(tables[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
                titleView.setNormalColor(ContextCompat.getColor(context,R.color.blk_b));
                titleView.setIsBold(true);
                titleView.setSelectedColor(ContextCompat.getColor(context,R.color.tab_select_text_color));
                // Tapping a title moves the pager to the matching page.
                titleView.setOnClickListener((View v) -> vp_plate_page.setCurrentItem(index));
                return titleView;
            }
        });

        miCenterTab.setNavigator(navigator);
        // Forwards pager scroll and selection events to the indicator, so swiping moves the
        // underline.
        ViewPagerHelper.bind(miCenterTab,vp_plate_page);
    }

    private void initView(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        String[] tabs = getResources().getStringArray(R.array.user_plate_list);
        List<Fragment> fragments = new ArrayList<>();
        // A null plate type makes TextUtils.isEmpty true, so the first page is the user page
        // carrying the stock list.
        fragments.add(createFragment(null));
        fragments.add(createFragment("4"));
        fragments.add(createFragment("2"));
        fragments.add(createFragment("1"));
        CurriculumFragmentAdapter adapter = new CurriculumFragmentAdapter(fragmentManager,tabs,fragments);
        vp_plate_page.setAdapter(adapter);
        // The limit equals the page count of 4, which covers the 3 neighbours of any page, so
        // every page stays alive while swiping.
        vp_plate_page.setOffscreenPageLimit(fragments.size());
        setupTabs(tabs);
    }

    /**
     * An empty or null type selects the user page, and any other string selects a plate page. The
     * plate type is stored in both cases, so the user page receives a null "BUNDLE_PLATE_TYPE".
     */
    private Fragment createFragment(String plateType){
        Bundle bundle = new Bundle();
        Fragment fragment;
        if (TextUtils.isEmpty(plateType)){
            fragment = new PageUserMainFragment();
            // Stores the list field as it stands at call time. If the intent carried no list, this
            // is null.
            bundle.putSerializable("BUNDLE_STOCK_LIST", (Serializable) stockList);
        }else{
            fragment = new PagePlateMainFragment();
        }
        bundle.putString("BUNDLE_PLATE_TYPE",plateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    // No component setup needed for this screen
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id for the screen instead of inflating a view here.
        return R.layout.activity_pageplate_details;
    }

    // Sets the title and builds the pages from the stock list passed in the intent
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        g(getString(R.string.fund));
        // getSerializableExtra returns null when the extra is absent, and the cast to List<Stock>
        // is unchecked. A wrong element type would only fail later, when the items are read.
        this.stockList = (List<Stock>) getIntent().getSerializableExtra("BUNDLE_STOCK_LIST");
        initView();
    }
}
