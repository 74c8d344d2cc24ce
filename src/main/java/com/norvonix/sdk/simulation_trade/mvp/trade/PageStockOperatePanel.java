/*
 * Trade panel screen with three pages in a ViewPager (buy, sell and query, backed by PageSOPBuy,
 * PageSOPSell and PageSOPQry) under a MagicIndicator tab strip bound to the pager. parseIntent
 * copies account and stock extras into one Bundle that every page receives as its arguments, and
 * it maps KEY_sopType to a start page. The adapter is attached only once the main thread goes
 * idle, so the start page is first written into the pager by reflection and takes effect when the
 * adapter arrives. On resume the screen opens the ObserverManager connection, and on pause it
 * calls observer() on ObserverManager's observer.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.style.view.LoadingHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.MvpActivity;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.trade.fragment.PageSOPBuy;
import com.norvonix.sdk.simulation_trade.mvp.trade.fragment.PageSOPQry;
import com.norvonix.sdk.simulation_trade.mvp.trade.fragment.PageSOPSell;
import com.norvonix.sdk.simulation_trade.service.ObserverManager;

import java.lang.reflect.Field;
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

/**
 * @Description 交易面板
 */
@Route(path = "/simulation/panel")
public class PageStockOperatePanel
        extends MvpActivity {
    /**
     * Tab titles read buy, sell and query; their order matches adapter positions 0, 1 and 2 and
     * the BUY, SELL and QUERY cases in parseIntent.
     */
    String[] panelTitles = new String[]{"买入", "卖出", "查询"};
    /**
     * Fragments the adapter has created, appended in creation order; getItem's fallback reads this
     * list by position.
     */
    List<Fragment> panelFragments = new ArrayList<>();
    /**
     * One Bundle set as the arguments of every page fragment. parseIntent fills it before the idle
     * handler attaches the adapter, so it is filled before any page exists.
     */
    private Bundle panelArguments = new Bundle();

    PagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        // Creates the page for a position only when no fragment of that class is in panelFragments
        // yet, so each class is built at most once per activity instance; otherwise it returns the
        // stored fragment. Positions run from 0 to 2 because getCount returns 3.
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (!hasFragmentOfType(PageSOPBuy.class)) {
                    Fragment sfb = new PageSOPBuy();
                    sfb.setArguments(panelArguments);
                    panelFragments.add(sfb);
                    return sfb;
                }
            } else if (position == 1) {
                if (!hasFragmentOfType(PageSOPSell.class)) {
                    Fragment sfb = new PageSOPSell();
                    sfb.setArguments(panelArguments);
                    panelFragments.add(sfb);
                    return sfb;
                }
            } else if (position == 2) {
                if (!hasFragmentOfType(PageSOPQry.class)) {
                    Fragment sfb = new PageSOPQry();
                    sfb.setArguments(panelArguments);
                    panelFragments.add(sfb);
                    return sfb;
                }
            }
            return panelFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position inside the three titles.
            return panelTitles[position % panelTitles.length];
        }

        @Override
        public int getCount() {
            return 3;
        }
    };
    /**
     * Account id from the mAnalogAccountId extra; the pages get it as BUNDLE_ACCOUNT_ID.
     */
    private String analogAccountId;

    // 在设置适配器之前通过反射指定初始页，之后直接切页
    private void forceCurrentItem(int position) {
        try {
            // ViewPager keeps its restored page in the private mRestoredCurItem field and applies
            // it when setAdapter is called. Any reflection failure is only printed, and the pager
            // then opens on its first page.
            Field declaredField = panelsContainer.getClass().getDeclaredField("mRestoredCurItem");
            declaredField.setAccessible(true);
            declaredField.setInt(panelsContainer, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without an adapter yet this does nothing; once it is set (a new intent) it turns the page.
        panelsContainer.setCurrentItem(position);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // All setup happens in initPanels; savedInstanceState is not read.
        initPanels();
    }

    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Both views are assigned by PageStockOperatePanel_ViewBinding from the layout returned by
     * initView.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator panelsTitleContainer;
    @BindView(R.id.panels_container)
    ViewPager panelsContainer;
    /**
     * Requested start page; only BUY, SELL and QUERY move the pager.
     */
    String sopType;

    private void parseIntent() {
        sopType = getIntent().getStringExtra("KEY_sopType");
        analogAccountId = getIntent().getStringExtra("mAnalogAccountId");
        panelArguments.putString("BUNDLE_ACCOUNT_ID", analogAccountId);
        panelArguments.putString("KEY_stockCode", getIntent().getStringExtra("KEY_stockCode"));
        panelArguments.putString("KEY_stockName", getIntent().getStringExtra("KEY_stockName"));
        // A missing KEY_stockType reaches the pages as -1.
        panelArguments.putInt("KEY_stockType", getIntent().getIntExtra("KEY_stockType", -1));
        accountTitle = getIntent().getStringExtra("BUNDLE_ACCOUNT_TITLE");
        // With no sopType, or with any value other than the three cases below, the current page is
        // left as it is; QUERY, for example, selects page 2.
        if (TextUtils.isEmpty(sopType)) {
            return;
        }
        switch (sopType) {
            case "BUY":
                forceCurrentItem(0);
                break;
            case "SELL":
                forceCurrentItem(1);
                break;
            case "QUERY":
                forceCurrentItem(2);
                break;
        }
    }

    private void initPanels() {
        // parseIntent must run first, because initTitle reads accountTitle and the reflective
        // start page has to be set before the idle handler attaches the adapter.
        parseIntent();
        initTitle();
        // The adapter is attached once the main thread's message queue goes idle, and returning
        // false removes the handler so this runs only once. An offscreen limit of 3 keeps all
        // three pages alive once they are created.
        Looper.myQueue().addIdleHandler(()-> {
            panelsContainer.setAdapter(pagerAdapter);
            panelsContainer.setOffscreenPageLimit(3);
            return false;
        });
        initTabIndicator();
    }

    private void initTabIndicator() {
        CommonNavigator com = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width.
        com.setAdjustMode(true);
        com.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return panelTitles == null ? 0 : panelTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The underline is 2 dp high and red_a; it accelerates at its start and
                // decelerates at its end as it moves.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(PageStockOperatePanel.this, R.color.red_a));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(panelTitles[i]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PageStockOperatePanel.this, R.color.blk_b));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PageStockOperatePanel.this, R.color.blk_a));
                // Tapping a title turns the pager to that title's index.
                simplePagerTitleView.setOnClickListener(view-> panelsContainer.setCurrentItem(i));
                return simplePagerTitleView;
            }
        });
        panelsTitleContainer.setNavigator(com);
        // bind keeps the indicator in step with pager scrolling and page changes.
        ViewPagerHelper.bind(panelsTitleContainer, panelsContainer);
    }

    String accountTitle;

    private void initTitle() {
        // A null or missing title is replaced by an empty string before it is passed on.
        if (TextUtils.isEmpty(accountTitle)) {
            accountTitle = "";
        }
        f(accountTitle);
    }


    /**
     * 获取当前面板索引
     *
     * @return {@link ViewPager#getCurrentItem()}，面板未绑定时返回 -1
     */
    public int getCurrentPanelIndex() {
        return panelsContainer != null ? panelsContainer.getCurrentItem() : -1;
    }



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pager_trade;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses LoadingHelper if it is still showing, then releases it.
        if (LoadingHelper.isShowing()) LoadingHelper.dismiss();
        LoadingHelper.release();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Re-parses into the same sopType, panelArguments and accountTitle. The title and the
        // adapter are not set up again, so an accepted sopType only turns the pager, and fragments
        // already created are kept.
        parseIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ObserverManager.getObserver().observer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with onPause: resume opens the connection through getConnectObserver(), while
        // pause calls observer() on getObserver().
        ObserverManager.getConnectObserver().openConnect();
    }

    private <T> boolean hasFragmentOfType(final Class<T> fragmentClass) {
        // A linear scan with isInstance, so a subclass of the requested type also counts as
        // present.
        int len = panelFragments.size();
        for (int i = 0; i < len; i++) {
            if (fragmentClass.isInstance(panelFragments.get(i)))
                return true;
        }
        return false;
    }
}
