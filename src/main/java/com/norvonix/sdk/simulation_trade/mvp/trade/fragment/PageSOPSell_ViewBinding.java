/*
 * Binds a PageSOPSell's view fields to widgets looked up by resource id under a source view, and
 * routes taps on twenty of those widgets to the target's onClick or onClickPrice. The constructor
 * does every lookup and listener hookup at once, and the clickable views are also kept in private
 * fields here. unbind later nulls the target's view fields and detaches every listener, and it can
 * run once per binding. The constructor must run before unbind, and the target's fields are only
 * valid between the two calls.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;

public class PageSOPSell_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the binding has
   * already been cleared.
   */
  private PageSOPSell target;

  /**
   * Each clickable view gets its own field because unbind nulls the target's fields before it
   * detaches listeners. Some clickable views, such as the limit areas and the order-book rows,
   * also have no field on the target at all.
   */
  private View viewPriceLess;

  private View viewPriceAdd;

  private View viewNumLess;

  private View viewNumAdd;

  private View viewAllIn;

  private View viewHalfIn;

  private View viewOnethreeIn;

  private View viewOnefourIn;

  private View viewSellTwo;

  private View viewSellOne;

  private View viewSellFive;

  /**
   * Only this binding holds the limitUp_area view; the target has no field for it, so this is the
   * only way unbind can reach it.
   */
  private View viewLimitUpArea;

  private View viewLimitDownArea;

  private View viewSellFour;

  private View viewSellThree;

  private View viewBuyOne;

  private View viewBuyTwo;

  private View viewBuyThree;

  private View viewBuyFour;

  private View viewBuyFive;

  /**
   * The source must contain every id below. Butter Knife's required lookups throw
   * IllegalStateException, with the quoted description in the message, if an id is absent or the
   * view has the wrong type, so a layout change that drops one of these ids fails here.
   */
  @UiThread
  public PageSOPSell_ViewBinding(final PageSOPSell target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener, or a listener
    // only.
    View view;
    target.stockCode = Utils.findRequiredViewAsType(source, R.id.stock_code, "field 'stockCode'", EditText.class);
    // The lookup and the cast are split so the same View can both become the target's typed field
    // and receive the click listener. The description names both uses, so an error message points
    // at either.
    view = Utils.findRequiredView(source, R.id.priceLess, "field 'priceLess' and method 'onClick'");
    target.priceLess = Utils.castView(view, R.id.priceLess, "field 'priceLess'", TextView.class);
    viewPriceLess = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the main
    // thread re-enables clicks after the first one. A fast double tap on this or any other
    // debounced view therefore reaches the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Ten views share this one handler, so the target has to branch on the id of the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.priceAdd, "field 'priceAdd' and method 'onClick'");
    target.priceAdd = Utils.castView(view, R.id.priceAdd, "field 'priceAdd'", TextView.class);
    viewPriceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // limitDown and limitUp are only display fields here. The taps for them are taken by the
    // separate limitDown_area and limitUp_area views bound further down.
    target.limitDown = Utils.findRequiredViewAsType(source, R.id.limitDown, "field 'limitDown'", TextView.class);
    target.limitUp = Utils.findRequiredViewAsType(source, R.id.limitUp, "field 'limitUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numLess, "field 'numLess' and method 'onClick'");
    target.numLess = Utils.castView(view, R.id.numLess, "field 'numLess'", TextView.class);
    viewNumLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.numAdd, "field 'numAdd' and method 'onClick'");
    target.numAdd = Utils.castView(view, R.id.numAdd, "field 'numAdd'", TextView.class);
    viewNumAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maxAvailableNum = Utils.findRequiredViewAsType(source, R.id.max_available_num, "field 'maxAvailableNum'", TextView.class);
    // The four position-fraction buttons (all_in, half_in, onethree_in and onefour_in) all report
    // to the same onClick as the price and quantity steppers.
    view = Utils.findRequiredView(source, R.id.all_in, "field 'allIn' and method 'onClick'");
    target.allIn = Utils.castView(view, R.id.all_in, "field 'allIn'", TextView.class);
    viewAllIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.half_in, "field 'halfIn' and method 'onClick'");
    target.halfIn = Utils.castView(view, R.id.half_in, "field 'halfIn'", TextView.class);
    viewHalfIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onethree_in, "field 'onethreeIn' and method 'onClick'");
    target.onethreeIn = Utils.castView(view, R.id.onethree_in, "field 'onethreeIn'", TextView.class);
    viewOnethreeIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onefour_in, "field 'onefourIn' and method 'onClick'");
    target.onefourIn = Utils.castView(view, R.id.onefour_in, "field 'onefourIn'", TextView.class);
    viewOnefourIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnDo becomes a field only; no listener is attached to it in this binding.
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    // The ten order-book levels, five sell and then five buy, are bound as price and quantity
    // TextViews with no listeners. Taps on a level arrive through its ll_ row container instead.
    target.sell5Price = Utils.findRequiredViewAsType(source, R.id.sell_5_price, "field 'sell5Price'", TextView.class);
    target.sell5Num = Utils.findRequiredViewAsType(source, R.id.sell_5_num, "field 'sell5Num'", TextView.class);
    target.sell4Price = Utils.findRequiredViewAsType(source, R.id.sell_4_price, "field 'sell4Price'", TextView.class);
    target.sell4Num = Utils.findRequiredViewAsType(source, R.id.sell_4_num, "field 'sell4Num'", TextView.class);
    target.sell3Price = Utils.findRequiredViewAsType(source, R.id.sell_3_price, "field 'sell3Price'", TextView.class);
    target.sell3Num = Utils.findRequiredViewAsType(source, R.id.sell_3_num, "field 'sell3Num'", TextView.class);
    target.sell2Price = Utils.findRequiredViewAsType(source, R.id.sell_2_price, "field 'sell2Price'", TextView.class);
    target.sell2Num = Utils.findRequiredViewAsType(source, R.id.sell_2_num, "field 'sell2Num'", TextView.class);
    target.sell1Price = Utils.findRequiredViewAsType(source, R.id.sell_1_price, "field 'sell1Price'", TextView.class);
    target.sell1Num = Utils.findRequiredViewAsType(source, R.id.sell_1_num, "field 'sell1Num'", TextView.class);
    target.buy1Price = Utils.findRequiredViewAsType(source, R.id.buy_1_price, "field 'buy1Price'", TextView.class);
    target.buy1Num = Utils.findRequiredViewAsType(source, R.id.buy_1_num, "field 'buy1Num'", TextView.class);
    target.buy2Price = Utils.findRequiredViewAsType(source, R.id.buy_2_price, "field 'buy2Price'", TextView.class);
    target.buy2Num = Utils.findRequiredViewAsType(source, R.id.buy_2_num, "field 'buy2Num'", TextView.class);
    target.buy3Price = Utils.findRequiredViewAsType(source, R.id.buy_3_price, "field 'buy3Price'", TextView.class);
    target.buy3Num = Utils.findRequiredViewAsType(source, R.id.buy_3_num, "field 'buy3Num'", TextView.class);
    target.buy4Price = Utils.findRequiredViewAsType(source, R.id.buy_4_price, "field 'buy4Price'", TextView.class);
    target.buy4Num = Utils.findRequiredViewAsType(source, R.id.buy_4_num, "field 'buy4Num'", TextView.class);
    target.buy5Price = Utils.findRequiredViewAsType(source, R.id.buy_5_price, "field 'buy5Price'", TextView.class);
    target.buy5Num = Utils.findRequiredViewAsType(source, R.id.buy_5_num, "field 'buy5Num'", TextView.class);
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.tvEntrustMoney = Utils.findRequiredViewAsType(source, R.id.tv_entrust_money, "field 'tvEntrustMoney'", TextView.class);
    // The RecyclerView and the SmartRefreshLayout are only stored; their adapters and refresh
    // callbacks are not set by this binding.
    target.rv_trade_list = Utils.findRequiredViewAsType(source, R.id.rv_trade_list, "field 'rv_trade_list'", RecyclerView.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_price_change = Utils.findRequiredViewAsType(source, R.id.tv_price_change, "field 'tv_price_change'", TextView.class);
    target.slLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sl_layout_refresh, "field 'slLayoutRefresh'", SmartRefreshLayout.class);
    // This view is bound by method only, so the description mentions just 'method onClick' and
    // nothing is assigned to the target.
    view = Utils.findRequiredView(source, R.id.limitUp_area, "method 'onClick'");
    viewLimitUpArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limitDown_area, "method 'onClick'");
    viewLimitDownArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each order-book row container sends its taps to onClickPrice. The p0 it passes is the ll_
    // container, not the price TextView inside it, so the target must match on container ids such
    // as ll_sell_five.
    view = Utils.findRequiredView(source, R.id.ll_sell_five, "method 'onClickPrice'");
    viewSellFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_four, "method 'onClickPrice'");
    viewSellFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_three, "method 'onClickPrice'");
    viewSellThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_two, "method 'onClickPrice'");
    viewSellTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_one, "method 'onClickPrice'");
    viewSellOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    // The buy-side rows run from ll_buy_one to ll_buy_five, in the opposite order to the sell
    // side, which runs from five down to one. Each is wired the same way.
    view = Utils.findRequiredView(source, R.id.ll_buy_one, "method 'onClickPrice'");
    viewBuyOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_two, "method 'onClickPrice'");
    viewBuyTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_three, "method 'onClickPrice'");
    viewBuyThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_four, "method 'onClickPrice'");
    viewBuyFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    // This is the last of the twenty clickable views. Every one that gets a listener in the
    // constructor is also cleared in unbind, so adding a clickable view here needs a matching
    // field and a matching clear step.
    view = Utils.findRequiredView(source, R.id.ll_buy_five, "method 'onClickPrice'");
    viewBuyFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, because this method is where the target's
   * fields and all the listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so that this.target can be nulled first while the local is
    // still used to clear the fields. A second call finds null and throws.
    PageSOPSell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the remaining steps, so a repeated call is rejected even if a
    // later step here throws.
    this.target = null;

    // From here on, any code in PageSOPSell that touches these view fields after unbind will hit
    // null.
    target.stockCode = null;
    target.priceLess = null;
    target.price = null;
    target.priceAdd = null;
    target.limitDown = null;
    target.limitUp = null;
    target.numLess = null;
    target.num = null;
    target.numAdd = null;
    target.maxAvailableNum = null;
    target.allIn = null;
    target.halfIn = null;
    target.onethreeIn = null;
    target.onefourIn = null;
    target.btnDo = null;
    target.sell5Price = null;
    target.sell5Num = null;
    target.sell4Price = null;
    target.sell4Num = null;
    target.sell3Price = null;
    target.sell3Num = null;
    target.sell2Price = null;
    target.sell2Num = null;
    target.sell1Price = null;
    target.sell1Num = null;
    target.buy1Price = null;
    target.buy1Num = null;
    target.buy2Price = null;
    target.buy2Num = null;
    target.buy3Price = null;
    target.buy3Num = null;
    target.buy4Price = null;
    target.buy4Num = null;
    target.buy5Price = null;
    target.buy5Num = null;
    target.stockName = null;
    target.tvEntrustMoney = null;
    target.rv_trade_list = null;
    target.tv_new_price = null;
    target.tv_price_change = null;
    target.slLayoutRefresh = null;

    // Each anonymous listener captured the final target parameter. Detaching the listener stops
    // the view, and whatever keeps the view alive, from keeping the page alive through it.
    viewPriceLess.setOnClickListener(null);
    viewPriceLess = null;
    viewPriceAdd.setOnClickListener(null);
    viewPriceAdd = null;
    viewNumLess.setOnClickListener(null);
    viewNumLess = null;
    viewNumAdd.setOnClickListener(null);
    viewNumAdd = null;
    viewAllIn.setOnClickListener(null);
    viewAllIn = null;
    viewHalfIn.setOnClickListener(null);
    viewHalfIn = null;
    viewOnethreeIn.setOnClickListener(null);
    viewOnethreeIn = null;
    viewOnefourIn.setOnClickListener(null);
    viewOnefourIn = null;
    // The two limit-area views are cleared here even though they had no field on the target; their
    // listeners still held the target.
    viewLimitUpArea.setOnClickListener(null);
    viewLimitUpArea = null;
    viewLimitDownArea.setOnClickListener(null);
    viewLimitDownArea = null;
    // The order-book row listeners are removed in sell-five down to sell-one order, then buy-one
    // to buy-five. The order does not matter, since each view is independent.
    viewSellFive.setOnClickListener(null);
    viewSellFive = null;
    viewSellFour.setOnClickListener(null);
    viewSellFour = null;
    viewSellThree.setOnClickListener(null);
    viewSellThree = null;
    viewSellTwo.setOnClickListener(null);
    viewSellTwo = null;
    viewSellOne.setOnClickListener(null);
    viewSellOne = null;
    viewBuyOne.setOnClickListener(null);
    viewBuyOne = null;
    viewBuyTwo.setOnClickListener(null);
    viewBuyTwo = null;
    viewBuyThree.setOnClickListener(null);
    viewBuyThree = null;
    viewBuyFour.setOnClickListener(null);
    viewBuyFour = null;
    // After the last clear, this binding holds no views and no target, and a further unbind call
    // throws at the target check.
    viewBuyFive.setOnClickListener(null);
    viewBuyFive = null;
  }
}
