/*
 * Shows plate data as three pages in a pager, one PagePlateMainFragment per plate type "4", "2"
 * and "1", with a MagicIndicator tab strip above them. initData passes the main_fund title to f,
 * then calls the private initView. initView builds the fragments and gives them to the pager with
 * titles from the plate_list array, builds and binds the tab strip through initTabs, and picks the
 * starting page from plateType. The ARouter injector fills plateType from the intent extra.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.DensityUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PagePlateMainFragment;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;
import com.rentetia.fortune.mvp.ui.widget.UINoMoveViewpager;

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

/**
 *  板块数据
 */
@Route(path = "/trade/plateInnerList")
public class PagePlateMainInnerList extends BaseActivity {

    @BindView(R.id.vp_plate_page)
    UINoMoveViewpager vp_plate_page;

    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;

    /**
     * Values "4", "2" or "1" choose the starting page; null, empty or any other value keeps page
     * 0.
     */
    @Autowired(name = "mStockPlateType")
    String plateType;

    /**
     * Tapping a title changes the page, and swiping moves the highlight.
     */
    private void initTabs(String[] tabs) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array gives no tabs rather than a crash.
                return tabs == null ? 0 : tabs.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, not at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dip2px(context, 20.0f));
                indicator.setLineHeight(UIUtil.dip2px(context, 1.5));
                indicator.setRoundRadius(DensityUtil.dip2px(context, 1.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabs[index]);
                // 标题大小
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // 正常颜色
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                // 加粗字体
                titleView.setIsBold(true);
                // 选中颜色
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                // Titles and pages share positions, so tapping title 1 shows page 1, the type "2"
                // fragment.
                titleView.setOnClickListener(view -> vp_plate_page.setCurrentItem(index));
                return titleView;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Without this binding the indicator would not follow swipes or calls to setCurrentItem.
        ViewPagerHelper.bind(miCenterTab, vp_plate_page);
    }

    private void initView() {
        boolean hasPlateType = !TextUtils.isEmpty(plateType);
        FragmentManager fm = getSupportFragmentManager();
        String[] titles = getResources().getStringArray(R.array.plate_list);
        List<Fragment> tabList = new ArrayList<>();
        // Pages are types "4", "2", "1" in that order; the switch below and the plate_list titles
        // rely on this order, so change them together.
        tabList.add(createFragment("4"));
        tabList.add(createFragment("2"));
        tabList.add(createFragment("1"));
        CurriculumFragmentAdapter mVpPageAdapter = new CurriculumFragmentAdapter(fm, titles, tabList);
        vp_plate_page.setAdapter(mVpPageAdapter);
        // The limit of 4 is above the three pages, so every fragment stays attached and keeps its
        // state while off screen.
        vp_plate_page.setOffscreenPageLimit(4);
        initTabs(titles);
        if (hasPlateType) {
            // Maps a type to its page, for example "1" to page 2; an unknown value such as "12"
            // matches no case, so the pager stays on page 0.
            switch (plateType) {
                case "4":
                    vp_plate_page.setCurrentItem(0);
                    break;
                case "2":
                    vp_plate_page.setCurrentItem(1);
                    break;
                case "1":
                    vp_plate_page.setCurrentItem(2);
                    break;
            }
        }
    }

    /**
     * The fragment reads its plate type from the BUNDLE_PLATE_TYPE key; unlike the ranking screen,
     * no sort type is sent.
     */
    private Fragment createFragment(String plateType) {
        //创建fragment
        Fragment fragment = new PagePlateMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PLATE_TYPE", plateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty, so this screen requests no injected dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies only the layout id, the same one the ranking screen uses; the private
        // no-argument initView builds the pager and tabs.
        return R.layout.activity_pageplate_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f(getString(R.string.main_fund));
        //初始化控件
        initView();
    }

}
