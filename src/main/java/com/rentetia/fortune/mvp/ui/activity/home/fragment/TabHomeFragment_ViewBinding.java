/*
 * Links eight TabHomeFragment view fields to views looked up by id in the source layout, then
 * releases them on unbind. The constructor writes the fields directly, so they can't be private.
 * Each required lookup throws when its id is absent from the layout, and for typed fields also
 * when the view isn't of the expected class.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class TabHomeFragment_ViewBinding implements Unbinder {
	private TabHomeFragment target;

	@UiThread
	public TabHomeFragment_ViewBinding(TabHomeFragment target, View source) {
		this.target = target;

		target.rvMainContent = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'rvMainContent'", RecyclerView.class);
		target.llHeaderUser = Utils.findRequiredViewAsType(source, R.id.ll_header_user, "field 'llHeaderUser'", LinearLayout.class);
		target.ivHomeMy = Utils.findRequiredViewAsType(source, R.id.iv_home_my, "field 'ivHomeMy'", QMUIRadiusImageView.class);
		target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
		target.llStockEdit = Utils.findRequiredViewAsType(source, R.id.ll_stock_edit, "field 'llStockEdit'", QMUIRoundLinearLayout.class);
		// vwTopBar and vwTopLine are taken as plain Views, so no class check applies to them.
		target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
		target.ivUserMessage = Utils.findRequiredViewAsType(source, R.id.iv_user_message, "field 'ivUserMessage'", ImageView.class);
		target.vwTopLine = Utils.findRequiredView(source, R.id.vw_top_line, "field 'vwTopLine'");
	}

	@Override
	@CallSuper
	public void unbind() {
		TabHomeFragment target = this.target;
		// Because target is cleared first, a repeated unbind fails at this check. Once unbind
		// finishes, the fragment holds no reference to any bound view.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvMainContent = null;
		target.llHeaderUser = null;
		target.ivHomeMy = null;
		target.srLayoutRefresh = null;
		target.llStockEdit = null;
		target.vwTopBar = null;
		target.ivUserMessage = null;
		target.vwTopLine = null;
	}
}
