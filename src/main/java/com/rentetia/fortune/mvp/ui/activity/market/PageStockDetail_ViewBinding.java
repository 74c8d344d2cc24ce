/*
 * Fills the view fields of a PageStockDetail from a root view by resource id and later clears them
 * again. Each lookup is optional, so a layout that lacks an id leaves that field null instead of
 * failing, and every user of these fields must allow for null. The binding holds its target until
 * unbind, which nulls the same thirty-six fields the constructor set and may run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.autofit.AutoSizeTypefaceTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.RepairBugViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageStockDetail_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; set in the constructor and reset to null by unbind, which
   * uses that null to detect a second call.
   */
  private PageStockDetail target;

  /**
   * Binds against the whole window by passing the decor view as the search root, so the activity's
   * content view must already be set or every lookup comes back null.
   */
  @UiThread
  public PageStockDetail_ViewBinding(PageStockDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first, then resolves each id under source in turn and casts it to the
   * field's declared type; the quoted field text is only used in the error raised when a view
   * exists but has the wrong type.
   */
  @UiThread
  public PageStockDetail_ViewBinding(PageStockDetail target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when source has no view with that id, so a layout can
    // omit any of these widgets without failing here.
    target.stockMagicIndicator = Utils.findOptionalViewAsType(source, R.id.stockMagicIndicator, "field 'stockMagicIndicator'", MagicIndicator.class);
    target.tv_stock_name = Utils.findOptionalViewAsType(source, R.id.tv_stock_name, "field 'tv_stock_name'", TextView.class);
    target.tv_stock_code = Utils.findOptionalViewAsType(source, R.id.tv_stock_code, "field 'tv_stock_code'", TextView.class);
    target.tv_open_price = Utils.findOptionalViewAsType(source, R.id.tv_open_price, "field 'tv_open_price'", TextView.class);
    target.tv_close_price = Utils.findOptionalViewAsType(source, R.id.tv_close_price, "field 'tv_close_price'", TextView.class);
    target.tv_details_back = Utils.findOptionalViewAsType(source, R.id.tv_details_back, "field 'tv_details_back'", ImageView.class);
    target.cl_stock_panel = Utils.findOptionalViewAsType(source, R.id.cl_stock_panel, "field 'cl_stock_panel'", ConstraintLayout.class);
    target.tv_current_price = Utils.findOptionalViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.tv_price_rise = Utils.findOptionalViewAsType(source, R.id.tv_price_rise, "field 'tv_price_rise'", TextView.class);
    target.tv_price_percentage = Utils.findOptionalViewAsType(source, R.id.tv_price_percentage, "field 'tv_price_percentage'", TextView.class);
    target.iv_more_stock = Utils.findOptionalViewAsType(source, R.id.iv_more_stock, "field 'iv_more_stock'", ImageView.class);
    // Several value fields ask for AutoSizeTypefaceTextView; the requested class must match the
    // view in the layout, because a wrong type still fails even though the lookup is optional.
    target.tv_amount_ten = Utils.findOptionalViewAsType(source, R.id.tv_amount_ten, "field 'tv_amount_ten'", AutoSizeTypefaceTextView.class);
    target.tv_details_search = Utils.findOptionalViewAsType(source, R.id.tv_details_search, "field 'tv_details_search'", ImageView.class);
    target.tv_index_attensions = Utils.findOptionalViewAsType(source, R.id.tv_index_attensions, "field 'tv_index_attensions'", TextView.class);
    // The content pager is asked for as RepairBugViewPager, while vp_news_notice below is a plain
    // ViewPager, so each id must point at a view of that exact class or a subclass.
    target.vw_stock_content = Utils.findOptionalViewAsType(source, R.id.vw_stock_content, "field 'vw_stock_content'", RepairBugViewPager.class);
    target.rv_stock_content = Utils.findOptionalViewAsType(source, R.id.rv_stock_content, "field 'rv_stock_content'", ConstraintLayout.class);
    target.appbar_layout = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.cp_top_bar = Utils.findOptionalViewAsType(source, R.id.cp_top_bar, "field 'cp_top_bar'", CollapsingToolbarLayout.class);
    target.iv_left_stock = Utils.findOptionalViewAsType(source, R.id.iv_left_stock, "field 'iv_left_stock'", ImageView.class);
    target.iv_right_stock = Utils.findOptionalViewAsType(source, R.id.iv_right_stock, "field 'iv_right_stock'", ImageView.class);
    target.ll_kline_parent = Utils.findOptionalViewAsType(source, R.id.ll_kline_parent, "field 'll_kline_parent'", LinearLayout.class);
    target.tv_max_price_value = Utils.findOptionalViewAsType(source, R.id.tv_max_price_value, "field 'tv_max_price_value'", AutoSizeTypefaceTextView.class);
    target.tv_min_price_value = Utils.findOptionalViewAsType(source, R.id.tv_min_price_value, "field 'tv_min_price_value'", AutoSizeTypefaceTextView.class);
    target.tv_today_price_value = Utils.findOptionalViewAsType(source, R.id.tv_today_price_value, "field 'tv_today_price_value'", AutoSizeTypefaceTextView.class);
    target.tv_turnover_rate_value = Utils.findOptionalViewAsType(source, R.id.tv_turnover_rate_value, "field 'tv_turnover_rate_value'", AutoSizeTypefaceTextView.class);
    target.tv_stock_forehead_value = Utils.findOptionalViewAsType(source, R.id.tv_stock_forehead_value, "field 'tv_stock_forehead_value'", AutoSizeTypefaceTextView.class);
    target.tv_stock_forehead = Utils.findOptionalViewAsType(source, R.id.tv_stock_forehead, "field 'tv_stock_forehead'", TextView.class);
    target.tv_stock_info = Utils.findOptionalViewAsType(source, R.id.tv_stock_info, "field 'tv_stock_info'", TextView.class);
    target.ll_bottom_panel = Utils.findOptionalViewAsType(source, R.id.ll_bottom_panel, "field 'll_bottom_panel'", LinearLayout.class);
    target.iv_index_att = Utils.findOptionalViewAsType(source, R.id.iv_index_att, "field 'iv_index_att'", ImageView.class);
    target.rl_content_tab = Utils.findOptionalViewAsType(source, R.id.rl_content_tab, "field 'rl_content_tab'", RelativeLayout.class);
    target.ll_back_pop = Utils.findOptionalViewAsType(source, R.id.ll_back_pop, "field 'll_back_pop'", LinearLayout.class);
    target.vp_news_notice = Utils.findOptionalViewAsType(source, R.id.vp_news_notice, "field 'vp_news_notice'", ViewPager.class);
    target.magic_indicator = Utils.findOptionalViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.ll_content_view = Utils.findOptionalViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.iv_close_h = Utils.findOptionalViewAsType(source, R.id.iv_close_h, "field 'iv_close_h'", ImageView.class);
  }

  /**
   * Releases the view references so the activity stops holding its widgets; an override must call
   * this one, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // an object to work on.
    PageStockDetail target = this.target;
    // A second unbind finds the field already null and throws, which turns double unbinding into a
    // visible error rather than a silent no-op.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls exactly the fields set in the constructor; a field added there must be added here too,
    // or its view stays referenced after unbind.
    target.stockMagicIndicator = null;
    target.tv_stock_name = null;
    target.tv_stock_code = null;
    target.tv_open_price = null;
    target.tv_close_price = null;
    target.tv_details_back = null;
    target.cl_stock_panel = null;
    target.tv_current_price = null;
    target.tv_price_rise = null;
    target.tv_price_percentage = null;
    target.iv_more_stock = null;
    target.tv_amount_ten = null;
    target.tv_details_search = null;
    target.tv_index_attensions = null;
    target.vw_stock_content = null;
    target.rv_stock_content = null;
    target.appbar_layout = null;
    target.cp_top_bar = null;
    target.iv_left_stock = null;
    target.iv_right_stock = null;
    target.ll_kline_parent = null;
    target.tv_max_price_value = null;
    target.tv_min_price_value = null;
    target.tv_today_price_value = null;
    target.tv_turnover_rate_value = null;
    target.tv_stock_forehead_value = null;
    target.tv_stock_forehead = null;
    target.tv_stock_info = null;
    target.ll_bottom_panel = null;
    target.iv_index_att = null;
    target.rl_content_tab = null;
    target.ll_back_pop = null;
    target.vp_news_notice = null;
    target.magic_indicator = null;
    target.ll_content_view = null;
    target.iv_close_h = null;
  }
}
