/*
 * Activity at route "/simulation/historyDeal" that shows history deals as one tab per title in the
 * history_deal string array. initData sets the title, loads the tab titles and builds the
 * MagicIndicator tab strip tied to the ViewPager. It then defers creating the pager adapter to an
 * idle callback. The adapter makes one PageHistoryDiyDeal fragment per tab and passes each its tab
 * position and the account id injected from the intent. tabTitles must be set before either the
 * navigator or the pager adapter reads it.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.DensityUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.TradeFragmentAdapter;
import com.norvonix.sdk.simulation_trade.mvp.trade.fragment.PageHistoryDiyDeal;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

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
 * @说明：历史成交委托
 */
@Route(path = "/simulation/historyDeal", extras = 6886)
public class PageHistoryDeal extends BaseActivity {

	/**
	 * Bound by ButterKnife through the R2 id; it is null until binding runs.
	 */
	@BindView(R2.id.magic_top_tab)
	MagicIndicator magicTopTab;

	@BindView(R2.id.vp_history_pager)
	ViewPager vpHistoryPager;

	/**
	 * Injected by ARouter from the "mAnalogAccountId" intent extra and handed unchanged to every
	 * fragment; null when the extra is absent.
	 */
	@Autowired
	String mAnalogAccountId;

	/**
	 * Null until initData runs; it then holds both the tab count and the tab labels.
	 */
	private String[] tabTitles;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		// This is the same layout that PageHistoryEntrust uses.
		return R.layout.activity_page_history_entrust;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		EntrustColorUtils.setTitle(this, getString(R.string.hisDeals));
		tabTitles = getResources().getStringArray(R.array.history_deal);
		initTopTab();
		// The handler runs once the main thread's message queue goes idle, so the tabs appear
		// before the fragments are built; returning false removes it, so initPager runs only once.
		Looper.myQueue().addIdleHandler(() -> {
			//处理耗时操作
			initPager();
			return false;
		});
	}

	private void initTopTab() {
		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode divides the strip's width evenly among the tabs instead of letting it
		// scroll.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// Guards the case where the adapter is asked before tabTitles is loaded, which
				// yields no tabs.
				return tabTitles == null ? 0 : tabTitles.length;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// In exact mode the line is a fixed 23dp wide rather than matching the title
				// width.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineWidth(UIUtil.dip2px(context, 23));
				indicator.setLineHeight(DensityUtil.dip2px(context, 2));
				indicator.setRoundRadius(UIUtil.dip2px(context, 1));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				indicator.setColors(ContextCompat.getColor(PageHistoryDeal.this, R.color.red_a));
				return indicator;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, int position) {
				ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
				simplePagerTitleView.setText(tabTitles[position]);
				simplePagerTitleView.setTextSize(16);
				simplePagerTitleView.setNormalColor(ContextCompat.getColor(PageHistoryDeal.this, R.color.blk_b));
				simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PageHistoryDeal.this, R.color.blk_a));
				// A tap selects the page; ViewPagerHelper.bind carries page swipes back to the
				// strip.
				simplePagerTitleView.setOnClickListener(view -> vpHistoryPager.setCurrentItem(position));

				return simplePagerTitleView;
			}
		});
		magicTopTab.setNavigator(commonNavigator);
		// Binding now, before the pager has an adapter, means the strip starts following the pager
		// as soon as initPager sets one.
		ViewPagerHelper.bind(magicTopTab, vpHistoryPager);
	}

	private void initPager() {
		TradeFragmentAdapter adapter = new TradeFragmentAdapter(getSupportFragmentManager()) {
			@Override
			public BaseFragment createFragment(int position) {
				PageHistoryDiyDeal pageDeal = new PageHistoryDiyDeal();
				Bundle bundle = new Bundle();
				// The fragment reads its tab index and the account id from these keys.
				bundle.putInt("BUNDLE_ACCOUNT_POSITION", position);
				bundle.putString("BUNDLE_ACCOUNT_ID", mAnalogAccountId);
				pageDeal.setArguments(bundle);
				return pageDeal;
			}
		};
		adapter.setTabTitles(tabTitles);
		vpHistoryPager.setAdapter(adapter);
		// The limit equals the tab count, so with three titles every page stays alive and none is
		// rebuilt while switching tabs.
		vpHistoryPager.setOffscreenPageLimit(tabTitles.length);
	}
}
