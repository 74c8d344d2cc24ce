/*
 * Connects the view fields of TabSmallHomeFragment to views found by id in a root view, and nulls
 * them all on unbind, which is allowed once. Besides standard widgets it casts to library and app
 * view classes, so the layout must declare those types, or a subclass, at each id.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.DimRegularText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.DragFloatActionButton;

public class TabSmallHomeFragment_ViewBinding implements Unbinder {
    private TabSmallHomeFragment target;

    @UiThread
    public TabSmallHomeFragment_ViewBinding(TabSmallHomeFragment target, View source) {
        this.target = target;

        // vwTopBar uses the untyped lookup, so any View at this id is accepted with no cast.
        target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
        target.ivSearchMarker = Utils.findRequiredViewAsType(source, R.id.iv_search_marker, "field 'ivSearchMarker'", ImageView.class);
        target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
        // The layout must place a QMUIRoundLinearLayout here. A plain LinearLayout at this id
        // would fail the cast check and throw.
        target.llStockEdit = Utils.findRequiredViewAsType(source, R.id.ll_stock_edit, "field 'llStockEdit'", QMUIRoundLinearLayout.class);
        target.ivUserMessage = Utils.findRequiredViewAsType(source, R.id.iv_user_message, "field 'ivUserMessage'", ImageView.class);
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", ConstraintLayout.class);
        target.rvMainContent = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'rvMainContent'", RecyclerView.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
        target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tvIndexName'", TextView.class);
        // These three must be DimRegularText views, while tvIndexName just above only needs to be
        // a TextView.
        target.tvIndexPrice = Utils.findRequiredViewAsType(source, R.id.tv_index_price, "field 'tvIndexPrice'", DimRegularText.class);
        target.tvIndexRate = Utils.findRequiredViewAsType(source, R.id.tv_index_rate, "field 'tvIndexRate'", DimRegularText.class);
        target.tvIndexRose = Utils.findRequiredViewAsType(source, R.id.tv_index_rose, "field 'tvIndexRose'", DimRegularText.class);
        target.ivExcollseIcon = Utils.findRequiredViewAsType(source, R.id.iv_excollse_icon, "field 'ivExcollseIcon'", ImageView.class);
        target.clIndexContent = Utils.findRequiredViewAsType(source, R.id.cl_index_content, "field 'clIndexContent'", ConstraintLayout.class);
        // The lookup fails unless the view at this id is a DragFloatActionButton, the app's own
        // class.
        target.fbDragRobot = Utils.findRequiredViewAsType(source, R.id.fb_drag_robot, "field 'fbDragRobot'", DragFloatActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabSmallHomeFragment target = this.target;
        // Guards against a second unbind, when target would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, in the same order, so the fragment no
        // longer holds the released views.
        target.vwTopBar = null;
        target.ivSearchMarker = null;
        target.tvSearchText = null;
        target.llStockEdit = null;
        target.ivUserMessage = null;
        target.llTitleBar = null;
        target.rvMainContent = null;
        target.srLayoutRefresh = null;
        target.tvIndexName = null;
        target.tvIndexPrice = null;
        target.tvIndexRate = null;
        target.tvIndexRose = null;
        target.ivExcollseIcon = null;
        target.clIndexContent = null;
        target.fbDragRobot = null;
    }
}
