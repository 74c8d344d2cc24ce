/*
 * Connects a PageMarket instance to its inflated layout: the constructor looks up seventeen views
 * by resource id and stores each in a field of the target, and unbind later sets all of those
 * fields back to null. The two calls are meant to be used as a pair, constructor first. Unbind
 * runs once, when the views are discarded, so the page keeps no references to a layout that is
 * gone.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.CustomViewPager;

import me.relex.circleindicator.CircleIndicator4;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageMarket_ViewBinding implements Unbinder {
  /**
   * The page whose fields receive the views. Unbind clears this reference, which is how a second
   * unbind is detected.
   */
  private PageMarket target;

  /**
   * Runs on the main thread, after the layout has been inflated into source. Each lookup throws if
   * the id is absent or the view is not of the named class, and the quoted field text appears in
   * the error message. The layout must therefore hold every id below with a matching type.
   */
  @UiThread
  public PageMarket_ViewBinding(PageMarket target, View source) {
    this.target = target;

    target.rvStockIndex = Utils.findRequiredViewAsType(source, R.id.rv_stock_index, "field 'rvStockIndex'", RecyclerView.class);
    target.rvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'rvMenuList'", RecyclerView.class);
    target.rvRankStock = Utils.findRequiredViewAsType(source, R.id.rv_rank_stock, "field 'rvRankStock'", RecyclerView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.ci_stock_indicator, "field 'circleIndicator'", CircleIndicator4.class);
    target.uvWebviewContent = Utils.findRequiredViewAsType(source, R.id.uv_webview_content, "field 'uvWebviewContent'", CustomViewPager.class);
    target.miTopTab = Utils.findRequiredViewAsType(source, R.id.mi_top_tab, "field 'miTopTab'", MagicIndicator.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.ivMoreWeb = Utils.findRequiredViewAsType(source, R.id.iv_more_web, "field 'ivMoreWeb'", ImageView.class);
    // The three ll fields are declared as ConstraintLayout. If the layout used another container
    // tag for these ids, the type check here would fail at bind time.
    target.llUpDown = Utils.findRequiredViewAsType(source, R.id.ll_up_down, "field 'llUpDown'", ConstraintLayout.class);
    target.llUpDownCompare = Utils.findRequiredViewAsType(source, R.id.ll_up_down_compare, "field 'llUpDownCompare'", ConstraintLayout.class);
    target.llUpDownYesterday = Utils.findRequiredViewAsType(source, R.id.ll_up_down_yesterday, "field 'llUpDownYesterday'", ConstraintLayout.class);
    target.tvUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_up_down_value, "field 'tvUpDownValue'", TextView.class);
    target.tvUpDownCompare = Utils.findRequiredViewAsType(source, R.id.tv_up_down_compare, "field 'tvUpDownCompare'", TextView.class);
    target.tvYesterdayRate = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_rate, "field 'tvYesterdayRate'", TextView.class);
    target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rv_rank_list, "field 'rvRankList'", RecyclerView.class);
    target.ivRightStock = Utils.findRequiredViewAsType(source, R.id.iv_right_stock, "field 'ivRightStock'", ImageView.class);
    target.tvRightValue = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'tvRightValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageMarket target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the page's references to the old view tree, so any code that reads
    // these fields after unbind sees null.
    target.rvStockIndex = null;
    target.rvMenuList = null;
    target.rvRankStock = null;
    target.circleIndicator = null;
    target.uvWebviewContent = null;
    target.miTopTab = null;
    target.srLayoutRefresh = null;
    target.ivMoreWeb = null;
    target.llUpDown = null;
    target.llUpDownCompare = null;
    target.llUpDownYesterday = null;
    target.tvUpDownValue = null;
    target.tvUpDownCompare = null;
    target.tvYesterdayRate = null;
    target.rvRankList = null;
    target.ivRightStock = null;
    target.tvRightValue = null;
  }
}
