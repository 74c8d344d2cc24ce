/*
 * Connects the view fields of TabHomePageFragment to the views of its layout and disconnects them
 * again. The constructor resolves thirty-four ids against the source view and writes each result
 * straight into the fragment. unbind clears its own target reference and then sets the same
 * thirty-four fields back to null. Lookups are marked for the UI thread, and every one is
 * required, so a layout missing any of these ids makes the binding throw.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.DragFloatActionButton;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;
import com.rentetia.fortune.mvp.ui.widget.UIIconView;
import com.rentetia.fortune.mvp.ui.widget.ViewIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabHomePageFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment that receives the bindings. It becomes null after unbind, which is how a second
	 * unbind is detected.
	 */
	private TabHomePageFragment target;

	@UiThread
	public TabHomePageFragment_ViewBinding(TabHomePageFragment target, View source) {
		this.target = target;

		// Only vwTopBar is looked up as a plain View with no class check; each other field is cast
		// to its declared type.
		target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
		target.uiIconView = Utils.findRequiredViewAsType(source, R.id.ui_icon_view, "field 'uiIconView'", UIIconView.class);
		// homeBanner and bannerAdviserImg are both UIHomeBannerView and are told apart only by
		// their ids.
		target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", UIHomeBannerView.class);
		target.bannerAdviserImg = Utils.findRequiredViewAsType(source, R.id.banner_adviser_img, "field 'bannerAdviserImg'", UIHomeBannerView.class);
		target.rvLiveList = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'rvLiveList'", RecyclerView.class);
		target.rvTodayGold = Utils.findRequiredViewAsType(source, R.id.rv_today_gold, "field 'rvTodayGold'", RecyclerView.class);
		target.rvHotTalk = Utils.findRequiredViewAsType(source, R.id.rv_hot_talk, "field 'rvHotTalk'", RecyclerView.class);
		target.rvLeadList = Utils.findRequiredViewAsType(source, R.id.rv_lead_list, "field 'rvLeadList'", RecyclerView.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		// Several fields don't echo their ids: appbarLayout is R.id.appbar, uvNewPager is
		// R.id.viewpager and headerLayout is R.id.ll_header_layout. When editing the layout,
		// search by id, not by field name.
		target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbarLayout'", AppBarLayout.class);
		target.uvNewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'uvNewPager'", UltraViewPager.class);
		target.ctlContentBar = Utils.findRequiredViewAsType(source, R.id.ctl_content_bar, "field 'ctlContentBar'", CollapsingToolbarLayout.class);
		target.ivHomeClose = Utils.findRequiredViewAsType(source, R.id.iv_home_close, "field 'ivHomeClose'", ImageView.class);
		target.headerLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'headerLayout'", ConstraintLayout.class);
		target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
		target.fbDragRobot = Utils.findRequiredViewAsType(source, R.id.fb_drag_robot, "field 'fbDragRobot'", DragFloatActionButton.class);
		// toolbarTitle is typed as the androidx Toolbar, so the view under R.id.toolbar_title must
		// be that class or a subclass of it.
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", Toolbar.class);
		target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", ConstraintLayout.class);
		target.llStockEdit = Utils.findRequiredViewAsType(source, R.id.ll_stock_edit, "field 'llStockEdit'", QMUIRoundLinearLayout.class);
		target.ivSearchMarker = Utils.findRequiredViewAsType(source, R.id.iv_search_marker, "field 'ivSearchMarker'", ImageView.class);
		target.ivUserMessage = Utils.findRequiredViewAsType(source, R.id.iv_user_message, "field 'ivUserMessage'", ImageView.class);
		target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
		target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
		target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
		target.tvTodayGold = Utils.findRequiredViewAsType(source, R.id.tv_today_gold, "field 'tvTodayGold'", TextView.class);
		// clHotTalk comes from R.id.tv_hot_talk and is typed as TextView, so that id must stay on
		// a TextView in the layout.
		target.clHotTalk = Utils.findRequiredViewAsType(source, R.id.tv_hot_talk, "field 'clHotTalk'", TextView.class);
		target.vwIndicator = Utils.findRequiredViewAsType(source, R.id.vw_indicator, "field 'vwIndicator'", ViewIndicator.class);
		target.clContentView = Utils.findRequiredViewAsType(source, R.id.cl_content_view, "field 'clContentView'", CoordinatorLayout.class);
		target.clIndexContent = Utils.findRequiredViewAsType(source, R.id.cl_index_content, "field 'clIndexContent'", ConstraintLayout.class);
		// The four index text fields are bound one by one. Each id must exist in the layout even
		// when that block is not shown, because the lookup is required.
		target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tvIndexName'", TextView.class);
		target.tvIndexPrice = Utils.findRequiredViewAsType(source, R.id.tv_index_price, "field 'tvIndexPrice'", TextView.class);
		target.tvIndexRate = Utils.findRequiredViewAsType(source, R.id.tv_index_rate, "field 'tvIndexRate'", TextView.class);
		target.tvIndexRose = Utils.findRequiredViewAsType(source, R.id.tv_index_rose, "field 'tvIndexRose'", TextView.class);
		target.tvLeadInvest = Utils.findRequiredViewAsType(source, R.id.tv_lead_invest, "field 'tvLeadInvest'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TabHomePageFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a repeated unbind throws above instead of
		// running twice.
		this.target = null;

		// Every field set in the constructor is nulled here, in the same order. A field added to
		// one list needs adding to the other, or the fragment keeps a view after unbind.
		target.vwTopBar = null;
		target.uiIconView = null;
		target.homeBanner = null;
		target.bannerAdviserImg = null;
		target.rvLiveList = null;
		target.rvTodayGold = null;
		target.rvHotTalk = null;
		target.rvLeadList = null;
		target.magicIndicator = null;
		target.appbarLayout = null;
		target.uvNewPager = null;
		target.ctlContentBar = null;
		target.ivHomeClose = null;
		target.headerLayout = null;
		target.srLayoutRefresh = null;
		target.fbDragRobot = null;
		target.toolbarTitle = null;
		target.llTitleBar = null;
		target.llStockEdit = null;
		target.ivSearchMarker = null;
		target.ivUserMessage = null;
		target.tvSearchText = null;
		target.viewFlipper = null;
		target.tvLiveTitle = null;
		target.tvTodayGold = null;
		target.clHotTalk = null;
		target.vwIndicator = null;
		target.clContentView = null;
		target.clIndexContent = null;
		target.tvIndexName = null;
		target.tvIndexPrice = null;
		target.tvIndexRate = null;
		target.tvIndexRose = null;
		target.tvLeadInvest = null;
	}
}
