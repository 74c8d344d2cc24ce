/*
 * Connects forty-one views of a TimeTenValeueFragment layout to that fragment's fields and
 * releases them again. The constructor looks up ten sell price/amount TextView pairs, ten buy
 * pairs and one ProgressBar under a given root view, and writes each into the matching target
 * field. unbind() then sets every one of those fields back to null. The calls must run in that
 * order, once each: the constructor needs a view tree holding all forty-one ids, and a second
 * unbind() throws.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

/**
 * Holds the fragment between binding and unbinding. It assigns the fragment's view fields
 * directly, so those fields cannot be private.
 */
public class TimeTenValeueFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept so unbind() can reach its fields. It is null after unbind(), and
   * unbind() uses that null as its already-cleared marker.
   */
  private TimeTenValeueFragment target;

  /**
   * Runs on the UI thread. source is the root every lookup searches under, so each id below has to
   * exist inside that tree, not just somewhere in the app.
   */
  @UiThread
  public TimeTenValeueFragment_ViewBinding(TimeTenValeueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. When the
    // view is absent or of another type it throws, and the quoted description names the field that
    // failed. A layout missing any of these ids therefore stops binding at that line.
    target.tvSellAmount10 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount10, "field 'tvSellAmount10'", TextView.class);
    target.tvSellPrice10 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price10, "field 'tvSellPrice10'", TextView.class);
    target.tvSellAmount9 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount9, "field 'tvSellAmount9'", TextView.class);
    target.tvSellPrice9 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price9, "field 'tvSellPrice9'", TextView.class);
    target.tvSellAmount8 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount8, "field 'tvSellAmount8'", TextView.class);
    target.tvSellPrice8 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price8, "field 'tvSellPrice8'", TextView.class);
    target.tvSellAmount7 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount7, "field 'tvSellAmount7'", TextView.class);
    target.tvSellPrice7 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price7, "field 'tvSellPrice7'", TextView.class);
    target.tvSellAmount6 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount6, "field 'tvSellAmount6'", TextView.class);
    target.tvSellPrice6 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price6, "field 'tvSellPrice6'", TextView.class);
    // From level 5 down, the price field is bound before the amount. The fields are independent,
    // so this order changes nothing.
    target.tvSellPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price5, "field 'tvSellPrice5'", TextView.class);
    target.tvSellAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount5, "field 'tvSellAmount5'", TextView.class);
    target.tvSellPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price4, "field 'tvSellPrice4'", TextView.class);
    target.tvSellAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount4, "field 'tvSellAmount4'", TextView.class);
    target.tvSellPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price3, "field 'tvSellPrice3'", TextView.class);
    target.tvSellAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount3, "field 'tvSellAmount3'", TextView.class);
    target.tvSellPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price2, "field 'tvSellPrice2'", TextView.class);
    target.tvSellAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount2, "field 'tvSellAmount2'", TextView.class);
    target.tvSellPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sell_price1, "field 'tvSellPrice1'", TextView.class);
    target.tvSellAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount1, "field 'tvSellAmount1'", TextView.class);
    // The buy side runs from level 1 up to 10, the reverse of the sell side's 10-down-to-1 order.
    target.tvBuyPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price1, "field 'tvBuyPrice1'", TextView.class);
    target.tvBuyAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount1, "field 'tvBuyAmount1'", TextView.class);
    target.tvBuyPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price2, "field 'tvBuyPrice2'", TextView.class);
    target.tvBuyAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount2, "field 'tvBuyAmount2'", TextView.class);
    target.tvBuyPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price3, "field 'tvBuyPrice3'", TextView.class);
    target.tvBuyAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount3, "field 'tvBuyAmount3'", TextView.class);
    target.tvBuyPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price4, "field 'tvBuyPrice4'", TextView.class);
    target.tvBuyAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount4, "field 'tvBuyAmount4'", TextView.class);
    target.tvBuyPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price5, "field 'tvBuyPrice5'", TextView.class);
    target.tvBuyAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount5, "field 'tvBuyAmount5'", TextView.class);
    target.tvBuyPrice6 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price6, "field 'tvBuyPrice6'", TextView.class);
    target.tvBuyAmount6 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount6, "field 'tvBuyAmount6'", TextView.class);
    target.tvBuyPrice7 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price7, "field 'tvBuyPrice7'", TextView.class);
    target.tvBuyAmount7 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount7, "field 'tvBuyAmount7'", TextView.class);
    target.tvBuyPrice8 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price8, "field 'tvBuyPrice8'", TextView.class);
    target.tvBuyAmount8 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount8, "field 'tvBuyAmount8'", TextView.class);
    target.tvBuyPrice9 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price9, "field 'tvBuyPrice9'", TextView.class);
    target.tvBuyAmount9 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount9, "field 'tvBuyAmount9'", TextView.class);
    target.tvBuyPrice10 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price10, "field 'tvBuyPrice10'", TextView.class);
    target.tvBuyAmount10 = Utils.findRequiredViewAsType(source, R.id.tv_buy_amount10, "field 'tvBuyAmount10'", TextView.class);
    // This is the only binding that is not a TextView. The id must resolve to a ProgressBar or
    // this lookup throws.
    target.progressBarRate = Utils.findRequiredViewAsType(source, R.id.progress_bar_rate, "field 'progressBarRate'", ProgressBar.class);
  }

  /**
   * Overrides must call this, as CallSuper requires. It drops the fragment's references to the
   * bound views so they are not used or kept after the view tree goes away.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeTenValeueFragment target = this.target;
    // A second call, or any call after clearing, lands here and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. The binding then no longer holds the
    // fragment, and the guard above trips on any reuse.
    this.target = null;

    // Every field set in the constructor is reset here. A field left out would keep its view
    // reachable through the fragment after unbinding.
    target.tvSellAmount10 = null;
    target.tvSellPrice10 = null;
    target.tvSellAmount9 = null;
    target.tvSellPrice9 = null;
    target.tvSellAmount8 = null;
    target.tvSellPrice8 = null;
    target.tvSellAmount7 = null;
    target.tvSellPrice7 = null;
    target.tvSellAmount6 = null;
    target.tvSellPrice6 = null;
    target.tvSellPrice5 = null;
    target.tvSellAmount5 = null;
    target.tvSellPrice4 = null;
    target.tvSellAmount4 = null;
    target.tvSellPrice3 = null;
    target.tvSellAmount3 = null;
    target.tvSellPrice2 = null;
    target.tvSellAmount2 = null;
    target.tvSellPrice1 = null;
    target.tvSellAmount1 = null;
    target.tvBuyPrice1 = null;
    target.tvBuyAmount1 = null;
    target.tvBuyPrice2 = null;
    target.tvBuyAmount2 = null;
    target.tvBuyPrice3 = null;
    target.tvBuyAmount3 = null;
    target.tvBuyPrice4 = null;
    target.tvBuyAmount4 = null;
    target.tvBuyPrice5 = null;
    target.tvBuyAmount5 = null;
    target.tvBuyPrice6 = null;
    target.tvBuyAmount6 = null;
    target.tvBuyPrice7 = null;
    target.tvBuyAmount7 = null;
    target.tvBuyPrice8 = null;
    target.tvBuyAmount8 = null;
    target.tvBuyPrice9 = null;
    target.tvBuyAmount9 = null;
    target.tvBuyPrice10 = null;
    target.tvBuyAmount10 = null;
    target.progressBarRate = null;
  }
}
